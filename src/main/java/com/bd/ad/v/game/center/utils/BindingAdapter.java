/*
 * Static helpers that put model data onto Android views: text styled with spans (fake bold, brace
 * highlighting, HTML, inline images), images loaded through ImageLoader with color placeholders,
 * title icon rows, like state, download buttons and video playback setup. Most URL image paths end
 * in loadImageWithOptions or loadImageSized, which may switch decoding to RGB_565 first.
 * Asynchronous binds write a tag on the view before loading and compare it when the result
 * arrives, so a recycled view never shows a result meant for an earlier bind. setVideoInfo builds
 * settings and a play entity, configures or installs the engine, then optionally preloads and
 * plays, in that order.
 */
package com.bd.ad.v.game.center.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.api.bean.ImageBean;
import com.bd.ad.v.game.center.base.imageloader.ImageLoadListener;
import com.bd.ad.v.game.center.base.imageloader.ImageLoadStateAdapter;
import com.bd.ad.v.game.center.base.imageloader.ImageLoader;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.base.thread.ThreadOptConstant;
import com.bd.ad.v.game.center.base.ui.NiceImageView;
import com.bd.ad.v.game.center.view.starrating.StarRatingView;
import com.bd.ad.v.game.center.classify.view.TestLabelTextView;
import com.bd.ad.game.center.common.statistic.MemoryOpt;
import com.bd.ad.v.game.center.common.util.FontUtils;
import com.bd.ad.v.game.center.community.util.DynamicDrawableCenterSpan;
import com.bd.ad.v.game.center.downloadcenter.model.DownloadedGameInfo;
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel;
import com.bd.ad.v.game.center.floating.logic.FloatApmOptChecker;
import com.bd.ad.v.game.center.func.login.model.User;
import com.bd.ad.v.game.center.gamedetail.model.GameReviewModel;
import com.bd.ad.v.game.center.home.v2.model.BannerCardBean;
import com.bd.ad.v.game.center.model.GameSummaryBean;
import com.bd.ad.v.game.center.model.VideoBean;
import com.bd.ad.v.game.center.player.PreloadHelper;
import com.bd.ad.v.game.center.view.DownloadButton;
import com.bd.ad.v.game.center.community.util.ContentImageSpan;
import com.bd.ad.v.game.center.view.SubscriptTextView;
import com.bd.ad.v.game.center.view.videoshop.PlayerConfig;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ss.android.videoshop.api.IVideoEngineFactory;
import com.ss.android.videoshop.context.VideoContext;
import com.ss.android.videoshop.entity.PlayEntity;
import com.ss.android.videoshop.mediaview.SimpleMediaView;
import com.ss.android.videoshop.settings.PlaySettings;
import com.ss.ttvideoengine.Resolution;
import com.ss.ttvideoengine.TTVideoEngine;

import java.util.List;

public class BindingAdapter {
    /**
     * Thickens glyphs without a bold typeface: FILL_AND_STROKE paints an outline of strokeWidth
     * pixels around each glyph on top of its fill, so the same font looks heavier.
     */
    public static class FakeBoldSpan extends CharacterStyle {
        float strokeWidth;

        public FakeBoldSpan(float strokeWidth) {
            this.strokeWidth = strokeWidth;
        }

        @Override
        public void updateDrawState(TextPaint p) {
            p.setStyle(Paint.Style.FILL_AND_STROKE);
            p.setStrokeWidth(this.strokeWidth);
        }
    }

    /**
     * Shorthand that uses 1.4 as the stroke width, the same value setLastReply and
     * appendReplyContent use for nicknames and the colon.
     */
    public static void setTextBold(TextView view) {
        setTextFakeBold(view, 1.4f);
    }

