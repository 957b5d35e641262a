package com.bd.ad.v.game.center.videoeditor.soloader.core;

import android.content.Context;

import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.videoeditor.soloader.handler.DefaultSoLoadHandler;

import java.io.File;

/**
 * Makes the so files of a folder available to the app through its handler.
 */
public class SoLoader {

    private static final String TAG = "Edit_SoLoader";

    private DefaultSoLoadHandler handler = new DefaultSoLoadHandler();

    public void setHandler(DefaultSoLoadHandler handler) {
        this.handler = handler;
    }

    /** False when the folder is missing or the handler fails. */
    public boolean load(Context context, File folder) {
        if (folder == null || !folder.isDirectory()) {
            VLog.e(TAG, "load: no so folder " + folder);
            return false;
        }
        boolean loaded = handler.handle(context, folder);
        VLog.i(TAG, "load " + folder.getAbsolutePath() + ": " + loaded);
        return loaded;
    }
}
