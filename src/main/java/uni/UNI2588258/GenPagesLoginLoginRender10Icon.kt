/*
 * A UTSJSONObject carrying one fixed className string, nested as the icon entry of
 * GenPagesLoginLoginRender10.
 */
package uni.UNI2588258

import io.dcloud.uts.UTSJSONObject

class GenPagesLoginLoginRender10Icon : UTSJSONObject() {
    var className: String = "w--bracket-start-60px-bracket-end- h--bracket-start-60px-bracket-end- text--bracket-start--hash-39bfFF-bracket-end-"
}
