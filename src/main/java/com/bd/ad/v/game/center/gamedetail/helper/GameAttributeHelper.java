package com.bd.ad.v.game.center.gamedetail.helper;

import com.bd.ad.v.game.center.AppContext;
import com.bd.ad.v.game.center.api.bean.GameAttributeItemModel;
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel;
import com.bd.ad.v.game.center.gamedetail.model.GameAttributeModel;
import com.bd.ad.v.game.center.mine.bean.SettingModel;

import java.util.ArrayList;

/**
 * Builds a game's attribute tags from the attribute settings.
 */
public class GameAttributeHelper {

    private static GameAttributeModel getSettings() {
        SettingModel model = AppContext.getInstance().getSettingModel();
        SettingModel.DataBean data = model == null ? null : model.getData();
        return data == null ? null : data.gameAttribute;
    }

    /**
     * Returns the tags that apply to the game, or null when none is configured or applies.
     * Without withDetail the tags carry only name and color.
     */
    public static ArrayList<GameAttributeItemModel> getAttributes(GameDownloadModel model, boolean withDetail) {
        GameAttributeModel settings = getSettings();
        if (model == null || settings == null || settings.attributes == null) {
            return null;
        }
        String kind;
        if (model.isMiniGame()) {
            kind = "mini_game";
        } else if (model.isCloudGame() || model.isMicroCloudGame()) {
            kind = "cloud_game";
        } else if (model.isNativeMode()) {
            kind = "native";
        } else {
            kind = "plugin";
        }
        GameAttributeItemModel item = settings.attributes.get(kind);
        if (item == null) {
            return null;
        }
        GameAttributeItemModel tag = new GameAttributeItemModel();
        tag.setName(item.getName());
        tag.setColor(item.getColor());
        if (withDetail) {
            tag.setDetail(item.getDetail());
        }
        ArrayList<GameAttributeItemModel> list = new ArrayList<>();
        list.add(tag);
        return list;
    }

    /**
     * The configured background color of the tag row, or null.
     */
    public static String getBackgroundColor() {
        GameAttributeModel settings = getSettings();
        return settings == null ? null : settings.backgroundColor;
    }
}
