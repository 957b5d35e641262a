/*
 * Drives a three-stage online-time reward panel inside a floating window. setCurrentTask stores
 * the task model, and refreshPanel works out the remaining and stage durations, then repaints
 * icons, labels and buttons from each mission's status (0 in progress, 1 claimable, 2 claimed).
 * onAttached runs a one-second CountDownTimer that advances play_time, paints progress and counts
 * seconds; reportPlayTime sends those seconds through ProviderCaller every 60 ticks, when a stage
 * ends and before a claim. onDetached cancels the timer. A claim click passes the mission id to
 * the FloatEventListener, and an accepted response code marks that mission claimed and repaints
 * the panel.
 */
package com.bd.ad.mira.virtual.floating.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bd.ad.mira.game.GameCallBack;
import com.bd.ad.mira.utils.TimeFormatUtils;
import com.bd.ad.mira.virtual.floating.DisplayUtils;
import com.bd.ad.mira.virtual.floating.FloatEventListener;
import com.bd.ad.mira.virtual.floating.FloatReportHelper;
import com.bd.ad.mira.virtual.floating.model.VirtualFloatReceiveResponse;
import com.bd.ad.mira.virtual.floating.model.VirtualFloatTaskMissionModel;
import com.bd.ad.mira.virtual.floating.model.VirtualFloatTaskModel;
import com.bd.ad.v.game.center.base.imageloader.ImageLoader;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.common.provider.ProviderCaller;
import com.mira.R;
import com.ss.android.common.util.NetworkUtils;

import java.util.List;

/**
 * 悬浮窗中的时长任务面板
 */
@Deprecated
public class FloatTaskPanel implements FloatTaskController {
    private Context context;
    private FloatViewHolder viewHolder;
    private FloatController controller;
    /**
     * Receives claim requests in claimReward; when it is null, every claim click is ignored.
     */
    private FloatEventListener repository;

    /**
     * Null whenever no countdown is running; onAttached starts a new timer only while this is
     * null, so at most one timer runs at a time.
     */
    private CountDownTimer countDownTimer;
    /**
     * 距离下次领取奖励的剩余时间
     */
    private long remainMillis;
    /**
     * 当前阶段时长，单位毫秒
     */
    private long stageMillis;

    // 需要上传玩家的在线时间单位，单位s
    private long reportSeconds;

    /**
     * Null until setCurrentTask is called and reset to null by refreshTasks; most methods check it
     * before reading missions.
     */
    private VirtualFloatTaskModel taskModel;

    /**
     * The view holder must already hold the three click areas, because the listeners are bound
     * here. The panel also registers itself with the controller as its task state.
     */
    public FloatTaskPanel(Context context, FloatViewHolder viewHolder, FloatController controller, FloatEventListener repository) {
        this.context = context;
        this.viewHolder = viewHolder;
        this.controller = controller;
        this.repository = repository;
        controller.setTaskState(this);
        bindClickListeners();
    }

    /**
     * The three click handlers differ only in the fixed mission index they pass, 0 to 2, which
     * matches the order of the three reward views.
     */
    private void onClaimFirstClick(View v) {
        claimReward(0);
    }

    private void onClaimSecondClick(View v) {
        claimReward(1);
    }

    private void onClaimThirdClick(View v) {
        claimReward(2);
    }

