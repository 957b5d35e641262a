/*
 * Reads, writes and deletes whole UTF-8 text files by path. Each call opens and closes the file
 * itself, and the class holds no state.
 */
package com.bd.ad.v.game.center.func.login.sdk;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Whole-file text reads and writes for the saved guest session.
 */
class FileUtils {

    static void writeFile(String content, String path) throws IOException {
        File file = new File(path);
        File parent = file.getParentFile();
        // Missing parent directories are created first; if that does not work, Files.write then
        // throws the IOException.
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        // Null content writes an empty file, and an existing file is truncated and replaced.
        Files.write(file.toPath(), (content == null ? "" : content).getBytes(StandardCharsets.UTF_8));
    }

    /** Returns null when the file does not exist. */
    static String readFile(String path) throws IOException {
        File file = new File(path);
        // A missing file gives null rather than an exception, so callers can tell an absent file
        // from an empty one.
        if (!file.exists()) {
            return null;
        }
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    static boolean deleteFile(String path) {
        File file = new File(path);
        // Returns true when the file is gone afterwards, including when it never existed.
        return !file.exists() || file.delete();
    }
}
