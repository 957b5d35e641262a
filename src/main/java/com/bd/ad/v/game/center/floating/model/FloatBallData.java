/*
 * Holds the header row's data and always carries the header view type. The two models are set only
 * by the two-argument constructor and are otherwise null. title and loading can change later; the
 * header holder shows the title and dims the row while loading is true.
 */
package com.bd.ad.v.game.center.floating.model;

import com.bd.ad.mira.virtual.floating.model.FloatingBallSettingModel;
import com.bd.ad.mira.virtual.floating.model.VirtualFloatTaskModel;

/**
 * The header row of the floating-ball list: the game's floating-ball settings, its current task,
 * a title and whether it is loading.
 */
public class FloatBallData extends FloatBallItemData {
    private FloatingBallSettingModel settingModel;
    private VirtualFloatTaskModel taskModel;
    private String title;
    private boolean loading;

    /**
     * Leaves both models null, so getSettingModel and getTaskModel return null for a header built
     * this way.
     */
    public FloatBallData() {
        super(TYPE_HEADER);
    }

    public FloatBallData(FloatingBallSettingModel settingModel, VirtualFloatTaskModel taskModel) {
        super(TYPE_HEADER);
        this.settingModel = settingModel;
        this.taskModel = taskModel;
    }

    public FloatingBallSettingModel getSettingModel() {
        return settingModel;
    }

    public VirtualFloatTaskModel getTaskModel() {
        return taskModel;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean getLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }
}
