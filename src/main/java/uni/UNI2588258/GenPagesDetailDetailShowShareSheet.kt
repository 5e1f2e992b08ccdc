/*
 * Shows the share sheet by setting the shared visibility ref to true inside the callback given to
 * userModel.checkLogin.
 */
package uni.UNI2588258

import io.dcloud.uniapp.vue.Ref

class GenPagesDetailDetailShowShareSheet: Function0<Unit?> {
    private var isShowShareSheet: Ref<Boolean>
    constructor(isShowShareSheet: Ref<Boolean>) {
        this.isShowShareSheet = isShowShareSheet
    }
    override fun invoke(): Unit = userModel.checkLogin(fun() { this.isShowShareSheet.value = true })
}
