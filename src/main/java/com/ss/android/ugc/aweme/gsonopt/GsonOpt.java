/*
 * optGson returns a copy of a Gson with OptFactory registered. For each requested type, the
 * factory looks up a generated adapter class by naming convention and caches the result per raw
 * class. On each call it builds a new adapter, passing a GsonProxy that wraps the Gson and the
 * factory, so writing can skip past the factory. Returning null lets Gson fall through to its
 * other factories.
 */
package com.ss.android.ugc.aweme.gsonopt;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Constructor;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Adds the generated adapters to a Gson: a class com.x.Foo$Bar is read by
 * OptJsonAdapterFor$com$x$Foo$Bar in this package when that class exists, else as before.
 */
public final class GsonOpt {
    /**
     * Example: com.x.Foo maps to com.ss.android.ugc.aweme.gsonopt.OptJsonAdapterFor$com$x$Foo.
     */
    private static final String PREFIX = GsonOpt.class.getPackage().getName() + ".OptJsonAdapterFor$";

    private GsonOpt() {
    }

    public static Gson optGson(Gson gson) {
        // The given Gson is unchanged; only the returned one has the factory.
        return gson.newBuilder().registerTypeAdapterFactory(new OptFactory()).create();
    }

    private static final class OptFactory implements TypeAdapterFactory {
        /** Adapter constructors by model class; a missing adapter is cached as null's stand-in. */
        private final Map<Class<?>, Object> constructors = new ConcurrentHashMap<>();
        /**
         * ConcurrentHashMap rejects null values, so this object marks classes that have no
         * adapter.
         */
        private static final Object NONE = new Object();

        @Override
        @SuppressWarnings("unchecked")
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            Class<?> raw = type.getRawType();
            Object found = constructors.get(raw);
            // Two first calls for the same class may both run the lookup; each stores an equal
            // result.
            if (found == null) {
                found = findConstructor(raw);
                constructors.put(raw, found);
            }
            if (found == NONE) {
                return null;
            }
            try {
                return (TypeAdapter<T>) ((Constructor<?>) found).newInstance(new GsonProxy(gson, this));
            } catch (ReflectiveOperationException e) {
                return null;
            }
        }

        private static Object findConstructor(Class<?> raw) {
            try {
                Class<?> adapter = Class.forName(PREFIX + raw.getName().replace('.', '$'));
                return adapter.getConstructor(GsonProxy.class);
            } catch (ReflectiveOperationException | LinkageError e) {
                return NONE;
            }
        }
    }
}
