/*
 * Exposes the views of the community detail operation popup: three option groups held in
 * LinearLayouts, each with its own copy, share and other action text views, and divider views
 * between the entries of the manager group. Static factories inflate the layout or attach to an
 * already inflated one through DataBindingUtil. A concrete subclass supplies every view through
 * the protected constructor. The fields are final and set once, so callers can hold them for the
 * life of the binding.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.R;

/**
 * Views and variables of the layout_community_detail_operation_pop layout.
 */
public abstract class LayoutCommunityDetailOperationPopBinding extends ViewDataBinding {
    /**
     * Containers for the three option groups, named manager, other and user.
     */
    public final android.widget.LinearLayout managerLayout;
    public final android.widget.LinearLayout otherLayout;
    public final android.widget.LinearLayout userLayout;
    /**
     * Entries of the manager group; most have a paired divider view, but managerForbidSpeech and
     * managerShare have no divider field.
     */
    public final android.widget.TextView managerBoutique;
    public final android.view.View managerBoutiqueDivider;
    public final android.widget.TextView managerCopy;
    public final android.view.View managerCopyDivider;
    public final android.widget.TextView managerDelete;
    public final android.view.View managerDeleteDivider;
    public final android.widget.TextView managerFine;
    public final android.view.View managerFineDivider;
    public final android.widget.TextView managerForbidSpeech;
    /**
     * Day and three-day variants of forbid speech, each with its own divider.
     */
    public final android.widget.TextView managerForbidSpeechDay;
    public final android.view.View managerForbidSpeechDayDivider;
    public final android.widget.TextView managerForbidSpeechThreeDay;
    public final android.view.View managerForbidSpeechThreeDayDivider;
    public final android.widget.TextView managerReport;
    public final android.view.View managerReportDivider;
    public final android.widget.TextView managerShare;
    public final android.widget.TextView managerSticky;
    public final android.view.View managerStickyDivider;
    /**
     * Entries of the other group: copy, report and share, with no dividers.
     */
    public final android.widget.TextView otherCopy;
    public final android.widget.TextView otherReport;
    public final android.widget.TextView otherShare;
    /**
     * Entries of the user group: copy, delete and share.
     */
    public final android.widget.TextView userCopy;
    public final android.widget.TextView userDelete;
    public final android.widget.TextView userShare;

    /**
     * Parameters must arrive in exactly this order from the subclass's mapped slots; several share
     * a type, so swapping two TextViews or two divider Views still compiles but binds the wrong
     * view to the field.
     */
    protected LayoutCommunityDetailOperationPopBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.LinearLayout managerLayout
            , android.widget.LinearLayout otherLayout
            , android.widget.LinearLayout userLayout
            , android.widget.TextView managerBoutique
            , android.view.View managerBoutiqueDivider
            , android.widget.TextView managerCopy
            , android.view.View managerCopyDivider
            , android.widget.TextView managerDelete
            , android.view.View managerDeleteDivider
            , android.widget.TextView managerFine
            , android.view.View managerFineDivider
            , android.widget.TextView managerForbidSpeech
            , android.widget.TextView managerForbidSpeechDay
            , android.view.View managerForbidSpeechDayDivider
            , android.widget.TextView managerForbidSpeechThreeDay
            , android.view.View managerForbidSpeechThreeDayDivider
            , android.widget.TextView managerReport
            , android.view.View managerReportDivider
            , android.widget.TextView managerShare
            , android.widget.TextView managerSticky
            , android.view.View managerStickyDivider
            , android.widget.TextView otherCopy
            , android.widget.TextView otherReport
            , android.widget.TextView otherShare
            , android.widget.TextView userCopy
            , android.widget.TextView userDelete
            , android.widget.TextView userShare
    ) {
        // The base class needs the number of observed local fields before the view fields are
        // assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.managerLayout = managerLayout;
        this.otherLayout = otherLayout;
        this.userLayout = userLayout;
        this.managerBoutique = managerBoutique;
        this.managerBoutiqueDivider = managerBoutiqueDivider;
        this.managerCopy = managerCopy;
        this.managerCopyDivider = managerCopyDivider;
        this.managerDelete = managerDelete;
        this.managerDeleteDivider = managerDeleteDivider;
        this.managerFine = managerFine;
        this.managerFineDivider = managerFineDivider;
        this.managerForbidSpeech = managerForbidSpeech;
        this.managerForbidSpeechDay = managerForbidSpeechDay;
        this.managerForbidSpeechDayDivider = managerForbidSpeechDayDivider;
        this.managerForbidSpeechThreeDay = managerForbidSpeechThreeDay;
        this.managerForbidSpeechThreeDayDivider = managerForbidSpeechThreeDayDivider;
        this.managerReport = managerReport;
        this.managerReportDivider = managerReportDivider;
        this.managerShare = managerShare;
        this.managerSticky = managerSticky;
        this.managerStickyDivider = managerStickyDivider;
        this.otherCopy = otherCopy;
        this.otherReport = otherReport;
        this.otherShare = otherShare;
        this.userCopy = userCopy;
        this.userDelete = userDelete;
        this.userShare = userShare;
    }

    /**
     * attachToRoot true adds the popup root to root; pass false when a popup window or dialog will
     * own the view.
     */
    public static LayoutCommunityDetailOperationPopBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_community_detail_operation_pop, root, attachToRoot);
    }

    /**
     * Inflates with no parent, leaving the caller to place the returned root itself.
     */
    public static LayoutCommunityDetailOperationPopBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_community_detail_operation_pop, null, false);
    }

    /**
     * Use on a view already inflated from this layout to get its binding instead of inflating
     * again.
     */
    public static LayoutCommunityDetailOperationPopBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
