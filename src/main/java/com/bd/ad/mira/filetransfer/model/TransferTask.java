/*
 * Carries one package's transfer state: the files still to send, the size of each file, progress
 * counters, and whether the package waits in the transfer queue. TFileManager stores one per
 * package, and reset empties the per-run data so the same object can be used again.
 */
package com.bd.ad.mira.filetransfer.model;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class TransferTask {
    public static ChangeQuickRedirect changeQuickRedirect;

    //需要传输的文件列表
    public BlockingQueue<String> pendingFiles = new LinkedBlockingQueue<>();

    //各个文件需要传输的大小
    public HashMap<String, Long> fileSizes = new HashMap<>();
    public ArrayList<String> fileList;

    public long doneCount = 0;
    public long totalCount = 0;
    public long totalSize = 0;
    public long sentBytes = 0;
    //是否已经在传输队列中
    public boolean inQueue = false;

    /**
     * totalCount, totalSize and fileList survive a reset. Only the pending queue, the sizes, the
     * inQueue flag, doneCount and sentBytes are cleared.
     */
    public void reset() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1188).isSupported) {
            return;
        }pendingFiles.clear();
        fileSizes.clear();
        inQueue = false;
        doneCount = 0;
        sentBytes = 0;
    }

    public void setFileList(ArrayList<String> fileList) {
        this.fileList = fileList;
    }
}
