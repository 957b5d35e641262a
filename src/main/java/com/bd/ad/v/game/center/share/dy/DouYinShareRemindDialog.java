/*
 * Shows a reminder that offers to sync a published video to Douyin. showRemindDialog packs the
 * game, path, entrance, summary and video data into arguments and enqueues the dialog with
 * AppDialogManager. onCreateView copies the arguments into fields, which the tracking methods and
 * both click handlers then read. Through DialogItem, onBackPressed returns true only for a usable
 * host, and onDismiss2 either shows the fragment or calls notifyDismissed, as onDismiss also does
 * after a normal close.
 */
package com.bd.ad.v.game.center.share.dy;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.VApplication;
import com.bd.ad.v.game.center.base.event.EventTracker;
import com.bd.ad.v.game.center.common.base.BaseDialogFragment;
import com.bd.ad.v.game.center.common.dialog.AppDialogManager;
import com.bd.ad.v.game.center.common.dialog.DialogHost;
import com.bd.ad.v.game.center.common.dialog.DialogItem;
import com.bd.ad.v.game.center.community.publish.PublishVideoActivity;
import com.bd.ad.v.game.center.community.util.PublishPopUtil;
import com.bd.ad.v.game.center.databinding.FragmentDouyinRemindBinding;
import com.bd.ad.v.game.center.model.GameSummaryBean;
import com.bd.ad.v.game.center.utils.DensityUtils;
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

/**
 * 分享到抖音弹窗提醒
 */
public class DouYinShareRemindDialog extends BaseDialogFragment implements DialogItem {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FragmentDouyinRemindBinding binding;

    /**
     * These defaults last only until onCreateView copies the arguments in; videoUuid can then
     * become null, since it is read without a fallback.
     */
    private String videoUuid = "";
    private long videoDuration = 0;
    private GameSummaryBean gameSummary;
    private long gameId = -1;
    private String path = "";
    private String from = "";

