/*
 * Holds optional navigation and login callbacks, both defaulting to null.
 */
package uni.UNI2588258

import io.dcloud.uts.UTSObject

open class Events (
    var beforeEach: ((RouteInfo, PageInstance, () -> Unit) -> Unit)? = null,
    var afterLogin: (() -> Unit)? = null
) : UTSObject()
