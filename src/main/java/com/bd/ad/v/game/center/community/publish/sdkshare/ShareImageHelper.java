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

    public static boolean canAdd() {
        return canAdd;
    }

    public static boolean canDelete() {
        return canDelete;
    }

    public static void setImages(List<String> paths, List<Uri> uris) {
        imagePaths.clear();
        imageUris.clear();
        addImages(paths, uris);
    }

    /** Adds picked images after those already held. */
    public static void addImages(List<String> paths, List<Uri> uris) {
        if (paths != null) imagePaths.addAll(paths);
        if (uris != null) imageUris.addAll(uris);
    }

    public static void removeImage(int index) {
        imagePaths.remove(index);
        imageUris.remove(index);
    }

    public static List<String> getImagePaths() {
        return imagePaths;
    }

    public static List<Uri> getImageUris() {
        return imageUris;
    }

    /** Drops the images of an earlier share. */
    public static void reset() {
        imagePaths.clear();
        imageUris.clear();
    }
}
