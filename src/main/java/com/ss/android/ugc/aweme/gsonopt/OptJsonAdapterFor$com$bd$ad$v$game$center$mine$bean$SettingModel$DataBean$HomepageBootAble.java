/*
 * Fills a SettingModel.DataBean.HomepageBootAble with the same three members as the AppIdFile
 * adapter: "url" and "md5" as Strings and "size" as an int. getInstance creates the bean, and
 * setFieldValue casts its argument to that type. Passing any other object therefore throws
 * ClassCastException as soon as a known name matches.
 */
package com.ss.android.ugc.aweme.gsonopt;

import com.bd.ad.v.game.center.mine.bean.SettingModel;
import com.google.gson.stream.JsonReader;

public class OptJsonAdapterFor$com$bd$ad$v$game$center$mine$bean$SettingModel$DataBean$HomepageBootAble extends BaseAdapter {
    public OptJsonAdapterFor$com$bd$ad$v$game$center$mine$bean$SettingModel$DataBean$HomepageBootAble(GsonProxy proxy) {
        super(proxy);
    }

    @Override // com.ss.android.ugc.aweme.gsonopt.BaseAdapter
    protected Object getInstance() {
        return new SettingModel.DataBean.HomepageBootAble();
    }

    @Override // com.ss.android.ugc.aweme.gsonopt.BaseAdapter
    protected boolean setFieldValue(String fieldName, Object bean, JsonReader in) {
        // 65535 stands for no match. The hash is checked first and then equals, which rules out
        // hash collisions: 0 is "url", 1 is "size" and 2 is "md5".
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
            ((SettingModel.DataBean.HomepageBootAble) bean).url = (String) this.gson.getAdapter(String.class).read(in);
            return true;
        } else if (c == 1) {
            // Reading a boxed Integer means a JSON null skips the assignment and size keeps its
            // value.
            Integer size = (Integer) this.gson.getAdapter(Integer.class).read(in);
            if (size != null) {
                ((SettingModel.DataBean.HomepageBootAble) bean).size = size.intValue();
            }
            return true;
        } else if (c != 2) {
            // Unknown names return false and consume nothing from in.
            return false;
        } else {
            ((SettingModel.DataBean.HomepageBootAble) bean).md5 = (String) this.gson.getAdapter(String.class).read(in);
            return true;
        }
    }
}
