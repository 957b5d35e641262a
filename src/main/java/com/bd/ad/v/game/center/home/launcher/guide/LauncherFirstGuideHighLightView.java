/*
 * Draws a half-transparent black mask over the whole view and clears a rounded rectangle the size
 * of one launcher item, moved by setOffset. The mask and the hole are drawn into an offscreen
 * layer, so the CLEAR mode removes only mask pixels and leaves a transparent window onto the
 * content below.
 */
package com.bd.ad.v.game.center.home.launcher.guide;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Xfermode;
import android.util.AttributeSet;
import android.view.View;

import com.bd.ad.v.game.center.home.launcher.ue.LauncherLayout;
import com.bd.ad.v.game.center.utils.DensityUtils;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class LauncherFirstGuideHighLightView extends View {
    public static ChangeQuickRedirect patchRedirect;

    private Path path = new Path();
    private RectF rect;
    private Xfermode clearMode;
    private Paint paint;
    /**
     * Top-left corner of the hole in view coordinates, applied as a canvas translation in onDraw.
     */
    private Point offset = new Point();

    public LauncherFirstGuideHighLightView(Context context) {
        this(context, null);
    }

    public LauncherFirstGuideHighLightView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LauncherFirstGuideHighLightView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        clearMode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
        paint = new Paint();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (PatchProxy.proxy(new Object[]{new Integer(w), new Integer(h), new Integer(oldw), new Integer(oldh)}, this, patchRedirect, false, 10287).isSupported) {
            return;
        }
        super.onSizeChanged(w, h, oldw, oldh);

        // The hole is laid out at the origin with the launcher item size and 8 dp corners; its
        // placement comes only from offset.
        rect = new RectF(0, 0, LauncherLayout.itemWidth, LauncherLayout.itemHeight);
        path.addRoundRect(rect, DensityUtils.dp2px(8), DensityUtils.dp2px(8), Path.Direction.CW);
    }

    /**
     * Does not invalidate, so a new offset is used on the next draw.
     */
    public void setOffset(int x, int y) {
        offset.x = x;
        offset.y = y;
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, patchRedirect, false, 10288).isSupported) {
            return;
        }
        super.onDraw(canvas);
        // The offscreen layer keeps the CLEAR draw from erasing what lies behind this view.
        int saveLayerId = canvas.saveLayer(0, 0, getWidth(), getHeight(), null, Canvas.ALL_SAVE_FLAG);

        // Integer.MIN_VALUE as ARGB is 0x80000000: alpha 128 with black RGB.
        paint.setColor(Integer.MIN_VALUE); // 半透明黑色遮罩

        float radius = 0;

        // With radius 0 this is a plain rectangle over the full view.
        canvas.drawRoundRect(0, 0, getWidth(), getHeight(), radius, radius, paint);

        // 抠出中间圆角
        paint.setXfermode(clearMode);
        // The translation lasts until restoreToCount below, which undoes it along with the layer.
        canvas.translate(offset.x, offset.y);
        canvas.drawPath(path, paint);
        // Reset so the next frame's mask is drawn normally and not cleared.
        paint.setXfermode(null);

        // 回退到 saveLayerId
        canvas.restoreToCount(saveLayerId);
    }
}
