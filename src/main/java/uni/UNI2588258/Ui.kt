/*
 * Forwards confirm, tip and toast requests to the UiInstance stored in list under router.path(),
 * and wraps the platform loading indicator.
 */
package uni.UNI2588258

import io.dcloud.uniapp.extapi.showLoading as uni_showLoading
import io.dcloud.uniapp.extapi.hideLoading as uni_hideLoading
import uts.sdk.modules.DCloudUniPrompt.ShowLoadingOptions

class Ui {
    fun getInstance():UiInstance? {
        // Null when nothing is stored for the path, and the show methods then do nothing.
        return list.get(router.path())
    }
    fun showConfirm(options:ClConfirmOptions){
        this.getInstance()?.showConfirm ?.invoke(options)
    }
    fun showTips(message:String,callback: ((item:String) -> Unit)){
        this.getInstance()?.showTips?.invoke(message,callback)
    }
     fun showToast(options:ClToastOptions){
        this.getInstance()?.showToast?.invoke(options)
    }
    fun showLoading(title: String? = null,mask: Boolean? = null) {
        // The title defaults to the translated loading text and the mask defaults to on.
        uni_showLoading(ShowLoadingOptions(
            title = title ?: t("加载中"), mask = mask ?: true
        ));
    }
    fun hideLoading() {
        uni_hideLoading();
    }
}
