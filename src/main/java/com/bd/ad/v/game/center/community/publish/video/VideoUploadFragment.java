/*
 * Uploads the post's video and reports its progress to a VideoUploadListener. When the view is
 * created, a preset video from the "config" argument starts upload(). upload() fetches an upload
 * token, then hands the file to TTVideoUploader. The uploader's progress, completion and failure
 * callbacks are posted to MainThreadHandler. On completion, the file's metadata is read before
 * that post. videoPath, uploading and uploadFailed together decide isVideoReady. A listener must
 * be set before onViewCreated, or it misses the preset video's onUploadStart.
 */
package com.bd.ad.v.game.center.community.publish.video;

import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bd.ad.v.game.center.api.API;
import com.bd.ad.v.game.center.base.http.SchedulerTransforms;
import com.bd.ad.v.game.center.base.http.VHttpUtils;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.base.utils.MainThreadHandler;
import com.bd.ad.v.game.center.community.publish.bean.VideoDetailBean;
import com.bd.ad.v.game.center.databinding.ViewVideoUploadBinding;
import com.ss.ttuploader.TTVideoInfo;
import com.ss.ttuploader.TTVideoUploader;

import java.io.File;

import io.reactivex.disposables.Disposable;

/**
 * Holds the video chosen for a post and uploads it, telling the host through its
 * VideoUploadListener. The selection config comes in the "config" argument.
 */
public class VideoUploadFragment extends Fragment {
    /**
     * May be null; every call on it is guarded.
     */
    private VideoUploadListener uploadListener;
    private String videoPath;
    private boolean uploading;
    private boolean uploadFailed;
    /**
     * Kept so that onDestroyView can dispose the token request.
     */
    private Disposable tokenRequest;

    public void setUploadListener(VideoUploadListener uploadListener) {
        this.uploadListener = uploadListener;
    }

    /** A video is chosen and its upload finished without failing. */
    public boolean isVideoReady() {
        // Before any upload videoPath is null, so this is false. While uploading it is false,
        // after onUploaded it is true, and after a failure it stays false until the next upload.
        return videoPath != null && !uploading && !uploadFailed;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passes false for attach because the fragment framework adds the returned root to the
        // container itself.
        return ViewVideoUploadBinding.inflate(inflater, container, false).getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Missing arguments or a missing "config" key both give null, and then nothing is
        // uploaded.
        VideoSelectConfig config = getArguments() != null ? getArguments().getParcelable("config") : null;
        // A preset video is uploaded at once; otherwise nothing is chosen yet.
        if (config != null && config.isPresetVideo() && !TextUtils.isEmpty(config.getPresetVideoPath())) {
            upload(config.getPresetVideoPath());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels the token request so its callbacks do not run after the view is gone.
        if (tokenRequest != null) {
            tokenRequest.dispose();
        }
    }

    // Gets the upload authorization from the server, then hands the file to the uploader.
    private void upload(String path) {
        // The state is reset before the listener is told, so isVideoReady answers false from
        // inside onUploadStart.
        videoPath = path;
        uploading = true;
        uploadFailed = false;
        if (uploadListener != null) {
            uploadListener.onUploadStart();
        }
        tokenRequest = VHttpUtils.create(API.class).getVideoUploadToken()
                .compose(SchedulerTransforms.observableTransformer())
                .subscribe(token -> {
                    // A null or unsuccessful token counts as a failure, and no uploader is
                    // created.
                    if (token == null || !token.isSuccess()) {
                        onUploadFailed("no upload token");
                        return;
                    }
                    TTVideoUploader uploader = new TTVideoUploader();
                    uploader.setPathName(path);
                    uploader.setListener(new TTVideoUploader.Listener() {
                        @Override
                        public void onProgress(int percent) {
                            // The upload callbacks are all posted to MainThreadHandler, so the
                            // listener and the state fields are touched from the main thread.
                            MainThreadHandler.post(() -> {
                                if (uploadListener != null) {
                                    uploadListener.onProgress(percent);
                                }
                            });
                        }

                        @Override
                        public void onComplete(TTVideoInfo info) {
                            // The metadata is read inside the callback, before posting, so the
                            // posted task only updates state.
                            VideoDetailBean detail = readDetail(path);
                            MainThreadHandler.post(() -> onUploaded(info, detail));
                        }

                        @Override
                        public void onFail(String reason) {
                            MainThreadHandler.post(() -> onUploadFailed(reason));
                        }
                    });
                    uploader.start();
                }, error -> onUploadFailed(error.toString()));
    }

    private void onUploaded(TTVideoInfo info, VideoDetailBean detail) {
        uploading = false;
        if (uploadListener != null) {
            // The uploader's mVideoId is passed as the video key. uploadFailed is still false from
            // the reset in upload(), so isVideoReady turns true.
            uploadListener.onUploadSuccess(info, detail, info.mVideoId);
            uploadListener.onUploadStateChanged();
        }
    }

    /**
     * Keeps videoPath and sets uploadFailed, so isVideoReady stays false. The listener gets only
     * onUploadStateChanged and no success call.
     */
    private void onUploadFailed(String reason) {
        VLog.w("VideoUploadFragment", "upload failed: " + reason + ", path=" + videoPath);
        uploading = false;
        uploadFailed = true;
        if (uploadListener != null) {
            uploadListener.onUploadStateChanged();
        }
    }

    /** The video's size and length from the file, 0 where the file does not tell. */
    private static VideoDetailBean readDetail(String path) {
        // Width, height and duration keep these zeros when setDataSource or an extraction throws.
        int width = 0;
        int height = 0;
        double duration = 0;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            width = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            height = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            // The duration metadata is in milliseconds, so "15340" becomes 15.34 seconds.
            duration = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)) / 1000.0;
        } catch (RuntimeException e) {
            VLog.w("VideoUploadFragment", "no metadata: " + e);
        } finally {
            try {
                // Released in finally so the retriever is freed even after a failure. An exception
                // from release is ignored.
                retriever.release();
            } catch (Exception ignored) {
                // nothing to release
            }
        }
        // File.length gives the size in bytes, or 0 when the file does not exist.
        return new VideoDetailBean(width, height, new File(path).length(), duration);
    }

    private static int parse(String value) {
        try {
            // A null or non-numeric value yields 0. For example "1920" gives 1920 and "abc" gives
            // 0.
            return value == null ? 0 : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
