package uni.UNI2588258

import io.dcloud.uts.UTSJSONObject

class GenPagesLoginLoginRender5 : UTSJSONObject() {
    /**
     * Differs from the first input only by the extra horizontal padding token.
     */
    var className: String = "login--input px--bracket-start-20px-bracket-end-"
    var inner: GenPagesLoginLoginRender5Inner = GenPagesLoginLoginRender5Inner()
}
