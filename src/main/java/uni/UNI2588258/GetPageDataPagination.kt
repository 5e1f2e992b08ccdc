/*
 * Echoes the request's page and size and takes total from the data's count.
 */
package uni.UNI2588258

import io.dcloud.uts.UTSJSONObject

class GetPageDataPagination (obj: UTSJSONObject, data: NewsData) : UTSJSONObject() {
    var page: Any? = obj.get("page");
    var size: Any? = obj.get("size");
    var total: Number = data.count;
}
