/*
 * Implements PluginHost by forwarding each call to one PluginAdapterLauncher engine. The
 * constructor builds that engine from an LbCoreFactory and a PhantomProcessLauncher, which is
 * backed by a PluginImplFactory. Every method except isRunning first passes its arguments to
 * PatchProxy.proxy with the class-wide patchRedirect. When the returned result reports
 * isSupported, that result is returned, or a void method simply stops, and the engine is not
 * reached. Otherwise arguments and results pass through unchanged, so the engine holds all plugin
 * state. The only state kept here is the initialized flag, which stops the engine's init from
 * running again once it has returned.
 */
package com.bd.ad.mira.engine.lb.factory;

import android.content.Context;
import android.content.Intent;

import com.bd.ad.mira.engine.PluginAdapterLauncher;
import com.bd.ad.mira.engine.phantom.PhantomProcessLauncher;
import com.bd.ad.mira.engine.phantom.launcher.PluginImplFactory;
import com.bd.ad.pvp.PluginHost;
import com.bd.ad.pvp.PluginInfo;
import com.bd.ad.pvp.callback.StatusCallback;
import com.bd.ad.pvp.exception.DeadMiraException;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.io.File;
import java.util.List;

public class LBDelegateLauncher implements PluginHost {
    /**
     * Passed to every PatchProxy.proxy call in this class. Being static, it is shared by all
     * instances.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Set once in the constructor and never replaced. Every forwarded call goes to this object.
     */
    private PluginAdapterLauncher engine;
    /**
     * Becomes true only after engine.init() returns normally. If that call throws, the flag stays
     * false and a later init() tries again.
     */
    private boolean initialized = false;

