package com.bumptech.glide.request.b;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Receives loaded resources together with an adapter over the target view.
 *
 * @param <R> The type of resource.
 */
public interface f<R> {

    /**
     * Receives the current resource and an adapter that gives access to the current view.
     *
     * @param current The resource that is currently loaded.
     * @param adapter An interface giving access to the current view.
     */
    boolean a(R current, a_2 adapter);

    /**
     * An interface for getting access to a view and its drawable.
     */
    interface a_2 {
        /**
         * Returns the current {@link Drawable} for the view.
         */
        Drawable b();

        /**
         * Sets the given {@link Drawable} on the view.
         */
        void d(Drawable drawable);

        /**
         * Returns the underlying view.
         */
        View c();
    }
}
