package uni.UNI2588258

import io.dcloud.uts.UTSJSONObject

/**
 * Adds a 20px top margin class ahead of the button's own class.
 */
class RenderNode14Button: UTSJSONObject() {
    var className: String = "mt--bracket-start-20px-bracket-end- confirm-btn"
    var label: RenderNode14ButtonLabel = RenderNode14ButtonLabel()
}
