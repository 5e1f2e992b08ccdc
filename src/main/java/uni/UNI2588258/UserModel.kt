/*
 * Keeps the signed-in user's profile and token, and wraps most account and article actions in a
 * loading overlay, a POST or cloud-object call, and a toast. The profile is held both in the
 * userInfo field and in the cache under "userInfo". The token lives only in the cache, so getToken
 * reads it again on every call. The constructor restores the profile from the cache, setUserInfo
 * and setToken write changes back, and isLogin combines the two to gate checkLogin and the
 * per-user like and favorite flags. Request handlers treat a response code of 1 as success and
 * usually show the server's msg otherwise.
 */
package uni.UNI2588258

import io.dcloud.uniapp.extapi.hideLoading as uni_hideLoading
import io.dcloud.uniapp.extapi.navigateBack as uni_navigateBack
import io.dcloud.uniapp.extapi.navigateTo as uni_navigateTo
import io.dcloud.uniapp.extapi.showLoading as uni_showLoading
import io.dcloud.uniapp.extapi.showModal as uni_showModal
import io.dcloud.uniapp.extapi.showToast as uni_showToast
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.unicloud.uniCloud
import io.dcloud.uts.JSON
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uO
import io.dcloud.uts.compareTo
import io.dcloud.uts.console
import io.dcloud.uts.numberEquals
import io.dcloud.uts.setTimeout
import io.dcloud.uts.toString
import io.dcloud.uts.wrapUTSPromise
import uts.sdk.modules.DCloudUniCloudClient.UniCloudImportObjectOptions
import uts.sdk.modules.DCloudUniModal.ShowModalOptions
import uts.sdk.modules.DCloudUniModal.UniShowModalResult
import uts.sdk.modules.DCloudUniPrompt.ShowLoadingOptions
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

/**
 * 用户认证服务
 */
open class UserModel {
	/**
	 * Cloud-object proxy for "uni-id-co". Only loginBySms and uniUnregister use it; every other
	 * call goes through myRequest.
	 */
	private var uniIdCo = uniCloud.importObject("uni-id-co", UniCloudImportObjectOptions(true), GenCloudObjUniIdCo::class.java)

	/**
	 * In-memory copy of the profile. It starts null and is filled by the init block from the
	 * cache, by setUserInfo, and by the login, bind and refresh paths that call setUserInfo.
	 */
	private var userInfo: UserInfo? = null
	/**
	 * Restores the profile at construction. setUserInfo can store either a JSON string or a
	 * UTSJSONObject under "userInfo", so both shapes are accepted here.
	 */
	init {
		val _userInfo = cache.get("userInfo")
		if (_userInfo != null) {
			if (UTSAndroid.`typeof`(_userInfo) == "string") {
				try {
					// An empty string is skipped, so userInfo stays null instead of failing to
					// parse.
					if ((_userInfo as String).length > 0) {
						this.userInfo = JSON.parse<UserInfo>(_userInfo)
					}
				} catch (e: Throwable) {
					// A parse failure only logs, and only in debug mode. The object then starts
					// logged out rather than throwing from the constructor.
					if (isDebug()) {
						console.log("parse userInfo error:", e)
					}
				}
			} else if (UTSAndroid.`typeof`(_userInfo) == "object") {
				try {
					// Goes through a JSON string round-trip because a UTSJSONObject cannot be cast
					// to UserInfo directly.
					this.userInfo = JSON.parse<UserInfo>((_userInfo as UTSJSONObject).toJSONObject().toJSONString())
				} catch (e: Throwable) {
					if (isDebug()) {
						console.log("parse userInfo error:", e)
					}
				}
			} else {
				// Any other cached type is ignored and only reported in debug mode.
				if (isDebug()) {
					console.log("userInfo type error:", UTSAndroid.`typeof`(_userInfo))
				}
			}
		}
	}

