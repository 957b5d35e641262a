// Stands in for the network library's StreamParser: stream helpers.
package com.bytedance.frameworks.baselib.network.http.parser;

import java.io.Closeable;
import java.io.IOException;

public final class StreamParser {
    private StreamParser() {
    }

    /** Closes c, ignoring null and any error. */
    public static void safeClose(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
                // closing is best effort
            }
        }
    }
}
