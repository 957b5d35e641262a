/*
 * Walks every entry of a zip archive and writes it under a destination folder. It creates folders
 * as needed and overwrites existing files. Before anything is written, each entry's canonical
 * target is checked against the canonical destination. The first entry outside it stops the whole
 * unzip with an IOException, and entries already written stay in place.
 */
package com.bd.ad.v.game.center.base.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Unpacks a zip file into a folder.
 */
public class ZipUtils {

    /** Extracts every entry of zipPath under destDir; entries that would land outside it are refused. */
    public static void unzip(String zipPath, String destDir) throws IOException {
        File dest = new File(destDir);
        // The trailing separator makes the prefix test exact: with dest "/data/out", an entry
        // resolving to "/data/outside/x" fails, because it does not start with "/data/out/".
        String destCanonical = dest.getCanonicalPath() + File.separator;
        try (ZipFile zip = new ZipFile(zipPath)) {
            Enumeration<? extends ZipEntry> entries = zip.entries();
            // One buffer is reused for every entry.
            byte[] buffer = new byte[8192];
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                File out = new File(dest, entry.getName());
                if (!out.getCanonicalPath().startsWith(destCanonical)) {
                    throw new IOException("zip entry outside target: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                File parent = out.getParentFile();
                // Parent folders are made here too, since an archive need not list a directory
                // entry before the files in it.
                if (parent != null && !parent.exists()) {
                    parent.mkdirs();
                }
                try (InputStream in = zip.getInputStream(entry); OutputStream os = new FileOutputStream(out)) {
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        os.write(buffer, 0, read);
                    }
                }
            }
        }
    }
}
