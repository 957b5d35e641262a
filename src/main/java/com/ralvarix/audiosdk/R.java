package com.ralvarix.audiosdk;

public final class R {
    private R() {
    }
}
