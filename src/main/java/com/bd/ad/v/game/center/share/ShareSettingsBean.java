/*
 * Carries four text settings for sharing: a share link, share text, a base H5 link and game share
 * text. It is a plain bean with a getter and setter for each and a readable toString. Each field
 * stays null until its setter runs.
 */
package com.bd.ad.v.game.center.share;

import com.bd.ad.v.game.center.base.http.IGsonBean;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

/**
 * 分享配置数据结构
 */
public class ShareSettingsBean implements IGsonBean {
    /**
     * Passed to PatchProxy.proxy in toString; when the proxy reports isSupported, its result is
     * returned instead of the built string.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private String share_url;
    private String share_text;
    private String base_h5_url;
    private String share_game_text;

    public String getBase_h5_url() {
        return base_h5_url;
    }

    public void setBase_h5_url(String base_h5_url) {
        this.base_h5_url = base_h5_url;
    }

    public String getShare_game_text() {
        return share_game_text;
    }

    public void setShare_game_text(String share_game_text) {
        this.share_game_text = share_game_text;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public String getShare_text() {
        return share_text;
    }

    public void setShare_text(String share_text) {
        this.share_text = share_text;
    }

    @Override
    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29067);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // String concatenation prints a null field as the text null inside the quotes, e.g.
        // share_url='null', so unset values still show up in logs.
        return "ShareSettingsBean{"
            + "share_url='" + share_url + '\''
            + ", share_text='" + share_text + '\''
            + ", base_h5_url='" + base_h5_url + '\''
            + ", share_game_text='" + share_game_text + '\''
            + '}';
    }
}
