package com.bd.ad.v.game.center.common.util;

import android.os.Build;

import java.util.Arrays;
import java.util.List;

/**
 * The device's CPU ABIs.
 */
public class AbiUtils {

    public interface AbiCallback {
        void onSuccess(String result);
    }

    /** Supported ABIs, most preferred first. */
    public static List<String> getSupportedAbis() {
        return Arrays.asList(Build.SUPPORTED_ABIS);
    }

    /**
     * Passes the preferred ABI to the callback from a worker thread; an empty string when the
     * device names none.
     */
    public static void fetchCpuAbi(AbiCallback callback) {
        ThreadPoolHelper.getExecutor("abi").execute(() -> {
            String[] abis = Build.SUPPORTED_ABIS;
            callback.onSuccess(abis != null && abis.length > 0 ? abis[0] : "");
        });
    }
}
