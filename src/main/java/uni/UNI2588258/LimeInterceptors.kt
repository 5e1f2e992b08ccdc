/*
 * Holds separate handler chains for requests and responses, each typed to its own data.
 */
package uni.UNI2588258

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class LimeInterceptors<T, U>(
    @JsonNotNull
    open var request: LimeReducerFactoryResult<T>,
    @JsonNotNull
    open var response: LimeReducerFactoryResult<U>
) : UTSObject()
