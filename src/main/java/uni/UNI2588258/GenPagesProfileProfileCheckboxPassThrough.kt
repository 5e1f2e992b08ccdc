/*
 * Style pass-through object that gives a checkbox element its checkbox class.
 */
package uni.UNI2588258

import io.dcloud.uts.UTSJSONObject

class GenPagesProfileProfileCheckboxPassThrough: UTSJSONObject() {
    var className: String = "checkbox"
}
