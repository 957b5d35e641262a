/*
 * Runs one APK install for the package installer screen as a Runnable. It marks the PREPARING step
 * and calls PackageInstallerActivity.installApk. It then stores the time elapsed since the
 * activity's start time, hands that duration to InstallTimer and posts onPostInstall to the main
 * thread. An ActivityDestroyException is only logged; any other throwable also sets fail code -100
 * and the message, then marks the activity failed.
 */
package com.bd.ad.v.game.center.install.installer.activity

import android.content.Context
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.base.utils.MainThreadHandler
import com.bd.ad.v.game.center.install.installer.InstallTimer
import com.bd.ad.v.game.center.install.installer.PackageInstallerStep
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import java.io.File

/**
 * 执行安装任务
 */
class InstallTask(
    private val activity: PackageInstallerActivity, private val context: Context,
    private val apkFile: File, private val pkgName: String
) :
    Runnable {
    override fun run() {
        if (PatchProxy.proxy(emptyArray<Any>(), this, changeQuickRedirect, false, 25012).isSupported) {
            return
        }

        try {
            activity.getStepTimer().logStep("开始执行安装")
            activity.setStep(PackageInstallerStep.PREPARING)
            PackageInstallerActivity.installApk(activity, context, apkFile, pkgName)
            // The duration counts from the activity's start time. For example, a start of 1000 ms
            // and a clock of 4500 ms give 3500 ms. The end time is a separate clock read, so it
            // can be slightly later than start plus duration.
            activity.setInstallDuration(System.currentTimeMillis() - activity.getStartTime())
            activity.setInstallEndTime(System.currentTimeMillis())

            InstallTimer.putExtraDuration(pkgName, activity.getInstallDuration())
            // recordStartTime runs only after installApk has returned, so the new start time
            // InstallTimer holds for pkgName is the end of this phase.
            InstallTimer.recordStartTime(pkgName)
            // onPostInstall is posted to the main thread rather than called directly from this
            // run().
            MainThreadHandler.getInstance().post(object : Runnable {
                override fun run() {
                    if (PatchProxy.proxy(emptyArray<Any>(), this, changeQuickRedirect, false, 25011).isSupported) {
                        return
                    }
                    activity.onPostInstall()
                }
            })
        } catch (e: ActivityDestroyException) {
            // An ActivityDestroyException is only logged; no fail code is set and markFailed is
            // not called.
            VLog.e("installer_loading", "安装失败" + e.message, e)
        } catch (e: Throwable) {
            VLog.e("installer_loading", "安装失败" + e.message, e)
            // Any other throwable, Errors included, records fail code -100 and its message (empty
            // when null) before markFailed, so those values are set when the failure is marked.
            activity.setFailCode(-100)
            activity.setFailMsg(e.message ?: "")
            activity.markFailed()
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
