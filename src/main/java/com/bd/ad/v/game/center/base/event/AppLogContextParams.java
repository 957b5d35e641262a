/*
 * Holds a fixed set of app logging parameters, filled through the nested AppLogParamsBuilder and
 * exposed as an AppContext. Builder setters store one value and return the builder, so calls
 * chain; create() then copies every field into a new AppLogContextParams, and fields never set
 * keep Java defaults (null, 0, false). getAppContext returns a new anonymous AppContext whose
 * getters read the outer final fields, with several getters sharing one field and the AB-related
 * getters returning fixed null or 0.
 */
package com.bd.ad.v.game.center.base.event;

import android.content.Context;
import android.os.Bundle;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.common.AppContext;

public class AppLogContextParams {
    /**
     * Hook checked by create-free outer methods such as getAppContext; the builder and the
     * anonymous AppContext each have their own separate field.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * All fields are final and set once in the constructor; only isDebug, encrypt, header, context
     * and configUpdateListener have public getters, while the rest are read only through
     * getAppContext.
     */
    private final Context context;
    private final String appName;
    private final String versionName;
    private final String channel;
    private final int versionCode;
    private final int updateVersionCode;
    private final String did;
    private final int appId;
    private final boolean isDebug;
    private final boolean encrypt;
    /**
     * The builder's Bundle reference is stored as is, so changes made later to that Bundle object
     * are visible through getHeader.
     */
    private final Bundle header;
    private final ConfigUpdateListener configUpdateListener;

    public boolean isDebug() {
        return isDebug;
    }

    public boolean isEncrypt() {
        return encrypt;
    }

    public Bundle getHeader() {
        return header;
    }

    public Context getContext() {
        return context;
    }

    public ConfigUpdateListener getConfigUpdateListener() {
        return configUpdateListener;
    }

    /**
     * Copies each builder field as it stands when called; a null builder throws
     * NullPointerException on the first field read.
     */
    public AppLogContextParams(AppLogParamsBuilder builder) {
        this.context = builder.context;
        this.appName = builder.appName;
        this.versionName = builder.versionName;
        this.channel = builder.channel;
        this.versionCode = builder.versionCode;
        this.updateVersionCode = builder.updateVersionCode;
        this.did = builder.did;
        this.appId = builder.appId;
        this.isDebug = builder.isDebug;
        this.encrypt = builder.encrypt;
        this.header = builder.header;
        this.configUpdateListener = builder.configUpdateListener;
    }

    /**
     * Performs no validation; a setter called twice keeps the last value, and any unset field
     * keeps its default.
     */
    public static class AppLogParamsBuilder {
        public static ChangeQuickRedirect changeQuickRedirect;
        private Context context;
        private String appName;
        private String versionName;
        private String channel;
        private int versionCode;
        private int updateVersionCode;
        private String did;
        private int appId;
        private boolean isDebug;
        private boolean encrypt;
        private Bundle header;
        private ConfigUpdateListener configUpdateListener;

        public AppLogParamsBuilder setContext(Context context) {
            this.context = context;
            return this;
        }

        public AppLogParamsBuilder setAppName(String appName) {
            this.appName = appName;
            return this;
        }

        public AppLogParamsBuilder setVersionName(String versionName) {
            this.versionName = versionName;
            return this;
        }

        public AppLogParamsBuilder setChannel(String channel) {
            this.channel = channel;
            return this;
        }

        public AppLogParamsBuilder setVersionCode(int versionCode) {
            this.versionCode = versionCode;
            return this;
        }

        public AppLogParamsBuilder setUpdateVersionCode(int updateVersionCode) {
            this.updateVersionCode = updateVersionCode;
            return this;
        }

        public AppLogParamsBuilder setDid(String did) {
            this.did = did;
            return this;
        }

        public AppLogParamsBuilder setAppId(int appId) {
            this.appId = appId;
            return this;
        }

