// Stand-in for the upload SDK's video uploader: takes a local video file and reports the upload's progress
// and the uploaded video's info to its listener, from a thread of its own. No upload service is reachable
// here, so nothing is sent: the file is read through, and its SHA-1 digest is the video's id.
package com.ss.ttuploader;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class TTVideoUploader {
    public interface Listener {
        void onProgress(int percent);

        void onComplete(TTVideoInfo info);

        void onFail(String reason);
    }

    private String pathName;
    private Listener listener;

    public void setPathName(String pathName) {
        this.pathName = pathName;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void start() {
        new Thread(this::upload, "TTVideoUploader").start();
    }

    private void upload() {
        File file = pathName == null ? null : new File(pathName);
        if (file == null || !file.isFile()) {
            listener.onFail("no such file: " + pathName);
            return;
        }
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            byte[] buffer = new byte[8192];
            long total = Math.max(1, file.length());
            long read = 0;
            int n;
            while ((n = in.read(buffer)) > 0) {
                digest.update(buffer, 0, n);
                read += n;
                listener.onProgress((int) (read * 100 / total));
            }
            StringBuilder id = new StringBuilder();
            for (byte b : digest.digest()) {
                id.append(String.format("%02x", b));
            }
            TTVideoInfo info = new TTVideoInfo();
            info.mVideoId = id.toString();
            info.mTosKey = "video/" + info.mVideoId;
            listener.onComplete(info);
        } catch (IOException | NoSuchAlgorithmException e) {
            listener.onFail(e.toString());
        }
    }
}
