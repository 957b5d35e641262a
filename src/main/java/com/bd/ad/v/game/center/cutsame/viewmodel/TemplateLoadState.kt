package com.bd.ad.v.game.center.cutsame.viewmodel

/**
 * Where a template load, preview or compile stands; FAILED results carry a fail code and message.
 */
enum class TemplateLoadState {
    LOADING,
    SUCCESS,
    FAILED
}
