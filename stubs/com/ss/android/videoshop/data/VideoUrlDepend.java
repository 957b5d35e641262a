// Stand-in for the player framework's play-info request builder for a video id.
package com.ss.android.videoshop.data;

import android.net.Uri;

import com.ss.android.videoshop.entity.PlayEntity;

import java.util.Map;

public class VideoUrlDepend {
    /**
     * The query of the play-info request: the video id, the auth token, the api version, the
     * resolution step and the engine's own request entries.
     */
    public static String urlWithVideoId(int resolution, PlayEntity entity, Map<String, String> requestInfo) {
        Uri.Builder builder = new Uri.Builder();
        if (entity != null) {
            builder.appendQueryParameter("video_id", entity.getVideoId());
            builder.appendQueryParameter("play_auth_token", entity.getPlayAuthToken());
            builder.appendQueryParameter("api_version", String.valueOf(entity.getPlayApiVersion()));
        }
        builder.appendQueryParameter("resolution", String.valueOf(resolution));
        if (requestInfo != null) {
            for (Map.Entry<String, String> e : requestInfo.entrySet()) {
                builder.appendQueryParameter(e.getKey(), e.getValue());
            }
        }
        return builder.build().toString();
    }
}
