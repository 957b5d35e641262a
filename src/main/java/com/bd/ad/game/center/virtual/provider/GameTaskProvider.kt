/*
 * Dispatches calls by method name and keeps two per-package maps: the last task model sent by
 * SET_TASK, and the callback binder registered by GET_TASK or UPDATE_TASK_BINDER. SET_TASK stores
 * the model and pushes it to any known binder, while GET_TASK registers a binder and replays any
 * stored model, so the two may arrive in either order. Binder calls run on CPU executor threads,
 * and UI work uses the main thread or the top activity. Play-time and sign-in events go to the
 * server with a signed body. Death recipients drop a binder once its process dies.
 */
package com.bd.ad.game.center.virtual.provider

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.os.Bundle
import android.os.IBinder
import android.text.TextUtils
import android.util.Log
import com.bd.ad.mira.virtual.floating.model.VirtualFloatTaskModel
import com.bd.ad.v.game.center.VApplication
import com.bd.ad.v.game.center.api.API
import com.bd.ad.v.game.center.applog.GameShowScene
import com.bd.ad.v.game.center.base.event.EventContext
import com.bd.ad.v.game.center.base.http.SchedulerTransforms
import com.bd.ad.v.game.center.base.http.VHttpUtils
import com.bd.ad.v.game.center.base.router.Router
import com.bd.ad.v.game.center.base.thread.VThreadExecutor
import com.bd.ad.v.game.center.base.utils.MainThreadHandler
import com.bd.ad.v.game.center.common.provider.LegacyVirtualProvider
import com.bd.ad.v.game.center.func.login.UserInfoUtil
import com.bd.ad.v.game.center.logic.plugin.PluginGameRegistry
import com.bd.ad.v.game.center.mission.event.MissionEventBodyBean
import com.bd.ad.v.game.center.virtual.BackMainService
import com.bd.ad.v.game.center.virtual.FloatingBallInfoHelper
import com.bytedance.article.baseapp.app.slideback.ActivityStack
import com.bytedance.sdk.account.utils.DigestUtils
import java.util.Random
import java.util.concurrent.ConcurrentHashMap

/**
 * 获取任务数据
 */
object GameTaskProvider : LegacyVirtualProvider {

    // key: pkg_name
    private val tasksByPackage = ConcurrentHashMap<String, VirtualFloatTaskModel>()

    // key: pkg_name
    internal val binderByPackage = ConcurrentHashMap<String, IBinder>()

