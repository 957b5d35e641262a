/*
 * Builds and starts Intents for PersonalHomepageActivity. Every intent carries the open id under
 * the extra key "TalentInfo", plus "enter_method" and "from"; the comment variants also add
 * "comment_id". Each startActivity overload only delegates to its matching create method. The
 * three shared keys are written separately in both create methods, so changing a key means editing
 * both, and the activity must read the same names. @JvmStatic lets Java callers use
 * Launcher.createIntent and the others without going through INSTANCE.
 */
package com.bd.ad.v.game.center.mine

import android.content.Context
import android.content.Intent
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

/**
 * 个人主页启动器
 */
object Launcher {
    /**
     * Shared by all four methods as the redirect argument to PatchProxy.proxy.
     */
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
    * 创建个人主页的 [Intent]
    */
    @JvmStatic
    fun createIntent(context: Context, openId: String, enterMethod: String, from: String): Intent {
        val result = PatchProxy.proxy(arrayOf<Any?>(context, openId, enterMethod, from), this, changeQuickRedirect, false, 26127)
        if (result.isSupported) {
            // A proxy result that is not an Intent throws ClassCastException at this cast.
            return result.result as Intent
        }
        val intent = Intent(context, PersonalHomepageActivity::class.java)
        // The open id is stored under the key "TalentInfo", so the activity has to read it from
        // that key.
        intent.putExtra("TalentInfo", openId)
        //入口方式
        intent.putExtra("enter_method", enterMethod)
        intent.putExtra("from", from)
        return intent
    }

    /**
     * 创建带评论 Id 的个人主页 [Intent]
     */
    @JvmStatic
    fun createIntentWithComment(context: Context, openId: String, enterMethod: String, from: String, commentId: String): Intent {
        val result = PatchProxy.proxy(arrayOf<Any?>(context, openId, enterMethod, from, commentId), this, changeQuickRedirect, false, 26126)
        if (result.isSupported) {
            return result.result as Intent
        }
        // Adds the same three extras as createIntent, then comment_id on top.
        return Intent(context, PersonalHomepageActivity::class.java).apply {
            putExtra("TalentInfo", openId)
            putExtra("enter_method", enterMethod)
            putExtra("from", from)
            putExtra("comment_id", commentId)
        }
    }


    /**
     * 个人主页启动
     *
     * @param openId 达人开放Id
     */
    @JvmStatic
    fun startActivity(context: Context, openId: String, enterMethod: String, from: String) {
        if (PatchProxy.proxy(arrayOf<Any?>(context, openId, enterMethod, from), this, changeQuickRedirect, false, 26128).isSupported) return
        // Android requires FLAG_ACTIVITY_NEW_TASK when starting an activity from a non-Activity
        // Context, and no flags are added here, so callers should pass an Activity.
        context.startActivity(createIntent(context, openId, enterMethod, from))
    }

    /**
     * 个人主页启动
     *
     * @param openId 达人开放Id
     */
    @JvmStatic
    fun startActivity(context: Context, openId: String, enterMethod: String, from: String, commentId: String) {
        if (PatchProxy.proxy(arrayOf<Any?>(context, openId, enterMethod, from, commentId), this, changeQuickRedirect, false, 26125).isSupported) return
        context.startActivity(createIntentWithComment(context, openId, enterMethod, from, commentId))
    }

}
