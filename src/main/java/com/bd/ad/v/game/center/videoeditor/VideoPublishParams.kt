/*
 * Holds a publish flag, a gamePn value and a video path.
 */
package com.bd.ad.v.game.center.videoeditor

class VideoPublishParams(private var isPublish: Boolean,
                         var gamePn: String,
                         private var videoPath: String)
