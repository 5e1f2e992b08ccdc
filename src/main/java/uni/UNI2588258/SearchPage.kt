/*
 * Pairs the search page path with a newly built SearchPageStyle object.
 */
package uni.UNI2588258

import io.dcloud.uts.UTSJSONObject

class SearchPage : UTSJSONObject() {
    var path: String = "pages/search/search"
    var style: SearchPageStyle = SearchPageStyle()
}
