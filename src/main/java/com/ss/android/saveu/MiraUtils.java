/*
 * Installs and removes plugin packages through the plugin package manager. Installation runs on
 * its own named thread so the caller does not wait on it. Deletion runs on the caller's thread: it
 * removes the installed package and then any file in the plugin download directory whose name
 * contains the package name. Both paths log failures instead of throwing.
 */
package com.ss.android.saveu;

import android.content.Context;

import com.bytedance.common.utility.Logger;
import com.bytedance.frameworks.plugin.core.PluginContext;
import com.bytedance.frameworks.plugin.pm.PluginPackageManager;
import com.ss.android.ugc.bytex.pthread.base.proxy.PthreadThread;

import java.io.File;

public class MiraUtils {

    public static final String TAG = MiraUtils.class.getSimpleName();

    public static String getPluginDownloadPath(){
        return PluginContext.getDownloadDir();
    }


    public static void installPlugin(final Context context,final String packageName,
                                         final String apkPath){
        PthreadThread pthreadThread =  new PthreadThread(new Runnable() {
            @Override
            public void run() {
                try {
                    //通知插件正在安装中
                    callBack(context,packageName,-1);
                    int code = PluginPackageManager.installPackage(apkPath, true, 0);
                    //通知本次安装插件的情况
                    callBack(context,packageName,code);
                }catch (Exception e){
                    Logger.e(TAG,"catch",e);
                }
            }
        },"veu/MiraUtils");
        pthreadThread.start();
    }

    private static void callBack(Context context,String pluginPack,int errorCode){

    }

    public static void deletePlugin(String packageName){
        try {
            PluginPackageManager.deletePackage(packageName, 0);
            File dir = new File(getPluginDownloadPath());
            File[] files = dir.listFiles();
            // Matching is by substring, so deleting com.a also deletes files belonging to com.a.b,
            // whose name contains com.a.
            for (int i = 0; i < files.length; i++) {
                if(files[i].getName().contains(packageName)){
                    files[i].delete();
                }
            }
        }catch (Exception e){
            Logger.e(TAG,"catch",e);
        }
    }

}
