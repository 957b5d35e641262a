package com.solvevia.sdk;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Stream helpers of the SDK: text to and from streams, and copying a download into a file.
 */
public class IoUtils {

    /** Progress of a copy into a file. */
    public interface FileDownloadProgress {
        /** Total bytes expected. */
        long getMax();

        /** Bytes copied so far. */
        void onProgress(long copied);
    }

    public static void string2Stream(String text, OutputStream os) throws IOException {
        os.write(text.getBytes(StandardCharsets.UTF_8));
        os.flush();
    }

    public static String stream2String(InputStream is) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = is.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }

    /** Copies the stream into the file, closing both; the callback may be null. */
    public static void copyStream(InputStream is, File file, FileDownloadProgress callback) throws IOException {
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (InputStream in = is; OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            long copied = 0;
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                copied += n;
                if (callback != null) {
                    callback.onProgress(copied);
                }
            }
        }
    }
}
