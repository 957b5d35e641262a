package com.bd.ad.v.game.center.community.publish;

import com.bd.ad.v.game.center.community.publish.bean.PostCommentBodyBean;
import com.bd.ad.v.game.center.community.publish.bean.PostPublishBodyBean;
import com.ss.ttuploader.TTImageXInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the request bodies of a new thread and of a comment from the editor's text and uploads.
 */
public class PublishBodyFactory {

    /** An image thread; tabId 0 means no sub-plate was chosen. */
    public static PostPublishBodyBean createPostBody(TTImageXInfo[] images, int tabId, String text) {
        PostPublishBodyBean body = new PostPublishBodyBean();
        body.setContent(text);
        body.setTab_id(tabId);
        body.setImages(toUris(images));
        return body;
    }

    public static PostPublishBodyBean createVideoPostBody(PostPublishBodyBean.VideoBean videoBean, int tabId, String text) {
        PostPublishBodyBean body = new PostPublishBodyBean();
        body.setContent(text);
        body.setTab_id(tabId);
        body.setVideo(videoBean);
        return body;
    }

    /** A comment on the thread groupId. */
    public static PostCommentBodyBean createCommentBody(TTImageXInfo[] images, String text, String groupId) {
        PostCommentBodyBean body = new PostCommentBodyBean();
        body.setContent(text);
        body.setGroup_id(groupId);
        body.setImages(toUris(images));
        return body;
    }

    /** Store URIs in upload order; a missing array gives an empty list. */
    private static List<String> toUris(TTImageXInfo[] images) {
        List<String> uris = new ArrayList<>();
        if (images != null) {
            for (TTImageXInfo image : images) {
                if (image != null && image.mStoreUri != null) {
                    uris.add(image.mStoreUri);
                }
            }
        }
        return uris;
    }
}
