package com.dalmelor.reflect

import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.lang.reflect.Modifier

/**
 * Resolves one class by name and hands out references to its members. A member that is not found
 * gives a reference whose reads return null and whose writes and calls do nothing.
 */
class ReflectCore private constructor(val type: Class<*>) {

    class ConstructorRef<T>(private val constructor: Constructor<*>?)

    open class FieldRef<T>(protected val member: Field?) {
        @Suppress("UNCHECKED_CAST")
        fun get(target: Any?): T? = member?.get(target) as T?

        fun set(target: Any?, value: T?) {
            member?.set(target, value)
        }
    }

    class StaticFieldRef<T>(field: Field?) : FieldRef<T>(field) {
        /** Declared type of the field, null when it was not found. */
        val type: Class<*>? get() = member?.type

        fun get(): T? = get(null)

        fun set(value: T?) = set(null, value)
    }

    class MethodRef<T>(private val method: Method?) {
        @Suppress("UNCHECKED_CAST")
        fun call(receiver: Any?, vararg args: Any?): T? = method?.invoke(receiver, *args) as T?
    }

    class ReflectMethod<T>(private val method: Method?) {
        @Suppress("UNCHECKED_CAST")
        fun call(vararg args: Any?): T? = method?.invoke(null, *args) as T?
    }

    fun <T> getConstructor(vararg types: Class<*>?): ConstructorRef<T> {
        val params = nonNull(types) ?: return ConstructorRef(null)
        val constructor = try {
            type.getDeclaredConstructor(*params).apply { isAccessible = true }
        } catch (e: Exception) {
            null
        }
        return ConstructorRef(constructor)
    }

    fun <T> getField(name: String): FieldRef<T> = FieldRef(findField(name))

    fun <T> getStaticField(name: String): StaticFieldRef<T> =
        StaticFieldRef(findField(name)?.takeIf { Modifier.isStatic(it.modifiers) })

    fun <T> getMethod(name: String, vararg types: Class<*>?): MethodRef<T> =
        MethodRef(findMethod(name, types, true))

    fun <T> getStaticMethod(name: String, vararg types: Class<*>?): ReflectMethod<T> =
        ReflectMethod(findMethod(name, types, true)?.takeIf { Modifier.isStatic(it.modifiers) })

    fun <T> getDeclaredMethod(name: String, vararg types: Class<*>?): MethodRef<T> =
        MethodRef(findMethod(name, types, false))

    /** Looks the field up in the class and then its superclasses. */
    private fun findField(name: String): Field? {
        var cls: Class<*>? = type
        while (cls != null) {
            try {
                return cls.getDeclaredField(name).apply { isAccessible = true }
            } catch (e: Exception) {
                cls = cls.superclass
            }
        }
        return null
    }

    /** Looks the method up in the class, and in its superclasses when [inherited] is set. */
    private fun findMethod(name: String, types: Array<out Class<*>?>, inherited: Boolean): Method? {
        val params = nonNull(types) ?: return null
        var cls: Class<*>? = type
        while (cls != null) {
            try {
                return cls.getDeclaredMethod(name, *params).apply { isAccessible = true }
            } catch (e: Exception) {
                cls = if (inherited) cls.superclass else null
            }
        }
        return null
    }

    /** A parameter type that could not be resolved makes the whole lookup fail. */
    private fun nonNull(types: Array<out Class<*>?>): Array<Class<*>>? {
        if (types.any { it == null }) {
            return null
        }
        return Array(types.size) { types[it]!! }
    }

    companion object {
        fun forName(className: String): ReflectCore = ReflectCore(Class.forName(className))

        fun forName(className: String, classLoader: ClassLoader): ReflectCore =
            ReflectCore(Class.forName(className, false, classLoader))
    }
}
