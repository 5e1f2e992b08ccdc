package uni.UNI2588258

/**
 * A singleton, since handling a banner click needs no captured state.
 */
internal object OnBannerClickFn: (IndexItemData?) -> Unit {
  override operator fun invoke(data: IndexItemData?) {
    GenPagesTabBarInfo.genOnBannerClickFn(data)
  }
}
