/*
 * Binds a class name to a ReflectCore lookup and gives subclasses helpers that build field, method
 * and constructor references on that class. With lateInit false, the class is resolved in init.
 * That init runs before subclass property initializers, so those initializers can call the
 * helpers. With lateInit true, load must run first; otherwise reading reflector or type throws,
 * because both are lateinit.
 */
package com.dalmelor.reflect

abstract class ClassWrapper(private val className: String, lateInit: Boolean = false) {

    protected lateinit var reflector: ReflectCore
    lateinit var type: Class<*>

    init {
        if (!lateInit) {
            reflector = ReflectCore.forName(className)
            type = reflector.type
        }

    }

    /**
     * Returns at once when reflector is already set, so a wrapper resolved in init keeps its first
     * lookup and ignores the given loader.
     */
    open fun load(classLoader: ClassLoader) {
        if (this::reflector.isInitialized) {
            return
        }
        reflector = ReflectCore.forName(className, classLoader)
        type = reflector.type
    }

    protected fun <T> getConstructor(vararg types: Class<*>?): ReflectCore.ConstructorRef<T> {
        return reflector.getConstructor<T>(*types)
    }

    protected fun <T> getField(name: String): ReflectCore.FieldRef<T> {
        return reflector.getField<T>(name)
    }

    protected fun <T> getStaticField(name: String): ReflectCore.StaticFieldRef<T> {
        return reflector.getStaticField<T>(name)
    }

    protected fun <T> getMethod(name: String, vararg types: Class<*>?): ReflectCore.MethodRef<T> {
        return reflector.getMethod<T>(name, *types)
    }

    protected fun <T> getStaticMethod(
        name: String,
        vararg types: Class<*>?
    ): ReflectCore.ReflectMethod<T> {
        return reflector.getStaticMethod<T>(name, *types)
    }

    protected fun <T> getDeclaredMethod(
        name: String,
        vararg types: Class<*>?
    ): ReflectCore.MethodRef<T> {
        return reflector.getDeclaredMethod<T>(name, *types)
    }
}
