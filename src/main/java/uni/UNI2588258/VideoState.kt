/*
 * Names four video playback states, each backed by its string value.
 */
package uni.UNI2588258

import io.dcloud.uts.UTSEnumString

enum class VideoState(override val value: String) : UTSEnumString {
    Default("default"),
    Play("play"),
    Pause("pause"),
    Ended("ended")
}
