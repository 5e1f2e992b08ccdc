package uni.UNI2588258

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray

/**
 * Bundles the five page refs so the detail loader can run as a no-argument callback that updates
 * them in place.
 */
class GenPagesDetailDetailGetPostDetail: Function0<Unit?> {
    private var id: Ref<Number>
    private var detail: Ref<MListItem?>
    private var postContent: Ref<String>
    private var type: Ref<Number>
    private var actionList: Ref<UTSArray<ActionItem?>>
    constructor(id: Ref<Number>, detail: Ref<MListItem?>, postContent: Ref<String>, type: Ref<Number>, actionList: Ref<UTSArray<ActionItem?>>) {
        this.id = id
        this.detail = detail
        this.postContent = postContent
        this.type = type
        this.actionList = actionList
    }
    /**
     * Every field is a Ref, so the loader's writes reach the page state rather than local copies.
     */
    override fun invoke(): Unit = GenPagesDetailDetail.setupLambda41GenGetPostDetailFn(this.id, this.detail, this.postContent, this.type, this.actionList)
}
