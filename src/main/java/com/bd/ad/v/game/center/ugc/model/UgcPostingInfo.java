package com.bd.ad.v.game.center.ugc.model;

import com.bd.ad.v.game.center.base.http.IGsonBean;
import com.bd.ad.v.game.center.model.VideoBean;

import java.io.Serializable;

/**
 * The post a user-made game was shared with: its thread, author, text and video. The fields are
 * public because the generated Gson adapter fills them directly.
 */
public class UgcPostingInfo implements IGsonBean, Serializable {
    public long id;
    public String content;
    public long createTime;
    public String ipLocation;
    public UgcAuthorInfo authorInfo;
    public VideoBean video;

    public UgcAuthorInfo getAuthorInfo() {
        return authorInfo;
    }

    public VideoBean getVideo() {
        return video;
    }
}
