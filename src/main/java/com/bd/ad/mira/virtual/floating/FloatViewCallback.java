/*
 * Receives floating-view events on the host side. FloatingViewControl stores one implementation,
 * and FloatReportHelper builds report models and delivers them through the task, float and record
 * methods.
 */
package com.bd.ad.mira.virtual.floating;

import com.bd.ad.mira.virtual.floating.model.FloatTaskReportModel;
import com.bd.ad.mira.virtual.floating.model.FloatingBallSettingModel;
import com.bd.ad.mira.virtual.floating.model.RecordReportModel;
import com.bd.ad.mira.virtual.floating.model.VirtualFloatReportModel;
import com.bd.ad.mira.virtual.floating.widget.VirtualFloatView;

import java.util.ArrayList;

public interface FloatViewCallback {

    void onViewAttached(VirtualFloatView view);

    void onTripleTag(String floatViewTag, String taskTag, String totalTag);

    void onPairMessage(String floatViewMessage, String taskMessage);

    void onTripleMessage(String floatViewMessage, String recordMessage, String taskMessage);

    void onMessage(String floatViewMessage);

    /**
     * FloatReportHelper sends successful tasks here, each with its 1-based position and the task
     * total.
     */
    void onTaskReport(FloatTaskReportModel model);

    // 任务上报
    void onTaskListReport(ArrayList<FloatTaskReportModel> models);

    void onEnabledChanged(boolean enabled);

    void onStop();

    /**
     * Failed tasks arrive here, carrying fail_code, result and fail_msg on the model.
     */
    void onTaskDone(FloatTaskReportModel model);

    void onFloatReport(VirtualFloatReportModel model);

    void onSettingChanged(FloatingBallSettingModel settingModel);

    void onClear();

    void onFloatShown(VirtualFloatReportModel model);

    void onFloatMoved(VirtualFloatReportModel model);

    /**
     * FloatReportHelper.reportRecordButtonShow delivers its model here, including show_way,
     * reward_num and game_circle_id.
     */
    void onFloatHidden(VirtualFloatReportModel model);

    void onRecordReport(RecordReportModel model);

    void onDuration(long duration);

    void onStart();

    void onNameChanged(String name);

    void onTagChanged(String tag);
}
