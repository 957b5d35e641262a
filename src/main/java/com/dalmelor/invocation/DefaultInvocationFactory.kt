package com.dalmelor.invocation

import com.dalmelor.proxy.ProxyStub
import java.lang.reflect.InvocationHandler
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

/**
 * Routes each proxied call through the method proxy registered under the method's name, or
 * straight to the real object when none is registered.
 */
class DefaultInvocationFactory : InvocationFactory {

    override fun createInvocationHandler(stub: ProxyStub): InvocationHandler = PTInvocationHandler(stub)

    private class PTInvocationHandler(private val stub: ProxyStub) : InvocationHandler {
        override fun invoke(proxy: Any, method: Method, args: Array<Any?>?): Any? {
            val base = stub.getBaseInterface()
            try {
                val methodProxy = stub.getMethodProxies()[method.name]
                    ?: return method.invoke(base, *(args ?: emptyArray()))
                methodProxy.beforeCall(base, method, args)
                val result = methodProxy.invokeOriginal(base, method, args)
                return methodProxy.afterCall(base, method, args, result)
            } catch (e: InvocationTargetException) {
                // The proxy's caller sees the exception the real method threw.
                throw e.targetException ?: e
            }
        }
    }
}
