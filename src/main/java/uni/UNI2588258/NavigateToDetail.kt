package uni.UNI2588258

/**
 * Opens a list entry by its type and post_type (see navigateWithType).
 */
fun navigateToDetail(item: MListItem) {
    // Renames fields: post_title becomes title, and wechat_id and wechat_path become the mini
    // program target.
    navigateWithType(NavigateParams(type = item.type, post_type = item.post_type, id = item.id, thematic_id = item.thematic_id, title = item.post_title, url = item.url, mini_appId = item.wechat_id, mini_path = item.wechat_path))
}
