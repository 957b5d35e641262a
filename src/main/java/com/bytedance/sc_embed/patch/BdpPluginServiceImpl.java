/*
 * A plugin service whose class lookups ignore the resource id and resolve the name with
 * Class.forName, returning null when the class is not found. Readiness is answered by Mira's
 * plugin-loaded check for that id, and callHostInit does nothing.
 */
package com.bytedance.sc_embed.patch;

import com.bytedance.bdp.bdpbase.core.BdpPluginService;
import com.bytedance.mira.Mira;

public class BdpPluginServiceImpl implements BdpPluginService {


    @Override
    public void callHostInit() {

    }

    @Override
    public Class loadClass(String pResId, String pName) {
        try {
            return Class.forName(pName);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public boolean isPluginReady(final String pResId) {
        return Mira.isPluginLoaded(pResId);
    }

    @Override
    public Class loadPluginClass(String pResId, String pName) {
        try {
            return Class.forName(pName);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }


}
