package com.bd.ad.v.game.center.classify.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.home.views.VRefreshFooter;

/**
 * Load-more footer that, once the list is exhausted, can invite a pull up to the next tag page.
 */
public class RefreshGoNextPageFooter extends VRefreshFooter {

    public RefreshGoNextPageFooter(Context context) {
        super(context);
    }

    public RefreshGoNextPageFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Puts the footer back into its loading look. */
    public void init() {
        setNoMoreData(false);
    }

    /** Shows the next-page hint in place of the end-of-list text. */
    public void showGoNextPage() {
        setNoMoreData(true);
        TextView text = findViewById(R.id.header_loading_tv);
        if (text != null) {
            text.setText("上拉进入下一页");
        }
    }

    /** Drops the next-page hint and shows the loading look again. */
    public void hideGoNextPage() {
        setNoMoreData(false);
    }
}