    /**
     * 显示弹窗
     */
    public static void showRemindDialog(long gameId, String path, String from, GameSummaryBean gameSummary, String videoUuid, long videoDuration) {
        if (PatchProxy.proxy(new Object[]{new Long(gameId), path, from, gameSummary, videoUuid, new Long(videoDuration)}, null, changeQuickRedirect, true, 29169).isSupported) {
            return;
        }

        DouYinShareRemindDialog remindDialog = new DouYinShareRemindDialog();
        // Back presses and outside touches do not close it, so closing is left to the two click
        // handlers.
        remindDialog.setCancelable(false);
        Bundle bundle = new Bundle();
        bundle.putLong("key_game_id", gameId);
        bundle.putString("key_path", path);
        bundle.putString("key_from", from);
        // The key is spelled key_summery and must match the read in onCreateView exactly.
        bundle.putParcelable("key_summery", gameSummary);
        bundle.putLong("key_video_duration", videoDuration);
        bundle.putString("key_video_uuid", videoUuid);
        remindDialog.setArguments(bundle);
        // Only enqueued here; the fragment is actually shown later by onDismiss2 through the
        // host's fragment manager.
        AppDialogManager.instance.enqueue(remindDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 29173);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_douyin_remind, null, false);
        // getArguments() must be non-null, which holds when the dialog comes from
        // showRemindDialog. Missing keys fall back to -1 for gameId, empty strings for path and
        // from, and 0 for the duration.
        gameId = getArguments().getLong("key_game_id", -1);
        path = getArguments().getString("key_path", "");
        from = getArguments().getString("key_from", "");
        gameSummary = getArguments().getParcelable("key_summery");
        videoDuration = getArguments().getLong("key_video_duration");
        // No fallback here, so a null uuid passes straight into both tracking events.
        videoUuid = getArguments().getString("key_video_uuid");
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 29171).isSupported) {
            return;
        }
        // The show event and markRemindShown run each time the view is created, before any click.
        trackPopupShow();
        PublishPopUtil.markRemindShown();
        // Logs a close click and dismisses without starting any share.
        binding.a.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickAgent.onClick(view);
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 29164).isSupported) {
                    return;
                }

                trackPopupClick("close");
                dismissAllowingStateLoss();
            }
        });
        // Logs a douyin click, opens PublishVideoShareDouYinActivity with the same game and video
        // data, and only then dismisses.
        binding.c.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickAgent.onClick(view);
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 29165).isSupported) {
                    return;
                }
                trackPopupClick("douyin");
                // Started from the application context, not from the dialog's activity.
                PublishVideoShareDouYinActivity.start(VApplication.getInstance(), gameId, path, from, gameSummary, videoUuid, videoDuration);
                dismissAllowingStateLoss();
            }
        });
    }

    @Override
    public int getDialogWidth(int width) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(width)}, this, changeQuickRedirect, false, 29174);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }

        // The width passed in is ignored; the result is always 300dp converted to pixels by
        // DensityUtils.
        return DensityUtils.dp2px(300.0F);
    }

    @Override
    public boolean onBackPressed(int reason, DialogHost dialogHost) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(reason), dialogHost}, this, changeQuickRedirect, false, 29172);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }

        // Returns true only when every check passes: a host exists, its activity is not a
        // PublishVideoActivity, and its fragment manager exists, has not saved state and is not
        // destroyed.
        if (dialogHost == null) {
            return false;
        }
        // 发布视频页面内不弹出
        if ((Object) dialogHost.getActivityContext() instanceof PublishVideoActivity) {
            return false;
        }
        FragmentManager manager = dialogHost.getDialogFragmentManager();
        if (manager == null || manager.isStateSaved() || manager.isDestroyed()) {
            return false;
        }
        return true;
    }

    @Override
    public void onDismiss2(int reason, DialogHost dialogHost) {
        if (PatchProxy.proxy(new Object[]{new Integer(reason), dialogHost}, this, changeQuickRedirect, false, 29166).isSupported) {
            return;
        }

        FragmentManager manager = dialogHost.getDialogFragmentManager();
        // show commits a fragment transaction, which fails once state is saved, so with no usable
        // manager the dialog skips showing and calls notifyDismissed instead.
        if (manager == null || manager.isStateSaved() || manager.isDestroyed()) {
            notifyDismissed();
            return;
        }
        show(manager, "DouYinShareRemindDialog");
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {

        if (PatchProxy.proxy(new Object[]{dialog}, this, changeQuickRedirect, false, 29170).isSupported) {
            return;
        }

        // super runs first, so the fragment completes its own dismissal before notifyDismissed is
        // called.
        super.onDismiss(dialog);
        notifyDismissed();
    }

    /**
     * 弹窗展示
     */
    private void trackPopupShow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29167).isSupported) {
            return;
        }

        // game_name falls back to an empty string when no summary was passed; the other fields are
        // sent as stored.
        EventTracker.builder()
                .setEvent("douyin_share_popup_show")
                .put("video_uuid", videoUuid)
                .put("game_id", Long.valueOf(gameId))
                .put("game_name", gameSummary != null ? gameSummary.getName() : "")
                .put("share_entrance", from)
                .put("video_duration", Long.valueOf(videoDuration))
                .build()
                .send();
    }

    /**
     * 点击事件
     */
    private void trackPopupClick(String action) {
        if (PatchProxy.proxy(new Object[]{action}, this, changeQuickRedirect, false, 29168).isSupported) {
            return;
        }

        // Sends the same fields as the show event plus action, which the two click handlers pass
        // as close or douyin.
        EventTracker.builder()
                .setEvent("douyin_share_popup_click")
                .put("video_uuid", videoUuid)
                .put("game_id", Long.valueOf(gameId))
                .put("game_name", gameSummary != null ? gameSummary.getName() : "")
                .put("share_entrance", from)
                .put("video_duration", Long.valueOf(videoDuration))
                .put("action", action)
                .build()
                .send();
    }

    @Override
    public int getPriority() {
        // Fixed DialogItem metadata: priority 760, category function, name app_use and a
        // description, none of which depends on the arguments.
        return 760;
    }

    @Override
    public String getCategory() {
        return "function";
    }

    @Override
    public String getName() {
        return "app_use";
    }

    @Override
    public String getDescription() {
        return "提醒同步抖音";
    }

    @Override
    public boolean isOverrideDialogWidth() {
        return true;
    }
}
