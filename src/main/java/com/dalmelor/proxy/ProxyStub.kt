package com.dalmelor.proxy

/**
 * What an invocation handler needs from a proxy stub: the real object and the method proxies
 * registered by name.
 */
interface ProxyStub {
    fun getBaseInterface(): Any

    fun getMethodProxies(): Map<String, MethodProxy>
}
