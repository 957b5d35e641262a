// Stand-in for the settings SDK's IEnsure lookup: the IEnsure service registered with ServiceManager.
package com.bytedance.news.common.settings.internal;

import com.bytedance.news.common.service.manager.ServiceManager;
import com.bytedance.services.apm.api.IEnsure;

public final class IEnsureWrapper {
    private IEnsureWrapper() {
    }

    public static IEnsure getInstance() {
        return ServiceManager.getService(IEnsure.class);
    }
}
