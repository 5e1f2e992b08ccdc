/*
 * Supplies the app's name, appid, version name, version code and compiler version by overriding
 * AppConfig.
 */
package uni.UNI2588258

import io.dcloud.uniapp.appframe.AppConfig

open class UniAppConfig : AppConfig() {
    override var name: String = "美丽红桥"; // 应用名称
    override var appid: String = "YOUR_UNI_APPID"; // 应用appid
    override var versionName: String = "1.0.5"; // 应用版本名称
    override var versionCode: String = "106"; // 应用版本号

    override var uniCompilerVersion: String = "4.87"; // uni 编译器版本
}
