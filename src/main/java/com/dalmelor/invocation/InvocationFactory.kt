package com.dalmelor.invocation

import com.dalmelor.proxy.ProxyStub
import java.lang.reflect.InvocationHandler

/**
 * Makes the invocation handler behind a proxy stub's dynamic proxy.
 */
interface InvocationFactory {
    fun createInvocationHandler(stub: ProxyStub): InvocationHandler
}
