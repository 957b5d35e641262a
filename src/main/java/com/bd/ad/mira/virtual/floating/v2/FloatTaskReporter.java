/*
 * Builds analytics report models from mission data or floating-ball state and hands them to the
 * callback held by the FloatingViewControl singleton. Each callback call is guarded by a null
 * check, so nothing is sent while no callback is registered. Each model carries the package name
 * read from FloatViewManager's launchKey. reportFloatDisplay sends the shown event at once and
 * posts a second report 300 ms later on the ball view, which only moved (non-first) displays turn
 * into a move event. reportFloatShow always ends by sending a record_button_show event through
 * reportRecord.
 */
package com.bd.ad.mira.virtual.floating.v2;

import com.bd.ad.mira.process.HashManager;
import com.bd.ad.mira.virtual.floating.FloatingViewControl;
import com.bd.ad.mira.virtual.floating.model.FloatTaskReportModel;
import com.bd.ad.mira.virtual.floating.model.RecordReportModel;
import com.bd.ad.mira.virtual.floating.model.VirtualFloatReportModel;
import com.bd.ad.mira.virtual.floating.model.VirtualFloatTaskMissionModel;
import com.bd.ad.mira.virtual.floating.v2.util.FloatDelayHelper;
import com.bd.ad.v.game.center.common.floating.FloatViewManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 浮窗任务埋点上报器
 * 负责将浮窗点击、任务结果等事件通过回调发送给外部
 */
public class FloatTaskReporter {

    /**
     * 上报任务结果事件（附带失败码、结果和失败信息）
     */
    public static void reportTaskFailure(VirtualFloatTaskMissionModel missionModel
            , int taskCount, int position, String fail_code, String result, String fail_msg) {
        // 通过回调接口上报任务数据
        if (FloatingViewControl.getInstance().getCallback() != null) {
            // The failure fields are written after transform, so the callback receives exactly the
            // code, result and message the caller passed.
            FloatTaskReportModel reportModel = FloatTaskReportModel.transform(missionModel, taskCount
                    , FloatViewManager.getInstance().launchKey, position);
            reportModel.fail_code = fail_code;
            reportModel.result = result;
            reportModel.fail_msg = fail_msg;
            //上报数据
            FloatingViewControl.getInstance().getCallback().onTaskDone(reportModel);
        }

    }


    /**
     * 上报任务展示事件
     *
     * @param missionModel 任务数据模型
     */
    public static void reportTaskShown(VirtualFloatTaskMissionModel missionModel, int taskCount, int position) {
        // 通过回调接口上报任务数据
        if (FloatingViewControl.getInstance().getCallback() != null) {
            FloatTaskReportModel reportModel = FloatTaskReportModel.transform(missionModel, taskCount
                    , FloatViewManager.getInstance().launchKey, position);
            FloatingViewControl.getInstance().getCallback().onTaskReport(reportModel);
        }

    }

    /**
     * 上报任务列表，位置从 1 开始计数
     *
     * @param missionModels 任务数据模型列表
     */
    public static void reportTaskList(List<VirtualFloatTaskMissionModel> missionModels) {
        // 通过回调接口上报任务数据
        if (missionModels == null || missionModels.size() == 0) {
            // A null or empty list returns before the callback is checked, so an empty batch is
            // never reported.
            return;
        }
        if (FloatingViewControl.getInstance().getCallback() != null) {
            ArrayList<FloatTaskReportModel> reportModels = new ArrayList<>();
            for (int i = 0; i < missionModels.size(); i++) {
                // Positions are 1-based and every item carries the full list size, e.g. three
                // missions report positions 1, 2 and 3, each with taskCount 3.
                FloatTaskReportModel reportModel = FloatTaskReportModel.transform(missionModels.get(i), missionModels.size()
                        , FloatViewManager.getInstance().launchKey, i + 1);
                reportModels.add(reportModel);
            }
            // The whole list goes out in a single callback call rather than one call per mission.
            FloatingViewControl.getInstance().getCallback().onTaskListReport(reportModels);
        }

    }

