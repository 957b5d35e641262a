/*
 * Keeps one store per folder path in a shared map and writes each value with Java object streams
 * into a file named after the key's hash code. Strings and JSON objects go through the same put,
 * JSON as its text, and getJSONObject parses that text back. Every read and write funnels into the
 * two synchronized methods, so calls through one store do not overlap.
 */
package com.bd.ad.v.game.center.base.utils;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A small file cache: each key is one file in the cache folder, holding a serialized object.
 */
public class CacheStore {
    private static final String DEFAULT_DIR = "ACache";
    private static final Map<String, CacheStore> INSTANCES = new ConcurrentHashMap<>();

    private final File dir;

    private CacheStore(File dir) {
        this.dir = dir;
    }

    /** The store in the app's files folder. */
    public static CacheStore getInstance(Context context) {
        return get(context, new File(context.getFilesDir(), DEFAULT_DIR));
    }

    public static CacheStore get(Context context) {
        return getInstance(context);
    }

    /** The store kept in dir. */
    public static CacheStore get(Context context, File dir) {
        String path = dir.getAbsolutePath();
        CacheStore store = INSTANCES.get(path);
        if (store == null) {
            store = new CacheStore(dir);
            // Two threads can both miss the map; putIfAbsent keeps whichever store got in first,
            // and the other thread drops its own, so all callers share one instance per path.
            CacheStore old = INSTANCES.putIfAbsent(path, store);
            if (old != null) {
                store = old;
            }
        }
        return store;
    }

    private File file(String key) {
        // For example, the key "a" has hash code 97 and is stored in a file named "97".
        return new File(dir, String.valueOf(key.hashCode()));
    }

    /** Writes value under key; a null value removes the key. */
    public synchronized void put(String key, Serializable value) {
        File file = file(key);
        if (value == null) {
            file.delete();
            return;
        }
        // The folder is made on the first write; if it cannot be made, the value is dropped
        // without notice.
        if (!dir.exists() && !dir.mkdirs()) {
            return;
        }
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(value);
        } catch (IOException e) {
            // A failed write removes the partial file, so a later read finds no entry instead of a
            // broken one.
            file.delete();
        }
    }

    public void put(String key, JSONObject value) {
        put(key, value == null ? null : value.toString());
    }

    public void putString(String key, String value) {
        put(key, value);
    }

    /** The object stored under key, or null when there is none or it cannot be read. */
    public synchronized Object getAsObject(String key) {
        File file = file(key);
        if (!file.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            return null;
        }
    }

    public Object get(String key) {
        return getAsObject(key);
    }

    public String getString(String key) {
        Object value = getAsObject(key);
        // Values stored as any other type read as null here.
        return value instanceof String ? (String) value : null;
    }

    public JSONObject getJSONObject(String key) {
        String text = getString(key);
        if (text == null) {
            return null;
        }
        try {
            return new JSONObject(text);
        } catch (JSONException e) {
            return null;
        }
    }
}
