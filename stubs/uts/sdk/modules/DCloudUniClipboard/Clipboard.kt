// Stand-in for the uni-app x module uts.sdk.modules.DCloudUniClipboard: setClipboardData's option,
// success and error types (setClipboardData itself is in io.dcloud.uniapp.extapi).
package uts.sdk.modules.DCloudUniClipboard

open class SetClipboardDataOptions(
    var data: String,
    var success: ((SetClipboardDataSuccess) -> Unit)? = null,
    var fail: ((IClipBoardError) -> Unit)? = null,
)

open class SetClipboardDataSuccess

open class IClipBoardError(var errCode: Number, var errMsg: String)
