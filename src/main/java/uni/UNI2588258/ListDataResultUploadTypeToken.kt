/*
 * A separate token class for the same Result<ListData> generic type.
 */
package uni.UNI2588258

import io.dcloud.uts.gson.reflect.TypeToken

open class ListDataResultUploadTypeToken : TypeToken<Result<ListData>>() {
}