        public AppLogParamsBuilder setIsDebug(boolean isDebug) {
            this.isDebug = isDebug;
            return this;
        }

        public AppLogParamsBuilder setEncrypt(boolean encrypt) {
            this.encrypt = encrypt;
            return this;
        }

        public AppLogParamsBuilder setHeader(Bundle header) {
            this.header = header;
            return this;
        }

        public AppLogParamsBuilder setConfigUpdateListener(ConfigUpdateListener configUpdateListener) {
            this.configUpdateListener = configUpdateListener;
            return this;
        }

        /**
         * Can be called repeatedly; each call returns a new instance holding the builder's current
         * values, so later setter calls do not change instances already created.
         */
        public AppLogContextParams create() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6795);
            if (proxy.isSupported) {
                return (AppLogContextParams) proxy.result;
            }
            return new AppLogContextParams(this);
        }
    }

    /**
     * Builds a new AppContext object on every call; since the outer fields are final, every object
     * returned reports the same values.
     */
    public AppContext getAppContext() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6796);
        if (proxy.isSupported) {
            return (AppContext) proxy.result;
        }
        return new AppContext() {
            // Patch hook of this anonymous class, separate from the outer one
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public String getFeedbackAppKey() {
                // Always null, with no PatchProxy check.
                return null;
            }

            @Override
            public Context getContext() {

                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6791);
                if (proxy.isSupported) {
                    return (Context) proxy.result;
                }
                return context;
            }

            @Override
            public String getStringAppName() {

                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6790);
                if (proxy.isSupported) {
                    return (String) proxy.result;
                }
                // getStringAppName and getAppName below both return the same appName field.
                return appName;
            }

            @Override
            public String getAppName() {

                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6792);
                if (proxy.isSupported) {
                    return (String) proxy.result;
                }
                return appName;
            }

            @Override
            public String getVersion() {

                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6793);
                if (proxy.isSupported) {
                    return (String) proxy.result;
                }
                return versionName;
            }

            @Override
            public String getChannel() {

                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6783);
                if (proxy.isSupported) {
                    return (String) proxy.result;
                }
                return channel;
            }

            @Override
            public String getTweakedChannel() {

                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6787);
                if (proxy.isSupported) {
                    return (String) proxy.result;
                }
                // Returns the plain channel; no separate tweaked value is stored.
                return channel;
            }

            @Override
            public int getVersionCode() {

                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6794);
                if (proxy.isSupported) {
                    return (int) proxy.result;
                }
                return versionCode;
            }

            @Override
            public String getDeviceId() {

                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6788);
                if (proxy.isSupported) {
                    return (String) proxy.result;
                }
                // The device id is the builder's did value.
                return did;
            }

            @Override
            public int getUpdateVersionCode() {

                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6785);
                if (proxy.isSupported) {
                    return (int) proxy.result;
                }
                return updateVersionCode;
            }

            @Override
            public int getManifestVersionCode() {

                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6786);
                if (proxy.isSupported) {
                    return (int) proxy.result;
                }
                // The manifest version code is versionCode, not updateVersionCode, and
                // getManifestVersion below likewise repeats versionName.
                return versionCode;
            }

            @Override
            public String getManifestVersion() {

                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6789);
                if (proxy.isSupported) {
                    return (String) proxy.result;
                }
                return versionName;
            }

            @Override
            public String getAbClient() {
                // The AB getters return constants (null, or 0 for the flag) and skip the
                // PatchProxy check.
                return null;
            }

            @Override
            public String getAbFeature() {
                return null;
            }

            @Override
            public long getAbFlag() {
                return 0;
            }

            @Override
            public String getAbGroup() {
                return null;
            }

            @Override
            public String getAbVersion() {
                return null;
            }

            @Override
            public int getAid() {

                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6784);
                if (proxy.isSupported) {
                    return (int) proxy.result;
                }
                // The aid is the builder's appId value.
                return appId;
            }
        };
    }
}
