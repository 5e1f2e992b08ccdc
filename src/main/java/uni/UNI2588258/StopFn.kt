package uni.UNI2588258

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uts.UTSArray
import io.dcloud.uts.compareTo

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
    // the list pages are rendered with ref_for, so the ref holds an array of them
    val pages = pageRef.value as Any? as UTSArray<VueComponent>?
    if (pages != null && pages.length > pageCurrent.value) {
      pages[pageCurrent.value].`$callMethod`("stopRefresh")
      pages[pageCurrent.value].`$callMethod`("stopLoadMore")
    }
  }
}
