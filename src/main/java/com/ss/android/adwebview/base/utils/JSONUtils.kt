/*
 * Null-tolerant org.json extension helpers for merging one object or array into another, turning
 * arrays and objects into Kotlin collections, parsing a string, and reading a string that must be
 * non-empty. With a null receiver or source, the merge helpers do nothing and the converters
 * return an empty collection or null.
 */
package com.ss.android.adwebview.base.utils

import android.text.TextUtils
import org.json.JSONArray
import org.json.JSONObject

/**
 * Keys already in the receiver are overwritten; putOpt skips null values, so a copy never removes
 * a key.
 */
infix fun JSONObject?.copy(source: JSONObject?) {
    if (this != null && source != null) {
        val keys = source.keys()
        while (keys?.hasNext() == true) {
            val key = keys.next()
            putOpt(key, source.opt(key))
        }
    }
}

infix fun JSONArray?.copy(source: JSONArray?) {
    if (this != null && source != null) {
        val size = source.length()
        for (i in 0 until size) {
            // Elements are appended after the receiver's existing items, so copying [1,2] into [0]
            // gives [0,1,2].
            put(source[i])
        }
    }
}

/**
 * 将数组转成list
 */
fun <T> JSONArray?.array2List(): List<T> {
    val result = ArrayList<T>()
    if (this != null) {
        val limit = length()
        for (index in 0 until limit) {
            try {
                val value = get(index)
                // JSONObject.NULL is a real object, not Kotlin null, so JSON null elements are
                // kept; because T is erased, the cast does not check the element type at runtime.
                if (value != null) {
                    result.add(value as T)
                }
            } catch (ignore: Exception) {
            }
        }
    }
    return result
}

fun <V> JSONObject?.json2Map(): Map<String, V> {
    val result = LinkedHashMap<String, V>()
    if (this != null) {
        val keys = keys()
        while (keys.hasNext()) {
            val key = keys.next()
            val value = get(key)
            if (value != null) {
                result[key] = value as V
            }
        }
    }
    return result
}

fun String?.toJSON(): JSONObject? {
    // Null or empty input returns null without parsing, and malformed JSON also ends as null
    // because the exception is swallowed.
    if (TextUtils.isEmpty(this)) {
        return null
    }
    var jsonResult: JSONObject? = null
    try {
        jsonResult = JSONObject(this)
    } catch (ignore: Exception) {
    }
    return jsonResult
}

@JvmOverloads
fun JSONObject?.optStringNonEmpty(key: String, defaultValue: String? = null): String? {
    if (this != null) {
        // optString returns an empty string for a missing key, so a missing key and an empty value
        // both fall back to defaultValue.
        val value = optString(key)
        if (value.isEmpty()) {
            return defaultValue
        }
        return value
    }
    return defaultValue
}
