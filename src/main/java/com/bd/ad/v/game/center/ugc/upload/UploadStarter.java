/*
 * Declares the single hook that starts uploading a task, given a progress listener, a callback and
 * an int i.
 */
package com.bd.ad.v.game.center.ugc.upload;

public interface UploadStarter {
    void startUpload(UploadTask task, UploadProgressListener listener, UploadCallback callback, int i);
}
