package uni.UNI2588258

/**
 * Stateless banner-click callback that forwards the tapped item, possibly null, to the page
 * handler.
 */
internal object OnBannerClick : Function1<IndexItemData?, Unit> {
    override fun invoke(item: IndexItemData?) {
        return GenPagesTabBarIndex.genOnBannerClick(item)
    }
}