	/**
	 * Accepts a typed UserInfo, a UTSJSONObject, or null. Null clears both the field and the cache
	 * entry, which logs the user out as far as isLogin is concerned.
	 */
	open fun setUserInfo(userInfo: Any?) {
		if (userInfo == null) {
			this.userInfo = null
			cache.set("userInfo", null)
			return
		}
		// A typed value is used as is. An object value is converted through JSON, and a failed
		// conversion leaves the previous field value in place.
		if (userInfo is UserInfo) {
			this.userInfo = userInfo
		} else {
			if (UTSAndroid.`typeof`(userInfo) == "object") {
				try {
					this.userInfo = JSON.parse<UserInfo>((userInfo as UTSJSONObject).toJSONObject().toJSONString())
				} catch (e: Throwable) {
					if (isDebug()) {
						console.log("parse userInfo error:", e)
					}
				}
			}
		}
		// The cache receives the argument exactly as passed, not the parsed UserInfo. That is why
		// the init block has to handle the object shape too.
		cache.set("userInfo", userInfo)
	}

	open fun getUserInfo(): UserInfo? {
		return this.userInfo
	}

	open fun getUserInfoFromServer(): UTSPromise<Result<UserInfo>> {
		// A failed request rejects with its error, and a response whose code is not 1 with its
		// body.
		return UTSPromise<Result<UserInfo>>(fun(resolve, reject){
			myRequest.post<Result<UserInfo>>("/api/portal/user/userInfo", null)
			.then(fun(response: LimeRequestResponse<Result<UserInfo>>){
				if (numberEquals(response.data?.code, 1)) {
					// Runs before resolve, so callers see the refreshed profile through
					// getUserInfo once the promise settles.
					this.setUserInfo(response.data?.data)
					if (response.data != null) {
						resolve(response.data!!)
					}
				} else {
					if (isDebug()) {
						console.error("业务处理失败，错误码: " + response.data?.code.toString(10) + (if (response.data?.msg != null) ", 错误信息: " + response.data?.msg!! else ""))
					}
					reject(response.data)
				}
			}).catch(fun(err: Any?){
				if (isDebug()) {
					console.error(err)
				}
				reject(err)
			})
		}
		
		)
	}

	/**
	 * 判断用户是否已经登录
	 */
	open fun isLogin(): Boolean {
		// Logged in means three things hold together: a non-empty cached token, a profile in
		// memory, and a profile id greater than 0. A token without a profile, or a profile with id
		// 0, counts as logged out.
		return this.getToken() != null && this.getToken()!!.length > 0 && userInfo != null && userInfo!!.id!! > 0
	}

	/**
	 * 判断用户是否已经绑定手机号
	 */
	open fun isHasPhone(): Boolean {
		// Builds on isLogin, so a mobile number on a stale profile with no token does not count as
		// bound.
		return this.isLogin() && userInfo?.mobile != null && userInfo!!.mobile!!.length > 0
	}

	/**
	 * 检查登录
	 * @param callback 如果已经登录会执行回调
	 * @description 检查用户是否已经登录，如果已经登录会执行回调
	 */
	open fun checkLogin(callback: () -> Unit) {
		// Login is checked before the phone, so a logged-out user is only ever offered the login
		// page. Each dialog navigates only when the user confirms.
		if (!this.isLogin()) {
			uni_showModal(ShowModalOptions(title = "提示", content = "您还未登录，是否前往登录？", success = fun(res: UniShowModalResult){
				if (res.confirm) {
					uni_navigateTo(NavigateToOptions(url = "/pages/login/login", animationType = "slide-in-bottom"))
				}
			}))
			return
		}
		if (!this.isHasPhone()) {
			uni_showModal(ShowModalOptions(title = "提示", content = "您还未绑定手机号，是否前往绑定？", success = fun(res: UniShowModalResult){
				if (res.confirm) {
					uni_navigateTo(NavigateToOptions(url = "/pages/profile/edit?type=bindPhone"))
				}
			}))
			return
		}
		// Reached only when both isLogin and isHasPhone pass.
		callback()
	}
	
