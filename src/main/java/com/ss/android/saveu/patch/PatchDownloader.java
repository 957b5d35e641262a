/*
 * Downloads a patch file, checks its MD5 and passes it to TTPatchManager, either copying it into
 * the stored patch folder or loading it at runtime on the main thread. TTPatchManager builds each
 * request and calls download. interceptDownload filters out requests that need no download, and
 * downloadSuccess and downloadFailed then handle the file left in the request's folder. Runtime
 * loading is posted through a main-looper WeakHandler to handleMsg, which loads the patch and then
 * deletes the file on a worker thread.
 */
package com.ss.android.saveu.patch;

import android.content.Context;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.bytedance.common.utility.DigestUtils;
import com.bytedance.common.utility.StringUtils;
import com.bytedance.common.utility.collection.WeakHandler;
import com.ss.android.ugc.bytex.pthread.base.proxy.PthreadThread;

import java.io.File;

//下载apatch文件，校验md5后交给TTPatchManager处理
public class PatchDownloader extends TTDownloader implements WeakHandler.IHandler, TTDownloader.DownloadCallBack {
    private static Object mLock = new Object();
    private Context mContext;
    /**
     * Bound to the main looper and left null when the context is null, in which case
     * downloadSuccess skips the runtime-load branch.
     */
    private WeakHandler mHandler;

    /**
     * Each call builds a fresh instance; nothing is cached or shared between downloads.
     */
    public static PatchDownloader getPatchDownloader(Context mContext) {
        return new PatchDownloader(mContext);
    }

    private PatchDownloader(Context mContext) {
        super(mContext);
        this.mContext = mContext;
        if (this.mContext != null) {
            mHandler = new WeakHandler(Looper.getMainLooper(), this);
        }
    }


    @Override
    public void download(TTDownloadRequest request) {
        super.download(request);
    }

    //拦截下载
    @Override
    protected boolean interceptDownload(TTDownloadRequest request) {
        // A true result marks the request as not to be downloaded: fields are missing, the exact
        // versioned file is already stored, or a stored patch with the same prefix has an equal or
        // higher version.
        if (request == null || request.mFileDir == null || request.mFileName == null || request.mMd5 == null) {
            return true;
        }
        try {
            if (mContext != null && TTPatchManager.getInstance(mContext).checkFileExists(request.mFileName)) {
                return true;
            }
            //本地已有同名且版本不低的补丁时不再下载
            if (TTPatchManager.getInstance(mContext).checkoutDownLoadSwitch(request.mFileName, request.mVersionCode)) {
                return true;
            }
            // A leftover file in the download folder with a matching MD5 counts as already
            // fetched; a mismatched one is deleted so the next download starts from an empty path.
            File mDownload = new File(request.mFileDir, request.mFileName);
            if (mDownload.exists()) {
                String mGetMd5 = DigestUtils.md5Hex(mDownload);
                if (mGetMd5.equalsIgnoreCase(request.mMd5)) {
                    return true;
                } else {
                    mDownload.delete();
                }
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    //下载失败
    @Override
    public void downloadFailed(TTDownloadRequest request) {
        if (request == null || StringUtils.isEmpty(request.mFileDir) || StringUtils.isEmpty(request.mFileName)) {
            return;
        }
        // Removes the partial or failed file so a later interceptDownload does not find stale
        // data.
        try {
            File mDownload = new File(request.mFileDir, request.mFileName);
            if (mDownload.exists()) {
                mDownload.delete();
            }
        } catch (Throwable mThrowable) {
            mThrowable.printStackTrace();
        }
    }

    //下载成功
    @Override
    public void downloadSuccess(TTDownloadRequest request) {
        if (request == null || StringUtils.isEmpty(request.mFileDir) || StringUtils.isEmpty(request.mFileName)) {
            return;
        }
        try {
            File mDownload = new File(request.mFileDir, request.mFileName);
            if (mDownload.exists()) {
                String mGetMd5 = DigestUtils.md5Hex(mDownload);
                // Compared ignoring case because hex digests may differ only in letter case.
                if (mGetMd5.equalsIgnoreCase(request.mMd5)) {
                    // True when an older stored version was removed, or when the check failed. The
                    // new file is then copied into the stored folder and the download deleted.
                    // False goes to runtime loading on the main thread.
                    if (TTPatchManager.getInstance(mContext).checkoutOldVersionPatch(request.mFileName, request.mVersionCode)) {
                        TTPatchManager.getInstance(mContext).addPatchToDest(mDownload);
                        mDownload.delete();
                    } else {
                        if (!TextUtils.isEmpty(mDownload.getAbsolutePath()) && mHandler != null) {
                            Message mMessage = new Message();
                            mMessage.what = 1;
                            mMessage.obj = mDownload;
                            mHandler.sendMessage(mMessage);
                        }
                    }
                } else {
                    // An MD5 mismatch discards the file, so it is neither stored nor loaded.
                    mDownload.delete();
                }
            }
        } catch (Throwable mThrowable) {
            mThrowable.printStackTrace();
        }

    }

    @Override
    public void handleMsg(final Message msg) {
        // What code 1 with a File object matches only the message posted by downloadSuccess.
        if (msg.what == 1 && msg.obj instanceof File) {
            try {
                final File downloadFile = (File) msg.obj;
                if (downloadFile != null && downloadFile.exists() && !TextUtils.isEmpty(downloadFile.getAbsolutePath())) {
                    TTPatchManager.getInstance(mContext).addRunTimePatch(downloadFile.getAbsolutePath());
                }
                // Deletion runs on its own thread after addRunTimePatch returns, keeping file I/O
                // off the main thread.
                new PthreadThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            downloadFile.delete();
                        } catch (Throwable mThrowable) {
                        }
                    }
                }, "PatchDownloader").start();
            } catch (Throwable mThrowable) {
            }
        }
    }


    /**
     * Returns this instance, so its own downloadSuccess and downloadFailed serve as the callbacks.
     */
    @Override
    protected DownloadCallBack getDownloadCallBack() {
        return this;
    }
}
