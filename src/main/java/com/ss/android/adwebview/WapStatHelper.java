package com.ss.android.adwebview;

/**
 * Records of landing-page jumps.
 */
public final class WapStatHelper {
    private WapStatHelper() {
    }

    /** The server's verdict on one page: whether to stop it, and where to go instead. */
    public static class HopPageInfo {
        public final boolean mIsIntercept;
        public final String mInterceptUrl;

        public HopPageInfo(boolean isIntercept, String interceptUrl) {
            mIsIntercept = isIntercept;
            mInterceptUrl = interceptUrl;
        }
    }
}
