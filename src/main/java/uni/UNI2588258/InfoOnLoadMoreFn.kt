/*
 * Wraps a pager getter as a no-argument function that fetches the pager on each call and runs
 * loadMore.
 */
package uni.UNI2588258

import kotlin.reflect.KFunction

internal class InfoOnLoadMoreFn: () -> Unit {
  private var getTabPager: KFunction<Pager>
  constructor(getTabPager: KFunction<Pager>) {
    this.getTabPager = getTabPager
  }
  override operator fun invoke() {
    getTabPager.call().loadMore()
  }
}
