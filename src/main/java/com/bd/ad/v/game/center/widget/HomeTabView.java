/*
 * A home tab item that inflates one of two layouts, chosen by FpsOptimizer.isEnabled(), and keeps
 * references to its icon, name, name image, red point and big icon children. bindTab is the main
 * entry point. It either hides the normal parts and shows only the big icon, or fills the icon,
 * text color, name and name image from a HomeTabStyle for the selected, unselected or dark state.
 * A non-empty remote image URL from the style wins over the style's drawable ids, which serve as
 * the fallback when the URL is empty. Every method first passes its arguments to PatchProxy.proxy
 * and skips its own body when the result reports isSupported.
 */
package com.bd.ad.v.game.center.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.bd.ad.game.center.common.statistic.FpsOptimizer;
import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.base.imageloader.ImageLoader;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class HomeTabView extends FrameLayout {

    /**
     * Shared by every PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect quickRedirect;
    private ImageView nameIconView;
    private ImageView iconView;
    private ImageView bigIconView;
    private TextView nameView;
    private View redPointView;
    /**
     * Set to true by setRedPointShow(true) and never cleared in this class. While it is true,
     * hideRedPoint returns without hiding, so only setRedPointShow(false) can hide the point
     * again.
     */
    private boolean redPointSticky;

    public HomeTabView(@NonNull Context context) {
        this(context, null);
    }

    public HomeTabView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The one- and two-argument constructors chain here with defStyleAttr 0, so init runs once per
     * instance.
     */
    public HomeTabView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Requires API 21 or later, where this four-argument FrameLayout constructor exists.
     */
    public HomeTabView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        if (PatchProxy.proxy(new Object[]{context, attrs}, this, quickRedirect, false, 34409).isSupported) {
            return;
        }
        LayoutInflater mInflater;
        View view;
        // Both layouts must define the same five ids, or the matching field stays null. Most
        // setters check for null, but hideRedPoint and bindBigIcon use the fields without a
        // check.
        if (FpsOptimizer.isEnabled()) {
            mInflater = LayoutInflater.from(getContext());
            // Passing this as root attaches the inflated views as children of this FrameLayout and
            // returns this, so the findViewById calls below search those new children.
            view = mInflater.inflate(R.layout.v_home_tab_view_opt, this);
        } else {
            mInflater = LayoutInflater.from(getContext());
            view = mInflater.inflate(R.layout.v_home_tab_view, this);
        }
        iconView = view.findViewById(R.id.home_tab_view_icon);
        nameView = view.findViewById(R.id.home_tab_view_name);
        nameIconView = view.findViewById(R.id.home_tab_view_name_iv);
        redPointView = view.findViewById(R.id.red_point);
        bigIconView = view.findViewById(R.id.iv_big_icon);

        // getIndexCount counts only attributes actually set in XML, so omitted attributes leave
        // the layout's own values in place.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.HomeTabView);
        int count = array.getIndexCount();
        for (int i = 0; i < count; i++) {
            int attr = array.getIndex(i);
            if (attr == R.styleable.HomeTabView_tab_icon) {
                iconView.setImageResource(array.getResourceId(attr, 0));
            } else if (attr == R.styleable.HomeTabView_tab_name) {
                // tab_name is read as a resource id, so it must reference a string resource rather
                // than hold a literal string.
                nameView.setText(array.getResourceId(attr, 0));
            } else if (attr == R.styleable.HomeTabView_tab_text_color) {
                nameView.setTextColor(array.getColorStateList(attr));
            }
        }
        // Returns the TypedArray to the framework; it must come after the last read from array.
        array.recycle();
    }

    /**
     * Picks the URL for the requested state. An empty or null URL falls back to the style's
     * drawable id; otherwise the image is loaded through ImageLoader with that same drawable id in
     * both of its last two arguments. It also makes the icon visible again after bindBigIcon has
     * set it to GONE.
     */
    public void setIconImage(boolean isSelected, HomeTabStyle style) {
        if (PatchProxy.proxy(new Object[]{new Byte(isSelected ? (byte) 1 : (byte) 0), style}, this, quickRedirect, false, 34418).isSupported) {
            return;
        }
        if (iconView != null) {
            iconView.setVisibility(VISIBLE);
            final String url = isSelected ? style.getSelectedIconUrl() : style.getUnselectedIconUrl();
            if (TextUtils.isEmpty(url)) {
                iconView.setImageResource(isSelected ? style.getSelectedIcon() : style.getUnselectedIcon());
            } else {
                ImageLoader.loadSized(iconView, url, isSelected ? style.getSelectedIcon() : style.getUnselectedIcon(), isSelected ? style.getSelectedIcon() : style.getUnselectedIcon());
            }
        }
    }

    public void setIcon(@DrawableRes int resId) {
        if (PatchProxy.proxy(new Object[]{resId}, this, quickRedirect, false, 34412).isSupported) {
            return;
        }
        if (iconView != null) {
            iconView.setImageResource(resId);
        }
    }

    public void setTextColor(int tc) {
        if (PatchProxy.proxy(new Object[]{tc}, this, quickRedirect, false, 34416).isSupported) {
            return;
        }
        if (nameView != null) {
            nameView.setTextColor(tc);
        }
    }

    /**
     * Null or empty text hides the label instead of leaving a blank one; a missing nameView means
     * nothing changes.
     */
    public void setName(String text) {
        if (PatchProxy.proxy(new Object[]{text}, this, quickRedirect, false, 34413).isSupported) {
            return;
        }
        if (nameView != null && !TextUtils.isEmpty(text)) {
            nameView.setText(text);
            nameView.setVisibility(VISIBLE);
        } else if (nameView != null) {
            nameView.setVisibility(GONE);
        }
    }

    /**
     * Same pattern as setIconImage, but it uses the name-image URLs, and the backup name-icon ids
     * are the fallback.
     */
    public void setNameIconImage(boolean isSelected, HomeTabStyle style) {
        if (PatchProxy.proxy(new Object[]{new Byte(isSelected ? (byte) 1 : (byte) 0), style}, this, quickRedirect, false, 34423).isSupported) {
            return;
        }
        if (nameIconView != null) {
            nameIconView.setVisibility(VISIBLE);
            String url = isSelected ? style.getSelectedNameIcon() : style.getUnselectedNameIcon();
            if (TextUtils.isEmpty(url)) {
                nameIconView.setImageResource(isSelected ? style.getBackupSelectedNameIconId() : style.getBackupUnSelectedNameIconId());
            } else {
                ImageLoader.loadSized(nameIconView, url, isSelected ? style.getBackupSelectedNameIconId() : style.getBackupUnSelectedNameIconId(), isSelected ? style.getBackupSelectedNameIconId() : style.getBackupUnSelectedNameIconId());
            }

        }
    }

    public void setName(@StringRes int text) {
        if (PatchProxy.proxy(new Object[]{text}, this, quickRedirect, false, 34410).isSupported) {
            return;
        }
        if (nameView != null) {
            // Valid resource ids are positive, so setName(0) or any non-positive value hides the
            // label.
            if (text > 0) {
                nameView.setText(getResources().getString(text));
                nameView.setVisibility(VISIBLE);
            } else {
                nameView.setVisibility(GONE);
            }
        }
    }

    /**
     * Passing true also makes the point sticky against hideRedPoint; passing false hides it
     * without clearing that flag.
     */
    public void setRedPointShow(boolean show) {
        if (PatchProxy.proxy(new Object[]{show ? (byte) 1 : 0}, this, quickRedirect, false, 34417).isSupported) {
            return;
        }
        if (show) {
            redPointSticky = true;
        }
        if (redPointView != null) {
            redPointView.setVisibility(show ? VISIBLE : GONE);
        }
    }

    /**
     * Unlike setRedPointShow(true), this leaves redPointSticky alone, so a later hideRedPoint can
     * still hide the point.
     */
    public void showRedPoint() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 34421).isSupported) {
            return;
        }
        if (redPointView != null) {
            redPointView.setVisibility(VISIBLE);
        }
    }

    public void hideRedPoint() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 34419).isSupported) {
            return;
        }
        if (redPointSticky) {//有粘性的导航小红点
            return;
        }
        redPointView.setVisibility(GONE);
    }

    @Override
    public void setSelected(boolean isSelected) {
        if (PatchProxy.proxy(new Object[]{isSelected ? (byte) 1 : 0}, this, quickRedirect, false, 34411).isSupported) {
            return;
        }
        // Passes selection to the icon and name so that their state-based drawables and colors
        // follow this view; the name image and big icon are not updated.
        super.setSelected(isSelected);
        if (iconView != null) {
            iconView.setSelected(isSelected);
        }
        if (nameView != null) {
            nameView.setSelected(isSelected);
        }
    }

    @Override
    public void setAlpha(float alpha) {
        if (PatchProxy.proxy(new Object[]{alpha}, this, quickRedirect, false, 34415).isSupported) {
            return;
        }
        // The icon's alpha combines with this view's, so setAlpha(0.5f) draws the icon at 0.25
        // effective opacity and the name at 0.5.
        super.setAlpha(alpha);
        if (iconView != null) {
            iconView.setAlpha(alpha);
        }
    }

    // state: 0 selected, 1 unselected, 2 dark
    public void bindTab(HomeTabStyle style, int state, boolean isBigIcon) {
        if (PatchProxy.proxy(new Object[]{style, state, isBigIcon ? (byte) 1 : 0}, this, quickRedirect, false, 34414).isSupported) {
            return;
        }
        // isBigIcon decides which binder runs; exactly one of the two is called.
        if (isBigIcon) {
            bindBigIcon(style, state);
        } else {
            bindTabState(style, state);
        }
    }

    /**
     * A text color is applied only when the style's color id is greater than 0; otherwise the
     * previous color stays. State 2 sets the dark icon through setIcon and does not touch the name
     * image. Any other state value changes nothing.
     */
    private void bindTabState(HomeTabStyle style, int state) {
        if (PatchProxy.proxy(new Object[]{style, state}, this, quickRedirect, false, 34422).isSupported) {
            return;
        }
        if (state == 0) {
            setIconImage(true, style);
            if (style.getSelectedTextColor() > 0) {
                setTextColor(ContextCompat.getColor(getContext(), style.getSelectedTextColor()));
            }
            setName(style.getText());
            setNameIconImage(true, style);
        } else if (state == 1) {
            setIconImage(false, style);
            if (style.getUnselectedTextColor() > 0) {
                setTextColor(ContextCompat.getColor(getContext(), style.getUnselectedTextColor()));
            }
            setName(style.getText());
            setNameIconImage(false, style);
        } else if (state == 2) {
            setIcon(style.getDarkIcon());
            if (style.getDarkTextColor() > 0) {
                setTextColor(ContextCompat.getColor(getContext(), style.getDarkTextColor()));
            }
            setName(style.getText());
        }
    }

    /**
     * Hides the icon, name and red point and shows only the big icon. redPointSticky is not
     * checked here, so even a sticky point is hidden. With a state outside 0 to 2, the big icon is
     * shown with whatever image it already had.
     */
    private void bindBigIcon(HomeTabStyle style, int state) {
        if (PatchProxy.proxy(new Object[]{style, state}, this, quickRedirect, false, 34420).isSupported) {
            return;
        }
        iconView.setVisibility(GONE);
        nameView.setVisibility(GONE);
        redPointView.setVisibility(GONE);
        bigIconView.setVisibility(VISIBLE);
        if (state == 0) {
            bigIconView.setImageResource(style.getSelectedIcon());
        } else if (state == 1) {
            bigIconView.setImageResource(style.getUnselectedIcon());
        } else if (state == 2) {
            bigIconView.setImageResource(style.getDarkIcon());
        }
    }

}
