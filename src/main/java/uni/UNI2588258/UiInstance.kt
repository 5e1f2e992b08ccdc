/*
 * Holds the three replaceable callbacks that Ui forwards requests to.
 */
package uni.UNI2588258

import io.dcloud.uts.UTSObject

open class UiInstance(
    var showConfirm: (ClConfirmOptions) -> Unit,
    var showTips: (item: String, callback: ((item:String) -> Unit)) -> Unit,
    var showToast: (ClToastOptions) -> Unit
) : UTSObject() {
}