    /**
     * The builder copies the view's current text and its spans, then adds one FakeBoldSpan over
     * all of it; on empty text the span covers 0..0 and nothing looks different.
     */
    public static void setTextFakeBold(TextView view, float strokeWidth) {
        VLog.d("BindingAdapter", "setTextFakeBold:" + view.getText());
        SpannableStringBuilder ssb = new SpannableStringBuilder(view.getText());
        ssb.setSpan(new FakeBoldSpan(strokeWidth), 0, ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setText(ssb);
    }

    /**
     * Only the first brace pair is used and later braces stay as typed. The braces are removed and
     * the text between them gets the loaded typeface and an orange color.
     */
    public static void setTextWithHighlight(TextView view, String text) {
        if (TextUtils.isEmpty(text)) {
            view.setText(text);
            return;
        }
        //{} 包围的内容高亮显示
        int start = text.indexOf("{");
        int end = text.indexOf("}");
        // A missing "{", a missing "}", or a "}" before the "{" shows the raw text unchanged.
        if (start < 0 || end <= start) {
            view.setText(text);
            return;
        }
        // Dropping "{" shifts every later index left by one, which is why the span ends at end -
        // 1. For "ab{cd}e": start 2, end 5, the result is "abcde" and the span covers 2..4,
        // exactly "cd".
        StringBuilder sb = new StringBuilder();
        sb.append(text.substring(0, start));
        sb.append(text.substring(start + 1, end));
        sb.append(text.substring(end + 1));
        SpannableStringBuilder builder = new SpannableStringBuilder(sb);
        // updateDrawState runs each time the text is drawn, so the typeface lookup through
        // FontUtils repeats on every draw.
        builder.setSpan(new CharacterStyle() {
            @Override
            public void updateDrawState(TextPaint tp) {
                tp.setTypeface(FontUtils.loadTypeface(view.getContext(), "DIN.otf"));
                tp.setColor(Color.parseColor("#FA9A00"));
            }
        }, start, end - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setText(builder);
    }

    /**
     * null clears the view. On API 24 and newer HtmlCompat parses in legacy mode. Older versions
     * take the manual path below for one known span markup and fall back to Html.fromHtml
     * otherwise.
     */
    public static void setHtmlText(TextView view, String text) {
        if (text == null) {
            view.setText(null);
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            // Handles one colored span by hand. For "a<span style='color:#ED9D38'>bc</span>d" the
            // inner text is "bc", the stripped text is "abcd", and the color span covers 1..3.
            if (text.contains("<span style='color:#ED9D38'>")) {
                String highLightString = "<span style='color:#ED9D38'>";
                int spanStart = text.indexOf(highLightString) + highLightString.length();
                String spanEnd = "</span>";
                // Only the first tagged run is captured. The replace calls then remove every
                // opening and closing tag, so any other tagged run stays in plain color.
                String highLightText = text.substring(spanStart, text.indexOf(spanEnd, spanStart));
                text = text.replace("<span style='color:#ED9D38'>", "");
                text = text.replace("</span>", "");
                // The highlight is placed at the first match of the captured text in the stripped
                // string, so identical text appearing earlier gets the color instead.
                int highLightTextStartIndex = text.indexOf(highLightText);
                int highLightTextEndIndex = highLightTextStartIndex + highLightText.length();
                SpannableString spannableString = new SpannableString(text);
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#ED9D38"));
                spannableString.setSpan(colorSpan, highLightTextStartIndex, highLightTextEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                view.setText(spannableString);
            } else {
                view.setText(Html.fromHtml(text));
            }
        } else {
            view.setText(HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY));
        }
    }

    /**
     * Forwards a resource id with its placeholder and error drawables to ImageLoader; this path
     * skips the RGB_565 switch in loadImageWithOptions.
     */
    public static void loadImageRes(ImageView view, int imageRes, Drawable placeHolderFromAttribute,
                                    Drawable errorFromAttribute) {
        ImageLoader.loadWithDrawables(view, imageRes, placeHolderFromAttribute, errorFromAttribute);
    }

    /**
     * Plain URL load with no placeholder, error drawable, option string or listener.
     */
    public static void loadImage(ImageView view, String url) {
        loadImageWithOptions(view, url, null, null, null, null);
    }

    /**
     * Central URL loader. When FloatApmOptChecker is enabled it makes sure a listener exists and
     * asks it for RGB_565 bitmaps, which take 2 bytes per pixel instead of the 4 of ARGB_8888. For
     * example, a 1080x1920 image takes about 4 MB instead of about 8 MB.
     */
    public static void loadImageWithOptions(ImageView view, String url,
                                            Drawable placeHolderFromAttribute,
                                            Drawable errorFromAttribute,
                                            String loadOption,
                                            ImageLoadListener imageLoadListener) {
        if (FloatApmOptChecker.INSTANCE.isFloatApmOptEnabled()) {
            // A listener is created only so it can carry the preferred config; callers that pass
            // their own listener get it changed in place.
            if (imageLoadListener == null) {
                imageLoadListener = new ImageLoadListener();
            }
            imageLoadListener.setPreferredConfig(Bitmap.Config.RGB_565);
        }

        ImageLoader.loadWithOptions(view, url, placeHolderFromAttribute, errorFromAttribute, loadOption,
                imageLoadListener);
    }

    /** Like loadImageWithOptions, with the placeholder and error drawables given as resource ids. */
    public static void loadImageWithPlaceholder(ImageView view, String url, int placeHolderRes, int errorRes,
                                                String loadOption, ImageLoadListener imageLoadListener) {
        loadImageWithOptions(view, url, ContextCompat.getDrawable(view.getContext(), placeHolderRes),
                ContextCompat.getDrawable(view.getContext(), errorRes), loadOption, imageLoadListener);
    }

    /**
     * Same RGB_565 rule as loadImageWithOptions, but the decoded size is given by loadWidth and
     * loadHeight through loadSizedWithOptions.
     */
    public static void loadImageSized(ImageView view, String url, int loadWidth, int loadHeight, String loadOption,
                                      ImageLoadListener imageLoadListener) {
        if (FloatApmOptChecker.INSTANCE.isFloatApmOptEnabled()) {
            if (imageLoadListener == null) {
                imageLoadListener = new ImageLoadListener();
            }
            imageLoadListener.setPreferredConfig(Bitmap.Config.RGB_565);
        }

        ImageLoader.loadSizedWithOptions(view, url, loadWidth, loadHeight, loadOption,
                imageLoadListener);
    }

    /**
     * The tag is set before the null check, so even an unbound call marks the view as belonging to
     * this index, and any older pending load for the view is dropped.
     */
    public static void bindLabelImage(TestLabelTextView labelTextView, ImageBean labelImageBean, int index) {
        labelTextView.setTag(index);
        if (labelImageBean == null) {
            return;
        }
        ImageLoader.loadThumbnail(labelTextView, labelImageBean.getUrl(), new ImageLoadStateAdapter<Bitmap>() {
            @Override
            public boolean onLoadSuccess(Bitmap bitmap) {
                return handleBitmap(bitmap);
            }

            @Override
            public boolean onLoadFail(Throwable throwable) {
                return false;
            }

            // Drops the bitmap when the view was rebound to another index while loading, as
            // happens with recycled list items. It returns true whether or not the bitmap was
            // applied.
            public boolean handleBitmap(Bitmap bitmap) {
                Object tag = labelTextView.getTag();
                if (tag == null || (int) tag != index) {
                    return true;
                }

                labelTextView.setLabelImage(bitmap, labelImageBean);
                return true;
            }
        });
    }


    /**
     * Same as setTextWithImageCallback without a completion callback.
     */
    public static void setTextWithImage(TextView textView, String text, ImageBean imageBean) {
        setTextWithImageCallback(textView, text, imageBean, null);
    }

    /**
     * Shows the plain text at once, then appends the image when it arrives. The callback runs once
     * the final text is set, when the load fails, or when the load is cleared, so callers can lay
     * out again in each case.
     */
    public static void setTextWithImageCallback(TextView textView, String text, ImageBean imageBean,
                                                Runnable callback) {
        textView.setText(text);
        if (imageBean == null) {
            return;
        }
        // A destroyed Activity gets only the plain text and no load is started.
        if (textView.getContext() instanceof Activity && ((Activity) textView.getContext()).isDestroyed()) {
            return;
        }
        // The URL plus the current time makes the sign differ between binds, even for the same
        // URL, so only the newest bind's bitmap is applied.
        String sign = imageBean.getUrl() + System.currentTimeMillis();
        textView.setTag(sign);
        ImageLoader.loadWithPlaceholder(textView, imageBean.getUrl(), 2, new ImageLoadStateAdapter<Bitmap>() {
            @Override
            public boolean onLoadSuccess(Bitmap bitmap) {
                return handleBitmap(bitmap);
            }

            @Override
            public boolean onLoadFail(Throwable throwable) {
                if (callback != null) {
                    callback.run();
                }
                return super.onLoadFail(throwable);
            }

            @Override
            public void onLoadClear(Drawable placeholder) {
                if (callback != null) {
                    callback.run();
                }
            }

            public boolean handleBitmap(Bitmap bitmap) {
                // Applying the bitmap is posted to the view's message queue, so it runs on the UI
                // thread and after any pending layout. At that point getWidth can report the
                // measured width.
                textView.post(() -> applyImageToText(textView, sign, text, bitmap, imageBean, callback));
                return true;
            }
        });
    }

    /**
     * Checks the sign, then appends the image as a span on a trailing "/" and shortens the text
     * until the layout fits maxLines. If the view has no width yet, the plain text is set again
     * without the image.
     */
    private static void applyImageToText(TextView textView, String sign, String text,
                                         Bitmap bitmap, ImageBean imageBean, Runnable callback) {
        String objectTag = (String) textView.getTag();
        // A different tag means a newer bind owns the view, so this bitmap is dropped and the
        // callback is not run.
        if (objectTag == null || !TextUtils.equals(objectTag, sign)) {
            //比对标签是否一致，不一致则不绑定
            return;
        }

        final SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
        if (textView.getWidth() > 0) {
            spannableStringBuilder.append("/");
            Drawable drawable = new BitmapDrawable(textView.getResources(), bitmap);
            // The image is drawn at a quarter of the ImageBean's width and height, read as dp. For
            // example, 64x32 gives dp2px(16) x dp2px(8) pixels.
            drawable.setBounds(0, 0, DensityUtils.dp2px(imageBean.getWidth() / 4f),
                    DensityUtils.dp2px(imageBean.getHeight() / 4f));
            DynamicDrawableCenterSpan span = new DynamicDrawableCenterSpan(drawable,
                    DynamicDrawableCenterSpan.MarginSide.LEFT, DensityUtils.dp2px(4f));
            spannableStringBuilder.setSpan(span, spannableStringBuilder.length() - 1,
                    spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            // The layout uses the view's paint, its inner width without padding and its line
            // spacing, so its line count matches what the TextView would draw.
            StaticLayout staticLayout = new StaticLayout(spannableStringBuilder, textView.getPaint(),
                    textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight(),
                    Layout.Alignment.ALIGN_NORMAL, textView.getLineSpacingMultiplier(),
                    textView.getLineSpacingExtra(), false);

            int offset = 0;
            // getLineEnd of the last line is the full builder length (text plus "/"), so the first
            // attempt keeps text.length() - 2 characters. For a 50-character text the first try is
            // the first 48 characters, then "…/".
            if (staticLayout.getLineCount() > textView.getMaxLines()) {
                offset = staticLayout.getLineEnd(staticLayout.getLineCount() - 1) - 3;
            }
            // Each pass rebuilds "prefix…/", moves the same span onto the new "/", lays out again
            // and removes one more character. It stops once the lines fit or the prefix reaches
            // zero, so it takes one layout per character removed.
            while (offset > 0 && staticLayout.getLineCount() > textView.getMaxLines()) {
                // clear() also removes the span from the previous pass, which lets setSpan
                // reattach the same span object.
                spannableStringBuilder.clear();
                spannableStringBuilder.append(text.substring(0, offset));
                spannableStringBuilder.append("…/");
                spannableStringBuilder.setSpan(span, spannableStringBuilder.length() - 1,
                        spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                staticLayout = new StaticLayout(spannableStringBuilder, textView.getPaint(),
                        textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight(),
                        Layout.Alignment.ALIGN_NORMAL, textView.getLineSpacingMultiplier(),
                        textView.getLineSpacingExtra(), false);
                offset--;
            }
        }

        textView.setText(spannableStringBuilder);
        if (callback != null) {
            callback.run();
        }
    }


    /**
     * Does nothing for a null bean. A view wider than 16dp gets the big icon set, and a view not
     * yet measured (width 0) gets the small one; like_status 1 picks the first drawable of each
     * pair.
     */
    public static void setLikeIcon(ImageView likeImg, GameReviewModel.ReviewBean.LikeBean likeBean) {
        if (likeBean == null) return;
        if (likeImg.getWidth() > DensityUtils.dp2px(16)) {
            likeImg.setImageResource(likeBean.getLike_status() == 1 ? R.drawable.ic_give_a_like_big
                    : R.drawable.ic_give_a_like_pre_big);
        } else {
            likeImg.setImageResource(likeBean.getLike_status() == 1 ? R.drawable.ic_give_a_like
                    : R.drawable.ic_give_a_like_pre);
        }
    }


    /**
     * The count decides the text and like_status decides the color. Nothing is changed for a null
     * bean or an empty formatted count, so the view keeps what it showed before.
     */
    public static void setLikeCount(TextView likeText, GameReviewModel.ReviewBean.LikeBean likeBean,
                                    int likeCount, String likeFormatCount) {
        if (likeBean == null || TextUtils.isEmpty(likeFormatCount)) {
            return;
        }
        // Above 9999 the formatted string is shown if it contains "万", otherwise it is replaced by
        // "1.0万". For example, 12000 with "1.2万" shows "1.2万", and 12000 with "12000" shows
        // "1.0万".
        if (likeCount > 9999) {
            if (!likeFormatCount.contains("万")) {
                likeFormatCount = "1.0万";
            }
            likeText.setText(likeFormatCount);
        } else if (likeCount > 0) {
            likeText.setText(String.valueOf(likeCount));
        } else {
            likeText.setText("赞");
        }

        if (likeBean.getLike_status() == 1) {
            likeText.setTextColor(ContextCompat.getColor(likeText.getContext(), R.color.v_hex_fa9a00));
        } else {
            likeText.setTextColor(ContextCompat.getColor(likeText.getContext(), R.color.v_hex_cc2b2318));
        }
    }

    /**
     * 显示称号图标，使用图标原始宽高
     */
    public static void setTitleIcons(LinearLayout layout, List<User.TitlesBean> list) {
        // Old icons are removed first so binding again does not stack icons. Entries with no icon
        // or an empty URL are skipped, and each icon uses its width and height as pixel sizes,
        // with a 2dp start margin.
        layout.removeAllViews();
        if (list != null && list.size() >= 1) {
            for (User.TitlesBean bean : list) {
                if (bean.getIcon() == null || TextUtils.isEmpty(bean.getIcon().getUrl())) {
                    continue;
                }

                ImageView imageView = new ImageView(layout.getContext());
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(bean.getIcon().getWidth(),
                        bean.getIcon().getHeight());
                lp.setMarginStart(DensityUtils.dp2px(2));
                imageView.setLayoutParams(lp);
                BindingAdapter.loadImage(imageView, bean.getIcon().getUrl());
                layout.addView(imageView);
            }
        }
    }

    /**
     * Shows the title names in one text view, separated by spaces; no titles leave it empty.
     */
    public static void bindTitles(TextView view, List<User.TitlesBean> list) {
        // bean.name is read directly instead of through a getter. null entries and empty names are
        // skipped, so the separators never double up.
        StringBuilder text = new StringBuilder();
        if (list != null) {
            for (User.TitlesBean bean : list) {
                if (bean == null || TextUtils.isEmpty(bean.name)) {
                    continue;
                }
                if (text.length() > 0) {
                    text.append(' ');
                }
                text.append(bean.name);
            }
        }
        view.setText(text);
    }

    /**
     * 自适应称号，根据高度
     */
    public static void setTitleIconsFitHeight(LinearLayout layout, List<User.TitlesBean> list) {
        // fitHeight is true only when the container has a fixed pixel height; a wrap_content or
        // match_parent container gets the raw icon sizes, as in setTitleIcons.
        layout.removeAllViews();
        if (list != null && list.size() >= 1) {
            ViewGroup.LayoutParams layoutParams = layout.getLayoutParams();
            // Reads the container's LayoutParams, so the container must already have them, for
            // example from being inflated into a parent.
            boolean fitHeight = layoutParams.height != ViewGroup.LayoutParams.WRAP_CONTENT &&
                    layoutParams.height != ViewGroup.LayoutParams.MATCH_PARENT;

            for (User.TitlesBean bean : list) {
                if (bean.getIcon() == null || TextUtils.isEmpty(bean.getIcon().getUrl())) {
                    continue;
                }

                ImageView imageView = new ImageView(layout.getContext());
                ViewGroup.MarginLayoutParams lp;
                if (!fitHeight) {
                    lp = new ViewGroup.MarginLayoutParams(bean.getIcon().getWidth(),
                            bean.getIcon().getHeight());
                } else {
                    // A non-positive icon dimension would make the aspect ratio meaningless or
                    // divide by zero, so those icons keep their raw sizes.
                    if (bean.getIcon().getWidth() <= 0 || bean.getIcon().getHeight() <= 0) {
                        lp = new ViewGroup.MarginLayoutParams(bean.getIcon().getWidth(),
                                bean.getIcon().getHeight());
                    } else {
                        // Keeps the icon's aspect ratio at the container's height. For example, a
                        // 60x20 icon in a 40px container gets width (60/20)*40 = 120, and its
                        // height is match_parent.
                        lp = new ViewGroup.MarginLayoutParams(
                                (int) (((1.0f * bean.getIcon().getWidth()) / bean.getIcon().getHeight()) * layoutParams.height),
                                ViewGroup.LayoutParams.MATCH_PARENT);
                    }
                }

                lp.setMarginStart(DensityUtils.dp2px(2));
                imageView.setLayoutParams(lp);
                BindingAdapter.loadImage(imageView, bean.getIcon().getUrl());
                layout.addView(imageView);
            }
        }
    }


    /**
     * A null card clears the image. Otherwise the card's color, parsed from its string, becomes
     * both the placeholder and the error drawable; an empty or unparsable color leaves opaque
     * black and only logs the parse error.
     */
    public static void bindBannerCard(final ImageView imageView, BannerCardBean.BannerCard bannerCard) {
        if (bannerCard == null) {
            imageView.setImageDrawable(null);
        } else {
            int color = 0xFF000000;
            try {
                if (!TextUtils.isEmpty(bannerCard.getColor())) {
                    color = Color.parseColor(bannerCard.getColor());
                }
            } catch (Exception e) {
                VLog.e("BindingAdapter", "bindBannerBean: ", e);
            }
            ColorDrawable drawable = new ColorDrawable(color);
            loadImageWithOptions(imageView, bannerCard.getUrl(), drawable, drawable, null, null);
        }
    }

    /**
     * A null bean clears the view. Otherwise it loads with the bean's color placeholder and no
     * extra error drawable, option or listener.
     */
    public static void setImageBean(final ImageView imageView, ImageBean imageBean) {
        if (imageBean == null) {
            imageView.setImageDrawable(null);
        } else {
            setImageBeanWithDrawable(imageView, imageBean, null, null, null);
        }
    }


    /**
     * Unlike setImageBean, a null bean leaves the current image in place.
     */
    public static void setImageBeanWithDrawable(final ImageView imageView, ImageBean imageBean,
                                                Drawable drawable,
                                                String loadOption,
                                                ImageLoadListener callback) {
        if (imageBean == null) {
            return;
        }
        int color = 0xFF000000;
        try {
            if (!TextUtils.isEmpty(imageBean.getColor())) {
                color = Color.parseColor(imageBean.getColor());
            }
        } catch (Exception e) {
            VLog.e("BindingAdapter", "bindImageBean: ", e);
        }
        // An empty color string uses the black color resource. A color that fails to parse keeps
        // the 0xFF000000 default from above, so both cases end in black.
        int colorOriginal = TextUtils.isEmpty(imageBean.getColor()) ?
                imageView.getResources().getColor(R.color.black) : color;
        ColorDrawable placeHolderDrawable = new ColorDrawable(colorOriginal);
        // Without an explicit drawable, the color placeholder also serves as the error image.
        loadImageWithOptions(imageView, imageBean.getUrl(), placeHolderDrawable,
                drawable == null ? placeHolderDrawable : drawable, loadOption, callback);
    }

    /**
     * Placeholder priority: the bean's parsed color first, then the given placeHolder (only when
     * the bean has no color), then the default card color. A color string that fails to parse
     * skips the given placeHolder and goes straight to the card color.
     */
    public static void setImageBeanWithDrawables(final ImageView imageView, ImageBean imageBean,
                                                Drawable placeHolder, //未设置颜色时使用的占位图
                                                Drawable errorDrawable, //此为图片加载失败后错误图，不设置的话默认为占位图
                                                String loadOption,
                                                ImageLoadListener callback) {
        if (imageBean == null) {
            return;
        }

        Drawable temp = null;
        if (!TextUtils.isEmpty(imageBean.getColor())) {
            try {
                int colorOriginal = Color.parseColor(imageBean.getColor());
                temp = new ColorDrawable(colorOriginal);
            } catch (Exception e) {
                VLog.e("BindingAdapter", "bindImageBean: ", e);
            }
        } else if (placeHolder != null) {
            temp = placeHolder;
        }

        if (temp == null) {
            temp = new ColorDrawable(imageView.getResources().getColor(R.color.v_bg_card_default_color));
        }

        // When no error drawable is given, the chosen placeholder is shown on failure as well.
        loadImageWithOptions(imageView, imageBean.getUrl(), temp, errorDrawable == null ? temp : errorDrawable, loadOption, callback);
    }


    /**
     * A summary without an APK is ignored, so the button keeps its previous binding.
     */
    public static void bindDownloadButton(DownloadButton downloadButton, GameSummaryBean gameSummaryBean) {
        if (gameSummaryBean == null || gameSummaryBean.getApk() == null) return;
        BindingAdapter.bindDownloadModel(downloadButton, gameSummaryBean.toDownloadModel());
    }

    /**
     * A null model is ignored, leaving the button's earlier game bound.
     */
    public static void bindDownloadModel(DownloadButton mBtnDownload, GameDownloadModel model) {
        if (model == null) return;
        mBtnDownload.bindGameModel(model);
    }

    /**
     * Either flag turns both integer options on, and only both off turns them off. When
     * ThreadOptConstant reports thread optimization, one more option is set and the engine is made
     * to initialize asynchronously.
     */
    public static void configureVideoEngine(TTVideoEngine engine, boolean enablePreload,
                                            boolean enableHwDecode) {
        if (enablePreload || enableHwDecode) {
            engine.setIntOption(160, 1);
            engine.setIntOption(21, 1);
        } else {
            engine.setIntOption(160, 0);
            engine.setIntOption(21, 0);
        }
        if (ThreadOptConstant.isThreadOpt()) {
            engine.setIntOption(7, 1);
            engine.setAsyncInit(true, 0);
        }
    }

    /**
     * Does nothing when the view or the bean is missing. The order below matters: the entity must
     * be on the view and the engine configured before preload and play.
     */
    public static void setVideoInfo(SimpleMediaView videoView,
                                    VideoBean videoBean,
                                    boolean autoPlay,
                                    boolean enablePreload,
                                    boolean enableHwDecode,
                                    int textureLayout,
                                    Resolution resolution,
                                    long currentPosition,
                                    boolean videoEnableRepeat,
                                    String hadPlayingVideoId,
                                    String lifecycleTag) {
        if (videoView == null || videoBean == null) {
            return;
        }
        PlaySettings settings = PlaySettings.getDefaultSettings();
        settings.setLoop(videoEnableRepeat);
        // Mute follows the global PlayerConfig flag, not an argument, so every video bound here
        // shares one mute setting.
        settings.setMute(PlayerConfig.enableLooperFlag);
        settings.setRenderMode(1);
        settings.setTextureLayout(textureLayout);
        settings.setKeepPosition(false);

        PlayEntity entity = new PlayEntity()
                .setVideoId(videoBean.getVideo_id())
                .setPlayAuthToken(videoBean.getPlay_auth_token())
                .setPlayApiVersion(1)
                .setPortrait(videoBean.getHeight() >
                        videoBean.getWidth())
                .setRotateToFullScreenEnable(false)
                .setPlaySettings(settings);
        if (!TextUtils.isEmpty(lifecycleTag)) {
            entity.setTag(lifecycleTag);
        }
        //同一视频时从上次的位置开始播放
        if (!TextUtils.isEmpty(hadPlayingVideoId) && hadPlayingVideoId.equals(videoBean.getVideo_id())
                && currentPosition >= 0) {
            entity.setStartPosition(currentPosition);
        }

        videoView.setPlayEntity(entity);
        VLog.d("BindingAdapter", "bindVideoInfo:getCurrentPosition:" + currentPosition);
        // With no resolution given, SuperHigh is used for the fallback config and for preloading.
        // The fallback config receives the index one below that resolution's ordinal.
        if (resolution == null) {
            resolution = Resolution.SuperHigh;
        }
        videoView.setVideoPlayConfiger(new FallbackVideoPlayConfig(resolution.ordinal() - 1));

        // An existing engine is configured at once. Otherwise a factory is installed so every
        // engine the view creates later is built with the player options and gets the same
        // configuration.
        TTVideoEngine innerVideoEngine = videoView.getVideoEngine();
        if (innerVideoEngine != null) {
            configureVideoEngine(innerVideoEngine, enablePreload, enableHwDecode);
        } else {
            videoView.setVideoEngineFactory(new IVideoEngineFactory() {
                @Override
                public TTVideoEngine newVideoEngine(Context context, int type, PlayEntity playEntity, VideoContext videoContext) {
                    VLog.d("BindingAdapter", "newCustomVideoEngine: =========");
                    TTVideoEngine customVideoEngine = new TTVideoEngine(context,
                            MemoryOpt.playerType(),
                            PlayerConfig.getPlayerOptions());
                    configureVideoEngine(customVideoEngine, enablePreload, enableHwDecode);
                    return customVideoEngine;
                }
            });
        }

        // Preloading asks for 5 * 1024 * 1024 = 5,242,880 bytes of the entity at the chosen
        // resolution.
        if (enablePreload) {
            PreloadHelper.preloadVideo(entity, resolution, 5 * 1024 * 1024);
        }
        if (autoPlay) {
            videoView.play();
        }
    }

    /**
     * The count is forwarded as a number of half stars, so 7 would show three and a half stars.
     */
    public static void setStarCount(StarRatingView starSelectView, int starCount) {
        starSelectView.setSelectHalfStarCount(starCount);
    }

    /**
     * Data-binding style old/new pair: the layout is only touched when the listener object
     * actually changes, which avoids resetting the same listener.
     */
    public static void setRefreshListener(SmartRefreshLayout smartRefreshLayout,
                                          OnRefreshListener oldRefreshListener,
                                          OnRefreshListener newRefreshListener) {
        if (oldRefreshListener != newRefreshListener) {
            smartRefreshLayout.setOnRefreshListener(newRefreshListener);
        }
    }

    /**
     * Same identity check as setRefreshListener, applied to the load-more listener.
     */
    public static void setLoadMoreListener(SmartRefreshLayout smartRefreshLayout,
                                           OnLoadMoreListener oldLoadMoreListener,
                                           OnLoadMoreListener newLoadMoreListener) {
        if (oldLoadMoreListener != newLoadMoreListener) {
            smartRefreshLayout.setOnLoadMoreListener(newLoadMoreListener);
        }
    }

    /**
     * The text is cleared before anything is built, so when a title icon has to load nothing shows
     * until that load succeeds or fails. A null reply hides the view.
     */
    public static void setLastReply(final TextView textView, GameReviewModel.ReviewBean.LastReplyBean lastReply) {
        textView.setText(null);
        // The tag holds the reply of the latest bind, so a load for an earlier reply is ignored.
        textView.setTag(lastReply);
        if (lastReply == null) {
            textView.setVisibility(View.GONE);
            return;
        }
        textView.setVisibility(View.VISIBLE);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        //评论者昵称样式
        builder.append(lastReply.getAccount().getNickname());
        // Bolds the whole nickname. The builder is then shared with the async listener, which
        // keeps appending to it after this method returns.
        builder.setSpan(new FakeBoldSpan(1.4f), 0, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // Only the first title is used, and only when it has an icon object; its URL is loaded as
        // a Drawable without animation.
        if (lastReply.getTitles() != null && lastReply.getTitles().size() > 0
                && lastReply.getTitles().get(0).getIcon() != null) {
            //设置称号样式,需要进行异步加载&显示
            ImageLoader.requestWith(textView)
                    .load((Object) lastReply.getTitles().get(0).getIcon().getUrl())
                    .asDrawable()
                    .dontAnimate()
                    .listener(new ImageLoadStateAdapter<Drawable>() {
                        @Override
                        public boolean onLoadSuccess(Drawable drawable) {
                            return handleDrawable(drawable);
                        }

                        @Override
                        public boolean onLoadFail(Throwable throwable) {
                            // The tag holds the reply object, so this identity check drops results
                            // for a reply the view no longer shows; a failed load still shows the
                            // reply without the icon.
                            if (textView.getTag() != lastReply) {
                                return true;
                            }
                            appendReplyContent(textView, builder, lastReply.getContent().getText());
                            return true;
                        }

                        public boolean handleDrawable(Drawable drawable) {
                            if (textView.getTag() != lastReply) {
                                return true;
                            }
                            if (drawable != null) {
                                // The span draws at the drawable's intrinsic size, so the icon
                                // appears at its natural pixel size.
                                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                                ContentImageSpan span = new ContentImageSpan(drawable);
                                // The icon span replaces the "#" only, so the space before it
                                // stays as a gap after the nickname.
                                builder.append(" #");
                                builder.setSpan(span, builder.length() - 1, builder.length(), 1);
                                //评论内容样式
                                builder.append(" : ");
                                // After appending " : " the colon is at length - 2, so only the
                                // colon is bolded. For example, after the 3-character nickname
                                // "Tom" the builder has length 6 and the span covers 4..5.
                                builder.setSpan(new FakeBoldSpan(1.4f), builder.length() - 2, builder.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                builder.append(lastReply.getContent().getText());
                                textView.setText(builder);
                            } else {
                                //称号未正常显示
                                appendReplyContent(textView, builder, lastReply.getContent().getText());
                            }
                            return true;
                        }
                    }).start();
        } else {
            //未设置称号
            appendReplyContent(textView, builder, lastReply.getContent().getText());
        }

    }

    /**
     * Shared ending for the no-title, failed-load and null-drawable paths: appends a bolded colon
     * and the reply content, then sets the finished text.
     */
    private static void appendReplyContent(TextView textView, SpannableStringBuilder builder, String content) {
        //评论内容样式
        builder.append(" : ");
        builder.setSpan(new FakeBoldSpan(1.4f), builder.length() - 2, builder.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.append(content);
        textView.setText(builder);
    }

    /**
     * Hands the whole bean to the view, which renders it itself.
     */
    public static void setGameSummary(SubscriptTextView textView, GameSummaryBean bean) {
        textView.setGameSummaryBean(bean);
    }


    /**
     * When any link from info to mark group is missing, the mark is cleared with null, so a
     * recycled item never keeps a previous game's mark.
     */
    public static void setSubscriptMark(SubscriptTextView itemView, DownloadedGameInfo bean) {
        if (bean != null && bean.getExtraGameInfo() != null && bean.getExtraGameInfo().getMarkGroup() != null) {
            itemView.setMMark(bean.getExtraGameInfo().getMarkGroup().getmIcon());
            return;
        }
        itemView.setMMark(null);
    }

    /**
     * 加载图片，加载成功后显示该控件
     */
    public static void loadNiceImage(NiceImageView imageView, String url) {
        // Returns without loading for a null view, a missing context or an empty URL; the view's
        // visibility is left unchanged.
        if (imageView == null || imageView.getContext() == null || TextUtils.isEmpty(url)) return;
        if (imageView.getContext() instanceof Activity && ((Activity) imageView.getContext()).isDestroyed()) {
            return;
        }
        ImageLoader.load(imageView, url, new ImageLoadStateAdapter<Drawable>() {
            @Override
            public boolean onLoadSuccess(Drawable drawable) {
                return handleDrawable(drawable);
            }

            @Override
            public boolean onLoadFail(Throwable throwable) {
                return true;
            }

            // Only a non-null drawable is shown, and the view is made visible then. A failed or
            // empty load leaves the view's visibility as it was, so a hidden view stays hidden.
            public boolean handleDrawable(Drawable drawable) {
                if (drawable != null) {
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    imageView.setImageDrawable(drawable);
                    imageView.setVisibility(View.VISIBLE);
                }
                return true;
            }
        });
    }

}
