/*
 * Chooses and drives a screen recorder for a game process, picking either InnerRecorder or
 * SdkRecorder. initInternalRecord asks the host, through a provider call, whether internal
 * recording is allowed and which libraries to ignore; it then initialises InnerRecorder and
 * schedules a report of the outcome. startRecord stores the activity, file and callback and checks
 * storage permission. It then either starts a recorder at once from the cached decision or runs
 * media type detection, whose callback picks a recorder and caches the choice. The singleton keeps
 * the current recorder for stopRecord, getRecordInfo and getRecordType, and a granted permission
 * request replays startRecord on the main thread.
 */
package com.bd.ad.mira.virtual.record;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.bd.ad.mira.utils.PermissionUtils;
import com.bd.ad.mira.virtual.gamelog.GameLogBroadcaster;
import com.bd.ad.mira.virtual.record.util.InternalRecordManager;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.common.provider.ProviderCaller;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ttgame.record.video.MediaType;
import com.vellenor.runtime.PhantomRuntime;

import java.io.File;
import java.util.ArrayList;

/**
 * 内录工具类
 */
public class RecordUtilHelper {
    public static ChangeQuickRedirect patchRedirect;
    private static String[] permissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
    private static RecordUtilHelper instance;
    /**
     * Set only from the host's reply in initInternalRecord and false until then, in which case
     * startRecord always uses SdkRecorder.
     */
    private boolean enableInternalRecord;
    // 内录结果缓存：0-仅音频，1-内录，2-无媒体类型
    private int innerRecordCache;
    /**
     * Last type reported by the detector. It stays null until detection answers, and while it is
     * null the cached inner path in startRecord is blocked.
     */
    private MediaType mediaType;
    private boolean internalRecordInitSuccess = false;
    /**
     * Inputs of the latest valid startRecord, kept so restartRecord can replay it and
     * createRecorder can build recorders from them.
     */
    private Activity activity;
    private File outputFile;
    private Recorder.RecordCallback callback;
    /**
     * Recorder built most recently by createRecorder; stopRecord, getRecordInfo and getRecordType
     * all act on this one.
     */
    private Recorder recorder;

    private RecordUtilHelper() {
    }

