/*
 * Carries the result of a hop decision as an integer code plus an optional intercept URL. The
 * factories define the codes: -1 intercepts, 0 allows, 1 intercepts while showing loading, and 2
 * intercepts while waiting for the server.
 */
package com.ss.android.adlpwebview.hop;

/**
 * 跳转拦截结果
 */
public class AdLpHopResult {

    public @interface Result {
    }

    /**
     * Defaults to 0, the allow code.
     */
    private int mInterceptResult = 0;
    private String mInterceptUrl = null;

    public AdLpHopResult(int interceptResult, String interceptUrl) {
        mInterceptResult = interceptResult;
        mInterceptUrl = interceptUrl;
    }

    public AdLpHopResult(int interceptResult) {
        this(interceptResult, null);
    }

    public int getInterceptResult() {
        return mInterceptResult;
    }
    /**
     * Null for every factory except interceptHop(String), which carries the server-supplied page.
     */
    public String getInterceptUrl() {
        return mInterceptUrl;
    }

    public static AdLpHopResult interceptHop() {
        return new AdLpHopResult(-1);
    }

    public static AdLpHopResult interceptHop(String interceptUrl) {
        return new AdLpHopResult(-1, interceptUrl);
    }

    public static AdLpHopResult allowHop() {
        return new AdLpHopResult(0);
    }

    public static AdLpHopResult interceptShowLoading() {
        return new AdLpHopResult(1);
    }

    public static AdLpHopResult interceptShowWait() {
        return new AdLpHopResult(2);
    }
}
