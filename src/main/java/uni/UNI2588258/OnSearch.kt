/*
 * Opens the search page and passes the entered text as its keyword query parameter.
 */
package uni.UNI2588258

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uniapp.extapi.navigateTo
import io.dcloud.uniapp.framework.extapi.NavigateToOptions

internal class OnSearch(private val searchText: Ref<String>) : Function0<Unit> {
    override fun invoke() {
        // searchText.value is read when the callback runs, so the latest input is sent.
        navigateTo(NavigateToOptions(url = "/pages/search/search?keyword=" + searchText.value))
    }
}
