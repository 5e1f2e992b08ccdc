/*
 * Pairs a fetched list with pagination built from the request object and the data, as a JSON-style
 * result.
 */
package uni.UNI2588258

import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject

class GetPageDataResult (list: UTSArray<Any?>, obj: UTSJSONObject, data: NewsData) : UTSJSONObject() {
    var list: UTSArray<Any?>;
    var pagination: GetPageDataPagination;
    init{
        this.list = list;
        this.pagination = GetPageDataPagination(obj, data);
    }
}
