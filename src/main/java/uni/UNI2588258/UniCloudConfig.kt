/*
 * Configures the uniCloud client with isDev off, a JSON array listing one service space, and
 * secure networking turned off with an empty config list.
 */
package uni.UNI2588258

import uts.sdk.modules.DCloudUniCloudClient.InternalUniCloudConfig

open class UniCloudConfig constructor() : InternalUniCloudConfig() {
    override var isDev: Boolean = false
    
    override var spaceList: String = "[{\"provider\":\"aliyun\",\"spaceName\":\"YOUR_SPACE_NAME\",\"spaceId\":\"YOUR_SPACE_ID\",\"clientSecret\":\"YOUR_CLIENT_SECRET\",\"endpoint\":\"https://api.next.bspapp.com\"}]"
    override var debuggerInfo: String? = null

    override var secureNetworkEnable: Boolean = false
    override var secureNetworkConfig: String? = "[]"

}
