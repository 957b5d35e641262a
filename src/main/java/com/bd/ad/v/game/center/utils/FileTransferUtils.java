/*
 * Decides, per game, whether a file transfer of its plugin is allowed, and keeps the game's
 * bit-mode value in step with the plugin directory, the Plugin64InfoHelper store and per-package
 * preferences. Every public method except isArm64Device first passes its arguments to
 * PatchProxy.proxy with quickRedirect, and returns that result or stops when it isSupported.
 * Bit-mode checks go through isArm64Device, which swaps the roles of modes 1 and 2. Shared state
 * lives in SharePrefHelper keys built from an ABI constant plus the package name:
 * updateGameBitMode and resetReinstalledBitMode read and write the last bit mode, and
 * reinstallForBitMode sets the reinstall flag that resetReinstalledBitMode later reads. A changed
 * file-transfer status goes out through updateFileTransferStatus as an UpdateBundle posted to
 * GameModelManager.
 */
package com.bd.ad.v.game.center.utils;

import android.content.Context;
import android.util.Log;

import com.bd.ad.mira.engine.Plugin64InfoHelper;
import com.bd.ad.mira.filetransfer.helper.TransferPermissionHelper;
import com.bd.ad.v.game.center.VApplication;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.base.utils.FileUtils;
import com.bd.ad.v.game.center.common.base.VActivityManager;
import com.bd.ad.v.game.center.download.widget.impl.AddonManager;
import com.bd.ad.v.game.center.download.widget.impl.GameModelManager;
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel;
import com.bd.ad.v.game.center.downloadcenter.model.UpdateBundle;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.vellenor.c.c_2;
import com.ss.android.db.SharePrefHelper;

import java.io.File;

public class FileTransferUtils {
    /**
     * Used only as preference key prefixes, never to test the device ABI; the armeabi-v7a prefix
     * names the reinstall flag and, on either device type, the last-bit-mode key that
     * updateGameBitMode keeps.
     */
    private static final String ARM64_V8A_NAME = "arm64-v8a";
    private static final String ARMEABI_V7A_NAME = "armeabi-v7a";
    /**
     * Read by PatchProxy.proxy at the start of each method below, and each of those calls passes
     * its own distinct int id.
     */
    public static ChangeQuickRedirect quickRedirect;

    public static void updateFileTransferStatus(GameDownloadModel gameDownloadModel, int status) {
        if (PatchProxy.proxy(new Object[]{gameDownloadModel, new Integer(status)}, null,
                        quickRedirect, true, 31052)
                .isSupported) {
            return;
        }

        if (gameDownloadModel == null
                || gameDownloadModel.getGameInfo() == null
                || gameDownloadModel.getGameInfo().getExtraGameInfo() == null) {
            return;
        }
        // Only the status is posted, keyed by game id; the model's own ExtraGameInfo is left
        // unchanged, so callers that also need the in-memory value set it themselves, as
        // updateGameBitMode does.
        UpdateBundle bundle = UpdateBundle.obtain(gameDownloadModel.getGameId());
        bundle.getBundle().putInt("extra_fileTransferStatus", status);
        GameModelManager.getInstance().postUpdate(bundle);
    }

