/*
 * The profile ("我的") tab page shows a header card, a grid of tools and a list of common functions.
 * The header shows avatar, nickname, ID and region when logged in, or a login prompt otherwise.
 * The constructor registers lifecycle hooks: onLoad seeds userInfo from userModel and listens for
 * "wxLoginSuccess", onPageShow runs checkUserInfo, and onUnload removes the listener. The four
 * display fields are written from two places: the userInfo watcher, which uses locally held data,
 * and checkUserInfo, which uses the server response. Every menu tap goes through navigateTo, which
 * routes items marked needLogin through userModel.checkLogin when the user is logged out.
 */
package uni.UNI2588258

import io.dcloud.uniapp.extapi.`$off` as uni__off
import io.dcloud.uniapp.extapi.`$on` as uni__on
import io.dcloud.uniapp.extapi.navigateTo as uni_navigateTo
import io.dcloud.uniapp.extapi.setClipboardData as uni_setClipboardData
import io.dcloud.uniapp.extapi.setNavigationBarColor as uni_setNavigationBarColor
import io.dcloud.uniapp.extapi.showToast as uni_showToast
import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.OnPageScrollOptions
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uniapp.framework.extapi.SetNavigationBarColorOptions
import io.dcloud.uniapp.framework.onLoad
import io.dcloud.uniapp.framework.onPageScroll
import io.dcloud.uniapp.framework.onPageShow
import io.dcloud.uniapp.framework.onUnload
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue.WatchOptions
import io.dcloud.uniapp.vue.withModifiers
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uts.Map
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.console
import io.dcloud.uts.minus
import io.dcloud.uts.numberEquals
import io.dcloud.uts.toString

import uts.sdk.modules.DCloudUniClipboard.IClipBoardError
import uts.sdk.modules.DCloudUniClipboard.SetClipboardDataOptions
import uts.sdk.modules.DCloudUniClipboard.SetClipboardDataSuccess
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

