/*
 * Pass-through object whose only content is a nested label style object.
 */
package uni.UNI2588258

import io.dcloud.uts.UTSJSONObject

class RenderNode4: UTSJSONObject() {
    var label: RenderNode4Label = RenderNode4Label()
}
