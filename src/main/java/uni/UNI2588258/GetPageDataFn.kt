package uni.UNI2588258

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject

import kotlin.reflect.KFunction

/**
 * Holds the refs the page-data call needs, so the call can run later with the live tab list and
 * current page.
 */
internal class GetPageDataFn: (UTSJSONObject, (Any?) -> Unit) -> Unit {
  private var tabList: Ref<UTSArray<TabItem>>
  private var pageCurrent: Ref<Number>
  private var stop: KFunction<Unit>
  constructor(tabList: Ref<UTSArray<TabItem>>, pageCurrent: Ref<Number>, stop: KFunction<Unit>) {
    this.tabList = tabList
    this.pageCurrent = pageCurrent
    this.stop = stop
  }
  override operator fun invoke(obj: UTSJSONObject, callback: (Any?) -> Unit) {
    GenPagesTabBarInfo.genGetPageDataFn(tabList, pageCurrent, stop, obj, callback)
  }
}
