package uni.UNI2588258

import io.dcloud.uniapp.extapi.`$emit` as uni__emit
import io.dcloud.uniapp.extapi.closeDialogPage as uni_closeDialogPage
import io.dcloud.uniapp.extapi.openDialogPage as uni_openDialogPage
import io.dcloud.uniapp.framework.OnBackPressOptions
import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.OnPageScrollOptions
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.extapi.CloseDialogPageOptions
import io.dcloud.uniapp.framework.extapi.OpenDialogPageOptions
import io.dcloud.uniapp.framework.onBackPress
import io.dcloud.uniapp.framework.onLoad
import io.dcloud.uniapp.framework.onPageScroll
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.`_cC`
import io.dcloud.uniapp.vue.`_cE`
import io.dcloud.uniapp.vue.`_nCS`
import io.dcloud.uniapp.vue.`_nP`
import io.dcloud.uniapp.vue.`_pS`
import io.dcloud.uniapp.vue.onMounted
import io.dcloud.uniapp.vue.onUnmounted
import io.dcloud.uniapp.vue.shared.`_tD`
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.`_uA`
import io.dcloud.uts.`_uM`
import io.dcloud.uts.compareTo
import io.dcloud.uts.dec
import io.dcloud.uts.numberEquals
import io.dcloud.uts.times
import io.dcloud.uts.clearInterval
import io.dcloud.uts.setInterval
import io.dcloud.uts.Math

open class GenPagesLoadingLoading : Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer){
        onPageScroll(fun(options: OnPageScrollOptions){
            getScroller().emit(options.scrollTop)
        }, __ins)
        onLoad(fun(_: OnLoadOptions){
            uni__emit("skipLoading", false)
            if (getApp().globalData.isAgreePrivacy) {
                this.initLoadingImage()
            } else {
                uni_openDialogPage(OpenDialogPageOptions("/pages/loading/privacyPage", "slide-in-bottom", null, true))
            }
        }, __ins)
        onMounted(fun(){
            
        }, __ins)
        onBackPress(fun(_: OnBackPressOptions): Boolean {
            return true
        }, __ins)
        onUnmounted(fun(){
            this.clearSkipInterval()
        }, __ins)
    }
    open var isSkip: Boolean by `$data`
    open var skipInterval: Number? by `$data`
    open var skipDuration: Number by `$data` // 跳过的倒计时时间 秒
    open var loadingImage: Any? by `$data`
    override fun data(): Map<String, Any?> {
        return _uM("isSkip" to false, "skipInterval" to null, "skipDuration" to 3, "loadingImage" to null)
    }
    open var initLoadingImage = ::gen_initLoadingImage_fn
    open fun gen_initLoadingImage_fn() {
        myRequest.post<Result<UTSArray<IndexItemData>>>("/api/portal/banner/start", null).then(
            fun(res){
                if (numberEquals(res.data?.code, 1)) {
                    this.loadingImage = this.getRandomItem(res.data?.data)?.picture ?: ""
                }
                if (this.loadingImage != null) {
                    this.startSkipInterval()
                } else {
                    this.skip()
                }
            }
        ).`catch`(fun(_){
            this.skip()
        })
    }
    open var startSkipInterval = ::gen_startSkipInterval_fn
    open fun gen_startSkipInterval_fn() {
        this.skipInterval = setInterval(fun(){
            if (this.skipDuration > 0) {
                this.skipDuration--
            } else {
                this.skip()
            }
        }, 1000)
    }
    open var skip = ::gen_skip_fn
    open fun gen_skip_fn() {
        getApp().globalData.isSkip = true
        this.clearSkipInterval()
        this.`$emit`("skip")
        uni__emit("skipLoading", true)
        uni_closeDialogPage(CloseDialogPageOptions(this.`$page`))
    }
    open var clearSkipInterval = ::gen_clearSkipInterval_fn
    open fun gen_clearSkipInterval_fn() {
        if (this.skipInterval != null) {
            clearInterval(this.skipInterval!!)
        }
    }
    open var getRandomItem = ::gen_getRandomItem_fn
    open fun gen_getRandomItem_fn(arr: UTSArray<IndexItemData>?): IndexItemData? {
        if (arr == null) {
            return null
        }
        var index = Math.floor(Math.random() * arr.length)
        return arr[index]
    }
    companion object {
        var name = "loading-page"
        @Suppress("USED_BEFORE_DECL", "UNUSED_EXPRESSION")
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ), _uA(
                GenApp.styles
            ))
        }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                return _uM("root" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "position" to "relative", "backgroundColor" to "#ffffff")), "skip-view" to _uM(".root " to _uM("position" to "absolute", "top" to 30, "right" to 20, "zIndex" to 9, "display" to "flex", "flexDirection" to "row", "alignItems" to "center", "justifyContent" to "center", "backgroundColor" to "rgba(0,0,0,0.75)", "borderTopLeftRadius" to 9999, "borderTopRightRadius" to 9999, "borderBottomRightRadius" to 9999, "borderBottomLeftRadius" to 9999)))
            }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM("skip" to null)
        var props = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = _uA()
        var components: Map<String, CreateVueComponent> = _uM()
    }
    override fun `$render`(): Any? {
        val _ctx = this
        val _cache = this.`$`.renderCache
        return _cE("scroll-view", _uM("class" to "root"), _uA(
            if (_ctx.skipInterval != null) {
                _cE("view", _uM("key" to 0, "class" to "skip-view", "onClick" to _ctx.skip), _uA(
                    _cE("text", _uM("class" to "text--bracket-start-14px-bracket-end- text--bracket-start--hash-fff-bracket-end- px--bracket-start-24rpx-bracket-end- py--bracket-start-20rpx-bracket-end-"), "跳过(" + _tD(_ctx.skipDuration) + ")秒", 1 /* TEXT */)
                ), 8, _uA(
                    "onClick"
                ))
            } else {
                _cC("v-if", true)
            },
            if (_ctx.loadingImage != null) {
                _cE("image", _uM("key" to 1, "class" to "w-full", "src" to _ctx.loadingImage, "mode" to "widthFix"), null, 8, _uA(
                    "src"
                ))
            } else {
                _cC("v-if", true)
            }
        ))
    }
}
