/*
 * Builds an avatar option's class name from a fixed base class plus active when item.value
 * numerically equals profile.selectedAvatar, and inactive otherwise.
 */
package uni.UNI2588258

import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.numberEquals

class GenPagesProfileProfileAvatarOptionPassThrough: UTSJSONObject {
    constructor(item: AvatarItem, profile: GenPagesProfileProfile): super() {
        this.className = "bg--bracket-start--hash-ccc-bracket-end- " + (if (numberEquals(item.value, profile.selectedAvatar)) {
            "active"
        } else {
            "inactive"
        })
    }
    var className: String
}
