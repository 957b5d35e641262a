/*
 * Draws a half-transparent black mask over the whole view with a cut-out over the launcher area.
 * The cut-out is the view's full width and the launcher height less 8 dp, with only its left
 * corners rounded. It is drawn 10 dp from the left and launcherTopY down, inside an offscreen
 * layer, so the CLEAR mode removes mask pixels only.
 */
package com.bd.ad.v.game.center.home.launcher.guide;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Xfermode;
import android.util.AttributeSet;
import android.view.View;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.utils.DensityUtils;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class LauncherOpenHighLightView extends View {
    public static ChangeQuickRedirect patchRedirect;

    private Path path = new Path();
    private RectF rect;
    private Xfermode clearMode;
    private Paint paint;
    /**
     * Vertical position of the cut-out, applied in onDraw; it does not invalidate, so a new value
     * is used on the next draw.
     */
    private int launcherTopY;
    /**
     * Radii are x,y pairs for top-left, top-right, bottom-right and bottom-left, so only the two
     * left corners get 8 dp.
     */
    private float[] cornerRadii;
    private int bottomMargin;

    public LauncherOpenHighLightView(Context context) {
        this(context, null);
    }

    public LauncherOpenHighLightView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LauncherOpenHighLightView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        clearMode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
        paint = new Paint();
        cornerRadii = new float[]{
                DensityUtils.dp2px(8), DensityUtils.dp2px(8),
                0, 0,
                0, 0,
                DensityUtils.dp2px(8), DensityUtils.dp2px(8)};
        // Subtracted from the launcher height so the cut-out ends 8 dp above the launcher's
        // bottom.
        bottomMargin = DensityUtils.dp2px(8);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (PatchProxy.proxy(new Object[]{new Integer(w), new Integer(h), new Integer(oldw), new Integer(oldh)}, this, patchRedirect, false, 10289).isSupported) {
            return;
        }
        super.onSizeChanged(w, h, oldw, oldh);
        // The width is the view width, so after the 10 dp shift in onDraw the right edge lies
        // outside the view and its square corners are not visible.
        rect = new RectF(0, 0, getWidth(), getResources().getDimension(R.dimen.home_launcher_height_184) - bottomMargin);

        path.addRoundRect(rect, cornerRadii, Path.Direction.CW);
    }

    public void setLauncherTopY(int launcherTopY) {
        this.launcherTopY = launcherTopY;
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, patchRedirect, false, 10290).isSupported) {
            return;
        }
        super.onDraw(canvas);
        // The offscreen layer keeps the CLEAR draw from erasing content behind this view.
        int saveLayerId = canvas.saveLayer(0, 0, getWidth(), getHeight(), null, Canvas.ALL_SAVE_FLAG);

        // Integer.MIN_VALUE as ARGB is 0x80000000: alpha 128 with black RGB.
        paint.setColor(Integer.MIN_VALUE); // 半透明黑色遮罩

        canvas.drawRoundRect(0, 0, getWidth(), getHeight(), 0, 0, paint);

        // 抠出中间圆角
        paint.setXfermode(clearMode);
        // Moves the path origin to 10 dp right and launcherTopY down; restoreToCount undoes this
        // translation too.
        canvas.translate(DensityUtils.dp2px(10), launcherTopY);
        canvas.drawPath(path, paint);
        // Reset so the next frame's mask is drawn normally and not cleared.
        paint.setXfermode(null);

        // 回退到 saveLayerId
        canvas.restoreToCount(saveLayerId);
    }
}
