/*
 * Fills an AntiAddictionBean from JSON members. setFieldValue hands the nested objects to the
 * adapters Gson holds for AntiAddictionConfig and DownloadControl, so those beans are built by
 * their own adapters, and it reads two flags through the Boolean adapter. "download_control" and
 * "anti_addiction_control" both decode into the DownloadControl type but land in separate fields.
 */
package com.ss.android.ugc.aweme.gsonopt;

import com.bd.ad.v.game.center.mine.bean.AntiAddictionBean;
import com.google.gson.stream.JsonReader;

public class OptJsonAdapterFor$com$bd$ad$v$game$center$mine$bean$AntiAddictionBean extends BaseAdapter {
    public OptJsonAdapterFor$com$bd$ad$v$game$center$mine$bean$AntiAddictionBean(GsonProxy proxy) {
        super(proxy);
    }

    @Override // com.ss.android.ugc.aweme.gsonopt.BaseAdapter
    protected Object getInstance() {
        return new AntiAddictionBean();
    }

    @Override // com.ss.android.ugc.aweme.gsonopt.BaseAdapter
    protected boolean setFieldValue(String fieldName, Object bean, JsonReader in) {
        // The codes are only labels for the if chain below, so their order carries no meaning.
        // Unknown names get 65535 and end in the false branch.
        char c;
        switch (fieldName) {
            case "anti_addiction_config":
                c = 0;
                break;
            case "no_anti_addiction_download_display_block":
                c = 3;
                break;
            case "anti_addiction_enable":
                c = 4;
                break;
            case "anti_addiction_control":
                c = 2;
                break;
            case "download_control":
                c = 1;
                break;
            default:
                c = 65535;
                break;
        }
        if (c == 0) {
            ((AntiAddictionBean) bean).antiAddictionConfig = (AntiAddictionBean.AntiAddictionConfig) this.gson.getAdapter(AntiAddictionBean.AntiAddictionConfig.class).read(in);
            return true;
        } else if (c == 1) {
            ((AntiAddictionBean) bean).downloadControl = (AntiAddictionBean.DownloadControl) this.gson.getAdapter(AntiAddictionBean.DownloadControl.class).read(in);
            return true;
        } else if (c == 2) {
            ((AntiAddictionBean) bean).antiAddictionControl = (AntiAddictionBean.DownloadControl) this.gson.getAdapter(AntiAddictionBean.DownloadControl.class).read(in);
            return true;
        } else if (c == 3) {
            Boolean downloadDisplayBlock = (Boolean) this.gson.getAdapter(Boolean.class).read(in);
            // A JSON null yields a null Boolean. The primitive field then keeps whatever value it
            // already had, instead of failing on unboxing.
            if (downloadDisplayBlock != null) {
                ((AntiAddictionBean) bean).downloadDisplayBlock = downloadDisplayBlock.booleanValue();
            }
            return true;
        } else if (c != 4) {
            // Names not in the switch return false with in left unread.
            return false;
        } else {
            Boolean antiAddictionEnable = (Boolean) this.gson.getAdapter(Boolean.class).read(in);
            if (antiAddictionEnable != null) {
                ((AntiAddictionBean) bean).antiAddictionEnable = antiAddictionEnable.booleanValue();
            }
            return true;
        }
    }
}
