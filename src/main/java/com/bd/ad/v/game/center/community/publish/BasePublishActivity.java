/*
 * Shared base for community publishing screens: it supplies the view model, loading and exit
 * dialogs, result toasts, sub-plate selection, keyboard-driven layout changes, request bodies and
 * analytics events for posts, video posts and comments. Each method first asks PatchProxy whether
 * a replacement is supported and, if so, returns that instead of running its own body. The tab
 * chosen in the sub-plate picker is kept in selectedTab and later read by the body builders and
 * the publish-result event. Keyboard handling has two paths: setupKeyboardAdjust moves the emoji
 * toolbar, and bindEditTextScroll scrolls the content while the keyboard or face panel is open.
 */
package com.bd.ad.v.game.center.community.publish;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProvider;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.applog.AppLogger;
import com.bd.ad.v.game.center.applog.GameShowScene;
import com.bd.ad.v.game.center.base.BaseActivity;
import com.bd.ad.v.game.center.base.mvvm.APIViewModelFactory;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.community.model.GameCircle;
import com.bd.ad.v.game.center.community.publish.bean.PostCommentBodyBean;
import com.bd.ad.v.game.center.community.publish.bean.PostPublishBodyBean;
import com.bd.ad.v.game.center.community.publish.bean.PostPublishResponseBean;
import com.bd.ad.v.game.center.community.publish.bean.SubPlateTabBean;
import com.bd.ad.v.game.center.community.publish.view.PublishGameSubPlateView;
import com.bd.ad.v.game.center.community.publish.view.PublishLoadingDialogFragment;
import com.bd.ad.v.game.center.community.publish.view.PublishTitleView;
import com.bd.ad.v.game.center.community.publish.view.SubPlateSelectFragment;
import com.bd.ad.v.game.center.common.view.CommonDialog;
import com.bd.ad.v.game.center.api.bean.GameShortInfo;
import com.bd.ad.v.game.center.download.widget.impl.GameModelManager;
import com.bd.ad.v.game.center.emoji.faceview.view.FaceToolBar;
import com.bd.ad.v.game.center.mine.helper.CommunityFollowHelper;
import com.bd.ad.v.game.center.community.detail.CommunityUtils;
import com.bd.ad.v.game.center.model.GameSummaryBean;
import com.bd.ad.v.game.center.model.ImageBean;
import com.bd.ad.v.game.center.utils.DensityUtils;
import com.bd.ad.v.game.center.base.utils.KeyboardHelper;
import com.bd.ad.v.game.center.utils.ScreenUtils;
import com.bd.ad.vmatisse.matisse.internal.utils.MessageHelper;
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.ttuploader.TTImageXInfo;

public class BasePublishActivity extends BaseActivity {
    /**
     * Checked at the start of each static or instance method; when PatchProxy reports support for
     * a call, that method's own logic is skipped.
     */
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Created on first use in showSubPlateSelect and then reused, so each later opening shows the
     * same fragment instance.
     */
    protected SubPlateSelectFragment subPlateFragment;
    /**
     * Created lazily by showLoadingDialog or replaced by createLoadingDialog; dismissLoadingDialog
     * does nothing while it is still null.
     */
    protected PublishLoadingDialogFragment loadingDialog;
    protected PublishViewModel viewModel;
    /**
     * Last tab picked in the sub-plate dialog; while null, post bodies use tab id 0 and the
     * publish-result event uses an empty tag.
     */
    protected SubPlateTabBean.DataBean.PublishTabsBean selectedTab;
    /**
     * Set by addLayoutListener and registered on the scroll view's ViewTreeObserver, so it runs
     * after every global layout pass.
     */
    protected ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;
    /**
     * Absolute scroll Y that onGlobalLayout last computed and passed to scrollTo.
     */
    private int scrollOffset = 0;
    /**
     * Keyboard height seen at the previous layout pass; while the height does not change,
     * onGlobalLayout returns early. Its initial 0 means a first pass with no keyboard does
     * nothing.
     */
    private int lastKeyboardHeight = 0;
    /**
     * Built once in showExitConfirm and cached, so repeated back presses reuse a single dialog and
     * listener.
     */
    private CommonDialog exitDialog;
    /**
     * Registered in setupKeyboardAdjust and unregistered in onDestroy; it stays null if
     * setupKeyboardAdjust is never called.
     */
    private KeyboardHelper keyboardHelper;

