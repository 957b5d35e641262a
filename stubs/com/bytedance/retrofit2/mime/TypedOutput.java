// Stands in for the retrofit client's TypedOutput: a request body that writes itself to a stream.
package com.bytedance.retrofit2.mime;

import java.io.IOException;
import java.io.OutputStream;

public interface TypedOutput {
    String fileName();

    String mimeType();

    /** Byte count, or -1 when unknown. */
    long length();

    String md5Stub();

    void writeTo(OutputStream out) throws IOException;
}
