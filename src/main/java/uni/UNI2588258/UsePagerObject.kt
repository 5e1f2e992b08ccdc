/*
 * Wraps pager data as a JSON object holding an empty list and pagination built from data.
 */
package uni.UNI2588258

import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uA

class UsePagerObject: UTSJSONObject {
    var list: UTSArray<UTSJSONObject> = _uA();
    var pagination: UsePagerPagination;
    constructor(data: UTSJSONObject): super() {
        this.pagination = UsePagerPagination(data)
    }
}
