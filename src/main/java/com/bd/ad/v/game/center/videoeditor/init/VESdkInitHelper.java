package com.bd.ad.v.game.center.videoeditor.init;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.bd.ad.v.game.center.community.publish.PublishVideoActivity;
import com.bd.ad.v.game.center.community.publish.sdkshare.bean.SDKShareBean;
import com.bd.ad.v.game.center.videoeditor.nativelib.NativeLibLoader;
import com.ss.android.ttve.nativePort.TENativeLibsLoader;
import com.ss.ugc.android.editor.main.EditorActivity;

import java.io.File;

/**
 * Starts the editing engine and the editor page for VESdkInitActivity.
 */
public class VESdkInitHelper {

    /**
     * Lets the engine load its libraries from the private "libs" directory. Throws when that
     * directory holds no so file, so the caller falls back.
     */
    public static void initVESdk(Context context) {
        File libsDir = context.getDir("libs", Context.MODE_PRIVATE);
        File[] libs = libsDir.listFiles();
        boolean hasSo = false;
        if (libs != null) {
            for (File lib : libs) {
                hasSo |= lib.getName().endsWith(".so");
            }
        }
        if (!hasSo) {
            throw new IllegalStateException("no editor so in " + libsDir);
        }
        TENativeLibsLoader.setLibraryLoad(new NativeLibLoader());
    }

    /** Opens the publish page with the video preset, for when the editor cannot run. */
    public static void openVideoPage(Activity activity, String videoPath) {
        SDKShareBean bean = new SDKShareBean();
        bean.setFilePath(videoPath);
        PublishVideoActivity.startFromShare(activity, bean);
    }

    /** Opens the editor with the extras of params. */
    public static void startEditor(Activity activity, Intent params) {
        Intent intent = new Intent(activity, EditorActivity.class);
        intent.putExtras(params);
        activity.startActivity(intent);
    }

    /** Opens the editor with videoPath; importVideo asks it to put the video on the track at once. */
    public static void startEditor(Activity activity, Intent params, String videoPath, boolean importVideo) {
        Intent intent = new Intent(activity, EditorActivity.class);
        intent.putExtras(params);
        intent.putExtra("video_path", videoPath);
        intent.putExtra("import_video", importVideo);
        activity.startActivity(intent);
    }
}
