// Stand-in for the virtual engine's system proxy hook.
package com.vellenor.proxy.system;

import com.vellenor.proxy.BaseProxy;

public class SystemProxyHook extends BaseProxy {
    public static final SystemProxyHook instance = new SystemProxyHook();
}
