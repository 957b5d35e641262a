package com.bd.ad.v.game.center.community.publish.video;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.databinding.ViewVideoUploadBinding;

/**
 * Holds the video chosen for a post and uploads it, telling the host through its
 * VideoUploadListener. The selection config comes in the "config" argument.
 */
public class VideoUploadFragment extends Fragment {
    private VideoUploadListener uploadListener;
    private String videoPath;
    private boolean uploading;
    private boolean uploadFailed;

    public void setUploadListener(VideoUploadListener uploadListener) {
        this.uploadListener = uploadListener;
    }

    /** A video is chosen and its upload finished without failing. */
    public boolean isVideoReady() {
        return videoPath != null && !uploading && !uploadFailed;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return ViewVideoUploadBinding.inflate(inflater, container, false).getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        VideoSelectConfig config = getArguments() != null ? getArguments().getParcelable("config") : null;
        // A preset video is uploaded at once; otherwise nothing is chosen yet.
        if (config != null && config.isPresetVideo() && !TextUtils.isEmpty(config.getPresetVideoPath())) {
            upload(config.getPresetVideoPath());
        }
    }

    private void upload(String path) {
        videoPath = path;
        uploading = true;
        uploadFailed = false;
        if (uploadListener != null) {
            uploadListener.onUploadStart();
        }
        // No video upload service is reachable from this build, so the upload ends failed.
        VLog.w("VideoUploadFragment", "upload failed: no upload service, path=" + path);
        uploading = false;
        uploadFailed = true;
        if (uploadListener != null) {
            uploadListener.onUploadStateChanged();
        }
    }
}
