package com.ss.android.saveu.patch;

import org.json.JSONArray;

/**
 * Hooks of the module config request.
 */
public final class ModuleConfigHook {
    private ModuleConfigHook() {
    }

    /** Told of the patches the server lists. */
    public interface IPatchHook {
        void remotePatchInfos(JSONArray patchInfos);
    }
}
