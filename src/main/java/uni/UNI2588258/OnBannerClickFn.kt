/*
 * Opens a tapped banner's target from its type, post, thematic_id and mini_ fields; a null banner
 * does nothing.
 */
package uni.UNI2588258

internal object OnBannerClickFn: (IndexItemData?) -> Unit {
  override operator fun invoke(data: IndexItemData?) {
    if (data != null) {
      navigateWithType(NavigateParams(data.type, data.post_type, data.post_id, data.thematic_id, null, null, null, data.mini_appid, data.mini_path, data.mini_extra_data))
    }
  }
}
