package com.dalmelor.proxy

import android.util.Log
import com.dalmelor.invocation.DefaultInvocationFactory
import com.dalmelor.invocation.InvocationFactory
import java.lang.reflect.Proxy

/**
 * 动态代理桩
 * 
 * 提供动态代理功能，支持方法拦截和替换
 * 
 * @property baseInterface 被代理的原始对象
 * @param invocationFactory 调用处理器工厂
 */
open class DynamicProxyStub(
    private val baseInterface: Any,
    invocationFactory: InvocationFactory = DefaultInvocationFactory()
) : ProxyStub {

    // 代理对象（动态创建的代理实例）
    private val proxy: Any

    // 方法代理映射表：方法名 -> MethodProxy
    private val methodProxies: HashMap<String, MethodProxy> = HashMap()

    /**
     * The proxy implements every interface of the base class and its superclasses, so the base
     * object's class loader must be able to see all of them.
     */
    init {
        // 1. 获取所有接口（包括父类和接口的接口）
        val allInterfaces = getAllInterfaces(baseInterface.javaClass)

        // 2. 使用调用处理器工厂创建动态代理
        proxy = Proxy.newProxyInstance(
            baseInterface.javaClass.classLoader,
            allInterfaces,
            invocationFactory.createInvocationHandler(this)
        )
    }


    /**
     * 获取被代理的原始对象
     */
    override fun getBaseInterface(): Any {
        return baseInterface
    }

    /**
     * 获取代理对象
     */
    fun getProxy(): Any {
        return proxy
    }

    /**
     * 获取方法代理映射表
     */
    override fun getMethodProxies(): Map<String, MethodProxy> {
        return getMethodProxyMap()
    }

    /**
     * 获取方法代理映射表（可修改）
     */
    fun getMethodProxyMap(): HashMap<String, MethodProxy> {
        // This is the live map, so changes made through it act on this stub directly.
        return methodProxies
    }

    /**
     * 注册方法代理
     * 
     * @param methodProxy 方法代理对象
     * @return 返回传入的方法代理对象
     */
    fun registerMethodProxy(methodProxy: MethodProxy): MethodProxy {
        // Empty names are never stored, but the object is still returned.
        if (methodProxy.getMethodName().isNotEmpty()) {
            // The first registration wins: a duplicate name is logged and dropped, never replacing
            // the stored proxy.
            if (methodProxies.containsKey(methodProxy.getMethodName())) {
                Log.w(
                    "PTDynamicProxyStub",
                    "${methodProxy.javaClass.name} 有重复method已存在 ${methodProxy.getMethodName()}"
                )
                return methodProxy
            }
            methodProxies[methodProxy.getMethodName()] = methodProxy
        }
        return methodProxy
    }

    companion object

}
