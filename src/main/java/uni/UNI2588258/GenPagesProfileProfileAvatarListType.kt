/*
 * Keeps Result<UTSArray<AvatarItem>> as a runtime Type, which generic erasure would otherwise
 * lose.
 */
package uni.UNI2588258

import io.dcloud.uts.UTSArray
import io.dcloud.uts.gson.reflect.TypeToken

class GenPagesProfileProfileAvatarListType: TypeToken<Result<UTSArray<AvatarItem>>>() {
}
