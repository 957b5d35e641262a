package com.bd.ad.v.game.center.ad.contract;

import androidx.appcompat.app.AppCompatActivity;

import com.bd.ad.core.model.AdInfoModel;
import com.bd.ad.mira.ad.model.GameAdInfo;

/**
 * One ad of a game: loaded for a code id, shown in an activity, reporting through its listeners.
 */
public interface AdController {
    void init(AppCompatActivity activity, String pkgName);

    void setAdInfo(GameAdInfo adInfo);

    void setOnAdLoadListener(AdLoadListener listener);

    void setOnAdStateChangedListener(AdStateListener listener);

    void setCurrentAdType(int adType);

    void loadAd(String codeId, String extraJson);

    void showAd();

    void onDestroy();

    /** The ad network's id of the loaded ad. */
    int getAdnId();

    /** The code id of the ad network's slot that filled. */
    String getRitId();

    /** The app's own code id that was requested. */
    String getMRitId();

    AdInfoModel getAdInfoModel();
}
