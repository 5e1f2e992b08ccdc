package uni.UNI2588258

/**
 * Wraps the supplied loadMore action as a plain callback.
 */
internal class OnLoadMore(private val loadMore: () -> Unit) : Function0<Unit> {
    override fun invoke() {
        loadMore()
    }
}
