// Stand-in for the upload SDK's image uploader: takes local image files and reports, from a thread of its own,
// one TTImageXInfo a file in the order given, or the first failure. No upload service is reachable here, so
// nothing is sent: each file is read through, and its SHA-1 digest names it in the store ("image/<digest>").
package com.ss.ttuploader;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class TTImageXUploader {
    public interface Listener {
        void onComplete(TTImageXInfo[] infos);

        void onFail(String reason);
    }

    private String[] filePaths;
    private Listener listener;

    public void setFilePaths(String[] filePaths) {
        this.filePaths = filePaths;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void start() {
        new Thread(this::upload, "TTImageXUploader").start();
    }

    private void upload() {
        TTImageXInfo[] infos = new TTImageXInfo[filePaths.length];
        for (int i = 0; i < filePaths.length; i++) {
            File file = filePaths[i] == null ? null : new File(filePaths[i]);
            if (file == null || !file.isFile()) {
                listener.onFail("no such file: " + filePaths[i]);
                return;
            }
            try (InputStream in = new FileInputStream(file)) {
                MessageDigest digest = MessageDigest.getInstance("SHA-1");
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    digest.update(buffer, 0, n);
                }
                StringBuilder id = new StringBuilder();
                for (byte b : digest.digest()) {
                    id.append(String.format("%02x", b));
                }
                infos[i] = new TTImageXInfo();
                infos[i].mFileIndex = i;
                infos[i].mStoreUri = "image/" + id;
                infos[i].mImageUri = infos[i].mStoreUri;
            } catch (IOException | NoSuchAlgorithmException e) {
                listener.onFail(e.toString());
                return;
            }
        }
        listener.onComplete(infos);
    }
}
