// Stand-in for the hot-fix library's file utility.
package com.alipay.euler.andfix.d;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public final class a_2 {
    private a_2() {
    }

    /** Copies src to dest, making dest's folder when needed. */
    public static void a(File src, File dest) throws IOException {
        File dir = dest.getParentFile();
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot make " + dir);
        }
        Files.copy(src.toPath(), dest.toPath());
    }
}
