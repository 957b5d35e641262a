package com.ss.android.adwebview.base.api;

/**
 * Set by a host that handles runtime permissions for landing pages.
 */
public interface AdLpPermissionHandler {
}
