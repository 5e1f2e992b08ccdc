/*
 * Returns the pager of the tab at pageCurrent, reading both refs on each call; the !! throws when
 * that tab has no pager.
 */
package uni.UNI2588258

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray

internal class GetTabPagerFn: () -> Pager {
  private var tabList: Ref<UTSArray<TabItem>>
  private var pageCurrent: Ref<Number>
  constructor(tabList: Ref<UTSArray<TabItem>>, pageCurrent: Ref<Number>) {
    this.tabList = tabList
    this.pageCurrent = pageCurrent
  }
  override operator fun invoke(): Pager {
    return tabList.value[pageCurrent.value].pager!!
  }
}
