/*
 * Draws a five-star rating as two overlapping rows inside a FrameLayout, with empty stars
 * underneath and filled stars on top. The filled row's measured width is cut to match the rating,
 * so only that share of the filled stars shows over the empty ones. Callers set the rating, star
 * size and margins, then call refresh() to rebuild both rows, and onMeasure sizes the filled row
 * from those values.
 */
package com.v.raltavan.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.app.raltavan.R;

public class MagicRatingBar2 extends FrameLayout {
    /**
     * Field initializers run after the FrameLayout constructor, so getContext() is already set
     * here; the empty row is added first in refresh(), so it is drawn beneath the filled row.
     */
    LinearLayout mEmptyStarLayout = new LinearLayout(getContext());
    LinearLayout mFullStarLayout = new LinearLayout(getContext());
    private double mRating;
    private int mStarImageWidth;
    private int mStarImageHeight;
    private int mMarginLeft;
    private int mMarginTop;
    private int mMarginRight;
    private int mMarginBottom;
    private Drawable mEmptyStarDrawable;
    private Drawable mFillStarDrawable;

    public MagicRatingBar2(Context context, AttributeSet attrs) {
        super(context, attrs);

        mEmptyStarLayout.setOrientation(LinearLayout.HORIZONTAL);
        mEmptyStarLayout.setGravity(Gravity.START);
        mFullStarLayout.setOrientation(LinearLayout.HORIZONTAL);
        mFullStarLayout.setGravity(Gravity.START);

        mEmptyStarDrawable = context.getResources().getDrawable(R.drawable.magic_ratingbar_empty_star2);
        mFillStarDrawable = context.getResources().getDrawable(R.drawable.magic_ratingbar_full_star2);
    }

    public Drawable getEmptyStarDrawable() {
        return mEmptyStarDrawable;
    }

    public Drawable getFillStarDrawable() {
        return mFillStarDrawable;
    }

    public void setRating(double rating) {
        mRating = rating;
    }

    /**
     * Parameters come height first, then width.
     */
    public void setStarImageSize(int height, int width) {
        mStarImageWidth = width;
        mStarImageHeight = height;
    }

    public void refresh() {
        // Both rows are detached before being re-added, since adding a view that already has a
        // parent throws.
        this.removeAllViews();
        // 清除上次添加的星星，避免重复刷新时累加
        mFullStarLayout.removeAllViews();
        mEmptyStarLayout.removeAllViews();
        for (int i = 0; i < 5; i++) {
            ImageView imageView = getStarImageView();
            imageView.setImageDrawable(getFillStarDrawable());
            mFullStarLayout.addView(imageView);
        }
        for (int i = 0; i < 5; i++) {
            ImageView imageView = getStarImageView();
            imageView.setImageDrawable(getEmptyStarDrawable());
            mEmptyStarLayout.addView(imageView);
        }
        addView(mEmptyStarLayout);
        addView(mFullStarLayout);
        requestLayout();
    }


    public void setImageMargin(int left, int top, int right, int bottom) {
        mMarginLeft = left;
        mMarginTop = top;
        mMarginRight = right;
        mMarginBottom = bottom;
    }

    private ImageView getStarImageView() {
        ImageView iv = new ImageView(getContext());
        // Size and margins are copied when each star is created, so later calls to
        // setStarImageSize or setImageMargin need another refresh().
        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(mStarImageWidth, mStarImageHeight);
        p.leftMargin = mMarginLeft;
        p.topMargin = mMarginTop;
        p.rightMargin = mMarginRight;
        p.bottomMargin = mMarginBottom;
        iv.setLayoutParams(p);
        return iv;
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mEmptyStarLayout.measure(widthMeasureSpec, heightMeasureSpec);
        // The filled width covers floor(rating) slots, each one star width plus both side margins,
        // then the next star's left margin and its fractional share. Example: width 15, margins 3
        // and 3, rating 3.5 gives 21*3 + 3 + 0.5*15 = 73.5, truncated to 73px.
        double start = Math.floor(mRating);
        // 实心星星层的宽度按评分截取
        int rest = (int) ((mMarginLeft + mMarginRight + mStarImageWidth) * start + mMarginLeft + (mRating - start) * mStarImageWidth);
        // The exact width limits the filled row to the rated share, and its height matches the
        // empty row so the two rows line up.
        mFullStarLayout.measure(
                View.MeasureSpec.makeMeasureSpec(rest, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(mEmptyStarLayout.getMeasuredHeight(), View.MeasureSpec.EXACTLY));
    }

}
