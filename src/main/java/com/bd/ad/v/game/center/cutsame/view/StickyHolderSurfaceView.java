/*
 * A SurfaceView whose getHolder hands out one StickySurfaceHolder in place of the platform holder.
 * Every constructor builds it by wrapping the holder that the platform SurfaceView supplies.
 */
package com.bd.ad.v.game.center.cutsame.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

/**
 * 保持 holder 不变的 SurfaceView
 */
public class StickyHolderSurfaceView extends SurfaceView {

    public static ChangeQuickRedirect patchRedirect;

    /**
     * Set once by initHolder and returned by every getHolder call; it stays null if the patch
     * redirect handles initHolder.
     */
    private StickySurfaceHolder holder;

    public StickyHolderSurfaceView(Context context) {
        super(context);
        initHolder();
    }

    public StickyHolderSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initHolder();
    }

    public StickyHolderSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initHolder();
    }

    public StickyHolderSurfaceView(Context context, AttributeSet attrs, int defStyleAttr,
                                   int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initHolder();
    }

    private void initHolder() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 13022).isSupported) {
            return;
        }
        // super.getHolder is needed here because this class's own getHolder returns the very field
        // being set.
        holder = new StickySurfaceHolder(super.getHolder());
    }

    @Override
    public SurfaceHolder getHolder() {
        return holder;
    }

}
