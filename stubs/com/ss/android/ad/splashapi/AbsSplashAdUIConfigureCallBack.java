// Stand-in for the splash ad SDK's UI configuration callback; the app subclasses it to adjust the splash UI.
package com.ss.android.ad.splashapi;

public abstract class AbsSplashAdUIConfigureCallBack {
}
