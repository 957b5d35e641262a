/*
 * Static view helpers that size a view to an aspect ratio, measure how much of a view's area is on
 * screen, and apply a fake-bold span to a TextView. The area helpers compare the globally visible
 * rectangle with the view's full width times height, using long arithmetic so large views don't
 * overflow int.
 */
package com.bd.ad.v.game.center.home.utils;

import android.graphics.Rect;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.utils.BindingAdapter.FakeBoldSpan;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class ViewUtils2 {
    public static ChangeQuickRedirect patchRedirect;

    public static void setAspectSize(View view, int width, int aspectWidth, int aspectHeight) {
        if (PatchProxy.proxy(new Object[]{view, new Integer(width), new Integer(aspectWidth), new Integer(aspectHeight)}, null, patchRedirect, true, 23839).isSupported) {
            return;
        }
        if (view == null) return;

        // The view must already have layout params; the height is computed from the width just
        // assigned.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = width;
        // Example: width 300 at 16:9 gives 300 * 9 / 16 = 168.75, truncated to 168.
        layoutParams.height = (int) ((float) layoutParams.width * 1f * aspectHeight / aspectWidth);
        view.setLayoutParams(layoutParams);
    }

    public static boolean isAreaVisible(View view, int percent) {

        PatchProxyResult result = PatchProxy.proxy(new Object[]{view, new Integer(percent)}, null, patchRedirect, true, 23841);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // A view whose window lacks focus counts as not visible, for example while another window
        // holds focus.
        if (view == null || view.getVisibility() != View.VISIBLE || view.getParent() == null || !view.hasWindowFocus()) {
            return false;
        }

        Rect rect = new Rect();
        if (!view.getGlobalVisibleRect(rect)) {
            return false;
        }

        long visibleArea = (long) rect.height() * rect.width();
        long totalArea = (long) view.getHeight() * view.getWidth();

        // Compares whole numbers instead of a ratio. Example: a 100x100 view with 80x85 visible
        // gives 6800 * 100 >= 10000 * 66, so it passes at 66 percent. A zero-sized view never
        // passes.
        return totalArea > 0 && visibleArea * 100 >= totalArea * percent;
    }

    public static float getVisibleRatio(View view) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, patchRedirect, true, 23838);
        if (result.isSupported) {
            return (Float) result.result;
        }
        if (view == null || view.getVisibility() != View.VISIBLE || view.getParent() == null || !view.hasWindowFocus()) {
            return 0;
        }

        Rect rect = new Rect();
        if (!view.getGlobalVisibleRect(rect)) {
            return 0;
        }

        long visibleArea = (long) rect.height() * rect.width();
        long totalArea = (long) view.getHeight() * view.getWidth();

        // Returns a fraction from 0 to 1, not a percentage; a zero-sized view gives 0.
        return totalArea > 0 ? (float) visibleArea * 1.0f / totalArea : 0;
    }

    /**
     * Same measure as getVisibleRatio, but it ignores window focus, so it still reports a ratio
     * while another window has focus.
     */
    public static float getVisibleRatioNoFocus(View view) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, patchRedirect, true, 23840);
        if (result.isSupported) {
            return (Float) result.result;
        }
        if (view == null || view.getVisibility() != View.VISIBLE || view.getParent() == null) {
            return 0;
        }

        Rect rect = new Rect();
        if (!view.getGlobalVisibleRect(rect)) {
            return 0;
        }

        long visibleArea = (long) rect.height() * rect.width();
        long totalArea = (long) view.getHeight() * view.getWidth();

        return totalArea > 0 ? (float) visibleArea * 1.0f / totalArea : 0;
    }

    @Deprecated
    public static void setTextFakeBold(TextView textView, FakeBoldSpan fakeBoldSpan) {
        // The span covers the whole current text, and null or empty text is left unchanged; the
        // builder copies the text along with any spans it already carries.
        CharSequence text = textView.getText();
        VLog.d("ViewUtils", "setTextFakeBold:" + text);
        if (text == null || text.length() == 0) {
            return;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        builder.setSpan(fakeBoldSpan, 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(builder);
    }
}
