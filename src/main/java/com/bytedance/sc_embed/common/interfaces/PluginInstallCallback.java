package com.bytedance.sc_embed.common.interfaces;

/**
 * Told how a plugin install or update ended.
 */
public interface PluginInstallCallback {
    void onSuccess(String pluginName, int newVersion, int oldVersion);

    void onFailed(String pluginName, int errorCode);
}
