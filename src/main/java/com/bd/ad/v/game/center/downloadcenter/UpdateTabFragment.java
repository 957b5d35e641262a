package com.bd.ad.v.game.center.downloadcenter;

import com.bd.ad.v.game.center.download.widget.impl.GameModelManager;
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel;

import java.util.ArrayList;
import java.util.List;

/** The "更新" tab: games with an update to download. */
public class UpdateTabFragment extends BaseDownloadCenterFragment {

    public static UpdateTabFragment newInstance() {
        return new UpdateTabFragment();
    }

    @Override
    protected List<String> loadGameNames() {
        List<String> names = new ArrayList<>();
        for (GameDownloadModel model : GameModelManager.getInstance().getSortedModels()) {
            if (model.isNativeUpdate() || model.isPluginUpdate()) {
                names.add(model.getName());
            }
        }
        return names;
    }
}
