/*
 * Wraps a WeChat SDK instance for app registration, install checks, login, link sharing and
 * mini-program launch, with optional debug logging. Construction registers the app right away.
 * Login passes the WeChat auth code to the user model and then emits a global event. Sharing
 * checks its parameters, shows a loading indicator and must hide it on every exit path. Every
 * operation goes through the nullable wechat field, so after release() the SDK calls are skipped.
 */
package uni.UNI2588258

import io.dcloud.uniapp.extapi.`$emit`
import io.dcloud.uniapp.extapi.hideLoading
import io.dcloud.uniapp.extapi.showLoading
import io.dcloud.uniapp.extapi.showModal
import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uts.Date
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.console
import io.dcloud.uts.numberEquals
import io.dcloud.uts.toString
import io.dcloud.uts.wrapUTSPromise

import uts.sdk.modules.DCloudUniModal.ShowModalOptions
import uts.sdk.modules.DCloudUniPrompt.ShowLoadingOptions
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions
import uts.sdk.modules.ttWechatPro.TTWeChatLaunchMiniProgramFail
import uts.sdk.modules.ttWechatPro.TTWeChatLaunchMiniProgramOptions
import uts.sdk.modules.ttWechatPro.TTWeChatLoginFail
import uts.sdk.modules.ttWechatPro.TTWeChatLoginOptions
import uts.sdk.modules.ttWechatPro.TTWeChatLoginSuccess
import uts.sdk.modules.ttWechatPro.TTWeChatRegisterFail
import uts.sdk.modules.ttWechatPro.TTWeChatRegisterOptions
import uts.sdk.modules.ttWechatPro.TTWeChatRegisterSuccess
import uts.sdk.modules.ttWechatPro.TTWeChatSDK
import uts.sdk.modules.ttWechatPro.TTWeChatShareOptions
import uts.sdk.modules.ttWechatPro.TTWeChatShareSuccess
import uts.sdk.modules.ttWechatPro.getTTWeChatSDK

/**
 * Kotlin runs property initializers and init blocks in declaration order, so appId, universalLink
 * and wechat are already set when the init block calls initSDK().
 */
open class WXUtil(private var debug: Boolean = false) {
	

    // 微信appId
	private var appId = "YOUR_WECHAT_APP_ID";
    // 通用链接
	private var universalLink = ""
	// 用户模型
	private var _userModel = userModel;

    // 微信SDK实例
	private var wechat: TTWeChatSDK? = getTTWeChatSDK();


    init {
		// 初始化SDK
		this.initSDK();
	}

	/**
	 * If wechat is null, this returns before register() and nothing retries. On success it
	 * rechecks installation with no modal, so startup only logs.
	 */
	open fun initSDK() {
        // 检查SDK是否初始化
		if (this.wechat == null) {
            // 未初始化，输出日志
			if (debug) {
				console.error("❌ 微信SDK未初始化");
			}
			return;
		}

        // 注册应用
		this.wechat!!.register(TTWeChatRegisterOptions(appid = appId, universalLink = universalLink,
            success = { res: TTWeChatRegisterSuccess ->
				if (debug) {
					console.log("✅ 微信SDK初始化成功");
				}
                // 检查微信客户端是否已安装
				this.checkWeChatInstalled(false);
			},
            fail = { err: TTWeChatRegisterFail ->
				if (debug) {
					console.error("❌ 微信SDK初始化失败:", err);
				}
			}));
	}

    // 清理SDK资源
	open fun release() {
		// After this, every wechat?. call below is skipped.
		this.wechat = null;
	}

    /**
     * 检查微信客户端是否已安装
     * @param isShowToast 是否显示提示
     * @returns 微信是否已安装
     */
	open fun checkWeChatInstalled(isShowToast: Boolean = true): Boolean {
		// 检查微信客户端是否已安装
		if (this.wechat?.isInstall() == false) {
            // 未安装，输出日志并显示提示
			if (debug) {
				console.log("❌ 微信客户端未安装");
			}
			if (isShowToast) {
				// The modal is shown only when a caller asks for it. initSDK passes false, while
				// login and mini-program launch use the default of true.
				showModal(ShowModalOptions(title = "提示", content = "请先安装微信客户端", showCancel = false));
			}
			return false;
		}
		if (debug) {
			console.log("✅ 微信客户端已安装")
		}
		
		return true;
	}

    /**
     * 处理微信登录
     * @param callback 登录成功后的回调
     */
	open fun handleWeChatLogin(callback: (() -> Unit)? = null) {
        // 检查微信是否安装
		if (this.checkWeChatInstalled()) {
            // 调用微信登录接口
			this.wechat?.login(TTWeChatLoginOptions(state = Date.now().toString(10),
                success = { res: TTWeChatLoginSuccess ->
					if (debug) {
						console.log("✅ 获取授权码成功:", res)
					}
                    // 发送授权码到后端
					this.sendCodeToServer(res.code, callback);
				},
                fail = { err: TTWeChatLoginFail ->
					if (debug) {
						console.error("❌ 微信授权失败:", err)
					}
                    // 显示登录失败提示
					showToast(ShowToastOptions(title = "授权失败", icon = "error"));
				}));
		}
	}

