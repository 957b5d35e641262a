/*
 * Holds small shared helpers. runOnMainThread and runOnIoThread pick between running a block
 * inline and handing it to another thread, and the subscribeOnIo extensions make the same choice
 * for RxJava sources. Both decisions come from comparing the current Looper with the main Looper.
 * formatCount and formatCountCompact shorten counts of ten thousand or more into one-decimal "w"
 * strings. createIntent builds an Intent from a context that may be null, and runAfterLogin either
 * runs a block at once or first opens the account login flow.
 */
package com.bd.ad.v.game.center.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import com.bd.ad.v.game.center.VApplication
import com.bd.ad.v.game.center.base.thread.VThreadExecutor
import com.bd.ad.v.game.center.base.utils.MainThreadHandler
import com.bd.ad.v.game.center.func.login.LoginManager
import com.bd.ad.v.game.center.func.login.callback.AccountLoginCallback
import com.bd.ad.v.game.center.func.login.model.User
import com.bytedance.article.baseapp.app.slideback.ActivityStack
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

object AppUtils {

private var changeQuickRedirect: ChangeQuickRedirect? = null

/**
 * 在主线程运行
 *
 * @param action 需要运行的方法
 */
fun runOnMainThread(action: () -> Unit) {
    if (PatchProxy.proxy(arrayOf(action), null, changeQuickRedirect, true, 31228).isSupported) {
        return
    }

    // On the main thread the action runs synchronously before this call returns; from any other
    // thread it is posted and runs later.
    if (Looper.getMainLooper() === Looper.myLooper()) {
        action()
    } else {
        MainThreadHandler.getHandler().post(Runnable { action() })
    }
}

/**
 * 在IO线程运行
 *
 * @param block 需要运行的方法
 * @param threadName 线程名
 */
fun runOnIoThread(block: () -> Unit, threadName: String = "AppUtils") {
    if (PatchProxy.proxy(arrayOf(block, threadName), null, changeQuickRedirect, true, 31229).isSupported) {
        return
    }

    // This is the reverse of runOnMainThread: only a call made on the main thread is moved to the
    // named IO executor, while a call from a worker thread runs the block inline.
    if (Looper.getMainLooper() === Looper.myLooper()) {
        VThreadExecutor.obtainIOExecutor(threadName).execute { block() }
    } else {
        block()
    }
}

/**
 * <10000 显示 x, >=10000 显示 x.yw
 */
fun formatCount(count: Int): String {
    val ret =  PatchProxy.proxy(arrayOf(count), null, changeQuickRedirect, true, 31235)
    if (ret.isSupported) {
        return ret.result as String
    }


    return if (count < 10000) {
        count.toString()
    } else {
        // Adding 500 rounds to the nearest thousand before truncating, e.g. 12345 gives c = 12845,
        // so 1 and (2845 / 1000f).toInt() = 2 yield "1.2w"; 12550 gives 13050, which yields
        // "1.3w".
        val c = count + 500
        "${c / 10000}.${(c % 10000 / 1000f).toInt()}w"
    }
}

/**
 * <10000 显示 x, >=10000 显示 x.yw (只保留一位小数)
 */
fun formatCountCompact(count: Int): String {
    val ret =  PatchProxy.proxy(arrayOf(count), null, changeQuickRedirect, true, 31233)
    if (ret.isSupported) {
        return ret.result as String
    }


    // Counts below 10000, including negative ones, are printed unchanged.
    return if (count < 10000) {
        count.toString()
    } else {
        // The count is rounded to whole thousands first, e.g. (12345 + 500) / 1000 = 12 gives
        // "1.2w" and 99960 gives 100, which yields "10.0w".
        val c = (count + 500) / 1000
        "${c / 10}.${c % 10}w"
    }
}

fun Completable.subscribeOnIo() : Completable {
    val ret =  PatchProxy.proxy(arrayOf(this), null, changeQuickRedirect, true, 31225)
    if (ret.isSupported) {
        return ret.result as Completable
    }


    var newSb = this
    // Off the main thread the Completable is returned unchanged, so it subscribes on the caller's
    // thread.
    if (Looper.getMainLooper() === Looper.myLooper()) {
        newSb = subscribeOn(Schedulers.io())
    }

    return newSb
}

fun <T : Any> Single<T>.subscribeOnIo() : Single<T> {
    val ret =  PatchProxy.proxy(arrayOf(this), null, changeQuickRedirect, true, 31226)
    if (ret.isSupported) {
        return ret.result as Single<T>
    }

    var newSb = this
    // The same rule as the Completable version: only a call made on the main thread moves
    // subscription to the io scheduler.
    if (Looper.getMainLooper() === Looper.myLooper()) {
        newSb = subscribeOn(Schedulers.io())
    }

    return newSb
}

/**
 * 获取context，当传入的context为null时，兜底为app context
 *
 * @param c 可能为null的context
 * @return 兜底的context
 */
fun getContextOrApp(c: Context?): Context {
    val ret =  PatchProxy.proxy(arrayOf(c), null, changeQuickRedirect, true, 31234)
    if (ret.isSupported) {
        return ret.result as Context
    }

    return c ?: VApplication.getContext()
}

/**
 * 创建Intent
 * 如果context不是activity，addFlag(Intent.FLAG_ACTIVITY_NEW_TASK)
 *
 * @param c context
 * @param clazz cls
 */
fun createIntent(c: Context?, clazz: Class<*>): Intent {
    val ret =  PatchProxy.proxy(arrayOf(c, clazz), null, changeQuickRedirect, true, 31231)
    if (ret.isSupported) {
        return ret.result as Intent
    }

    val context = getContextOrApp(c)
    val intent = Intent(context, clazz)
    // Starting an activity from a non-Activity context, such as the app context used when c is
    // null, requires FLAG_ACTIVITY_NEW_TASK.
    if (context !is Activity) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    return intent
}

/**
 * 如果已经登录，则调用登录后的操作
 * 否则弹登录框，登录成功后执行登录后的操作，登录失败则执行失败回调
 *
 */
fun runAfterLogin(loginSuccess: () -> Unit, fail: (() -> Unit)? = null) {
    if (PatchProxy.proxy(arrayOf(loginSuccess, fail), null, changeQuickRedirect, true, 31230).isSupported) {
        return
    }
    val loginManager = LoginManager.getInstance()
    if (loginManager.isAccountLogin()) {
        loginSuccess.invoke()
    } else {
        // If no activity is on top, the method returns without calling either loginSuccess or
        // fail.
        val context = ActivityStack.getTopActivity() ?: return
        LoginManager.getInstance().accountLogin(
            context,
            object : AccountLoginCallback {
                override fun onFail(errCode: Int, errMsg: String) {
                    fail?.invoke()
                }

                override fun onBindOrLoginSuc(user: User) {
                    loginSuccess.invoke()
                }

            }
        )
    }
}
}
