package uni.UNI2588258

import uts.sdk.modules.DCloudUniRichText.UniRichTextItemClickEvent

/**
 * Stateless adapter that routes rich text item taps to the page's handler.
 */
class GenPagesDetailDetailOnItemClick: Function1<UniRichTextItemClickEvent, Unit> {
    constructor() : super()
    override fun invoke(event: UniRichTextItemClickEvent) {
        return GenPagesDetailDetail.setupLambda41GenOnItemClickFn(event)
    }
}
