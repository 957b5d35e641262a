/*
 * Turns floating-ball and task events into report models and hands them to the FloatViewCallback
 * held by FloatingViewControl. Every method first offers itself to a PatchProxy hook, then looks
 * the callback up anew and skips the hand-off when none is set. The package name comes from
 * FloatViewManager.launchKey, and screen data comes from its landscape flag and short side.
 * reportFloatShow schedules a second report 300 ms later on the ball's root view, and
 * reportRecordButtonShow always ends with a record report.
 */
package com.bd.ad.mira.virtual.floating;

import com.bd.ad.mira.process.HashManager;
import com.bd.ad.mira.virtual.floating.model.FloatTaskReportModel;
import com.bd.ad.mira.virtual.floating.model.RecordReportModel;
import com.bd.ad.mira.virtual.floating.model.VirtualFloatReportModel;
import com.bd.ad.mira.virtual.floating.model.VirtualFloatTaskMissionModel;
import com.bd.ad.mira.virtual.floating.widget.FloatViewHolder;
import com.bd.ad.v.game.center.common.floating.FloatViewManager;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class FloatReportHelper {

    public static ChangeQuickRedirect changeRedirect;

    /**
     * Failures go to onTaskDone, with fail_code, result and fail_msg set on the transformed model.
     * reportTaskSuccess instead uses onTaskReport and sets none of these fields.
     */
    public static void reportTaskFailed(VirtualFloatTaskMissionModel task, int totalTask, int pos, String fail_code, String result, String fail_msg) {
        // Static methods pass no target and true to the hook. When the hook claims the call,
        // nothing below runs.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{task, new Integer(totalTask), new Integer(pos), fail_code, result, fail_msg}, null, changeRedirect, true, 1590);
        if (proxy.isSupported) {
            return;
        }
        if (FloatingViewControl.getInstance().getCallback() != null) {
            FloatTaskReportModel transform = FloatTaskReportModel.transform(task, totalTask, FloatViewManager.getInstance().launchKey, pos);

            transform.fail_code = fail_code;
            transform.result = result;
            transform.fail_msg = fail_msg;

            FloatingViewControl.getInstance().getCallback().onTaskDone(transform);
        }
    }

    public static void reportTaskSuccess(VirtualFloatTaskMissionModel task, int totalTask, int pos) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{task, new Integer(totalTask), new Integer(pos)}, null, changeRedirect, true, 1594);
        if (proxy.isSupported) {
            return;
        }
        if (FloatingViewControl.getInstance().getCallback() != null) {
            FloatTaskReportModel transform = FloatTaskReportModel.transform(task, totalTask, FloatViewManager.getInstance().launchKey, pos);

            FloatingViewControl.getInstance().getCallback().onTaskReport(transform);
        }

    }

    public static void reportTaskList(List<VirtualFloatTaskMissionModel> list) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{list}, null, changeRedirect, true, 1589);
        if (proxy.isSupported) {
            return;
        }
        // A null or empty list sends nothing, not even an empty report list.
        if (list == null || list.size() == 0) return;
        if (FloatingViewControl.getInstance().getCallback() != null) {
            ArrayList<FloatTaskReportModel> reportModels = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                VirtualFloatTaskMissionModel model = list.get(i);
                // Positions are 1-based and the total is the list size: a list of three tasks
                // yields positions 1, 2 and 3, each with total 3.
                FloatTaskReportModel transform = FloatTaskReportModel.transform(model, list.size(), FloatViewManager.getInstance().launchKey, i + 1);
                reportModels.add(transform);
            }
            FloatingViewControl.getInstance().getCallback().onTaskListReport(reportModels);
        }
    }

    public static void reportRecordButtonShow(boolean autoHide, boolean left, FloatViewHolder holder, int reward_num, String game_circle_id) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Byte(autoHide ? (byte) 1 : (byte) 0), new Byte(left ? (byte) 1 : (byte) 0), holder, new Integer(reward_num), game_circle_id}, null, changeRedirect, true, 1592);
        if (proxy.isSupported) {
            return;
        }
        // The model is filled even when there is no callback; only the height read and the
        // onFloatHidden hand-off depend on one, so holder is touched only inside that branch.
        VirtualFloatReportModel model = new VirtualFloatReportModel(HashManager.getInstance().getHash());
        model.pkg_name = FloatViewManager.getInstance().launchKey;
        model.screen_type = FloatViewManager.getInstance().landscape ? "horizontal" : "vertical";
        model.location = left ? "left" : "right";
        model.screen_height = FloatViewManager.getInstance().getShortSide();
        model.show_way = autoHide ? "auto" : "click";
        model.reward_num = reward_num;
        model.game_circle_id = game_circle_id;

        if (FloatingViewControl.getInstance().getCallback() != null) {
            // Height is the root view's Y position truncated to int, e.g. 412.7 becomes 412.
            model.height = (int) holder.rootView.getY();
            FloatingViewControl.getInstance().getCallback().onFloatHidden(model);
        }

        // The record event is sent whether or not the callback check above passed, and
        // reportRecord fills in pkg_name itself.
        RecordReportModel recordReportModel = new RecordReportModel();
        recordReportModel.event_name = "record_button_show";
        reportRecord(recordReportModel);

    }

    public static void reportFloatShow(boolean autoHide, boolean left, FloatViewHolder holder) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Byte(autoHide ? (byte) 1 : (byte) 0), new Byte(left ? (byte) 1 : (byte) 0), holder}, null, changeRedirect, true, 1591);
        if (proxy.isSupported) {
            return;
        }
        VirtualFloatReportModel model = new VirtualFloatReportModel(HashManager.getInstance().getHash());
        model.pkg_name = FloatViewManager.getInstance().launchKey;
        // autoHide true yields first and false yields after_move. The same flag later decides
        // whether the delayed move report fires.
        model.show_type = autoHide ? "first" : "after_move";
        model.screen_type = FloatViewManager.getInstance().landscape ? "horizontal" : "vertical";
        model.height = (int) holder.rootView.getY();
        model.location = left ? "left" : "right";
        model.screen_height = FloatViewManager.getInstance().getShortSide();
        if (FloatingViewControl.getInstance().getCallback() != null) {
            FloatingViewControl.getInstance().getCallback().onFloatShown(model);
        }

        // Posting on the root view runs the follow-up on its queue after 300 ms. The lambda
        // captures this same model instance, so the delayed report reuses and mutates the object
        // that was given to onFloatShown.
        holder.rootView.postDelayed(() -> reportDelayed(autoHide, model), 300);
    }

    private static void reportDelayed(boolean autoHide, VirtualFloatReportModel model) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Byte(autoHide ? (byte) 1 : (byte) 0), model}, null, changeRedirect, true, 1593);
        if (proxy.isSupported) {
            return;
        }

        // Only the after_move case produces the extra onFloatMoved report; a first show ends here.
        if (!autoHide) {
            reportAfterMove(model);
        }
    }

    private static void reportAfterMove(VirtualFloatReportModel model) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{model}, null, changeRedirect, true, 1587);
        if (proxy.isSupported) {
            return;
        }

        if (FloatingViewControl.getInstance().getCallback() != null) {
            // show_type is cleared just before the move report, so the model passed to
            // onFloatMoved has no after_move value.
            model.show_type = "";

            FloatingViewControl.getInstance().getCallback().onFloatMoved(model);
        }
    }

    public static void reportRecord(RecordReportModel model) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{model}, null, changeRedirect, true, 1588);
        if (proxy.isSupported) {
            return;
        }
        // pkg_name is overwritten even when no callback is set, so callers need not fill it.
        model.pkg_name = FloatViewManager.getInstance().launchKey;
        if (FloatingViewControl.getInstance().getCallback() != null) {
            FloatingViewControl.getInstance().getCallback().onRecordReport(model);
        }
    }
}
