/*
 * Read-only view of a loaded plugin: package name, version and file path.
 */
package com.bd.ad.pvp;

public interface PluginInfo {

	String getPackageName();

	int getVersion();

	String getPath();
}
