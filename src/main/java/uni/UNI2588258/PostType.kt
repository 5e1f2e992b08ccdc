package uni.UNI2588258

import io.dcloud.uts.Map
import io.dcloud.uts._uM

/**
 * The post_type of an article, one value per layout the lists draw; a plain article (title,
 * source, date and thumbnail) is 1, which is none of these. A special topic's list tags its
 * large-image entries in type with "larger".
 */
val POST_TYPE: Map<String, Number> = _uM("multi" to 2, "video" to 3, "special" to 4, "larger" to 5)
