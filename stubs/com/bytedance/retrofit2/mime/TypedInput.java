// Stands in for the retrofit client's TypedInput: a response body with its MIME type and length.
package com.bytedance.retrofit2.mime;

import java.io.IOException;
import java.io.InputStream;

public interface TypedInput {
    String mimeType();

    long length();

    InputStream in() throws IOException;
}
