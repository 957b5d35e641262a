package com.bd.ad.mira.filetransfer.helper;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.bd.ad.mira.filetransfer.manager.TFileManager;
import com.bd.ad.mira.filetransfer.model.FileInfo;
import com.bd.ad.mira.filetransfer.model.TransferTask;
import com.bd.ad.pvp.callback.BundleCallback;
import com.bd.ad.v.game.center.base.utils.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Paths of a game's files on both sides of a transfer between the app's private storage and
 * its external storage.
 */
public class TransferPermissionHelper {

    /**
     * Maps a path inside the game's private data folder to the same relative path in the game's
     * folder beside the app's external files. Other paths, or no external storage, give the path
     * back unchanged.
     */
    public static String toExternalPath(Context context, String internalPath, String packageName) {
        String dataDir = FileUtils.getPackageDataDir(context, packageName);
        File external = context.getExternalFilesDir(null);
        if (internalPath == null || external == null || !internalPath.startsWith(dataDir)) {
            return internalPath;
        }
        return external.getParent() + File.separator + packageName + internalPath.substring(dataDir.length());
    }

    /**
     * The peer app of a transfer: the 64-bit companion "a.x64" for "a.x", and "a.x" for "a.x64".
     */
    public static String getProviderPackage(String packageName) {
        if (packageName.endsWith("64")) {
            return packageName.substring(0, packageName.length() - 2);
        }
        return packageName + "64";
    }

    /** The uri of the peer app's provider whose authority ends with suffix. */
    public static Uri getProviderUri(Context context, String suffix) {
        return Uri.parse("content://" + getProviderPackage(context.getPackageName()) + suffix);
    }

    /**
     * Scans the game's data folder into a new task: every file below it, except those in folders
     * named in filterDirs, queued with its size.
     */
    public static TransferTask createTransferTask(Context context, String packageName, ArrayList<String> filterDirs) {
        TransferTask task = new TransferTask();
        ArrayList<String> files = new ArrayList<>();
        collectFiles(new File(FileUtils.getPackageDataDir(context, packageName)), filterDirs, files);
        for (String path : files) {
            long size = new File(path).length();
            task.pendingFiles.add(path);
            task.fileSizes.put(path, size);
            task.totalSize += size;
        }
        task.totalCount = files.size();
        task.setFileList(files);
        return task;
    }

    private static void collectFiles(File dir, ArrayList<String> filterDirs, ArrayList<String> out) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                if (filterDirs == null || !filterDirs.contains(child.getName())) {
                    collectFiles(child, filterDirs, out);
                }
            } else {
                out.add(child.getAbsolutePath());
            }
        }
    }

    /**
     * Asks the peer's server provider to transfer the package: mode 1 or 3 checks the files it
     * already found, any other mode starts a full transfer. The progress then goes to callback.
     */
    public static void transferPackage(Context context, String packageName, int mode, BundleCallback callback) {
        Bundle data = new Bundle();
        data.putString("pkg", packageName);
        TransferTask task = TFileManager.getInstance().getTransferData(packageName);
        if (task != null) {
            data.putInt("total_files_num", task.pendingFiles.size());
        }
        String method = mode == 1 || mode == 3 ? "check_already_transfer_file_from_main" : "ready_transfer_file_to_server";
        context.getContentResolver().call(getProviderUri(context, ".FileTransferServerProvider"), method, null, data);
        if (callback != null) {
            callback.onEvent(packageName, getTransferInfo(context, packageName));
        }
    }

    /** Progress of the package's task: file counts and byte counts; empty without a task. */
    public static Bundle getTransferInfo(Context context, String packageName) {
        Bundle info = new Bundle();
        TransferTask task = TFileManager.getInstance().getTransferData(packageName);
        if (task == null) {
            return info;
        }
        info.putString("pkg", packageName);
        info.putLong("total_files_num", task.totalCount);
        info.putLong("done_files_num", task.doneCount);
        info.putLong("total_size", task.totalSize);
        info.putLong("sent_size", task.sentBytes);
        return info;
    }

    /**
     * The files of the package's last scan that still exist, with their sizes; null when the
     * package has no scanned files.
     */
    public static List<FileInfo> getAlreadyFiles(Context context, String packageName) {
        TransferTask task = TFileManager.getInstance().getTransferData(packageName);
        if (task == null || task.fileList == null || task.fileList.isEmpty()) {
            return null;
        }
        List<FileInfo> files = new ArrayList<>();
        for (String path : task.fileList) {
            File file = new File(path);
            if (file.isFile()) {
                files.add(new FileInfo(path, file.length()));
            }
        }
        return files;
    }
}
