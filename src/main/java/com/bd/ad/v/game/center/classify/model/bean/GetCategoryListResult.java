/*
 * Gson-mapped body of the category list request, holding its categories.
 */
package com.bd.ad.v.game.center.classify.model.bean;

import com.bd.ad.v.game.center.base.http.IGsonBean;
import com.bd.ad.v.game.center.model.CategoryBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Data of the category list request.
 */
public class GetCategoryListResult implements IGsonBean {
    @SerializedName("list")
    private List<CategoryBean> list;

    public List<CategoryBean> getList() {
        // Null when the response has no list field.
        return list;
    }
}
