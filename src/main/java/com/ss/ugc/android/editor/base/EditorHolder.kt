package com.ss.ugc.android.editor.base

import android.app.Activity
import android.content.Context
import android.content.Intent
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

    private val config = Config()

    fun getConfig(): Config = config

    /** Pickers the host may install in place of the editor's own; null until it does. */
    class Config {
        @Volatile
        private var mediaPickerProvider: MediaPickerProvider? = null

        @Volatile
        private var albumIntentProvider: AlbumIntentProvider? = null

        fun getMediaPickerProvider(): MediaPickerProvider? = mediaPickerProvider

        fun setMediaPickerProvider(provider: MediaPickerProvider?) {
            mediaPickerProvider = provider
        }

        fun getAlbumIntentProvider(): AlbumIntentProvider? = albumIntentProvider

        fun setAlbumIntentProvider(provider: AlbumIntentProvider?) {
            albumIntentProvider = provider
        }
    }

    /** The host's picker for the music to add. */
    interface MediaPickerProvider {
        fun createIntent(activity: Activity): Intent?
    }

    /** The host's album for the clips to add. */
    interface AlbumIntentProvider {
        fun obtainAlbumIntent(activity: Activity): Intent?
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