	/**
	 * 发送短信
	 */
	open fun sendSmsCode(type: String, phone: String?, callback: (() -> Unit)? = null): Unit {
		// The checks run in order: missing number, number already bound, then format. No request
		// is sent unless all three pass.
		if (phone == null || phone == "") {
			uni_showToast(ShowToastOptions(title = "请输入手机号", icon = "error"))
			return
		}
		// The type "cancel" skips the already-bound check, so a code can still be sent to the
		// current number. Every other type rejects that number.
		if (type != "cancel" && this.userInfo?.mobile == phone) {
			uni_showToast(ShowToastOptions(title = "当前手机号已绑定，无需重复绑定", icon = "none", duration = 3000))
			return
		}
		if (!isMobile(phone)) {
			uni_showToast(ShowToastOptions(title = "请输入正确的手机号", icon = "error"))
			return
		}
		uni_showLoading(ShowLoadingOptions(title = "发送中...", mask = true))
		// finally is chained before then, so the overlay is hidden as soon as the request settles,
		// before the success or error toast appears.
		myRequest.post<Result<Any>>("/api/portal/user/sendSms", _uO("mobile" to phone, "type" to type)).finally(fun(){
			uni_hideLoading()
		}).then(fun(res: LimeRequestResponse<Result<Any>>){
			if (numberEquals(res.data?.code, 1)) {
				uni_showToast(ShowToastOptions(title = "验证码发送成功", icon = "none", duration = 3000))
				// The callback runs only on code 1, after the success toast has been requested.
				if (callback != null) {
					callback()
				}
			} else {
				uni_showToast(ShowToastOptions(title = res.data?.msg ?: "验证码发送失败", icon = "none", duration = 3000))
			}
		}).`catch`(fun(err: Any?){
			console.log("sendSmsCode error", err)
			uni_showToast(ShowToastOptions(title = "验证码发送失败", icon = "none", mask = false, duration = 3000))
		})
	}

	/**
	 * 验证码登录
	 * @param mobile 手机号
	 * @param code 验证码
	 */
	open fun loginBySms(mobile: String, code: String, sendSmsCaptcha: String): UTSPromise<Unit> {
		return UTSPromise<Unit>(fun(resolve, reject){
			uni_showLoading(ShowLoadingOptions(title = "登录中", mask = true))
			// Sends mobile, code and sendSmsCaptcha to the cloud object. The response object is
			// not read, and the promise resolves with Unit.
			this.uniIdCo.loginBySms(_uO("mobile" to mobile, "code" to code, "sendSmsCaptcha" to sendSmsCaptcha))
			.then(fun(res: UTSJSONObject): UTSPromise<Unit> {
				return wrapUTSPromise(suspend {
					resolve(Unit)
				})
			})
			.`catch`(fun(err: Any?){
				uni_hideLoading()
				console.error(err)
				toast.show(ShowToastOptions(title = "登录失败，请稍后重试", icon = "none"))
			})
		}
		)
	}

	/**
	 * 微信登录
	 */
	open fun wxLogin(code: String): UTSPromise<UserInfo?> {
		return UTSPromise<UserInfo?>(fun(resolve, reject){
			uni_showLoading(ShowLoadingOptions(title = "登录中", mask = true))

			// Posts only the WeChat code. On code 1 the token is stored and the returned user is
			// resolved, but setUserInfo is not called here; that is left to the caller.
			myRequest.post<Result<LoginResult>>("/api/portal/user/login", object : UTSJSONObject() {
				var code = code
			}).then(fun(response: LimeRequestResponse<Result<LoginResult>>){
				if (numberEquals(response.data?.code, 1)) {
					this.setToken(response.data?.data?.token)
					resolve(response.data?.data?.user)
				} else {
					uni_showToast(ShowToastOptions(title = response.data?.msg ?: "登录失败，请稍后重试", icon = "none", mask = false))
				}
			}).`catch`(fun(err: Any?){
				uni_hideLoading()
				console.error(err)
				uni_showToast(ShowToastOptions(title = "登录失败，请稍后重试", icon = "none", mask = false))
			}).finally(fun(){
				uni_hideLoading()
			})
		}
		)
	}

