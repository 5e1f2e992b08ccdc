// Stand-in for the uni-app x runtime (io.dcloud.uts.gson.reflect): captures the type argument of a subclass.
package io.dcloud.uts.gson.reflect

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Unlike Gson, there is no equals or hashCode: two tokens of one type are not equal.
 */
open class TypeToken<T> protected constructor() {
    @get:JvmName("typeProp")
    val type: Type = generateSequence<Type>(javaClass.genericSuperclass) { (it as? Class<*>)?.genericSuperclass }
        .first { it is ParameterizedType && it.rawType == TypeToken::class.java }
        .let { (it as ParameterizedType).actualTypeArguments[0] }

    @get:JvmName("rawTypeProp")
    @Suppress("UNCHECKED_CAST")
    val rawType: Class<in T> = io.dcloud.uts.JsonCodec.rawClass(type) as Class<in T>

    fun getType(): Type = type
    fun getRawType(): Class<in T> = rawType
}
