/*
 * A UTSJSONObject whose only field is an icon object that holds its default className.
 */
package uni.UNI2588258

import io.dcloud.uts.UTSJSONObject

class GenPagesLoginLoginRender10 : UTSJSONObject() {
    var icon: GenPagesLoginLoginRender10Icon = GenPagesLoginLoginRender10Icon()
}
