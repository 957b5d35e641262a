/*
 * Fills a SettingModel.DataBean.HomePage from two JSON flags, both read through the Boolean
 * adapter. "grayed_out" sets grayIsEnable and "game_card_use_image_candidate" sets
 * useImageCandidate. getInstance supplies the bean that setFieldValue writes into.
 */
package com.ss.android.ugc.aweme.gsonopt;

import com.bd.ad.v.game.center.mine.bean.SettingModel;
import com.google.gson.stream.JsonReader;

public class OptJsonAdapterFor$com$bd$ad$v$game$center$mine$bean$SettingModel$DataBean$HomePage extends BaseAdapter {
    public OptJsonAdapterFor$com$bd$ad$v$game$center$mine$bean$SettingModel$DataBean$HomePage(GsonProxy proxy) {
        super(proxy);
    }

    @Override // com.ss.android.ugc.aweme.gsonopt.BaseAdapter
    protected Object getInstance() {
        return new SettingModel.DataBean.HomePage();
    }

    @Override // com.ss.android.ugc.aweme.gsonopt.BaseAdapter
    protected boolean setFieldValue(String fieldName, Object bean, JsonReader in) {
        // c stays 65535 unless the hash and then equals match: 0 for "grayed_out", 1 for
        // "game_card_use_image_candidate".
        char c = 65535;
        int hashCode = fieldName.hashCode();
        if (hashCode != 1060031717) {
            if (hashCode == 1597077457 && fieldName.equals("grayed_out")) {
                c = 0;
            }
        } else {
            if (fieldName.equals("game_card_use_image_candidate")) {
                c = 1;
            }
        }
        if (c == 0) {
            // The null check means a JSON null keeps the field's current value rather than
            // unboxing null.
            Boolean grayIsEnable = (Boolean) this.gson.getAdapter(Boolean.class).read(in);
            if (grayIsEnable != null) {
                ((SettingModel.DataBean.HomePage) bean).grayIsEnable = grayIsEnable.booleanValue();
            }
            return true;
        } else if (c != 1) {
            // Any other name returns false, leaving its value unread in in.
            return false;
        } else {
            Boolean useImageCandidate = (Boolean) this.gson.getAdapter(Boolean.class).read(in);
            if (useImageCandidate != null) {
                ((SettingModel.DataBean.HomePage) bean).useImageCandidate = useImageCandidate.booleanValue();
            }
            return true;
        }
    }
}
