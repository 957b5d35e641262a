package com.bd.ad.mira.filetransfer.helper;

import android.content.Context;

import com.bd.ad.mira.filetransfer.model.FileInfo;
import com.bd.ad.mira.filetransfer.task.FileReadyCallBack;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.base.utils.FileUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Packs a game's files into one zip in the cache folder, so the peer app can read them through a
 * single content uri.
 */
public class TransferSender {

    private static final String TAG = "FTransfer-Sender";

    /**
     * Zips the files, named relative to the game's data folder, into cache/transfer/PKG.zip and
     * reports the zip. With async the work runs on a new thread, else on the calling one.
     */
    public static void sendFiles(Context context, String pkg, List<FileInfo> files, boolean async, FileReadyCallBack callBack) {
        Runnable task = () -> {
            File zip = new File(new File(context.getCacheDir(), "transfer"), pkg + ".zip");
            boolean success = pack(FileUtils.getPackageDataDir(context, pkg), files, zip);
            callBack.onFileReady(success, success ? zip : null);
        };
        if (async) {
            new Thread(task, TAG).start();
        } else {
            task.run();
        }
    }

    private static boolean pack(String baseDir, List<FileInfo> files, File zip) {
        File parent = zip.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return false;
        }
        byte[] buffer = new byte[8192];
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            for (FileInfo info : files) {
                File file = new File(info.filePath);
                if (!file.isFile()) {
                    continue;
                }
                String name = info.filePath.startsWith(baseDir)
                        ? info.filePath.substring(baseDir.length() + 1) : file.getName();
                out.putNextEntry(new ZipEntry(name));
                try (InputStream in = new FileInputStream(file)) {
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                }
                out.closeEntry();
            }
            return true;
        } catch (IOException e) {
            VLog.e(TAG, "pack fail " + e.getMessage());
            zip.delete();
            return false;
        }
    }
}
