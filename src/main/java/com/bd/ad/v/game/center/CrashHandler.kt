/*
 * Records startup crashes in a private preferences file and, once three have piled up, opens a
 * feedback page in a browser. attach() installs this object as the default uncaught-exception
 * handler and keeps the one it replaced. Each crash is stored under a set of indexed keys and then
 * passed on to that earlier handler. stop() quits the background thread, then reports every stored
 * crash and clears the file. startHandlerThread() runs separately and only sets up a Handler for
 * queued tasks.
 */
package com.bd.ad.v.game.center

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Handler
import android.os.HandlerThread
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.common.util.VAppUtil
import com.bd.ad.v.game.center.common.util.VChannel
import com.bd.ad.v.game.center.keva.KevaSpAopHook
import com.bytedance.crash.b_2
import java.net.URLEncoder

/**
 * 启动阶段发生崩溃时使用的Handler。会将对应的崩溃信息记录在sp中，如果累计达到3次崩溃，则会自动拉起网页提示用户提交反馈。
 */
object CrashHandler : Thread.UncaughtExceptionHandler {
    private const val TAG = "CrashHandler"
    private const val SP_FILE_KEY = "launch_crash"
    private const val SP_KEY_CRASH_COUNT = "crash_count"
    private const val SP_KEY_THREAD = "thread_"
    private const val SP_KEY_THROWABLE = "throwable_"
    private const val SP_KEY_TIMESTAMP = "timestamp_"

    /**
     * The handler that was the default before attach(); uncaught exceptions are forwarded to it,
     * and detach() puts it back.
     */
    private var previousHandler: Thread.UncaughtExceptionHandler? = null

    private var handler: Handler? = null
    /**
     * onLooperPrepared runs on the new thread once its Looper exists, so handler stays null until
     * then; tasks gathered in pendingTasks are posted in order and the list is emptied.
     */
    private val handlerThread: HandlerThread = object : HandlerThread("CrashHandler_Thread") {
        override fun onLooperPrepared() {
            super.onLooperPrepared()
            handler = Handler(looper).also {
                pendingTasks.forEach { task ->
                    it.post(task)
                }
                pendingTasks.clear()
            }
        }
    }

