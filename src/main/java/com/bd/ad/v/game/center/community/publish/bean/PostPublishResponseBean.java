package com.bd.ad.v.game.center.community.publish.bean;

import com.bd.ad.v.game.center.base.http.BaseResponseModel;

/**
 * Answer to publishing a thread; data is the new thread's id.
 */
public class PostPublishResponseBean extends BaseResponseModel {
    private long data;

    public long getData() {
        return data;
    }
}
