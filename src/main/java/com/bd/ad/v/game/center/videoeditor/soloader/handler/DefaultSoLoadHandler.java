package com.bd.ad.v.game.center.videoeditor.soloader.handler;

import android.content.Context;

import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.videoeditor.reflect.FilePermissions;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies the so files of a folder into the app's private "libs" directory, where NativeLibLoader
 * looks them up when the editing engine loads its libraries, and makes them readable and
 * executable.
 */
public class DefaultSoLoadHandler {

    private static final String TAG = "Edit_DefaultSoLoadHandler";

    public boolean handle(Context context, File folder) {
        File[] files = folder.listFiles();
        if (files == null) {
            return false;
        }
        File libsDir = context.getDir("libs", Context.MODE_PRIVATE);
        for (File file : files) {
            if (!file.isFile() || !file.getName().endsWith(".so")) {
                continue;
            }
            File target = new File(libsDir, file.getName());
            // An unchanged copy from an earlier load is kept.
            if (target.length() == file.length() && target.lastModified() >= file.lastModified()) {
                continue;
            }
            try {
                copy(file, target);
            } catch (IOException e) {
                VLog.e(TAG, "copy " + file.getAbsolutePath() + " failed", e);
                target.delete();
                return false;
            }
            FilePermissions.setDefaultPermissions(target.getAbsolutePath());
        }
        return true;
    }

    private static void copy(File from, File to) throws IOException {
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[64 * 1024];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
    }
}
