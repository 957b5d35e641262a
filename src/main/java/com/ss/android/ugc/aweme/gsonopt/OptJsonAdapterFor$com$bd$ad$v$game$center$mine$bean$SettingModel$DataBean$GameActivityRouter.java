/*
 * Fills a SettingModel.DataBean.GameActivityRouter from JSON. "game_id" goes to the long gameId
 * and "route" to the String route. getInstance supplies the bean that setFieldValue casts and
 * fills.
 */
package com.ss.android.ugc.aweme.gsonopt;

import com.bd.ad.v.game.center.mine.bean.SettingModel;
import com.google.gson.stream.JsonReader;

public class OptJsonAdapterFor$com$bd$ad$v$game$center$mine$bean$SettingModel$DataBean$GameActivityRouter extends BaseAdapter {
    public OptJsonAdapterFor$com$bd$ad$v$game$center$mine$bean$SettingModel$DataBean$GameActivityRouter(GsonProxy proxy) {
        super(proxy);
    }

    @Override // com.ss.android.ugc.aweme.gsonopt.BaseAdapter
    protected Object getInstance() {
        return new SettingModel.DataBean.GameActivityRouter();
    }

    @Override // com.ss.android.ugc.aweme.gsonopt.BaseAdapter
    protected boolean setFieldValue(String fieldName, Object bean, JsonReader in) {
        // 65535 means unmatched. The hash check narrows the name and equals confirms it, giving 0
        // for "game_id" and 1 for "route".
        char c = 65535;
        int hashCode = fieldName.hashCode();
        if (hashCode != -195606392) {
            if (hashCode == 108704329 && fieldName.equals("route")) {
                c = 1;
            }
        } else {
            if (fieldName.equals("game_id")) {
                c = 0;
            }
        }
        if (c == 0) {
            // Reading a boxed Long means a JSON null leaves gameId as it was, instead of failing
            // on unboxing.
            Long gameId = (Long) this.gson.getAdapter(Long.class).read(in);
            if (gameId != null) {
                ((SettingModel.DataBean.GameActivityRouter) bean).gameId = gameId.longValue();
            }
            return true;
        } else if (c != 1) {
            // Unknown names return false without reading from in.
            return false;
        } else {
            ((SettingModel.DataBean.GameActivityRouter) bean).route = (String) this.gson.getAdapter(String.class).read(in);
            return true;
        }
    }
}
