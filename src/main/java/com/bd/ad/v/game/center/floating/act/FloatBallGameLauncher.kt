/*
 * Runs an open-game action, deferring it when the caller is a FloatBallActivity. In that case
 * BackMainService is started and the action waits for the top alive activity's next resume. Any
 * other context runs the action at once with the given context.
 */
package com.bd.ad.v.game.center.floating.act

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.bd.ad.v.game.center.common.base.VActivityManager
import com.bd.ad.v.game.center.virtual.BackMainService

object FloatBallGameLauncher {

    @JvmStatic
    fun launchAction(context: Context, openGameAction: (Context) -> Unit) {
        if (isFloatBallActivity(context)) {
            runAfterResume(context, openGameAction)
        } else {
            openGameAction(context)
        }
    }

    private fun runAfterResume(context: Context, openGameAction: (Context) -> Unit) {
        BackMainService.start(context)
        val topActivity = VActivityManager.getMMYTopAliveActivity()

        // 使用生命周期确保任务在 Activity onResume 后执行
        if (topActivity is AppCompatActivity) {
            // The observer removes itself on the first ON_RESUME so the action runs once, and it
            // receives topActivity instead of the original context; if topActivity is already
            // resumed, adding the observer delivers ON_RESUME right away.
            topActivity.lifecycle.addObserver(object : LifecycleObserver {
                @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
                fun onResume(owner: LifecycleOwner) {
                    // 移除观察者，只执行一次
                    owner.lifecycle.removeObserver(this)
                    // 执行任务
                    openGameAction(topActivity)
                }
            })
        } else {
            // 栈顶 Activity 不是 AppCompatActivity，直接执行任务
            openGameAction(context)
        }
    }

    private fun isFloatBallActivity(context: Context): Boolean {
        return context is FloatBallActivity
    }
}
