package uni.UNI2588258

import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.wrapUTSPromise

/**
 * Builds one interceptor chain: use() adds a handler, resolve() runs a value through the fulfilled
 * handlers and reject() runs a failure through the rejected ones.
 */
@Suppress("UNCHECKED_CAST")
fun <T> reducerFactory(): LimeReducerFactoryResult<T> {
    // Each use() adds one entry holding both handlers, and resolve and reject share that entry.
    val handlers = UTSArray<LimeRequestHandler>()
    return LimeReducerFactoryResult<T>(
        use = fun(fulfilled: (data: T) -> Any?, rejected: (err: LimeRequestFail) -> Any?) {
            // The cast is unchecked: a fulfilled handler gets whatever value the chain passes,
            // whatever its type.
            handlers.push(LimeRequestHandler(fulfilled as (data: Any?) -> Any?, rejected))
        },
        // The promise the handlers settle to is adopted, so a rejection keeps its own reason.
        resolve = fun(data: T): UTSPromise<T> {
            return wrapUTSPromise(suspend { resolveHandlers(data, handlers) }) as UTSPromise<T>
        },
        reject = fun(err: LimeRequestFail): UTSPromise<LimeRequestFail> {
            return wrapUTSPromise(suspend { rejectHandlers(handlers, err) }) as UTSPromise<LimeRequestFail>
        }
    )
}
