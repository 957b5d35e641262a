/*
 * An emoji panel view that shows one category of faces at a time in a ViewPager, with a horizontal
 * strip of category icons below it, and keeps its visibility in step with the soft keyboard. The
 * host calls attachActivity before onResume, onPause or toggleFacePanel, because those use the
 * activity and the keyboardHelper created there, and calls setConfigList before applyDarkTheme,
 * which needs the bottom adapter built by that call. The bound EditText, the Listener and the
 * enabled flag are stored as fields and handed to every FacePagerAdapter created by initPager or
 * switchPage. When the panel is asked to show while the keyboard is up, pendingShow defers it
 * until the keyboard-hidden callback fires. Most methods first ask PatchProxy.proxy and skip their
 * body when it reports the call as supported.
 */
package com.bd.ad.v.game.center.emoji.faceview.view;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.base.utils.KeyboardHelper;
import com.bd.ad.v.game.center.databinding.ViewFacePanelBinding;
import com.bd.ad.v.game.center.emoji.faceview.adapter.FacePagerAdapter;
import com.bd.ad.v.game.center.emoji.faceview.adapter.FacePanelBottomAdapter;
import com.bd.ad.v.game.center.emoji.faceview.model.FaceConfig;
import com.bd.ad.v.game.center.utils.DensityUtils;
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.ArrayList;
import java.util.List;

public class FaceView extends LinearLayout {

    public static ChangeQuickRedirect changeQuickRedirect;

    private Context context;

    private ViewFacePanelBinding binding;

    private FacePagerAdapter pagerAdapter;

    private FacePanelBottomAdapter bottomAdapter;

    /**
     * Replaced only by a non-null, non-empty list; if none was ever set it stays empty, and
     * initPager's get(currentPage) then throws IndexOutOfBoundsException.
     */
    private List<FaceConfig> configList = new ArrayList<>();

    /**
     * Index into configList of the category on screen; only switchPage changes it, so
     * setConfigList rebuilds the pager at whatever category was last selected.
     */
    private int currentPage = 0;

    /**
     * Holds one icon per config in the same order, so a bottom-strip position equals a configList
     * index; the bottom adapter gets this same list instance.
     */
    private List<Uri> uriList = new ArrayList<>();

    private EditText editText;

    private Activity activity;

    private KeyboardHelper keyboardHelper;

    /**
     * Mirrors the visibility set by showPanel and hidePanel, and toggleFacePanel reads it to
     * decide which way to go.
     */
    private boolean panelShowing = false;
    /**
     * Set when a show is requested while the keyboard is up; cleared once the keyboard-hidden
     * callback has shown the panel.
     */
    private boolean pendingShow = false;


    private Listener listener;
    /**
     * Forwarded to each pager adapter through setEnabled.
     */
    private boolean enabled = true;

    private LinearLayoutManager layoutManager;

    private FaceToolBar.FacePanelListener facePanelListener;

    public FaceView(Context context) {
        super(context);
        initView(context);
    }

