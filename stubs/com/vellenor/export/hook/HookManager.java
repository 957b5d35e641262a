// Stand-in for the virtual engine's hook list.
package com.vellenor.export.hook;

import java.util.ArrayList;
import java.util.List;

public class HookManager {
    public static final HookManager instance = new HookManager();
    private final List<Object> hooks = new ArrayList<>();

    public synchronized void add(Object hook) { hooks.add(hook); }

    public synchronized void addFirst(Object hook) { hooks.add(0, hook); }

    public synchronized List<Object> getHooks() { return new ArrayList<>(hooks); }
}
