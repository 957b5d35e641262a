// Stand-in for the mini-game platform: opening a game checks the schema and the host, then answers the listener; no game runs.
package com.byted.mgl.service.api.platform;

import android.app.Application;
import android.os.Bundle;
import com.byted.mgl.service.api.host.IMglHostAppService;
import com.bytedance.minigame.bdpbase.manager.BdpManager;
import com.bytedance.minigame.bdpbase.schema.SchemaInfo;

/**
 * Default only calls the listener: ERROR_BAD_SCHEMA with a null app id when the schema fails to
 * parse, ERROR_NO_HOST when the host service, its application or its host info is missing, and
 * onSuccess otherwise.
 */
public abstract class AMglPlatformService {
    public static final int ERROR_BAD_SCHEMA = 1;
    public static final int ERROR_NO_HOST = 2;

    public abstract void open(String schema, Bundle extra, MglOpenListener listener);

    /** The platform used when none is registered. */
    public static class Default extends AMglPlatformService {
        @Override
        public void open(String schema, Bundle extra, MglOpenListener listener) {
            SchemaInfo info;
            try {
                info = SchemaInfo.parseWithException(schema);
            } catch (IllegalArgumentException e) {
                if (listener != null) listener.onFailure(null, ERROR_BAD_SCHEMA, e.getMessage());
                return;
            }
            IMglHostAppService host = BdpManager.getInst().getService(IMglHostAppService.class);
            Application app = host == null ? null : host.getHostApplication();
            if (app == null || host.getHostInfo() == null) {
                if (listener != null) listener.onFailure(info.getAppId(), ERROR_NO_HOST, "host app service not ready");
                return;
            }
            if (listener != null) listener.onSuccess(info.getAppId());
        }
    }
}
