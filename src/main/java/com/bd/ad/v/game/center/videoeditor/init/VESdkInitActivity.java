/*
 * Gates entry to the video editor: it reads the launch extras and makes sure the editor's native
 * library is in memory, either by reusing a copy already loaded or by fetching and loading one
 * through EditSdkSoUpdater. It then initialises the SDK, obtains write-storage permission, starts
 * the editor and finishes itself. Control runs from handleIntent to loadSo, whose callback turns
 * download, unzip and failure events into either onSoInitialized or a toast followed by
 * dismissAndFinish. onSoInitialized reaches launchEditor directly, or through the permission
 * request and onRequestPermissionsResult. The static editorLaunched flag is shared by all
 * instances, so after one launch a later onCreate skips loading and launches at once.
 */
package com.bd.ad.v.game.center.videoeditor.init;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.bd.ad.mira.virtual.record.VideoRecordManager;
import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.VApplication;
import com.bd.ad.v.game.center.applog.AppLogUtils;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.community.event.EditorFallbackEvent;
import com.bd.ad.v.game.center.databinding.ActivityVeSdkInitBinding;
import com.bd.ad.v.game.center.common.view.CommonDialog;
import com.bd.ad.v.game.center.utils.LoadingDialogFragment;
import com.bd.ad.v.game.center.base.utils.NetworkUtils2;
import com.bd.ad.mira.utils.PermissionUtils;
import com.bd.ad.v.game.center.base.utils.AppSettingsUtils;
import com.bd.ad.v.game.center.base.utils.ToastUtils2;
import com.bd.ad.v.game.center.videoeditor.VideoEditorReportParams;
import com.bd.ad.v.game.center.videoeditor.dialog.VideoEditorDialogHelper;
import com.bd.ad.v.game.center.videoeditor.params.EditorParamsManager;
import com.bd.ad.v.game.center.videoeditor.reflect.LibraryPathFinder;
import com.bd.ad.v.game.center.videoeditor.soloader.core.SoLoader;
import com.bd.ad.v.game.center.videoeditor.soloader.handler.DefaultSoLoadHandler;
import com.bd.ad.v.game.center.videoeditor.sodownloader.SoLoadCallback;
import com.bd.ad.v.game.center.videoeditor.sodownloader.EditSdkSoUpdater;
import com.bd.ad.v.game.center.videoeditor.sodownloader.VideoEditEventReporter;
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.List;

/**
 * VESDK 初始化页：加载 so 并申请存储权限后打开视频编辑器
 */
public class VESdkInitActivity extends AppCompatActivity {

    /**
     * Passed to every PatchProxy.proxy call below; when a call reports isSupported, the method
     * returns at once without running its own body.
     */
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Optional source video. An empty value makes launchEditor start the editor without a path and
     * makes openEditorPage post EditorFallbackEvent instead.
     */
    private String videoPath = "";
    /**
     * Package name of the calling game. A non-empty value sets fromSource to "game", and the value
     * is passed to every report call in this class.
     */
    private String gamePkgName = "";
    private String videoUuid = "";
    /**
     * Resolved in handleIntent: "game" when a package name is present, otherwise the value of
     * AppLogUtils.getFromSource().
     */
    private String fromSource = "";
    private String fromType = "";
    /**
     * Static, so it outlives any single instance in the process. launchEditor sets it and nothing
     * in this class clears it, so every later onCreate skips the library load, the permission
     * check and the layout.
     */
    private static boolean editorLaunched = false;

    /**
     * Read from resources on the first progress update and reused for every update after that.
     */
    private String progressFormat;

    /**
     * Checked before launching. Element 0 is also the permission tested for a rationale in
     * onRequestPermissionsResult.
     */
    private static String[] storagePermissions =
            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Inflated only when onCreate takes the loading path. The fetch callbacks use it for the
     * progress views and are only registered on that path.
     */
    private ActivityVeSdkInitBinding binding;

    /**
     * Receives the result of loadSo. fromMemory is true when the library was already loaded and
     * false after it was loaded from fetched files; onSoInitialized uses it to decide whether to
     * report success.
     */
    private interface SuccessCallback {
        void onSuccess(boolean fromMemory);
    }

