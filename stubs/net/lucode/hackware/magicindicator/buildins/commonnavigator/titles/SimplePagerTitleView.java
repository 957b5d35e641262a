// Stands in for SimplePagerTitleView of the MagicIndicator library.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/** A text title that takes selectedColor when its tab is selected and normalColor otherwise. */
public class SimplePagerTitleView extends AppCompatTextView implements IPagerTitleView {
    protected int selectedColor;
    protected int normalColor;

    public SimplePagerTitleView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, 0, padding, 0);
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.END);
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }

    public int getNormalColor() {
        return normalColor;
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setTextColor(selectedColor);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTextColor(normalColor);
    }

    private int textWidth() {
        CharSequence text = getText();
        return text == null ? 0 : (int) getPaint().measureText(text.toString());
    }

    @Override
    public int getContentLeft() {
        // Counts from this view's own left edge with measureText; the library's
        // SimplePagerTitleView adds getLeft() and measures the text's bounds, giving a place in
        // the navigator.
        return Math.max(0, (getWidth() - textWidth()) / 2);
    }

    @Override
    public int getContentRight() {
        return Math.min(getWidth(), getContentLeft() + textWidth());
    }
}
