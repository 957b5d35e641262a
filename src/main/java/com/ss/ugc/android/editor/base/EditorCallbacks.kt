package com.ss.ugc.android.editor.base

/**
 * Hooks the host app hands the editor: how function types are named in events, and where the
 * editor's events are sent.
 */
object EditorCallbacks {
    interface FunctionTypeConverter {
        fun mapFunctionType(functionType: String): String
    }

    interface EventReporter {
        fun trackEvent(eventName: String, map: MutableMap<String, String>?)
    }
}
