package com.ss.ugc.android.editor.base

import android.content.Context
import com.bd.ad.v.game.center.base.utils.GlobalApplicationHolder
import com.ss.ugc.android.editor.base.music.MusicProvider
import com.ss.ugc.android.editor.base.resource.ResourceClassifyIds
import com.ss.ugc.android.editor.base.network.EditorNetwork

/**
 * Entry point of the editor to what the host app provides: its environment and the services in it.
 */
class EditorHolder {

    /** The music panel's provider the host installed; null until it does. */
    @Volatile
    private var musicProvider: MusicProvider? = null

    fun getMusicProvider(): MusicProvider? = musicProvider

    fun setMusicProvider(provider: MusicProvider?) {
        musicProvider = provider
    }

    companion object {
        private val instance = EditorHolder()

        val editorGlobals: EditorGlobals
            get() = EditorGlobals.getInstance()

        @JvmStatic
        fun getInstance(): EditorHolder = instance
    }

    /** Process-wide editor state. */
    class EditorGlobals private constructor() {

        private val environment = Environment(EditorNetwork())

        @Volatile
        private var resourceClassifyIds = ResourceClassifyIds()

        fun getEnvironment(): Environment = environment

        fun getContext(): Context = GlobalApplicationHolder.getContext()

        /** The server classify ids of the resource panels; all null until the host sets them. */
        fun getEditorResourceClassifyServiceId(): ResourceClassifyIds = resourceClassifyIds

        fun setEditorResourceClassifyServiceId(ids: ResourceClassifyIds) {
            resourceClassifyIds = ids
        }

        companion object {
            private val instance = EditorGlobals()

            @JvmStatic
            fun getInstance(): EditorGlobals = instance
        }
    }

    /** Services the host app gives the editor. */
    class Environment(val network: EditorNetwork)
}