    public FaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * A null listener is ignored and the previous one kept; a non-null one also reaches the
     * current adapter, and later adapters get it from initPager or switchPage.
     */
    public void setListener(Listener listener) {
        if (PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 18430).isSupported) {
            return;
        }
        if (listener != null) {
            this.listener = listener;
            if (pagerAdapter != null) {
                pagerAdapter.setListener(this.listener);
            }
        }
    }

    private void initView(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 18427).isSupported) {
            return;
        }
        this.context = context;
        // The layout is inflated with this view as its parent and attached to it, so its children
        // become this LinearLayout's children.
        binding = DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.view_face_panel, this, true);
        setBackgroundColor(getResources().getColor(R.color.face_panel_bg));
        setOrientation(LinearLayout.VERTICAL);
        // Starts hidden, so the panel appears only through showPanel.
        setVisibility(GONE);
    }


    public void attachActivity(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 18432).isSupported) {
            return;
        }
        this.activity = activity;
        keyboardHelper = new KeyboardHelper(this.activity);
        initKeyboardListener();
        binding.backspace.setOnClickListener(new OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                ClickAgent.onClick(view);
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 18414).isSupported) {
                    return;
                }
                // Without a bound input the backspace button does nothing.
                if (editText == null) {
                    return;
                }
                // Send a soft-keyboard delete key press to the bound input
                KeyEvent event;
                // Action 0 is ACTION_DOWN, so only a key-down for DEL is dispatched, with zero
                // times, repeat count, meta state, device and scan codes.
                event = new KeyEvent(0, 0, 0, KeyEvent.KEYCODE_DEL, 0, 0, 0, 0,
                        KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE);
                editText.dispatchKeyEvent(event);

            }
        });
    }

    /**
     * Uses bottomAdapter, which exists only after setConfigList has run initBottomBar.
     */
    public void applyDarkTheme() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18436).isSupported) {
            return;
        }
        binding.facePagerRoot.setBackgroundResource(R.color.bg_dark_black_face);
        binding.clFaceBar.setBackgroundResource(R.color.black);
        binding.mIndicator.setBackgroundResource(R.color.bg_dark_black_face);
        setBackgroundResource(R.color.bg_dark_black_face);
        bottomAdapter.setDarkMode();
        binding.backspace.setImageResource(R.drawable.u_ic_backspace_dark);
    }

    private void initBottomBar() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18435).isSupported) {
            return;
        }
        layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        bottomAdapter = new FacePanelBottomAdapter(getContext());
        bottomAdapter.setData(uriList);
        binding.rvBottomIcon.setLayoutManager(layoutManager);
        binding.rvBottomIcon.setAdapter(bottomAdapter);
        // The list was already filled by setConfigList before this call, so the strip shows every
        // category icon at once.
        bottomAdapter.notifyDataSetChanged();

        bottomAdapter.setOnItemClickListener(new FacePanelBottomAdapter.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemClick(View view, int position) {
                if (PatchProxy.proxy(new Object[]{view, position}, this, changeQuickRedirect, false, 18415).isSupported) {
                    return;
                }
                // With a single category there is nothing to switch to; a click on the current
                // position is also skipped so its adapter is not rebuilt.
                if (uriList.size() == 1) {
                    return;
                }
                if (position != currentPage) {
                    switchPage(position);
                }
            }
        });
    }

    private void initPager() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18424).isSupported) {
            return;
        }
        // Only the config at currentPage is used, so each category gets its own adapter rather
        // than one pager holding all categories.
        pagerAdapter = new FacePagerAdapter(configList.get(currentPage));
        if (editText != null) {
            pagerAdapter.setEditText(editText);
        }
        if (listener != null) {
            pagerAdapter.setListener(listener);
        }
        pagerAdapter.setEnabled(this.enabled);
        binding.facePagerRoot.setAdapter(pagerAdapter);

        // The indicator dots are spaced 12 dp apart, converted to pixels for this screen, and
        // start at page 0.
        binding.mIndicator.setSpace(DensityUtils.dp2px(getContext(), 12f));
        binding.mIndicator.update(pagerAdapter.getCount(), 0);

        binding.facePagerRoot.addOnPageChangeListener(
                new ViewPager.OnPageChangeListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        if (PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 18416).isSupported) {
                            return;
                        }
                        // Reads the pagerAdapter field at callback time, so after switchPage swaps
                        // adapters the dot count follows the new category.
                        binding.mIndicator.update(pagerAdapter.getCount(), position);
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                }
        );

    }

    public void setFacePanelHeight(int height) {
        if (PatchProxy.proxy(new Object[]{height}, this, changeQuickRedirect, false, 18440).isSupported) {
            return;
        }
        // The value is taken in dp and converted to pixels, then written into the existing layout
        // params, so the view must already have params from its parent.
        getLayoutParams().height = DensityUtils.dp2px(context, height);
    }

    /**
     * The enabled flag reaches the current adapter right away if one exists, and reaches later
     * adapters through the field.
     */
    public void bindEditText(EditText editText, boolean enabled) {
        if (PatchProxy.proxy(new Object[]{editText, new Byte(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 18433).isSupported) {
            return;
        }
        this.editText = editText;
        this.enabled = enabled;
        if (pagerAdapter != null) {
            pagerAdapter.setEditText(this.editText);
            pagerAdapter.setEnabled(this.enabled);
        }

        // Tapping the input hides the panel; this replaces any click listener the EditText already
        // had.
        this.editText.setOnClickListener(new OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                ClickAgent.onClick(v);
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 18417).isSupported) {
                    return;
                }
                hidePanel();
            }
        });
    }

    public void setConfigList(List<FaceConfig> configList) {
        if (PatchProxy.proxy(new Object[]{configList}, this, changeQuickRedirect, false, 18425).isSupported) {
            return;
        }
        // A null or empty argument leaves the previous list in place, but the icons, bottom bar
        // and pager are still rebuilt from it.
        if (configList != null && configList.size() > 0) {
            this.configList = configList;
        }
        uriList.clear();
        // For example, three configs give three icons at strip positions 0, 1 and 2, matching
        // configList indexes.
        for (FaceConfig config : this.configList) {
            uriList.add(config.iconUri);
        }
        initBottomBar();
        initPager();
    }

    private void switchPage(int page) {
        if (PatchProxy.proxy(new Object[]{page}, this, changeQuickRedirect, false, 18426).isSupported) {
            return;
        }
        currentPage = page;
        // Changing category swaps in a new adapter instead of scrolling the ViewPager, so the face
        // pages restart at the first one.
        pagerAdapter = new FacePagerAdapter(configList.get(currentPage));
        if (editText != null) {
            pagerAdapter.setEditText(editText);
        }
        if (listener != null) {
            pagerAdapter.setListener(listener);
        }
        pagerAdapter.setEnabled(this.enabled);
        binding.facePagerRoot.setAdapter(pagerAdapter);
        // The indicator is reset to page 0 to match the fresh adapter.
        binding.mIndicator.update(pagerAdapter.getCount(), 0);
    }

    private void initKeyboardListener() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18431).isSupported) {
            return;
        }
        keyboardHelper.setOnKeyboardListener(new KeyboardHelper.OnKeyboardListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onKeyboardHidden(int height) {
                if (PatchProxy.proxy(new Object[]{height}, this, changeQuickRedirect, false, 18418).isSupported) {
                    return;
                }
                // The panel was requested while the keyboard was up; show it now
                if (pendingShow) {
                    // The panel is shown only now, after the keyboard has left, so the two do not
                    // stack; the toolbar is then told true because the panel is up.
                    showPanel();
                    pendingShow = false;
                    notifyToolBar(true);
                } else {
                    // Neither the keyboard nor a pending panel is showing, so the toolbar is told
                    // false.
                    notifyToolBar(false);
                }
            }

            @Override
            public void onKeyboardShown(int height) {
                if (PatchProxy.proxy(new Object[]{height}, this, changeQuickRedirect, false, 18419).isSupported) {
                    return;
                }

                // The keyboard coming up closes a visible panel, so only one of the two is open at
                // a time.
                if (getVisibility() == VISIBLE) {
                    hidePanel();
                }
                notifyToolBar(true);
            }
        });
    }

    public void toggleFacePanel() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18421).isSupported) {
            return;
        }
        if (panelShowing) {
            hidePanel();
            // Closing the panel hands the input back to the keyboard.
            KeyboardHelper.showKeyboard(activity);
        } else {
            // Hide the keyboard first; the panel is shown once it is gone
            if (KeyboardHelper.isKeyboardShown(activity)) {
                pendingShow = true;
                // Showing the panel waits for onKeyboardHidden, which sees pendingShow and calls
                // showPanel.
                KeyboardHelper.hideKeyboard(activity, editText);
            } else {
                // On this direct path the toolbar is not notified.
                showPanel();
            }
        }
    }

    private void showPanel() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18434).isSupported) {
            return;
        }
        // Visibility, panelShowing and the listener callback change together, so toggleFacePanel's
        // check matches what is on screen.
        setVisibility(View.VISIBLE);
        panelShowing = true;
        if (listener != null) {
            listener.onVisibilityChanged(View.VISIBLE);
        }
    }

    private void hidePanel() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18422).isSupported) {
            return;
        }
        setVisibility(GONE);
        panelShowing = false;
        if (listener != null) {
            listener.onVisibilityChanged(View.GONE);
        }
    }

    /**
     * Needs attachActivity first; keyboardHelper is null until then.
     */
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18429).isSupported) {
            return;
        }
        keyboardHelper.start();
    }

    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18437).isSupported) {
            return;
        }
        keyboardHelper.stop();
    }

    /**
     * Package-private, so only classes in this package can register for toolbar notifications.
     */
    void setFacePanelListener(FaceToolBar.FacePanelListener listener) {
        this.facePanelListener = listener;
    }

    /**
     * The flag passed through is true when the keyboard or the deferred panel has just shown, and
     * false when the keyboard hid with no panel pending.
     */
    private void notifyToolBar(boolean hide) {
        if (PatchProxy.proxy(new Object[]{new Byte(hide ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 18420).isSupported) {
            return;
        }
        if (facePanelListener != null) {
            facePanelListener.onPanelStateChanged(hide);
        }
    }

    /**
     * onFaceSelected is handed to the pager adapters; onVisibilityChanged receives View.VISIBLE or
     * View.GONE from showPanel and hidePanel.
     */
    public interface Listener {
        void onFaceSelected(SpannableString spannableString);

        void onVisibilityChanged(int visible);
    }

}
