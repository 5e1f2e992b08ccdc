/*
 * Validation runs through functions built in setup and stored on the component's public fields, so
 * a parent calls them through a ref. validate checks only fields registered with addField. It runs
 * validateField on each one, which walks that field's rules in order and records the first failing
 * text in the errors map, then reads the map back as a list. Rules live in the map held by the
 * rules prop, which addField and removeField change in place. clearValidate empties the errors and
 * drops new ones until the next tick.
 */
package uni.UNI2588258

import io.dcloud.uniapp.vue.*
import io.dcloud.uts.*
import io.dcloud.uts.Map
import io.dcloud.uts.Set
import kotlin.reflect.KFunction

/** One check of a form field: required, length or value bounds, a pattern, or a validator giving an error text. */
open class ClFormRule(
    open var required: Boolean? = null,
    open var message: String? = null,
    open var min: Number? = null,
    open var max: Number? = null,
    open var pattern: UTSRegExp? = null,
    open var validator: ((value: Any?) -> Any?)? = null
) : UTSObject()

/**
 * One entry of the list passed to validate's callback: the field name and the error text recorded
 * for it.
 */
open class ClFormValidateError(
    open var field: String,
    open var message: String
) : UTSObject()

/**
 * cl-form: holds the form's data (modelValue) and rules by field, validates registered fields and keeps their error
 * texts. Its methods (validate, validateField, clearValidate, setError, addField, removeField) are reached by a ref.
 */
