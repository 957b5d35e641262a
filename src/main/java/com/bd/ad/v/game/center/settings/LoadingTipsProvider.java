/*
 * Builds a fixed JSONObject holding a "tips" array of six strings, so there is a tips value when
 * no other one is supplied.
 */
package com.bd.ad.v.game.center.settings;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Default value for loading tips.
 */
public class LoadingTipsProvider {

    public static ChangeQuickRedirect patchRedirect;

    public JSONObject loadTipsJson() {
        // A supported proxy result is returned in place of the built-in JSON.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 29043);
        if (proxy.isSupported) {
            return (JSONObject) proxy.result;
        }
        try {
            // The text is a constant, so parsing succeeds unless the literal is edited into
            // invalid JSON. In that case the stack trace is printed and null is returned. Each
            // call parses the text again and returns a new object.
            JSONObject jsonObject = new JSONObject("{\"tips\" : \n" +
                    "[\n" +
                    "    \"初次加载时间较长，请稍等片刻\",\n" +
                    "    \"玩过的游戏可以从启动区启动\",\n" +
                    "    \"体验后可对游戏进行评价哦\",\n" +
                    "    \"免广告券功能已经上线，快去【我的】页面查看吧！\",\n" +
                    "    \"单机游戏删除后充值和存档可能会丢失\",\n" +
                    "    \"游戏玩不了，左上悬浮球用户反馈告诉我们\"\n" +
                    "]}");
            return jsonObject;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
}
