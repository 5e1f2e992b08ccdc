// Stand-in for the uni-app x runtime (io.dcloud.uts): JSON over Gson's reader/writer, with typed parsing into
// Kotlin classes (primary constructors or field filling, @JsonNotNull checks, generic types resolved).
@file:OptIn(ExperimentalStdlibApi::class)

package io.dcloud.uts

import com.google.gson.JsonParseException
import com.google.gson.Strictness
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.io.StringReader
import java.io.StringWriter
import java.lang.reflect.GenericArrayType
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable
import java.lang.reflect.WildcardType
import kotlin.reflect.KParameter
import kotlin.reflect.full.primaryConstructor
import kotlin.reflect.javaType
import kotlin.reflect.jvm.isAccessible
import kotlin.reflect.typeOf

@PublishedApi
internal inline fun <reified T> typeOfT(): Type = typeOf<T>().javaType

object JSON {
    @get:JvmName("cacheParseGsonProp")
    val cacheParseGson: UTSGson = UTSGson()

    fun getCacheParseGson(): UTSGson = cacheParseGson

    /** Parses to UTSJSONObject, UTSArray, Number, String, Boolean or null; null when the text is not JSON. */
    fun parse(text: String): Any? = try {
        JsonCodec.read(text)
    } catch (e: Exception) {
        null
    }

    /** Parses into T; null when the text is not JSON or does not fit T. */
    @JvmName("parseT")
    inline fun <reified T> parse(text: String): T? = JsonCodec.parseOrNull(text, typeOfT<T>()) as T?

    inline fun <reified T> parseType(text: String): T? = JsonCodec.parseOrNull(text, typeOfT<T>()) as T?

    fun parseObject(text: String): UTSJSONObject? = parse(text) as? UTSJSONObject

    @JvmName("parseObjectT")
    inline fun <reified T> parseObject(text: String): T? = JsonCodec.parseOrNull(text, typeOfT<T>()) as T?

    fun stringify(v: Any?): String = JsonCodec.write(v)
}

/** The typed parser behind JSON.cacheParseGson: throws (JsonParseException) when the text does not fit the type. */
class UTSGson {
    @Suppress("UNCHECKED_CAST")
    fun <T> fromJson(json: String?, type: Type): T = (if (json == null) null else JsonCodec.decode(JsonCodec.read(json), type)) as T
}

@PublishedApi
internal object JsonCodec {
    fun read(text: String): Any? {
        val r = JsonReader(StringReader(text))
        r.strictness = Strictness.STRICT
        val v = readValue(r)
        if (r.peek() != JsonToken.END_DOCUMENT) throw JsonParseException("trailing text in JSON")
        return v
    }

    private fun readValue(r: JsonReader): Any? = when (r.peek()) {
        JsonToken.BEGIN_OBJECT -> UTSJSONObject().also { o ->
            r.beginObject()
            while (r.hasNext()) o[r.nextName()] = readValue(r)
            r.endObject()
        }
        JsonToken.BEGIN_ARRAY -> UTSArray<Any?>().also { a ->
            r.beginArray()
            while (r.hasNext()) a.add(readValue(r))
            r.endArray()
        }
        JsonToken.STRING -> r.nextString()
        JsonToken.NUMBER -> jsNum(r.nextString().toDouble())
        JsonToken.BOOLEAN -> r.nextBoolean()
        JsonToken.NULL -> r.nextNull().let { null }
        else -> throw JsonParseException("unexpected ${r.peek()}")
    }

    fun write(v: Any?): String {
        val out = StringWriter()
        val w = JsonWriter(out)
        w.serializeNulls = true
        writeValue(w, v)
        return out.toString()
    }

    private fun writeValue(w: JsonWriter, v: Any?) {
        when (v) {
            null, is Function<*> -> w.nullValue()
            is String -> w.value(v)
            is Char -> w.value(v.toString())
            is Boolean -> w.value(v)
            is Number -> if (v.toDouble().isNaN() || v.toDouble().isInfinite()) w.nullValue() else w.jsonValue(numberToString(v))
            is UTSEnumString -> w.value(v.value)
            is Enum<*> -> w.value(v.name)
            is Collection<*> -> { w.beginArray(); v.forEach { writeValue(w, it) }; w.endArray() }
            is Array<*> -> { w.beginArray(); v.forEach { writeValue(w, it) }; w.endArray() }
            else -> {
                w.beginObject()
                for ((k, x) in ObjectFields.entries(v)) if (x !is Function<*>) { w.name(k); writeValue(w, x) }
                w.endObject()
            }
        }
    }

    fun parseOrNull(text: String, type: Type): Any? = try {
        decode(read(text), type)
    } catch (e: Exception) {
        null
    }

    /** UTSObject.toGenericType: JSON text is parsed first when the target is not a string; null when it does not fit. */
    fun convert(value: Any?, type: Type): Any? = try {
        val raw = rawClass(type)
        val v = when {
            value is String && !raw.isAssignableFrom(String::class.java) -> read(value)
            value is UTSObject && type is ParameterizedType -> read(write(value)) // re-typed with the new type arguments
            else -> value
        }
        decode(v, type)
    } catch (e: Exception) {
        null
    }

    fun assignAs(target: Any?, sources: Array<out Any?>, type: Type): Any? {
        val o = target as? UTSJSONObject ?: UTSJSONObject().also { t -> ObjectFields.entries(target).forEach { (k, v) -> t[k] = v } }
        for (s in sources) ObjectFields.entries(s).forEach { (k, v) -> o[k] = v }
        return if (rawClass(type).isInstance(o)) o else decode(o, type)
    }