open class GenUniModulesCoolUnixComponentsClFormClForm : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    open var modelValue: UTSJSONObject by `$props`
    open var rules: Map<String, UTSArray<ClFormRule>> by `$props`
    /**
     * Null until setup assigns it.
     */
    open var validate: ((callback: (valid: Boolean, invalidFields: UTSArray<ClFormValidateError>) -> Unit) -> UTSPromise<Unit>)? = null
    /**
     * Returns the field's error text, or "" when it passes, and updates that field's recorded
     * error as well.
     */
    open var validateField: ((prop: String) -> String)? = null
    open var clearValidate: (() -> Unit)? = null
    open var setError: ((prop: String, value: String) -> Unit)? = null
    open var addField: ((prop: String, rule: UTSArray<ClFormRule>) -> Unit)? = null
    open var removeField: ((prop: String) -> Unit)? = null
    companion object {
        /**
         * Creates the state and helpers once per instance and publishes the callable ones on
         * __props. Helpers receive one another as function references, so validateField needs
         * getValue, getRule, removeError and setError to exist first.
         */
        var setup: (__props: GenUniModulesCoolUnixComponentsClFormClForm) -> Any? = fun(__props): Any? {
            val __ins = getCurrentInstance()!!
            val page = Page__1()
            val data = computed(fun(): UTSJSONObject {
                return __props.modelValue
            })
            // Registered field names; being a Set, adding the same prop twice keeps one entry.
            val fields = ref(Set<String>())
            // Error texts by field name; a field missing from the map has no error.
            val errors = ref(Map<String, String>())
            // True only between clearValidate and the next tick; setError drops writes while it is
            // set.
            val errorLock = ref(false)
            val setRule = SetRuleFn(__props)
            val removeRule = RemoveRuleFn(__props)
            val getRule = GetRuleFn(__props)
            val getValue = GetValueFn(data)
            val setError = SetErrorFn(errorLock, errors)
            val removeError = RemoveErrorFn(errors)
            val getError = GetErrorFn(errors)
            val clearErrors = ClearErrorsFn(errors)
            val validateField = ValidateFieldFn(getValue::invoke, getRule::invoke, removeError::invoke, setError::invoke, ValidateRuleFn::invoke)
            val getErrors = GetErrorsFn(errors, __props, page, getError::invoke, __ins.proxy!!)
            // validate sees only fields in the set, so rules of a field never passed to addField
            // are skipped by it, though validateField still checks them by name.
            __props.validate = ValidateFn(fields, getErrors::invoke, validateField::invoke)
            __props.validateField = validateField
            __props.clearValidate = ClearValidateFn(errorLock, clearErrors::invoke)
            __props.setError = setError
            __props.addField = AddFieldFn(fields, setRule::invoke)
            __props.removeField = RemoveFieldFn(fields, removeRule::invoke, removeError::invoke)
            return fun(): Any? {
                return _cE("view", _uM("class" to "cl-form"), _uA(renderSlot(__props.`$slots`, "default")))
            }
        }
        var name = "cl-form"
        /**
         * Defaults are factories, so each form gets its own object and map rather than sharing one
         * across instances.
         */
        var props = _nP(_uM("modelValue" to _uM("type" to "Object", "default" to fun(): UTSJSONObject {
            return UTSJSONObject()
        }), "rules" to _uM("type" to "Object", "default" to fun(): Map<String, UTSArray<ClFormRule>> {
            return Map()
        })))

        @Suppress("UNCHECKED_CAST")
        fun gen_addField_fn(fields: Ref<Set<String>>, setRule: KFunction<Unit>, prop: String, rule: UTSArray<ClFormRule>) {
            // Registering also stores the rules, replacing any the field had before.
            fields.value.add(prop)
            (setRule as (String, UTSArray<ClFormRule>) -> Unit)(prop, rule)
        }
        @Suppress("UNCHECKED_CAST")
        fun gen_removeField_fn(fields: Ref<Set<String>>, removeRule: KFunction<Unit>, removeError: KFunction<Unit>, prop: String) {
            // Unregistering also drops the field's rules and any recorded error, so a removed
            // field leaves nothing in validate's result.
            fields.value.remove(prop)
            (removeRule as (String) -> Unit)(prop)
            (removeError as (String) -> Unit)(prop)
        }
        fun gen_getRule_fn(props: GenUniModulesCoolUnixComponentsClFormClForm, prop: String): UTSArray<ClFormRule> {
            // A field without rules gets an empty array, so validateField finds no error and
            // clears that field's entry.
            return props.rules[prop] ?: UTSArray()
        }
        fun gen_setRule_fn(props: GenUniModulesCoolUnixComponentsClFormClForm, prop: String, value: UTSArray<ClFormRule>) {
            // Changes the map held by the rules prop in place.
            props.rules.put(prop, value)
        }
        fun gen_removeRule_fn(props: GenUniModulesCoolUnixComponentsClFormClForm, prop: String) {
            props.rules.remove(prop)
        }
        fun gen_getValue_fn(data: Ref<UTSJSONObject>, prop: String): Any? {
            // Only top-level keys are read; a dotted path is looked up as one whole key.
            return data.value[prop]
        }
        /** Records an error, unless clearValidate has just locked the errors. */
        fun gen_setError_fn(errorLock: Ref<Boolean>, errors: Ref<Map<String, String>>, prop: String, value: String) {
            // An empty prop name is ignored.
            if (!errorLock.value && prop != "") errors.value.put(prop, value)
        }
        fun gen_getError_fn(errors: Ref<Map<String, String>>, prop: String): String {
            // "" stands for no error.
            return errors.value[prop] ?: ""
        }
        fun gen_removeError_fn(errors: Ref<Map<String, String>>, prop: String) {
            errors.value.remove(prop)
        }
        fun gen_clearErrors_fn(errors: Ref<Map<String, String>>) {
            errors.value.clear()
        }
        /** Clears every error and keeps new ones out until the next tick (while the cleared values settle). */
        @Suppress("UNCHECKED_CAST")
        fun gen_clearValidate_fn(errorLock: Ref<Boolean>, clearErrors: KFunction<Unit>) {
            // The lock is set before clearing, so any setError call made before the timer fires is
            // dropped; setTimeout with 0 lifts it once the current tick ends.
            errorLock.value = true
            (clearErrors as () -> Unit)()
            setTimeout(fun() { errorLock.value = false }, 0)
        }
        /** The first error text of the value against the rule, or "" when it passes. */
        fun gen_validateRule_fn(value: Any?, rule: ClFormRule): String {
            // This fallback text is returned for min, max, pattern and validator failures when the
            // rule gives no message.
            val message = rule.message ?: "格式不正确"
            // null, "" and an empty list count as empty; 0 and false do not.
            val empty = value == null || value == "" || (value is List<*> && value.isEmpty())
            // An empty value fails only a required rule and skips every other check, so min,
            // pattern and validator never see it.
            if (empty) return if (rule.required == true) (rule.message ?: "此项为必填项") else ""
            // min and max compare a string's length, a number's own value or a list's size; other
            // types skip both bounds. For example, "abc" with min 4 compares 3 < 4 and returns the
            // message.
            val size = when (value) {
                is String -> value.length.toDouble()
                is Number -> value.toDouble()
                is List<*> -> value.size.toDouble()
                else -> null
            }
            if (size != null && rule.min != null && size < rule.min!!.toDouble()) return message
            if (size != null && rule.max != null && size > rule.max!!.toDouble()) return message
            // The pattern is tested on the value's text, so the number 12 is matched as "12", and
            // a match anywhere in the text passes.
            if (rule.pattern != null && !rule.pattern!!.regex.containsMatchIn(value.toString())) return message
            val result = rule.validator?.invoke(value)
            // A String from the validator is itself the error ("" means pass), false fails with
            // message, and any other result passes.
            if (result is String) return result
            if (result == false) return message
            return ""
        }
        @Suppress("UNCHECKED_CAST")
        fun gen_validateField_fn(getValue: KFunction<Any?>, getRule: KFunction<UTSArray<ClFormRule>>, removeError: KFunction<Unit>, setError: KFunction<Unit>, validateRule: KFunction<String>, prop: String): String {
            val value = (getValue as (String) -> Any?)(prop)
            var error = ""
            for (rule in (getRule as (String) -> UTSArray<ClFormRule>)(prop)) {
                error = (validateRule as (Any?, ClFormRule) -> String)(value, rule)
                if (error != "") break
            }
            if (error == "") (removeError as (String) -> Unit)(prop) else (setError as (String, String) -> Unit)(prop, error)
            return error
        }
        /** The current errors, field by field. */
        @Suppress("UNCHECKED_CAST")
        fun gen_getErrors_fn(errors: Ref<Map<String, String>>, props: GenUniModulesCoolUnixComponentsClFormClForm, page: Page__1, getError: KFunction<String>, proxy: VueComponent): UTSPromise<UTSArray<ClFormValidateError>> {
            val list = UTSArray<ClFormValidateError>()
            // Each key of the errors map becomes one entry, including errors set through setError
            // for names that were never registered.
            for (field in errors.value.keys) list.push(ClFormValidateError(field, (getError as (String) -> String)(field)))
            // Wrapped in a resolved promise so validate can chain on it.
            return UTSPromise.resolve(list)
        }
        /** Validates every registered field, then calls back with whether all passed and the errors. */
        @Suppress("UNCHECKED_CAST")
        fun gen_validate_fn(fields: Ref<Set<String>>, getErrors: KFunction<UTSPromise<UTSArray<ClFormValidateError>>>, validateField: KFunction<String>, callback: (valid: Boolean, invalidFields: UTSArray<ClFormValidateError>) -> Unit): UTSPromise<Unit> {
            // Every field is validated even after one fails, so each invalid field ends up in the
            // list; toList copies the set before looping.
            for (field in fields.value.toList()) (validateField as (String) -> String)(field)
            return (getErrors as () -> UTSPromise<UTSArray<ClFormValidateError>>)().then(fun(list: UTSArray<ClFormValidateError>) {
                // valid is true only when the errors map is empty, so an error set for any name
                // makes the form invalid.
                callback(list.length == 0, list)
            }) as UTSPromise<Unit>
        }
    }
}

val GenUniModulesCoolUnixComponentsClFormClFormClass = CreateVueComponent(GenUniModulesCoolUnixComponentsClFormClForm::class)
