/*
 * Builds reply and floor text as one SpannableStringBuilder. build or buildReplyContent writes an
 * optional prefix of bold names and a full-width colon, then finish appends the content, sizes
 * each emoji code point to the given text size and marks every occurrence of each external link
 * with a span that opens a browser intent. The public builders differ only in which prefix they
 * ask for, and buildContent and buildContentSpannable give the same result. When any link span is
 * added, the given TextView is switched to LinkMovementMethod so taps reach the spans.
 */
package com.bd.ad.v.game.center.community.detail.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bd.ad.v.game.center.emoji.faceview.EmojiTextHelper;

import java.util.List;

/**
 * Builds the text of a reply or floor: author names in bold, emoji at the text size and each
 * external link the post carries made tappable (opened in a browser).
 */
public final class GameTagReporter {

    private GameTagReporter() {
    }

    /** Text of a reply with no reply target. */
    public static CharSequence buildContent(Context context, TextView textView, float textSize, String text, List<String> links) {
        return build(context, textView, textSize, null, null, text, links);
    }

    /** "回复 target: text". */
    public static CharSequence buildReplyContent(Context context, TextView textView, float textSize, String replyToName, String text, List<String> links) {
        // Unlike build, this prefix has no author name: only the word 回复, the bold target and the
        // colon. E.g. target "B" and text "hi" give "回复 B：hi".
        SpannableStringBuilder builder = new SpannableStringBuilder("回复 ");
        appendBold(builder, replyToName);
        builder.append("：");
        return finish(context, textView, textSize, builder, text, links);
    }

    /** Text of a floor. */
    public static CharSequence buildContentSpannable(Context context, TextView textView, float textSize, String content, List<String> links) {
        return build(context, textView, textSize, null, null, content, links);
    }

    /** A reply preview under a floor: "name 回复 target: content". */
    public static CharSequence buildReplyText(Context context, TextView textView, float textSize, String name, String replyToName, String content, List<String> links) {
        return build(context, textView, textSize, name, replyToName, content, links);
    }

    /** A reply preview under a floor: "name: content". */
    public static CharSequence buildTextNoReply(Context context, TextView textView, float textSize, String name, String content, List<String> links) {
        return build(context, textView, textSize, name, null, content, links);
    }

    private static CharSequence build(Context context, TextView textView, float textSize, String name, String replyToName, String content, List<String> links) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // The reply target is shown only after a name; with no name, both are dropped and the
        // content is written alone. E.g. name "A", target "B" and content "hi" give "A 回复 B：hi"
        // with A and B bold.
        if (!TextUtils.isEmpty(name)) {
            appendBold(builder, name);
            if (!TextUtils.isEmpty(replyToName)) {
                builder.append(" 回复 ");
                appendBold(builder, replyToName);
            }
            builder.append("：");
        }
        return finish(context, textView, textSize, builder, content, links);
    }

    private static void appendBold(SpannableStringBuilder builder, String text) {
        int start = builder.length();
        // A null name becomes an empty, zero-length bold span rather than the text "null".
        builder.append(text == null ? "" : text);
        builder.setSpan(new StyleSpan(Typeface.BOLD), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private static CharSequence finish(Context context, TextView textView, float textSize, SpannableStringBuilder builder, String content, List<String> links) {
        // Span positions below are computed within the content and shifted by contentStart, the
        // length of the prefix already written.
        int contentStart = builder.length();
        String text = content == null ? "" : content;
        builder.append(text);
        // Walks by code point, so a surrogate-pair emoji gets one size span covering both chars;
        // e.g. a two-char emoji at i=0 spans 0 to 2.
        for (int i = 0; i < text.length(); ) {
            int codePoint = text.codePointAt(i);
            int next = i + Character.charCount(codePoint);
            if (EmojiTextHelper.isEmoji(codePoint)) {
                // The float size is truncated to whole pixels, e.g. 14.6 gives 14.
                builder.setSpan(new AbsoluteSizeSpan((int) textSize), contentStart + i, contentStart + next, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            i = next;
        }
        boolean linked = false;
        if (links != null) {
            for (String link : links) {
                if (TextUtils.isEmpty(link)) {
                    continue;
                }
                int from = text.indexOf(link);
                while (from >= 0) {
                    builder.setSpan(new LinkSpan(context, link), contentStart + from, contentStart + from + link.length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    linked = true;
                    // The search resumes after the match, so one link's occurrences never overlap;
                    // different links may still share characters.
                    from = text.indexOf(link, from + link.length());
                }
            }
        }
        if (linked) {
            // This is set only when a span was added; a TextView with no matched link keeps its
            // current movement method.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        return builder;
    }

    private static final class LinkSpan extends ClickableSpan {
        private final Context context;
        private final String url;

        LinkSpan(Context context, String url) {
            this.context = context;
            this.url = url;
        }

        @Override
        public void onClick(@NonNull View widget) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // NEW_TASK lets the start succeed when the context is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException ignored) {
                // No app can open the link; the tap does nothing.
            }
        }
    }
}