	/**
	 * 登录
	 * @param type 登录类型
	 * @param phone 手机号
	 * @param verifyCode 验证码	
	 * @returns 成功返回 true
	 */
	open fun login(type: String, phone: String, verifyCode: String? = null): UTSPromise<Boolean> {
		return UTSPromise<Boolean>(fun(resolve, reject){
			uni_showLoading(ShowLoadingOptions(title = "登录中", mask = true))
			// An absent verifyCode is sent as an empty string, so the mobileCode field is always
			// present in the body.
			myRequest.post<Result<LoginResult>>("/api/portal/user/login", _uO("mobile" to phone,
			"type" to type
			,
			"mobileCode" to (verifyCode ?: ""))
			).then(fun(response: LimeRequestResponse<Result<LoginResult>>){
				if (numberEquals(response.data?.code, 1)) {
					// The profile is saved before the token. Both are written before
					// resolve(true), so isLogin is already true when the caller continues.
					this.setUserInfo(response.data?.data?.user)
					this.setToken(response.data?.data?.token)
					resolve(true)
				} else {
					uni_showToast(ShowToastOptions(title = response.data?.msg ?: "登录失败，请稍后重试", icon = "none", mask = false))
				}
			}).`catch`(fun(err: Any?){
				uni_hideLoading()
				console.error(err)
				uni_showToast(ShowToastOptions(title = "登录失败，请稍后重试", icon = "none", mask = false))
			}).finally(fun(){
				uni_hideLoading()
			})
		}
		)
	}

	/** 
	 * 登出
	 * 清空用户信息和token
	 * isLoading 为 false 时不显示加载态
	 */
	open fun logout(isLoading: Boolean = true): UTSPromise<Unit> {
		// The overlay is shown before the promise is built, so it appears even if no one awaits
		// the result.
		if (isLoading) {
			uni_showLoading(ShowLoadingOptions(title = "退出登录中", mask = true))
		}
		return UTSPromise<Unit>(fun(resolve, reject){
			// Clears the local session only; no request is sent to the server.
			this.setUserInfo(null)
			this.setToken(null)
			if (isLoading) {
				// The 500 ms delay keeps the overlay visible briefly. The promise resolves only
				// after it is hidden.
				setTimeout(fun(){
					uni_hideLoading()
					resolve(Unit)
				}, 500)
			} else {
				resolve(Unit)
			}
		}
		)
	}

	/**
	 * 注销账户
	 */
	open fun uniUnregister(): UTSPromise<Unit> {
		// On success it shows a toast that navigates back, clears the local user and token right
		// away, without waiting for the toast, and resolves.
		return UTSPromise<Unit>(fun(resolve, reject){
			uni_showLoading(ShowLoadingOptions(title = "注销中", mask = true))
			this.uniIdCo.closeAccount().finally(fun(){
				uni_hideLoading()
			}).then(fun(){
				toast.show(ShowToastOptions(title = "注销成功", icon = "success", duration = 3000), fun(){
					uni_navigateBack(null)
				})
				this.setUserInfo(null)
				this.setToken(null)
				resolve(Unit)
			}).`catch`(fun(err: Any?){
				console.error(err)
				reject(err)
			})
		}
		)
	}

