package uni.UNI2588258

import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise

/**
 * Wraps the refresh function; the page handler receives it and decides what options to pass.
 */
internal class OnRefresh(private val refresh: (UTSJSONObject) -> UTSPromise<Unit>) : Function0<Unit> {
    override fun invoke() {
        return GenPagesTabBarIndex.genOnRefresh(refresh)
    }
}
