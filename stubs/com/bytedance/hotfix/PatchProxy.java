// Stand-in for the hotfix SDK's method guard: hands the call to the redirect when it supports it.
package com.bytedance.hotfix;

import com.bytedance.hotfix.base.ChangeQuickRedirect;

public final class PatchProxy {
    private static final PatchProxyResult NOT_SUPPORTED = new PatchProxyResult(false, null);

    private PatchProxy() {
    }

    /** With no redirect, or one that does not take this method, the result is not supported. */
    public static PatchProxyResult proxy(Object[] args, Object target, ChangeQuickRedirect redirect,
            boolean isStatic, int methodId) {
        if (redirect == null || !redirect.isSupport(methodId, args, target, isStatic)) {
            return NOT_SUPPORTED;
        }
        return new PatchProxyResult(true, redirect.accessDispatch(methodId, args, target, isStatic));
    }
}