	/**
	 * 注销账户
	 * code 验证码
	 */
	open fun unregister(code: String?, callback: (() -> Unit)? = null): Unit {
		// A null or empty code stops here with a toast, before any overlay or request.
		if (code == null || code.length == 0) {
			toast.show(ShowToastOptions(title = "请输入短信验证码"))
			return
		}
		uni_showLoading(ShowLoadingOptions(title = "注销中", mask = true))
		myRequest.post<Result<String>>("/api/portal/user/cancel", object : UTSJSONObject() {
			var code = code
		}).finally(fun(){
			uni_hideLoading()
		}).then(fun(response: LimeRequestResponse<Result<String>>){
			if (numberEquals(response.data?.code, 1)) {
				// The callback is passed to toast.show, so it runs after the toast rather than
				// right away. The local user and token are cleared without waiting for it.
				toast.show(ShowToastOptions(title = "注销成功", icon = "success", duration = 3000), fun(){
					if (callback != null) {
						callback()
					}
				})
				this.setUserInfo(null)
				this.setToken(null)
			} else {
				// Failure details always go to console.error here, not only in debug mode.
				console.error("业务处理失败，错误码: " + response.data?.code.toString(10) + (if (response.data?.msg != null) ", 错误信息: " + response.data?.msg!! else ""))
				toast.show(ShowToastOptions(title = response.data?.msg ?: "注销失败，请稍后重试", icon = "none"))
			}
		}).`catch`(fun(err: Any?){
			console.error(err)
			toast.show(ShowToastOptions(title = "注销失败，请稍后重试", icon = "none"))
		})
	}

	/**
	 * 获取本地token
	 */
	open fun getToken(): String? {
		// Read from the cache on every call; the token is not kept in a field.
		return cache.get("hq_user_token") as String?
	}

	/**
	 * 保存本地token
	 */
	open fun setToken(token: String?) {
		// Passing null overwrites the stored token. logout and both unregister paths use this to
		// end the session.
		cache.set("hq_user_token", token)
	}

	/**
	 * 设置头像
	 * @param avatarId 头像ID
	 */
	open fun exchangeAvatar(avatarId: Number): UTSPromise<Result<Any>> {
		// Resolves with the whole Result body on code 1. A non-1 code only shows a toast, while a
		// request error shows no toast and rejects.
		return UTSPromise<Result<Any>>(fun(resolve, reject){
			uni_showLoading(ShowLoadingOptions(title = "修改中", mask = true))
			myRequest.post<Result<Any>>("/api/portal/user/changeAvatar", object : UTSJSONObject() {
				var avatarId = avatarId
			}).finally(fun(){
				uni_hideLoading()
			}).then(fun(response: LimeRequestResponse<Result<Any>>){
				if (numberEquals(response.data?.code, 1)) {
					// Does not update the cached profile. A caller that needs the new avatar
					// reflected must refresh it, for example with getUserInfoFromServer.
					resolve(response.data!!)
				} else {
					console.error("业务处理失败，错误码: " + response.data?.code.toString(10) + (if (response.data?.msg != null) ", 错误信息: " + response.data?.msg!! else ""))
					toast.show(ShowToastOptions(title = response.data?.msg ?: "头像修改失败，请稍后重试", icon = "none"))
				}
			}).`catch`(fun(err: Any?){
				console.error(err)
				reject(err)
			})
		}
		)
	}

	/**
	 * 修改昵称
	 * @param nickName 昵称
	 */
	open fun exchangeNickName(nickName: String): UTSPromise<Result<Any>> {
		// Follows the same pattern as exchangeAvatar, with nickName as the body field.
		return UTSPromise<Result<Any>>(fun(resolve, reject){
			uni_showLoading(ShowLoadingOptions(title = "修改中", mask = true))
			myRequest.post<Result<Any>>("/api/portal/user/changeNickname", object : UTSJSONObject() {
				var nickName = nickName
			}).finally(fun(){
				uni_hideLoading()
			}).then(fun(response: LimeRequestResponse<Result<Any>>){
				if (numberEquals(response.data?.code, 1)) {
					resolve(response.data!!)
				} else {
					console.error("业务处理失败，错误码: " + response.data?.code.toString(10) + (if (response.data?.msg != null) ", 错误信息: " + response.data?.msg!! else ""))
					toast.show(ShowToastOptions(title = response.data?.msg ?: "昵称修改失败，请稍后重试", icon = "none"))
				}
			}).`catch`(fun(err: Any?){
				console.error(err)
				reject(err)
			})
		}
		)
	}

