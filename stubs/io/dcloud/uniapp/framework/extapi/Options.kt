// Stand-in for the uni-app x runtime (io.dcloud.uniapp.framework.extapi): the option types of the navigation, dialog page
// and navigation bar APIs.
package io.dcloud.uniapp.framework.extapi

import io.dcloud.uniapp.AsyncApiResult
import io.dcloud.uniapp.extapi.AsyncApiSuccessResult
import io.dcloud.uniapp.framework.UniPage

class NavigateToFail(var errMsg: String) {
    override fun toString() = errMsg
}

class NavigateToOptions(
    var url: String,
    var animationType: String? = null,
    var success: ((AsyncApiSuccessResult) -> Unit)? = null,
    var fail: ((NavigateToFail) -> Unit)? = null,
    var complete: ((Any?) -> Unit)? = null
)

class NavigateBackOptions(var delta: Number? = null)

class OpenDialogPageOptions(
    var url: String,
    var animationType: String? = null,
    var animationDuration: Number? = null,
    var disableEscBack: Boolean? = null
)

class CloseDialogPageOptions(var dialogPage: UniPage? = null)

class SetNavigationBarColorOptions(var frontColor: String, var backgroundColor: String)

class SetNavigationBarTitleOptions(var title: String, var complete: ((AsyncApiResult) -> Unit)? = null)
