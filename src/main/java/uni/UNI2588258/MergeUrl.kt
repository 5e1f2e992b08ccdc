package uni.UNI2588258

import io.dcloud.uts.UTSJSONObject

/**
 * Joins baseURL and url (an absolute url is kept as it is) and appends params as a query.
 */
fun mergeUrl(baseURL: String?, url: String, params: UTSJSONObject?): String {
    var full = url
    if (!Regex("^[a-zA-Z][a-zA-Z0-9+.-]*://").containsMatchIn(url) && baseURL != null && baseURL != "") {
        full = baseURL.trimEnd('/') + "/" + url.trimStart('/')
    }
    if (params != null) {
        val query = URLSearchParams(params).toString()
        if (query != "") {
            // Params are joined with "&" when url already carries a query.
            full += (if (full.contains("?")) "&" else "?") + query
        }
    }
    return full
}
