/*
 * Publishes one preset video handed over in intent extras, reusing the PublishVideoActivity flow
 * and overriding its hooks. start() packs an SDKShareBean and a game id into the intent.
 * onPublishCleared() reads them back into shareBean, gameSummary, circleId, videoKey and
 * videoSizeMb. focusEditText() and initVideoSelect() dereference shareBean, so they depend on
 * onPublishCleared() having run first; otherwise shareBean is still null. Success opens the
 * community home for circleId and closes this screen, failures are mapped from response codes to
 * toasts, and log events gain is_hightlights set to yes.
 */
package com.bd.ad.v.game.center.community.publish.sdkshare;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.bd.ad.v.game.center.applog.AppLogger;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.community.home.CommunityHomeActivity;
import com.bd.ad.v.game.center.community.publish.PublishVideoActivity;
import com.bd.ad.v.game.center.community.publish.bean.PostPublishResponseBean;
import com.bd.ad.v.game.center.community.publish.sdkshare.bean.SDKShareBean;
import com.bd.ad.v.game.center.community.publish.video.VideoSelectConfig;
import com.bd.ad.v.game.center.model.GameSummaryBean;
import com.bd.ad.v.game.center.base.utils.FileUtils;
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.io.File;

public class SDKPublishVideoActivity extends PublishVideoActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * File size of the preset video in megabytes, rounded to a whole number in onPublishCleared();
     * within this class it is only logged.
     */
    private float videoSizeMb;
    private SDKShareBean shareBean;

    /**
     * Writes publish_position 0, the parcelable bean under "bean" and the game id under "id".
     * onPublishCleared() later reads "id" back as circleId.
     */
    public static void start(Context context, SDKShareBean sdkShareCallBack, String gameId) {

        // When PatchProxy reports the call as supported, the intent is never built or started.
        if (PatchProxy.proxy(new Object[]{context, sdkShareCallBack, gameId}, null, changeQuickRedirect, true, 5453).isSupported) {

            return;
        }

        Intent intent = new Intent(context, SDKPublishVideoActivity.class);
        intent.putExtra("publish_position", 0);
        intent.putExtra("bean", sdkShareCallBack);
        intent.putExtra("id", gameId);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityAgent.onTrace("com.bd.ad.v.game.center.community.publish.sdkshare.SDKPublishVideoActivity", "onCreate",
                true);
        // The trace is closed on both the early-return path and the normal path, so each opening
        // trace call has a matching closing one.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5454).isSupported) {
            ActivityAgent.onTrace("com.bd.ad.v.game.center.community.publish.sdkshare.SDKPublishVideoActivity",
                    "onCreate", false);
            return;
        }
        super.onCreate(savedInstanceState);
        ActivityAgent.onTrace("com.bd.ad.v.game.center.community.publish.sdkshare.SDKPublishVideoActivity", "onCreate",
                false);
    }

    @Override
    public void handlePublishResponse(PostPublishResponseBean response) {
        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 5455).isSupported) {
            return;
        }
        // Codes 8 and 404 show the server's own message. Code 9 shows a fixed text about the
        // two-shares-per-24-hours limit. Any other code falls back to the generic publish-failure
        // toast.
        if (response.getCode() == 8 || response.getCode() == 404) {
            showFailToast(response.getMessage());
        } else if (response.getCode() == 9) {
            showFailToast("24小时内限分享2次，已达上限");
        } else {
            showPublishFailToast();
        }
    }

    @Override
    public void onPublishReady() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5456).isSupported) {
            return;
        }
        // Logs content_edit_show with content type "video" and view name "game", flagged as a
        // highlight, when the editor is ready.
        createAppLogEvent("content_edit_show", circleId, gameSummary, "video", "game")
                .put("is_hightlights", "yes")
                .addCommonParams()
                .report();
    }

    @Override
    public boolean isVideoTypeChecked() {
        // Always returns true, so the video type counts as chosen without any user input.
        return true;
    }

    @Override
    public void onPublishSuccess(PostPublishResponseBean response) {
        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 5457).isSupported) {
            return;
        }
        // Opens the community home for the circle read from the "id" extra, then finishes so this
        // editor leaves the back stack.
        CommunityHomeActivity.startNewTask(this, circleId);
        finish();
    }

    @Override
    public void onPublishCleared() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5458).isSupported) {
            return;
        }
        super.onPublishCleared();

        // A missing "bean" extra leaves shareBean null, and the next line then throws a
        // NullPointerException.
        shareBean = getIntent().getParcelableExtra("bean");
        gameSummary = buildGameSummary(shareBean.getGamePkgName());
        circleId = getIntent().getStringExtra("id");
        videoKey = shareBean.getFilePath();
        // Math.round turns the float megabyte value into a whole number, for example 12.6 becomes
        // 13, which is stored back as a float.
        videoSizeMb = Math.round(FileUtils.bytesToMb(FileUtils.getFileSize(new File(videoKey))));
        VLog.d("Publish", "视频大小：" + videoSizeMb);
    }

    @Override
    public void focusEditText(EditText editText) {
        if (PatchProxy.proxy(new Object[]{editText}, this, changeQuickRedirect, false, 5459).isSupported) {
            return;
        }
        // Prefill the editor with the shared content
        binding.etContent.setText(shareBean.getContent());
        // The shared text is set before the superclass call, so whatever the superclass does with
        // the field works on the prefilled content.
        super.focusEditText(editText);
    }

    @Override
    public void initVideoSelect() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5460).isSupported) {
            return;
        }
        // The upload fragment gets the preset video at videoKey and cannot swap it. The duration
        // and size checks follow the two flags carried in the share bean.
        addUploadFragment(new VideoSelectConfig.VideoSelectConfigBuilder().setPresetVideo(true, videoKey)
                .setVideoChangeable(false)
                .setCheckVideoDuration(shareBean.isCheckVideoDuration())
                .setCheckVideoSize(shareBean.isCheckVideoSize())
                .build());
    }

    @Override
    public AppLogger.EventBuilder buildPublishResultEvent(boolean result, String circleId, GameSummaryBean gameSummary, String logPageName, PostPublishResponseBean response, String resultViewName) {
        // The boolean is passed to PatchProxy as a Byte of 1 or 0; a supported call returns the
        // patched event builder instead.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Byte(result ? (byte) 1 : (byte) 0), circleId, gameSummary, logPageName, response, resultViewName}, this, changeQuickRedirect, false, 5461);
        if (proxyResult.isSupported) {

            return (AppLogger.EventBuilder) proxyResult.result;
        }

        // The resultViewName argument is ignored and "game" is passed in its place; the parent's
        // event then gets is_hightlights set to yes.
        return super.buildPublishResultEvent(result, circleId, gameSummary, logPageName, response, "game")
                .put("is_hightlights", "yes");
    }

    @Override
    public void onResume() {
        // The onResume and onStart overrides only wrap the superclass call in an opening trace and
        // a closing trace.
        ActivityAgent.onTrace("com.bd.ad.v.game.center.community.publish.sdkshare.SDKPublishVideoActivity", "onResume",
                true);
        super.onResume();
        ActivityAgent.onTrace("com.bd.ad.v.game.center.community.publish.sdkshare.SDKPublishVideoActivity", "onResume",
                false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.bd.ad.v.game.center.community.publish.sdkshare.SDKPublishVideoActivity", "onStart",
                true);
        super.onStart();
        ActivityAgent.onTrace("com.bd.ad.v.game.center.community.publish.sdkshare.SDKPublishVideoActivity", "onStart",
                false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.bd.ad.v.game.center.community.publish.sdkshare.SDKPublishVideoActivity",
                "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }
}
