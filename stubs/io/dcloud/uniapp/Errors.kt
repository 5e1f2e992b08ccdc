// Stand-in for the uni-app x runtime (io.dcloud.uniapp): the error types and the plain API result.
package io.dcloud.uniapp

import io.dcloud.uts.UTSError

interface IUniError {
    var errSubject: String
    var errCode: Number
    var errMsg: String
    var data: Any?
    var cause: UTSError?
}

open class UniError() : IUniError {
    override var errSubject: String = ""
    override var errCode: Number = 0
    override var errMsg: String = ""
    override var data: Any? = null
    override var cause: UTSError? = null

    override fun toString() = errMsg
}

open class SourceError(message: String = "") : UTSError(message)

open class AsyncApiResult(var errMsg: String = "")
