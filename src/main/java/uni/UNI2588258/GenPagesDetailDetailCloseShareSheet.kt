package uni.UNI2588258

import io.dcloud.uniapp.vue.Ref
import kotlin.reflect.KFunction
import io.dcloud.uts.setTimeout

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
     * The Boolean from the sheet says whether to reload the detail (200 ms later), as the page's
     * close handler does.
     */
    override fun invoke(shouldReport: Boolean) {
        this.isShowShareSheet.value = false
        if (shouldReport) {
            setTimeout(fun() { this.getPostDetail.call() }, 200)
        }
    }
}
