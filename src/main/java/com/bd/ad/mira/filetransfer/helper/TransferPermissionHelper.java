package com.bd.ad.mira.filetransfer.helper;

import android.content.Context;

import com.bd.ad.v.game.center.base.utils.FileUtils;

import java.io.File;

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
}
