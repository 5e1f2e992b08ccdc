/*
 * Reads page and size from data and fixes total at 100.
 */
package uni.UNI2588258

import io.dcloud.uts.UTSJSONObject

class UsePagerPagination(data: UTSJSONObject): UTSJSONObject() {
    var page: Any? = data["page"];
    var size: Any? = data["size"];
    var total: Number = 100;
}
