/*
 * Spaces RecyclerView items and draws a thin divider under each visible child. getItemOffsets pads
 * each item on both sides along the chosen axis, with the first adapter item getting no leading
 * gap. onDraw paints a 1 px line in dividerColor, spacing pixels below each child and inset 16 dp
 * at both ends.
 */
package com.bd.ad.v.game.center.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class VItemDecoration extends RecyclerView.ItemDecoration {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    private Paint dividerPaint;
    private boolean skipFirst;
    private int spacing;
    private boolean vertical;

    public VItemDecoration(Context context, int spacing, boolean vertical, boolean skipFirst, int dividerColor) {
        this.context = context;
        this.spacing = spacing;
        this.vertical = vertical;
        this.skipFirst = skipFirst;
        this.dividerPaint = new Paint();
        this.dividerPaint.setColor(dividerColor);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        if (PatchProxy.proxy(new Object[]{rect, view, recyclerView, state}, this, changeQuickRedirect, false, 31255).isSupported) {
            return;
        }
        super.getItemOffsets(rect, view, recyclerView, state);
        if (this.vertical) {
            rect.bottom = this.spacing;
            rect.top = this.spacing;
            // Position 0 gets top 0 and bottom spacing, and other items get spacing on both sides;
            // with spacing 10, two middle items are 20 px apart and the divider lands halfway
            // between them.
            if (recyclerView.getChildAdapterPosition(view) == 0) {
                rect.top = 0;
                rect.bottom = this.spacing;
                return;
            }
            return;
        }
        rect.right = this.spacing;
        rect.left = this.spacing;
        if (recyclerView.getChildAdapterPosition(view) == 0) {
            rect.left = 0;
            // The first item in a horizontal list keeps a fixed 2 dp on its right instead of
            // spacing, so its gap to item 1 is 2 dp plus spacing.
            rect.right = DensityUtils.dp2px(this.context, 2.0f);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public void onDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
        if (PatchProxy.proxy(new Object[]{canvas, recyclerView, state}, this, changeQuickRedirect, false, 31254).isSupported) {
            return;
        }
        super.onDraw(canvas, recyclerView, state);
        int childCount = recyclerView.getChildCount();
        // skipFirst skips child index 0, the first attached view, which is adapter item 0 only
        // while the list is scrolled to its start; lines are drawn for horizontal lists too.
        for (int i = this.skipFirst ? 1 : 0; i < childCount; i++) {
            View childAt = recyclerView.getChildAt(i);
            int left = childAt.getLeft() + DensityUtils.dp2px(this.context, 16.0f);
            int bottom = childAt.getBottom() + this.spacing;
            // Example: a child with bottom 200 and spacing 10 gets a rectangle from y 210 to 211.
            canvas.drawRect(left, bottom, childAt.getRight() - DensityUtils.dp2px(this.context, 16.0f), bottom + 1, this.dividerPaint);
        }
    }
}
