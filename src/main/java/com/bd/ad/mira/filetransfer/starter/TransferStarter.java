/*
 * Base for the client and server starters. It keeps the context and the filter directories given
 * through setFilterDirs, which both subclasses read when they prepare. It leaves preparing and
 * starting as empty methods for subclasses to override.
 */
package com.bd.ad.mira.filetransfer.starter;

import android.content.Context;

import com.bd.ad.pvp.PluginInstallListener;
import com.bd.ad.pvp.callback.BundleCallback;

import java.util.ArrayList;

/**
 * 文件传输器继承类
 */
public class TransferStarter implements PluginInstallListener {

    protected Context context;
    protected int mode = 0;
    protected ArrayList<String> filterDirs;

    public TransferStarter(Context context) {
        this.context = context;
    }

    @Override
    public void setFilterDirs(ArrayList<String> dirs) {
        filterDirs = dirs;
    }

    public void prepareTransfer(Context context, String pkg) {
    }


    @Override
    public void startTransfer(Context context, String pkg, int mode, BundleCallback callback) {
    }



}
