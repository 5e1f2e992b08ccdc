/*
 * Creates the component classes for the remaining pages and components and registers every page
 * route with its style merged over the global style. Then it starts the app. startApp runs these
 * steps in order: route registration, the tab bar, the app config, app.onLaunch, and finally the
 * launch of the home page path. main passes startApp to Device.start and then hands standard input
 * to Device.run.
 */
package uni.UNI2588258

import device.Device
import io.dcloud.uniapp.framework.PageRouter
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uts.UTSJSONObject

// The component definitions of the app's pages and components (cl-*, uni-*, common-page come with their classes).
val GenComponentsInputViewInputViewClass = CreateVueComponent(GenComponentsInputViewInputView::class)
val GenComponentsLongListPageLongListPageClass = CreateVueComponent(GenComponentsLongListPageLongListPage::class)
val GenComponentsMyBannerViewMyBannerViewClass = CreateVueComponent(GenComponentsMyBannerViewMyBannerView::class)
val GenComponentsMyIndicatorMyIndicatorClass = CreateVueComponent(GenComponentsMyIndicatorMyIndicator::class)
val GenComponentsMyListItemMyListItemClass = CreateVueComponent(GenComponentsMyListItemMyListItem::class)
val GenComponentsMyLoadingMyLoadingClass = CreateVueComponent(GenComponentsMyLoadingMyLoading::class)
val GenComponentsReplyItemViewReplyItemViewClass = CreateVueComponent(GenComponentsReplyItemViewReplyItemView::class)
val GenComponentsShareSheetShareSheetClass = CreateVueComponent(GenComponentsShareSheetShareSheet::class)
val GenComponentsSpecialListItemSpecialListItemClass = CreateVueComponent(GenComponentsSpecialListItemSpecialListItem::class)
val GenPagesMineCollectItemClass = CreateVueComponent(GenPagesMineCollectItem::class)
val GenPagesMineCommentItemClass = CreateVueComponent(GenPagesMineCommentItem::class)
val GenPagesTabBarIndexClass = CreateVueComponent(GenPagesTabBarIndex::class)
val GenPagesTabBarInfoClass = CreateVueComponent(GenPagesTabBarInfo::class)
val GenPagesTabBarUserClass = CreateVueComponent(GenPagesTabBarUser::class)
val GenPagesLoadingLoadingClass = CreateVueComponent(GenPagesLoadingLoading::class)
val GenPagesLoginLoginClass = CreateVueComponent(GenPagesLoginLogin::class)
val GenPagesLoginOneKeyLoginClass = CreateVueComponent(GenPagesLoginOneKeyLogin::class)
val GenPagesDetailDetailClass = CreateVueComponent(GenPagesDetailDetail::class)
val GenPagesDetailReplyClass = CreateVueComponent(GenPagesDetailReply::class)
val GenPagesDetailVideoClass = CreateVueComponent(GenPagesDetailVideo::class)
val GenPagesSpecialSpecialClass = CreateVueComponent(GenPagesSpecialSpecial::class)
val GenPagesSearchSearchClass = CreateVueComponent(GenPagesSearchSearch::class)
val GenPagesMessageMessageClass = CreateVueComponent(GenPagesMessageMessage::class)
val GenPagesMessageDetailClass = CreateVueComponent(GenPagesMessageDetail::class)
val GenPagesMineMineClass = CreateVueComponent(GenPagesMineMine::class)
val GenPagesProfileProfileClass = CreateVueComponent(GenPagesProfileProfile::class)
val GenPagesProfileEditClass = CreateVueComponent(GenPagesProfileEdit::class)
val GenPagesSettingSettingClass = CreateVueComponent(GenPagesSettingSetting::class)
val GenPagesSettingSecurityClass = CreateVueComponent(GenPagesSettingSecurity::class)
val GenPagesUnregisterUnregisterClass = CreateVueComponent(GenPagesUnregisterUnregister::class)
val GenPagesFeedbackFeedbackClass = CreateVueComponent(GenPagesFeedbackFeedback::class)
val GenPagesLoadingPrivacyPageClass = CreateVueComponent(GenPagesLoadingPrivacyPage::class)
val GenPagesAboutAboutClass = CreateVueComponent(GenPagesAboutAbout::class)
val GenPagesWebPageWebPageClass = CreateVueComponent(GenPagesWebPageWebPage::class)

