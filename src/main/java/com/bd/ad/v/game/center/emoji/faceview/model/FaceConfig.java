package com.bd.ad.v.game.center.emoji.faceview.model;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/**
 * One emoji category of the face panel: its bottom-bar icon and its faces, shown in pages of
 * rows x columns.
 */
public class FaceConfig {

    public Uri iconUri;

    public List<String> faces = new ArrayList<>();

    public int columns = 7;

    public int rows = 3;

    public FaceConfig(Uri iconUri, List<String> faces) {
        this.iconUri = iconUri;
        if (faces != null) {
            this.faces = faces;
        }
    }

    public int getPageSize() {
        return columns * rows;
    }

    public int getPageCount() {
        int size = getPageSize();
        return (faces.size() + size - 1) / size;
    }

    /** The faces on page {@code page}, at most one page's worth. */
    public List<String> getPage(int page) {
        int from = page * getPageSize();
        int to = Math.min(faces.size(), from + getPageSize());
        return from >= to ? new ArrayList<>() : faces.subList(from, to);
    }
}