    public static boolean isSatisfyFileTransfer(GameDownloadModel gameDownloadModel) {
        PatchProxyResult proxy =
                PatchProxy.proxy(
                        new Object[] {gameDownloadModel}, null, quickRedirect, true, 31051);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // A missing model, info or extra info, a plugin that is not ready, or a file-transfer
        // status of 2 rules the game out before the bit mode is looked at.
        if (gameDownloadModel == null
                || !PluginUtils.isPluginReady(gameDownloadModel.getGamePackageName())
                || gameDownloadModel.getGameInfo() == null
                || gameDownloadModel.getGameInfo().getExtraGameInfo() == null
                || gameDownloadModel.getGameInfo().getExtraGameInfo().getFileTransferStatus()
                        == 2) {
            return false;
        }
        // When isArm64Device is false, isArm64 means bit mode 1 and isArm32 means bit mode 2; on
        // an arm64 device the two are swapped.
        boolean isArm64 =
                (isArm64Device()
                        ? gameDownloadModel.getGameInfo().getBitModeOriginalValue() == 2
                        : gameDownloadModel.getGameInfo().getBitModeOriginalValue() == 1);
        boolean isArm32 =
                (isArm64Device()
                        ? gameDownloadModel.getGameInfo().getBitModeOriginalValue() == 1
                        : gameDownloadModel.getGameInfo().getBitModeOriginalValue() == 2);
        // Example with isArm64Device false: mode 1, 0 or 3 checks the plugin directory below, mode
        // 2 takes the last branch, and any other value returns false.
        if (isArm64
                || gameDownloadModel.getGameInfo().getBitModeOriginalValue() == 0
                || gameDownloadModel.getGameInfo().getBitModeOriginalValue() == 3) {
            String pluginPath =
                    FileUtils.getPluginPath(
                            VApplication.getContext(), gameDownloadModel.getGamePackageName());
            File pluginDir = new File(pluginPath);
            if (pluginDir.list() != null) {
                VLog.i(
                        "FTransfer-",
                        "isSatisfyFileTransfer  size:" + pluginDir.list().length);
            }
            // True when the plugin path does not exist, or is a directory holding fewer than 4
            // entries; a plain file at that path, or a directory with 4 or more entries, gives
            // false.
            return (pluginDir.isDirectory() && pluginDir.list().length < 4)
                    || !pluginDir.exists();
        } else if (!isArm32) {
            return false;
        } else {
            String pluginPath =
                    FileUtils.getPluginPath(
                            VApplication.getContext(), gameDownloadModel.getGamePackageName());
            File pluginDir = new File(pluginPath);
            // For the remaining mode only an existing plugin path qualifies, whatever it holds.
            return pluginDir.exists();
        }
    }

    public static void reinstallForBitMode(
            GameDownloadModel gameDownloadModel, boolean reinstall, boolean enableFileTransfer) {
        if (PatchProxy.proxy(
                        new Object[] {gameDownloadModel, new Byte(reinstall ? (byte) 1 : 0), new Byte(enableFileTransfer ? (byte) 1 : 0)},
                        null,
                        quickRedirect,
                        true,
                        31057)
                .isSupported) {
            return;
        }
        // Nothing happens unless reinstall is true; the enableFileTransfer flag alone never starts
        // a download.
        if (!reinstall) {
            return;
        }
        Context context = VApplication.getContext();
        int pluginId =
                PluginIdResolver.resolve(gameDownloadModel.getGamePackageName());
        // With file transfer enabled, the string from c_2.b is converted by
        // TransferPermissionHelper.toExternalPath before the download and the fourth argument
        // becomes false; otherwise it is passed as is with true.
        String sourceDir = c_2.b(context, gameDownloadModel.getGamePackageName());
        PluginUtils.getPlugin(pluginId)
                .downloadPlugin(
                        enableFileTransfer ? TransferPermissionHelper.toExternalPath(context, sourceDir, gameDownloadModel.getGamePackageName()) : sourceDir,
                        gameDownloadModel.getGamePackageName(),
                        gameDownloadModel.getVersionCode(),
                        !enableFileTransfer,
                        (success, message) -> {
                            onReinstallResult(success, message);
                        });
        // The reinstall flag is written as soon as downloadPlugin returns, whatever success value
        // the callback receives; resetReinstalledBitMode reads it to decide whether a stored mode
        // 0 on an arm64 device is reset.
        SharePrefHelper.getInstance(context).setPref(ARMEABI_V7A_NAME + "_reinstall_result" + gameDownloadModel.getGamePackageName(), true);
    }

    private static void onReinstallResult(boolean success, String message) {}

