/*
 * Lists the stages of a package-installer session, each mapped to a lowercase string by getState.
 */
package com.bd.ad.v.game.center.install.installer

public enum class PackageInstallerStep {
    INIT,
    PREPARING,
    INSTALLING,
    CANCEL,
    SUCCESS,
    FAIL;

    public fun getState(): String = when (this) {
        INIT -> "init"
        PREPARING -> "preparing"
        INSTALLING -> "installing"
        CANCEL -> "cancel"
        SUCCESS -> "success"
        FAIL -> "fail"
    }
}
