package uni.UNI2588258

import io.dcloud.uniapp.vue.Ref
import kotlin.reflect.KFunction

/**
 * Carries the post id plus the share and reload functions that an action tap may need.
 */
class GenPagesDetailDetailOnActionClick: Function1<ActionItem, Unit> {
    private var id: Ref<Number>
    private var showShareSheet: KFunction<Unit>
    private var getPostDetail: KFunction<Unit>
    constructor(id: Ref<Number>, showShareSheet: KFunction<Unit>, getPostDetail: KFunction<Unit>) : super() {
        this.id = id
        this.showShareSheet = showShareSheet
        this.getPostDetail = getPostDetail
    }
    /**
     * Any ActionItem is forwarded as is; choosing between sharing and reloading happens in the
     * page's handler.
     */
    override fun invoke(actionItem: ActionItem) {
        return GenPagesDetailDetail.setupLambda41GenOnActionClickFn(this.id,this.showShareSheet,this.getPostDetail,actionItem)
    }
}