    /**
     * 启动视频编辑页面
     */
    public static void start(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, null, quickRedirect, true, 16321).isSupported) {
            return;
        }
        // Passes the publish page flag and the publish video uuid but no video_path, so videoPath
        // stays empty unless a later intent supplies one.
        Intent i = new Intent(activity, VESdkInitActivity.class);
        i.putExtra("from_publish_page", true);
        i.putExtra("video_uuid", VideoRecordManager.getInstance().getPublishVideoUuid());
        activity.startActivity(i);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The trace opened here is closed with false on each of the three return paths of
        // onCreate.
        ActivityAgent.onTrace("com.bd.ad.v.game.center.videoeditor.init.VESdkInitActivity", "onCreate", true);
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, quickRedirect, false, 16313).isSupported) {
            ActivityAgent.onTrace("com.bd.ad.v.game.center.videoeditor.init.VESdkInitActivity", "onCreate", false);
            return;
        }
        super.onCreate(savedInstanceState);
        // The fields must be filled before either branch, because launchEditor and the report
        // calls read them.
        handleIntent(getIntent());

        // An editor was already started once in this process, so it launches straight away with no
        // loading layout; binding stays null on this path.
        if (editorLaunched) {
            launchEditor();
            ActivityAgent.onTrace("com.bd.ad.v.game.center.videoeditor.init.VESdkInitActivity", "onCreate", false);
            return;
        }

        binding = ActivityVeSdkInitBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The callback runs before loadSo returns when the library is already in memory; otherwise
        // it runs later from the fetch callbacks.
        loadSo(this::onSoInitialized);
        ActivityAgent.onTrace("com.bd.ad.v.game.center.videoeditor.init.VESdkInitActivity", "onCreate", false);
    }

    @Override
    public void onNewIntent(Intent intent) {
        if (PatchProxy.proxy(new Object[]{intent}, this, quickRedirect, false, 16329).isSupported) {
            return;
        }
        super.onNewIntent(intent);
        // Only refreshes the fields and the reporter values; it does not restart loading or
        // launching.
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        if (PatchProxy.proxy(new Object[]{intent}, this, quickRedirect, false, 16314).isSupported) {
            return;
        }
        // An absent extra becomes null, and later checks use TextUtils.isEmpty, which treats null
        // and empty alike. A null intent leaves the previous values in place, which start as empty
        // strings.
        if (intent != null) {
            videoPath = intent.getStringExtra("video_path");
            gamePkgName = intent.getStringExtra("pkg_name");
            videoUuid = intent.getStringExtra("video_uuid");
            fromType = intent.getStringExtra("from_type");
        }
        if (TextUtils.isEmpty(gamePkgName)) {
            fromSource = AppLogUtils.getFromSource();
        } else {
            fromSource = "game";
        }

        // Falls back to the uuid held by VideoRecordManager when the intent carries none.
        if (TextUtils.isEmpty(videoUuid)) {
            videoUuid = VideoRecordManager.getInstance().getVideoUuid();
        }
        // Copies the resolved values into static fields of VideoEditEventReporter. These are
        // shared across the process, so the next handled intent overwrites them.
        VideoEditEventReporter.videoUuid = videoUuid;
        VideoEditEventReporter.fromType = fromType;
        VideoEditEventReporter.from = fromSource;
        VLog.i("Edit_VESdkInitActivity", "handleIntentUpdate: videoPath=" + videoPath + ",gamePn=" + gamePkgName + ",video_uuid=" + videoUuid);

        VLog.i("Edit_VESdkInitActivity", "handleIntentUpdate: from=" + fromSource + ",from_type=" + fromType);
    }

    private void loadSo(SuccessCallback callback) {
        if (PatchProxy.proxy(new Object[]{callback}, this, quickRedirect, false, 16322).isSupported) {
            return;
        }
        //如果已经加载了，path会不为空
        String path = LibraryPathFinder.findLibraryPath(this, "libttvesdk");
        if (!TextUtils.isEmpty(path)) {
            VLog.i("Edit_VESdkInitActivity", "so 已经加载在内存，path=" + path + "，return");
            // Reported with fromMemory true; no loading dialog has been shown on this path, so
            // nothing needs dismissing.
            callback.onSuccess(true);
            return;
        }

        VLog.i("Edit_VESdkInitActivity", "开始请求云端so信息");
        //开始埋点
        VideoEditEventReporter.reportEditRequest(gamePkgName);
        // Plain loading dialog shown while the fetch starts. onDownloadStart replaces it with the
        // progress bar, and dismissAndFinish closes whatever dialog remains.
        LoadingDialogFragment.show(getSupportFragmentManager());
        // Each outcome of this callback is routed to handleSuccess, handleFail or openEditorPage.
        // Its methods use the activity's fields and the callback argument of loadSo.
        EditSdkSoUpdater.INSTANCE.fetchSo(new SoLoadCallback() {
            public static ChangeQuickRedirect quickRedirect;

            // Builds a log string: "null" or "empty" for those cases, otherwise the count and then
            // one line per file with its path, existence and length. For example, two files give
            // "soFileCount=2[", two file lines and "]".
            private String describeFiles(List<? extends File> files) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{files}, this, quickRedirect, false, 16298);
                if (result.isSupported) {
                    return (String) result.result;
                }
                if (files == null) {
                    return "null";
                } else if (files.isEmpty()) {
                    return "empty";
                }
                StringBuilder sb = new StringBuilder();
                sb.append("soFileCount=")
                        .append(files.size()).append("[").append("\n");
                for (File file : files) {
                    sb.append(file.getAbsolutePath()).append(",exist=").
                            append(file.exists()).append(",length=").append(file.length()).append("\n");
                }
                sb.append("]");
                return sb.toString();
            }

            @Override
            public void onLocalSoLoaded(List<? extends File> files) {
                if (PatchProxy.proxy(new Object[]{files}, this, quickRedirect, false, 16306).isSupported) {
                    return;
                }
                VLog.i("Edit_VESdkInitActivity", "onLocalSoLoaded： " + describeFiles(files));
                handleSuccess(files);
            }

            // A download that is already running counts as a failure for this page: the user sees
            // the wait message and the activity finishes, rather than waiting for that download.
            public void onHasInDowning() {
                if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 16309).isSupported) {
                    return;
                }
                VLog.i("Edit_VESdkInitActivity", "onHasInDowning： so在下载中");
                handleFail(-1, "正在加载中，请稍等");
            }

            @Override
            public void onDownloadStart() {
                if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 16304).isSupported) {
                    return;
                }
                VLog.i("Edit_VESdkInitActivity", "onStartDownloadSo： 开始下载so");
                //关闭之前loading
                LoadingDialogFragment.dismiss(getSupportFragmentManager());
                //切换为进度条loading
                binding.progressLayout.setVisibility(View.VISIBLE);
                // Values from getDownloadProcess are shown against this maximum of 100.
                binding.progressBar.setMax(100);
            }

            @Override
            public void notifySuccess(DownloadInfo info) {
                if (PatchProxy.proxy(new Object[]{info}, this, quickRedirect, false, 16299).isSupported) {
                    return;
                }
                VLog.i("Edit_VESdkInitActivity", "onDownloadSoProgress：" + info);
                // A null info is only logged, and the progress views keep their last state.
                if (info == null) {
                    return;
                }
                VLog.i("Edit_VESdkInitActivity", "onDownloadSoProgress：speed=" + info.getDownloadSpeed() + "M/s," +
                        "progress=" + info.getDownloadProcess() + ",curBytes=" + info.getCurBytes() + ",totalBytes=" + info.getTotalBytes());
                VLog.i("Edit_VESdkInitActivity", "onDownloadSoProgress：" + info.getDownloadProcess());
                binding.progressBar.setProgress(info.getDownloadProcess());
                if (progressFormat == null) {
                    progressFormat = getResources().getString(R.string.v_edit_so_loading_progress);
                }
                // The progress is passed to the format as a string, so the resource placeholder
                // receives text; for example 42 becomes "42".
                binding.progressText.setText(String.format(progressFormat, info.getDownloadProcess() + ""));
            }

            @Override
            public void onDownloadSuccess(File oatFolder, DownloadInfo info) {
                if (PatchProxy.proxy(new Object[]{oatFolder, info}, this, quickRedirect, false, 16303).isSupported) {
                    return;
                }
                VLog.i("Edit_VESdkInitActivity", "onDownloadSoSuccess："
                        + oatFolder.getAbsolutePath() + ",length=" + oatFolder.length());
                if (info != null) {
                    VLog.i("Edit_VESdkInitActivity", "onDownloadSoSuccess：耗时=" + (info.getDownloadTime() / 1000) + "s");
                }
                // Brings back the plain loading dialog once the download bar is no longer needed.
                // Any Throwable from showing it is swallowed, so the callback continues.
                try {
                    LoadingDialogFragment.show(getSupportFragmentManager());
                } catch (Throwable throwable) {
                    // ignored
                }
            }

            @Override
            public void notifyFailure(int code, String message) {
                if (PatchProxy.proxy(new Object[]{new Integer(code), message}, this, quickRedirect, false, 16305).isSupported) {
                    return;
                }
                VLog.i("Edit_VESdkInitActivity", "onDownloadSoFail：code=" + code + ",msg=" + message);
                //埋点
                VideoEditEventReporter.reportRequestFail(gamePkgName, 0, message);
                handleFail(code, message);
            }

            @Override
            public void onUnzipSuccess(List<? extends File> soFiles) {
                if (PatchProxy.proxy(new Object[]{soFiles}, this, quickRedirect, false, 16307).isSupported) {
                    return;
                }
                // Loads the unzipped files the same way as files that were already stored locally.
                VLog.i("Edit_VESdkInitActivity", "onUnZipSoSuccess：" + describeFiles(soFiles));
                handleSuccess(soFiles);
            }

            @Override
            public void onUnzipFailed(int errCode, String msg) {
                if (PatchProxy.proxy(new Object[]{new Integer(errCode), msg},
                        this, quickRedirect, false, 16308).isSupported) {
                    return;
                }
                VLog.i("Edit_VESdkInitActivity", "onUnZipSoFail：code=" + errCode + ",msg=" + msg);
                //埋点
                VideoEditEventReporter.reportRequestFail(gamePkgName, 1, msg);
                handleFail(errCode, msg);
            }

            @Override
            public void onShutDown() {
                if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 16301).isSupported) {
                    return;
                }
                VLog.i("Edit_VESdkInitActivity", "onEditSoShutDown：编辑so功能不可用");
                LoadingDialogFragment.dismiss(getSupportFragmentManager());
                openEditorPage();
            }

            private void handleSuccess(List<? extends File> soFiles) {
                if (PatchProxy.proxy(new Object[]{soFiles}, this, quickRedirect, false, 16300).isSupported) {
                    return;
                }
                //下载进度条loading的情况，需要先关掉
                binding.progressLayout.setVisibility(View.GONE);

                //加载成功，并且文件不为null，加载成功
                if (soFiles != null && !soFiles.isEmpty()) {
                    // Only the first file's parent folder is used, so every library file has to
                    // sit in that one directory for SoLoader to find it.
                    File fileFolder = soFiles.get(0).getParentFile();
                    VLog.i("Edit_VESdkInitActivity", "handleSuccess 加载so到内存: path = " + fileFolder.getAbsolutePath());

                    SoLoader libLoader = new SoLoader();
                    libLoader.setHandler(new DefaultSoLoadHandler());
                    libLoader.load(getApplicationContext(), fileFolder);
                    // Reported with fromMemory false, so onSoInitialized sends the success report.
                    callback.onSuccess(false);
                } else {//文件为空抛-1
                    VLog.e("Edit_VESdkInitActivity", "不存在so文件");
                    // An empty or null list goes through notifyFailure, which reports a stage 0
                    // failure with code -1 and then calls handleFail.
                    notifyFailure(-1, "目录为null");
                }

            }

            private void handleFail(int errCode, String msg) {
                if (PatchProxy.proxy(new Object[]{new Integer(errCode), msg}, this, quickRedirect, false, 16302).isSupported) {
                    return;
                }
                VLog.i("Edit_VESdkInitActivity", "handleFail: code=" + errCode + ",msg = " + msg);

                String realMsg = "加载失败";
                if (msg == null) {
                    msg = "加载失败";
                }
                // Messages longer than 100 characters, or containing "ResponseHandler", are
                // replaced by the generic failure text. For example, a 150-character server
                // message shows only that text, and a null message becomes the generic text before
                // this check.
                if (msg.length() <= 100 && !msg.contains("ResponseHandler")) {
                    realMsg = msg;
                } else {
                    VLog.i("Edit_VESdkInitActivity", "handleFail: 后端返回msg过长,截断为 未知错误");
                }
                // Without a network connection, the network message replaces any error text.
                if (!NetworkUtils2.isConnected(VApplication.getContext())) {
                    ToastUtils2.showToast("网络未连接");
                } else {
                    ToastUtils2.showToast(realMsg);
                }
                // Every failure finishes the page; this class never retries.
                dismissAndFinish();
            }
        });
    }

    private void openEditorPage() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 16325).isSupported) {
            return;
        }
        // With a video path, a video page is opened. Without one, EventBus subscribers receive
        // EditorFallbackEvent and handle the fallback.
        if (!TextUtils.isEmpty(videoPath)) {
            VESdkInitHelper.openVideoPage(this, videoPath);
        } else {
            EditorFallbackEvent event = new EditorFallbackEvent();
            EventBus.getDefault().post(event);
        }
        dismissAndFinish();
    }

    private void onSoInitialized(boolean fromMemory) {
        if (PatchProxy.proxy(new Object[]{new Byte(fromMemory ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 16324).isSupported) {
            return;
        }
        // 1. 初始化 VESDK
        try {
            // Any Throwable from SDK init, errors included, is reported with stage 2 and falls
            // back to openEditorPage, so the editor itself is not started on this path.
            VESdkInitHelper.initVESdk(this);
        } catch (Throwable t) {
            VLog.e("Edit_VESdkInitActivity", t);
            VideoEditEventReporter.reportRequestFail(gamePkgName,  2, t.getMessage());
            //初始化失败，降级处理
            openEditorPage();
            return;
        }
        if(!fromMemory) {
            //如果是从内存拿到直接加载，就不做埋点
            VideoEditEventReporter.reportRequestSuccess(gamePkgName);
        }

        // 2. 检测必要的权限，没有的话用户授权
        if (PermissionUtils.checkPermissions((Context) this, storagePermissions)) {
            launchEditor();
        } else {
            ActivityCompat.requestPermissions(this, storagePermissions, 10231);
        }
    }

    private void launchEditor() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 16317).isSupported) {
            return;
        }
        // Set before the editor starts, so any later creation of this activity launches directly.
        editorLaunched = true;
        // Runs on both launch paths, including the direct one from onCreate, where the permission
        // is not checked again; any failure is only logged.
        fixCameraDirNotExists();

        // Starts from the report parameters in the launching intent and overrides them with the
        // values resolved in handleIntent.
        Intent intent = new VideoEditorReportParams.Builder
                (VideoEditorReportParams.fromIntent(getIntent()))
                .setGamePn(gamePkgName)
                .setVideoUuid(videoUuid)
                .setFrom(fromSource)
                .setEditorType(fromType)
                .build()
                .toIntent();
        // The built intent goes to EditorParamsManager before the editor starts.
        EditorParamsManager.INSTANCE.updateIntent(intent);
        // Without a video path the editor opens on its own. With one, the path and true are passed
        // on to VESdkInitHelper.
        if (TextUtils.isEmpty(videoPath)) {
            VESdkInitHelper.startEditor(this, intent);
        } else {
            VESdkInitHelper.startEditor(this, intent, videoPath, true);
        }

        // The first-use guide is requested against this activity just before it finishes.
        VideoEditorDialogHelper.showFirstGuideIfNeeded((Context) this);
        dismissAndFinish();
    }

    /**
     * 检测 /sdcard/DCIM/Camera 目录是否存在，如果不存在会创建，如果报错，忽略
     */
    private void fixCameraDirNotExists() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 16319).isSupported) {
            return;
        }
        try {
            // Fixed absolute path. mkdirs runs only when the folder is missing, and any Throwable,
            // including a permission error, is caught and logged.
            String outputDirStr = "/sdcard/DCIM/Camera";
            File dir = new File(outputDirStr);
            if (!dir.exists()) {
                dir.mkdirs();
            }
        } catch (Throwable t) {
            VLog.i("Edit_VESdkInitActivity", "fixCameraDirNotExists fail:", t);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), permissions, grantResults}, this, quickRedirect, false, 16320).isSupported) {
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the storage request code is handled here; other codes reach the superclass alone.
        if (requestCode == 10231) {
            if (PermissionUtils.checkPermissions((Context) this, storagePermissions)) {
                launchEditor();
            } else {
                // After a denial, no rationale to show means the system will not prompt again, so
                // a dialog points the user to app settings. If a rationale could still be shown,
                // the page simply closes.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, storagePermissions[0])) {
                    //弹框引导用户去授权
                    showPermissionDialog();
                } else {//结束页面
                    abandon();
                }
            }
        }
    }

    /**
     * Shared exit for every denied or cancelled permission path; it only closes the page.
     */
    private void abandon() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 16328).isSupported) {
            return;
        }
        dismissAndFinish();
    }

    private void showPermissionDialog() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 16323).isSupported) {
            return;
        }
        // The dialog explains why storage access is needed; the positive button leads to app
        // settings.
        CommonDialog.CommonDialogBuilder builder = new CommonDialog.CommonDialogBuilder()
                .setTitle("存储空间权限")
                .setMessage("为正常使用图片/视频上传及保存功能，\n趣玩盒将向您申请“存储空间”权限")
                .setPositiveText("去授权")
                .setNegativeText("取消");

        final CommonDialog dialog = new CommonDialog(this, builder);
        dialog.setButtonClickListener(new CommonDialog.ButtonClickListener() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public void onConfirm(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 16310).isSupported) {
                    return;
                }
                dialog.dismiss();
                // Opens the settings screen and closes this page at once, so returning from
                // settings does not resume the launch.
                AppSettingsUtils.openAppSettings(view.getContext());
                abandon();
            }

            @Override
            public void onCancel(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 16311).isSupported) {
                    return;
                }
                dialog.dismiss();
                abandon();
            }
        });
        // Cancelling the dialog without its buttons also ends in abandon, so every way of leaving
        // the dialog closes the page.
        dialog.setOnCancelListener(this::onPermissionDialogCancel);
        dialog.show();
    }

    private void onPermissionDialogCancel(DialogInterface di) {
        if (PatchProxy.proxy(new Object[]{di}, this, quickRedirect, false, 16312).isSupported) {
            return;
        }
        abandon();
    }

    private void dismissAndFinish() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 16327).isSupported) {
            return;
        }
        // Closes the plain loading dialog if one is showing. The isFinishing check stops finish
        // from being called again when several paths arrive here.
        LoadingDialogFragment.dismiss(getSupportFragmentManager());
        if (!isFinishing()) {
            finish();
        }
    }

    /**
     * Back presses are ignored, so the page closes only through its own exits while it loads or
     * asks for permission.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onResume() {
        // ActivityAgent.onTrace brackets the lifecycle call: true before super and false after it.
        ActivityAgent.onTrace("com.bd.ad.v.game.center.videoeditor.init.VESdkInitActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.bd.ad.v.game.center.videoeditor.init.VESdkInitActivity", "onResume", false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.bd.ad.v.game.center.videoeditor.init.VESdkInitActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.bd.ad.v.game.center.videoeditor.init.VESdkInitActivity", "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.bd.ad.v.game.center.videoeditor.init.VESdkInitActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }
}
