// Stand-in for the micro-app runtime's open results.
package com.bytedance.stark.core.mmy;

public enum ErrorCode { SUCCESS, NOT_INITIALIZED, INVALID_ID, NOT_INSTALLED }
