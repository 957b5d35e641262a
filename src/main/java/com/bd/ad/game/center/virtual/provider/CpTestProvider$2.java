package com.bd.ad.game.center.virtual.provider;

import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel;
import com.bd.ad.v.game.center.utils.PluginUtils;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

/**
 * Adds the game's package to the set returned by getAllPluginPackages, then launches it as a
 * plugin game with the captured value.
 */
public class CpTestProvider$2 implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CpTestProvider this$0;

    final GameDownloadModel val$model;
    final String val$value;

    CpTestProvider$2(CpTestProvider provider, GameDownloadModel model, String value) {
        this.this$0 = provider;
        this.val$model = model;
        this.val$value = value;
    }

    @Override
    public void run() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34205).isSupported) {
            return;
        }

        // This runs before the launch, so the package is already in that set when launchPluginGame
        // runs.
        PluginUtils.getAllPluginPackages().add(this.val$model.getGamePackageName());

        CpTestProvider.launchPluginGame(this.this$0, this.val$model, this.val$value);
    }
}
