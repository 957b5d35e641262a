/*
 * Fills the top-level SettingModel from JSON. "code" and "timestamp" go into primitive number
 * fields, "trace_id" and "message" are Strings, and "data" is handed to the adapter Gson holds for
 * SettingModel.DataBean, which reads the nested settings. getInstance supplies the empty bean and
 * setFieldValue writes one member per call.
 */
package com.ss.android.ugc.aweme.gsonopt;

import com.bd.ad.v.game.center.mine.bean.SettingModel;
import com.google.gson.stream.JsonReader;

public class OptJsonAdapterFor$com$bd$ad$v$game$center$mine$bean$SettingModel extends BaseAdapter {
    public OptJsonAdapterFor$com$bd$ad$v$game$center$mine$bean$SettingModel(GsonProxy proxy) {
        super(proxy);
    }

    @Override // com.ss.android.ugc.aweme.gsonopt.BaseAdapter
    protected Object getInstance() {
        return new SettingModel();
    }

    @Override // com.ss.android.ugc.aweme.gsonopt.BaseAdapter
    protected boolean setFieldValue(String fieldName, Object bean, JsonReader in) {
        // The switch maps the five known names to 0 through 4. Anything else gets 65535 and ends
        // in the false branch.
        char c;
        switch (fieldName) {
            case "code":
                c = 0;
                break;
            case "timestamp":
                c = 1;
                break;
            case "data":
                c = 2;
                break;
            case "trace_id":
                c = 3;
                break;
            case "message":
                c = 4;
                break;
            default:
                c = 65535;
                break;
        }
        if (c == 0) {
            // code and timestamp are read boxed, so a JSON null leaves the primitive untouched
            // instead of failing on unboxing.
            Integer code = (Integer) this.gson.getAdapter(Integer.class).read(in);
            if (code != null) {
                ((SettingModel) bean).code = code.intValue();
            }
            return true;
        } else if (c == 1) {
            Long timestamp = (Long) this.gson.getAdapter(Long.class).read(in);
            if (timestamp != null) {
                ((SettingModel) bean).timestamp = timestamp.longValue();
            }
            return true;
        } else if (c == 2) {
            ((SettingModel) bean).data = (SettingModel.DataBean) this.gson.getAdapter(SettingModel.DataBean.class).read(in);
            return true;
        } else if (c == 3) {
            ((SettingModel) bean).trace_id = (String) this.gson.getAdapter(String.class).read(in);
            return true;
        } else if (c != 4) {
            // Unknown names return false and leave in unread.
            return false;
        } else {
            ((SettingModel) bean).message = (String) this.gson.getAdapter(String.class).read(in);
            return true;
        }
    }
}
