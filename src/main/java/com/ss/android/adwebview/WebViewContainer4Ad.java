/*
 * Hosts the ad web view inside a relative layout and overlays tip animations when the web view
 * calls handleUiChange. All three constructors funnel into initViews. It inflates the container
 * layout, registers this container with the web view and finds the hop sibling layout.
 * handleUiChange inflates the tip cover from a ViewStub on its first use. It then starts or stops
 * the visit and wait tips through InterceptTipsHelper. While a tip is shown, a bitmap of the web
 * view is placed in the cover image, and it is hidden again when a tip is dismissed.
 */
package com.ss.android.adwebview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ss.android.adlpwebview.utils.UiUtils;
import com.ss.android.adwebview.ui.InterceptTipsHelper;

/**
 * Responding for UI change, including the shield webView action, as well as toast hints
 */
public class WebViewContainer4Ad extends RelativeLayout implements WebView4Ad.IInterceptUIContainer {

    private WebView4Ad mAdWebView;
    /**
     * The tip cover views and helper stay null until ensureTipCoverLayout inflates the stub, and
     * each handled code checks that first.
     */
    private FrameLayout mTipCoverLayout;
    /**
     * Anchor whose child index decides where addAnimView inserts views.
     */
    private View mHopSiblingLayout;
    private ImageView mTipCoverImg;
    private InterceptTipsHelper mInterceptTipsHelper;

    public WebViewContainer4Ad(Context context) {
        this(context, null);
    }

    public WebViewContainer4Ad(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors delegate here with null attrs or defStyle 0, so init runs once per
     * instance.
     */
    public WebViewContainer4Ad(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        initViews();
    }

    private void initViews() {
        View.inflate(getContext(), R.layout.adlp_layout_web_container, this);

        mAdWebView = (WebView4Ad) findViewById(R.id.webview);
        // Registers this container so the web view can call back into handleUiChange.
        mAdWebView.setInterceptUIContainer(this);
        mHopSiblingLayout = findViewById(R.id.hop_sibling_layout);
    }

    /**
     * Inserting at the sibling's index shifts the sibling up one slot, so the sibling draws above
     * the new view. If the sibling is not a direct child, indexOfChild gives -1 and addView
     * appends the view at the end, on top of every other child.
     */
    public void addAnimView(View animView, ViewGroup.LayoutParams params) {
        int animPosition = indexOfChild(mHopSiblingLayout);
        addView(animView, animPosition, params);
    }

    public void refreshTheme() {
        mAdWebView.refreshTheme();
    }

    public WebView4Ad getAdWebView() {
        return mAdWebView;
    }

    /**
     * Codes outside 1001 to 1004 are ignored, and msg is read only by the visit tip. If no cover
     * stub can be found, the call returns without changing anything.
     */
    @Override
    public void handleUiChange(int what, String msg){
        switch (what) {
            // show visit tip
            case 1001:
                {
                    if (!ensureTipCoverLayout()) return;
                    // Stops the wait tip first so it does not keep running under the visit tip.
                    mInterceptTipsHelper.stopWaitTipAnim();
                    mInterceptTipsHelper.startVisitTipAnim(msg);
                    // The bitmap is only captured while the cover is hidden, so repeated show
                    // calls keep the bitmap from the first call.
                    if (mTipCoverImg.getVisibility() == GONE) {
                        mTipCoverImg.setImageBitmap(UiUtils.getViewDrawingCache(mAdWebView));
                        mTipCoverImg.setVisibility(VISIBLE);
                    }
                }
                break;
            // dismiss visit tip
            case 1002:
                {
                    if (!ensureTipCoverLayout()) return;
                    mInterceptTipsHelper.stopVisitTipAnim();
                    // Both dismiss codes hide the same cover image, so dismissing either tip
                    // removes the bitmap even if the other tip is still animating.
                    if (mTipCoverImg.getVisibility() == VISIBLE) {
                        mTipCoverImg.setVisibility(GONE);
                    }
                }
                break;
            // show wait tip
            case 1003:
                {
                    if (!ensureTipCoverLayout()) return;
                    // Unlike 1001, this does not stop the visit tip animation.
                    mInterceptTipsHelper.startWaitTipAnim();
                    if (mTipCoverImg.getVisibility() == GONE) {
                        mTipCoverImg.setImageBitmap(UiUtils.getViewDrawingCache(mAdWebView));
                        mTipCoverImg.setVisibility(VISIBLE);
                    }
                }
                break;
            // dismiss wait tip
            case 1004:
                {
                    if (!ensureTipCoverLayout()) return;
                    mInterceptTipsHelper.stopWaitTipAnim();
                    if (mTipCoverImg.getVisibility() == VISIBLE) {
                        mTipCoverImg.setVisibility(GONE);
                    }
                }
                break;
            default:
            break;
        }
    }

    /**
     * Returns true once the cover exists. The first call inflates the stub, and later calls return
     * early on the cached mTipCoverLayout. False means no stub was found, and the caller skips the
     * update.
     */
    private boolean ensureTipCoverLayout() {
        if (mTipCoverLayout != null) return true;
        ViewStub stub = (ViewStub) findViewById(R.id.browser_tip_cover_stub);
        if (stub != null) {
            mTipCoverLayout  = (FrameLayout) stub.inflate();
            mInterceptTipsHelper = new InterceptTipsHelper(mTipCoverLayout);
            mTipCoverImg = (ImageView) mTipCoverLayout.findViewById(R.id.tip_cover_bg_img);
            return true;
        }
        return false;
    }
}
