package uni.UNI2588258

import io.dcloud.uts.UTSArray
import io.dcloud.uts.gson.reflect.TypeToken

// Captures the generic type UTSArray<String> for deserialization
class StringArrayTypeToken : TypeToken<UTSArray<String>>() {
}
