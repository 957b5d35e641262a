/*
 * Pairs a file path with a size and renders both as one readable line for logs. The fields are
 * public and can also be filled through the setters after using the empty constructor.
 */
package com.bd.ad.mira.filetransfer.model;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

/**
 * 文件路径和大小
 */
public class FileInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String filePath;
    public long fileSize;

    public FileInfo(String filePath, long fileSize) {
        this.filePath = filePath;
        this.fileSize = fileSize;
    }

    public FileInfo() {
    }

    /**
     * For example, path /a.obb with size 42 gives "filePath: /a.obb fileSize: 42"; a null path
     * prints as null.
     */
    @Override
    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1187);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }return "filePath: " + filePath + " fileSize: " + fileSize;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }
}
