/*
 * The button is built in a setup function. Computed values resolve the pass-through classes and
 * the disabled state, a ref tracks the pressed look, and the returned render function wires every
 * native event to a handler. Tap and touch-start handling read the same isDisabled value, so
 * loading blocks both the click and the pressed look. Each open-type event is emitted again under
 * its own lower-case name with the original event, so a parent listens to cl-button as it would to
 * the native button.
 */
package uni.UNI2588258

import io.dcloud.uniapp.runtime.UniEvent
import io.dcloud.uniapp.runtime.UniPointerEvent
import io.dcloud.uniapp.vue.*
import io.dcloud.uniapp.vue.shared.*
import io.dcloud.uts.*
import io.dcloud.uts.Map
import uni.app.ParsePt1
import uni.app.SetupOnLogin
import uni.app.SetupOnOpenSetting
import uni.app.SetupOnSubscribe
import uni.app.SetupOnTap
import uni.app.SetupOnTouchCancel
import uni.app.SetupOnTouchEnd
import uni.app.SetupOnTouchStart

/**
 * cl-button: a button with an optional loading mark and icon before its default slot (the label). A tap reports click
 * unless it is disabled or loading; while pressed it takes hover-class. The open-type events of the native button
 * (get-phone-number, contact, ...) are passed on to the parent.
 */
