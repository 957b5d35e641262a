// Stands in for the retrofit client's FormUrlEncodedTypedOutput: an application/x-www-form-urlencoded body.
package com.bytedance.retrofit2.mime;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public final class FormUrlEncodedTypedOutput implements TypedOutput {
    private final ByteArrayOutputStream content = new ByteArrayOutputStream();

    /** Appends name=value, both URL-encoded as UTF-8; a null value is sent empty. */
    public void addField(String name, String value) {
        if (name == null) {
            throw new NullPointerException("name");
        }
        try {
            if (content.size() > 0) {
                content.write('&');
            }
            byte[] pair = (URLEncoder.encode(name, "UTF-8") + "="
                    + URLEncoder.encode(value == null ? "" : value, "UTF-8")).getBytes(StandardCharsets.UTF_8);
            content.write(pair, 0, pair.length);
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public String fileName() {
        return null;
    }

    @Override
    public String mimeType() {
        return "application/x-www-form-urlencoded; charset=UTF-8";
    }

    @Override
    public long length() {
        return content.size();
    }

    @Override
    public String md5Stub() {
        return TypedByteArray.md5Hex(content.toByteArray());
    }

    @Override
    public void writeTo(OutputStream out) throws IOException {
        out.write(content.toByteArray());
    }
}
