/*
 * Reads and writes JSON with one shared Gson; fromJson takes the target as a class or, for generic
 * types, as a Type.
 */
package com.ss.ugc.android.editor.core.utils

import com.google.gson.Gson
import java.lang.reflect.Type

object GsonUtil {
    private val gson = Gson()

    fun <T> fromJson(json: String?, clazz: Class<T>): T = gson.fromJson(json, clazz)

    fun <T> fromJson(json: String?, type: Type): T = gson.fromJson(json, type)

    fun toJson(src: Any?): String = gson.toJson(src)
}