    /**
     * Never returns null: a null input becomes a new GameSummaryBean, and a missing icon gets an
     * empty ImageBean. Callers can then read getIcon() without a null check. The argument itself
     * is changed in place, not copied.
     */
    public static GameSummaryBean normalizeGameSummary(GameSummaryBean bean) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bean}, null, quickRedirect, true, 5278);
        if (proxy.isSupported) {
            return (GameSummaryBean) proxy.result;
        }
        if (bean == null) {
            bean = new GameSummaryBean();
        }
        if (bean.getIcon() == null) {
            bean.setIcon(new ImageBean());
        }
        return bean;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The onTrace calls with true and false bracket the method, and the early-return path also
        // closes the bracket before returning.
        ActivityAgent.onTrace("com.bd.ad.v.game.center.community.publish.BasePublishActivity", "onCreate", true);
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, quickRedirect, false, 5266).isSupported) {
            ActivityAgent.onTrace("com.bd.ad.v.game.center.community.publish.BasePublishActivity", "onCreate", false);
            return;
        }
        super.onCreate(savedInstanceState);
        // Fetched from the activity's ViewModelStore, so the same PublishViewModel survives
        // configuration changes; subclasses must call super.onCreate before touching viewModel.
        viewModel = new ViewModelProvider(getViewModelStore(), APIViewModelFactory.getInstance())
                .get(PublishViewModel.class);
        ActivityAgent.onTrace("com.bd.ad.v.game.center.community.publish.BasePublishActivity", "onCreate", false);
    }

    /**
     * Wires the title, the send button listener and the back arrow; the back arrow goes through
     * setIvBackClick, so it opens the exit confirmation instead of finishing directly.
     */
    public void setupTitleView(PublishTitleView titleView, String title, PublishTitleView.TitleListener listener) {
        if (PatchProxy.proxy(new Object[]{titleView, title, listener}, this, quickRedirect, false, 5288).isSupported) {
            return;
        }
        titleView.setTitle(title);
        titleView.setSendClickListener(listener);
        setIvBackClick(titleView.binding.ivBack);
    }

    /**
     * Any view passed here opens showExitConfirm on click, the same path onBackPressed takes when
     * no keyboard is showing.
     */
    public void setIvBackClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 5295).isSupported) {
            return;
        }
        view.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                ClickAgent.onClick(v);
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5254).isSupported) {
                    return;
                }
                showExitConfirm();
            }
        });
    }

    /**
     * Replaces any existing loading dialog with a fresh instance; text set earlier on the old
     * instance is not carried over.
     */
    public void createLoadingDialog() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 5263).isSupported) {
            return;
        }
        loadingDialog = new PublishLoadingDialogFragment();
    }

    /**
     * The toolbar must sit inside a ConstraintLayout, because both callbacks cast its layout
     * params to ConstraintLayout.LayoutParams.
     */
    public void setupKeyboardAdjust(FaceToolBar toolBar) {
        if (PatchProxy.proxy(new Object[]{toolBar}, this, quickRedirect, false, 5268).isSupported) {
            return;
        }
        keyboardHelper = new KeyboardHelper(this);
        keyboardHelper.register();
        keyboardHelper.setListener(new KeyboardHelper.KeyboardListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onKeyboardShow(int keyboardHeight) {
                if (PatchProxy.proxy(new Object[]{new Integer(keyboardHeight)}, this, changeQuickRedirect, false, 5256).isSupported) {
                    return;
                }
                VLog.d("Publish", "屏幕高度：" + keyboardHeight);

                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) toolBar.getLayoutParams();
                // The toolbar is lifted by the keyboard height plus the navigation bar height; for
                // example, an 800 px keyboard and a 130 px bar give a bottom margin of 930 px.
                params.bottomMargin = keyboardHeight + ScreenUtils.getNavigationBarHeight(BasePublishActivity.this);
                toolBar.setLayoutParams(params);
            }

            @Override
            public void onKeyboardHide(int keyboardHeight) {
                if (PatchProxy.proxy(new Object[]{new Integer(keyboardHeight)}, this, changeQuickRedirect, false, 5255).isSupported) {
                    return;
                }
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) toolBar.getLayoutParams();
                // With the keyboard gone, the margin returns to 0 so the toolbar sits at the
                // bottom edge again.
                params.bottomMargin = 0;
                toolBar.setLayoutParams(params);
            }
        });
    }

    public void showUploadingLoading() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 5287).isSupported) {
            return;
        }
        showLoadingDialog("飞速上传中");
    }

    public void hideLoading() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 5294).isSupported) {
            return;
        }
        dismissLoadingDialog();
    }

    /**
     * An empty or null text keeps whatever text the dialog already had, so a reused dialog shows
     * the last non-empty message. The fragment is shown with an empty tag.
     */
    public void showLoadingDialog(String loadingDialogText) {
        if (PatchProxy.proxy(new Object[]{loadingDialogText}, this, quickRedirect, false, 5264).isSupported) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new PublishLoadingDialogFragment();
        }
        if (!TextUtils.isEmpty(loadingDialogText)) {
            loadingDialog.setLoadingText(loadingDialogText);
        }
        loadingDialog.show(getSupportFragmentManager(), "");
    }

    public void dismissLoadingDialog() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 5284).isSupported) {
            return;
        }
        // Safe to call before any loading dialog exists: with a null dialog nothing happens.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public void showPublishSuccessToast() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 5296).isSupported) {
            return;
        }
        MessageHelper.showToast(this, "发布成功", R.drawable.u_toast_success);
    }

    public void showFailToast(String toastString) {
        if (PatchProxy.proxy(new Object[]{toastString}, this, quickRedirect, false, 5291).isSupported) {
            return;
        }
        MessageHelper.showToast(this, toastString, R.drawable.u_toast_failed);
    }

    public void showPublishFailToast() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 5285).isSupported) {
            return;
        }
        MessageHelper.showToast(this, "发布失败", R.drawable.u_toast_failed);
    }

    /**
     * Expects a non-null response. Codes 8, 9 and 404 show the server's own message; any other
     * code, for example 500, shows the fixed failure text instead.
     */
    public void handlePublishResponse(PostPublishResponseBean postPublishResponseBean) {
        if (PatchProxy.proxy(new Object[]{postPublishResponseBean}, this, quickRedirect, false, 5271).isSupported) {
            return;
        }
        if (postPublishResponseBean.getCode() == 8 || postPublishResponseBean.getCode() == 9 || postPublishResponseBean.getCode() == 404) {
            showFailToast(postPublishResponseBean.getMessage());
        } else {
            showPublishFailToast();
        }
    }

    /**
     * Does nothing here; a subclass can override it to react when publishing becomes possible.
     */
    public void onPublishReady() {
    }

    /**
     * Does nothing here; it is the counterpart hook to onPublishReady.
     */
    public void onPublishCleared() {
    }

    /**
     * Only tab indexes 0 and 1 change the view; any other index leaves it as it is.
     */
    public void updateSubPlateView(int tabIndex, PublishGameSubPlateView subPlateView, String gameId) {
        if (PatchProxy.proxy(new Object[]{new Integer(tabIndex), subPlateView, gameId}, this, quickRedirect, false, 5290).isSupported) {
            return;
        }
        if (tabIndex == 0) {
            VLog.d("Publish", "【initSubTabSelectView】: " + gameId);
            // The game id string is turned into a long and looked up among followed circles; when
            // no circle is found, the view keeps its current plate.
            GameCircle summary = CommunityFollowHelper.INSTANCE.getCircleByGameId(CommunityUtils.toLong(gameId));
            if (summary != null) {
                // A missing icon becomes an empty URL, and an empty name becomes a fixed
                // placeholder label, so setSubPlate always gets two non-null strings.
                subPlateView.setSubPlate(summary.getIcon() != null ? summary.getIcon().getUrl() : "", TextUtils.isEmpty(summary.getName()) ? "未知" : summary.getName());
            }
        } else if (tabIndex == 1) {
            subPlateView.setDefaultSubPlate();
        }
    }

    public void showSubPlateSelect(PublishGameSubPlateView subPlateView, String gameId) {
        if (PatchProxy.proxy(new Object[]{subPlateView, gameId}, this, quickRedirect, false, 5269).isSupported) {
            return;
        }
        if (subPlateFragment == null) {
            subPlateFragment = new SubPlateSelectFragment();
        }
        // The plate id is set again on each call, so a reused fragment loads tabs for the current
        // game.
        subPlateFragment.setPlateId(gameId);
        // When the reused fragment is still attached, it is removed first so show() does not add
        // the same instance to the FragmentManager twice.
        if (subPlateFragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().remove(subPlateFragment).commit();
        }
        subPlateFragment.show(getSupportFragmentManager(), "");
        // The listener is replaced on each call, so only the latest subPlateView receives the
        // picked tab.
        subPlateFragment.setListener(new SubPlateSelectFragment.OnPlateSelectedListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onPlateSelected(SubPlateTabBean.DataBean.PublishTabsBean publishTab) {
                if (PatchProxy.proxy(new Object[]{publishTab}, this, changeQuickRedirect, false, 5257).isSupported) {
                    return;
                }
                // A null selection is ignored and the dialog stays open; a real one is stored in
                // selectedTab before the dialog closes.
                if (publishTab != null) {
                    selectedTab = publishTab;
                    VLog.d("Publish", "选择了：" + publishTab.getTab_name());
                    subPlateFragment.dismiss();
                    subPlateView.setCurrentSubPlateName(publishTab);
                }
            }
        });
    }

    /**
     * Closes the screen; the response is not read here.
     */
    public void onPublishSuccess(PostPublishResponseBean responseBean) {
        if (PatchProxy.proxy(new Object[]{responseBean}, this, quickRedirect, false, 5273).isSupported) {
            return;
        }
        finish();
    }

    public PostPublishBodyBean buildPostBody(TTImageXInfo[] images, String text) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{images, text}, this, quickRedirect, false, 5265);
        if (proxy.isSupported) {
            return (PostPublishBodyBean) proxy.result;
        }
        // Falls back to tab id 0 when no sub-plate was chosen; for example, a picked tab with id
        // 12 yields a body tagged 12.
        return PublishBodyFactory.createPostBody(images, selectedTab != null ? selectedTab.getId().intValue() : 0, text);
    }

    public PostPublishBodyBean buildVideoPostBody(PostPublishBodyBean.VideoBean videoBean, String text) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{videoBean, text}, this, quickRedirect, false, 5281);
        if (proxy.isSupported) {
            return (PostPublishBodyBean) proxy.result;
        }
        // Uses the same selectedTab rule as buildPostBody, applied to a video instead of images.
        return PublishBodyFactory.createVideoPostBody(videoBean, selectedTab != null ? selectedTab.getId().intValue() : 0, text);
    }

    public PostCommentBodyBean buildCommentBody(TTImageXInfo[] images, String text, String groupId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{images, text, groupId}, this, quickRedirect, false, 5279);
        if (proxy.isSupported) {
            return (PostCommentBodyBean) proxy.result;
        }
        // Comments do not depend on selectedTab; the body is built only from images, text and the
        // group id.
        return PublishBodyFactory.createCommentBody(images, text, groupId);
    }

    public void showExitConfirm() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 5282).isSupported) {
            return;
        }
        // The dialog and its listener are built only on the first call; later calls only show it
        // again.
        if (exitDialog == null) {
            CommonDialog.CommonDialogBuilder builder = new CommonDialog.CommonDialogBuilder()
                    .setTitle("确定退出吗?")
                    .setContent("退出后你编辑的内容将会消失")
                    .setPositiveText("退出")
                    .setNegativeText("不退出");

            exitDialog = new CommonDialog(this, builder);
            // Not cancelable, so a back press or an outside tap cannot close it and only one of
            // the two buttons can.
            exitDialog.setCancelable(false);
            exitDialog.setButtonClickListener(new CommonDialog.ButtonClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onNegativeClick(View view) {
                    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5258).isSupported) {
                        return;
                    }
                    exitDialog.dismiss();
                }

                @Override
                public void onPositiveClick(View view) {
                    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5259).isSupported) {
                        return;
                    }
                    // Dismissed before finish() so the dialog window is closed before the activity
                    // is torn down.
                    exitDialog.dismiss();
                    finish();
                }
            });
        }

        exitDialog.show();
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 5274).isSupported) {
            return;
        }
        // While the soft keyboard is open, the default back handling runs and the exit dialog is
        // skipped; with no keyboard, back always asks for confirmation.
        if (KeyboardHelper.isKeyboardShowing(this)) {
            super.onBackPressed();
            return;
        }
        showExitConfirm();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 5277).isSupported) {
            return;
        }
        super.onDestroy();
        // Skipped when setupKeyboardAdjust was never called and the helper was never created.
        if (keyboardHelper != null) {
            keyboardHelper.unregister();
        }
        if (globalLayoutListener != null) {
        }
    }

    public void focusEditText(EditText editText) {
        if (PatchProxy.proxy(new Object[]{editText}, this, quickRedirect, false, 5293).isSupported) {
            return;
        }
        // Focusable and focusable-in-touch-mode are set before requestFocus, since a view that is
        // not focusable cannot take focus.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        // SOFT_INPUT_STATE_ALWAYS_VISIBLE makes the window show the keyboard whenever it gains
        // focus, not only for this single call.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    /**
     * Two behaviors are combined: touch handling that lets a scrollable EditText scroll its own
     * text, and a layout listener that scrolls the content when the keyboard or face panel
     * changes.
     */
    public void bindEditTextScroll(EditText editText, View wrapperView, NestedScrollView scrollView,
                                      FaceToolBar toolBar) {

        if (PatchProxy.proxy(new Object[]{editText, wrapperView, scrollView, toolBar}, this, quickRedirect, false, 5292).isSupported) {
            return;
        }
        // The lambda always returns false (see handleEditTouch), so the EditText still gets every
        // event for cursor placement and its own scrolling.
        editText.setOnTouchListener((v, event) -> handleEditTouch(editText, v, event));

        addLayoutListener(wrapperView, scrollView, toolBar);
    }

    // Keeps the parent from stealing touch events while the EditText can scroll itself.
    private static boolean handleEditTouch(EditText editText, View view, MotionEvent event) {
        // Static, so the PatchProxy lookup passes null as the receiver and true for the static
        // flag.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{editText, view, event}, null, quickRedirect, true, 5286);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        // Only an EditText with text overflowing in either direction takes part; a short text
        // leaves the parent free to scroll as usual.
        if (editText.canScrollVertically(1) || editText.canScrollVertically(-1)) {
            if (event.getAction() != MotionEvent.ACTION_UP) {
                // Non-UP events pass on to the EditText while the parent is kept from
                // intercepting.
                view.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
            // On ACTION_UP the parent may intercept again, so the next gesture that starts outside
            // the text can scroll the page.
            view.getParent().requestDisallowInterceptTouchEvent(false);
        }

        return false;
    }

    /**
     * The contentView and scrollView passed here are captured by the listener, which keeps them
     * for as long as it stays registered.
     */
    private void addLayoutListener(View contentView, NestedScrollView scrollView, FaceToolBar toolBar) {
        if (PatchProxy.proxy(new Object[]{contentView, scrollView, toolBar}, this, quickRedirect, false, 5275).isSupported) {
            return;
        }
        globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onGlobalLayout() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5262).isSupported) {
                    return;
                }
                Rect r = new Rect();
                // The visible frame shrinks by the keyboard height, so r.bottom marks where the
                // keyboard begins.
                scrollView.getWindowVisibleDisplayFrame(r);
                // For example, a 2400 px root view and r.bottom of 1600 give a keyboard height of
                // 800; with no keyboard both are 2400 and the height is 0.
                int keyboardHeight = scrollView.getRootView().getHeight() - (r.bottom);
                if (lastKeyboardHeight == keyboardHeight) {
                    return;
                }
                lastKeyboardHeight = keyboardHeight;
                // Differences of 150 px or less are treated as no keyboard, so a height from
                // system bars alone does not trigger a scroll.
                if (keyboardHeight > 150) {
                    int[] location = new int[2];
                    contentView.getLocationInWindow(location);
                    // For example, scroll view height 2000, r.bottom 1600, current scrollY 100 and
                    // 48 dp converting to 144 px give 400 + 100 + 144 = 644.
                    int offset = (scrollView.getHeight() - r.bottom) + scrollView.getScrollY() + DensityUtils.dp2px(48.0F);
                    // Replaces the previous offset, so each change in keyboard height recomputes
                    // the target.
                    scrollOffset = offset;
                } else {
                    // With the keyboard down but the emoji face panel open, the target becomes
                    // r.bottom, which keeps the content scrolled up above the panel.
                    if (toolBar.isFacePanelShown()) {
                        int[] location = new int[2];
                        contentView.getLocationInWindow(location);
                        scrollOffset = r.bottom;
                    } else {
                        // Keyboard and face panel both closed, so the content scrolls back to the
                        // top.
                        scrollOffset = 0;
                    }
                }
                // scrollTo is absolute, so scrollOffset is used as the target scroll position.
                scrollView.scrollTo(0, scrollOffset);
            }
        };

        // Registered on the scroll view's observer, so it fires after each layout of that view
        // tree, keyboard changes included.
        scrollView.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
    }

    /**
     * A null game is logged as id 0 and an empty name; postId is sent under the community_id key
     * and edit_entrance as the source.
     */
    public AppLogger.EventBuilder createAppLogEvent(String eventName, String postId, GameSummaryBean game,
                                                      String tab, String edit_entrance) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{eventName, postId, game, tab, edit_entrance}, this, quickRedirect, false, 5270);
        if (proxy.isSupported) {
            return (AppLogger.EventBuilder) proxy.result;
        }
        // appendBaseParams is called after the event-specific fields, and source is set last on
        // the builder before callers call build().
        return AppLogger.newEvent().setEventName(eventName)
                .put("community_id", postId)
                .put("game_id", Long.valueOf(game != null ? game.getId() : 0L))
                .put("game_name", (game != null ? game.getName() : ""))
                .put("group_type", tab)
                .appendBaseParams()
                .source(edit_entrance);
    }

    /**
     * Builds, then sends, a content_tag_click event with the same shared fields as
     * createAppLogEvent.
     */
    public void logContentTagClick(String postId, GameSummaryBean game, String tab, String edit_entrance) {
        if (PatchProxy.proxy(new Object[]{postId, game, tab, edit_entrance}, this, quickRedirect, false, 5276).isSupported) {
            return;
        }
        createAppLogEvent("content_tag_click", postId, game, tab, edit_entrance)
                .build()
                .send();
    }

    /**
     * Builds the event through buildPublishResultEvent and sends it at once.
     */
    public void logPublishResult(boolean success, String postId, GameSummaryBean game,
                                    String tab, PostPublishResponseBean responseResult, String edit_entrance) {
        // The boolean is boxed as a Byte of 1 or 0 so it fits the Object array passed to
        // PatchProxy.
        if (PatchProxy.proxy(new Object[]{new Byte(success ? (byte) 1 : (byte) 0), postId, game, tab, responseResult, edit_entrance}, this, quickRedirect, false, 5267).isSupported) {
            return;
        }
        buildPublishResultEvent(success, postId, game, tab, responseResult, edit_entrance)
                .build()
                .send();
    }

    public AppLogger.EventBuilder buildPublishResultEvent(boolean success, String postId, GameSummaryBean game,
                                                            String tab, PostPublishResponseBean responseResult, String edit_entrance) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Byte(success ? (byte) 1 : (byte) 0), postId, game, tab, responseResult, edit_entrance}, this, quickRedirect, false, 5280);
        if (proxy.isSupported) {
            return (AppLogger.EventBuilder) proxy.result;
        }
        // The tag is the selected sub-plate name, or empty when none was picked.
        AppLogger.EventBuilder event = createAppLogEvent("content_publish_result", postId, game, tab, edit_entrance)
                .put("tag", (selectedTab != null ? selectedTab.getTab_name() : ""));
        // Both branches read responseResult, so it must be non-null on success as well as on
        // failure.
        if (!success) {
            event.put("fail_code", Integer.valueOf(responseResult.getCode()))
                    .put("fail_msg", responseResult.getMessage())
                    .put("result", "fail");
        } else {
            // On success the response data is logged as the new group id.
            event.put("group_id", Long.valueOf(responseResult.getData()))
                    .put("result", "success");
        }
        return event;
    }

    /**
     * Always returns a bean with a non-null icon whose URL is at least an empty string.
     */
    public GameSummaryBean buildGameSummary(String packageName) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{packageName}, this, quickRedirect, false, 5283);
        if (proxy.isSupported) {
            return (GameSummaryBean) proxy.result;
        }

        GameSummaryBean result = new GameSummaryBean();
        result.setPackageName(packageName);
        ImageBean imageBean = new ImageBean();
        imageBean.setUrl("");
        // The game is looked up by package name; a known package fills id, name and icon, and an
        // unknown one gets id -1 and no name.
        GameShortInfo downloadTask = GameModelManager.getInstance().getApiBeanByPackage(packageName);
        if (downloadTask != null) {
            result.setId(downloadTask.getGameId());
            result.setName(downloadTask.getName());
            // An empty icon URL from the lookup keeps the empty default instead of overwriting it.
            if (!TextUtils.isEmpty(downloadTask.getIconUrl())) {
                imageBean.setUrl(downloadTask.getIconUrl());
            }
        } else {
            result.setId(-1L);
            imageBean.setUrl("");
        }
        result.setIcon(imageBean);
        return result;
    }

    @Override
    public String getPageName() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 5289);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Every screen based on this class reports the PUBLISH scene as its page name unless a
        // subclass overrides it.
        return GameShowScene.PUBLISH.getValue();
    }

    /**
     * Does nothing here; a subclass can override it once its FaceToolBar is in place.
     */
    public void onToolBarAttached(FaceToolBar toolBar) {
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.bd.ad.v.game.center.community.publish.BasePublishActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.bd.ad.v.game.center.community.publish.BasePublishActivity", "onResume", false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.bd.ad.v.game.center.community.publish.BasePublishActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.bd.ad.v.game.center.community.publish.BasePublishActivity", "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Unlike the other lifecycle methods, only the opening trace call is made here.
        ActivityAgent.onTrace("com.bd.ad.v.game.center.community.publish.BasePublishActivity", "onWindowFocusChanged",
                true);
        super.onWindowFocusChanged(hasFocus);
    }
}
