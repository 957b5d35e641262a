/*
 * Wraps a mutable integer list; getValues returns the live list, so callers change it in place.
 */
package com.bd.ad.v.game.center.download.init;

import java.util.ArrayList;
import java.util.List;

public class IntegerList {
    private List<Integer> values = new ArrayList<>();

    public List<Integer> getValues() {
        return values;
    }
}
