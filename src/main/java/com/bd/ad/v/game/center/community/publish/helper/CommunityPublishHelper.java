package com.bd.ad.v.game.center.community.publish.helper;

import android.os.Bundle;

import com.ss.android.videoshop.entity.PlayEntity;

/**
 * Puts the community's report fields (circle, post, video and where the play started) into a
 * video's play entity, so the player's events carry them.
 */
public class CommunityPublishHelper {

    private static final CommunityPublishHelper INSTANCE = new CommunityPublishHelper();

    public static CommunityPublishHelper getInstance() {
        return INSTANCE;
    }

    /** A post video inside a circle: the circle id and the post id go with the play. */
    public void bindPlayEntity(String communityId, String eventId, PlayEntity playEntity, String videoId) {
        if (playEntity == null) {
            return;
        }
        Bundle bundle = bundleOf(playEntity, videoId);
        bundle.putString("community_id", communityId);
        bundle.putString("group_id", eventId);
    }

    public void attachPlayEntity(String communityId, String eventId, PlayEntity playEntity, String videoId) {
        bindPlayEntity(communityId, eventId, playEntity, videoId);
    }

    /** A video played outside a post: the circle id and the entry it was played from. */
    public void reportVideoPlay(String communityId, String from, PlayEntity playEntity, String videoId) {
        if (playEntity == null) {
            return;
        }
        Bundle bundle = bundleOf(playEntity, videoId);
        bundle.putString("community_id", communityId);
        bundle.putString("from", from);
    }

    private static Bundle bundleOf(PlayEntity playEntity, String videoId) {
        if (videoId != null) {
            playEntity.setVideoId(videoId);
        }
        Bundle bundle = playEntity.getBundle();
        if (bundle == null) {
            bundle = new Bundle();
            playEntity.setBundle(bundle);
        }
        bundle.putString("video_id", videoId);
        return bundle;
    }
}