    /**
     * Null extras return null at once, and every other path also returns null. Results reach the
     * caller only through the callback binders or side effects.
     */
    override fun call(method: String?, extras: Bundle?): Bundle? {
        if (extras == null) return null

        if ("SET_TASK" == method) {
            // TASK_MODEL must be present; the !! throws when it is missing.
            val taskModel =
                extras.getParcelable<VirtualFloatTaskModel>("TASK_MODEL")!!

            val packageName: String =
                extras.getString("PACKAGE_NAME") ?: return null
            if (packageName.isNullOrEmpty()) {
                return null
            }
            // The model is stored before the push so that a later GET_TASK can replay it. A second
            // SET_TASK for the same package replaces the first.
            tasksByPackage[packageName] = taskModel
            // May be null when no binder is registered yet; SetTaskRunnable then does nothing and
            // the model waits in the map.
            val binder = binderByPackage[packageName]
            VThreadExecutor.obtainCPUExecutor("game_task_provider_set_task")
                .execute(SetTaskRunnable(binder, taskModel))
        } else if ("GET_TASK" == method) {
            val packageName: String =
                extras.getString("PACKAGE_NAME") ?: return null
            if (packageName.isNullOrEmpty()) {
                return null
            }
            val binder =
                extras.getBinder("CALL_BACK_BINDER") ?: return null
            // put returns the binder it replaced, which the identity check below uses.
            val previousBinder = binderByPackage.put(packageName, binder)
            val taskModel = tasksByPackage.get(packageName)
            // Replays a model stored by an earlier SET_TASK, so a callback registered late still
            // receives it.
            if (taskModel != null) {
                VThreadExecutor.obtainCPUExecutor("game_task_provider_get_task")
                    .execute(GetTaskRunnable(binder, taskModel))
            }

            // A death recipient is linked only for a different binder object, so repeating
            // GET_TASK with the same binder adds no second recipient.
            if (previousBinder !== binder) {
                binder.linkToDeath(GetTaskDeathRecipient(binder, packageName), 0)
            }
        } else if ("REPORT_TIME" == method) {
            // getLong yields 0 when GAME_ID or TIME_SECOND is missing.
            val gameId: Long = extras.getLong("GAME_ID")
            val playTimeSeconds: Long =
                extras.getLong("TIME_SECOND")
            //上报
            reportPlayTime(gameId, playTimeSeconds)
        } else if ("ACCOUNT_STATUS_CHANGED" == method) {
            // On an account change, each cached task whose package maps to a known game is
            // reloaded and removed from the cache. Entries without a game model stay.
            val iterator = tasksByPackage.entries.iterator()
            while (iterator.hasNext()) {
                val entry = iterator.next()
                val gameModel = PluginGameRegistry.getInstance().findGameModel(entry.key)
                if (gameModel != null) {
                    FloatingBallInfoHelper.loadGameTask(gameModel.gameId, entry.key)
                    iterator.remove()
                }
            }
        } else if ("FLOAT_ENTRY_CLICK" == method) {
            onEntryClick(extras)
        } else if ("FLOAT_RECORD_CLICK" == method) {
            onRecordClick(extras)
        } else if ("FLOAT_FINISH_CLICK" == method) {
            onFinishClick(extras)
        } else if ("FLOAT_REFRESH_MISSION" == method) {
            refreshMission(extras, false)
        } else if ("SHARE_REFRESH_MISSION" == method) {
            refreshMission(extras, true)
        } else if ("FLOAT_COPY_KEY_CODE" == method) {
            copyKeyCode(extras)
        } else if ("FLOAT_SIGN_IN" == method) {
            signIn(extras)
        } else if ("UPDATE_TASK_BINDER" == method) {
            updateTaskBinder(extras)
        }
        return null
    }

    /**
     * Replaces the package's binder without replaying a task, and links a death recipient on every
     * call that carries a binder.
     */
    private fun updateTaskBinder(extras: Bundle) {
        val packageName: String =
            extras.getString("PACKAGE_NAME") ?: return

        if (packageName.isNullOrEmpty()) {
            return
        }
        val binder =
            extras.getBinder("CALL_BACK_BINDER")
        // A missing CALL_BACK_BINDER leaves any existing entry unchanged.
        if (binder != null) {
            binderByPackage[packageName] = binder
            binder.linkToDeath(UpdateBinderDeathRecipient(binder, packageName), 0)
        }
    }

    /**
     * Sends a SIGN_IN event with value 0, signed the same way as reportPlayTime. On success,
     * SignInCallback refreshes missions with these same extras.
     */
    private fun signIn(extras: Bundle) {
        val gameId: Long = extras.getLong("GAME_ID", 0)

        val user = UserInfoUtil.getCurUser()
        // With no current user, nothing is sent.
        if (user != null) {
            val randInt = Random().nextInt(1000)
            val value = "0"
            val type = "SIGN_IN"
            val formatValue =
                String.format("type=%s&value=%s", type, value)
            // The digest input is the random number, then type=SIGN_IN&value=0, then the user's
            // authorization; for randInt 42 it starts with 42type=SIGN_IN&value=0. The same random
            // number is sent in the body.
            val secrete = DigestUtils.digest(randInt.toString() + formatValue + user.authorization)
            val body = MissionEventBodyBean(type, value, randInt.toString(), secrete, user.userId)
            // retry(3) resubscribes up to 3 times on error before the observer sees the failure.
            VHttpUtils.create(API::class.java)
                .reportTime(gameId, body)
                .retry(3L)
                .compose(SchedulerTransforms.observableTransformer())
                .subscribe(SignInCallback(value, gameId, extras))
        }
    }

