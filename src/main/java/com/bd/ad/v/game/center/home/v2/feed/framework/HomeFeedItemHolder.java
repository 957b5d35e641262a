package com.bd.ad.v.game.center.home.v2.feed.framework;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bd.ad.v.game.center.home.utils.ViewUtils2;

/**
 * The holder of one feed item. The adapter calls bind, recycle, attach and detach; subclasses
 * fill in bindData and the other steps.
 */
public abstract class HomeFeedItemHolder<T extends IHomeFeedItem> extends RecyclerView.ViewHolder {
    private T data;
    private boolean attached;
    private boolean playing;
    private boolean exposed;
    private boolean shown;

    public HomeFeedItemHolder(@NonNull View itemView) {
        super(itemView);
    }

    /** Keeps the item, then shows it. */
    public void bind(FeedContext feedContext, T item, int position) {
        this.data = item;
        bindData(feedContext, item, position);
    }

    /** Shows the item; the base keeps nothing more than bind already did. */
    public void bindData(FeedContext feedContext, T item, int position) {
        this.data = item;
    }

    /** Lets go of the item when the view is recycled. */
    public void recycle(FeedContext feedContext) {
        unbind(feedContext);
        data = null;
    }

    public void unbind(FeedContext feedContext) {
        unbindData(feedContext);
    }

    public void unbindData(FeedContext feedContext) {
        onRecycled();
    }

    /** Called last when the holder lets go of its item. */
    public void onRecycled() {
        attached = false;
        exposed = false;
        shown = false;
        playing = false;
    }

    public void attach() {
        attached = true;
    }

    public void detach() {
        attached = false;
    }

    public boolean isAttached() {
        return attached;
    }

    /** Starts the holder's video, if it has one. */
    public void play() {
        playing = true;
    }

    /** Starts the video without a user action, as when the card before it finished. */
    public void autoPlay() {
        play();
    }

    public void pause() {
        playing = false;
    }

    public boolean isPlaying() {
        return playing;
    }

    /** Called once the item has been seen on screen (at least 66% of it). */
    public void onExposed() {
        exposed = true;
    }

    /** Checks whether the item is on screen and tells onShow or onHide when that changed. */
    public void refreshState() {
        boolean visible = attached && ViewUtils2.isAreaVisible(itemView, 66);
        if (visible != shown) {
            shown = visible;
            if (visible) {
                onShow();
            } else {
                onHide();
            }
        }
    }

    /** The item came on screen. */
    public void onShow() {
        shown = true;
    }

    /** The item left the screen; it counts as not exposed until it is seen again. */
    public void onHide() {
        shown = false;
        exposed = false;
    }

    public T getData() {
        return data;
    }
}
