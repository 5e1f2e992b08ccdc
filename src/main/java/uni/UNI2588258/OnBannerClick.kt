package uni.UNI2588258

/**
 * Stateless banner-click callback that opens the tapped item; a null item is ignored.
 */
internal object OnBannerClick : Function1<IndexItemData?, Unit> {
    override fun invoke(item: IndexItemData?) {
        if (item != null) {
            navigateWithType(NavigateParams(type = item.type, thematic_id = item.thematic_id, id = item.post_id, title = item.name, url = item.url_path, mini_appId = item.mini_appid, mini_path = item.mini_path, mini_extra_data = item.mini_extra_data))
        }
    }
}
