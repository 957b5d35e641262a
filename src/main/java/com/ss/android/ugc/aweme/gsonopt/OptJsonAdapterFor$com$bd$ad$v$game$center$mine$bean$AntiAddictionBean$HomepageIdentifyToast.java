/*
 * Builds an AntiAddictionBean.HomepageIdentifyToast from JSON members, one member name per call.
 * getInstance supplies the empty bean. setFieldValue casts its bean argument to that type and
 * routes "title", "url" and "button" to the title, url and buttonText fields, reading each value
 * through Gson's String adapter.
 */
package com.ss.android.ugc.aweme.gsonopt;

import com.bd.ad.v.game.center.mine.bean.AntiAddictionBean;
import com.google.gson.stream.JsonReader;

public class OptJsonAdapterFor$com$bd$ad$v$game$center$mine$bean$AntiAddictionBean$HomepageIdentifyToast extends BaseAdapter {
    public OptJsonAdapterFor$com$bd$ad$v$game$center$mine$bean$AntiAddictionBean$HomepageIdentifyToast(GsonProxy proxy) {
        super(proxy);
    }

    @Override // com.ss.android.ugc.aweme.gsonopt.BaseAdapter
    protected Object getInstance() {
        return new AntiAddictionBean.HomepageIdentifyToast();
    }

    @Override // com.ss.android.ugc.aweme.gsonopt.BaseAdapter
    protected boolean setFieldValue(String fieldName, Object bean, JsonReader in) {
        // 65535 marks "no match", and a matching name replaces it with 0, 1 or 2 for the dispatch
        // below. The hash comparison picks a candidate and equals confirms it, so a different name
        // that happens to share a hash stays unmatched.
        char c = 65535;
        int hashCode = fieldName.hashCode();
        if (hashCode != 110371416) {
            if (hashCode != 116079) {
                if (hashCode == -1377687758 && fieldName.equals("button")) {
                    c = 2;
                }
            } else if (fieldName.equals("url")) {
                c = 1;
            }
        } else if (fieldName.equals("title")) {
            c = 0;
        }
        if (c == 0) {
            ((AntiAddictionBean.HomepageIdentifyToast) bean).title = (String) this.gson.getAdapter(String.class).read(in);
            return true;
        } else if (c == 1) {
            ((AntiAddictionBean.HomepageIdentifyToast) bean).url = (String) this.gson.getAdapter(String.class).read(in);
            return true;
        } else if (c != 2) {
            // An unknown name returns false without reading from in, so its value is still waiting
            // in the stream.
            return false;
        } else {
            ((AntiAddictionBean.HomepageIdentifyToast) bean).buttonText = (String) this.gson.getAdapter(String.class).read(in);
            return true;
        }
    }
}
