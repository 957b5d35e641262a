package com.bd.ad.game.center.common.settings;

import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.Query;
import com.bytedance.retrofit2.http.Url;

/**
 * Fetches the server settings as raw JSON text.
 */
public interface SettingsAPI {
    @GET
    Call<String> getSettings(@Url String url, @Query("ctx_infos") String ctxInfo);
}