    public LBDelegateLauncher(Context context) {
        // The process launcher is built from the impl factory. It and the core factory are handed
        // to the engine, and this class keeps no other reference to either.
        PluginImplFactory pluginImplFactory = new PluginImplFactory(context);
        PhantomProcessLauncher processLauncher = new PhantomProcessLauncher(pluginImplFactory);
        LbCoreFactory coreFactory = new LbCoreFactory(context);
        // The engine is an anonymous subclass so that it recognises proxy activities by name. It
        // carries its own static patchRedirect, separate from this class's field.
        this.engine = new PluginAdapterLauncher(context, coreFactory, processLauncher) {
            public static ChangeQuickRedirect patchRedirect;

            @Override // com.bd.ad.mira.engine.PluginAdapterLauncher
            public boolean isProxyActivity(String componentName) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{componentName}, this, patchRedirect, false, 994);
                if (proxy.isSupported) {
                    // The hook's result must be a Boolean here. Any other type makes the cast
                    // throw ClassCastException, and a null result throws NullPointerException on
                    // unboxing.
                    return ((Boolean) proxy.result).booleanValue();
                }
                // This is a plain substring test, so a prefixed name such as
                // a.b.SdkPBPAProxyActivity also counts as a proxy. A null name throws
                // NullPointerException.
                return componentName.contains("SdkPBPAProxyActivity");
            }
        };
    }

    @Override // com.bd.ad.pvp.PluginHost
    public boolean isProxyActivity(String componentName) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{componentName}, this, patchRedirect, false, 1011);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Goes to the engine, whose override above applies the same substring test unless its own
        // hook answers first.
        return this.engine.isProxyActivity(componentName);
    }

    @Override // com.bd.ad.pvp.PluginHost
    public PluginInfo loadPlugin(File file) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{file}, this, patchRedirect, false, 1012);
        if (proxy.isSupported) {
            return (PluginInfo) proxy.result;
        }
        // Returns whatever the engine produces for the file. Nothing is cached here.
        return this.engine.loadPlugin(file);
    }

    @Override // com.bd.ad.pvp.PluginHost
    public void init() {
        // When the hook takes over, initialized is left unchanged, so a later call that is not
        // intercepted still initialises the engine.
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 999).isSupported) {
            return;
        }
        // Once the flag is set, second and later calls skip the engine entirely.
        if (!this.initialized) {
            this.engine.init();
            this.initialized = true;
        }
    }

    @Override // com.bd.ad.pvp.PluginHost
    public void updatePlugin(String packageName, String path, String extra, int version, boolean flag, StatusCallback callback) {
        // Primitive arguments are boxed for the hook: a boolean becomes a Byte of 1 or 0, an int
        // an Integer and a long a Long. The same scheme is used throughout this class.
        if (PatchProxy.proxy(new Object[]{packageName, path, extra, new Integer(version), new Byte(flag ? (byte) 1 : (byte) 0), callback}, this, patchRedirect, false, 1013).isSupported) {
            return;
        }
        this.engine.updatePlugin(packageName, path, extra, version, flag, callback);
    }

    @Override // com.bd.ad.pvp.PluginHost
    public void downloadPlugin(String packageName, String path, int version, boolean silent, StatusCallback callback) {
        if (PatchProxy.proxy(new Object[]{packageName, path, new Integer(version), new Byte(silent ? (byte) 1 : (byte) 0), callback}, this, patchRedirect, false, 995).isSupported) {
            return;
        }
        this.engine.downloadPlugin(packageName, path, version, silent, callback);
    }

    @Override // com.bd.ad.pvp.PluginHost
    public void checkPlugin(String packageName, boolean flag, StatusCallback callback) {
        if (PatchProxy.proxy(new Object[]{packageName, new Byte(flag ? (byte) 1 : (byte) 0), callback}, this, patchRedirect, false, 996).isSupported) {
            return;
        }
        this.engine.checkPlugin(packageName, flag, callback);
    }

    @Override // com.bd.ad.pvp.PluginHost
    public void installPlugin(String packageName, String activityName, StatusCallback callback, String vmversion, long filePath) {
        if (PatchProxy.proxy(new Object[]{packageName, activityName, callback, vmversion, new Long(filePath)}, this, patchRedirect, false, 1014).isSupported) {
            return;
        }
        this.engine.installPlugin(packageName, activityName, callback, vmversion, filePath);
    }

    @Override // com.bd.ad.pvp.PluginHost
    public void startActivity(String packageName, String activityName, long flags, Intent intent) {
        if (PatchProxy.proxy(new Object[]{packageName, activityName, new Long(flags), intent}, this, patchRedirect, false, 997).isSupported) {
            return;
        }
        this.engine.startActivity(packageName, activityName, flags, intent);
    }

    @Override // com.bd.ad.pvp.PluginHost
    public void remove(String packageName) {
        if (PatchProxy.proxy(new Object[]{packageName}, this, patchRedirect, false, 1000).isSupported) {
            return;
        }
        this.engine.remove(packageName);
    }

    @Override // com.bd.ad.pvp.PluginHost
    public boolean isInstalled(String packageName) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{packageName}, this, patchRedirect, false, 1017);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        return this.engine.isInstalled(packageName);
    }

    @Override // com.bd.ad.pvp.PluginHost
    public boolean isEnabled(String path) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{path}, this, patchRedirect, false, 1015);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        return this.engine.isEnabled(path);
    }

    @Override // com.bd.ad.pvp.PluginHost
    public boolean isRunning(String packageName) {
        // Unlike every other method here, this one has no PatchProxy check, so the hook is never
        // consulted and the engine always answers.
        return this.engine.isRunning(packageName);
    }

    @Override // com.bd.ad.pvp.PluginHost
    public boolean isLoaded(String path) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{path}, this, patchRedirect, false, 1001);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        return this.engine.isLoaded(path);
    }

    @Override // com.bd.ad.pvp.PluginHost
    public void release() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 1018).isSupported) {
            return;
        }
        // Does not reset initialized, so calling init() after release does not run the engine's
        // init again.
        this.engine.release();
    }

    @Override // com.bd.ad.pvp.PluginHost
    public void cancelTask(String packageName) {
        if (PatchProxy.proxy(new Object[]{packageName}, this, patchRedirect, false, 1004).isSupported) {
            return;
        }
        this.engine.cancelTask(packageName);
    }

    @Override // com.bd.ad.pvp.PluginHost
    public boolean isActive(String packageName) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{packageName}, this, patchRedirect, false, 1016);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        return this.engine.isActive(packageName);
    }

    @Override // com.bd.ad.pvp.PluginHost
    public boolean checkAlive(String packageName) throws DeadMiraException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{packageName}, this, patchRedirect, false, 998);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // A DeadMiraException thrown by the engine propagates unchanged to the caller.
        return this.engine.checkAlive(packageName);
    }

    @Override // com.bd.ad.pvp.PluginHost
    public boolean isUpdatable(String packageName, int hookType) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{packageName, new Integer(hookType)}, this, patchRedirect, false, 1002);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        return this.engine.isUpdatable(packageName, hookType);
    }

    @Override // com.bd.ad.pvp.PluginHost
    public int getVersion(String packageName) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{packageName}, this, patchRedirect, false, 1009);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        return this.engine.getVersion(packageName);
    }

    @Override // com.bd.ad.pvp.PluginHost
    public long getSize(String packageName) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{packageName}, this, patchRedirect, false, 1010);
        if (proxy.isSupported) {
            return ((Long) proxy.result).longValue();
        }
        return this.engine.getSize(packageName);
    }

    @Override // com.bd.ad.pvp.PluginHost
    public long getDataSize(String packageName) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{packageName}, this, patchRedirect, false, 1005);
        if (proxy.isSupported) {
            return ((Long) proxy.result).longValue();
        }
        return this.engine.getDataSize(packageName);
    }

    @Override // com.bd.ad.pvp.PluginHost
    public long getDownloadedBytes(String vmType) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{vmType}, this, patchRedirect, false, 1007);
        if (proxy.isSupported) {
            return ((Long) proxy.result).longValue();
        }
        return this.engine.getDownloadedBytes(vmType);
    }

    @Override // com.bd.ad.pvp.PluginHost
    public List<String> getInstalledPackages() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 1008);
        if (proxy.isSupported) {
            // The hook result is cast to a raw List, so its element type is not checked at this
            // point.
            return (List) proxy.result;
        }
        return this.engine.getInstalledPackages();
    }

    @Override // com.bd.ad.pvp.PluginHost
    public String getPluginPath(String packageName) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{packageName}, this, patchRedirect, false, 1003);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return this.engine.getPluginPath(packageName);
    }
}