	/**
	 * 修改性别
	 * @param gender 性别
	 */
	open fun exchangeGender(gender: Number): UTSPromise<Result<Any>> {
		// Same as the other profile edits, except that a request error also shows a toast before
		// rejecting.
		return UTSPromise<Result<Any>>(fun(resolve, reject){
			uni_showLoading(ShowLoadingOptions(title = "修改中", mask = true))
			myRequest.post<Result<Any>>("/api/portal/user/changeSex", object : UTSJSONObject() {
				var gender = gender
			}).finally(fun(){
				uni_hideLoading()
			}).then(fun(response: LimeRequestResponse<Result<Any>>){
				if (numberEquals(response.data?.code, 1)) {
					resolve(response.data!!)
				} else {
					console.error("业务处理失败，错误码: " + response.data?.code.toString(10) + (if (response.data?.msg != null) ", 错误信息: " + response.data?.msg!! else ""))
					toast.show(ShowToastOptions(title = response.data?.msg ?: "性别修改失败，请稍后重试", icon = "none"))
				}
			}).`catch`(fun(err: Any?){
				console.error(err)
				toast.show(ShowToastOptions(title = "性别修改失败，请稍后重试", icon = "none"))
				reject(err)
			})
		}
		)
	}

	/**
	 * 修改手机号，isWechat 为 true 时改为绑定手机号
	 */
	open fun exchangePhone(isWechat: Boolean, phone: String?, code: String?, callback: (() -> Unit)? = null): Unit {
		// Phone and code are checked after trimming, so whitespace-only input is rejected. The
		// format check runs on the untrimmed phone.
		if (phone == null || phone.trim().length == 0) {
			uni_showToast(ShowToastOptions(title = "请输入手机号", icon = "error"))
			return
		}
		if (!isMobile(phone)) {
			uni_showToast(ShowToastOptions(title = "请输入正确的手机号", icon = "error"))
			return
		}
		if (code == null || code.trim().length == 0) {
			uni_showToast(ShowToastOptions(title = "请输入验证码", icon = "error"))
			return
		}
		// The overlay is opened before the branch. On the WeChat path, bindPhone's finally is what
		// hides it.
		uni_showLoading(ShowLoadingOptions(title = if (isWechat) "绑定中" else "修改中", mask = true))
		if (isWechat) {
			this.bindPhone(phone, code, callback)
			return
		}
		// Unlike bindPhone, this path does not update the local profile or token; only the
		// callback runs on success.
		myRequest.post<Result<String>>("/api/portal/user/updateMobile", object : UTSJSONObject() {
			var mobile = phone
			var code = code
		}).finally(fun(){
			uni_hideLoading()
		}).then(fun(response: LimeRequestResponse<Result<String>>){
			if (numberEquals(response.data?.code, 1)) {
				if (callback != null) {
					callback()
				}
			} else {
				console.error("业务处理失败，错误码: " + response.data?.code.toString(10) + (if (response.data?.msg != null) ", 错误信息: " + response.data?.msg!! else ""))
				// isWechat is always false here because the true case returned earlier, so the
				// fallback text reads as the edit failure.
				toast.show(ShowToastOptions(title = response.data?.msg ?: (if (isWechat) "绑定" else "修改") + "失败，请稍后重试", icon = "none"))
			}
		}).`catch`(fun(err: Any?){
			console.error(err)
			toast.show(ShowToastOptions(title = (if (isWechat) "绑定" else "修改") + "失败，请稍后重试", icon = "none"))
		})
	}

