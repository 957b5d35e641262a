package com.ss.ugc.android.editor.base

import com.ss.ugc.android.editor.base.network.EditorNetwork

/**
 * Entry point of the editor to what the host app provides: its environment and the services in it.
 */
class EditorHolder {

    companion object {
        val editorGlobals: EditorGlobals
            get() = EditorGlobals.getInstance()
    }

    /** Process-wide editor state. */
    class EditorGlobals private constructor() {

        private val environment = Environment(EditorNetwork())

        fun getEnvironment(): Environment = environment

        companion object {
            private val instance = EditorGlobals()

            @JvmStatic
            fun getInstance(): EditorGlobals = instance
        }
    }

    /** Services the host app gives the editor. */
    class Environment(val network: EditorNetwork)
}
