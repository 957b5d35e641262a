// Stand-in for the virtual engine's file lookup: the file in a directory, or null when absent.
package com.vellenor.file;

import java.io.File;

public class FileLocator {
    public static File locate(String dirPath, String fileName) {
        if (dirPath == null || fileName == null) return null;
        File f = new File(dirPath, fileName);
        return f.exists() ? f : null;
    }
}
