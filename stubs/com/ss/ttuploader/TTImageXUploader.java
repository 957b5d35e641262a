// Stand-in for the upload SDK's image uploader: takes local image files and reports, from a thread of its own,
// one TTImageXInfo a file in the order given, or the first failure. No upload service is reachable here, so
// nothing is sent: each file is read through, and its MD5 digest names it in the store ("image/<digest>").
package com.ss.ttuploader;

import com.bytedance.common.utility.DigestUtils;

import java.io.File;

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
            String id = DigestUtils.md5Hex(file);
            if (id == null) {
                listener.onFail("cannot read: " + filePaths[i]);
                return;
            }
            infos[i] = new TTImageXInfo();
            infos[i].mFileIndex = i;
            infos[i].mStoreUri = "image/" + id;
            infos[i].mImageUri = infos[i].mStoreUri;
        }
        listener.onComplete(infos);
    }
}
