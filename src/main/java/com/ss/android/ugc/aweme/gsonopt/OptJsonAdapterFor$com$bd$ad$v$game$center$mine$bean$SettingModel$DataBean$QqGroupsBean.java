/*
 * Fills a SettingModel.DataBean.QqGroupsBean from three String members, "number", "key" and
 * "name". "number" is kept as text, not parsed. getInstance supplies the bean and setFieldValue
 * writes into it. The DataBean adapter also reads its "customer_service_qq" member as one of these
 * beans.
 */
package com.ss.android.ugc.aweme.gsonopt;

import com.bd.ad.v.game.center.mine.bean.SettingModel;
import com.google.gson.stream.JsonReader;

public class OptJsonAdapterFor$com$bd$ad$v$game$center$mine$bean$SettingModel$DataBean$QqGroupsBean extends BaseAdapter {
    public OptJsonAdapterFor$com$bd$ad$v$game$center$mine$bean$SettingModel$DataBean$QqGroupsBean(GsonProxy proxy) {
        super(proxy);
    }

    @Override // com.ss.android.ugc.aweme.gsonopt.BaseAdapter
    protected Object getInstance() {
        return new SettingModel.DataBean.QqGroupsBean();
    }

    @Override // com.ss.android.ugc.aweme.gsonopt.BaseAdapter
    protected boolean setFieldValue(String fieldName, Object bean, JsonReader in) {
        // c stays 65535 unless the hash and then equals match: 0 for "number", 1 for "key", 2 for
        // "name".
        char c = 65535;
        int hashCode = fieldName.hashCode();
        if (hashCode != -1034364087) {
            if (hashCode != 106079) {
                if (hashCode == 3373707 && fieldName.equals("name")) {
                    c = 2;
                }
            } else {
                if (fieldName.equals("key")) {
                    c = 1;
                }
            }
        } else {
            if (fieldName.equals("number")) {
                c = 0;
            }
        }
        if (c == 0) {
            ((SettingModel.DataBean.QqGroupsBean) bean).number = (String) this.gson.getAdapter(String.class).read(in);
            return true;
        } else if (c == 1) {
            ((SettingModel.DataBean.QqGroupsBean) bean).key = (String) this.gson.getAdapter(String.class).read(in);
            return true;
        } else if (c != 2) {
            // Other names return false with in left unread.
            return false;
        } else {
            ((SettingModel.DataBean.QqGroupsBean) bean).name = (String) this.gson.getAdapter(String.class).read(in);
            return true;
        }
    }
}
