/*
 * Holds the community header binding's public view references: announcement layout, two images,
 * divider, shape view, tab indicator, five-elements view and the included header binding. It also
 * holds a bindable CommunityHeaderBean that is set through the abstract setHeaderBean. The
 * constructor assigns each view once and registers the included header as a contained binding.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.common.view.shape.VShapeView;
import com.bd.ad.v.game.center.community.bean.home.CommunityHeaderBean;
import com.bd.ad.v.game.center.community.home.layout.CommunityAnnounceLayout;
import com.bd.ad.v.game.center.gamedetail.views.GameCommonFiveElementsView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class LayoutCommunityHeaderBinding extends ViewDataBinding {
    public final CommunityAnnounceLayout announceLayout;
    public final View dividerView;
    public final ImageView firstImage;
    public final GameCommonFiveElementsView fiveElementsView;
    public final IncludeCommunityHeaderBinding includeHeader;
    public final MagicIndicator indicator;
    @Bindable
    protected CommunityHeaderBean mHeaderBean;
    public final ImageView secondImage;
    public final VShapeView shapeView;

    public abstract void setHeaderBean(CommunityHeaderBean headerBean);

    /**
     * The parameter order differs from the field order; the two ImageViews arrive as imageView,
     * then imageView2, and go to firstImage and secondImage.
     */
    public LayoutCommunityHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, CommunityAnnounceLayout layout, IncludeCommunityHeaderBinding includeCommunityHeaderBinding, ImageView imageView, ImageView imageView2, View divider, VShapeView vShapeView, MagicIndicator indicator2, GameCommonFiveElementsView elementsView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.announceLayout = layout;
        this.includeHeader = includeCommunityHeaderBinding;
        // Registered right after assignment, so the include's rebind requests are routed through
        // this binding.
        setContainedBinding(this.includeHeader);
        this.firstImage = imageView;
        this.secondImage = imageView2;
        this.dividerView = divider;
        this.shapeView = vShapeView;
        this.indicator = indicator2;
        this.fiveElementsView = elementsView;
    }
}
