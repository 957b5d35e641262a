package com.bd.ad.v.game.center.cutsame.model

/**
 * One row of the template list: a placeholder until its template is loaded, and whether that
 * template is the one playing.
 */
class TemplateItem(
    var model: RecommendTemplateModel? = null,
    var isLoaded: Boolean = false,
    var isPlaying: Boolean = false
)
