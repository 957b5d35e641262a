// Stand-in for the virtual engine's reflection mirror of ActivityThread.
package com.vellenor.reflect.mirror.app;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ActivityThreadMirror {
    /** A static no-argument method. */
    public static class StaticMethod {
        private final Method method;

        StaticMethod(Method m) { method = m; }

        public Object get() {
            try {
                return method.invoke(null);
            } catch (Exception e) {
                return null;
            }
        }
    }

    /** An instance field. */
    public static class FieldRef {
        private final Field field;

        FieldRef(Field f) { field = f; }

        public Object get(Object owner) {
            try {
                return field.get(owner);
            } catch (Exception e) {
                return null;
            }
        }

        public void set(Object owner, Object value) {
            try {
                field.set(owner, value);
            } catch (Exception ignored) {
                // The field stays as it was.
            }
        }
    }

    private static Class<?> type() throws ClassNotFoundException {
        return Class.forName("android.app.ActivityThread");
    }

    public static StaticMethod currentActivityThread() {
        try {
            Method m = type().getDeclaredMethod("currentActivityThread");
            m.setAccessible(true);
            return new StaticMethod(m);
        } catch (Exception e) {
            return null;
        }
    }

    public static FieldRef allApplications() {
        try {
            Field f = type().getDeclaredField("mAllApplications");
            f.setAccessible(true);
            return new FieldRef(f);
        } catch (Exception e) {
            return null;
        }
    }
}
