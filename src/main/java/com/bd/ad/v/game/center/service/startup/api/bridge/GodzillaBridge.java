package com.bd.ad.v.game.center.service.startup.api.bridge;

import com.bd.ad.v.game.center.logic.base.BaseComponent;
import com.bd.ad.v.game.center.settings.ISetting;
import com.bytedance.news.common.settings.f;

/**
 * The crash guard's start: prepare runs on a worker thread and makes the settings that carry the
 * known ad crashes, so the guard's set-up on the main thread finds them ready.
 */
public class GodzillaBridge extends BaseComponent {
    private volatile ISetting settings;

    public void prepare() {
        if (settings == null) {
            settings = f.a(ISetting.class);
        }
    }
}
