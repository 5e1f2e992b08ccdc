package uni.UNI2588258

/**
 * Wraps the supplied loadMore action so the page handler decides when it runs.
 */
internal class OnLoadMore(private val loadMore: () -> Unit) : Function0<Unit> {
    override fun invoke() {
        return GenPagesTabBarIndex.genOnLoadMore(loadMore)
    }
}
