/*
 * Holds one mutable enabled flag, set at construction.
 */
package com.bd.ad.v.game.center.addiction.model;

public class AddictionFlag {
    public boolean enabled;

    public AddictionFlag(boolean enabled) {
        this.enabled = enabled;
    }
}
