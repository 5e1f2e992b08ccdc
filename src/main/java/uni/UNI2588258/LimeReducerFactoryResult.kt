package uni.UNI2588258

import io.dcloud.uts.UTSObject
import io.dcloud.uts.UTSPromise

/**
 * Holds three function slots: use takes a fulfilled and a rejected callback and returns nothing,
 * while resolve maps data and reject maps an error to a promise.
 */
open class LimeReducerFactoryResult<T>(
    open var use: (fulfilled: (data: T) -> Any?, rejected: (err: LimeRequestFail) -> Any?) -> Unit,
    open var resolve: (data: T) -> UTSPromise<T>,
    open var reject: (err: LimeRequestFail) -> UTSPromise<LimeRequestFail>
) : UTSObject()
