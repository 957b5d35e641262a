// Stand-in for the common utility library's WeakHandler: a Handler that passes messages to a weakly held receiver.
package com.bytedance.common.utility.collection;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public class WeakHandler extends Handler {
    public interface IHandler {
        void handleMsg(Message msg);
    }

    private final WeakReference<IHandler> receiver;

    public WeakHandler(IHandler handler) {
        receiver = new WeakReference<>(handler);
    }

    public WeakHandler(Looper looper, IHandler handler) {
        super(looper);
        receiver = new WeakReference<>(handler);
    }

    @Override
    public void handleMessage(Message msg) {
        IHandler handler = receiver.get();
        if (handler != null && msg != null) {
            handler.handleMsg(msg);
        }
    }
}
