/*
 * Builds its whole screen in code: a black FrameLayout with a ViewPager filling it, a position
 * text at top center, and a top-end bar with a CheckView and an apply text. A size text sits at
 * bottom start and a full-width download bar at the bottom, and both start hidden. The selection
 * is loaded into selectedCollection in onCreate and written back in onSaveInstanceState, so it
 * survives recreation. Page changes update currentPosition, previousPosition and the position
 * text.
 */
package com.bd.ad.vmatisse.matisse.internal.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.bd.ad.vmatisse.matisse.internal.entity.Item;
import com.bd.ad.vmatisse.matisse.internal.entity.SelectionSpec;
import com.bd.ad.vmatisse.matisse.internal.model.SelectedItemCollection;
import com.bd.ad.vmatisse.matisse.internal.ui.adapter.PreviewPagerAdapter;
import com.bd.ad.vmatisse.matisse.internal.ui.widget.CheckView;

/**
 * Full-screen pager over media items with a "position/count" indicator, a check mark and an apply
 * button at the top, the size of the shown item, and a hidden download bar at the bottom that subclasses show as they need.
 * The selection comes from the intent's "extra_default_bundle", or from the saved state.
 */
public class BasePreviewActivity extends AppCompatActivity {
    public static final String EXTRA_DEFAULT_BUNDLE = "extra_default_bundle";

    protected final SelectionSpec spec = SelectionSpec.getInstance();
    protected final SelectedItemCollection selectedCollection = new SelectedItemCollection();
    protected ViewPager pager;
    protected PreviewPagerAdapter adapter;
    protected CheckView checkView;
    protected TextView applyButton;
    protected LinearLayout downloadLayout;
    protected TextView downloadButton;
    /** The page shown now and the one shown before it; -1 before the first. */
    protected int currentPosition = -1;
    protected int previousPosition = -1;
    private TextView positionView;
    private TextView sizeView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state takes precedence over the intent, so after recreation the saved selection is
        // used even if the intent's bundle differs. With neither, the selection starts empty.
        selectedCollection.onCreate(savedInstanceState != null
                ? savedInstanceState : getIntent().getBundleExtra(EXTRA_DEFAULT_BUNDLE));

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        pager = new ViewPager(this);
        // A generated id gives the pager an id, which the framework needs to save and restore a
        // view's state.
        pager.setId(View.generateViewId());
        adapter = new PreviewPagerAdapter();
        pager.setAdapter(adapter);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The old page moves to previousPosition before currentPosition is overwritten.
                // Going from page 2 to page 3 leaves previous 2 and current 3.
                previousPosition = currentPosition;
                currentPosition = position;
                // position is zero-based, so the first page shows as 1.
                updatePositionIndicator(position + 1);
            }
        });
        root.addView(pager, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        positionView = new TextView(this);
        positionView.setTextColor(Color.WHITE);
        root.addView(positionView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.CENTER_HORIZONTAL));

        LinearLayout topBar = new LinearLayout(this);
        checkView = new CheckView(this);
        applyButton = new TextView(this);
        applyButton.setTextColor(Color.WHITE);
        topBar.addView(checkView);
        topBar.addView(applyButton);
        root.addView(topBar, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.END));

        sizeView = new TextView(this);
        sizeView.setTextColor(Color.WHITE);
        sizeView.setVisibility(View.GONE);
        root.addView(sizeView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.START));

        downloadLayout = new LinearLayout(this);
        downloadLayout.setGravity(Gravity.END);
        // The bar and its button both start GONE, so both must be made visible before the save
        // action can be seen.
        downloadLayout.setVisibility(View.GONE);
        downloadButton = new TextView(this);
        downloadButton.setText("保存");
        downloadButton.setTextColor(Color.WHITE);
        // 16 density-independent pixels of padding, which is 48 pixels at a density of 3.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        downloadButton.setPadding(padding, padding, padding, padding);
        downloadButton.setVisibility(View.GONE);
        downloadLayout.addView(downloadButton);
        root.addView(downloadLayout, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM));

        setContentView(root);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        selectedCollection.onSaveInstanceState(outState);
    }

    /** Shows the item's size in MB, or nothing when the size is unknown. */
    protected void updateItemInfo(Item item) {
        // An item built from a URL has size 0, so it shows no size.
        if (item == null || item.size <= 0) {
            sizeView.setVisibility(View.GONE);
            return;
        }
        // Dividing the byte count by 1024 twice gives megabytes: 3,145,728 bytes shows as "3.0M".
        // Locale.US keeps the decimal separator a dot.
        sizeView.setText(String.format(java.util.Locale.US, "%.1fM", item.size / 1024f / 1024f));
        sizeView.setVisibility(View.VISIBLE);
    }

    /** Shows the one-based position over the number of pages. */
    protected void updatePositionIndicator(int position) {
        // The count comes from the adapter, so it reflects whatever items the pager has been
        // given.
        positionView.setText(position + "/" + adapter.getCount());
    }
}
