package com.bd.ad.v.game.center.home.model

/** A game or gift id as the server sends it. */
typealias GID = Long
