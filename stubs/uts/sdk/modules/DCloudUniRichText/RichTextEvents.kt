// Stand-in for the uni-app x module uts.sdk.modules.DCloudUniRichText: the <rich-text> item click event.
package uts.sdk.modules.DCloudUniRichText

import io.dcloud.uniapp.runtime.UniEvent

/** The tapped item: a link's href or an image's src. */
open class UniRichTextItemClickEventDetail(var src: String? = null, var href: String? = null)

open class UniRichTextItemClickEvent(type: String = "itemclick", var detail: UniRichTextItemClickEventDetail? = null) : UniEvent(type)
