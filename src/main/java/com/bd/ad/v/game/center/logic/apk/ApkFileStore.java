package com.bd.ad.v.game.center.logic.apk;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Reads a file packed inside an apk: the entry is looked up at the root, then under assets/. One
 * apk is open at a time; close releases it.
 */
public class ApkFileStore {
    private static ZipFile open;

    public static synchronized InputStream openEntry(File apk, String name) throws IOException {
        close();
        ZipFile zip = new ZipFile(apk);
        ZipEntry entry = zip.getEntry(name);
        if (entry == null) {
            entry = zip.getEntry("assets/" + name);
        }
        if (entry == null) {
            zip.close();
            throw new FileNotFoundException(name + " not in " + apk);
        }
        open = zip;
        return zip.getInputStream(entry);
    }

    public static synchronized void close() throws IOException {
        if (open != null) {
            ZipFile zip = open;
            open = null;
            zip.close();
        }
    }
}
