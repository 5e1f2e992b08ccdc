// Stand-in for the uni-app x runtime (io.dcloud.uts): JavaScript promises on UTSEventLoop, and async/await over coroutines.
package io.dcloud.uts

import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.startCoroutine
import kotlin.coroutines.suspendCoroutine

/**
 * A promise settles once; callbacks added with then/catch/finally run as tasks posted to UTSEventLoop.
 * Callbacks may be any function object: they are called with the value (one parameter) or with
 * nothing (no parameter); a returned promise is adopted.
 */
open class UTSPromise<T>(executor: (resolve: (T) -> Unit, reject: (Any?) -> Unit) -> Unit) {
    private var state = PENDING
    private var result: Any? = null
    private val reactions = ArrayList<() -> Unit>()
    private var handled = false

    init {
        var done = false
        try {
            executor({ v -> if (!done) { done = true; adopt(v) } }, { e -> if (!done) { done = true; settle(REJECTED, e) } })
        } catch (e: Throwable) {
            if (!done) { done = true; settle(REJECTED, e) }
        }
    }

    private fun adopt(v: Any?) {
        if (v is UTSPromise<*>) v.subscribe({ settle(FULFILLED, it) }, { settle(REJECTED, it) }) else settle(FULFILLED, v)
    }

    private fun settle(s: Int, v: Any?) {
        if (state != PENDING) return
        state = s
        result = v
        if (s == REJECTED) UTSEventLoop.post { if (!handled) console.error("Uncaught (in promise)", v) }
        val rs = reactions.toList()
        reactions.clear()
        rs.forEach { UTSEventLoop.post(it) }
    }

    internal fun subscribe(onFulfilled: (Any?) -> Unit, onRejected: (Any?) -> Unit) {
        handled = true
        val r = { if (state == FULFILLED) onFulfilled(result) else onRejected(result) }
        if (state == PENDING) reactions.add(r) else UTSEventLoop.post(r)
    }

    private fun chain(onFulfilled: Function<*>?, onRejected: Function<*>?): UTSPromise<Any?> = UTSPromise { res, rej ->
        subscribe(
            { v -> if (onFulfilled == null) res(v) else call(onFulfilled, v, res, rej) },
            { e -> if (onRejected == null) rej(e) else call(onRejected, e, res, rej) })
    }

    @Suppress("UNCHECKED_CAST")
    private fun call(f: Function<*>, arg: Any?, res: (Any?) -> Unit, rej: (Any?) -> Unit) {
        try {
            res(when (f) {
                is Function1<*, *> -> (f as (Any?) -> Any?)(arg)
                is Function0<*> -> (f as () -> Any?)()
                else -> throw UTSError("not a callback: $f")
            })
        } catch (e: Throwable) {
            rej(e)
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun <R> then(onFulfilled: (T) -> R): UTSPromise<R> = chain(onFulfilled, null) as UTSPromise<R>

    @Suppress("UNCHECKED_CAST")
    fun <R, E> then(onFulfilled: (T) -> R, onRejected: ((E) -> Any?)? = null): UTSPromise<R> = chain(onFulfilled, onRejected) as UTSPromise<R>

    @Suppress("UNCHECKED_CAST")
    fun <R> then(onFulfilled: () -> R): UTSPromise<R> = chain(onFulfilled, null) as UTSPromise<R>

    fun then(onFulfilled: Function<*>?): UTSPromise<Any?> = chain(onFulfilled, null)

    fun then(onFulfilled: Function<*>?, onRejected: Function<*>?): UTSPromise<Any?> = chain(onFulfilled, onRejected)

    @Suppress("UNCHECKED_CAST")
    @JvmName("thenG")
    fun <R, E> then(onFulfilled: Function<*>?, onRejected: Function<*>? = null): UTSPromise<R> = chain(onFulfilled, onRejected) as UTSPromise<R>

    @Suppress("UNCHECKED_CAST")
    fun <R> catch(onRejected: (Any) -> R): UTSPromise<R> = chain(null, onRejected) as UTSPromise<R>

    @Suppress("UNCHECKED_CAST")
    fun <R> catch(onRejected: () -> R): UTSPromise<R> = chain(null, onRejected) as UTSPromise<R>

    fun catch__3(onRejected: Function<*>): UTSPromise<Any?> = chain(null, onRejected)

    /** Runs the callback on either outcome and passes the outcome on. */
    @Suppress("UNCHECKED_CAST")
    fun finally(callback: () -> Unit): UTSPromise<T> =
        chain({ v: Any? -> callback(); v }, { e: Any? -> callback(); reject<Any?>(e) }) as UTSPromise<T>

    companion object {
        private const val PENDING = 0
        private const val FULFILLED = 1
        private const val REJECTED = 2

        @Suppress("UNCHECKED_CAST")
        fun <T> resolve(v: T): UTSPromise<T> = if (v is UTSPromise<*>) v as UTSPromise<T> else UTSPromise { res, _ -> res(v) }

        fun <T> reject(e: Any?): UTSPromise<T> = UTSPromise { _, rej -> rej(e) }
    }
}

/** Runs an async block (a UTS `async` function body) as a coroutine; its result settles the promise. */
fun <T> wrapUTSPromise(block: suspend () -> T): UTSPromise<T> = UTSPromise { res, rej ->
    block.startCoroutine(Continuation(EmptyCoroutineContext) { r -> r.fold({ res(it) }, { rej(it) }) })
}

/** `await p`: suspends until p settles; a rejection is thrown (a reason that is no Throwable is wrapped in a UTSError). */
@Suppress("UNCHECKED_CAST")
suspend fun <T> await(p: UTSPromise<T>): T = suspendCoroutine { c ->
    p.subscribe({ c.resume(it as T) }, { c.resumeWithException(it as? Throwable ?: UTSError(errorMessage(it))) })
}

/** `await v` on a value that may or may not be a promise. */
suspend fun await(v: Any?): Any? = if (v is UTSPromise<*>) await(v) else v
