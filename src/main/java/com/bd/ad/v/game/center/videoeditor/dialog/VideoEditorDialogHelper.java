/*
 * Static helpers for the video editor's dialogs: a publish-limit check, a first-run guide tip and
 * an exit confirmation. The limit check and the exit prompt build a two-button CommonDialog,
 * restyle it through an after-create callback and show it; the tip uses CustomSingleBtnDialog. The
 * first-run flow registers an EditorActivityWatcher only while the guide flag in the editor
 * preferences is unset, and GuideDismissTask later sets that flag and shows the tip. Every method
 * first asks PatchProxy and, when the call is reported as supported, returns the proxy's result
 * instead of running its body.
 */
package com.bd.ad.v.game.center.videoeditor.dialog;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.text.InputType;
import android.view.View;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.VApplication;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.common.databinding.DialogCustomBinding;
import com.bd.ad.v.game.center.common.view.CommonDialog;
import com.bd.ad.v.game.center.databinding.DialogCustomSingleBtnBinding;
import com.bd.ad.v.game.center.keva.KevaSpAopHook;
import com.bd.ad.v.game.center.videoeditor.state.EditState;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.ugc.android.editor.main.EditorActivity;

public class VideoEditorDialogHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Returns false when the export fits the publish limits, otherwise shows a warning dialog and
     * returns true. The log line gives the units, megabytes and seconds, so the accepted range is
     * at most 200 MB and 5 to 300 s, both ends inclusive; 200 MB at 300 s passes, while 120 MB at
     * 4 s fails.
     */
    public static boolean checkAndShowPublishLimit(long sizeM, long duration, Activity activity) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{sizeM, duration, activity}, null, changeQuickRedirect, true, 32543);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        VLog.d(TAG, "sizeM:" + sizeM + "M,duration:" + duration + "s");
        // 200M 以内，时长 5 秒至 5 分钟
        if (sizeM <= 200L && duration >= 5L && duration <= 300L) {
            return false;
        }
        String title, message;
        // Size is tested first, so 250 MB at 3 s reports only the size problem; the duration
        // message appears only when the size is within the limit.
        if (sizeM > 200L) {
            title = "视频大小超出发布限制";
            message = "预估导出的视频大小超出发布限制，可尝试调低分辨率";
        } else {
            title = "视频时长不满足发布条件";
            message = "只支持上传5秒-5分钟的视频，可尝试调整视频时长";
        }
        CommonDialog.CommonDialogBuilder builder = new CommonDialog.CommonDialogBuilder()
                .setTitle(title)
                .setMessage(message)
                .setCancelText("返回修改")
                .setConfirmText("继续发布"
                );
        CommonDialog dialog = new CommonDialog(activity, builder);
        dialog.setButtonClickListener(new CommonDialog.ButtonClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onConfirmClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 32530).isSupported) {
                    return;
                }
                // Dismisses before handing control back to the publish flow; the cast below
                // requires activity to be an EditorActivity, and it happens only on confirm.
                dialog.dismiss();
                ((EditorActivity) activity).continuePublish();
            }

            @Override
            public void onCancelClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 32531).isSupported) {
                    return;
                }
                dialog.dismiss();
            }
        });
        // Styling must wait until the dialog has inflated its layout, because the binding does not
        // exist before then.
        dialog.setAfterCreateListener(binding -> styleDialogInput(binding));
        dialog.show();
        return true;
    }

    /**
     * 构建发布限制弹窗输入框样式
     */
    private static void styleDialogInput(DialogCustomBinding binding) {
        if (PatchProxy.proxy(new Object[]{binding}, null, changeQuickRedirect, true, 32539).isSupported) {
            return;
        }
        binding.btnConfirm
                .setBackgroundResource(R.drawable.shape_solid_e36e55_radius_22);
        binding.btnConfirm.setTextColor(Color.parseColor("#FFFFFF"));
        // Lets the cancel label wrap onto up to two lines instead of staying on a single line.
        binding.tvCancel.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        binding.tvCancel.setMaxLines(2);
        binding.tvCancel.setSingleLine(false);
    }

    private static final String TAG = "VideoEditorDialogHelper";


    /**
     * Registers a watcher only while the guide flag is unset. The flag is written later by
     * GuideDismissTask, not here, so repeated calls before the tip appears each register another
     * watcher.
     */
    public static void showFirstGuideIfNeeded(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 32546).isSupported) {
            return;
        }
        boolean show = getEditorPrefs().getBoolean(PREF_KEY_GUIDE_SHOWN, false);
        if (show) {
            return;
        }
        VLog.d(TAG, "showFirstGuideDialog");
        // Callbacks go on the Application so they keep receiving events for the editor activity
        // after the calling context is gone.
        Application appContext = (Application) context.getApplicationContext();
        appContext.registerActivityLifecycleCallbacks(new EditorActivityWatcher(appContext));
    }

    /**
     * Becomes true once GuideDismissTask has shown the publish tip; a missing key reads as false.
     */
    static final String PREF_KEY_GUIDE_SHOWN = "guide_show";

    /**
     * Opens the editor's private preferences file through KevaSpAopHook, always using the
     * application instance rather than a caller context.
     */
    static SharedPreferences getEditorPrefs() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 32544);
        if (result.isSupported) {
            return (SharedPreferences) result.result;
        }
        return KevaSpAopHook.getSharedPreferences(VApplication.getInstance(), PREF_EDITOR_SETTINGS,
                Context.MODE_PRIVATE);
    }

    private static final String PREF_EDITOR_SETTINGS = "v_video_edit_custom";

    /**
     * 显示发布提示弹窗
     *
     * @param activity activity
     */
    public static void showPublishTipDialog(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 32541).isSupported) {
            return;
        }
        CustomSingleBtnDialog.DialogConfig config = new CustomSingleBtnDialog.DialogConfig()
                .setTitle("发布限制提示")
                .setMessage("仅支持发布5s至5分钟，且200M以内视频")
                .setConfirmText("确认");
        // The single button only dismisses; this method writes no preference, because the guide
        // flag is set by GuideDismissTask.
        CustomSingleBtnDialog dialog = new CustomSingleBtnDialog(activity, config);
        dialog.setOnConfirmListener(view -> dismissDialog(dialog, view));
        // Restyles the confirm button once the layout is bound.
        dialog.setAfterCreateListener((CustomSingleBtnDialog.BindingCallback) binding -> styleSingleButton(binding));
        dialog.show();
    }


    /**
     * Confirm listener for the tip: after the proxy check it only dismisses the dialog.
     */
    private static void dismissDialog(CustomSingleBtnDialog dialog, View v) {
        if (PatchProxy.proxy(new Object[]{dialog, v}, null, changeQuickRedirect, true, 32540).isSupported) {
            return;
        }
        dialog.dismiss();
    }

    /**
     * 发布限制弹窗按钮样式
     */
    private static void styleSingleButton(DialogCustomSingleBtnBinding binding) {
        if (PatchProxy.proxy(new Object[]{binding}, null, changeQuickRedirect, true, 32537).isSupported) {
            return;
        }
        binding.btnConfirm.setBackgroundResource(R.drawable.shape_solid_e36e55_radius_22);
        binding.btnConfirm.setTextColor(Color.parseColor("#FFFFFF"));
    }

    /**
     * 退出视频编辑器弹窗
     */
    public static boolean confirmExitEditor(Activity activity) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 32545);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Returns true after showing the prompt unless the proxy handles the call. The roles are
        // reversed against the labels: the confirm button keeps editing, and the cancel button
        // exits.
        CommonDialog.CommonDialogBuilder builder = new CommonDialog.CommonDialogBuilder()
                .setTitle("确定退出编辑吗")
                .setMessage("退出后编辑的内容将会消失")
                .setCancelText("退出")
                .setConfirmText("继续编辑"
                );
        CommonDialog dialog = new CommonDialog(activity, builder);
        dialog.setButtonClickListener(new CommonDialog.ButtonClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onConfirmClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 32535).isSupported) {
                    return;
                }
                dialog.dismiss();
            }

            @Override
            public void onCancelClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 32536).isSupported) {
                    return;
                }
                // Exiting finishes the activity unless it is already finishing, then resets the
                // shared edit state by clearing the edited media and setting the disabled flag to
                // false.
                dialog.dismiss();
                if (!activity.isFinishing()) activity.finish();
                EditState.instance.setEditMedia(null);
                EditState.instance.setDisabled(false);
            }
        });
        // Same styling as the publish-limit dialog, applied only once the binding exists.
        dialog.setAfterCreateListener(binding -> styleExitDialogInput(binding));
        dialog.show();
        return true;
    }

    /**
     * 构建退出视频编辑器弹窗输入框样式
     */
    private static void styleExitDialogInput(DialogCustomBinding binding) {
        if (PatchProxy.proxy(new Object[]{binding}, null, changeQuickRedirect, true, 32542).isSupported) {
            return;
        }
        binding.btnConfirm.setBackgroundResource(R.drawable.shape_solid_e36e55_radius_22);
        binding.btnConfirm.setTextColor(Color.parseColor("#FFFFFF"));
        binding.tvCancel.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        binding.tvCancel.setMaxLines(2);
        binding.tvCancel.setSingleLine(false);
    }


}
