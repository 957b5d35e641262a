package com.bd.ad.v.game.center.message.api;

import com.bd.ad.v.game.center.api.MessageCenterAPI;
import com.bd.ad.v.game.center.base.http.BaseObserver;
import com.bd.ad.v.game.center.base.http.BaseResponseModel;
import com.bd.ad.v.game.center.base.http.SchedulerTransforms;
import com.bd.ad.v.game.center.base.http.VHttpUtils;

/** Message requests made outside the message center. */
public class MessageRequests {

    /** Marks a message read on the server; [observer] gets the answer and may be null. */
    public static void readMessage2(long messageId, BaseObserver<BaseResponseModel> observer) {
        VHttpUtils.create(MessageCenterAPI.class).readMessage(messageId)
                .compose(SchedulerTransforms.observableTransformer())
                .subscribe(observer != null ? observer : new BaseObserver<BaseResponseModel>() {
                    @Override
                    public void onSuccess(BaseResponseModel model) {
                        // Only the server state matters here.
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // Nothing changes on a failure.
                    }
                });
    }
}
