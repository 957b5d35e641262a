package com.bd.ad.mira.filetransfer.task;

import android.os.Bundle;

/**
 * Told whether a received file was written, with a message and extras.
 */
public interface FileWriteCallBack {
    void onWriteResult(boolean success, String message, Bundle extras);
}
