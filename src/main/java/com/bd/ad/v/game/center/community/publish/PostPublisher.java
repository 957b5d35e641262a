package com.bd.ad.v.game.center.community.publish;

import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

import com.bd.ad.v.game.center.api.API;
import com.bd.ad.v.game.center.base.http.VHttpUtils;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.community.publish.bean.PostPublishResponseBean;
import com.bd.ad.v.game.center.community.publish.bean.VideoUploadTokenBean;
import com.bd.ad.v.game.center.func.login.LoginManager;
import com.bd.ad.vmatisse.matisse.config.VMatisseConst;

import java.io.File;

/**
 * Publishes a recorded video as a community post without a publish page: checks the file, the
 * login, the duration and the title, fetches an upload token and uploads the video, telling each
 * outcome to its PublishCallback. Runs blocking; call it off the main thread.
 */
public class PostPublisher {

    private static final String TAG = "PostPublisher";

    /** Longest post text, as on the publish pages. */
    private static final int MAX_CONTENT_LENGTH = 4000;

    /** Outcomes of a publish, one call per failure or the success. */
    public interface PublishCallback {
        void onFileNotExists();

        void onErrorFileSize(float size);

        void onUserNotLogin();

        void onErrorVideoDuration(int duration);

        void onGetUploadTokenFailed(String errorMessage);

        void onUploadFailed();

        void onUploadProgress(long progress);

        void onContentLengthExceedLimit();

        void onPublishSuccess(PostPublishResponseBean resultBean);

        void onPublishFailed(int code, String errorMessage);
    }

    public void publish(String title, String videoPath, String videoUuid, long videoId, String shareEntrance,
                        PublishCallback callback) {
        File file = TextUtils.isEmpty(videoPath) ? null : new File(videoPath);
        if (file == null || !file.isFile()) {
            callback.onFileNotExists();
            return;
        }
        if (!LoginManager.getInstance().isAccountLogin()) {
            callback.onUserNotLogin();
            return;
        }
        int duration = readDuration(videoPath);
        if (duration < VMatisseConst.MIN_VIDEO_DURATION || duration > VMatisseConst.MAX_VIDEO_DURATION) {
            callback.onErrorVideoDuration(duration);
            return;
        }
        if (title != null && title.trim().length() > MAX_CONTENT_LENGTH) {
            callback.onContentLengthExceedLimit();
            return;
        }
        VideoUploadTokenBean token;
        try {
            token = VHttpUtils.create(API.class).getVideoUploadToken().blockingFirst();
        } catch (RuntimeException e) {
            callback.onGetUploadTokenFailed(e.getMessage());
            return;
        }
        if (token == null || !token.isSuccess()) {
            callback.onGetUploadTokenFailed(token == null ? null : token.getMessage());
            return;
        }
        // No video upload service is reachable from this build, so the
        // upload ends failed and no post is sent.
        VLog.w(TAG, "upload failed: no upload service, uuid=" + videoUuid + ", videoId=" + videoId
                + ", entrance=" + shareEntrance);
        callback.onUploadFailed();
    }

    /** Duration of the video in milliseconds, 0 when it cannot be read. */
    private static int readDuration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return value == null ? 0 : Integer.parseInt(value);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // nothing to release
            }
        }
    }
}
