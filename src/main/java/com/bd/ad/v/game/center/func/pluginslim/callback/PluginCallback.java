/*
 * Listener for plugin lifecycle events; every method has an empty default body, so implementers
 * override only the events they need, such as download progress, failure or completion.
 */
package com.bd.ad.v.game.center.func.pluginslim.callback;

import com.bd.ad.v.game.center.func.pluginslim.PluginInfo;

public interface PluginCallback {

    default void onStart() { }

    default void onInstall(PluginInfo pluginInfo) { }

    default void onComplete(PluginInfo pluginInfo) { }

    default void onCancel(PluginInfo pluginInfo) { }

    default void onAppReady(String pluginName) { }

    default void onDownloadFail(PluginInfo pluginInfo) { }

    default void onDownloading(PluginInfo pluginInfo, double speed, int percent) { }
}
