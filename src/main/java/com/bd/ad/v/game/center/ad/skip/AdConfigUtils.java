package com.bd.ad.v.game.center.ad.skip;

import com.bd.ad.v.game.center.ad.bean.AdnControlBean;
import com.bd.ad.v.game.center.ad.settings.IAdSetting;
import com.bytedance.news.common.settings.f;

import org.json.JSONObject;

/**
 * Reads the per-network switches of the "adn_control" settings.
 */
public class AdConfigUtils {
    private static final String KEY_PANGLE = "pangle";

    /**
     * Pangle is started unless the server's adn control turns it off.
     */
    public static boolean isPangleEnabled() {
        IAdSetting setting = f.a(IAdSetting.class);
        AdnControlBean bean = setting == null ? null : setting.getAdnControlSettings();
        JSONObject config = bean == null ? null : bean.getConfig();
        return config == null || config.optBoolean(KEY_PANGLE, true);
    }
}