    // 在线程就绪前提交的任务，就绪后统一投递
    private val pendingTasks by lazy { arrayListOf<Runnable>() }
    /**
     * isAlive prevents a second start on a running thread; a thread that has already quit is not
     * alive either, and its start() throws, which the catch only logs.
     */
    fun startHandlerThread() {
        try {
            if (!handlerThread.isAlive) {
                handlerThread.start()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            VLog.e("CrashHandler", "handler Thread init error", e)
        }
    }

    fun attach(): Boolean {
        // Refusing when already attached keeps previousHandler from becoming this object, which
        // would make uncaughtException call itself without end.
        return Thread.getDefaultUncaughtExceptionHandler().let {
            if (it == this) {
                VLog.w(TAG, "Attach failed, already attached.")
                false
            } else {
                previousHandler = it
                Thread.setDefaultUncaughtExceptionHandler(this)
                true
            }
        }
    }

    fun detach(): Boolean {
        // Restores only if this object is still the default, so a handler installed after attach()
        // is left in place.
        return if (Thread.getDefaultUncaughtExceptionHandler() == this) {
            Thread.setDefaultUncaughtExceptionHandler(previousHandler)
            previousHandler = null
            true
        } else {
            VLog.w(TAG, "Detach failed, not attach or has already detached.")
            false
        }
    }

    fun stop() {
        handlerThread.quitSafely()
        val context = VApplication.getContext()
        // The crash records are read only after the thread is told to quit, and reading them also
        // removes them.
        reportCrashes(context)
    }

    override fun uncaughtException(t: Thread, e: Throwable) {
        VLog.e(TAG, "uncaughtException -> t = $t, e = ", e)
        val context = VApplication.getContext()
        // recordCrash returns the count including this crash, e.g. the third crash on record
        // returns 3 and triggers the feedback page.
        val crashNum = recordCrash(context, t, e)
        VLog.d(TAG, "uncaughtException -> current crash count = $crashNum")
        if (crashNum >= 3) {
            openBrowser(context, url = buildCrashUrl(e, crashNum))
        }
        // Forwarding runs last, so the record and the browser launch happen before the earlier
        // handler, which may end the process.
        previousHandler?.uncaughtException(t, e)
    }

    private fun formatThrowable(throwable: Throwable): String {
        val message = throwable.localizedMessage
        val rootCause = throwable.getRootCause()
        // A null message becomes the text "null". The result is the message, then up to the first
        // three frames of the innermost cause, one per line.
        return message + "\n" + mutableListOf(*rootCause.stackTrace).take(3).joinToString("\n") { it.toString() }
    }

    /**
     * Walks the cause chain to the innermost Throwable; a Throwable with no cause returns itself.
     */
    private fun Throwable.getRootCause(): Throwable {
        var cause: Throwable = this
        while (cause.cause != null) {
            cause = cause.cause!!
        }
        return cause
    }

    private fun recordCrash(context: Context, thread: Thread, throwable: Throwable): Int {
        val sp = KevaSpAopHook.getSharedPreferences(context, SP_FILE_KEY, Context.MODE_PRIVATE)
        // The stored count is also the next free index: with 0 stored, this crash goes to
        // thread_0, throwable_0 and timestamp_0, and the count becomes 1.
        val crashIndex = sp.getInt(SP_KEY_CRASH_COUNT, 0)
        // commit() writes synchronously, so the entry is saved before the process goes down;
        // apply() would write in the background.
        sp.edit()
            .putString("$SP_KEY_THREAD$crashIndex", thread.toString())
            .putString("$SP_KEY_THROWABLE$crashIndex", formatThrowable(throwable))
            .putLong("$SP_KEY_TIMESTAMP$crashIndex", System.currentTimeMillis())
            .putInt(SP_KEY_CRASH_COUNT, crashIndex + 1)
            .commit()
        return crashIndex + 1
    }

    private fun reportCrashes(context: Context) {
        val sp = KevaSpAopHook.getSharedPreferences(context, SP_FILE_KEY, Context.MODE_PRIVATE)
        val crashCount = sp.getInt(SP_KEY_CRASH_COUNT, 0)
        if (crashCount <= 0) {
            return
        }
        // Entries are read for indexes 0 up to count minus 1; a missing key gives null strings and
        // timestamp 0.
        repeat(crashCount) {
             val thread = sp.getString("$SP_KEY_THREAD$it", null)
             val throwable = sp.getString("$SP_KEY_THROWABLE$it", null)
             val timeStamp = sp.getLong("$SP_KEY_TIMESTAMP$it", 0)
            val mapInfo = hashMapOf<String, String?>().apply {
                put("thread", thread)
                put("throwable", throwable)
                put("timestamp", timeStamp.toString())
                put("index", it.toString())
                put("count", crashCount.toString())
            }
            // Each map is passed to b_2.a with a fixed label, one call per stored crash.
            b_2.a("APP启动崩溃", mapInfo)
        }
        // Clearing removes the count along with the entries, so the next recordCrash starts again
        // at index 0.
        sp.edit().clear().apply()
    }

    private fun buildCrashUrl(throwable: Throwable, crashNum: Int): String {
        // A missing device ID becomes "0"; the formatted throwable is URL-encoded in UTF-8 so its
        // newlines and other characters fit in the query string.
        val did = VAppUtil.getDeviceUtil().getDeviceId() ?: "0"
        val encodeThrowable = URLEncoder.encode(formatThrowable(throwable), "UTF-8")
        return "https://share.game-center.example/fe/crash?device_id=$did&version_code=13503&crash_num=$crashNum" +
            "&throwable=$encodeThrowable&channel=${VChannel.getChannel()}"
    }

    private fun openBrowser(context: Context, url: String) {
        VLog.d(TAG, "openBrowser -> url = $url")
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // NEW_TASK is needed when startActivity is called from a context that is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivityIfResolvable(intent)
    }

    private fun Context.startActivityIfResolvable(intent: Intent) {
        // Starting only when some activity resolves the intent avoids ActivityNotFoundException on
        // devices with no app that can view the URL.
        if (this.packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
            startActivity(intent)
        }
    }
}
