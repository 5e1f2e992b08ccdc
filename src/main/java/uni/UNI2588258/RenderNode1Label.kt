/*
 * Label class names, like RenderNode4Label's except for a 15px size class in place of 16px.
 */
package uni.UNI2588258

import io.dcloud.uts.UTSJSONObject

class RenderNode1Label: UTSJSONObject() {
    var className: String = "text--bracket-start-15px-bracket-end- text--bracket-start--hash-333-bracket-end-"
}
