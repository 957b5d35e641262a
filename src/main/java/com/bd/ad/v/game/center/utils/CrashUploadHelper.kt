/*
 * Builds crash reports for a game process and hands them to the crash library's uploader on an IO
 * thread. reportCrash combines identity fields from createCrashBody, whose header comes from
 * buildHeader, with the stack trace, crash time and custom log bundles. The body is passed through
 * e.a().a(CrashType.JAVA, ...), and applyAidAndSend then sets an aid in the result's header before
 * sendCrashBody posts its JSON. getVersionInfo separately looks up the current package name and
 * version, falling back to "Unknown" and -1.
 */
package com.bd.ad.v.game.center.utils

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import com.bd.ad.v.game.center.VApplication
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.base.thread.VThreadExecutor
import com.bytedance.crash.CrashType
import com.bytedance.crash.entity.Header
import com.bytedance.crash.entity.b_2
import com.bytedance.crash.n
import com.bytedance.crash.runtime.a.e
import com.bytedance.crash.upload.CrashUploader
import com.dalmelor.reflect.framework.ActivityThreadRef
import org.json.JSONException

object CrashUploadHelper {

    /**
     * Returns at once; the body is built and sent later on the IO executor, using the captured
     * arguments.
     */
    fun reportCrash(
        crashTime: Long,
        stackTrace: String,
        packageName: String,
        gameHash: String,
        gameVersionCode: Long,
        gameVersionName: String,
        bitMode: String,
        customLogData: Bundle?,
        fromPhantom: Boolean
    ) {
        submitUpload {
            // isLooperCrash is always true here, so game_info reads "game_looper_crash: true".
            val body = createCrashBody(packageName, gameHash, gameVersionCode, gameVersionName, bitMode, true)
            body.a("game_looper_crash", true.toString())
            body.a("data", stackTrace as Any)
            body.a("isJava", 1)
            body.a("crash_time", crashTime)

            // Only entries whose value is a non-empty nested Bundle are kept. Each becomes a list
            // of "key: value" strings under the outer key, so {"logs": {"a": "1"}} adds logs =
            // ["a: 1"], and a non-string inner value shows as "null".
            customLogData?.run {
                keySet()?.forEach { key ->
                    getBundle(key)?.takeIf { !it.isEmpty }?.let { bundle ->
                        val messages = mutableListOf<String>()
                        bundle.keySet().forEach { msgKey ->
                            messages.add("$msgKey: ${bundle.getString(msgKey)}")
                        }
                        body.a(key, messages)
                    }
                }
            }

            // What gets sent is the returned body, not the one assembled above.
            val processed = e.a().a(CrashType.JAVA, body)
            applyAidAndSend(processed, fromPhantom)
        }
    }

    private fun createCrashBody(
        packageName: String,
        gameHash: String,
        gameVersionCode: Long,
        gameVersionName: String,
        bitMode: String,
        isLooperCrash: Boolean
    ): b_2 {
        // game_info repeats the separate fields as readable "name: value" strings.
        val gameInfo = arrayListOf(
            "package_name: $packageName",
            "game_version_name: $gameVersionName",
            "game_version_code: $gameVersionCode",
            "bit_mode: $bitMode",
            "hash_code: $gameHash",
            "game_looper_crash: $isLooperCrash"
        )
        return b_2()
            .a(buildHeader())
            .a("package_name", packageName)
            .a("hash_code", gameHash)
            .a("game_version_code", gameVersionCode.toString())
            .a("game_version_name", gameVersionName)
            .a("bit_mode", bitMode)
            .a("game_info", gameInfo)
    }

    private fun applyAidAndSend(body: b_2, fromPhantom: Boolean) {
        try {
            val header = body.f()
            // The aid depends only on fromPhantom. If writing it throws JSONException, the failure
            // is logged and the body is still sent.
            header.f().put("aid", if (fromPhantom) 5090 else 5088)
        } catch (e: JSONException) {
            VLog.w("CrashUploadHelper", "Failed to set header aid: ${e.message}")
        }
        sendCrashBody(body)
    }

    private fun sendCrashBody(body: b_2) {
        // The body is serialised with body.e().toString() just before upload.
        CrashUploader.b(CrashUploader.b(), body.e().toString())
    }

    /**
     * Always returns exactly three keys: game_version_code, game_version_name and package_name.
     */
    fun getVersionInfo(): Map<String, String> {
        val map: HashMap<String, String> = HashMap()
        var packageName: String? = null
        var versionCode = -1L
        var versionName: String = "Unknown"

        val getPackageNameMethod =
            ActivityThreadRef.currentPackageNameMethod
        // A missing reflective method leaves packageName null, so every default is reported.
        packageName = getPackageNameMethod?.call()

        if (packageName != null) {
            try {
                val context = VApplication.getInstance().createPackageContext(
                    packageName,
                    Context.CONTEXT_INCLUDE_CODE or Context.CONTEXT_IGNORE_SECURITY
                )
                val packageInfo = context.packageManager.getPackageInfo(packageName, 0)
                versionCode = packageInfo.versionCode.toLong()
                versionName = packageInfo.versionName
            } catch (e: PackageManager.NameNotFoundException) {
                // The defaults are reported.
            }
        }

        // If the lookup failed, these are -1 and "Unknown".
        map["game_version_code"] = versionCode.toString()
        map["game_version_name"] = versionName
        map["package_name"] = packageName ?: "Unknown"

        return map
    }

    private fun buildHeader(): Header {
        // Each report gets a freshly built header.
        val header = Header.a(VApplication.getInstance())
        Header.a(header)
        Header.b(header)

        val versionItem = n.a().a()
        header.a(versionItem)

        val deviceItem = n.d().a()
        header.a(deviceItem)

        val openDevItem = n.a().g()
        header.a(openDevItem)

        return header
    }

    private fun submitUpload(function: () -> Unit) {
        // The Future from submit is discarded, so the caller never waits for the upload.
        VThreadExecutor.obtainIOExecutor("crash_upload_helper_submit_upload")
            .submit(Runnable(function))
    }
}
