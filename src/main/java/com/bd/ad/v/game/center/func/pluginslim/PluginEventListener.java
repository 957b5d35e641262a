/*
 * Receives plugin success or failure and optional progress by plugin id.
 */
package com.bd.ad.v.game.center.func.pluginslim;

public interface PluginEventListener {
  void notifyState(boolean isSuccess, String pluginId);

  default void notifyValue(String pluginId, double progress){};
}
