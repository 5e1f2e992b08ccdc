/*
 * Wraps a pager getter as a no-argument function that fetches the pager on each call and refreshes
 * it with an empty UTSJSONObject.
 */
package uni.UNI2588258

import kotlin.reflect.KFunction
import io.dcloud.uts.UTSJSONObject

internal class InfoOnRefreshFn: () -> Unit {
  private var getTabPager: KFunction<Pager>
  constructor(getTabPager: KFunction<Pager>) {
    this.getTabPager = getTabPager
  }
  override operator fun invoke() {
    getTabPager.call().refresh(UTSJSONObject())
  }
}
