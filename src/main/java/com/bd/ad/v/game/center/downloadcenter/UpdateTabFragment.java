/*
 * Builds the list from download records first, then adds the updatable packages that no record
 * claimed.
 */
package com.bd.ad.v.game.center.downloadcenter;

import com.bd.ad.v.game.center.download.widget.impl.GameModelManager;
import com.bd.ad.v.game.center.downloadcenter.helper.DownloadCenterHelper;
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/** The "更新" tab: games with an update to download, and the installed packages known to have one. */
public class UpdateTabFragment extends BaseDownloadCenterFragment {

    public static UpdateTabFragment newInstance() {
        return new UpdateTabFragment();
    }

    @Override
    protected List<GameDownloadModel> loadGames() {
        // getUpdatablePackages() returns a fresh HashSet, so removing from it below leaves the
        // helper's own set untouched.
        Set<String> updatable = DownloadCenterHelper.INSTANCE.getUpdatablePackages();
        List<GameDownloadModel> games = new ArrayList<>();
        for (GameDownloadModel model : GameModelManager.getInstance().getSortedModels()) {
            // remove() both tests for and consumes the package, so the second loop sees only
            // packages that no sorted record matched; e.g. updatable {a, b} and records A (package
            // a) and C (package c, native update) give A, then C, then a lookup of b.
            boolean known = updatable.remove(model.getGamePackageName());
            if (known || model.isNativeUpdate() || model.isPluginUpdate()) {
                games.add(model);
            }
        }
        // These come after the sorted records, in HashSet order, which is unspecified; a package
        // with no model is left out.
        for (String packageName : updatable) {
            GameDownloadModel model = GameModelManager.getInstance().getGameByPackage(packageName);
            if (model != null) {
                games.add(model);
            }
        }
        return games;
    }
}
