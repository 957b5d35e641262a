/*
 * A blank view whose measured height is the system status bar height and whose width is the size
 * in the parent's width spec, whatever that spec's mode.
 */
package com.bd.ad.v.game.center.base.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

/**
 * Android状态栏问题的解决
 */
public class VTitleStatusBarView extends View {

public static ChangeQuickRedirect patchRedirect;

public VTitleStatusBarView(Context context) {
        super(context);

    }

public VTitleStatusBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

public VTitleStatusBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.proxy(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, patchRedirect, false, 7490).isSupported) {
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The result of super.onMeasure is replaced here: a width spec of size 1080 gives 1080 by
        // the status bar height, whatever the height spec says.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), getStatusBarHeight(getContext()));
    }

    private int getStatusBarHeight(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, patchRedirect, false, 7491);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Without a context the height is 0; otherwise the platform's status_bar_height dimension
        // is looked up by name in the android package and returned in pixels.
        if (context == null) {
            return 0;
        }
        int resourceId = context.getResources().getIdentifier("status_bar_height",
                "dimen", "android");
        return context.getResources().getDimensionPixelSize(resourceId);
    }
}
