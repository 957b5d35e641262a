package com.bd.ad.gamewindow.enum_

/** The screen edge a dragged window moves back to when released. */
enum class SidePattern {
    LEFT
}
