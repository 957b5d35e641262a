package com.dalmelor.proxy

import java.lang.reflect.Method

/**
 * 获取所有接口（包括父类和接口继承的接口）
 * 
 * 通过递归查找类的所有接口，包括父类和接口继承的接口
 * 使用 LinkedHashSet 进行去重
 * 
 * @param clazz 要查找接口的类
 * @return 所有接口的数组
 */
fun getAllInterfaces(clazz: Class<*>?): Array<Class<*>> {
    // A null class yields an empty array.
    if (clazz == null) {
        return emptyArray()
    }

    // LinkedHashSet keeps discovery order and drops an interface reached through more than one
    // path.
    val interfaces = LinkedHashSet<Class<*>>()
    collectInterfaces(clazz, interfaces)
    return interfaces.toTypedArray()
}

/**
 * 递归收集接口
 * 
 * @param clazz 当前处理的类
 * @param interfaces 已收集的接口集合（用于去重）
 */
private fun collectInterfaces(clazz: Class<*>, interfaces: MutableSet<Class<*>>) {
    // 收集当前类直接实现的接口
    clazz.interfaces.takeIf { it.isNotEmpty() }?.let { directInterfaces ->
        interfaces.addAll(directInterfaces)
        // 递归收集这些接口继承的接口
        directInterfaces.forEach { interfaceClass ->
            collectInterfaces(interfaceClass, interfaces)
        }
    }

    // 递归收集父类的接口
    clazz.superclass?.takeIf { it != Any::class.java }?.let { superclass ->
        collectInterfaces(superclass, interfaces)
    }
}

/**
 * 可调用协议类型
 */
typealias Callable = (Any, Method, Array<Any?>?) -> Any?

/**
 * Block 类型（用于 beforeCall）
 */
typealias BlockType = (Any, Method, Array<Any?>?) -> Unit

/**
 * Block 类型（用于 call，最后一个参数为执行原始方法的 Callable）
 */
typealias CallBlockType = (Any, Method, Array<Any?>?, Callable) -> Any?

/**
 * Block 类型（用于 afterCall）
 */
typealias BlockType2 = (Any, Method, Array<Any?>?, Any?) -> Any?

/**
 * 获取原始方法调用的 Proceed
 * 
 * @return 执行原始方法调用的 lambda
 */
private val proceed: Callable = { who, method, args ->
    method.invoke(who, *(args ?: emptyArray()))
}

/**
 * Every proxy built here shares this one callable, which invokes the method on the given object,
 * with null arguments passed as an empty array.
 */
fun getProceed(): Callable = proceed

/**
 * 默认的 beforeCall 实现（空操作）
 */
private val beforeCallDefault: BlockType = { _, _, _ ->
    // 默认空实现
}

/**
 * 默认的 call 实现（执行原始方法）
 */
private val callDefault: CallBlockType = { who, method, args, original ->
    original(who, method, args)
}

/**
 * 默认的 afterCall 实现（返回原始值）
 */
private val afterCallDefault: BlockType2 = { _, _, _, value ->
    value
}

/**
 * 创建方法拦截代理
 * 
 * 为指定方法创建 MethodProxy 对象，支持在方法调用前、执行时、调用后进行拦截
 * 
 * @param methodName 方法名称
 * @param beforeCall 方法调用前的回调
 * @param call 方法执行时的回调，可以调用原始 proceed 或直接返回新值
 * @param afterCall 方法调用后的回调，可以获取原始返回值并进行修改
 * @return MethodProxy 对象
 */
fun createMethodProxy(
    methodName: String,
    beforeCall: BlockType,
    call: CallBlockType,
    afterCall: BlockType2
): MethodProxy {
    // Each stage hands off to its block. The call block replaces invokeOriginal outright, so the
    // original runs only if that block calls the proceed it receives.
    return object : MethodProxy(methodName) {
        override fun beforeCall(who: Any, method: Method, args: Array<Any?>?) {
            beforeCall.invoke(who, method, args)
        }

        override fun invokeOriginal(who: Any, method: Method, args: Array<Any?>?): Any? {
            return call(who, method, args, getProceed())
        }

        override fun afterCall(who: Any, method: Method, args: Array<Any?>?, result: Any?): Any? {
            return afterCall.invoke(who, method, args, result)
        }
    }
}

/**
 * 为 DynamicProxyStub 扩展函数：创建并注册方法拦截代理
 * 
 * 创建 MethodProxy 对象并自动注册到代理桩中
 * 
 * @param methodName 方法名称
 * @param beforeCall 方法调用前的回调（默认空操作）
 * @param call 方法执行时的回调（默认执行原始方法）
 * @param afterCall 方法调用后的回调（默认返回原始值）
 * @return 创建并注册的 MethodProxy 对象
 */
fun DynamicProxyStub.methodProxy(
    methodName: String,
    beforeCall: BlockType = beforeCallDefault,
    call: CallBlockType = callDefault,
    afterCall: BlockType2 = afterCallDefault
): MethodProxy {
    // Empty and duplicate names are not stored, yet the new proxy is still returned, so it may
    // differ from the one held in the map.
    return registerMethodProxy(createMethodProxy(methodName, beforeCall, call, afterCall))
}
