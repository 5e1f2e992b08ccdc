/*
 * A UTSJSONObject carrying one fixed className string of layout classes.
 */
package uni.UNI2588258

import io.dcloud.uts.UTSJSONObject

class GenPagesLoginLoginRender12 : UTSJSONObject() {
    var className: String = "flex items-center justify-center"
}
