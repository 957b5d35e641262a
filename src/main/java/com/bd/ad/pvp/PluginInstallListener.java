/*
 * Starts a transfer for one package with flags, reporting through a BundleCallback, and sets the
 * list of directories to filter.
 */
package com.bd.ad.pvp;

import android.content.Context;

import com.bd.ad.pvp.callback.BundleCallback;

import java.util.ArrayList;

public interface PluginInstallListener {

  void startTransfer(Context context, String packageName, int flags, BundleCallback callback);

  void setFilterDirs(ArrayList<String> selectedPackage);
}
