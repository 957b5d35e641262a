/*
 * Fills a SettingModel.DataBean.AppIdFile from JSON. "url" and "md5" are read as Strings and
 * "size" as an Integer through Gson's adapters. getInstance supplies the bean that setFieldValue
 * casts and writes into, member by member, with the same three members as the HomepageBootAble
 * adapter.
 */
package com.ss.android.ugc.aweme.gsonopt;

import com.bd.ad.v.game.center.mine.bean.SettingModel;
import com.google.gson.stream.JsonReader;

public class OptJsonAdapterFor$com$bd$ad$v$game$center$mine$bean$SettingModel$DataBean$AppIdFile extends BaseAdapter {
    public OptJsonAdapterFor$com$bd$ad$v$game$center$mine$bean$SettingModel$DataBean$AppIdFile(GsonProxy proxy) {
        super(proxy);
    }

    @Override // com.ss.android.ugc.aweme.gsonopt.BaseAdapter
    protected Object getInstance() {
        return new SettingModel.DataBean.AppIdFile();
    }

    @Override // com.ss.android.ugc.aweme.gsonopt.BaseAdapter
    protected boolean setFieldValue(String fieldName, Object bean, JsonReader in) {
        // c starts at 65535, meaning no match. The hash narrows the name and equals confirms it,
        // giving 0 for "url", 1 for "size" and 2 for "md5".
        char c = 65535;
        int hashCode = fieldName.hashCode();
        if (hashCode != 107902) {
            if (hashCode != 116079) {
                if (hashCode == 3530753 && fieldName.equals("size")) {
                    c = 1;
                }
            } else {
                if (fieldName.equals("url")) {
                    c = 0;
                }
            }
        } else {
            if (fieldName.equals("md5")) {
                c = 2;
            }
        }
        if (c == 0) {
            ((SettingModel.DataBean.AppIdFile) bean).url = (String) this.gson.getAdapter(String.class).read(in);
            return true;
        } else if (c == 1) {
            // Reading a boxed Integer lets a JSON null be detected, so size is assigned only when
            // a number is present. A non-integer value makes the Integer adapter fail rather than
            // being truncated here.
            Integer size = (Integer) this.gson.getAdapter(Integer.class).read(in);
            if (size != null) {
                ((SettingModel.DataBean.AppIdFile) bean).size = size.intValue();
            }
            return true;
        } else if (c != 2) {
            // Other names return false and consume nothing from in.
            return false;
        } else {
            ((SettingModel.DataBean.AppIdFile) bean).md5 = (String) this.gson.getAdapter(String.class).read(in);
            return true;
        }
    }
}
