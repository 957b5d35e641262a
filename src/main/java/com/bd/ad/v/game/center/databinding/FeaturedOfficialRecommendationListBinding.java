/*
 * Holds the three game card views and the tag container of a recommendation list layout, and
 * offers static inflate helpers. The three-argument inflate first asks PatchProxy for a
 * replacement result. Otherwise it falls back to the default binding component and the deprecated
 * overload, which inflates the layout resource through ViewDataBinding.inflateInternal and casts
 * the binding that is returned.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.R;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public
abstract class FeaturedOfficialRecommendationListBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Static field read by the static inflate, which passes null as the instance to the proxy.
     */
    public static ChangeQuickRedirect patchRedirect;

    public final com.bd.ad.v.game.center.talentarea.widgets.TalentOfficialRecommendationGameView cardOne;
    public final com.bd.ad.v.game.center.talentarea.widgets.TalentOfficialRecommendationGameView cardTwo;
    public final com.bd.ad.v.game.center.talentarea.widgets.TalentOfficialRecommendationGameView cardThree;
    public final com.bd.ad.v.game.center.talentarea.widgets.TalentTagLayout tagContainer;

    public FeaturedOfficialRecommendationListBinding(Object bindingComponent, View root, int localFieldCount
        , com.bd.ad.v.game.center.talentarea.widgets.TalentOfficialRecommendationGameView cardOne
        , com.bd.ad.v.game.center.talentarea.widgets.TalentOfficialRecommendationGameView cardTwo
        , com.bd.ad.v.game.center.talentarea.widgets.TalentOfficialRecommendationGameView cardThree
        , com.bd.ad.v.game.center.talentarea.widgets.TalentTagLayout tagContainer
    ) {
        super(bindingComponent, root, localFieldCount);
        this.cardOne = cardOne;
        this.cardTwo = cardTwo;
        this.cardThree = cardThree;
        this.tagContainer = tagContainer;
    }

    public static FeaturedOfficialRecommendationListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The boolean is boxed as a Byte of 1 or 0 for the proxy's argument array, and true marks
        // the call as static because there is no instance.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, patchRedirect, true, 6167);
        if (result.isSupported) {
            return (FeaturedOfficialRecommendationListBinding) result.result;
        }
        // Without a proxy result, inflation uses whatever component DataBindingUtil holds as its
        // default, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FeaturedOfficialRecommendationListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast assumes the layout resource produces this binding type. root and attachToRoot
        // are passed through unchanged, so whether the view is attached follows LayoutInflater's
        // usual rules.
        return (FeaturedOfficialRecommendationListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.featured_official_recommendation_list, root, attachToRoot, bindingComponent);
    }

}
