package com.bd.ad.v.game.center.videoeditor.config

import com.google.gson.Gson
import com.google.gson.JsonParseException
import java.io.InputStream
import java.io.InputStreamReader

/** Reads a JSON body into a bean; null when the body is not valid JSON for it. */
class JsonStreamParser {

    private val gson = Gson()

    fun <T> parseStream(stream: InputStream, clazz: Class<T>): T? {
        return try {
            InputStreamReader(stream, Charsets.UTF_8).use { gson.fromJson(it, clazz) }
        } catch (e: JsonParseException) {
            null
        }
    }
}
