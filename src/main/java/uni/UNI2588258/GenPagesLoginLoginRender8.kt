package uni.UNI2588258

import io.dcloud.uts.UTSJSONObject

class GenPagesLoginLoginRender8 : UTSJSONObject() {
    /**
     * Top margin token is listed before the shared button class.
     */
    var className: String = "mt--bracket-start-20px-bracket-end- login--button"
    var label: GenPagesLoginLoginRender8Label = GenPagesLoginLoginRender8Label()
}
