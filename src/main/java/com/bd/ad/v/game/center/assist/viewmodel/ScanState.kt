package com.bd.ad.v.game.center.assist.viewmodel

/** Outcome of checking a scanned bind code. */
enum class ScanState {
    INIT,
    SUCCESS,
    NET_ERROR,
    CODE_ERROR
}
