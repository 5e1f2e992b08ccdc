// Stand-in for the uni-app x module uts.sdk.modules.DCloudUniNetwork: request / downloadFile / uploadFile
// over real HTTP (java.net.http). Each call runs off the app thread and posts its success or fail
// callback to UTSEventLoop. Bodies are delivered as Strings; the app parses JSON itself.
package uts.sdk.modules.DCloudUniNetwork

import io.dcloud.uniapp.IUniError
import io.dcloud.uts.JSON
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSError
import io.dcloud.uts.UTSEventLoop
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.numberToString
import java.io.ByteArrayOutputStream
import java.lang.reflect.Type
import java.net.URI
import java.net.URLEncoder
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import java.net.http.HttpTimeoutException
import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.Paths
import java.time.Duration
import java.util.UUID

/**
 * Only url, data, header, method, timeout, success and fail are read here. dataType, responseType,
 * sslVerify, withCredentials, firstIpv4 and enableChunked are ignored, and there is no complete
 * callback, which uni.request offers.
 */
open class RequestOptions<T>(
    var url: String,
    var data: Any? = null,
    var header: Any? = null,
    var method: String? = "GET",
    var timeout: Number? = 60000,
    var dataType: String? = null,
    var responseType: String? = null,
    var sslVerify: Boolean? = null,
    var withCredentials: Boolean? = null,
    var firstIpv4: Boolean? = null,
    var enableChunked: Boolean? = null,
    var success: ((RequestSuccess<T>) -> Unit)? = null,
    var fail: ((RequestFail) -> Unit)? = null,
)

open class RequestSuccess<T>(var data: T?, var statusCode: Number, var header: Any, var cookies: UTSArray<String>)

/** Common shape of the network fail payloads (errSubject, errCode, errMsg, data, cause). */
open class NetworkFail(
    override var errSubject: String, override var errCode: Number, override var errMsg: String,
    override var data: Any? = null, override var cause: UTSError? = null,
) : IUniError
open class RequestFail(errCode: Number, errMsg: String, cause: UTSError? = null) : NetworkFail("uni-request", errCode, errMsg, null, cause)
open class DownloadFileFail(errCode: Number, errMsg: String, cause: UTSError? = null) : NetworkFail("uni-downloadFile", errCode, errMsg, null, cause)
open class UploadFileFail(errCode: Number, errMsg: String, cause: UTSError? = null) : NetworkFail("uni-uploadFile", errCode, errMsg, null, cause)

/**
 * Neither these options nor the upload options have a complete callback, which uni.downloadFile
 * and uni.uploadFile offer.
 */
open class DownloadFileOptions(
    var url: String,
    var header: Any? = null,
    var filePath: String? = null,
    var timeout: Number? = 120000,
    var success: ((DownloadFileSuccess) -> Unit)? = null,
    var fail: ((DownloadFileFail) -> Unit)? = null,
)

open class DownloadFileSuccess(var tempFilePath: String, var statusCode: Number)

open class UploadFileOptions(
    var url: String,
    var filePath: String? = null,
    var name: String? = null,
    var files: Any? = null,
    var header: Any? = null,
    var formData: Any? = null,
    var timeout: Number? = 60000,
    var success: ((UploadFileSuccess) -> Unit)? = null,
    var fail: ((UploadFileFail) -> Unit)? = null,
)

open class UploadFileSuccess(var data: String, var statusCode: Number)

/**
 * These tasks have no members here. In uni-app, all three tasks offer abort(), and the download
 * and upload tasks also offer onProgressUpdate.
 */
open class RequestTask
open class DownloadTask
open class UploadTask

/** Carries the expected result type of a request; the body itself is handed over as a String. */
open class RequestNetworkListener<T>(var options: RequestOptions<T>, var type: Type, var className: String)

class NetworkManager private constructor() {
    @Suppress("UNCHECKED_CAST")
    fun <T> request(options: RequestOptions<T>, listener: RequestNetworkListener<T>): RequestTask {
        val method = (options.method ?: "GET").uppercase()
        val headers = plainMap(options.header)
        var url = options.url
        val body: String? = when (val d = options.data) {
            null -> null
            is String -> d
            else -> if (method == "GET" || headers.any { it.key.equals("content-type", true) && it.value.toString().contains("urlencoded") })
                plainMap(d).entries.joinToString("&") { enc(it.key) + "=" + enc(text(it.value)) } else JSON.stringify(d)
        }
        val contentType = if (method == "GET" || body == null) null else "application/json"
        if (method == "GET" && !body.isNullOrEmpty()) url += (if (url.contains('?')) "&" else "?") + body
        send(url, headers, options.timeout, contentType, { b -> b.method(method, if (method == "GET" || body == null) HttpRequest.BodyPublishers.noBody() else HttpRequest.BodyPublishers.ofString(body)) },
            HttpResponse.BodyHandlers.ofString(),
            { res -> options.success?.invoke(RequestSuccess(res.body() as T, res.statusCode(), responseHeader(res), cookies(res))) },
            { code, msg, cause -> options.fail?.invoke(RequestFail(code, "request:fail $msg", cause)) })
        return RequestTask()
    }

    companion object {
        @get:JvmName("instanceProp")
        val instance = NetworkManager()
        @JvmStatic
        fun getInstance(): NetworkManager = instance
    }
}

private val client: HttpClient by lazy { HttpClient.newBuilder().followRedirects(HttpClient.Redirect.NORMAL).build() }
private val restricted = setOf("connection", "content-length", "expect", "host", "upgrade")