	/**
	 * 绑定手机号 
	 */
	open fun bindPhone(phone: String, code: String, callback: (() -> Unit)? = null) {
		// Does not open an overlay itself; it closes the one exchangePhone opened. The user and
		// token are each replaced only when the response includes them.
		myRequest.post<Result<LoginResult>>("/api/portal/user/wxBindMobile", object : UTSJSONObject() {
			var mobile = phone
			var code = code
		}).finally(fun(){
			uni_hideLoading()
		}).then(fun(response: LimeRequestResponse<Result<LoginResult>>){
			if (numberEquals(response.data?.code, 1)) {
				if (response.data?.data?.user != null) {
					this.setUserInfo(response.data?.data?.user)
				}
				if (response.data?.data?.token != null) {
					this.setToken(response.data?.data?.token)
				}
				callback?.invoke()
			} else {
				console.error("业务处理失败，错误码: " + response.data?.code.toString(10) + (if (response.data?.msg != null) ", 错误信息: " + response.data?.msg!! else ""))
				toast.show(ShowToastOptions(title = response.data?.msg ?: "绑定失败，请稍后重试", icon = "none"))
			}
		}).`catch`(fun(err: Any?){
			console.error(err)
			toast.show(ShowToastOptions(title = "绑定失败，请稍后重试", icon = "none"))
		})
	}

	/**
	 * 发表评论
	 * @param id 文章ID
	 * @param content 评论内容
	 */
	open fun comment(id: Number, content: String): UTSPromise<Result<Any>> {
		return UTSPromise<Result<Any>>(fun(resolve, reject){
			uni_showLoading(ShowLoadingOptions(title = "发送中", mask = true))
			// The article id is sent as article_id. The comment endpoint uses that name, while the
			// like and favorite endpoints use id.
			myRequest.post<Result<Any>>("/api/portal/comment/add", _uO("article_id" to id, "content" to content)).finally(fun(){
				uni_hideLoading()
			}).then(fun(response: LimeRequestResponse<Result<Any>>){
				if (numberEquals(response.data?.code, 1)) {
					resolve(response.data!!)
				} else {
					console.error("业务处理失败，错误码: " + response.data?.code.toString(10) + (if (response.data?.msg != null) ", 错误信息: " + response.data?.msg!! else ""))
					toast.show(ShowToastOptions(title = response.data?.msg ?: "评论失败，请稍后重试", icon = "none"))
				}
			}).`catch`(fun(err: Any?){
				console.error(err)
				toast.show(ShowToastOptions(title = "评论失败，请稍后重试", icon = "none"))
				reject(err)
			})
		}
		)
	}

	/**
	 * The flag is stored per user and per article. For user 7 and article 42 the key is
	 * "isLiked_7_42", so another account on the same device reads its own flags.
	 */
	open fun isLiked(id: Number?): Boolean {
		if (this.isLogin() && id != null) {
			// Compared with == true, so a missing key or any non-true value reads as not liked.
			return cache.get("isLiked_" + this.userInfo!!.id!!.toString(10) + "_" + id!!.toString(10)) == true
		}
		return false
	}

	/**
	 * Nothing is written when logged out or when the id is null.
	 */
	open fun setIsLiked(id: Number?, isLiked: Boolean) {
		if (this.isLogin() && id != null) {
			cache.set("isLiked_" + this.userInfo!!.id!!.toString(10) + "_" + id!!.toString(10), isLiked)
		}
	}

	/**
	 * 点赞
	 * @param id 文章id
	 */
	open fun like(id: Number): UTSPromise<Result<Any>> {
		return UTSPromise<Result<Any>>(fun(resolve, reject){
			uni_showLoading(ShowLoadingOptions(title = "", mask = true))
			myRequest.post<Result<Any>>("/api/portal/articles/doLike", _uO("id" to id)).finally(fun(){
				uni_hideLoading()
			}).then(fun(response: LimeRequestResponse<Result<Any>>){
				if (numberEquals(response.data?.code, 1)) {
					// The local flag changes only after the server confirms. A failed request
					// leaves it untouched.
					this.setIsLiked(id, true)
					resolve(response.data!!)
				} else {
					console.error("业务处理失败，错误码: " + response.data?.code.toString(10) + (if (response.data?.msg != null) ", 错误信息: " + response.data?.msg!! else ""))
					toast.show(ShowToastOptions(title = response.data?.msg ?: "点赞失败，请稍后重试", icon = "none"))
				}
			}).`catch`(fun(err: Any?){
				console.error(err)
				toast.show(ShowToastOptions(title = "点赞失败，请稍后重试", icon = "none"))
				reject(err)
			})
		}
		)
	}

