package uni.app

/** cl-button's class and pass-through type, which the button's handlers and pt parsing here refer to. */
typealias GenUniModulesCoolUnixComponentsClButtonClButton = uni.UNI2588258.GenUniModulesCoolUnixComponentsClButtonClButton
/**
 * These are aliases only and add no type of their own.
 */
typealias ClButtonPassThrough = uni.UNI2588258.ClButtonPassThrough
