package com.bd.ad.v.game.center.base.utils;

import android.net.Uri;

import java.io.File;
import java.io.IOException;

/**
 * Turns a stored file reference into a plain path.
 */
public class FilePathUtils {

    /** Drops a "file://" scheme, decodes %-escapes and resolves "." and ".." parts. */
    public static String resolvePath(String path) {
        if (path == null) {
            return "";
        }
        String plain = path.startsWith("file://") ? Uri.parse(path).getPath() : Uri.decode(path);
        if (plain == null) {
            return path;
        }
        try {
            return new File(plain).getCanonicalPath();
        } catch (IOException e) {
            return plain;
        }
    }
}
