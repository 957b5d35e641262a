// Stand-in for the virtual engine's window policy proxy.
package com.vellenor.proxy.policy;

import com.vellenor.proxy.DelegatingProxy;

public class PolicyProxy extends DelegatingProxy {
    public PolicyProxy(Object policy) { super(policy); }
}
