package com.bd.ad.mira.filetransfer.task;

import java.io.File;

/**
 * Told when a file prepared for the peer is ready, or that preparing it failed.
 */
public interface FileReadyCallBack {
    void onFileReady(boolean success, File file);
}
