/*
 * Turns a Uri into a file path by trying three steps in order. File Uris give their own path.
 * Content Uris are queried for the media store DATA column. When that gives nothing readable, the
 * content is streamed into a new file in the cache folder. Failures in the query or the copy come
 * back as null instead of exceptions.
 */
package com.bd.ad.v.game.center.base.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The file behind a picked content or file Uri.
 */
public class UriPathUtils {

    /**
     * A readable path for uri: its own path for file Uris, the media store's path when it has
     * one, else a copy in the cache folder. Null when the content cannot be read.
     */
    public static String getPathFromUri(Context context, Uri uri) {
        if (context == null || uri == null) {
            return null;
        }
        // File Uris skip every lookup; the path is returned even when no readable file is behind
        // it.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        String path = queryDataColumn(context, uri);
        // The canRead check drops DATA paths this process cannot open, and those fall through to
        // copying.
        if (path != null && new File(path).canRead()) {
            return path;
        }
        return copyToCache(context, uri);
    }

    public static String getPath(Context context, Uri uri) {
        return getPathFromUri(context, uri);
    }

    private static String queryDataColumn(Context context, Uri uri) {
        String[] projection = {MediaStore.MediaColumns.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                // A missing column gives index -1, which counts as no path.
                return index >= 0 ? cursor.getString(index) : null;
            }
        } catch (RuntimeException e) {
            // Providers that reject the DATA projection throw here, and that also ends as null so
            // the copy is tried.
            return null;
        }
        return null;
    }

    private static String copyToCache(Context context, Uri uri) {
        // Only the final name part is kept, so a segment like "a/b/c.jpg" becomes "c.jpg" and the
        // copy stays inside the cache folder.
        String name = uri.getLastPathSegment() == null ? "picked" : new File(uri.getLastPathSegment()).getName();
        // The millisecond time in the name keeps repeated picks of the same item from overwriting
        // each other.
        File out = new File(context.getCacheDir(), "picked_" + System.currentTimeMillis() + "_" + name);
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int read;
            // Copies in 8 KB chunks until read returns -1 at the end of the stream.
            while ((read = in.read(buffer)) != -1) {
                os.write(buffer, 0, read);
            }
            return out.getAbsolutePath();
        } catch (IOException | SecurityException e) {
            return null;
        }
    }
}
