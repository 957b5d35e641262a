/*
 * Defines a Binder interface, in the layout AIDL generates, for reading and toggling an enabled
 * flag across processes. Stub is the receiving side: onTransact turns each transaction code into a
 * call on the implementation. Proxy is the sending side and writes the same interface token and
 * arguments. Both ends must agree that code 1 is setEnabled and code 2 is isEnabled. asInterface
 * returns the local Stub when the binder lives in this process and wraps a remote binder in Proxy
 * otherwise.
 */
package com.bd.ad.mira.frontier;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public interface FrontierMsgInterface extends IInterface
{
    boolean isEnabled() throws RemoteException;
    
    void setEnabled(final boolean enabled) throws RemoteException;
    
    /**
     * Subclasses supply isEnabled and setEnabled; the constructor registers this object under the
     * descriptor so that queryLocalInterface can find it in the same process.
     */
    public abstract static class Stub extends Binder implements FrontierMsgInterface
    {
        public static ChangeQuickRedirect quickRedirect;
        
        public Stub() {
            this.attachInterface(this, "com.bd.ad.mira.frontier.IFrontierMsgInterface");
        }
        
        public static FrontierMsgInterface asInterface(final IBinder binder) {
            // A supported PatchProxy result replaces the whole lookup and is returned as is.
            final PatchProxyResult result = PatchProxy.proxy(new Object[] { binder }, null, FrontierMsgInterface.Stub.quickRedirect, true, 1248);
            if (result.isSupported) {
                return (FrontierMsgInterface)result.result;
            }
            if (binder == null) {
                return null;
            }
            final IInterface localInterface = binder.queryLocalInterface("com.bd.ad.mira.frontier.IFrontierMsgInterface");
            // Callers in the same process get the implementation itself, so their calls skip
            // parceling entirely.
            if (localInterface != null && localInterface instanceof FrontierMsgInterface) {
                return (FrontierMsgInterface)localInterface;
            }
            return new Proxy(binder);
        }
        
        @Override
        public IBinder asBinder() {
            return this;
        }
        
        @Override
        public boolean onTransact(final int code, final Parcel data, final Parcel reply, final int flags) throws RemoteException {
            final PatchProxyResult result = PatchProxy.proxy(new Object[] { new Integer(code), data, reply, new Integer(flags) }, this, FrontierMsgInterface.Stub.quickRedirect, false, 1249);
            if (result.isSupported) {
                return (boolean)result.result;
            }
            switch (code) {
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
                // setEnabled arrives as a one-way transaction, so nothing is written to the reply;
                // any non-zero int reads as true.
                case 1: {
                    data.enforceInterface("com.bd.ad.mira.frontier.IFrontierMsgInterface");
                    this.setEnabled(data.readInt() != 0);
                    return true;
                }
                // The reply must be written in the order Proxy.isEnabled reads it: the exception
                // header first, then 1 or 0.
                case 2: {
                    data.enforceInterface("com.bd.ad.mira.frontier.IFrontierMsgInterface");
                    final boolean enabled = this.isEnabled();
                    reply.writeNoException();
                    reply.writeInt(enabled ? 1 : 0);
                    return true;
                }
                // This is IBinder.INTERFACE_TRANSACTION, answered with the descriptor and without
                // enforcing an interface token.
                case 1598968902: {
                    reply.writeString("com.bd.ad.mira.frontier.IFrontierMsgInterface");
                    return true;
                }
            }
        }
        
        private static class Proxy implements FrontierMsgInterface
        {
            public static ChangeQuickRedirect quickRedirect;
            /**
             * Every call is sent to this binder, and asBinder returns it so the proxy can be
             * handed on as a binder again.
             */
            private IBinder remote;
            
            Proxy(final IBinder remote) {
                this.remote = remote;
            }
            
            @Override
            public IBinder asBinder() {
                return this.remote;
            }
            
            @Override
            public boolean isEnabled() throws RemoteException {
                final PatchProxyResult result = PatchProxy.proxy(new Object[0], this, FrontierMsgInterface.Stub.Proxy.quickRedirect, false, 1247);
                if (result.isSupported) {
                    return (boolean)result.result;
                }
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                try {
                    // The token must match the descriptor that enforceInterface checks on the
                    // receiving side, or the call is rejected there.
                    data.writeInterfaceToken("com.bd.ad.mira.frontier.IFrontierMsgInterface");
                    this.remote.transact(2, data, reply, 0);
                    // readException rethrows any exception the remote side recorded, before the
                    // boolean is read.
                    reply.readException();
                    return reply.readInt() != 0;
                }
                finally {
                    // Both parcels come from the pool through obtain and are recycled even when
                    // transact or readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }
            
            @Override
            public void setEnabled(final boolean enabled) throws RemoteException {
                if (PatchProxy.proxy(new Object[] { new Byte(enabled ? (byte) 1 : (byte) 0) }, this, FrontierMsgInterface.Stub.Proxy.quickRedirect, false, 1246).isSupported) {
                    return;
                }
                final Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.bd.ad.mira.frontier.IFrontierMsgInterface");
                    // true is sent as 1 and false as 0, which matches the non-zero test in
                    // onTransact.
                    data.writeInt(enabled ? 1 : 0);
                    // One-way call: no reply parcel
                    this.remote.transact(1, data, null, 1);
                }
                finally {
                    data.recycle();
                }
            }
        }
    }
}
