package com.bytedance.debugtools.format

import org.json.JSONArray
import org.json.JSONObject

/** Indents JSON text for the debug screens; text that is not JSON comes back unchanged. */
object JsonFormatter {
    private const val INDENT = 4

    fun format(json: String): String {
        val text = json.trim()
        return try {
            when {
                text.startsWith("{") -> JSONObject(text).toString(INDENT)
                text.startsWith("[") -> JSONArray(text).toString(INDENT)
                else -> json
            }
        } catch (e: Exception) {
            json
        }
    }
}
