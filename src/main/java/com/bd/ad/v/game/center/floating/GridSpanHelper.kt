package com.bd.ad.v.game.center.floating

/** The list's grid positions go by these names too; they are FloatingBallLayout's. */
typealias GridSpanHelper = FloatingBallLayout

typealias FloatBallLayout = FloatingBallLayout
