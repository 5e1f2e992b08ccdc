// Stand-in for the uni-app x module uts.sdk.modules.DCloudUniPreviewImage: previewImage's option,
// success and error types (previewImage itself is in io.dcloud.uniapp.extapi).
package uts.sdk.modules.DCloudUniPreviewImage

import io.dcloud.uts.UTSArray

open class PreviewImageOptions(
    var current: Any? = null,
    var urls: UTSArray<String>,
    var indicator: String? = null,
    var loop: Boolean? = null,
    var success: ((PreviewImageSuccess) -> Unit)? = null,
    var fail: ((IPreviewImageError) -> Unit)? = null,
)

open class PreviewImageSuccess

open class IPreviewImageError(var errCode: Number, var errMsg: String)
