/*
 * Fills an AntiAddictionBean.ProhibitTime from JSON. getInstance makes the empty bean, and
 * setFieldValue copies the "start" and "end" members into its start and end fields as plain
 * Strings, with no time parsing done here.
 */
package com.ss.android.ugc.aweme.gsonopt;

import com.bd.ad.v.game.center.mine.bean.AntiAddictionBean;
import com.google.gson.stream.JsonReader;

public class OptJsonAdapterFor$com$bd$ad$v$game$center$mine$bean$AntiAddictionBean$ProhibitTime extends BaseAdapter {
    public OptJsonAdapterFor$com$bd$ad$v$game$center$mine$bean$AntiAddictionBean$ProhibitTime(GsonProxy proxy) {
        super(proxy);
    }

    @Override // com.ss.android.ugc.aweme.gsonopt.BaseAdapter
    protected Object getInstance() {
        return new AntiAddictionBean.ProhibitTime();
    }

    @Override // com.ss.android.ugc.aweme.gsonopt.BaseAdapter
    protected boolean setFieldValue(String fieldName, Object bean, JsonReader in) {
        // c is 0 for "end" and 1 for "start", set only when both the hash and equals match. Any
        // other name leaves c at 65535.
        char c = 65535;
        int hashCode = fieldName.hashCode();
        if (hashCode != 100571) {
            if (hashCode == 109757538 && fieldName.equals("start")) {
                c = 1;
            }
        } else {
            if (fieldName.equals("end")) {
                c = 0;
            }
        }
        if (c == 0) {
            ((AntiAddictionBean.ProhibitTime) bean).end = (String) this.gson.getAdapter(String.class).read(in);
            return true;
        } else if (c != 1) {
            // Any other name returns false and reads nothing from in.
            return false;
        } else {
            ((AntiAddictionBean.ProhibitTime) bean).start = (String) this.gson.getAdapter(String.class).read(in);
            return true;
        }
    }
}
