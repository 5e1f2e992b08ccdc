// Stand-in for the uni-app x module uts.sdk.modules.DCloudUniVideo: the <video> event types the app's
// handlers take.
package uts.sdk.modules.DCloudUniVideo

import io.dcloud.uniapp.runtime.UniEvent

open class UniVideoFullScreenClickEvent(type: String = "fullscreenclick") : UniEvent(type)

open class UniVideoControlsToggleEvent(type: String = "controlstoggle") : UniEvent(type)
