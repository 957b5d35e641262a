/*
 * Keeps one inflated error page per instance and moves it into whichever container attach is
 * given, so attaching again reuses the same view. show and hide only toggle its visibility and do
 * nothing before a first attach with a non-null container.
 */
package com.bd.ad.v.game.center.base.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bd.ad.v.game.center.R;

/**
 * The "no network" page put into a container, with a reload button.
 */
public class NetErrorView {

    /** Told when the user taps reload. */
    public interface OnRefreshClickListener {
        void onRefreshClick();
    }

    private final Context context;
    private View view;

    public NetErrorView(Context context) {
        this.context = context;
    }

    /** Puts the error page into container, hidden, with listener on its reload button. */
    public void attach(ViewGroup container, OnRefreshClickListener listener) {
        if (container == null) {
            return;
        }
        if (view == null) {
            // Inflated without attaching, so the container's layout params apply and the single
            // addView below puts it in.
            view = LayoutInflater.from(context).inflate(R.layout.v_network_error_layout, container, false);
        }
        // A view can have one parent: it is removed from an earlier container first, and adding is
        // skipped when it is already here.
        if (view.getParent() != container) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            container.addView(view);
        }
        View reload = view.findViewById(R.id.reload_tv);
        if (reload != null) {
            // Each attach replaces the click handler, so only the latest listener is called; a
            // null listener makes taps do nothing.
            reload.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onRefreshClick();
                }
            });
        }
        view.setVisibility(View.GONE);
    }

    public void show() {
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public void hide() {
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }
}
