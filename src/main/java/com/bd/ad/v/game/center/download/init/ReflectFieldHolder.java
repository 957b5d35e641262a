/*
 * Exposes a static array of entries, each pairing a reflected Field with a name; the array is null
 * until something assigns it.
 */
package com.bd.ad.v.game.center.download.init;

import java.lang.reflect.Field;

public class ReflectFieldHolder {
    public static FieldEntry[] entries;

    public static class FieldEntry {
        Field field;
        String name;

        public Field getField() {
            return field;
        }

        public String getName() {
            return name;
        }
    }
}
