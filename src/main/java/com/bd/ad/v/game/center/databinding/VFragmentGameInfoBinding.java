/*
 * Declares typed, final references to the 23 id'd views of the game info layout and a bindable
 * GameDetailViewModel slot. Callers obtain an instance through inflate or bind, both routed
 * through DataBindingUtil, which supplies the concrete subclass for v_fragment_game_info. That
 * subclass assigns every field once in its constructor and implements setViewModel, while
 * getViewModel only returns what was last stored. Because the fields are final, a reference taken
 * from a binding stays tied to that binding's view tree.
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
 * Views and variables of the v_fragment_game_info layout.
 */
public abstract class VFragmentGameInfoBinding extends ViewDataBinding {
    /**
     * Each of these fields points at a view that carries an id in the inflated layout. The
     * subclass passes them in the same order as they are declared here.
     */
    public final androidx.recyclerview.widget.RecyclerView activityRecycler;
    public final androidx.recyclerview.widget.RecyclerView awardRecycler;
    public final android.view.View disputeArrow;
    public final android.widget.FrameLayout disputeLayout;
    public final android.widget.TextView disputeText;
    public final android.widget.FrameLayout giftLayout;
    public final android.widget.TextView giftMoreButton;
    public final android.widget.TextView giftTitle;
    public final android.view.View hotCommentHeader;
    public final android.widget.TextView mileStoneDescription;
    public final androidx.recyclerview.widget.RecyclerView mileStoneRecycler;
    public final android.widget.TextView moreCommentButton;
    public final androidx.recyclerview.widget.RecyclerView nlpTagRecycler;
    public final androidx.recyclerview.widget.RecyclerView noticeRecycler;
    public final androidx.recyclerview.widget.RecyclerView otherInfoRecycler;
    public final android.widget.TextView otherInfoTitle;
    public final androidx.recyclerview.widget.RecyclerView redeemCodeRecycler;
    public final androidx.recyclerview.widget.RecyclerView relevantGamesRecycler;
    public final android.widget.TextView relevantGamesTitle;
    public final androidx.recyclerview.widget.RecyclerView reviewRecycler;
    public final androidx.recyclerview.widget.RecyclerView screenshotRecycler;
    public final com.bd.ad.v.game.center.view.ScrollMonitorNestedScrollView scrollView;
    public final androidx.recyclerview.widget.RecyclerView tagRecycler;
    @Bindable
    protected com.bd.ad.v.game.center.gamedetail.viewmodel.GameDetailViewModel mViewModel;

    /**
     * _localFieldCount is the number of observables the subclass watches and is handed straight to
     * ViewDataBinding. The view arguments follow in field order.
     */
    protected VFragmentGameInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.recyclerview.widget.RecyclerView activityRecycler
            , androidx.recyclerview.widget.RecyclerView awardRecycler
            , android.view.View disputeArrow
            , android.widget.FrameLayout disputeLayout
            , android.widget.TextView disputeText
            , android.widget.FrameLayout giftLayout
            , android.widget.TextView giftMoreButton
            , android.widget.TextView giftTitle
            , android.view.View hotCommentHeader
            , android.widget.TextView mileStoneDescription
            , androidx.recyclerview.widget.RecyclerView mileStoneRecycler
            , android.widget.TextView moreCommentButton
            , androidx.recyclerview.widget.RecyclerView nlpTagRecycler
            , androidx.recyclerview.widget.RecyclerView noticeRecycler
            , androidx.recyclerview.widget.RecyclerView otherInfoRecycler
            , android.widget.TextView otherInfoTitle
            , androidx.recyclerview.widget.RecyclerView redeemCodeRecycler
            , androidx.recyclerview.widget.RecyclerView relevantGamesRecycler
            , android.widget.TextView relevantGamesTitle
            , androidx.recyclerview.widget.RecyclerView reviewRecycler
            , androidx.recyclerview.widget.RecyclerView screenshotRecycler
            , com.bd.ad.v.game.center.view.ScrollMonitorNestedScrollView scrollView
            , androidx.recyclerview.widget.RecyclerView tagRecycler
    ) {
        // The base constructor must run before any field is assigned; each argument is then copied
        // into its final field.
        super(_bindingComponent, _root, _localFieldCount);
        this.activityRecycler = activityRecycler;
        this.awardRecycler = awardRecycler;
        this.disputeArrow = disputeArrow;
        this.disputeLayout = disputeLayout;
        this.disputeText = disputeText;
        this.giftLayout = giftLayout;
        this.giftMoreButton = giftMoreButton;
        this.giftTitle = giftTitle;
        this.hotCommentHeader = hotCommentHeader;
        this.mileStoneDescription = mileStoneDescription;
        this.mileStoneRecycler = mileStoneRecycler;
        this.moreCommentButton = moreCommentButton;
        this.nlpTagRecycler = nlpTagRecycler;
        this.noticeRecycler = noticeRecycler;
        this.otherInfoRecycler = otherInfoRecycler;
        this.otherInfoTitle = otherInfoTitle;
        this.redeemCodeRecycler = redeemCodeRecycler;
        this.relevantGamesRecycler = relevantGamesRecycler;
        this.relevantGamesTitle = relevantGamesTitle;
        this.reviewRecycler = reviewRecycler;
        this.screenshotRecycler = screenshotRecycler;
        this.scrollView = scrollView;
        this.tagRecycler = tagRecycler;
    }

    /**
     * The subclass stores the model, marks the view model dirty and schedules a rebind. Null is
     * accepted.
     */
    public abstract void setViewModel(@Nullable com.bd.ad.v.game.center.gamedetail.viewmodel.GameDetailViewModel viewModel);

    /**
     * This returns the stored model, or null if none was set. It neither triggers nor waits for a
     * rebind.
     */
    @Nullable
    public com.bd.ad.v.game.center.gamedetail.viewmodel.GameDetailViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters; with true, the inflated tree
     * is also added to it.
     */
    public static VFragmentGameInfoBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.v_fragment_game_info, root, attachToRoot);
    }

    /**
     * Same as the three-argument form with no parent and no attach, so the root gets no layout
     * parameters from a parent.
     */
    public static VFragmentGameInfoBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.v_fragment_game_info, null, false);
    }

    /**
     * For a view already inflated from this layout: DataBindingUtil returns a binding already
     * attached to the view if there is one, otherwise it creates one.
     */
    public static VFragmentGameInfoBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
