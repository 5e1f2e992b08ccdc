/*
 * Captures the same runtime Type, Result<UTSArray<AvatarItem>>, as
 * GenPagesProfileProfileAvatarListType.
 */
package uni.UNI2588258

import io.dcloud.uts.UTSArray
import io.dcloud.uts.gson.reflect.TypeToken

class GenPagesProfileProfileAvatarListType5: TypeToken<Result<UTSArray<AvatarItem>>>() {
}
