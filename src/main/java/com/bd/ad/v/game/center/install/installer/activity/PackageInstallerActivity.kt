/*
 * Runs the install of a downloaded game's apk and tracks it in phases. onCreate reads the package,
 * starts observing the step LiveData, sets INIT and registers the result listener. If the apk file
 * is missing, it records a failure and sets FAIL; otherwise it hands an install task to an IO
 * executor. installApk writes the apk into a package-installer session and commits it with a
 * broadcast PendingIntent. Each later setStep call drives the observer, while the fail code,
 * message, timer and durations sit on the activity for helper classes to read.
 */
package com.bd.ad.v.game.center.install.installer.activity

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInstaller
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.bd.ad.v.game.center.base.BaseActivity
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.base.thread.VThreadExecutor
import com.bd.ad.v.game.center.download.widget.impl.GameModelManager
import com.bd.ad.v.game.center.download.widget.impl.GameTaskManager
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel
import com.bd.ad.v.game.center.install.installer.InstallEventTracker
import com.bd.ad.v.game.center.install.installer.PackageInstallerStep
import java.io.File

/**
 * 安装界面: installs the game's apk through a package installer session, then opens the success
 * or failure page once the install result arrives.
 */
class PackageInstallerActivity : BaseActivity() {

    private val binding by lazy(PackageInstallerBinding(this))
    /**
     * The current install phase; every posted value is delivered to the step observer.
     */
    private val step = MutableLiveData<PackageInstallerStep?>()
    private val stepTimer = StepTimer()
    private val resultListener = InstallResultListener(this)
    /**
     * Taken when the activity object is built, so elapsed times count from before onCreate.
     */
    private val startTime = System.currentTimeMillis()
    private var targetPackage = ""
    private var installDuration = 0L
    /**
     * Stays 0 until setInstallEndTime is called; resetForFail treats 0 as no end time and reports
     * 0 elapsed.
     */
    private var installEndTime = 0L
    private var failCode = 0
    private var failMsg = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        targetPackage = intent.getStringExtra("extra_pkg_name") ?: ""
        binding.tvGameName.text = getGameModel()?.name
        binding.llJump.setOnClickListener { PackageInstallerJumpClick(this)(binding.llJump) }
        // Observed with this page as owner and before the first setStep, so INIT reaches the
        // observer once the page is started.
        step.observe(this, PackageInstallerStepObserver(this))
        setStep(PackageInstallerStep.INIT)
        // Removed again in onDestroy and in resetForFail.
        GameTaskManager.getInstance().addStatusListener(resultListener)
        InstallEventTracker.trackLoadingShow(PackageInstallerStep.INIT.getState(), getGameModel())
        val apkPath = getGameModel()?.apkFilePath
        // A missing model, an empty path and a path whose file is gone all end here. The code and
        // message are set before markFailed, so they are in place when the FAIL step is handled.
        if (apkPath.isNullOrEmpty() || !File(apkPath).exists()) {
            VLog.e("installer_loading", "apk不存在: $targetPackage")
            setFailCode(-101)
            setFailMsg("apk not found")
            markFailed()
            return
        }
        // onCreate returns without waiting; progress comes back through setStep and the result
        // listener.
        VThreadExecutor.obtainIOExecutor("package_installer")
            .execute(InstallTask(this, applicationContext, File(apkPath), targetPackage))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the task manager from calling back into a destroyed page.
        GameTaskManager.getInstance().removeStatusListener(resultListener)
    }

    fun getGameModel(): GameDownloadModel? = GameModelManager.getInstance().getGameByPackage(targetPackage)

    fun getTargetPackage(): String = targetPackage

    fun getStepTimer(): StepTimer = stepTimer

    /** Safe from any thread; the observer runs on the main thread. */
    fun setStep(newStep: PackageInstallerStep) {
        // postValue hands the value to the main thread; several posts made before it runs collapse
        // into the last, so the observer may not see every step.
        step.postValue(newStep)
    }

    fun getStartTime(): Long = startTime

    fun getInstallDuration(): Long = installDuration

    fun setInstallDuration(duration: Long) {
        installDuration = duration
    }

    fun setInstallEndTime(time: Long) {
        installEndTime = time
    }

    fun getFailCode(): Int = failCode

    fun setFailCode(code: Int) {
        failCode = code
    }

    fun getFailMsg(): String = failMsg

    fun setFailMsg(msg: String) {
        failMsg = msg
    }

    fun markFailed() {
        setStep(PackageInstallerStep.FAIL)
    }

    /** The session is committed; the page waits for the installed callback. */
    fun onPostInstall() {
        stepTimer.logStep("安装已提交")
        setStep(PackageInstallerStep.INSTALLING)
    }

    fun onInstallSuccess() {
        stepTimer.logStep("安装成功")
        setStep(PackageInstallerStep.SUCCESS)
    }

    companion object {
        private const val ACTION_INSTALL_STATUS = "com.bd.ad.v.game.center.action.PACKAGE_INSTALL_STATUS"

        /** Writes the apk into a new installer session and commits it; runs off the main thread. */
        @JvmStatic
        fun installApk(activity: PackageInstallerActivity, context: Context, apkFile: File, pkgName: String) {
            // Checked before any session is created, so nothing is opened for a page that is
            // already going away.
            if (activity.isFinishing || activity.isDestroyed) {
                throw ActivityDestroyException("installer page destroyed before install: $pkgName")
            }
            val installer = context.packageManager.packageInstaller
            // A full install of one package; setAppPackageName states which package the session
            // must contain.
            val params = PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL)
            params.setAppPackageName(pkgName)
            // The session id is also the PendingIntent request code, so each session gets its own
            // pending intent instead of FLAG_UPDATE_CURRENT overwriting another session's.
            val sessionId = installer.createSession(params)
            installer.openSession(sessionId).use { session ->
                try {
                    // The whole file is copied into one "base.apk" entry of its exact length, and
                    // fsync flushes it to disk before the commit.
                    apkFile.inputStream().use { input ->
                        session.openWrite("base.apk", 0, apkFile.length()).use { output ->
                            input.copyTo(output)
                            session.fsync(output)
                        }
                    }
                } catch (e: Exception) {
                    // A failed write abandons the session so it is not left behind; the exception
                    // still reaches the caller.
                    session.abandon()
                    throw e
                }
                // setPackage limits the status broadcast to this app. FLAG_MUTABLE lets the
                // installer add its status extras to the intent.
                val status = Intent(ACTION_INSTALL_STATUS).setPackage(context.packageName)
                val pending = PendingIntent.getBroadcast(
                    context, sessionId, status,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
                )
                // commit returns at once; the outcome arrives later through the status broadcast.
                session.commit(pending.intentSender)
            }
            // Logged only after the commit; any exception above skips it.
            activity.getStepTimer().logStep("提交安装")
        }

        /** Reports the page exit before the failure page replaces it. */
        @JvmStatic
        fun resetForFail(activity: PackageInstallerActivity) {
            // Unregistered early so that no further result reaches the page being replaced.
            GameTaskManager.getInstance().removeStatusListener(activity.resultListener)
            // The time since install end: an end at 10000 ms and a current time of 12500 ms give
            // 2500 ms; an unset end gives 0.
            InstallEventTracker.trackLoadingExit(
                PackageInstallerStep.FAIL.getState(), "fail",
                activity.installDuration,
                if (activity.installEndTime > 0) System.currentTimeMillis() - activity.installEndTime else 0L,
                PackageInstallerStep.FAIL.getState(), activity.getGameModel()
            )
        }

        /** Leaves the install running and sends the task to the background. */
        @JvmStatic
        fun moveToBackground(activity: PackageInstallerActivity) {
            // Until the first posted step lands, the value is null, so INIT is reported.
            val state = activity.step.value?.getState() ?: PackageInstallerStep.INIT.getState()
            InstallEventTracker.trackLoadingClick(state, "background", activity.getGameModel())
            // With true, the whole task moves back even when this page is not its root.
            activity.moveTaskToBack(true)
        }
    }
}
