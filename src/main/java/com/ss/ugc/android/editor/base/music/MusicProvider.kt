package com.ss.ugc.android.editor.base.music

/** What the host gives the music panel, under its named members. */
typealias MusicProvider = b_2
