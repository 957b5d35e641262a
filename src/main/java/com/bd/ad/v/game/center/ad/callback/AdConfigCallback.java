/*
 * Reports an ad config request's outcome: an error code and message, or the wrapped config bean.
 */
package com.bd.ad.v.game.center.ad.callback;

import com.bd.ad.v.game.center.ad.bean.IaaGameAdConfigBean;
import com.bd.ad.v.game.center.base.http.WrapperResponseModel;

public interface AdConfigCallback {
    void onFailed(int code, String msg);

    void onSuccess(WrapperResponseModel<IaaGameAdConfigBean> model);
}
