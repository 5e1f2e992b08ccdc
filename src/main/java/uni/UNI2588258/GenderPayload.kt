/*
 * A JSON object that holds one numeric sex field.
 */
package uni.UNI2588258

import io.dcloud.uts.UTSJSONObject

internal class GenderPayload(sex: Number) : UTSJSONObject() {
    var sex: Number
    init {
        this.sex = sex
    }
}
