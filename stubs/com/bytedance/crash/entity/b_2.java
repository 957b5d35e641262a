// Stand-in for the crash SDK's crash body: a JSON object of fields with its header.
package com.bytedance.crash.entity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collection;
import java.util.Iterator;

public class b_2 {
    private final JSONObject json = new JSONObject();
    private Header header;

    public b_2 a(String key, Object value) {
        try {
            json.put(key, value instanceof Collection ? new JSONArray((Collection<?>) value) : value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return this;
    }

    public b_2 a(Header header) {
        this.header = header;
        return a("header", header.f());
    }

    /** The body as JSON. */
    public JSONObject e() {
        return json;
    }

    public Header f() {
        return header;
    }

    /** A copy of this body with its own copy of the header. */
    public b_2 copy() {
        b_2 copy = new b_2();
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            copy.a(key, json.opt(key));
        }
        if (header != null) {
            Header h = new Header(new JSONObject());
            h.a(header.f());
            copy.a(h);
        }
        return copy;
    }
}
