package uni.UNI2588258

import io.dcloud.uniapp.extapi.downloadFile
import uts.sdk.modules.DCloudUniNetwork.DownloadFileOptions
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import javax.imageio.IIOImage
import javax.imageio.ImageIO
import javax.imageio.ImageWriteParam

/**
 * Makes a share thumbnail WeChat accepts: the image at src (downloaded first when it is remote) is scaled to
 * compressedWidth and saved as a JPEG, its quality lowered step by step until it fits in maxSize KB. The
 * callback gets the file's path, or "" when the image cannot be had, and the share goes on without one.
 */
fun handleShareImage(src: String, callback: (path: String) -> Unit, options: MyCompressOptions = MyCompressOptions()) {
    // Anything that does not start with "http" is read as a local file path.
    if (!src.startsWith("http")) {
        callback(compressImage(src, options))
        return
    }
    downloadFile(DownloadFileOptions(url = src, success = { res ->
        callback(if (res.statusCode.toInt() == 200) compressImage(res.tempFilePath, options) else "")
    }, fail = { _ -> callback("") }))
}

private fun compressImage(path: String, options: MyCompressOptions): String {
    // ImageIO.read gives null for a format it cannot decode, and a read error is caught, so both
    // give "".
    val image = try { ImageIO.read(File(path)) } catch (e: Exception) { null } ?: return ""
    val width = minOf(image.width, (options.compressedWidth ?: 200).toInt())
    // The aspect ratio is kept unless a height is given, so 800x600 at width 200 becomes 200x150.
    val height = options.compressedHeight?.toInt() ?: maxOf(1, image.height * width / image.width)
    // JPEG has no alpha channel, so the scaled copy is drawn as plain RGB.
    val scaled = BufferedImage(width, height, BufferedImage.TYPE_INT_RGB)
    scaled.createGraphics().apply { drawImage(image, 0, 0, width, height, null); dispose() }
    val maxBytes = (options.maxSize ?: 32).toInt() * 1024
    val step = (options.qualityStep ?: 10).toInt()
    var quality = (options.quality ?: 80).toInt()
    // With the defaults, qualities 80, 70 and so on down to 10 are tried until one fits in 32768
    // bytes.
    while (quality >= (options.minQuality ?: 10).toInt()) {
        val out = ByteArrayOutputStream()
        val writer = ImageIO.getImageWritersByFormatName("jpg").next()
        ImageIO.createImageOutputStream(out).use { stream ->
            writer.output = stream
            val param = writer.defaultWriteParam
            param.compressionMode = ImageWriteParam.MODE_EXPLICIT
            param.compressionQuality = quality / 100f
            writer.write(null, IIOImage(scaled, null, null), param)
        }
        writer.dispose()
        if (out.size() <= maxBytes) {
            return File.createTempFile("share", ".jpg").apply { writeBytes(out.toByteArray()) }.path
        }
        quality -= step
    }
    // No quality down to minQuality fitted, so the share goes on without a thumbnail.
    return ""
}