/** Registers a route entry (`path` and `style`), its style laid over the global page style. */
fun definePageRoute(entry: UTSJSONObject, component: CreateVueComponent) {
    // Starts from a new GlobalStyle on each call, so merging one page's keys never alters another
    // page's style.
    val style = UTSJSONObject(GlobalStyle().toMap())
    (entry["style"] as? UTSJSONObject)?.toMap()?.forEach { (k, v) -> style[k] = v }
    // The entry's path must be a String; an entry without one fails this cast.
    PageRouter.register(entry["path"] as String, component, style)
}

fun definePageRoutes() {
    // The home tab is registered first, and its path is the one startApp launches.
    definePageRoute(PageIndex(), GenPagesTabBarIndexClass)
    definePageRoute(InfoPage(), GenPagesTabBarInfoClass)
    definePageRoute(UserPage(), GenPagesTabBarUserClass)
    definePageRoute(LoadingPage(), GenPagesLoadingLoadingClass)
    definePageRoute(LoginPage(), GenPagesLoginLoginClass)
    definePageRoute(DetailPage(), GenPagesDetailDetailClass)
    definePageRoute(ReplyPage(), GenPagesDetailReplyClass)
    definePageRoute(VideoPage(), GenPagesDetailVideoClass)
    definePageRoute(SpecialPage(), GenPagesSpecialSpecialClass)
    definePageRoute(SearchPage(), GenPagesSearchSearchClass)
    definePageRoute(PageMessage(), GenPagesMessageMessageClass)
    definePageRoute(PageMessageDetail(), GenPagesMessageDetailClass)
    definePageRoute(PageMine(), GenPagesMineMineClass)
    definePageRoute(ProfilePage(), GenPagesProfileProfileClass)
    definePageRoute(PageProfileEdit(), GenPagesProfileEditClass)
    definePageRoute(PageSetting(), GenPagesSettingSettingClass)
    definePageRoute(SecurityPage(), GenPagesSettingSecurityClass)
    definePageRoute(UnregisterPage(), GenPagesUnregisterUnregisterClass)
    definePageRoute(FeedbackPage(), GenPagesFeedbackFeedbackClass)
    definePageRoute(OneKeyLoginPage(), GenPagesLoginOneKeyLoginClass)
    // This entry is built inline with only a path, so the page gets the global style unchanged.
    definePageRoute(UTSJSONObject(mapOf("path" to "pages/loading/privacyPage")), GenPagesLoadingPrivacyPageClass)
    definePageRoute(AboutPage(), GenPagesAboutAboutClass)
    definePageRoute(PageWebPage(), GenPagesWebPageWebPageClass)
}

/** The app's start: routes, tab bar and app config, then App.onLaunch and the first page (the home tab). */
fun startApp() {
    // Routes are registered before anything else, so the path launched at the end is already known
    // to PageRouter.
    definePageRoutes()
    PageRouter.setTabBar(TabBarConfig())
    PageRouter.appConfig = UniAppConfig()
    // onLaunch runs after routes, tab bar and config are set and before the first page is
    // launched.
    app.onLaunch()
    // Launches the path of a new PageIndex entry, the same path registered for the home tab above.
    PageRouter.launch(PageIndex().path)
}

/** Runs the app on the device stand-in, reading its commands from standard input. */
fun main() {
    // Device.start receives startApp as a callback rather than startApp being called directly
    // here.
    Device.start { startApp() }
    // Standard input is wrapped in a buffered reader and handed to Device.run after start has been
    // called.
    Device.run(System.`in`.bufferedReader())
}
