package com.bd.ad.v.game.center.talentarea.api;

import com.bd.ad.v.game.center.base.http.WrapperResponseModel;
import com.bd.ad.v.game.center.mine.bean.MineTalentBean;
import com.bytedance.retrofit2.http.GET;

import io.reactivex.Observable;

/**
 * Requests of the talent area.
 */
public interface TalentApi {
    /** The signed-in user's talent video income. */
    @GET("talent/mine")
    Observable<WrapperResponseModel<MineTalentBean>> getMineTalentData();
}
