package com.bd.ad.v.game.center.home.views.cards;

import android.content.Context;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.bd.ad.v.game.center.home.model.bean.MultiWebViewCardBean;
import com.bd.ad.v.game.center.home.model.bean.WebViewCardBean;
import com.bd.ad.v.game.center.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The home card with several web pages side by side. The pages load when the card is first seen.
 */
public class MultiWebViewCardView extends BaseCardView {
    private final LinearLayout row;
    private final List<WebView> pages = new ArrayList<>();
    private final List<String> urls = new ArrayList<>();
    private boolean loaded;

    public MultiWebViewCardView(Context context) {
        super(context);
        row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        addView(row, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** Shows one page view per web card of the bean, each as high as its card asks (in dp). */
    public void bind(MultiWebViewCardBean card) {
        row.removeAllViews();
        for (WebView old : pages) {
            old.destroy();
        }
        pages.clear();
        urls.clear();
        loaded = false;
        if (card == null || card.getList() == null) {
            return;
        }
        for (WebViewCardBean web : card.getList()) {
            if (web == null) {
                continue;
            }
            WebView page = new WebView(getContext());
            int height = web.getHeight() > 0 ? DensityUtils.dpToPx(web.getHeight()) : ViewGroup.LayoutParams.WRAP_CONTENT;
            row.addView(page, new LinearLayout.LayoutParams(0, height, 1f));
            pages.add(page);
            urls.add(web.getUrl());
        }
    }

    /** Loads the pages the first time the card is seen after a bind. */
    public void onVisible() {
        if (loaded) {
            return;
        }
        loaded = true;
        for (int i = 0; i < pages.size(); i++) {
            String url = urls.get(i);
            if (url != null && !url.isEmpty()) {
                pages.get(i).loadUrl(url);
            }
        }
    }
}
