package com.bd.ad.v.game.center.community.publish.sdkshare;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/**
 * The images a share hands to the image post screen: their file paths and uris, and whether the
 * screen lets the user add or delete images.
 */
public class ShareImageHelper {
    private static final List<String> imagePaths = new ArrayList<>();
    private static final List<Uri> imageUris = new ArrayList<>();
    private static boolean canAdd = true;
    private static boolean canDelete = true;

    public static void setShowState(boolean add, boolean delete) {
        canAdd = add;
        canDelete = delete;
    }

    public static void setImages(List<String> paths, List<Uri> uris) {
        imagePaths.clear();
        imageUris.clear();
        if (paths != null) imagePaths.addAll(paths);
        if (uris != null) imageUris.addAll(uris);
    }

    /** Drops the images of an earlier share. */
    public static void reset() {
        imagePaths.clear();
        imageUris.clear();
    }
}
