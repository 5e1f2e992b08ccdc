/*
 * Shows the comments for one article as a dialog page laid out like a bottom sheet, with a paged
 * reply list and a comment input. The setup function reads the article id from the page options,
 * loads page 1 through the pager and re-renders whenever the pager's list state changes. Each
 * fetch posts the id, page and size to the comment index endpoint and passes the rows to the
 * pager's render callback. The long-list component receives stopRefresh and stopLoadMore calls
 * when a fetch settles. Submitting a comment closes the input and reloads the list from page 1.
 */
package uni.UNI2588258

import io.dcloud.uniapp.extapi.closeDialogPage as uni_closeDialogPage
import io.dcloud.uniapp.extapi.showToast as uni_showToast
import io.dcloud.uniapp.framework.*
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.extapi.CloseDialogPageOptions
import io.dcloud.uniapp.vue.*
import io.dcloud.uts.*
import io.dcloud.uts.Map
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

open class GenPagesDetailReply : Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {
        // The scrollTop of every page scroll event is forwarded through scroller.emit.
        onPageScroll({ options ->
            scroller.emit(options.scrollTop);
        }, __ins);
    }
    companion object {
        var setup: (__props: GenPagesDetailReply) -> Any? = fun(__props): Any? {
            val __ins = getCurrentInstance()!!;
            val _ctx = __ins.proxy as GenPagesDetailReply;
            val _cache = __ins.renderCache;
            val uniPage = getCurrentInstance()!!.proxy!!.`$page`;
            val pageRef: Ref<VueComponent?> = ref(null);
            val inputViewRef: Ref<VueComponent?> = ref(null);
            // Stays null until onLoad parses a numeric id, and every load and comment path checks
            // it first.
            val id: Ref<Number?> = ref(null);
            // Set only from the showInput page option. onMounted reads it to decide whether to
            // open the input without a tap.
            val showInput: Ref<Boolean> = ref(false);
            val inputVisible: Ref<Boolean> = ref(false);
            // The fetcher gets the requested page and size in params. It must call pager.render
            // once per request, on success or failure, so the pager can leave its loading state.
            val pager = usePager(fun(params: UTSJSONObject, pager: Pager){
                var render = pager.render;
                var rows = UTSArray<Any>();
                val submit = myRequest.post<Result<UTSArray<ReplyItem>>>("/api/portal/comment/index", _uO("article_id" to (id.value), "page" to (params["page"] as Number), "limit" to (params["size"] as Number)));
                submit.then(fun(response: LimeRequestResponse<Result<UTSArray<ReplyItem>>>) {
                    // Rows are taken only when the response code equals 1. Any other code still
                    // renders, but with an empty list.
                    if (numberEquals(response.data?.code, 1)) {
                        rows.push(*(response.data?.data ?: UTSArray()).toTypedArray());
                    }
                    render(object : UTSJSONObject() {
                        var list = rows
                        var pagination = object : UTSJSONObject() {
                            var page = params["page"]
                            var size = params["size"]
                            var total: Number = 0
                        }
                    });
                }).`catch`(fun() {
                    // A failed request renders the same shape with an empty row list, so the pager
                    // is never left waiting.
                    render(object : UTSJSONObject() {
                        var list = rows
                        var pagination = object : UTSJSONObject() {
                            var page = params["page"]
                            var size = params["size"]
                            var total: Number = 0
                        }
                    });
                }).`finally`(fun() {
                    // Runs after either branch, so the list component's pull-down and load-more
                    // indicators stop on success and on failure.
                    pageRef.value?.`$callMethod`("stopRefresh");
                    pageRef.value?.`$callMethod`("stopLoadMore");
                });
            });
            val listView = pager.listView;
            val loading = pager.loading;
            val finished = pager.finished;
            val refresh = pager.refresh;
            val loadMore = pager.loadMore;
            // Always restarts from page 1 with 10 items. onLoad and a successful comment
            // submission use the same parameters.
            val onRefresh = fun(){
                refresh(object : UTSJSONObject() {
                    var page: Number = 1
                    var size: Number = 10
                });
            };
            val onLoadMore = fun(){
                loadMore();
            };
            val onComment = fun(){
                // The input only opens through the callback passed to checkLogin.
                userModel.checkLogin(fun(){
                    inputVisible.value = true;
                });
            };
            val onClose = fun(){
                inputVisible.value = false;
            };
            // Hides the input before closing this dialog page, which is identified by the page
            // captured at setup.
            val closePage = fun(){
                inputVisible.value = false;
                uni_closeDialogPage(CloseDialogPageOptions(uniPage));
            };
            val onCommentDone = fun(content: String){
                // Guards the non-null assertion below. Without an id, a toast is shown and nothing
                // is sent.
                if (id.value == null) {
                    uni_showToast(ShowToastOptions(
                        title = "未找到当前文章",
                        icon = "none"
                    ));
                    return;
                }
                var p = userModel.comment(id.value!!, content);
                p.then({ res ->
                    toast.show(ShowToastOptions(
                        title = "评论已提交，正在审核中",
                        icon = "success"
                    ), fun(){
                        // Runs in the toast's completion callback, so the input closes and the
                        // list reloads after the success toast.
                        inputVisible.value = false;
                        onRefresh();
                    });
                });
            };
            onLoad(fun(res: OnLoadOptions){
                // parseInt follows JavaScript rules. For example, "12" and "12abc" both give 12,
                // while "abc" gives NaN and leaves id null.
                val idStr = res["id"];
                if (idStr != null && !isNaN(parseInt(idStr))) {
                    id.value = parseInt(idStr);
                }
                var showInputStr = res["showInput"]
                // Only the exact string "true" enables it. Any other value, such as "1", sets it
                // to false.
                if (showInputStr != null) showInput.value = showInputStr == "true"
                // With no valid id, no request is made and the list stays empty.
                if (id.value != null) {
                    refresh(object : UTSJSONObject() {
                        var page: Number = 1
                        var size: Number = 10
                    });
                }
            });
            onMounted(fun(){
                // The 500 ms delay opens the input after the page has mounted. It only happens
                // when the page was opened with showInput=true and the user is logged in.
                if (showInput.value && userModel.isLogin()) {
                    setTimeout(fun(){
                        inputVisible.value = true;
                    }, 500);
                }
            });
            onBackPress(fun(options: OnBackPressOptions): Boolean? {
                // Returning true consumes the back press so it only closes the open input.
                // Returning null leaves back handling to the framework, which closes the page.
                if (inputVisible.value) {
                    inputVisible.value = false;
                    return true;
                }
                return null;
            });
            return fun(): Any? {
                val _component_cl_icon = resolveEasyComponent("cl-icon", GenUniModulesCoolUnixComponentsClIconClIconClass);
                val _component_cl_row = resolveEasyComponent("cl-row", GenUniModulesCoolUnixComponentsClRowClRowClass);
                val _component_cl_footer = resolveEasyComponent("cl-footer", GenUniModulesCoolUnixComponentsClFooterClFooterClass);
                // The render function builds a header row with the title and close icon, the long
                // list bound to the pager state, a footer that opens the input, and the input
                // overlay.
                return _cE("view", _uM("class" to "reply-container"), _uA(
                    _cE("view", _uM("class" to "reply-view"), _uA(
                        _cV(_component_cl_row, _uM("class" to "items-center justify-between"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                            return _uA(
                                _cE("text", _uM("class" to "text--bracket-start--hash-333333-bracket-end- text--bracket-start-32rpx-bracket-end- font-bold my--bracket-start-20rpx-bracket-end-"), "评论"),
                                _cV(_component_cl_icon, _uM("name" to "close-circle-fill", "size" to 40, "color" to "#666", "onClick" to withModifiers(closePage, _uA(
                                    "stop"
                                ))))
                            );
                        }), "_" to 1)),
                        _cV(unref(GenComponentsLongListPageLongListPageClass), _uM("ref_key" to "pageRef", "ref" to pageRef, "loading" to unref(loading), "noMore" to unref(finished), "dataList" to unref(listView), "onOnRefresh" to onRefresh, "onOnLoadMore" to onLoadMore), _uM("item" to withScopedSlotCtx(fun(slotProps: Map<String, Any?>): UTSArray<Any> {
                            val item = slotProps["item"];
                            return _uA(
                                _cV(unref(GenComponentsReplyItemViewReplyItemViewClass), _uM("item" to item), null, 8, _uA(
                                    "item"
                                ))
                            );
                        }), "empty" to withSlotCtx(fun(): UTSArray<Any> {
                            return _uA(
                                _cE("view", _uM("class" to "flex-1 flex justify-center items-center"), _uA(
                                    _cE("text", _uM("class" to "text--bracket-start--hash-999999-bracket-end- text--bracket-start-28rpx-bracket-end-"), "暂无评论")
                                ))
                            );
                        }), "_" to 1), 8, _uA(
                            "loading",
                            "noMore",
                            "dataList"
                        )),
                        _cV(_component_cl_footer, null, _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                            return _uA(
                                _cE("view", _uM("class" to "px--bracket-start-20rpx-bracket-end-", "onClick" to onComment), _uA(
                                    _cE("text", _uM("class" to "bg--bracket-start--hash-f5f5f5-bracket-end- rounded-full px--bracket-start-30rpx-bracket-end- py--bracket-start-20rpx-bracket-end- text--bracket-start-28rpx-bracket-end- text--bracket-start--hash-999999-bracket-end-"), "我来说两句...")
                                ))
                            );
                        }), "_" to 1))
                    )),
                    _cV(unref(GenComponentsInputViewInputViewClass), _uM("ref_key" to "inputViewRef", "ref" to inputViewRef, "visible" to unref(inputVisible), "onDone" to onCommentDone, "onClose" to onClose), null, 8, _uA(
                        "visible"
                    ))
                ));
            };
        }
        ;
        /**
         * Combines this page's own rules with the app-wide styles the first time it is read.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ), _uA(
                GenApp.styles
            ))
        }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // reply-container uses justifyContent flex-end, so the 65%-high reply-view sits at
                // the bottom, with only its top corners rounded.
                return _uM("reply-container" to _pS(_uM("width" to "100%", "height" to "100%", "display" to "flex", "justifyContent" to "flex-end", "alignItems" to "center")), "reply-view" to _pS(_uM("width" to "100%", "height" to "65%", "backgroundImage" to "none", "backgroundColor" to "#ffffff", "paddingTop" to "32rpx", "paddingRight" to "32rpx", "paddingBottom" to "32rpx", "paddingLeft" to "32rpx", "borderTopLeftRadius" to "20rpx", "borderTopRightRadius" to "20rpx", "borderBottomRightRadius" to 0, "borderBottomLeftRadius" to 0, "boxShadow" to "0 5 20px rgba(0, 0, 0, 0.6)")));
            }
        var inheritAttrs = true;
        var inject: Map<String, Map<String, Any?>> = _uM();
        var emits: Map<String, Any?> = _uM();
        var props = _nP(_uM());
        var propsNeedCastKeys: UTSArray<String> = UTSArray();
        var components: Map<String, CreateVueComponent> = _uM();
    }
}
