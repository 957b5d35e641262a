package com.bd.ad.v.game.center.gamesdk.api

/** Options a game passes along with its account calls. */
class AccountOptions {
    /** The account page a game asks to open. */
    class PageParams

    /** How the account screens are shown to the game's user. */
    class UiOptions
}
