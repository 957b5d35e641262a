package com.dalmelor.proxy

import android.os.IBinder
import android.os.IInterface
import android.os.Parcel
import com.dalmelor.invocation.DefaultInvocationFactory
import com.dalmelor.invocation.InvocationFactory
import com.dalmelor.reflect.ReflectCore.ReflectMethod
import com.dalmelor.reflect.os.ServiceManagerAccessor
import java.io.FileDescriptor

/**
 * 服务代理
 * 
 * 代理 ServiceManager 中的服务
 */
open class ServiceProxy(
    serviceInterface: IInterface?,
    private val serviceName: String? = null,
    invocationFactory: InvocationFactory = DefaultInvocationFactory()
) : DynamicProxyStub(serviceInterface ?: defaultInterface, invocationFactory), IBinder {

    private val proxyContext = ProxyContext

    private var binder: IBinder?

    init {
        // Binder stays null when no interface was given; the IBinder methods below then return
        // false or null, or do nothing.
        binder = serviceInterface?.asBinder()

        // Asking the proxy for its binder yields this wrapper, not the real binder, so the binder
        // handed out keeps routing through this object.
        methodProxy("asBinder", call = { _, _, _, _ -> this })
    }

    /**
     * 通过服务名从 ServiceManager 获取 binder，并转换为接口后代理
     */
    constructor(asInterfaceMethod: ReflectMethod<IInterface>?, serviceName: String,
                invocationFactory: InvocationFactory = DefaultInvocationFactory()
                ) : this(
        wrapInterface(asInterfaceMethod, ServiceManagerAccessor.service?.call(serviceName)),
        serviceName, invocationFactory)

    override fun getInterfaceDescriptor(): String? {
        return binder?.interfaceDescriptor
    }

    override fun pingBinder(): Boolean {
        return binder != null && binder!!.pingBinder()
    }

    override fun isBinderAlive(): Boolean {
        return binder != null && binder!!.isBinderAlive
    }

    override fun queryLocalInterface(descriptor: String): IInterface {
        // Every descriptor answers with the proxy, so asInterface on this binder returns the
        // intercepted interface instead of building a remote stub.
        return getProxy() as IInterface
    }

    override fun dump(fd: FileDescriptor, args: Array<String>?) {
        binder?.dump(fd, args)
    }

    override fun dumpAsync(fd: FileDescriptor, args: Array<String>?) {
        binder?.dumpAsync(fd, args)
    }

    override fun shellCommand(input: FileDescriptor?, out: FileDescriptor?, err: FileDescriptor?, args: Array<String>, callback: android.os.ShellCallback?, resultReceiver: android.os.ResultReceiver) {
        binder?.shellCommand(input, out, err, args, callback, resultReceiver)
    }

    override fun transact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
        return binder != null && binder!!.transact(code, data, reply, flags)
    }

    override fun linkToDeath(recipient: IBinder.DeathRecipient, flags: Int) {
        binder?.linkToDeath(recipient, flags)
    }

    override fun unlinkToDeath(recipient: IBinder.DeathRecipient, flags: Int): Boolean {
        return binder != null && binder!!.unlinkToDeath(recipient, flags)
    }

    /**
     * 注册到 ServiceManager
     */
    open fun registerWithServiceManager() {
        // Registers only when a real binder was found and a service name is set; otherwise nothing
        // is written.
        if (binder != null) {
            ServiceManagerAccessor.cache?.get()?.let { map ->
                serviceName?.let { name -> map.put(name, this) }
            }
        }
    }

    companion object ServiceProxyCompanion {
        /**
         * Fallback when no interface is given: its asBinder returns null, and the proxy then
         * implements only IInterface.
         */
        private val defaultInterface: IInterface = IInterface { null }

        fun wrapInterface(asInterfaceMethod: ReflectMethod<IInterface>?, binder: IBinder?): IInterface? {
            // A missing lookup method or service binder gives null, and the primary constructor
            // then uses defaultInterface.
            if (asInterfaceMethod != null && binder != null) {
                return asInterfaceMethod.call(binder)
            }
            return null
        }
    }
}
