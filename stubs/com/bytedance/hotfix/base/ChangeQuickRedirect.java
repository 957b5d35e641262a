// Stand-in for the hotfix SDK's redirect interface: a patch that can take over a guarded method.
package com.bytedance.hotfix.base;

public interface ChangeQuickRedirect {
    /** True when this redirect replaces the method with the given id. */
    boolean isSupport(int methodId, Object[] args, Object target, boolean isStatic);

    /** Runs the replacement and returns its result. */
    Object accessDispatch(int methodId, Object[] args, Object target, boolean isStatic);
}