    /**
     *
     * 领取任务的奖励
     * @param missionIndex 任务在数组中的位置
     */
    private void claimReward(int missionIndex) {
        if(DisplayUtils.isFastClick()) { //连续点击防抖
            return;
        }
        if(repository == null) {
            return;
        }
        // Guards against a missing model or an index past the end of the list, so a click on a
        // slot with no mission does nothing.
        if(taskModel == null || taskModel.missions == null || taskModel.missions.size() <= missionIndex) {
            return;
        }
        VirtualFloatTaskMissionModel task = taskModel.missions.get(missionIndex);
        if (task.status != 1) {           // 非法调用，status只有在时间倒计时结束后才会成1
            VLog.e("VirtualFloatTask", "mmm 状态不等于1，不能领取");
            return;
        }

        //上报当前的时间
        reportPlayTime();

        //上报领取点击
        int totalMissionNumber = taskModel.missions.size();
        // The report uses 1-based numbering: index 0 is reported as mission 1 of
        // totalMissionNumber.
        int currentMissionNumber = missionIndex + 1;
        FloatReportHelper.reportTaskSuccess(task, totalMissionNumber, currentMissionNumber);
        repository.onCallback(taskModel.missions.get(missionIndex).id, new GameCallBack.FloatTaskRewardCallback() {
            @Override
            public void onResponse(VirtualFloatReceiveResponse response) {
                // Codes 0, 4000 and 4001 all update the UI as claimed. Only code 0 is reported as
                // success; every other code is reported with its own code and error message.
                if(response.code == 0 || response.code == 4000 || response.code == 4001) {
                    //UI上要求显示为成功的几个状态码
                    viewHolder.rootView.post(() -> onRewardReceived(response));
                }
                //上报不同的领取结果
                if(response.code == 0) {
                    FloatReportHelper.reportTaskFailed(task, totalMissionNumber, currentMissionNumber, "-1", "success", "-1");
                } else {
                    FloatReportHelper.reportTaskFailed(task, totalMissionNumber, currentMissionNumber, String.valueOf(response.code), "fail", response.errorMsg);
                }
            }

            // Matches the mission by the id in the response, not by the clicked index. If no id
            // matches, nothing is marked, but the panel is still repainted.
            private void onRewardReceived(VirtualFloatReceiveResponse response) {
                for (VirtualFloatTaskMissionModel mission : taskModel.missions) {
                    if (mission.id == response.missionId) {
                        mission.status = 2; //已领取状态
                        break;
                    }
                }
                //重新按照新的status进行刷新
                refreshPanel(taskModel);
            }
        });
    }

    private void bindClickListeners() {
        viewHolder.rewardHolder.clickArea1.setOnClickListener(this::onClaimFirstClick);
        viewHolder.rewardHolder.clickArea2.setOnClickListener(this::onClaimSecondClick);
        viewHolder.rewardHolder.clickArea3.setOnClickListener(this::onClaimThirdClick);
    }

