// Stands in for LinePagerIndicator of the MagicIndicator library.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A rounded line at the bottom that slides under the selected title. */
public class LinePagerIndicator extends View implements IPagerIndicator {
    /** As wide as the title. */
    public static final int MODE_MATCH_EDGE = 0;
    /** As wide as the title's text. */
    public static final int MODE_WRAP_CONTENT = 1;
    /** lineWidth wide, centred under the title. */
    public static final int MODE_EXACTLY = 2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF lineRect = new RectF();
    private int mode = MODE_MATCH_EDGE;
    private float lineHeight;
    private float lineWidth;
    private float roundRadius;
    private List<Integer> colors = new ArrayList<>();
    private List<Rect> titles = new ArrayList<>();
    private List<Rect> contents = new ArrayList<>();

    public LinePagerIndicator(Context context) {
        super(context);
        lineHeight = 3 * context.getResources().getDisplayMetrics().density;
        lineWidth = 10 * context.getResources().getDisplayMetrics().density;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        if (mode < MODE_MATCH_EDGE || mode > MODE_EXACTLY) {
            throw new IllegalArgumentException("mode " + mode + " not supported");
        }
        this.mode = mode;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public float getRoundRadius() {
        return roundRadius;
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
    }

    public void setColors(Integer... colors) {
        this.colors = Arrays.asList(colors);
    }

    private float[] span(int index) {
        Rect r = (mode == MODE_WRAP_CONTENT ? contents : titles).get(index);
        if (mode == MODE_EXACTLY) {
            float center = r.left + r.width() / 2f;
            return new float[]{center - lineWidth / 2, center + lineWidth / 2};
        }
        return new float[]{r.left, r.right};
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (titles.isEmpty()) {
            return;
        }
        int current = Math.min(titles.size() - 1, position);
        int next = Math.min(titles.size() - 1, position + 1);
        float[] a = span(current);
        float[] b = span(next);
        // Edges move linearly with positionOffset; the library runs them through start and end
        // interpolators, linear by default, which this stub gives no way to change.
        float left = a[0] + (b[0] - a[0]) * positionOffset;
        float right = a[1] + (b[1] - a[1]) * positionOffset;
        lineRect.set(left, getHeight() - lineHeight, right, getHeight());
        // Takes the current title's color alone, so it switches at once; the library's
        // LinePagerIndicator blends the current and next colors by positionOffset during a scroll.
        paint.setColor(colors.isEmpty() ? Color.BLACK : colors.get(current % colors.size()));
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        onPageScrolled(position, 0f, 0);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // the line follows onPageScrolled alone
    }

    @Override
    public void onPositionDataProvide(List<Rect> titleBounds, List<Rect> contentBounds) {
        titles = titleBounds;
        contents = contentBounds;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRoundRect(lineRect, roundRadius, roundRadius, paint);
    }
}
