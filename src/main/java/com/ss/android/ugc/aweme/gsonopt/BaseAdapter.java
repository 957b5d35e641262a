package com.ss.android.ugc.aweme.gsonopt;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Base of the generated adapters: reads a JSON object into a new instance, one property at a time,
 * skipping properties the subclass does not set. Writing uses Gson's own reflective adapter.
 */
public abstract class BaseAdapter extends TypeAdapter<Object> {
    protected final GsonProxy gson;

    public BaseAdapter(GsonProxy gson) {
        this.gson = gson;
    }

    protected abstract Object getInstance();

    /** Returns false when the property is not one of the instance's fields. */
    protected abstract boolean setFieldValue(String name, Object instance, JsonReader reader);

    @Override
    public Object read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        Object instance = getInstance();
        in.beginObject();
        while (in.hasNext()) {
            String name = in.nextName();
            if (!setFieldValue(name, instance, in)) {
                in.skipValue();
            }
        }
        in.endObject();
        return instance;
    }

    @Override
    public void write(JsonWriter out, Object value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        gson.delegateAdapter(value.getClass()).write(out, value);
    }
}