open class GenUniModulesCoolUnixComponentsClButtonClButton : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    open var size: String by `$props`
    open var disabled: Boolean by `$props`
    open var loading: Boolean by `$props`
    open var icon: String by `$props`
    open var border: Boolean by `$props`
    open var hoverClass: String by `$props`
    open var pt: Any? by `$props`
    companion object {
        /**
         * Runs once per instance; the computed values and the ref it creates live on in the
         * closure of the returned render function, which builds a new element tree on each render.
         */
        var setup: (__props: GenUniModulesCoolUnixComponentsClButtonClButton) -> Any? = fun(__props): Any? {
            // Taken while setup runs, when getCurrentInstance has an instance to return; the
            // handlers keep it so they can emit events later.
            val __ins = getCurrentInstance()!!
            val pt = computed(fun(): ClButtonPassThrough {
                // When the conversion gives null (pt defaults to null), an empty
                // ClButtonPassThrough is used, so pt.value.className can be read without a null
                // check.
                return UTSObject.toGenericType<ClButtonPassThrough?>(__props.pt, ParsePt1().type) ?: ClButtonPassThrough()
            })
            val isDisabled = computed(fun(): Boolean {
                // Loading counts as disabled: with loading true and disabled false, taps are still
                // dropped and the root still gets is-disabled.
                return __props.disabled || __props.loading
            })
            // Pressed state, set on touch start and cleared on touch end or cancel; it is the only
            // state the button keeps itself.
            val isHover = ref(false)
            val isIconOnly = computed(fun(): Boolean {
                // With no default slot the label element is skipped, and isIconOnly is also handed
                // to the icon's class builder.
                return __props.`$slots`["default"] == null
            })
            return fun(): Any? {
                // The hover class is a dynamic key that is on only while pressed, not disabled and
                // non-empty, so with the default "" it is never added. size becomes a modifier:
                // for example, size "small" gives cl-button--small.
                return _cE("view", _uM(
                    "class" to _nC(_uA("cl-button flex-row", "cl-button--" + __props.size, _uM("cl-button--border" to __props.border, "is-disabled" to isDisabled.value), _uM(__props.hoverClass to (isHover.value && !isDisabled.value && __props.hoverClass != "")), pt.value.className)),
                    "disabled" to isDisabled.value,
                    "onClick" to SetupOnTap(isDisabled, __ins),
                    "onTouchstart" to SetupOnTouchStart(isDisabled, isHover),
                    "onTouchend" to SetupOnTouchEnd(isHover),
                    "onTouchcancel" to SetupOnTouchCancel(isHover),
                    "onGetphonenumber" to GenUniModulesCoolUnixComponentsClButtonClButtonOnGetPhoneNumberHandler(__ins),
                    "onGetrealtimephonenumber" to GenUniModulesCoolUnixComponentsClButtonClButtonOnGetRealtimePhoneNumberHandler(__ins),
                    "onGetuserinfo" to GenUniModulesCoolUnixComponentsClButtonClButtonOnGetUserInfoHandler(__ins),
                    "onChooseavatar" to GenUniModulesCoolUnixComponentsClButtonClButtonOnChooseAvatarHandler(__ins),
                    "onChooseaddress" to GenUniModulesCoolUnixComponentsClButtonClButtonOnChooseAddressHandler(__ins),
                    "onChooseinvoicetitle" to GenUniModulesCoolUnixComponentsClButtonClButtonOnChooseInvoiceTitleHandler(__ins),
                    "onAgreeprivacyauthorization" to GenUniModulesCoolUnixComponentsClButtonClButtonOnAgreePrivacyAuthorizationHandler(__ins),
                    "onAddgroupapp" to GenUniModulesCoolUnixComponentsClButtonClButtonOnAddGroupAppHandler(__ins),
                    "onContact" to GenUniModulesCoolUnixComponentsClButtonClButtonOnContactHandler(__ins),
                    "onError" to GenUniModulesCoolUnixComponentsClButtonClButtonOnErrorHandler(__ins),
                    "onLaunchapp" to GenUniModulesCoolUnixComponentsClButtonClButtonOnLaunchAppHandler(__ins),
                    "onOpensetting" to SetupOnOpenSetting(__ins),
                    "onLogin" to SetupOnLogin(__ins),
                    "onSubscribe" to SetupOnSubscribe(__ins)
                ), _uA(
                    if (__props.loading) _cE("text", _uM("class" to GenUniModulesCoolUnixComponentsClButtonClButtonLoadingClassName(pt).className), "loading") else _cC("v-if", true),
                    if (__props.icon != "") _cE("text", _uM("class" to GenUniModulesCoolUnixComponentsClButtonClButtonIconClassName(pt, isIconOnly).className), __props.icon) else _cC("v-if", true),
                    if (!isIconOnly.value) _cE("text", _uM("class" to GenUniModulesCoolUnixComponentsClButtonClButtonLabelClassName(pt, __props).className), _uA(renderSlot(__props.`$slots`, "default"))) else _cC("v-if", true)
                ))
            }
        }
        var name = "cl-button"
        /**
         * Declares every event that the render function forwards, so the parent's listeners for
         * them are taken as component events and not as fall-through attributes.
         */
        var emits = _uM("click" to null, "getphonenumber" to null, "getrealtimephonenumber" to null, "getuserinfo" to null, "chooseavatar" to null, "chooseaddress" to null, "chooseinvoicetitle" to null, "agreeprivacyauthorization" to null, "addgroupapp" to null, "contact" to null, "error" to null, "launchapp" to null, "opensetting" to null, "login" to null, "subscribe" to null)
        /**
         * border defaults to true, so cl-button--border is on unless a parent passes false; the
         * default size "normal" gives cl-button--normal.
         */
        var props = _nP(_uM("size" to _uM("type" to "String", "default" to "normal"), "disabled" to _uM("type" to "Boolean", "default" to false), "loading" to _uM("type" to "Boolean", "default" to false), "icon" to _uM("type" to "String", "default" to ""), "border" to _uM("type" to "Boolean", "default" to true), "hoverClass" to _uM("type" to "String", "default" to ""), "pt" to _uM("type" to "Object", "default" to null)))

        fun onTap(isDisabled: ComputedRef<Boolean>, instance: ComponentInternalInstance, e: UniPointerEvent) {
            // Checked when the tap arrives, not at render time, so a tap that lands after loading
            // turns on is still dropped.
            if (!isDisabled.value) instance.emit("click", e)
        }
        fun onTouchStart(isDisabled: ComputedRef<Boolean>, isHover: Ref<Boolean>) {
            // A disabled button never takes the pressed look, so hoverClass stays off even while
            // the finger is down.
            if (!isDisabled.value) isHover.value = true
        }
        fun onTouchEnd(isHover: Ref<Boolean>) {
            // Cleared whatever the disabled state, so a press that began before the button became
            // disabled does not stay highlighted.
            isHover.value = false
        }
        fun onTouchCancel(isHover: Ref<Boolean>) {
            // Cancel must clear as well, or the hover class would stay on after an interrupted
            // touch.
            isHover.value = false
        }
        /**
         * These companion functions take the instance first and the event second, and only emit
         * that event unchanged under the lower-case name declared in emits.
         */
        fun onLogin(instance: ComponentInternalInstance, e: UniEvent) = instance.emit("login", e)
        fun onOpenSetting(instance: ComponentInternalInstance, e: UniEvent) = instance.emit("opensetting", e)
        fun onSubscribe(instance: ComponentInternalInstance, e: UniEvent) = instance.emit("subscribe", e)
        fun gen_onGetPhoneNumber_fn(instance: ComponentInternalInstance, e: UniEvent) = instance.emit("getphonenumber", e)
        fun gen_onGetRealtimePhoneNumber_fn(instance: ComponentInternalInstance, e: UniEvent) = instance.emit("getrealtimephonenumber", e)
        fun gen_onGetUserInfo_fn(instance: ComponentInternalInstance, e: UniEvent) = instance.emit("getuserinfo", e)
        fun gen_onChooseAvatar_fn(instance: ComponentInternalInstance, e: UniEvent) = instance.emit("chooseavatar", e)
        fun gen_onChooseAddress_fn(instance: ComponentInternalInstance, e: UniEvent) = instance.emit("chooseaddress", e)
        fun gen_onChooseInvoiceTitle_fn(instance: ComponentInternalInstance, e: UniEvent) = instance.emit("chooseinvoicetitle", e)
        fun gen_onAgreePrivacyAuthorization_fn(instance: ComponentInternalInstance, e: UniEvent) = instance.emit("agreeprivacyauthorization", e)
        fun gen_onAddGroupApp_fn(instance: ComponentInternalInstance, e: UniEvent) = instance.emit("addgroupapp", e)
        fun gen_onContact_fn(instance: ComponentInternalInstance, e: UniEvent) = instance.emit("contact", e)
        fun gen_onError_fn(instance: ComponentInternalInstance, e: UniEvent) = instance.emit("error", e)
        fun gen_onLaunchApp_fn(instance: ComponentInternalInstance, e: UniEvent) = instance.emit("launchapp", e)
    }
}

val GenUniModulesCoolUnixComponentsClButtonClButtonClass = CreateVueComponent(GenUniModulesCoolUnixComponentsClButtonClButton::class)