    /**
     * 浮窗展示时上报埋点数据
     */
    public static void reportFloatShow(boolean isAutoShow, boolean isLeft, FloatingBallView floatingBallView, int reward_num, String game_circle_id, boolean isCircleFollowed) {
        // The model is seeded with the current hash from HashManager.
        VirtualFloatReportModel reportModel = new VirtualFloatReportModel(HashManager.getInstance().getHash());
        //浮窗包名
        reportModel.pkg_name = FloatViewManager.getInstance().launchKey;
        if (FloatViewManager.getInstance().landscape) {
            reportModel.screen_type = "horizontal";
        } else {
            reportModel.screen_type = "vertical";
        }
        //浮窗位置
        if (isLeft) {
            reportModel.location = "left";
        } else {
            reportModel.location = "right";
        }
        //手机高度
        reportModel.screen_height = FloatViewManager.getInstance().getShortSide();
        //打开方式
        if (isAutoShow) {
            reportModel.show_way = "auto";
        } else {
            reportModel.show_way = "click";
        }
        reportModel.reward_num = reward_num;
        reportModel.game_circle_id = game_circle_id;
        reportModel.isCircleFollowed = isCircleFollowed;
        // The ball's Y position is read only when a callback exists to receive the model.
        if (FloatingViewControl.getInstance().getCallback() != null) {
            reportModel.height = floatingBallView.getLayoutY();
            FloatingViewControl.getInstance().getCallback().onFloatHidden(reportModel);
        }
        // The record-button event is sent even when no callback is set; reportRecord fills in the
        // package name and performs its own callback check.
        RecordReportModel recordReportModel = new RecordReportModel();
        recordReportModel.event_name = "record_button_show";
        FloatTaskReporter.reportRecord(recordReportModel);
    }

    /**
     * 浮窗位置展示时上报埋点数据
     */
    public static void reportFloatDisplay(boolean isFirstShow, boolean isLeft, FloatingBallView floatingBallView) {
        VirtualFloatReportModel reportModel = new VirtualFloatReportModel(HashManager.getInstance().getHash());
        //浮窗包名
        reportModel.pkg_name = FloatViewManager.getInstance().launchKey;
        if (isFirstShow) {
            reportModel.show_type = "first";//首次打开
        } else {
            reportModel.show_type = "after_move";
        }
        //屏幕横竖
        if (FloatViewManager.getInstance().landscape) {
            reportModel.screen_type = "horizontal";
        } else {
            reportModel.screen_type = "vertical";
        }
        //浮窗展示高度
        reportModel.height = floatingBallView.getLayoutY();
        //浮窗位置
        if (isLeft) {
            reportModel.location = "left";
        } else {
            reportModel.location = "right";
        }
        //手机高度
        reportModel.screen_height = FloatViewManager.getInstance().getShortSide();
        if (FloatingViewControl.getInstance().getCallback() != null) {
            FloatingViewControl.getInstance().getCallback().onFloatShown(reportModel);
        }
        // The lambda captures this same model object, so the delayed report reuses the values just
        // sent with onFloatShown; for a first show the delayed call does nothing.
        FloatDelayHelper.postDelayed(floatingBallView, () -> reportDelayedShow(isFirstShow, reportModel), 300L);
    }

    /**
     * 非首次展示时，延时上报浮窗重置事件
     */
    private static void reportDelayedShow(boolean isFirst, VirtualFloatReportModel reportModel) {
        // Only displays that follow a move, with isFirst false, produce the delayed report.
        if (!isFirst) {
            reportFloatReset(reportModel);

        }
    }

    /**
     * 清空 show_type 后上报浮窗重置事件
     */
    private static void reportFloatReset(VirtualFloatReportModel reportModel) {
        if (FloatingViewControl.getInstance().getCallback() != null) {
            // This is the same object handed earlier to onFloatShown, so clearing show_type also
            // changes that object.
            reportModel.show_type = "";
            FloatingViewControl.getInstance().getCallback().onFloatMoved(reportModel);
        }
    }

    /**
     * 录制按钮相关上报
     */
    public static void reportRecord(RecordReportModel recordReportModel) {
        //浮窗包名
        recordReportModel.pkg_name = FloatViewManager.getInstance().launchKey;
        // pkg_name is written before this check, so the model is updated even when nothing is
        // sent.
        if (FloatingViewControl.getInstance().getCallback() != null) {
            FloatingViewControl.getInstance().getCallback().onRecordReport(recordReportModel);
        }
    }

    /**
     * 点击事件埋点上报
     */
    public static void reportFloatClick(String clickType) {
        // The click type string is forwarded unchanged.
        if (FloatingViewControl.getInstance().getCallback() != null) {
            FloatingViewControl.getInstance().getCallback().onTagChanged(clickType);
        }
    }

}
