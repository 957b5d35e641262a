package com.ss.android.ugc.aweme.gsonopt;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;

import java.io.IOException;

/**
 * The Gson that the generated adapters read nested values with. Its adapters rethrow read errors
 * unchecked, so the generated field setters need no throws clause.
 */
public class GsonProxy {
    private final Gson gson;
    private final TypeAdapterFactory optFactory;

    public GsonProxy(Gson gson, TypeAdapterFactory optFactory) {
        this.gson = gson;
        this.optFactory = optFactory;
    }

    public Adapter getAdapter(Class<?> type) {
        return new Adapter(gson.getAdapter(type));
    }

    public Adapter getAdapter(TypeToken<?> type) {
        return new Adapter(gson.getAdapter(type));
    }

    /** Gson's own adapter for the type, skipping the generated ones (used for writing). */
    @SuppressWarnings("unchecked")
    TypeAdapter<Object> delegateAdapter(Class<?> type) {
        return (TypeAdapter<Object>) gson.getDelegateAdapter(optFactory, TypeToken.get(type));
    }

    public static class Adapter {
        private final TypeAdapter<?> adapter;

        Adapter(TypeAdapter<?> adapter) {
            this.adapter = adapter;
        }

        public Object read(JsonReader reader) {
            try {
                return adapter.read(reader);
            } catch (IOException e) {
                throw new JsonIOException(e);
            }
        }
    }
}
