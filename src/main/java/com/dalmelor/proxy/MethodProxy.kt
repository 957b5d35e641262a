package com.dalmelor.proxy

import java.lang.reflect.Method

/**
 * 方法代理基类
 * 
 * 所有具体的方法代理都应该继承此类
 * 
 * @property methodName 方法名称
 */
open class MethodProxy(private val methodName: String) {

    fun getMethodName(): String = methodName

    /**
     * 方法调用前的处理
     * 可以重写以添加自定义逻辑
     */
    open fun beforeCall(who: Any, method: Method, args: Array<Any?>?) {
        // 默认空实现，子类可重写
    }

    /**
     * 执行原始方法调用
     */
    open fun invokeOriginal(who: Any, method: Method, args: Array<Any?>?): Any? {
        // A proxied call with no arguments passes null, so it is turned into an empty array before
        // invoking.
        return method.invoke(who, *(args ?: emptyArray()))
    }

    /**
     * 方法调用后的处理
     * 可以重写以修改返回值或添加后处理逻辑
     */
    open fun afterCall(who: Any, method: Method, args: Array<Any?>?, result: Any?): Any? {
        return result
    }
}
