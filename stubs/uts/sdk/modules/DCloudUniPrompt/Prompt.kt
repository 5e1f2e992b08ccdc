// Stand-in for the uni-app x module uts.sdk.modules.DCloudUniPrompt: the toast and loading options
// (showToast/showLoading themselves are in io.dcloud.uniapp.extapi).
package uts.sdk.modules.DCloudUniPrompt

open class ShowToastOptions(
    var title: String,
    var icon: String? = null,
    var duration: Number? = null,
    var mask: Boolean? = null,
)

open class ShowLoadingOptions(var title: String, var mask: Boolean? = null)
