// Stands in for the retrofit client's TypedString: a UTF-8 text body.
package com.bytedance.retrofit2.mime;

import java.nio.charset.StandardCharsets;

public class TypedString extends TypedByteArray {
    public TypedString(String string) {
        super("text/plain; charset=UTF-8", string == null ? null : string.getBytes(StandardCharsets.UTF_8));
    }

    /** The text itself. */
    @Override
    public String toString() {
        return new String(getBytes(), StandardCharsets.UTF_8);
    }
}