    /**
     * 开启倒计时，从剩余时间继续
     */
    @Override
    public void onAttached() {
        VLog.e("mmm", "resumeTimer timer:" + countDownTimer + " remain："  + remainMillis + " model:" + findActiveMission());
        if (countDownTimer == null && remainMillis > 0 && findActiveMission() != null) {
            // Counts down from the remainMillis that computeCountdown last set, ticking once per
            // second. The timer covers only the current stage, and onFinish chains the next stage.
            countDownTimer = new CountDownTimer(remainMillis, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    VLog.e("VirtualFloatTask", "mmm onTick: " + millisUntilFinished);
                    remainMillis = millisUntilFinished;
                    taskModel.remain_countdown_mills = remainMillis;

                    // Each tick counts as one second of play. When the counter reaches 60, 120 and
                    // so on, it is flushed and reset to 0 by reportPlayTime, unless the network is
                    // down; then it keeps growing until a later report succeeds.
                    reportSeconds++;
                    if (reportSeconds % 60 == 0) { //每1分钟上报一次
                        reportPlayTime();
                    }

                    if (millisUntilFinished / 1000 == 5) {
                        controller.setOffset(300);
                    }

                    // 任务完成
                    if(isTaskComplete()) {
                        viewHolder.rewardHolder.progressBar
                                .setProgress(100);
                        // While a reward waits to be claimed, the countdown text updates only in
                        // the last five seconds of the stage (the hasMissions condition). Below
                        // one second the previous text is kept.
                        if (hasMissions() && millisUntilFinished >= 1000) {
                            viewHolder.countDownText.setText(TimeFormatUtils.formatTime(millisUntilFinished));
                        }
                    } else {
                        // Progress is the share of the stage already spent. Example: stageMillis
                        // 120000 and 80000 ms left gives 100 - 8000000/120000 = 100 - 66 = 34.
                        int progress = (int) (100 - millisUntilFinished * 100 / stageMillis);
                        //倒计时进行中，展示progress和倒计时文本
                        viewHolder.rewardHolder.progressBar
                                .setProgress(progress);
                        if (millisUntilFinished >= 1000) {
                            viewHolder.countDownText.setText(TimeFormatUtils.formatTime(millisUntilFinished));
                        }
                    }

                    // play_time advances by one second per tick, so the model stays in step with
                    // the countdown that computeCountdown will read again.
                    taskModel.play_time += 1;
                    updateMissionViews(taskModel);
                }

                @Override
                public void onFinish() {
                    VLog.e("mmm", "倒计时结束 上报一下情况");
                    remainMillis = 0;

                    // Clearing the timer reference before the onAttached call below is required;
                    // otherwise onAttached's null check would block the next stage's timer.
                    taskModel.remain_countdown_mills = remainMillis;
                    countDownTimer = null;

                    VirtualFloatTaskMissionModel model = findActiveMission();
                    //倒计时结束的时候，兜底逻辑，如果和游戏中的有一定的差距，就把它当成任务完成了
                    if (Math.abs(taskModel.play_time - model.condition_require_num) < 30) {
                        model.status = 1; //在线时长刚好到倒计时结束
                    }

                    // isEdgeAttached is checked after the status change above, so the credit is 1
                    // second if a mission is still in progress and 10 seconds if none is.
                    if (isEdgeAttached()) { //增加1s
                        reportSeconds += 1;
                    } else { //增加10s
                        reportSeconds += 10;
                    }
                    reportPlayTime(); //上报在线情况
                    //刷新自己
                    refreshPanel(taskModel);
                    //重新开启下一阶段的倒计时
                    onAttached();
                    viewHolder.rewardHolder.progressBar
                            .setProgress(100);
                    controller.onResume();
                }
            };
            countDownTimer.start();
        }
    }

    /**
     * 停止倒计时
     */
    @Override
    public void onDetached() {
        VLog.e("mmm", "destroyTimer");

        if (countDownTimer != null) {
            // Cancelling keeps remainMillis at its last tick value, so a later onAttached resumes
            // from there rather than restarting the stage.
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public void startMission() {
        viewHolder.rewardHolder.dragDownLayout.setVisibility(View.GONE);
    }

    @Override
    public void refreshTasks() {
        // Stops the timer before dropping the model, so a pending tick cannot read a null
        // taskModel.
        onDetached();
        taskModel = null;
        viewHolder.rewardHolder.dragDownLayout.setVisibility(View.GONE);
        viewHolder.rewardHolder.progressBar.setVisibility(View.GONE);
        viewHolder.countDownLayout.setVisibility(View.GONE);
    }

    /**
     * 设置当前任务并展示面板
     */
    @Override
    public void setCurrentTask(VirtualFloatTaskModel task) {
        VLog.e("VirtualFloatTask", "mmm showPanel: " + task);
        viewHolder.rewardHolder.dragDownLayout.setVisibility(View.VISIBLE);
        viewHolder.rewardHolder.progressBar.setVisibility(View.VISIBLE);
        viewHolder.countDownLayout.setVisibility(View.VISIBLE);
        // The model is stored before refreshPanel so the status checks it triggers
        // (findActiveMission, isTaskComplete) read this task. The countdown itself starts only in
        // onAttached.
        taskModel = task;
        refreshPanel(task);
    }

    /**
     * 刷新视图，调用点
     * 1. 设置任务的时候
     * 2. 领取成功更新了status，以及倒计时结束后，进行强制刷新
     */
    private void refreshPanel(VirtualFloatTaskModel model) {
        //刷新进度条等数据
        computeCountdown(model);
        //更新Mission展示
        updateMissionViews(model);
    }

    /**
     * Requires at least three missions: only indexes 0 to 2 are read, and a shorter list throws
     * IndexOutOfBoundsException.
     */
    private void updateMissionViews(VirtualFloatTaskModel model) {
        VirtualFloatTaskMissionModel firstMission = model.missions.get(0);
        VirtualFloatTaskMissionModel secondMission = model.missions.get(1);
        VirtualFloatTaskMissionModel thirdMission = model.missions.get(2);
        //更新图标
        updateMissionIcon(firstMission, viewHolder.rewardHolder.rewardIcon1);
        updateMissionIcon(secondMission, viewHolder.rewardHolder.rewardIcon2);
        updateMissionIcon(thirdMission, viewHolder.rewardHolder.rewardIcon3);
        //更新文本
        updateMissionTextColor(firstMission, viewHolder.rewardHolder.rewardText1);
        updateMissionTextColor(secondMission, viewHolder.rewardHolder.rewardText2);
        updateMissionTextColor(thirdMission, viewHolder.rewardHolder.rewardText3);
        //更新按钮
        updateMissionButton(firstMission, viewHolder.rewardHolder.claimButton1);
        updateMissionButton(secondMission, viewHolder.rewardHolder.claimButton2);
        updateMissionButton(thirdMission, viewHolder.rewardHolder.claimButton3);

        //没有待领取任务，也没有进行中的任务时，进度条归零
        if (!isTaskComplete() && !isEdgeAttached()) {
            viewHolder.rewardHolder.progressBar.setProgress(0);
        }
    }

    private void computeCountdown(VirtualFloatTaskModel model) {
        VirtualFloatTaskMissionModel missionA = model.missions.get(0);
        VirtualFloatTaskMissionModel missionB = model.missions.get(1);
        VirtualFloatTaskMissionModel missionC = model.missions.get(2);
        //每个阶段实际需要的时长
        missionA.realRequireNum = missionA.condition_require_num;
        // Mission thresholds are cumulative seconds, so each stage's own length is its threshold
        // minus the previous one. Example: 60, 180 and 300 give stages of 60, 120 and 120.
        missionB.realRequireNum = missionB.condition_require_num - missionA.condition_require_num;
        missionC.realRequireNum = missionC.condition_require_num - missionB.condition_require_num;
        // Picks the first threshold not yet reached. Example: play_time 100 with thresholds 60,
        // 180 and 300 gives remainMillis (180-100)*1000 = 80000 and stageMillis 120000.
        if(model.play_time < missionA.condition_require_num) {
            remainMillis = (missionA.condition_require_num - model.play_time) * 1000L;
            stageMillis = missionA.realRequireNum * 1000;
        } else if(model.play_time < missionB.condition_require_num) {
            remainMillis = (missionB.condition_require_num - model.play_time) * 1000L;
            stageMillis = missionB.realRequireNum * 1000;
        } else if(model.play_time < missionC.condition_require_num) {
            remainMillis = (missionC.condition_require_num - model.play_time) * 1000L;
            stageMillis = missionC.realRequireNum * 1000;
        } else {
            // stageMillis keeps its previous value here; with remainMillis 0, onAttached starts no
            // timer, so it is not used for progress.
            remainMillis = 0; //任务已经完成了
        }
        taskModel.remain_countdown_mills = remainMillis;

        //如果任务完成了，直接100%
        if(isTaskComplete()) {
            viewHolder.rewardHolder.progressBar.setProgress(100);
        }
    }

    /**
     * Only the in-progress mission shows the live remainMillis. Later missions show their own
     * stage length; for example, a realRequireNum of 120 is formatted from 120000 ms.
     */
    private void updateMissionButton(VirtualFloatTaskMissionModel mission, TextView button) {
        if(mission.status == 2) { //已领取
            setButtonHasGet(button);
        } else if(mission.status == 1) { //待领取
            setButtonWaitGet(button);
        } else if(findActiveMission() == mission) {
            // The in-progress mission is greyed while a reward elsewhere waits to be claimed, even
            // though its timer keeps running.
            if(isTaskComplete()) {
                setButtonGrey(button);

            } else {
                setButtonHighlight(button);
            }
            //下面是具体倒计时的逻辑
            if(remainMillis >= 1000) {
                setButtonText(button, TimeFormatUtils.formatTime(remainMillis));
            }
        } else {
            setButtonGrey(button);
            setButtonText(button, TimeFormatUtils.formatTime(mission.realRequireNum * 1000));
        }
    }

    /**
     * The text color follows the same status order as the button and icon: claimable, then
     * claimed, then the in-progress mission, then the rest.
     */
    private void updateMissionTextColor(VirtualFloatTaskMissionModel mission, TextView tv) {
        if (mission.gift_pack != null) {
            tv.setText(mission.gift_pack.name);
        }
        if (mission.status == 1) { //待领取
            tv.setTextColor(Color.WHITE);
        } else if(mission.status == 2) { //已领取
            tv.setTextColor(0xFFBABABA);
        } else if (findActiveMission() == mission) {
            if (isTaskComplete()) {
                tv.setTextColor(0xFFBABABA);
            } else {
                tv.setTextColor(Color.WHITE);
            }
        } else {
            tv.setTextColor(0xFFBABABA);
        }
    }

    private void updateMissionIcon(VirtualFloatTaskMissionModel mission, ImageView iv) {
        if (mission.gift_pack != null) {
            ImageLoader.load(iv, mission.gift_pack.icon.url);
        }
        if (mission.status == 1) { //待领取
            // TRANSPARENT clears the tint; 0x80000000, half-transparent black, dims claimed and locked
            // icons.
            iv.setColorFilter(Color.TRANSPARENT);
        } else if (mission.status == 2) { //已领取
            iv.setColorFilter(0x80000000);
        } else if (findActiveMission() == mission) {
            if (isTaskComplete()) {
                iv.setColorFilter(0x80000000);
            } else {
                iv.setColorFilter(Color.TRANSPARENT);
            }
        } else {
            iv.setColorFilter(0x80000000);
        }
    }

    @Override
    public boolean isEdgeAttached() {
        // True when any mission still has status 0, meaning a stage is counting down or waiting
        // for its timer.
        return findActiveMission() != null;
    }

    @Override
    public List<VirtualFloatTaskMissionModel> getMissions() {
        // Returns null, not an empty list, when no task is set.
        if (taskModel == null) {
            return null;
        }
        return taskModel.missions;
    }

    @Override
    public int getProgress() {
        if(taskModel != null && taskModel.missions != null){
            return taskModel.missions.size();
        }
        return 0;
    }

    @Override
    public boolean hasMissions() {
        // 在具有任务的情况下，倒计时5s的提示才会显示。
        return taskModel != null && taskModel.missions != null && isEdgeAttached() && remainMillis / 1000 <= 5;
    }

    @Override
    public boolean isFinished() {
        return taskModel != null && taskModel.missions != null && isEdgeAttached() && remainMillis / 1000 > 5;
    }

    /**
     * 返回第一个未完成的任务
     */
    private VirtualFloatTaskMissionModel findActiveMission() {
        if (taskModel != null && taskModel.missions != null) {
            for (VirtualFloatTaskMissionModel mission : taskModel.missions) {
                // Missions are scanned in list order, so the first status-0 mission is the current
                // stage even if later ones also have status 0.
                if (mission.status == 0) { //待完成
                    return mission;
                }
            }
        }
        return null;
    }

    @Override
    public VirtualFloatTaskModel getCurrentTask() {
        return taskModel;
    }

    /**
     * 是否有已完成待领取的任务
     */
    @Override
    public boolean isTaskComplete() {
        if (taskModel != null && taskModel.missions != null) {
            for (VirtualFloatTaskMissionModel mission : taskModel.missions) {
                // True as soon as any mission has status 1, whatever its position in the list.
                if (mission.status == 1) { //待领取
                    return true;
                }
            }
        }
        return false;
    }

    //更新展示：「待领取」按钮样式
    private void setButtonWaitGet(TextView btn) {
        btn.setBackgroundResource(R.drawable.shape_float_task_bg_highlight);
        btn.setText(R.string.v_float_task_reward_wait_get);
        btn.setTextColor(getColor2(R.color.white));
    }

    private void setButtonHighlight(TextView btn) {
        btn.setBackgroundResource(R.drawable.shape_float_task_bg_highlight);
        btn.setTextColor(getColor2(R.color.white));
    }

    private void setButtonGrey(TextView btn) {
        btn.setBackgroundResource(R.drawable.shape_float_task_bg_grey);
        btn.setTextColor(getColor2(R.color.float_task_content_grey));
    }

    //更新展示：按钮文本
    private void setButtonText(TextView btn, String text) {
        btn.setText(text);
    }

    //更新展示：「已领取」按钮样式
    private void setButtonHasGet(TextView btn) {
        btn.setBackgroundResource(R.drawable.shape_float_task_bg_grey);
        btn.setText(R.string.v_float_task_reward_has_get);
        btn.setTextColor(getColor2(R.color.float_task_content_grey));
    }

    private int getColor2(int colorRes) {
        // Resolves colors through the root view's context rather than the constructor's context
        // field.
        return viewHolder.rootView.getContext().getResources().getColor(colorRes);
    }

    public void reportPlayTime() {  //上报当前的在线时长
        // Returns before the call when the network is unavailable and leaves reportSeconds
        // unchanged, so the seconds are carried into the next report.
        if (!NetworkUtils.isNetworkAvailable(viewHolder.rootView.getContext())) {
            VLog.e("VirtualFloatTask","mmm reportTime: 没有网络不上报");
            return;
        }
        if(taskModel!= null && taskModel.missions != null && taskModel.missions.size() > 0){
            if(reportSeconds > 0){
                Bundle bundle = new Bundle();
                // The game id is read from the first mission only, so every mission in the list is
                // assumed to belong to the same game.
                bundle.putLong("GAME_ID", taskModel.missions.get(0).game_id);
                bundle.putLong("TIME_SECOND",reportSeconds);
                ProviderCaller.call(context, "GAME_TASK_INFO","REPORT_TIME",bundle);
                VLog.e("VirtualFloatTask","mmm reportTime: " + reportSeconds);
                // The counter resets only after the provider call, so seconds are not counted
                // twice in the next report.
                reportSeconds = 0;
            }else{
                VLog.e("VirtualFloatTask","mmm reportTime: 需要上报的时间是不大于0，不需要上报");
            }
        }
    }
}
