// Stand-in for the common support library: its config service gives the running app's context and debug flag;
// there is no alliance server here, so the host is empty.
package com.bytedance.common.support;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;

public final class CommonSupport {
    private static final CommonSupport INSTANCE = new CommonSupport();
    private final ConfigService configService = new ConfigService();

    private CommonSupport() {
    }

    public static CommonSupport getInstance() {
        return INSTANCE;
    }

    public ConfigService getConfigService() {
        return configService;
    }

    public static final class ConfigService {
        private volatile Configuration configuration;

        /** Built from the running application on first use. */
        @SuppressLint("PrivateApi")
        public Configuration getConfiguration() {
            if (configuration == null) {
                Context context;
                try {
                    context = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("no running application", e);
                }
                boolean debug = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
                configuration = new Configuration(context, debug, "");
            }
            return configuration;
        }
    }

    public static final class Configuration {
        public final Context context;
        public final boolean debug;
        public final String host;

        Configuration(Context context, boolean debug, String host) {
            this.context = context;
            this.debug = debug;
            this.host = host;
        }
    }
}
