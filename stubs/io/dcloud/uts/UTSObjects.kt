// Stand-in for the uni-app x runtime (io.dcloud.uts): UTS objects whose declared Kotlin fields are their keys
// (UTSObject, UTSJSONObject with its dynamic keys, IUTSObject), and the @JsonNotNull marker.
package io.dcloud.uts

import java.lang.reflect.Field
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import java.lang.reflect.Type
import java.util.concurrent.ConcurrentHashMap

/** Marks a field that must be present (and not null) in JSON for a typed parse to succeed. */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class JsonNotNull

/** An object whose properties can be read and written by key. */
interface IUTSObject {
    operator fun get(key: String): Any? = ObjectFields.get(this, key)
    operator fun set(key: String, value: Any?) {
        ObjectFields.set(this, key, value)
    }
}

/** Base of UTS classes: its keys are the declared fields of the runtime class. */
open class UTSObject : IUTSObject {
    companion object {
        /** Converts a parsed value (or JSON text) to `type`; null when it does not fit. */
        @Suppress("UNCHECKED_CAST")
        fun <T> toGenericType(value: Any?, type: Type): T = JsonCodec.convert(value, type) as T
    }
}

/** A JSON object: the declared fields of its runtime class (object expressions, subclasses), then dynamic keys. */
open class UTSJSONObject() : IUTSObject {
    private val dynamic = LinkedHashMap<String, Any?>()

    constructor(map: kotlin.collections.Map<String, Any?>) : this() {
        dynamic.putAll(map)
    }

    override operator fun get(key: String): Any? {
        val p = ObjectFields.find(javaClass, key)
        return if (p != null) p.read(this) else dynamic[key]
    }

    override operator fun set(key: String, value: Any?) {
        val p = ObjectFields.find(javaClass, key)
        if (p != null) p.write(this, value) else dynamic[key] = value
    }

    /**
     * Only a single plain key is looked up here, while the runtime's UTSJSONObject getters also
     * follow a key path such as "a.b".
     */
    fun getString(key: String): String? = get(key) as? String
    fun getNumber(key: String): Number? = get(key) as? Number
    fun getBoolean(key: String): Boolean? = get(key) as? Boolean

    fun toMap(): Map<String, Any?> = Map<String, Any?>().also { m ->
        for (p in ObjectFields.props(javaClass)) m.put(p.name, p.read(this))
        m.putAll(dynamic)
    }

    /** A plain copy of this object's keys and values. */
    fun toJSONObject(): UTSJSONObject = UTSJSONObject(toMap())

    fun toJSONString(): String = JSON.stringify(this)

    companion object {
        /** Object.assign: copies the keys of each source onto target, returns target. */
        fun assign(target: UTSJSONObject, vararg sources: IUTSObject): UTSJSONObject {
            for (s in sources) ObjectFields.entries(s).forEach { (k, v) -> target[k] = v }
            return target
        }

        /** Object.assign, then the merged object converted to T. */
        @JvmName("assignAs")
        inline fun <reified T> assign(target: Any?, vararg sources: Any?): T =
            JsonCodec.assignAs(target, sources, typeOfT<T>()) as T
    }
}

fun _uO(vararg pairs: Pair<String, Any?>): UTSJSONObject = UTSJSONObject(linkedMapOf(*pairs))

/** One declared property: its backing field, and the Kotlin getter/setter when there is one. */
internal class Prop(val name: String, private val f: Field, private val getter: Method?, private val setter: Method?) {
    val type: Type get() = f.genericType
    val required: Boolean get() = f.isAnnotationPresent(JsonNotNull::class.java)

    fun read(o: Any): Any? = try {
        if (getter != null) getter.invoke(o) else f.get(o)
    } catch (e: ReflectiveOperationException) {
        null
    }

    /** Writes through the setter (so overriding properties see it), or the field. */
    fun write(o: Any, v: Any?) {
        val x = fit(v)
        if (setter != null) setter.invoke(o, x) else f.set(o, x)
    }

    fun writeField(o: Any, v: Any?) {
        if (v != null || !f.type.isPrimitive) f.set(o, fit(v))
    }

    /** A number is converted to the field's numeric type (e.g. 2.0 into an Int field). */
    private fun fit(v: Any?): Any? = when {
        v !is Number -> v
        f.type == Int::class.javaPrimitiveType || f.type == Int::class.javaObjectType -> v.toInt()
        f.type == Long::class.javaPrimitiveType || f.type == Long::class.javaObjectType -> v.toLong()
        f.type == Double::class.javaPrimitiveType || f.type == Double::class.javaObjectType -> v.toDouble()
        f.type == Float::class.javaPrimitiveType || f.type == Float::class.javaObjectType -> v.toFloat()
        else -> v
    }
}

internal object ObjectFields {
    private val cache = ConcurrentHashMap<Class<*>, List<Prop>>()

    private fun stop(c: Class<*>?) = c == null || c == UTSObject::class.java || c == UTSJSONObject::class.java ||
        c.module.isNamed || c.name.startsWith("kotlin.")

    /** The declared instance fields of c and its superclasses (base first); synthetic and runtime-internal ones skipped. */
    fun props(c: Class<*>): List<Prop> = cache.getOrPut(c) {
        val chain = generateSequence(c) { it.superclass }.takeWhile { !stop(it) }.toList().asReversed()
        val seen = LinkedHashMap<String, Prop>()
        for (k in chain) for (f in k.declaredFields) {
            val n = f.name
            if (Modifier.isStatic(f.modifiers) || Modifier.isTransient(f.modifiers) || f.isSynthetic) continue
            if (n.contains('$') || n.startsWith("__v_") || n in seen) continue
            f.isAccessible = true
            val cap = n.replaceFirstChar { it.uppercaseChar() }
            val getter = method(c, if (n.startsWith("is") && f.type == Boolean::class.javaPrimitiveType) n else "get$cap")
            val setter = method(c, "set${if (getter?.name == n) n.removePrefix("is") else cap}", f.type)
            seen[n] = Prop(n, f, getter, setter)
        }
        seen.values.toList()
    }

    private fun method(c: Class<*>, name: String, vararg params: Class<*>): Method? {
        var k: Class<*>? = c
        while (!stop(k)) {
            try {
                return k!!.getDeclaredMethod(name, *params).also { it.isAccessible = true }
            } catch (e: NoSuchMethodException) {
                k = k!!.superclass
            }
        }
        return null
    }

    fun find(c: Class<*>, key: String): Prop? = props(c).firstOrNull { it.name == key }

    /** The keys and values of any object: maps, JSON objects, or the declared fields. */
    fun entries(o: Any?): List<Pair<String, Any?>> = when (o) {
        null -> emptyList()
        is UTSJSONObject -> o.toMap().map { (k, v) -> k to v }
        is kotlin.collections.Map<*, *> -> o.map { (k, v) -> jsString(k) to v }
        else -> props(o.javaClass).map { it.name to it.read(o) }
    }

    fun get(o: Any, key: String): Any? = find(o.javaClass, key)?.read(o)

    fun set(o: Any, key: String, value: Any?) {
        (find(o.javaClass, key) ?: throw UTSError("cannot set $key on ${o.javaClass.name}")).write(o, value)
    }
}

/** The message for a rejection reason: a string itself, an errMsg/message key, or its text. */
internal fun errorMessage(reason: Any?): String = when (reason) {
    is String -> reason
    is Throwable -> reason.message ?: reason.toString()
    null -> "null"
    else -> (ObjectFields.get(reason, "errMsg") ?: ObjectFields.get(reason, "message") ?: reason).toString()
}