/** Sends one request on the HTTP client's threads; the outcome is posted to the app thread. */
private fun <B> send(
    url: String, headers: Map<String, Any?>, timeout: Number?, contentType: String?,
    setBody: (HttpRequest.Builder) -> HttpRequest.Builder, handler: HttpResponse.BodyHandler<B>,
    onSuccess: (HttpResponse<B>) -> Unit, onFail: (Number, String, UTSError?) -> Unit,
) {
    UTSEventLoop.beginExternal()
    try {
        val b = HttpRequest.newBuilder(URI.create(url))
        timeout?.toLong()?.takeIf { it > 0 }?.let { b.timeout(Duration.ofMillis(it)) }
        headers.forEach { (k, v) -> if (v != null && k.lowercase() !in restricted) b.header(k, text(v)) }
        if (contentType != null && headers.keys.none { it.equals("content-type", true) }) b.header("Content-Type", contentType)
        client.sendAsync(setBody(b).build(), handler).whenComplete { res, err ->
            UTSEventLoop.post {
                if (err == null) onSuccess(res) else {
                    val e = err.cause ?: err
                    if (e is HttpTimeoutException) onFail(5, "timeout", UTSError(e.toString()))
                    else onFail(600003, "network interrupted", UTSError(e.toString()))
                }
            }
            UTSEventLoop.endExternal()
        }
    } catch (e: Exception) {
        UTSEventLoop.post { onFail(600009, "invalid request: $e", UTSError(e.toString())) }
        UTSEventLoop.endExternal()
    }
}

internal fun downloadFileImpl(options: DownloadFileOptions): DownloadTask {
    val name = options.url.substringBefore('?').substringAfterLast('/')
    val target: Path = options.filePath?.let { Paths.get(it.removePrefix("file://")) }
        ?: Files.createTempDirectory("uni-download").resolve(name.ifEmpty { UUID.randomUUID().toString() })
    target.parent?.let { Files.createDirectories(it) }
    send(options.url, plainMap(options.header), options.timeout, null, { it.GET() }, HttpResponse.BodyHandlers.ofFile(target),
        { res -> options.success?.invoke(DownloadFileSuccess(res.body().toString(), res.statusCode())) },
        { code, msg, cause -> options.fail?.invoke(DownloadFileFail(code, "downloadFile:fail $msg", cause)) })
    return DownloadTask()
}

internal fun uploadFileImpl(options: UploadFileOptions): UploadTask {
    val boundary = "----uni" + UUID.randomUUID().toString().replace("-", "")
    val out = ByteArrayOutputStream()
    fun part(disposition: String, content: ByteArray, type: String? = null) {
        out.write("--$boundary\r\nContent-Disposition: form-data; $disposition\r\n".toByteArray())
        if (type != null) out.write("Content-Type: $type\r\n".toByteArray())
        out.write("\r\n".toByteArray()); out.write(content); out.write("\r\n".toByteArray())
    }
    fun filePart(field: String, path: String) {
        val p = Paths.get(path.removePrefix("file://"))
        part("name=\"$field\"; filename=\"${p.fileName}\"", Files.readAllBytes(p), Files.probeContentType(p) ?: "application/octet-stream")
    }
    try {
        plainMap(options.formData).forEach { (k, v) -> if (v != null) part("name=\"$k\"", text(v).toByteArray()) }
        (options.files as? Iterable<*>)?.forEach { f ->
            val m = plainMap(f)
            filePart(text(m["name"] ?: "file"), text(m["uri"]))
        }
        // The filePath part is added even when files is given. uni.uploadFile ignores filePath and
        // name once files is set.
        options.filePath?.let { filePart(options.name ?: "file", it) }
    } catch (e: Exception) {
        UTSEventLoop.post { options.fail?.invoke(UploadFileFail(600009, "uploadFile:fail file error: $e", UTSError(e.toString()))) }
        return UploadTask()
    }
    out.write("--$boundary--\r\n".toByteArray())
    send(options.url, plainMap(options.header), options.timeout, null,
        { it.header("Content-Type", "multipart/form-data; boundary=$boundary").POST(HttpRequest.BodyPublishers.ofByteArray(out.toByteArray())) },
        HttpResponse.BodyHandlers.ofString(),
        { res -> options.success?.invoke(UploadFileSuccess(res.body(), res.statusCode())) },
        { code, msg, cause -> options.fail?.invoke(UploadFileFail(code, "uploadFile:fail $msg", cause)) })
    return UploadTask()
}

/** An object, map or UTSJSONObject as a plain key/value map (objects go through JSON). */
internal fun plainMap(v: Any?): Map<String, Any?> = when (v) {
    null -> emptyMap()
    is UTSJSONObject -> v.toMap()
    is Map<*, *> -> v.entries.associate { it.key.toString() to it.value }
    is String -> emptyMap()
    else -> JSON.parseObject(JSON.stringify(v))?.toMap() ?: emptyMap()
}

/** JavaScript-style text of a value: integral numbers without ".0", objects as JSON. */
private fun text(v: Any?): String = when (v) {
    null -> ""
    is String -> v
    is Number -> numberToString(v)
    is Boolean -> v.toString()
    else -> JSON.stringify(v)
}

private fun enc(s: String) = URLEncoder.encode(s, Charsets.UTF_8)

private fun responseHeader(res: HttpResponse<*>): UTSJSONObject {
    val h = UTSJSONObject()
    res.headers().map().forEach { (k, v) -> if (!k.startsWith(":")) h[k] = v.joinToString(", ") }
    return h
}

private fun cookies(res: HttpResponse<*>): UTSArray<String> {
    val list = UTSArray<String>()
    list.addAll(res.headers().allValues("set-cookie"))
    return list
}