open class GenPagesTabBarUser : Page {
	constructor(__ins: ComponentInternalInstance, __renderer: String) : super(__ins, __renderer) {
		// Each scroll event passes only scrollTop to scroller.emit; nothing else on this page
		// reads the scroll offset.
		onPageScroll(fun(options: OnPageScrollOptions){
			scroller.emit(options.scrollTop);
		}
		, __ins)
		onLoad(fun(options: OnLoadOptions) {
			// Assigning userInfo here triggers the deep watcher below, which copies nickname,
			// avatar, id and region into the header fields before any server response arrives.
			this.userInfo = userModel.getUserInfo();
			// The listener is registered on each load and removed by the matching uni__off in
			// onUnload; the payload may be null, so every field access is null-safe.
			uni__on("wxLoginSuccess", fun(info: UserInfo?){
				if (isDebug()) {
					console.log("wxLoginSuccess", info);
				}
				// A WeChat login without a bound phone number must bind one first
				if (UTSAndroid.`typeof`(info?.mobile) == "null" || info?.mobile?.length == 0) {
					uni_showToast(ShowToastOptions(icon = "none", title = "请绑定手机号"));
					uni_navigateTo(NavigateToOptions(url = "/pages/profile/edit?type=bindPhone&isWechat=true"));
					return;
				}
				uni_showToast(ShowToastOptions(icon = "success", title = "登录成功"));
				// The user is stored before checkUserInfo runs, so userModel.isLogin() can already
				// report the new login, flip isLogin and start the server profile fetch.
				userModel.setUserInfo(info);
				this.checkUserInfo();
			}
			);
		}
		, __ins);
		onPageShow(fun(){
			// This runs on every show, including the return from the login or profile pages, so
			// changes made there reach the header without a reload.
			this.checkUserInfo();
			uni_setNavigationBarColor(SetNavigationBarColorOptions(frontColor = "#000000", backgroundColor = "#F5F5F5"));
		}
		, __ins);
		onUnload(fun(){
			// A null handler removes the event's listeners instead of a single callback.
			uni__off("wxLoginSuccess", null);
			// On unload the clipboard is overwritten with empty data, which also drops an ID
			// copied with copyUserId.
			uni_setClipboardData(SetClipboardDataOptions(data = ""));
		}
		, __ins);
		// With immediate set, the watcher first fires with the initial null and returns early;
		// with deep set, it also fires when fields inside the same object change. It never clears
		// the fields when userInfo becomes null; clearing happens only in checkUserInfo's
		// logged-out branch.
		this.`$watch`(fun(): Any? {
			return this.userInfo;
		}
		, fun(info: UserInfo?, oldInfo: UserInfo?){
			if (UTSAndroid.`typeof`(info) == "null") {
				return;
			}
			this.username = info?.user_nickname;
			this.userAvatar = info?.avatar;
			this.userId = info?.id;
			this.region = info?.local;
		}
		, WatchOptions(immediate = true, deep = true));
	}
	/**
	 * The tree is built in this order: background image, fixed transparent top bar, then a
	 * scroll-view holding the header row, the tools grid and the functions list. The whole header
	 * row calls loginBtnClick, which does nothing once the user is logged in.
	 */
	@Suppress("UNCHECKED_CAST", "USELESS_CAST", "UNUSED_ANONYMOUS_PARAMETER")
	override fun `$render`(): Any? {
		val _ctx = this;
		val _component_cl_topbar = resolveEasyComponent("cl-topbar", GenUniModulesCoolUnixComponentsClTopbarClTopbarClass);
		val _component_cl_text = resolveEasyComponent("cl-text", GenUniModulesCoolUnixComponentsClTextClTextClass);
		val _component_cl_icon = resolveEasyComponent("cl-icon", GenUniModulesCoolUnixComponentsClIconClIconClass);
		val _component_uni_icons = resolveEasyComponent("uni-icons", GenUniModulesUniIconsComponentsUniIconsUniIconsClass);
		val _component_cl_list_item = resolveEasyComponent("cl-list-item", GenUniModulesCoolUnixComponentsClListItemClListItemClass);
		return _cE("view", _uM("class" to "flex-1"), _uA(
			_cE("image", _uM("src" to "/static/user/page-bg.png", "mode" to "widthFix", "class" to "page-img")),
			_cV(_component_cl_topbar, _uM("pt" to object : UTSJSONObject() {
				var title = object : UTSJSONObject() {
					var className = "text--bracket-start-36rpx-bracket-end-"
				}
			}, "color" to "black", "background-color" to "transparent", "showBack" to false, "safeAreaTop" to true, "fixed" to true, "title" to "我的")),
			_cE("scroll-view", _uM("class" to "user"), _uA(
				_cE("view", _uM("class" to "flex flex-row items-center justify-between px--bracket-start-20px-bracket-end- py--bracket-start-10px-bracket-end-", "onClick" to _ctx.loginBtnClick), _uA(
					if (isTrue(_ctx.isLogin)) {
						// Keys 0 to 3 tell apart the four conditional children of the header row,
						// so the renderer swaps the right node when isLogin flips.
						_cE("view", _uM("key" to 0, "class" to "h-full flex-1 flex flex-row items-center py--bracket-start-8px-bracket-end-"), _uA(
							_cE("image", _uM("src" to _ctx.userAvatar, "class" to "w--bracket-start-80px-bracket-end- h--bracket-start-80px-bracket-end- rounded-full bg--bracket-start--hash-EDEDED-bracket-end-"), null, 8, _uA(
								"src"
							)),
							_cE("view", _uM("class" to "flex-1 justify-around h-full mx--bracket-start-10px-bracket-end-"), _uA(
								_cE("text", _uM("class" to "text--bracket-start-14px-bracket-end- text--bracket-start--hash-333-bracket-end-"), _tD(_ctx.username), 1),
								_cE("view", _uM("class" to "flex flex-row items-center"), _uA(
									_cV(_component_cl_text, _uM("size" to "12", "color" to "#999"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
										return _uA(
											"ID: " + _tD(_ctx.userId)
										);
									}
									), "_" to 1)),
									_cV(_component_cl_icon, _uM("pt" to object : UTSJSONObject() {
										var className = "ml--bracket-start-10rpx-bracket-end-"
									}, "name" to "file-copy-line", "color" to "#999", "onClick" to _ctx.copyUserId), null, 8, _uA(
										"onClick"
									))
								)),
								_cE("view", _uM("class" to "flex flex-row items-center"), _uA(
									_cV(_component_cl_text, _uM("pt" to object : UTSJSONObject() {
										var className = "bg--bracket-start--hash-EDEDED-bracket-end- px--bracket-start-10px-bracket-end- py--bracket-start-4px-bracket-end- rounded-full"
									}, "size" to 24, "color" to "#999", "lines" to 1, "ellipsis" to true), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
										return _uA(
											_tD(_ctx.region)
										);
									}
									), "_" to 1))
								))
							))
						));
					} else {
						// The placeholder comment node keeps the child slot filled while the
						// branch is hidden, so the sibling positions stay stable.
						_cC("v-if", true);
					}
					,
					if (isTrue(!_ctx.isLogin)) {
						_cE("view", _uM("key" to 1, "class" to "flex flex-row items-center justify-between"), _uA(
							_cE("view", _uM("class" to "bg--bracket-start--hash-E1E1E1-bracket-end- p--bracket-start-30rpx-bracket-end- rounded-full mr--bracket-start-40rpx-bracket-end-"), _uA(
								_cV(_component_cl_icon, _uM("name" to "user-fill", "color" to "#B9B9B9", "size" to 100))
							)),
							if (isTrue(!_ctx.isLogin)) {
								_cE("text", _uM("key" to 0, "class" to "text--bracket-start-40rpx-bracket-end- text--bracket-start--hash-333-bracket-end- font-bold"), "点击登录");
							} else {
								_cC("v-if", true);
							}

						));
					} else {
						_cC("v-if", true);
					}
					,
					if (isTrue(!_ctx.isLogin)) {
						_cV(_component_uni_icons, _uM("key" to 2, "type" to "forward", "size" to 24));
					} else {
						_cC("v-if", true);
					}
					,
					if (isTrue(_ctx.isLogin)) {
						// The "stop" modifier keeps this click from bubbling up to the header row,
						// so editing the profile never also fires loginBtnClick.
						_cE("button", _uM("key" to 3, "class" to "main-color mx-10px text--bracket-start-13px-bracket-end- bg--bracket-start--hash-D4F0FF-bracket-end- px--bracket-start-10px-bracket-end- rounded-full height-[28px] border--bracket-start-0px-bracket-end-", "onClick" to withModifiers(_ctx.editProfileClick, _uA(
							"stop"
						))), " 编辑资料 ", 8, _uA(
							"onClick"
						));
					} else {
						_cC("v-if", true);
					}
				), 8, _uA(
					"onClick"
				)),
				_cE("view", _uM("class" to "px--bracket-start-20px-bracket-end- py--bracket-start-16px-bracket-end- bg-white mx--bracket-start-14px-bracket-end- rounded--bracket-start-10px-bracket-end-"), _uA(
					_cE("text", _uM("class" to "text--bracket-start-16px-bracket-end- text--bracket-start--hash-333-bracket-end- font-bold"), "我的工具"),
					_cE("view", _uM("class" to "flex flex-row justify-between mt--bracket-start-10px-bracket-end-"), _uA(
						_cE(Fragment, null, RenderHelpers.renderList(_ctx.toolsList, fun(__item: MenuListItem, _index: Number, __index: Number, _cached: Any?): Any {
							// Items are keyed by title, so titles in toolsList must be unique or
							// rows would share a key.
							return _cE("view", _uM("class" to "flex flex-col items-center justify-center p--bracket-start-5px-bracket-end-", "key" to __item.title, "onClick" to fun(){
								_ctx.navigateTo(__item);
							}
							), _uA(
								_cE("image", _uM("src" to __item.icon, "class" to "w--bracket-start-60rpx-bracket-end- h--bracket-start-60rpx-bracket-end-"), null, 8, _uA(
									"src"
								)),
								_cV(_component_cl_text, _uM("size" to 28, "color" to "#333"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
									return _uA(
										_tD(__item.title)
									);
								}
								), "_" to 2), 1024)
							), 8, _uA(
								"onClick"
							));
						}
						), 128)
					))
				)),
				_cE("view", _uM("class" to "px--bracket-start-10px-bracket-end- pt--bracket-start-16px-bracket-end- pb--bracket-start-10px-bracket-end- bg-white mx--bracket-start-14px-bracket-end- rounded--bracket-start-10px-bracket-end- mt--bracket-start-20px-bracket-end-"), _uA(
					_cE("text", _uM("class" to "text--bracket-start-16px-bracket-end- text--bracket-start--hash-333-bracket-end- font-bold px--bracket-start-10px-bracket-end-"), "常用功能"),
					_cE("view", _uM("class" to "mt--bracket-start-10px-bracket-end-"), _uA(
						_cE(Fragment, null, RenderHelpers.renderList(_ctx.functionsList, fun(__item: MenuListItem, _index: Number, __index: Number, _cached: Any?): Any {
							// Each entry becomes a cl-list-item whose pt object passes class names
							// to the row, its inner box and its label.
							return _cV(_component_cl_list_item, _uM("pt" to object : UTSJSONObject() {
								var className = "h--bracket-start-53px-bracket-end- bg--bracket-start--hash-F5F5F5-bracket-end-"
								// The inner height depends on the index: with the three default
								// entries, index 2 equals length minus 1 and gets 53px, while
								// indices 0 and 1 get 52px.
								var inner = object : UTSJSONObject() {
									// the last row is one pixel taller than the others
									var className = (if (numberEquals(_index, _ctx.functionsList.length - 1)) {
										"h--bracket-start-53px-bracket-end-";
									} else {
										"h--bracket-start-52px-bracket-end-";
									}
									) + " p-[0px]"
								}
								var label = object : UTSJSONObject() {
									var className = "text--bracket-start-15px-bracket-end- text--bracket-start--hash-333-bracket-end-"
								}
							}, "icon" to __item.icon, "label" to __item.title, "arrow" to true, "onClick" to fun(){
								_ctx.navigateTo(__item);
							}
							), null, 8, _uA(
								"pt",
								"icon",
								"label",
								"onClick"
							));
						}
						), 256)
					))
				))
			))
		));
	}
	/**
	 * These fields live in the component's reactive data, so any assignment to them, including
	 * inside the server callback, re-renders the page.
	 */
	open var userInfo: UserInfo? by `$data`
	open var username: String? by `$data`
	open var userAvatar: String? by `$data`
	/**
	 * userId is numeric and is only turned into text when copied, in base 10.
	 */
	open var userId: Number? by `$data`
	open var region: String? by `$data`
	/**
	 * isLogin is written only by checkUserInfo, and it picks which header branch renders.
	 */
	open var isLogin: Boolean by `$data`
	open var toolsList: UTSArray<MenuListItem> by `$data`
	open var functionsList: UTSArray<MenuListItem> by `$data`
	/**
	 * toolsList icons are image paths used as image src, while functionsList icons are icon names
	 * passed to cl-list-item. Only the feedback entry is marked needLogin; entries without the
	 * flag are treated by navigateTo as not needing login.
	 */
	override fun `data`(): Map<String, Any> {
		return _uM("userInfo" to null, "username" to null, "userAvatar" to null, "userId" to null, "region" to null, "isLogin" to false, "toolsList" to _uA(
			MenuListItem(title = "评论", icon = "/static/user/icon-comment.png", url = "/pages/mine/mine?listType=2"),
			MenuListItem(title = "消息", icon = "/static/user/icon-msg.png", url = "/pages/message/message"),
			MenuListItem(title = "收藏", icon = "/static/user/icon-collect.png", url = "/pages/mine/mine?listType=3"),
			MenuListItem(title = "点赞", icon = "/static/user/icon-like.png", url = "/pages/mine/mine?listType=1")
		), "functionsList" to _uA(
			MenuListItem(title = "关于我们", icon = "error-warning-line", url = "/pages/about/about", needLogin = false),
			MenuListItem(title = "意见反馈", icon = "file-edit-line", url = "/pages/feedback/feedback", needLogin = true),
			MenuListItem(title = "设置", icon = "settings-line", url = "/pages/setting/setting", needLogin = false)
		));
	}
	/**
	 * Handlers are exposed as function-reference properties so the template can bind them
	 * directly, for example "onClick" to _ctx.copyUserId.
	 */
	open var copyUserId = ::gen_copyUserId_fn;
	open fun gen_copyUserId_fn() {
		// With no ID loaded, nothing is copied and no toast is shown; for an ID of 12345 the
		// clipboard receives "12345".
		if (UTSAndroid.`typeof`(this.userId) == "null") {
			return;
		}
		uni_setClipboardData(SetClipboardDataOptions(data = this.userId!!.toString(10), success = fun(res: SetClipboardDataSuccess){
			uni_showToast(ShowToastOptions(title = "已复制", icon = "success"));
		}
		, fail = fun(err: IClipBoardError){
			uni_showToast(ShowToastOptions(title = "复制失败", icon = "error"));
		}
		));
	}
	open var checkUserInfo = ::gen_checkUserInfo_fn;
	open fun gen_checkUserInfo_fn() {
		// isLogin is set before the request resolves, so the logged-in header shows the current
		// fields until the response replaces them. Only the display fields are updated, not
		// userInfo, and a response with null data leaves them unchanged. No rejection handler is
		// attached here.
		if (userModel.isLogin()) {
			this.isLogin = true;
			userModel.getUserInfoFromServer().then(fun(res: Result<UserInfo>){
				val data = res.data;
				if (UTSAndroid.`typeof`(data) == "null") {
					return;
				}
				this.username = data?.user_nickname;
				this.userAvatar = data?.avatar;
				this.userId = data?.id;
				this.region = data?.local;
			}
			);
		} else {
			// userInfo itself is left as it was, so the watcher does not run again; only the
			// displayed fields and isLogin are reset.
			this.username = null;
			this.userAvatar = null;
			this.userId = null;
			this.region = null;
			this.isLogin = false;
		}
	}
	open var loginBtnClick = ::gen_loginBtnClick_fn;
	open fun gen_loginBtnClick_fn() {
		// The header row only leads to the login page for logged-out users; it opens with a bottom
		// slide animation.
		if (this.isLogin) {
			return;
		}
		uni_navigateTo(NavigateToOptions(url = "/pages/login/login", animationType = "slide-in-bottom"));
	}
	open var editProfileClick = ::gen_editProfileClick_fn;
	open fun gen_editProfileClick_fn() {
		uni_navigateTo(NavigateToOptions(url = "/pages/profile/profile"));
	}
	open var navigateTo = ::gen_navigateTo_fn;
	/**
	 * A null or empty url ends the call without navigating. A needLogin item tapped while logged
	 * out is handed to userModel.checkLogin with a callback that navigates afterwards, and the
	 * early return prevents a second, immediate navigation. For example, the feedback entry takes
	 * that path when logged out, while the settings entry always navigates at once.
	 */
	open fun gen_navigateTo_fn(item: MenuListItem) {
		val url = item.url;
		if (url == null || url.length == 0) {
			return;
		}
		if ((item.needLogin ?: false) && !userModel.isLogin()) {
			userModel.checkLogin(fun(){
				uni_navigateTo(NavigateToOptions(url = url));
			}
			);
			return;
		}
		uni_navigateTo(NavigateToOptions(url = url));
	}
	companion object {
		/**
		 * The merged style table is built once on first access, combining this page's styles0 with
		 * the app-wide GenApp.styles.
		 */
		@Suppress("USELESS_CAST")
		val styles: Map<String, Map<String, Map<String, Any>>> by lazy(fun(): Map<String, Map<String, Map<String, Any>>> {
			return _nCS(_uA(
				styles0
			), _uA(
				GenApp.styles
			));
		}
		);
		/**
		 * The getter builds a fresh map on every read. The login-btn and user-avatar rules apply
		 * only under a ".user " ancestor.
		 */
		val styles0: Map<String, Map<String, Map<String, Any>>>
			get() {
				return _uM("page-img" to _pS(_uM("width" to "100%", "position" to "absolute", "top" to 0, "left" to 0, "right" to 0)), "user" to _pS(_uM("width" to "100%", "position" to "relative", "flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "flexDirection" to "column")), "login-btn" to _uM(".user " to _uM("width" to "80%", "marginTop" to 100, "height" to 50)), "user-avatar" to _uM(".user " to _uM("width" to 72, "height" to 72)));
			}
		/**
		 * The page declares no props, emits, injections or local components; its child components
		 * are resolved by name inside the render function.
		 */
		var inheritAttrs = true;
		var inject: Map<String, Map<String, Any>> = _uM();
		var emits: Map<String, Any> = _uM();
		var props: Map<String, Map<String, Any>> = _nP(_uM())
		var propsNeedCastKeys: UTSArray<String> = _uA();
		var components: Map<String, CreateVueComponent> = _uM();
	}
}
