// Stand-in for the uni-app x module uts.sdk.modules.DCloudUniModal: the modal options and result
// (showModal itself is in io.dcloud.uniapp.extapi).
package uts.sdk.modules.DCloudUniModal

open class ShowModalOptions(
    var title: String? = null,
    var content: String? = null,
    var showCancel: Boolean? = null,
    var cancelText: String? = null,
    var cancelColor: String? = null,
    var confirmText: String? = null,
    var confirmColor: String? = null,
    var editable: Boolean? = null,
    var placeholderText: String? = null,
    var success: ((UniShowModalResult) -> Unit)? = null,
    var fail: ((Any?) -> Unit)? = null,
    var complete: ((Any?) -> Unit)? = null,
)

/** What the user chose: confirm or cancel, and the text typed into an editable modal. */
open class UniShowModalResult(var confirm: Boolean, var cancel: Boolean, var content: String? = null)