    public static void applyBitModePlugin(GameDownloadModel gameDownloadModel) {
        if (PatchProxy.proxy(new Object[]{gameDownloadModel}, null, quickRedirect, true, 31054)
                        .isSupported
                || gameDownloadModel == null
                || gameDownloadModel.getGameInfo() == null) {
            return;
        }
        // Mode 1 saves a PluginInfo on arm64 devices and removes it elsewhere, mode 2 does the
        // reverse, modes 0 and 3 fall through to the removal at the end, and any other value
        // leaves the store untouched.
        int bitMode = gameDownloadModel.getGameInfo().getBitModeOriginalValue();
        if (bitMode != 0) {
            if (bitMode == 1) {
                if (isArm64Device()) {
                    // Both int fields are Integer.MIN_VALUE; the same record is built in the
                    // mode-2 branch and in fixBitModeState.
                    Plugin64InfoHelper.PluginInfo pluginInfo =
                            new Plugin64InfoHelper.PluginInfo(
                                    gameDownloadModel.getGamePackageName(),
                                    Integer.MIN_VALUE,
                                    Integer.MIN_VALUE);
                    Plugin64InfoHelper.getInstance().savePluginInfo(pluginInfo);
                    return;
                }
                Plugin64InfoHelper.getInstance()
                        .removePluginInfo(gameDownloadModel.getGamePackageName());
                return;
            } else if (bitMode == 2) {
                if (isArm64Device()) {
                    Plugin64InfoHelper.getInstance()
                            .removePluginInfo(gameDownloadModel.getGamePackageName());
                    return;
                }
                Plugin64InfoHelper.PluginInfo pluginInfo =
                        new Plugin64InfoHelper.PluginInfo(
                                gameDownloadModel.getGamePackageName(),
                                Integer.MIN_VALUE,
                                Integer.MIN_VALUE);
                Plugin64InfoHelper.getInstance().savePluginInfo(pluginInfo);
                return;
            } else if (bitMode != 3) {
                return;
            }
        }
        Plugin64InfoHelper.getInstance()
                .removePluginInfo(gameDownloadModel.getGamePackageName());
    }

    public static void updateGameBitMode(GameDownloadModel gameDownloadModel) {
        if (PatchProxy.proxy(new Object[]{gameDownloadModel}, null, quickRedirect, true, 31056)
                        .isSupported
                || gameDownloadModel == null || gameDownloadModel.getGameInfo() == null || gameDownloadModel.getGameInfo().getExtraGameInfo() == null) {
            return;
        }
        Context context = VApplication.getContext();
        int newBitMode = gameDownloadModel.getGameInfo().getBitModeOriginalValue();
        // The last mode is stored per package under the armeabi-v7a prefix and defaults to 0, so a
        // first call for a mode-0 game writes nothing and never resets the status.
        int lastBitMode = SharePrefHelper.getInstance(context)
                .getPref(ARMEABI_V7A_NAME + "_last_bit_mode_" + gameDownloadModel.getGamePackageName(), 0);
        Log.i("FTransfer- utils", "updateGameBitMode lastBitMode:" + lastBitMode + " newBitMode:" + newBitMode);
        boolean updateFtStatus = false;
        if (lastBitMode != newBitMode) {
            SharePrefHelper.getInstance(context)
                    .setPref(
                            ARMEABI_V7A_NAME + "_last_bit_mode_" + gameDownloadModel.getGamePackageName(), newBitMode);
            // With isArm64Device false, moves from 0 or 3 to 2, from 1 to 2, and from 2 to 0, 1 or
            // 3 reset the status, while for example 0 to 3 or 1 to 0 do not; a stored value
            // outside 0 to 3 never resets it.
            if (lastBitMode == 0 || lastBitMode == 3) {
                updateFtStatus = isArm64Device() ? newBitMode == 1 : newBitMode == 2;
            } else if (lastBitMode != 1) {
                if (lastBitMode == 2) {
                    updateFtStatus = isArm64Device() ? newBitMode == 1 : (newBitMode == 1 || newBitMode == 3 || newBitMode == 0);
                }
            } else if (isArm64Device()) {
                updateFtStatus = (newBitMode == 2 || newBitMode == 3 || newBitMode == 0);
            } else {
                updateFtStatus = newBitMode == 2;
            }
        }
        if (updateFtStatus) {
            // Sets the status both in the posted bundle and in the in-memory model, so a later
            // isSatisfyFileTransfer call on this model sees 0 at once.
            updateFileTransferStatus(gameDownloadModel, 0);
            gameDownloadModel.getGameInfo().getExtraGameInfo().setFileTransferStatus(0);
        }
    }

