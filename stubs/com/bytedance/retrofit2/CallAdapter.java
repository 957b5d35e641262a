// Stands in for the retrofit client's CallAdapter: turns a Call into what an API method returns.
package com.bytedance.retrofit2;

import java.lang.annotation.Annotation;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;

public interface CallAdapter<R, T> {
    /** The body type the converters must produce, e.g. Foo for Observable<Foo>. */
    Type responseType();

    T adapt(Call<R> call);

    abstract class Factory {
        /** Returns null for a return type this factory does not handle. */
        public abstract CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit);

        protected static Type getParameterUpperBound(int index, ParameterizedType type) {
            Type arg = type.getActualTypeArguments()[index];
            return arg instanceof WildcardType ? ((WildcardType) arg).getUpperBounds()[0] : arg;
        }

        protected static Class<?> getRawType(Type type) {
            if (type instanceof Class) {
                return (Class<?>) type;
            } else if (type instanceof ParameterizedType) {
                return (Class<?>) ((ParameterizedType) type).getRawType();
            } else if (type instanceof GenericArrayType) {
                return java.lang.reflect.Array.newInstance(
                        getRawType(((GenericArrayType) type).getGenericComponentType()), 0).getClass();
            } else if (type instanceof WildcardType) {
                return getRawType(((WildcardType) type).getUpperBounds()[0]);
            } else if (type instanceof TypeVariable) {
                return Object.class;
            }
            throw new IllegalArgumentException("Unsupported type " + type);
        }
    }
}
