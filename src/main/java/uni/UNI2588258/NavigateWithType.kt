package uni.UNI2588258

import io.dcloud.uniapp.extapi.navigateTo
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uts.Map
import io.dcloud.uts._uM
import io.dcloud.uts.encodeURIComponent
import io.dcloud.uts.numberEquals
import io.dcloud.uts.toString

/**
 * The type of a list entry or banner: where a tap on it leads. Any other type (such as a special
 * topic's "larger" entries) opens the article detail.
 */
val NAVIGATE_TYPE: Map<String, Number> = _uM("detail" to 1, "special" to 2, "web" to 3, "mini" to 4)

/**
 * Created on the first mini program open and reused afterwards, with the debug flag read at that
 * time.
 */
private var wxUtil: WXUtil? = null

/**
 * Opens what an entry points at: a web page, a WeChat mini program, a special topic (by type, or
 * by a special post_type) or else the article detail, which picks the video layout from post_type.
 * An entry without the field its destination needs falls through to the next one, and a bare url
 * opens as a web page.
 */
fun navigateWithType(params: NavigateParams) {
    val type = params.type
    val url = params.url ?: ""
    if (numberEquals(type, NAVIGATE_TYPE["web"]) && url != "") {
        openWebLink(url, params.title)
        return
    }
    val appId = params.mini_appId ?: ""
    if (numberEquals(type, NAVIGATE_TYPE["mini"]) && appId != "") {
        if (wxUtil == null) {
            wxUtil = WXUtil(isDebug())
        }
        wxUtil!!.openMiniProgram(appId, params.mini_path)
        return
    }
    val thematicId = params.thematic_id ?: 0
    // A thematic_id that is 0 or absent means no topic, so the entry falls through to the detail
    // check.
    if ((numberEquals(type, NAVIGATE_TYPE["special"]) || numberEquals(params.post_type, POST_TYPE["special"])) && !numberEquals(thematicId, 0)) {
        navigateTo(NavigateToOptions(url = "/pages/special/special?thematic_id=" + thematicId.toString(10) + "&title=" + encodeURIComponent(params.title ?: ""), animationType = params.animationType))
        return
    }
    val id = params.id ?: 0
    if (!numberEquals(id, 0)) {
        // For example, id 42 with no post_type gives "/pages/detail/detail?id=42&type=0".
        navigateTo(NavigateToOptions(url = "/pages/detail/detail?id=" + id.toString(10) + "&type=" + (params.post_type ?: 0).toString(10), animationType = params.animationType))
        return
    }
    // This is reached only when no branch above matched, and with no url as well, nothing opens.
    if (url != "") {
        openWebLink(url, params.title)
    }
}
