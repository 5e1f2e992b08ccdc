package uni.UNI2588258

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uniapp.vue.VueComponent

/**
 * Holds the page component and current index that the stop action works on.
 */
internal class StopFn: () -> Unit {
  private var pageRef: Ref<VueComponent>
  private var pageCurrent: Ref<Number>
  constructor(pageRef: Ref<VueComponent>, pageCurrent: Ref<Number>) {
    this.pageRef = pageRef
    this.pageCurrent = pageCurrent
  }
  override operator fun invoke() {
    GenPagesTabBarInfo.genStopFn(pageRef, pageCurrent)
  }
}
