package uni.UNI2588258

import io.dcloud.uts.Map
import io.dcloud.uts._uM

/** Where a WeChat share goes (the OpenSDK's scene numbers): a chat, Moments, or the user's favourites. */
val shareScene: Map<String, Number> = _uM("Wechat" to 0, "Timeline" to 1, "Favorite" to 2)

/** What a WeChat share carries (TTWeChatShareOptions.type); the app shares links. */
val shareType: Map<String, Number> = _uM("Text" to 0, "Image" to 1, "Link" to 2, "Music" to 3, "Video" to 4, "MiniProgram" to 5)

/** The WeChat helper for a page: registers the app with WeChat and offers login, share and mini programs. */
fun useWXUtil(debug: Boolean = false): WXUtil = WXUtil(debug)
