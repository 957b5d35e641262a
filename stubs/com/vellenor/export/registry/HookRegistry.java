// Stand-in for the virtual engine's hook registry: keeps the hooks, message handler and process callback.
package com.vellenor.export.registry;

import android.os.Message;
import com.vellenor.export.callback.MessageCallback;
import com.vellenor.hook.impl.ProcessHook;
import java.util.ArrayList;
import java.util.List;

public class HookRegistry {
    public static final HookRegistry instance = new HookRegistry();
    private final List<Object> hooks = new ArrayList<>();
    private MessageCallback messageHandler;
    private ProcessHook hookCallback;

    public synchronized void addHook(Object hook) { hooks.add(hook); }

    public synchronized List<Object> getHooks() { return new ArrayList<>(hooks); }

    public void setMessageHandler(MessageCallback handler) { messageHandler = handler; }

    public void setHookCallback(ProcessHook callback) { hookCallback = callback; }

    public ProcessHook getHookCallback() { return hookCallback; }

    /** Hands a message to the handler; true when it was handled. */
    public boolean dispatchMessage(Message message) {
        return messageHandler != null && messageHandler.a(message);
    }
}