    fun rawClass(t: Type): Class<*> = when (t) {
        is Class<*> -> t
        is ParameterizedType -> t.rawType as Class<*>
        is WildcardType -> rawClass(t.upperBounds[0])
        is GenericArrayType -> java.lang.reflect.Array.newInstance(rawClass(t.genericComponentType), 0).javaClass
        else -> Any::class.java
    }

    private fun typeArg(t: Type, i: Int): Type =
        (if (t is WildcardType) t.upperBounds[0] else t).let { if (it is ParameterizedType) it.actualTypeArguments[i] else Any::class.java }

    /** Substitutes the type variables bound in `b`. */
    private fun resolve(t: Type, b: kotlin.collections.Map<String, Type>): Type = when (t) {
        is TypeVariable<*> -> b[t.name] ?: Any::class.java
        is WildcardType -> resolve(t.upperBounds[0], b)
        is ParameterizedType -> com.google.gson.reflect.TypeToken.getParameterized(t.rawType, *t.actualTypeArguments.map { resolve(it, b) }.toTypedArray()).type
        else -> t
    }

    /** The type-variable bindings of `type` and of its generic superclasses. */
    private fun bindings(type: Type): kotlin.collections.Map<String, Type> {
        val b = HashMap<String, Type>()
        var t: Type? = type
        while (t != null && t != Any::class.java) {
            val raw = rawClass(t)
            if (t is ParameterizedType) raw.typeParameters.forEachIndexed { i, v -> b[v.name] = resolve(t.actualTypeArguments[i], b) }
            t = raw.genericSuperclass
        }
        return b
    }

    /** Converts a parsed JSON value to `type`. */
    fun decode(v: Any?, type: Type): Any? {
        if (v == null) return null
        val raw = rawClass(type)
        return when {
            raw == Any::class.java -> v
            raw == String::class.java -> if (v is String) v else jsString(v)
            raw == Number::class.java -> v as Number
            raw == Int::class.javaObjectType || raw == Int::class.javaPrimitiveType -> (v as Number).toInt()
            raw == Long::class.javaObjectType || raw == Long::class.javaPrimitiveType -> (v as Number).toLong()
            raw == Double::class.javaObjectType || raw == Double::class.javaPrimitiveType -> (v as Number).toDouble()
            raw == Float::class.javaObjectType || raw == Float::class.javaPrimitiveType -> (v as Number).toFloat()
            raw == Boolean::class.javaObjectType || raw == Boolean::class.javaPrimitiveType -> v as Boolean
            raw.isEnum -> raw.enumConstants.first { (it as? UTSEnumString)?.value == v || (it as Enum<*>).name == v }
            raw.isAssignableFrom(UTSArray::class.java) ->
                (v as Collection<*>).mapTo(UTSArray<Any?>()) { decode(it, typeArg(type, 0)) }
            raw.isAssignableFrom(Set::class.java) ->
                (v as Collection<*>).mapTo(Set<Any?>()) { decode(it, typeArg(type, 0)) }
            raw.isAssignableFrom(Map::class.java) && raw != Any::class.java ->
                Map<String, Any?>().also { m -> ObjectFields.entries(v).forEach { (k, x) -> m.put(k, decode(x, typeArg(type, 1))) } }
            raw.isInstance(v) -> v
            v is UTSJSONObject -> construct(raw, type, v)
            else -> throw JsonParseException("cannot convert ${v.javaClass.simpleName} to ${type.typeName}")
        }
    }

    /**
     * Builds a `raw` from a JSON object: through the Kotlin primary constructor when every parameter without a
     * default is present, else by allocation (as Gson does); then the remaining fields are set.
     * Fields marked @JsonNotNull must be present and not null.
     */
    private fun construct(raw: Class<*>, type: Type, o: UTSJSONObject): Any {
        val b = bindings(type)
        val props = ObjectFields.props(raw)
        props.firstOrNull { it.required && o[it.name] == null }?.let { throw JsonParseException("${raw.simpleName}.${it.name} is missing") }
        val given = o.toMap()
        val used = HashSet<String>()
        val ctor = try { raw.kotlin.primaryConstructor } catch (e: Throwable) { null }
        var made: Any? = null
        val fits = { p: KParameter -> p.isOptional || p.type.isMarkedNullable || given[p.name!!] != null }
        if (ctor != null && ctor.parameters.all { it.kind == KParameter.Kind.VALUE && fits(it) }) {
            val args = ctor.parameters.filter { given[it.name!!] != null || !it.isOptional }
                .associateWith { p -> used.add(p.name!!); decode(given[p.name!!], resolve(p.type.javaType, b)) }
            ctor.isAccessible = true
            made = ctor.callBy(args)
        }
        val inst = made ?: allocate(raw)
        for (p in props) if (p.name !in used && given.containsKey(p.name)) p.writeField(inst, decode(given[p.name], resolve(p.type, b)))
        if (inst is UTSJSONObject) given.forEach { (k, x) -> if (props.none { it.name == k }) inst[k] = x }
        return inst
    }

    private val unsafe: Any by lazy {
        Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").also { it.isAccessible = true }.get(null)
    }

    private fun allocate(c: Class<*>): Any = unsafe.javaClass.getMethod("allocateInstance", Class::class.java).invoke(unsafe, c)
}
