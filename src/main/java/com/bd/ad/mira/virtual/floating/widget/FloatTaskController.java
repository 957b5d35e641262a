/*
 * Contract for the float window's task: its current model, mission list, progress and completion
 * flags, plus FloatLifecycle callbacks; FloatController.setTaskState takes an instance.
 */
package com.bd.ad.mira.virtual.floating.widget;

import com.bd.ad.mira.virtual.floating.model.VirtualFloatTaskMissionModel;
import com.bd.ad.mira.virtual.floating.model.VirtualFloatTaskModel;

import java.util.List;

@Deprecated
public interface FloatTaskController extends FloatLifecycle {
    VirtualFloatTaskModel getCurrentTask();

    List<VirtualFloatTaskMissionModel> getMissions();

    void setCurrentTask(VirtualFloatTaskModel task);

    void startMission();

    boolean isTaskComplete();

    boolean isFinished();

    int getProgress();

    boolean isEdgeAttached();

    boolean hasMissions();

    void refreshTasks();
}
