/*
 * Settings row with a fixed title; its url is copied from global data at construction.
 */
package uni.UNI2588258

import io.dcloud.uts.UTSJSONObject

class GenPagesSettingSettingAgreementItem internal constructor() : UTSJSONObject() {
    var title: String = "用户协议"
    var url: String = getApp().globalData.agreementUrl
}
