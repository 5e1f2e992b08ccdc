package uni.UNI2588258

import io.dcloud.uniapp.runtime.UniAnimation
import io.dcloud.uniapp.runtime.UniAnimationKeyframe
import io.dcloud.uniapp.runtime.UniAnimationOption
import io.dcloud.uniapp.runtime.UniElement
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.vShow
import io.dcloud.uniapp.vue.withDirectives
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.Infinity

open class GenComponentsMyLoadingMyLoading : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins) {
        // 进入刷新状态或开始加载时启动旋转动画
        this.`$watch`(fun(): Any? {
            return this.status
        }, fun(newStatus: String, oldStatus: String) {
            if (newStatus == "refreshing") {
                this.addAnimation()
            }
        })
        this.`$watch`(fun(): Any? {
            return this.loading
        }, fun(newLoading: Boolean, oldLoading: Boolean) {
            if (newLoading) {
                this.addAnimation()
            }
        })
    }

    open var status: String by `$props`

    open var isShowText: Boolean by `$props`

    open var loading: Boolean by `$props`

    open var direction: String by `$props`

    open var customStyle: Any by `$props`

    open var customClass: String by `$props`

    open var animate: UniAnimation? by `$data`

    open var refreshText: String by `$data`
    @Suppress("USELESS_CAST")
    override fun data(): Map<String, Any?> {
        return _uM("animate" to null as UniAnimation?, "refreshText" to computed<String>(fun(): String {
            when (this.status) {
                "pulling" -> return "释放立即刷新"
                "refreshing" -> return "正在刷新"
                "finish" -> return "刷新完成"
                else -> return "下拉刷新"
            }
        }))
    }
    open var addAnimation = ::gen_addAnimation_fn
    open fun gen_addAnimation_fn() {
        // 执行旋转动画
        this.`$nextTick`(fun(){
            val el = this.`$refs`["loadingImg"] as UniElement?
            if (el != null) {
                this.animate = el.animate(
                    _uA(
                        UniAnimationKeyframe(
                            transform = "rotate(0deg)"
                        ),
                        UniAnimationKeyframe(
                            transform = "rotate(360deg)"
                        )
                    ),
                    UniAnimationOption(
                        duration = 1000,
                        iterations = Infinity
                    )
                )
            }
        })
    }
    override fun `$render`(): Any? {
        val _ctx = this
        val _cache = this.`$`.renderCache
        return _cE("view", _uM("class" to _nC(_uA(
            "my-loading",
            _uA(
                _uM(),
                _uM("flex-row" to (_ctx.direction == "row"), "flex-column" to (_ctx.direction == "column")),
                _ctx.customClass
            )
        )), "style" to _nS(_ctx.customStyle)), _uA(
            withDirectives(_cE("image", _uM("ref" to "loadingImg", "class" to "image", "src" to "../../static/img-loading.png", "mode" to "widthFix"), null, 8, _uA(
                "src"
            )), _uA(
                _uA(vShow, _ctx.status == "refreshing" || _ctx.loading)
            )),
            withDirectives(_cE("image", _uM("class" to "image", "src" to "../../static/img-finish.png", "mode" to "widthFix"), null, 8, _uA(
                "src"
            )), _uA(
                _uA(vShow, _ctx.status == "finish")
            )),
            if (isTrue(_ctx.isShowText)) {
                _cE("text", _uM("key" to 0), _tD(_ctx.refreshText), 1 /* TEXT */)
            } else {
                _cC("v-if", true)
            }
        ), 6 /* CLASS, STYLE */)
    }
    companion object {
        var name: String = "my-loading"
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy { _nCS(_uA(
                styles0
            )) }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                return _uM("my-loading" to _pS(_uM("display" to "flex", "justifyContent" to "center", "alignItems" to "center")), "image" to _uM(".my-loading " to _uM("width" to 20, "height" to 20, "marginRight" to 10)))
            }
        var inheritAttrs: Boolean = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props: Map<String, Map<String, Any?>> = _nP(_uM("status" to _uM("type" to "String", "default" to "default"), "isShowText" to _uM("type" to "Boolean", "default" to true), "loading" to _uM("type" to "Boolean", "default" to false), "direction" to _uM("type" to "String", "default" to "row"), "customStyle" to _uM("default" to fun(): UTSJSONObject {
            return UTSJSONObject()
        }), "customClass" to _uM("type" to "String", "default" to "")))
        var propsNeedCastKeys: UTSArray<String> = _uA(
            "status",
            "isShowText",
            "loading",
            "direction",
            "customStyle",
            "customClass"
        )
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