    public static RecordUtilHelper getInstance() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, patchRedirect, true, 2703);
        if (proxy.isSupported) return (RecordUtilHelper) proxy.result;
        // Created lazily under the class lock on the first call.
        if (instance == null) {
            synchronized (RecordUtilHelper.class) {
                if (instance == null) {
                    instance = new RecordUtilHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Lets callers seed the cache so startRecord can skip detection. Only 1 and 2 skip it; 0 or
     * any other value leads to detection again.
     */
    public void setInnerRecordCache(int innerRecordCache) {
        this.innerRecordCache = innerRecordCache;
    }

    /**
     * 内录初始化
     *
     * @param application 游戏进程的Application
     */
    public void initInternalRecord(Application application) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{application}, this, patchRedirect, false, 2705);
        if (proxy.isSupported) return;
        Bundle requestBundle = new Bundle();
        requestBundle.putString("game_package_name", application.getPackageName());
        // Asks the host's provider for this game's settings. A null reply returns early, leaving
        // internal recording disabled and also skipping InternalRecordManager init.
        Bundle resultBundle = ProviderCaller.call(PhantomRuntime.getInstance().getHostContext(),
                "KEY_INTERNAL_RECORD", "internal_record_params", requestBundle);
        if (resultBundle == null) return;
        enableInternalRecord = resultBundle.getBoolean("support_internal_record", false);
        VLog.d("RecordUtilHelper", "enableInternalRecord: " + enableInternalRecord);
        if (enableInternalRecord) {
            ArrayList<String> ignoreLibs = resultBundle.getStringArrayList("ignore_libs");
            // 初始化检测的兼容性三方库白名单
            internalRecordInitSuccess = InnerRecorder.init(ignoreLibs);
            VLog.d("RecordUtilHelper", "internalRecordInitSuccess: " + internalRecordInitSuccess);
            // 初始化成功，上报初始化成功，反之则上报初始化失败
            reportInitResultDelayed(application, internalRecordInitSuccess);
        }
        // Runs whether or not internal recording is enabled, as long as the host replied.
        InternalRecordManager.getInstance().init(application);
    }

    /**
     * 更新MediaType信息
     */
    private void setMediaType(MediaType mType) {
        // Called from the detector's callback. It stores the type and immediately picks and starts
        // a recorder, so each detection result starts one recording.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{mType}, this, patchRedirect, false, 2701);
        if (proxy.isSupported) return;
        mediaType = mType;
        VLog.d("RecordUtilHelper", "mediaType: " + mediaType);
        selectAndStartRecorder();
    }

    public static void reportInitResultDelayed(Context context, boolean status) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, new Byte(status ? (byte) 1 : (byte) 0)}, null, patchRedirect, true, 2709);
        if (proxy.isSupported) return;
        // The result is logged five seconds later on the main thread, not at once.
        new Handler(Looper.getMainLooper()).postDelayed(() -> reportInitResult(context, status),
                5000);
    }

    private static void reportInitResult(Context context, boolean status) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, new Byte(status ? (byte) 1 : (byte) 0)}, null, patchRedirect, true, 2702);
        if (proxy.isSupported) return;
        // Any failure while logging is swallowed, so the posted runnable never throws.
        try {
            Bundle bundle = new Bundle();
            bundle.putString("pkg_name", context.getPackageName());
            bundle.putBoolean("status", status);
            GameLogBroadcaster.logEvent("internal_record_init_result", bundle);
        } catch (Throwable ignored) {
        }

    }

    /**
     * 开始录制
     */
    public void startRecord(Activity activity, File outputFile, Recorder.RecordCallback callback) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{activity, outputFile, callback}, this, patchRedirect, false, 2706);
        if (proxy.isSupported) return;
        //检验参数有效性
        if (activity == null) return;
        if (outputFile == null) return;
        if (callback == null) return;
        // Stored before the permission check so that, once permission is granted, restartRecord
        // can replay this call with the same arguments.
        this.activity = activity;
        this.outputFile = outputFile;
        this.callback = callback;
        //检验权限
        if (!checkRecordPermission(activity)) return;
        VLog.d("RecordUtilHelper", "startRecord, enableInternalRecord: " + enableInternalRecord + ", innerRecordCache: " + innerRecordCache);
        // Needs both the host flag and a successful InnerRecorder.init; otherwise SdkRecorder is
        // started directly.
        if (enableInternalRecord && internalRecordInitSuccess) {
            //有缓存，直接走缓存结果，否则先获取媒体类型
            if (innerRecordCache == 2) {
                // createRecorder also stores this recorder in the field, so stopRecord can reach
                // it.
                Recorder sdkRecorder = createRecorder(false);
                sdkRecorder.start();
                return;
            }
            // Example: after detection returned a video type, the cache is 1 and mediaType is
            // kept, so the next startRecord starts InnerRecorder without detecting again. With
            // cache 0 (audio only), detection runs on every call.
            if (innerRecordCache == 1 && mediaType != null) {
                Recorder innerRecorder = createRecorder(true);
                innerRecorder.start();
                return;
            }
            // Recording starts asynchronously from the detector's callback, not from this method.
            com.bytedance.ttgame.record.video.MediaTypeDetector.detect(mediaType -> setMediaType(mediaType));
        } else {
            Recorder sdkRecorder = createRecorder(false);
            sdkRecorder.start();
        }
    }

    private void selectAndStartRecorder() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2708);
        if (proxy.isSupported) return;
        // Null or NONE and AUDIO both use SdkRecorder. They differ only in the cached value, 2
        // versus 0, which decides whether the next startRecord skips detection. Any other type
        // uses InnerRecorder.
        if (mediaType == null || mediaType == MediaType.NONE) {
            recorder = createRecorder(false);
            innerRecordCache = 2;
        } else if (mediaType == MediaType.AUDIO) {
            recorder = createRecorder(false);
            innerRecordCache = 0;
        } else {
            recorder = createRecorder(true);
            innerRecordCache = 1;
        }
        recorder.start();
    }

    private Recorder createRecorder(boolean inner) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Byte(inner ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 2700);
        if (proxy.isSupported) return (Recorder) proxy.result;
        if (!inner) {
            // A new recorder is built each time, so the latest outputFile, activity and callback
            // from startRecord are applied.
            recorder = new SdkRecorder(outputFile, activity, callback);
        } else {
            // This branch is reached only when mediaType is non-null, either from the cached path
            // or after detection reported a type other than NONE and AUDIO.
            recorder = new InnerRecorder(outputFile, activity, callback, mediaType);
        }
        return recorder;
    }

    /**
     * 重新启动录制
     */
    public void restartRecord() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2710);
        if (proxy.isSupported) return;
        VLog.d("RecordUtilHelper", "restartRecord");
        // Reuses the stored arguments. If no valid startRecord ever stored them, the null checks
        // there make this do nothing.
        startRecord(activity, outputFile, callback);
    }

    /**
     * 停止录制
     */
    public void stopRecord() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2711);
        if (proxy.isSupported) return;
        VLog.d("RecordUtilHelper", "stopRecord");
        // Only the most recently created recorder is stopped; before any recorder exists this does
        // nothing.
        if (recorder != null) {
            recorder.stop();
        }
    }

    public String getRecordInfo() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2704);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Returns an empty string before any recorder exists.
        if (recorder == null) {
            return "";
        }
        return recorder.getRecordInfo();
    }

    private boolean checkRecordPermission(Activity activity) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{activity}, this, patchRedirect, false, 2707);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        //检测平台级权限
        if (PermissionUtils.checkPermissions(activity, permissions)) {
            VLog.d("RecordUtilHelper", "checkSelfPermission: true");
            return true;
        } else {
            RequestPermissionActivity.requestPermissions(activity, permissions, new PermissionStub());
            return false;
        }
    }

    public String getRecordType() {
        // Reports the kind of the latest recorder by its class, and an empty string before one is
        // created.
        if (recorder instanceof SdkRecorder) {
            return "sdk";
        } else if (recorder instanceof InnerRecorder) {
            return "inner";
        } else {
            return "";
        }

    }

    /**
     * Permission callback that resumes recording when permission is granted. It holds no state and
     * reaches the helper through getInstance.
     */
    public static class PermissionStub extends PermissionRequest.Callback {
        public static ChangeQuickRedirect patchRedirect;

        @Override
        public void onGrant() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2697);
            if (proxy.isSupported) return;
            VLog.d("RecordUtilHelper", "PermissionStub: onGrant");
            // Posted to the main looper so the restart runs on the main thread, whichever thread
            // delivers the grant.
            new Handler(Looper.getMainLooper()).post(PermissionStub::restartOnMainThread);
        }

        private static void restartOnMainThread() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, patchRedirect, true, 2698);
            if (proxy.isSupported) return;
            getInstance().restartRecord();
        }

        @Override
        public void onDeny() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2699);
            if (proxy.isSupported) return;
            // A denial only logs. The stored arguments stay, so a later restartRecord can still
            // use them.
            VLog.d("RecordUtilHelper", "PermissionStub: onDeny");
        }
    }
}
