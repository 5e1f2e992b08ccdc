/*
 * Shows a list of account-security rows (phone, WeChat and account deregistration) inside a
 * vertical scroll view, and routes taps on those rows. The setup function builds a reactive row
 * list and a click handler. It registers an onShow hook that refills the phone and WeChat values
 * from userModel each time the page appears. It then returns a render function that draws every
 * row as a cl-list-item with an optional cl-text value. The constructor separately forwards each
 * page-scroll offset to scroller.
 */
package uni.UNI2588258

import io.dcloud.uniapp.extapi.navigateTo as uni_navigateTo
import io.dcloud.uniapp.extapi.showModal
import io.dcloud.uniapp.framework.OnPageScrollOptions
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uniapp.framework.onPageScroll
import io.dcloud.uniapp.framework.onShow
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import uts.sdk.modules.DCloudUniModal.ShowModalOptions
import uts.sdk.modules.DCloudUniModal.UniShowModalResult
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

open class GenPagesSettingSecurity : io.dcloud.uniapp.framework.Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {
        // Each scroll event on this page hands its scrollTop to scroller.emit, so listeners on
        // scroller receive this page's offset.
        onPageScroll(fun(options: OnPageScrollOptions){
            scroller.emit(options.scrollTop);
        }
        , __ins);
    }
    companion object {
        /**
         * Built once on first access from the app-wide GenApp.styles, with an empty page-specific
         * style array.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(UTSArray(), _uA(
                GenApp.styles
            ))
        }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props: Map<String, Map<String, Any?>> = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = UTSArray()
        var components: Map<String, CreateVueComponent> = _uM()
        /**
         * Runs against the current component instance, and the returned render closure captures
         * dataList and itemClick, so all three share the same row objects.
         */
        var setup: (GenPagesSettingSecurity) -> Any? = fun(__props: GenPagesSettingSecurity): Any? { 
            val __ins = getCurrentInstance()!!;
            val _ctx = __ins.proxy as GenPagesSettingSecurity;
            val _cache = __ins.renderCache;
            // The url field drives both whether a row shows an arrow and where a tap leads. The
            // wechat row has a null url, so it shows no arrow, and itemClick ignores it because
            // the null becomes an empty string.
            val dataList = ref(_uA(
                object : UTSJSONObject() {
                    var type = "phone"
                    var title = "手机号"
                    var content = "未绑定"
                    var url = "/pages/profile/edit?type=bindPhone"
                },
                object : UTSJSONObject() {
                    var url = null
                    var type = "wechat"
                    var title = "微信账号"
                    var content = "未绑定"
                },
                object : UTSJSONObject() {
                    var type = "default"
                    var title = "注销账号"
                    var content = ""
                    var url = "/pages/unregister/unregister"
                }
            ));
            // A tap does nothing when the url is empty, and shows a toast when the url is "#". A
            // phone row that already has a mobile number asks for confirmation first, while any
            // other row navigates directly. For example, the phone row with no mobile goes
            // straight to the bind page, and the deregister row goes straight to its own page.
            val itemClick = fun(item: UTSJSONObject){
                val url = item.getString("url") ?: "";
                if (url.length > 0) {
                    if (url == "#") {
                        toast.show(ShowToastOptions("敬请期待"));
                        return
                    }
                    if (item.get("type") == "phone" && userModel.getUserInfo()?.mobile != null) {
                        // The options carry a title, a message, a visible cancel button and cancel
                        // and confirm labels. Navigation happens only when result.confirm is true,
                        // so dismissing the dialog keeps the user on this page.
                        showModal(ShowModalOptions("更换绑定手机号？", "一个账号30天内只能更换一次手机号", true, "取消", null, "继续更换", null, null, null, fun(result: UniShowModalResult){
                            if (result.confirm) {
                                uni_navigateTo(NavigateToOptions(
                                    url = url
                                ));
                            }
                        }
                        , null, null));
                    } else {
                        uni_navigateTo(NavigateToOptions(
                            url = url
                        ));
                    }
                }
            }
            ;
            // Refresh the bound phone number and WeChat name each time the page is shown
            onShow(fun(){
                // A null or empty mobile and a null or empty wechat_name both fall back to the
                // placeholder text. Rows of any other type, such as the deregister row, are left
                // unchanged.
                dataList.value.forEach(fun(item: UTSJSONObject, index: Number){
                    if (item.getString("type") == "phone") {
                        val phone = userModel.getUserInfo()?.mobile;
                        if (phone == null || phone.length == 0) {
                            item["content"] = "未绑定";
                        } else {
                            item["content"] = phone;
                        }
                        // Stores the mutated item back at its own index in the reactive list.
                        dataList.value[index] = item;
                    } else if (item.getString("type") == "wechat") {
                        val wechatName = userModel.getUserInfo()?.wechat_name;
                        if ((wechatName ?: "").length > 0) {
                            item["content"] = wechatName;
                        } else {
                            item["content"] = "未绑定";
                        }
                        dataList.value[index] = item;
                    }
                }
                );
            }
            );
            return fun(): Any? {
                // Resolves both child components on every render call before building the tree.
                val _component_cl_text = resolveEasyComponent("cl-text", GenUniModulesCoolUnixComponentsClTextClTextClass);
                val _component_cl_list_item = resolveEasyComponent("cl-list-item", GenUniModulesCoolUnixComponentsClListItemClListItemClass);
                return _cE("scroll-view", _uM("direction" to "vertical", "class" to "bg--bracket-start--hash-F5F5F5-bracket-end- flex-1"), _uA(
                    _cE("view", _uM("class" to "bg-white m--bracket-start-32rpx-bracket-end- rounded--bracket-start-20rpx-bracket-end-"), _uA(
                        _cE(Fragment, null, RenderHelpers.renderList(dataList.value, fun(item, __key, __index, _cached): Any {
                            // The title serves as the list key, so titles must stay unique across
                            // rows. The pt object passes class names to the item and to its label.
                            return _cV(_component_cl_list_item, _uM("key" to item.get("title"), "pt" to object : UTSJSONObject() {
                                var className = "h--bracket-start-100rpx-bracket-end-"
                                var label = object : UTSJSONObject() {
                                    var className = "text--bracket-start-30rpx-bracket-end- text--bracket-start--hash-333-bracket-end-"
                                }
                            }, "label" to item.get("title"), "arrow" to (item.get("url") != null), "onClick" to fun(){
                                itemClick(item);
                            }
                            ), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                return _uA(
                                    if (item.get("content") != null) {
                                        // Masking is switched on only for the phone row, and the
                                        // row type is passed through to cl-text as its type prop.
                                        _cV(_component_cl_text, _uM(
                                            "key" to 0,
                                            "type" to item.getString("type"),
                                            "mask" to (item.getString("type") == "phone"),
                                            "color" to "#666",
                                            "value" to item.getString("content")
                                        ), null, 8, _uA(
                                            "type",
                                            "mask",
                                            "value"
                                        ))
                                    } else {
                                        _cC("v-if", true)
                                    }
                                )
                            }
                            ), "_" to 2), 1032, _uA(
                                "label",
                                "arrow",
                                "onClick"
                            ))
                        }
                        ), 128)
                    ))
                ))
            }
            ;
        }
        ;
    }
}
