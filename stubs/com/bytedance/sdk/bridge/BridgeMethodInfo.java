// Stand-in for the bridge SDK's record of one bridge method: its Java method, name and privilege.
package com.bytedance.sdk.bridge;

import java.lang.reflect.Method;

/**
 * Holds one bridge method: its target object, Method, name and privilege.
 */
public final class BridgeMethodInfo {
    private final Object subscriber;
    private final String name;
    private final String privilege;
    private final String sync;
    private final Method method;

    public BridgeMethodInfo(Object subscriber, String name, String privilege, String sync, Method method) {
        this.subscriber = subscriber;
        this.name = name;
        this.privilege = privilege;
        this.sync = sync;
        this.method = method;
    }

    public Object getSubscriber() {
        return subscriber;
    }

    public String getName() {
        return name;
    }

    public String getPrivilege() {
        return privilege;
    }

    public Method getMethod() {
        return method;
    }
}
