/*
 * Maps an interception type to the builder for its confirmation dialog, and BasicModeInterceptor
 * reads it through its FACTORY.
 */
package com.bd.ad.v.game.center.privacy.global

import com.bd.ad.v.game.center.common.view.CommonDialog.CommonDialogBuilder
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class DialogBeanFactory {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * 创建DialogBean
     *
     * @param type 弹窗类型
     */
    fun createDialogBean(type: String): CommonDialogBuilder? {
        val proxy = PatchProxy.proxy(arrayOf<Any?>(type), this, changeQuickRedirect, false, 27923)
        if (proxy.isSupported) return proxy.result as CommonDialogBuilder?

        return when (type) {
            "TYPE_RECOMMENDATION" -> CommonDialogBuilder().setTitle("温馨提示").setContent("开启个性化推荐将退出趣玩盒的基本功能模式，之后我们会根据您的喜好向您推荐更多精彩内容").setConfirmText("确定").setCancelText("取消")
            "TYPE_AD_PRIVACY" -> CommonDialogBuilder().setTitle("温馨提示").setContent("开启个性化广告将退出趣玩盒的基本功能模式，之后我们将根据您的用户偏好向您展示广告").setConfirmText("确定").setCancelText("取消")
            else -> null
        }
    }

}
