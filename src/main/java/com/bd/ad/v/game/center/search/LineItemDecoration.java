package com.bd.ad.v.game.center.search;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a line of the given color and height under every row but the last, inset by left and
 * right padding. With a column count above 1, items are grouped into rows of that many.
 */
public class LineItemDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();
    private final int height;
    private final int paddingLeft;
    private final int paddingRight;
    private final int columnCount;

    public LineItemDecoration(int color, int height, int padding) {
        this(color, height, padding, padding, 1);
    }

    public LineItemDecoration(int color, int height, int paddingLeft, int paddingRight) {
        this(color, height, paddingLeft, paddingRight, 1);
    }

    public LineItemDecoration(int color, int height, int paddingLeft, int paddingRight, int columnCount) {
        paint.setColor(color);
        this.height = height;
        this.paddingLeft = paddingLeft;
        this.paddingRight = paddingRight;
        this.columnCount = Math.max(1, columnCount);
    }

    private boolean isLastRow(int position, int itemCount) {
        int lastRowStart = ((itemCount - 1) / columnCount) * columnCount;
        return position >= lastRowStart;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION || isLastRow(position, state.getItemCount())) {
            outRect.set(0, 0, 0, 0);
        } else {
            outRect.set(0, 0, 0, height);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int itemCount = state.getItemCount();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || isLastRow(position, itemCount)) {
                continue;
            }
            int top = child.getBottom();
            c.drawRect(child.getLeft() + paddingLeft, top, child.getRight() - paddingRight, top + height, paint);
        }
    }
}
