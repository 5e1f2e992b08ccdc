package uni.UNI2588258

import io.dcloud.uniapp.vue.Ref
import kotlin.reflect.KFunction

/**
 * Holds the share sheet flag and the detail reload so the page's close handler can be passed
 * around as a one-argument function.
 */
class GenPagesDetailDetailCloseShareSheet: Function1<Boolean, Unit> {
    private var isShowShareSheet: Ref<Boolean>
    private var getPostDetail: KFunction<Unit>
    constructor(isShowShareSheet: Ref<Boolean>, getPostDetail: KFunction<Unit>) : super() {
        this.isShowShareSheet = isShowShareSheet
        this.getPostDetail = getPostDetail
    }
    /**
     * The Boolean from the sheet is forwarded unchanged; what it decides is up to the page's close
     * handler.
     */
    override fun invoke(bool: Boolean) {
        return GenPagesDetailDetail.setupLambda41GenCloseShareSheetFn(this.isShowShareSheet,this.getPostDetail,bool)
    }
}
