/*
 * Draws one circle per page in a horizontal row centred in the view, and redraws whenever update
 * or setSpace changes the state. The single spacing value drives the measured height, the gap
 * between dots and the dot radius, so changing it scales the whole indicator.
 */
package com.bd.ad.v.game.center.emoji.faceview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of page dots, centred, with the selected one drawn darker.
 */
public class DotIndicator extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private int count;

    private int selected;

    private int space;

    public DotIndicator(Context context) {
        this(context, null);
    }

    public DotIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The default spacing is 12 dp converted to px, so at density 3 it is 36 px.
        space = (int) (12 * context.getResources().getDisplayMetrics().density);
    }

    /** Distance in px between the centres of two dots. */
    public void setSpace(int space) {
        this.space = space;
        invalidate();
    }

    public void update(int count, int selected) {
        this.count = count;
        this.selected = selected;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height asks for one spacing plus vertical padding and is resolved against the
        // parent's spec, while the width takes the default size.
        int height = resolveSize(space + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A single page needs no indicator.
        if (count <= 1) {
            return;
        }
        // The radius is a sixth of the spacing, and startX centres the span from the first dot
        // centre to the last. For example, width 300, count 4 and space 36 give radius 6, startX
        // (300 - 108) / 2 = 96, and centres at 96, 132, 168 and 204. If selected is outside
        // 0..count-1, every dot stays light.
        float radius = space / 6f;
        float startX = (getWidth() - (count - 1) * space) / 2f;
        float cy = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == selected ? Color.DKGRAY : Color.LTGRAY);
            canvas.drawCircle(startX + i * space, cy, radius, paint);
        }
    }
}
