package uni.UNI2588258

import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSError
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.await
import io.dcloud.uts.resolveUTSValueIterator

// The first rejected handler that completes resolves the promise; a throwing one replaces the error passed on.
suspend fun rejectHandlers(handlers: UTSArray<LimeRequestHandler>, err: LimeRequestFail): UTSPromise<Any?> {
    // Each handler that throws wraps its error in a new LimeRequestFail, so later handlers see the
    // latest failure.
    var error = err
    for (handler in resolveUTSValueIterator(handlers)) {
        val rejected = handler.rejected
        // Handlers without a rejected callback are skipped rather than ending the chain.
        if (rejected == null) {
            continue
        }
        try {
            return UTSPromise.resolve(await(rejected.invoke(error)))
        } catch (errs: UTSError) {
            error = LimeRequestFail(0, "lime-request", null, errs, errs.message)
        }
    }
    // Reached with no handlers, or when every rejected callback threw or was missing.
    return UTSPromise.reject(error)
}

// Every fulfilled handler receives the original data; the last result resolves the promise.
suspend fun resolveHandlers(data: Any?, handlers: UTSArray<LimeRequestHandler>): UTSPromise<Any?> {
    // With no handlers the original data is resolved unchanged.
    var res: Any? = data
    try {
        for (handler in resolveUTSValueIterator(handlers)) {
            res = await(handler.fulfilled.invoke(data))
        }
    } catch (errs: UTSError) {
        // The first throwing fulfilled callback stops the loop; later handlers never run.
        val err = LimeRequestFail(0, "lime-request", null, errs, errs.message)
        return UTSPromise.reject<Any?>(err)
    }
    return UTSPromise.resolve<Any?>(res)
}
