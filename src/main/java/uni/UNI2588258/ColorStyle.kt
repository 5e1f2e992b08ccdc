/*
 * Holds a color palette as mutable hex string fields on a UTSJSONObject, in a primary scale and a
 * surface scale with suffixes from 50 to 950. The internal constructor means only code in this
 * module can create it.
 */
package uni.UNI2588258

import io.dcloud.uts.UTSJSONObject

class ColorStyle internal constructor(): UTSJSONObject() {
    /**
     * Primary steps get darker as the suffix rises, from #f0fdfa at 50 to #042f2e at 950.
     */
    var primary_50: String = "#f0fdfa"

    var primary_100: String = "#ccfbf1"

    var primary_200: String = "#99f6e4"

    var primary_300: String = "#5eead4"

    var primary_400: String = "#2dd4bf"

    var primary_500: String = "#14b8a6"

    var primary_600: String = "#0d9488"

    var primary_700: String = "#0f766e"

    var primary_800: String = "#115e59"

    var primary_900: String = "#134e4a"

    var primary_950: String = "#042f2e"

    /**
     * The unnumbered surface field is plain white, apart from the numbered surface scale.
     */
    var surface: String = "#ffffff"

    var surface_50: String = "#fafafa"

    var surface_100: String = "#f4f4f5"

    var surface_200: String = "#e4e4e7"

    var surface_300: String = "#d4d4d8"

    var surface_400: String = "#a1a1aa"

    var surface_500: String = "#71717a"

    var surface_600: String = "#52525b"

    var surface_700: String = "#3f3f46"

    var surface_800: String = "#27272a"

    var surface_900: String = "#18181b"

    var surface_950: String = "#09090b"
}
