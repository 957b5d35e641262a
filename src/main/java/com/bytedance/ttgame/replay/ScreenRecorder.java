/*
 * Defines the calls the recording service takes from other processes. Each call has a transaction
 * code counted up from FIRST_CALL_TRANSACTION, and the service subclasses the stub to implement
 * them. onTransact checks the interface token, reads the arguments in the order they were written,
 * calls the method and writes a no-exception header plus any result.
 */
package com.bytedance.ttgame.replay;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface of the screen-recording service: start and stop a recording, and read how long
 * the current one has run.
 */
public interface ScreenRecorder extends IInterface {
    String DESCRIPTOR = "com.bytedance.ttgame.replay.ScreenRecorder";
    /**
     * Both sides must agree on these codes; renumbering one would send callers to the wrong
     * method.
     */
    int TRANSACTION_GET_RECORD_TIME = IBinder.FIRST_CALL_TRANSACTION;
    int TRANSACTION_START_RECORDING = IBinder.FIRST_CALL_TRANSACTION + 1;
    int TRANSACTION_STOP_RECORDING = IBinder.FIRST_CALL_TRANSACTION + 2;

    long getRecordTime() throws RemoteException;

    void startRecording(int bitrate, String path, IBinder client) throws RemoteException;

    void stopRecording() throws RemoteException;

    /** The service side: the binder the service hands out, dispatching calls from other processes. */
    abstract class ScreenRecorderStub extends Binder implements ScreenRecorder {
        public ScreenRecorderStub() {
            // Lets queryLocalInterface return this object to callers in the same process.
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == TRANSACTION_GET_RECORD_TIME) {
                data.enforceInterface(DESCRIPTOR);
                long time = getRecordTime();
                reply.writeNoException();
                reply.writeLong(time);
                return true;
            } else if (code == TRANSACTION_START_RECORDING) {
                data.enforceInterface(DESCRIPTOR);
                // The caller must write its arguments in this same order: int, then string, then
                // binder.
                startRecording(data.readInt(), data.readString(), data.readStrongBinder());
                reply.writeNoException();
                return true;
            } else if (code == TRANSACTION_STOP_RECORDING) {
                data.enforceInterface(DESCRIPTOR);
                stopRecording();
                reply.writeNoException();
                return true;
            }
            // Binder's default handling takes unknown codes, including the interface-descriptor
            // query.
            return super.onTransact(code, data, reply, flags);
        }
    }
}