	/**
	 * 取消点赞
	 * @param id 文章id
	 */
	open fun unlike(id: Number): UTSPromise<Result<Any>> {
		return UTSPromise<Result<Any>>(fun(resolve, reject){
			uni_showLoading(ShowLoadingOptions(title = "", mask = true))
			myRequest.post<Result<Any>>("/api/portal/articles/cancelLike", _uO("id" to id)).finally(fun(){
				uni_hideLoading()
			}).then(fun(response: LimeRequestResponse<Result<Any>>){
				if (numberEquals(response.data?.code, 1)) {
					// Clears the per-user flag set by like.
					this.setIsLiked(id, false)
					resolve(response.data!!)
				} else {
					console.error("业务处理失败，错误码: " + response.data?.code.toString(10) + (if (response.data?.msg != null) ", 错误信息: " + response.data?.msg!! else ""))
					toast.show(ShowToastOptions(title = response.data?.msg ?: "取消点赞失败，请稍后重试", icon = "none"))
				}
			}).`catch`(fun(err: Any?){
				console.error(err)
				toast.show(ShowToastOptions(title = "取消点赞失败，请稍后重试", icon = "none"))
				reject(err)
			})
		}
		)
	}

	/**
	 * Uses the same per-user key scheme as isLiked, with the prefix "isCollected_".
	 */
	open fun isCollected(id: Number?): Boolean {
		if (this.isLogin() && id != null) {
			return cache.get("isCollected_" + this.userInfo!!.id!!.toString(10) + "_" + id!!.toString(10)) == true
		}
		return false
	}

	open fun setIsCollected(id: Number?, isCollected: Boolean) {
		if (this.isLogin() && id != null) {
			cache.set("isCollected_" + this.userInfo!!.id!!.toString(10) + "_" + id!!.toString(10), isCollected)
		}
	}

	/**
	 * 收藏文章/取消收藏
	 * @param id 文章id
	 */
	open fun collect(id: Number?, isCollect: Boolean = false): UTSPromise<Boolean> {
		// isCollect is the article's current state: true calls cancelFavorite and false calls
		// doFavorite. For example, isCollect = false posts to doFavorite and then stores the flag
		// as true.
		return UTSPromise<Boolean>(fun(resolve, reject){
			uni_showLoading(ShowLoadingOptions(title = "", mask = true))
			// A null id closes the overlay it just opened and returns without resolving or
			// rejecting.
			if (id == null) {
				uni_hideLoading()
				toast.show(ShowToastOptions(title = "当前文章不可用", icon = "none"))
				return
			}
			val url = "/api/portal/articles/" + (if (isCollect == true) "cancelFavorite" else "doFavorite")
			myRequest.post<Result<Any>>(url, _uO("id" to id)).finally(fun(){
				uni_hideLoading()
			}).then(fun(response: LimeRequestResponse<Result<Any>>){
				if (numberEquals(response.data?.code, 1)) {
					// Stores the flipped state, so the cache shows the article's state after the
					// toggle.
					this.setIsCollected(id, !isCollect)
					resolve(true)
				} else {
					console.error("业务处理失败，错误码: " + response.data?.code.toString(10) + (if (response.data?.msg != null) ", 错误信息: " + response.data?.msg!! else ""))
					toast.show(ShowToastOptions(title = response.data?.msg ?: (if (isCollect == true) "取消收藏失败，请稍后重试" else "收藏失败，请稍后重试"), icon = "none"))
				}
			}).`catch`(fun(err: Any?){
				console.error(err)
				toast.show(ShowToastOptions(title = (if (isCollect == true) "取消收藏失败，请稍后重试" else "收藏失败，请稍后重试"), icon = "none"))
				reject(err)
			})
		}
		)
	}
}