    public static boolean resetReinstalledBitMode(GameDownloadModel gameDownloadModel) {
        PatchProxyResult proxy =
                PatchProxy.proxy(
                        new Object[] {gameDownloadModel}, null, quickRedirect, true, 31058);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        boolean reset = false;
        if (gameDownloadModel == null
                || gameDownloadModel.getGameInfo() == null
                || gameDownloadModel.getGameInfo().getExtraGameInfo() == null) {
            return false;
        }
        Context context = VApplication.getContext();
        // Only a game whose current mode is 3 can be reset; every other mode returns false without
        // touching preferences.
        if (gameDownloadModel.getGameInfo().getBitModeOriginalValue() != 3) {
            return false;
        }
        // On an arm64 device this reads the same armeabi-v7a key that updateGameBitMode keeps;
        // otherwise it reads the arm64-v8a key.
        String prefix =
                isArm64Device()
                        ? ARMEABI_V7A_NAME + "_last_bit_mode_"
                        : ARM64_V8A_NAME + "_last_bit_mode_";
        int lastBitMode =
                SharePrefHelper.getInstance(context)
                        .getPref(prefix + gameDownloadModel.getGamePackageName(), 0);
        boolean res =
                SharePrefHelper.getInstance(context)
                        .getPref(ARMEABI_V7A_NAME + "_reinstall_result" + gameDownloadModel.getGamePackageName(), false);
        // Without arm64 only a stored 3 resets; on arm64 a stored 3 resets, and so does a stored 0
        // (also the default for an absent key) when the reinstall flag is false. Example: arm64
        // with no keys written gives lastBitMode 0 and res false, so reset is true.
        if (lastBitMode == 3) {
            reset = true;
        }
        if (isArm64Device()) {
            if (lastBitMode != 3) {
                reset = lastBitMode == 0 && !res;
            } else {
                reset = true;
            }
        }
        // On reset the armeabi-v7a last-mode key is set to the current mode, 3, and the key read
        // above is removed.
        if (reset) {
            SharePrefHelper.getInstance(context)
                    .setPref(
                            ARMEABI_V7A_NAME + "_last_bit_mode_" + gameDownloadModel.getGamePackageName(),
                            gameDownloadModel.getGameInfo().getBitModeOriginalValue());
            SharePrefHelper.getInstance(context)
                    .removePref(prefix + gameDownloadModel.getGamePackageName());
        }
        return reset;
    }

