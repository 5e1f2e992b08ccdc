package uni.UNI2588258

import io.dcloud.uniapp.extapi.navigateTo
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uts.encodeURIComponent

/**
 * Shows a web address in the app's web page, with title as its heading.
 */
fun openWebLink(url: String, title: String?) {
    // Both values are URI-encoded, so a url's own "?" and "&" stay inside the url parameter.
    navigateTo(NavigateToOptions(url = "/pages/web-page/web-page?url=" + encodeURIComponent(url) + "&title=" + encodeURIComponent(title ?: "")))
}
