package com.bd.ad.v.game.center.assist.act

/**
 * Colour of the status bar icons: DARK icons for a light bar, LIGHT icons for a dark one.
 */
enum class LightMode {
    LIGHT,
    DARK
}
