/*
 * Gson-mapped body of the choice tab request: tag widgets for the header and game sections for the
 * cards.
 */
package com.bd.ad.v.game.center.classify.model.bean;

import com.bd.ad.v.game.center.base.http.IGsonBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Data of the choice tab request: tag widgets and game sections.
 */
public class GetClassifyChoiceResult implements IGsonBean {
    @SerializedName("tag_widgets")
    private List<ClassifyChoiceTagBean> tagWidgets;
    @SerializedName("list")
    private List<ClassifyChoiceGameBean> list;

    public List<ClassifyChoiceTagBean> getTagWidgets() {
        return tagWidgets;
    }

    public List<ClassifyChoiceGameBean> getList() {
        return list;
    }

    /**
     * Lets the sections be replaced after parsing, such as by a filtered or extended list.
     */
    public void setList(List<ClassifyChoiceGameBean> list) {
        this.list = list;
    }
}