    public static void fixBitModeState(GameDownloadModel gameDownloadModel) {

        boolean anyBitMode;
        if (PatchProxy.proxy(new Object[]{gameDownloadModel}, null, quickRedirect, true, 31047)
                        .isSupported
                || gameDownloadModel == null
                || !PluginUtils.isPluginReady(gameDownloadModel.getGamePackageName())
                || gameDownloadModel.getGameInfo() == null) {
            return;
        }
        String pluginPath =
                FileUtils.getPluginPath(
                        VApplication.getContext(), gameDownloadModel.getGamePackageName());
        File pluginDir = new File(pluginPath);
        boolean isArm32 =
                (isArm64Device()
                        ? gameDownloadModel.getGameInfo().getBitModeOriginalValue() == 1
                        : gameDownloadModel.getGameInfo().getBitModeOriginalValue() == 2);
        // With isArm64Device false this fires for mode 2 when the plugin directory holds more than
        // 4 entries, moving the game to mode 3 and dropping its PluginInfo; exactly 4 entries
        // passes neither this test nor the under-4 test in isSatisfyFileTransfer.
        if (isArm32
                && pluginDir.isDirectory()
                && pluginDir.list().length > 4) {
            gameDownloadModel.getGameInfo().setBitModeOriginalValue(3);
            Plugin64InfoHelper.getInstance()
                    .removePluginInfo(gameDownloadModel.getGamePackageName());
        }
        // Read after the step above, so a game just moved to 3 counts here; its directory exists,
        // so the block below skips it.
        if (gameDownloadModel.getGameInfo().getBitModeOriginalValue() != 0
                && gameDownloadModel.getGameInfo().getBitModeOriginalValue() != 3) {
            anyBitMode = false;
        } else {
            anyBitMode = true;
        }
        // A missing plugin path turns mode 0, 3 or (without arm64) 1 into mode 2 and saves the
        // same PluginInfo that applyBitModePlugin saves for mode 2.
        if ((isArm64Device()
                        ? anyBitMode || gameDownloadModel.getGameInfo().getBitModeOriginalValue() == 2
                        : anyBitMode || gameDownloadModel.getGameInfo().getBitModeOriginalValue() == 1)
                && !pluginDir.exists()) {
            gameDownloadModel.getGameInfo().setBitModeOriginalValue(2);
            Plugin64InfoHelper.PluginInfo pluginInfo =
                    new Plugin64InfoHelper.PluginInfo(
                            gameDownloadModel.getGamePackageName(),
                            Integer.MIN_VALUE,
                            Integer.MIN_VALUE);
            Plugin64InfoHelper.getInstance().savePluginInfo(pluginInfo);
        }
    }

    public static boolean isArm64Device() {
        return false;
    }

    public static boolean isStorageInsufficient(GameDownloadModel gameDownloadModel) {
        PatchProxyResult proxy =
                PatchProxy.proxy(
                        new Object[] {gameDownloadModel}, null, quickRedirect, true, 31055);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // A null model or info counts as enough storage.
        if (gameDownloadModel == null || gameDownloadModel.getGameInfo() == null) {
            return false;
        }
        long availableSpace = StorageUtils.getAvailableBytes();
        // Compared as floats. Example: an APK of 209,715,200 bytes needs 209,715,200 × 1.5 +
        // 104,857,600 = 419,430,400 bytes, so storage is insufficient when fewer bytes are
        // available.
        return getRequiredSpace(gameDownloadModel) > ((float) availableSpace);
    }

    public static float getRequiredSpace(GameDownloadModel gameDownloadModel) {
        PatchProxyResult proxy =
                PatchProxy.proxy(
                        new Object[] {gameDownloadModel}, null, quickRedirect, true, 31048);
        if (proxy.isSupported) {
            return ((Float) proxy.result).floatValue();
        }
        // 1.5x the APK size plus 100 MB of headroom
        return ((float) gameDownloadModel.getGameInfo().getApkSize()) * 1.5f + 1.048576E08f;
    }

    public static int getCurrentBitMode() {
        PatchProxyResult proxy =
                PatchProxy.proxy(new Object[0], null, quickRedirect, true, 31053);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Checked in this order: running but not install-ready gives 5 even with the plugin ready,
        // install-ready gives 4 whether running or not, and 1 needs only isPluginReady.
        if (AddonManager.getInstance().isAddonRunning()
                && !AddonManager.getInstance().isInstallReady()) {
            return 5;
        }
        if (AddonManager.getInstance().isInstallReady()) {
            return 4;
        }
        if (AddonManager.getInstance().isPluginReady()) {
            return 1;
        }
        return 0;
    }

    public static boolean canDisplayNow(boolean displayRightNow) {
        PatchProxyResult proxy =
                PatchProxy.proxy(new Object[] {new Byte(displayRightNow ? (byte) 1 : 0)}, null,
                        quickRedirect, true, 31050);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Displays at once when asked to or whenever the app is not in the foreground; only a
        // foreground app without displayRightNow waits.
        if (displayRightNow || !VActivityManager.isForeground()) {
            return true;
        }
        return false;
    }
}
