/*
 * Opens a full-screen image preview when a rich text item is tapped, using the item's link or
 * image address as the only image.
 */
package uni.UNI2588258

import uts.sdk.modules.DCloudUniRichText.UniRichTextItemClickEvent
import io.dcloud.uniapp.extapi.previewImage
import io.dcloud.uts._uA
import uts.sdk.modules.DCloudUniPreviewImage.IPreviewImageError
import uts.sdk.modules.DCloudUniPreviewImage.PreviewImageOptions
import uts.sdk.modules.DCloudUniPreviewImage.PreviewImageSuccess

/**
 * Stateless adapter that previews the image of a tapped rich text item, as the page does.
 */
class GenPagesDetailDetailOnItemClick: Function1<UniRichTextItemClickEvent, Unit> {
    constructor() : super()
    override fun invoke(event: UniRichTextItemClickEvent) {
        // The href is preferred over src, so a linked image previews its link target; when both
        // are null the address is the empty string.
        val imageUrl = event.detail?.href ?: event.detail?.src ?: ""
        // An item with neither address, or with an empty one, is ignored.
        if (imageUrl.length > 0) {
            // A one-item list with current 0 always shows that image.
            previewImage(PreviewImageOptions(current = 0, urls = _uA(imageUrl), indicator = "number", loop = true, success = fun(_: PreviewImageSuccess) {}, fail = fun(_: IPreviewImageError) {}))
        }
    }
}
