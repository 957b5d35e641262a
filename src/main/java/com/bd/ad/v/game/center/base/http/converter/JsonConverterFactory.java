/*
 * Retrofit converter factory that turns response bodies into objects, and request bodies into
 * UTF-8 JSON, with the shared Gson from HttpGsonHolder. create is the only way to build one, so
 * every instance uses that single Gson. For String return types it offers no response converter,
 * which leaves them to a factory later in the list.
 */
package com.bd.ad.v.game.center.base.http.converter;

import com.bd.ad.v.game.center.base.http.gson.HttpGsonHolder;
import com.bytedance.retrofit2.Converter;
import com.bytedance.retrofit2.Retrofit;
import com.bytedance.retrofit2.mime.TypedByteArray;
import com.bytedance.retrofit2.mime.TypedInput;
import com.bytedance.retrofit2.mime.TypedOutput;
import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;

/**
 * Reads response bodies and writes request bodies as JSON with the shared Gson.
 */
public class JsonConverterFactory extends Converter.Factory {
    private final Gson gson;

    private JsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    public static JsonConverterFactory create() {
        return new JsonConverterFactory(HttpGsonHolder.getGson());
    }

    @Override
    public Converter<TypedInput, ?> responseBodyConverter(final Type type, Annotation[] annotations, Retrofit retrofit) {
        if (type == String.class) {
            // Null hands String bodies to the next factory, so they arrive as raw text instead of
            // being parsed as JSON.
            return null;
        }
        return new Converter<TypedInput, Object>() {
            @Override
            public Object convert(TypedInput value) throws java.io.IOException {
                // The body is always decoded as UTF-8, whatever charset the response declares, and
                // try-with-resources closes the stream after parsing even when Gson throws.
                try (Reader reader = new InputStreamReader(value.in(), StandardCharsets.UTF_8)) {
                    return gson.fromJson(reader, type);
                }
            }
        };
    }

    @Override
    public Converter<?, TypedOutput> requestBodyConverter(final Type type, Annotation[] parameterAnnotations,
                                                         Annotation[] methodAnnotations, Retrofit retrofit) {
        return new Converter<Object, TypedOutput>() {
            @Override
            public TypedOutput convert(Object value) {
                // Gson serializes by the declared parameter type, not the value's runtime class,
                // and the body is labelled as UTF-8 JSON to match the bytes.
                return new TypedByteArray("application/json; charset=UTF-8",
                        gson.toJson(value, type).getBytes(StandardCharsets.UTF_8));
            }
        };
    }
}
