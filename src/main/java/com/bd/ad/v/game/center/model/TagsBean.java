/*
 * Plain data for one game tag, with public fields and getters. id, name and type map from JSON
 * keys of the same name, and setName and setType let callers change the shown text and the type
 * after parsing.
 */
package com.bd.ad.v.game.center.model;

import com.bd.ad.v.game.center.base.http.IGsonBean;
import com.google.gson.annotations.SerializedName;

/**
 * One tag of a game.
 */
public class TagsBean implements IGsonBean {
    public int id;
    public String name;
    public int type;
    /**
     * Gson maps the JSON key is_highlight onto this camel-case field.
     */
    @SerializedName("is_highlight")
    public boolean isHighlight;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isHighlight() {
        return isHighlight;
    }
}