    private fun copyKeyCode(extras: Bundle) {
        // Posted to the main thread because the runnable shows a toast.
        MainThreadHandler.getHandler().post(CopyKeyCodeRunnable(extras))
    }

    /**
     * Public so SignInCallback can call it after a sign-in. isForce is true only for
     * SHARE_REFRESH_MISSION, and GAME_ID defaults to 0.
     */
    fun refreshMission(extras: Bundle, isForce: Boolean) {
        val packageName: String =
            extras.getString("PACKAGE_NAME") ?: return
        val gameId: Long = extras.getLong("GAME_ID", 0)
        if (packageName.isNullOrEmpty()) {
            return
        }
        FloatingBallInfoHelper.loadGameTaskData(gameId, packageName, isForce)
    }

    private fun onRecordClick(extras: Bundle) {
        // May be null; RecordClickRunnable then does nothing.
        val binder = getBinder(extras)
        VThreadExecutor.obtainCPUExecutor("GameTaskProvider.METHOD_FLOAT_RECORD_CLICK")
            .execute(RecordClickRunnable(binder))
    }

    private fun onFinishClick(extras: Bundle) {
        val binder = getBinder(extras)
        // With no registered binder for the package, a finish click starts BackMainService instead
        // of notifying the game.
        if (binder == null) {
            BackMainService.start(VApplication.getContext())
            return
        }
        VThreadExecutor.obtainCPUExecutor("GameTaskProvider.METHOD_FLOAT_FINISH_CLICK")
            .execute(FinishClickRunnable(binder))
    }

    /**
     * Returns null when PACKAGE_NAME is missing or empty, or when no binder is registered for it.
     */
    private fun getBinder(extras: Bundle): IBinder? {
        val packageName: String =
            extras.getString("PACKAGE_NAME") ?: return null
        if (packageName.isNullOrEmpty()) {
            return null
        }
        return binderByPackage[packageName]
    }

    private fun onEntryClick(extras: Bundle) {
        val url = extras.getString("virtual_float_act_url", "")
        // A missing or empty virtual_float_act_url ends the call with no effect.
        if (TextUtils.isEmpty(url)) {
            return
        }
        val resumedActivity: Activity? = ActivityStack.getTopActivity()
        if (resumedActivity != null) {
            val activityManager: ActivityManager =
                resumedActivity.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
                    ?: return
            // If moving the top activity's task to the front fails, the failure is logged and the
            // page is still opened.
            try {
                activityManager.moveTaskToFront(resumedActivity.taskId, 1)
            } catch (ex: Exception) {
                Log.e("GameTaskProvider", "failed to moveTaskToFront: $ex")
            }
            // Sets the event scene to GAME_MENU and marks show_back_float in the same extras that
            // are handed to the router.
            EventContext.setScene(GameShowScene.GAME_MENU.value)
            extras.putBoolean("show_back_float", true)
            Router.open(resumedActivity, url, extras)
        }
    }

    /**
     * Signs a PLAY_TIME event whose value is the seconds as text. For example, 120 seconds gives
     * value 120 and a digest input of randInt, then type=PLAY_TIME&value=120, then the
     * authorization. Nothing is sent without a current user.
     */
    private fun reportPlayTime(gameId: Long?, playTimeSeconds: Long?) {
        if (gameId == null) return
        val user = UserInfoUtil.getCurUser()
        if (user != null) {
            val randInt = Random().nextInt(1000)
            val value = playTimeSeconds.toString()
            val type = "PLAY_TIME"
            val formatValue =
                String.format("type=%s&value=%s", type, value)
            val secrete = DigestUtils.digest(randInt.toString() + formatValue + user.authorization)
            val body = MissionEventBodyBean(type, value, randInt.toString(), secrete, user.userId)
            VHttpUtils.create(API::class.java)
                .reportTime(gameId, body)
                .retry(3L)
                .compose(SchedulerTransforms.observableTransformer())
                .subscribe(PlayTimeCallback(value, gameId))
        }
    }

}
