package uni.UNI2588258

import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uO

/**
 * Wraps the refresh function; each call reloads from page 1, as the page handler does.
 */
internal class OnRefresh(private val refresh: (UTSJSONObject) -> UTSPromise<Unit>) : Function0<Unit> {
    override fun invoke() {
        refresh(_uO("page" to 1))
    }
}