    /**
     * 发送授权码到后端
     * @param code 授权码
     * @param callback 回调函数
     */
	open fun sendCodeToServer(code: String, callback: (() -> Unit)? = null) {
        // 调用后端登录接口
        _userModel.wxLogin(code).then { info ->
            if (debug) {
                console.log("✅ 微信登录成功:", info)
            }
            // 触发登录成功事件
            `$emit`("wxLoginSuccess", info);
            // 登录成功后回调
            callback?.invoke();
            // Ends the lambda with Unit so then() gets no value back.
            return@then
        }
	}

    /**
     * 分享内容到微信
     * @param params 分享参数
     * @param callback 分享结果回调
     */
	@Suppress("UNCHECKED_CAST")
    open fun shareToWeChat(params: ShareParams, callback: ((Boolean) -> Unit)? = null) {
        // 默认参数
        val type = params.type ?: (shareType["Link"] as Number); // 分享类型
        // The scene default comes from the shareScene table here, while shareToFriend and
        // shareToTimeline always pass shareScene["Wechat"] or shareScene["Timeline"] and never use
        // this default.
        val scene = params.scene ?: (shareScene["Wechat"] as Number); // 分享场景
        // link gets no default, so a missing link is caught by the check below.
        val title = params.title ?: "分享"; // 分享标题
        val desc = params.desc ?: ""; // 分享描述
        val thumbImageUrl = params.thumbImageUrl ?: "/static/share-logo.png"; // 缩略图
        val link = params.link; // 分享链接
        // 打印分享参数
		if (debug) {
			console.log("分享参数:", params);
		}
        // 确保缩略图有效
        val finalThumbImageUrl = if (thumbImageUrl.length > 0) thumbImageUrl else "/static/share-logo.png";
        // 显示加载中
		showLoading(ShowLoadingOptions(title = "分享中...", mask = false));

        // 仅支持链接分享
		if (!numberEquals(type, shareType["Link"])) {
			hideLoading();
			showToast(ShowToastOptions(title = "仅支持分享链接", icon = "error"));
			return;
		}

        // 未找到分享内容
		if (numberEquals(type, shareType["Link"])) {
			// A null link and an empty string are both rejected, so href always holds a non-empty
			// value when share() is called.
			if (link == null || link == "") {
				hideLoading();
				showToast(ShowToastOptions(title = "未找到分享内容", icon = "error"));
				return;
			}
		}

        // 调用微信分享接口
		this.wechat?.share(TTWeChatShareOptions(type = type, scene = scene, title = title, desc = desc, thumbImageUrl = finalThumbImageUrl, href = link,
            success = { res: TTWeChatShareSuccess ->
                // 隐藏加载中
				hideLoading();
                if (debug) {
					console.log("分享成功:", res);
				}
                // 显示成功提示
				showToast(ShowToastOptions(title = "分享成功", icon = "success", duration = 2000));
				callback?.invoke(true); // 调用成功回调
			}, fail = { err ->
                // 隐藏加载中
				hideLoading();
                if (debug) {
					console.error("分享失败:", err);
				}
				// 显示错误提示
				showToast(ShowToastOptions(title = if (err.errMsg != "") err.errMsg else "分享失败", icon = "error", duration = 2000));
				callback?.invoke(false); // 调用失败回调
			})) ?: hideLoading();
	}

    /**
     * 分享给微信好友
     * @param params 分享参数
     */
	open fun shareToFriend(params: ShareParams? = null): UTSPromise<Unit> {
		// The promise resolves when shareToWeChat returns. No callback is passed, so the share
		// outcome shows only through toasts. Only the title, desc, thumbnail and link from params
		// are kept; type and scene are fixed.
		return wrapUTSPromise(suspend {
			this.shareToWeChat(ShareParams(type = shareType["Link"], scene = shareScene["Wechat"], title = params?.title, desc = params?.desc, thumbImageUrl = params?.thumbImageUrl, link = params?.link));
		})
	}

    /**
     * 分享到微信朋友圈
     * @param params 分享参数
     */
	open fun shareToTimeline(params: ShareParams? = null): UTSPromise<Unit> {
		return wrapUTSPromise(suspend {
			// Same as shareToFriend except for the scene. A null params gives null fields, so the
			// link check in shareToWeChat rejects it.
			this.shareToWeChat(ShareParams(type = shareType["Link"], scene = shareScene["Timeline"], title = params?.title, desc = params?.desc, thumbImageUrl = params?.thumbImageUrl, link = params?.link));
		})
	}

    /**
     * 打开微信小程序
     * @param appId 小程序AppID
     * @param path 小程序路径
     * @param miniProgramType 小程序类型
     */
	open fun openMiniProgram(appId: String, path: String? = null, miniProgramType: Number = 0) {
		// The appId parameter shadows the field and is passed as userName. A null path becomes an
		// empty string.
		if (this.checkWeChatInstalled()) {
			this.wechat?.launchMiniProgram(
                TTWeChatLaunchMiniProgramOptions(userName = appId, path = path ?: "", miniProgramType = miniProgramType,
                success = { _ ->
                    console.log("✅ 成功打开小程序")
                },
                fail = { err: TTWeChatLaunchMiniProgramFail ->
                    console.error("❌ 打开小程序失败:", err)
                    showToast(ShowToastOptions(title = "打开失败", icon = "error"))
				}));
		}
	}
}
