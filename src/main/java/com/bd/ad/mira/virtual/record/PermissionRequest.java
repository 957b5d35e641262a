package com.bd.ad.mira.virtual.record;

/**
 * Result of a runtime permission request made through RequestPermissionActivity.
 */
public class PermissionRequest {

    public abstract static class Callback {
        public abstract void onGrant();

        public abstract void onDeny();
    }
}
