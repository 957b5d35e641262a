package com.bd.ad.pvp;

import android.content.Context;
import android.content.Intent;

import com.bd.ad.pvp.callback.StatusCallback;
import com.bd.ad.pvp.exception.DeadMiraException;
import com.bd.ad.v.game.center.base.utils.FileUtils;
import com.bd.ad.v.game.center.base.utils.GlobalApplicationHolder;

import java.io.File;
import java.util.List;

/**
 * Plugin operations keyed by package name. Version codes are int everywhere except installPlugin,
 * which takes a long.
 */
public interface PluginHost {

	PluginInfo loadPlugin(File file);

	void init();

	void downloadPlugin(String pkgName, String url, int pkgVersion, boolean wifiAutoInstall, StatusCallback statusCallback);

	void installPlugin(String pkgName, String url, StatusCallback statusCallback, String packageMd5, long versionCode);

	void updatePlugin(String packageName, String packageMd5, String url, int versionCode, boolean wifiAutoInstall, StatusCallback callback);

	void checkPlugin(String pkgName, boolean wifiAutoInstall, StatusCallback statusCallback);

	boolean isInstalled(String pkgName);

	boolean isUpdatable(String pkgName, int versionCode);

	void release();

	boolean isRunning(String pkgName);

	List<String> getInstalledPackages();

	boolean isLoaded(String pkgName);

	int getVersion(String packageName);

	long getSize(String packageName);

	long getDataSize(String packageName);

	long getDownloadedBytes(String pkgName);

	void cancelTask(String pkgName);

	void remove(String pkgName);

	/** Whether the game is installed in this engine, asked only while the engine is alive. */
	default boolean isPluginInstalled(String pkgName) throws DeadMiraException {
		return checkAlive(pkgName) && isInstalled(pkgName);
	}

	/** Removes the game but keeps its data; true when it is no longer installed afterwards. */
	default boolean deleteExcludeData(String pkgName) {
		remove(pkgName);
		return !isInstalled(pkgName);
	}

	/** Deletes the data folder the game has in the engine; true when there was one to delete. */
	default boolean deleteData(String pkgName) {
		Context context = GlobalApplicationHolder.getContext();
		return context != null && FileUtils.deleteDir(FileUtils.getPackageDataDir(context, pkgName));
	}

	boolean isActive(String packageName);

	/**
	 * This is the only method declaring a checked exception, so callers must catch or rethrow
	 * DeadMiraException.
	 */
	boolean checkAlive(String packageName) throws DeadMiraException;

	String getPluginPath(String pkgName);

	boolean isEnabled(String pkgName);

	void startActivity(String packageName, String activityFullName, long loadTime, Intent intent);

	/** Whether the component is one of the engine's proxy activities. */
	boolean isProxyActivity(String componentName);
}
