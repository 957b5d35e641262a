// Stand-in for the editing engine's reflection helper: a typed argument for a reflective call.
package com.ss.android.vesdk;

public class VEJavaCalls {
    public static class JavaParam<T> {
        public final Class<? extends T> clazz;
        public final T obj;

        public JavaParam(Class<? extends T> clazz, T obj) {
            this.clazz = clazz;
            this.obj = obj;
        }
    }
}
