/*
 * Builds a post body in two passes. GameTagReporter first applies emoji sizing and external-link
 * spans, then every occurrence of each router-map keyword gets a span that opens its route through
 * DeepLinkRouter on tap. The text view's movement method is switched to LinkMovementMethod only
 * when a keyword span was added.
 */
package com.bd.ad.v.game.center.community.detail.util;

import android.content.Context;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bd.ad.v.game.center.router.DeepLinkRouter;

import java.util.List;
import java.util.Map;

/**
 * Formats a post's text: what {@link GameTagReporter} does for a floor, plus each router-map
 * keyword made tappable, opening its route in the app.
 */
public final class CommunityContentFormatter {

    private CommunityContentFormatter() {
    }

    public static CharSequence format(Context context, TextView textView, float textSize, String text,
                                      Map<String, String> routerMap, List<String> externLink) {
        // With no name prefix, the floor text starts at offset 0 of this builder, so indexes found
        // in text below line up with builder positions.
        SpannableStringBuilder builder = new SpannableStringBuilder(
                GameTagReporter.buildContentSpannable(context, textView, textSize, text, externLink));
        if (routerMap == null || routerMap.isEmpty() || TextUtils.isEmpty(text)) {
            return builder;
        }
        boolean linked = false;
        for (Map.Entry<String, String> entry : routerMap.entrySet()) {
            String keyword = entry.getKey();
            String route = entry.getValue();
            // An empty keyword would match at offset 0 with zero length, and the search would
            // never advance.
            if (TextUtils.isEmpty(keyword) || TextUtils.isEmpty(route)) {
                continue;
            }
            int from = text.indexOf(keyword);
            while (from >= 0) {
                builder.setSpan(new RouteSpan(context, route), from, from + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                linked = true;
                // The search resumes after the match, so overlapping occurrences of one keyword
                // are skipped; e.g. the keyword "aa" in "aaa" is linked once, at 0.
                from = text.indexOf(keyword, from + keyword.length());
            }
        }
        if (linked) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        return builder;
    }

    private static final class RouteSpan extends ClickableSpan {
        private final Context context;
        private final String route;

        RouteSpan(Context context, String route) {
            this.context = context;
            this.route = route;
        }

        @Override
        public void onClick(@NonNull View widget) {
            DeepLinkRouter.INSTANCE.route(context, Uri.parse(route));
        }
    }
}
