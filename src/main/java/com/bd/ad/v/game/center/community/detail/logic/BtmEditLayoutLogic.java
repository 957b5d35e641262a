/*
 * Drives the bottom comment bar of a community post detail screen. It takes its edit box, face
 * toolbar, reply-count label and like control from the video or normal binding that the post logic
 * supplies, and switches the bar between a compact state and an expanded input state. Each way of
 * opening the editor (tapping the reply count, touching the edit box, replying to a floor) first
 * goes through ActionGate.checkAction, whose callback stores a focus-and-show-keyboard runnable in
 * pendingRunnable so it can be cancelled. Sending goes to the review view model for a reply to the
 * post, or to the reply view model when replyFloor is set; their LiveData results come back
 * through onFloorReplied and onFloorUpdated. The publishing flag blocks new input and makes the
 * layout listener keep the keyboard hidden until resetPublishing clears it.
 */
package com.bd.ad.v.game.center.community.detail.logic;

import android.content.Context;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.addiction.ActionGate;
import com.bd.ad.v.game.center.api.bean.ImageBean;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.base.mvvm.APIViewModelFactory;
import com.bd.ad.v.game.center.base.utils.InputMethodUtils;
import com.bd.ad.v.game.center.base.utils.MainThreadHandler;
import com.bd.ad.v.game.center.community.detail.CommunityUtils;
import com.bd.ad.v.game.center.community.detail.event.CommentPublishFailEvent;
import com.bd.ad.v.game.center.community.detail.event.CommentPostedEvent;
import com.bd.ad.v.game.center.community.detail.logic.post.AbsPostLogic;
import com.bd.ad.v.game.center.community.detail.model.CommunityDetail;
import com.bd.ad.v.game.center.community.detail.model.CommunityItemModel;
import com.bd.ad.v.game.center.community.detail.model.CommunityReviewFloor;
import com.bd.ad.v.game.center.community.detail.util.ReplyClickListener;
import com.bd.ad.v.game.center.community.detail.viewmodel.CommunityReplyToReviewViewModel;
import com.bd.ad.v.game.center.community.detail.viewmodel.CommunityReviewViewModel;
import com.bd.ad.v.game.center.community.publish.PublishImageActivity;
import com.bd.ad.v.game.center.community.publish.bean.PostCommentBodyBean;
import com.bd.ad.v.game.center.databinding.LayoutCommunityDetailContainerBinding;
import com.bd.ad.v.game.center.databinding.LayoutCommunityDetailVideoContainerBinding;
import com.bd.ad.v.game.center.emoji.faceview.view.FaceToolBar;
import com.bd.ad.v.game.center.mission.event.MissionEventManager;
import com.bd.ad.v.game.center.model.GameSummaryBean;
import com.bd.ad.v.game.center.utils.DimenUtils;
import com.bd.ad.v.game.center.video.component.LikeLinearLayout;
import com.bd.ad.v.game.center.video.listener.OnLikeChangedListener;
import com.bd.ad.v.game.center.video.model.AccountStatBean;
import com.bd.ad.v.game.center.video.model.LikeBean;
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import kotlin.Unit;

/**
 * Handles clicks from three views: the keyboard mask, the close button and the reply-count label.
 * setFaceToolBar must be called before bindViews, because bindViews reaches setupFaceToolBar,
 * which uses faceToolBar without a null check.
 */
public class BtmEditLayoutLogic implements View.OnClickListener {
    /**
     * Passed into every PatchProxy.proxy guard in this class. When a guard's result reports
     * isSupported, the method returns at once; value-returning methods return result.result
     * instead of running their own body.
     */
    public static ChangeQuickRedirect quickRedirect;

    private static final String TAG = "BtmEditLayoutLogic";
    private final ComponentActivity activity;
    private final View rootView;
    /**
     * The keyboard mask from the binding. It is shown while input is expanded, and a click on it
     * collapses the bar.
     */
    private View bottomLayout;
    private LinearLayout replyListLayout;
    private TextView replyNumberTextView;
    private EditText editText;
    private FaceToolBar faceToolBar;
    private LikeLinearLayout likeLayout;
    private RelativeLayout inputLayout;
    private TextView replyNameTextView;
    private GameSummaryBean gameSummary;
    private CommunityDetail communityDetail;

    private final AbsPostLogic postLogic;
    /**
     * True only after prepareFloorReply has run and before the face panel closes or a reply to the
     * post starts. showInputLayout reads it to choose between the post author's name with a
     * "comment" report and a "reply" report.
     */
    private boolean replyingToFloor = false;
    /**
     * Holds the last value given to setReplyListVisible, so that resetInputLayout does not hide a
     * reply list the caller wants shown.
     */
    private boolean replyListVisible;
    /**
     * Empty by default. While it is empty, launching the image publisher leaves publishing false,
     * and a like sends no CIRCLE_DIGG mission event.
     */
    private String circleId = "";

    /**
     * The most recently scheduled focus runnable, kept so that cancelPendingFocus can remove it
     * from the main-thread handler. Each runnable sets it back to null when it runs.
     */
    private Runnable pendingRunnable = null;

    private final CommunityReviewViewModel reviewViewModel;
    private final CommunityReplyToReviewViewModel replyViewModel;

    /**
     * When non-null, sendComment posts a reply to this floor instead of a comment on the post. It
     * is cleared by setInputActive(true) and by focusInputAndShowKeyboard.
     */
    private CommunityReviewFloor replyFloor;

    /**
     * Wait applied before focusing the edit box after ActionGate reports the action as allowed.
     */
    private static final long FOCUS_DELAY_MS = 250L;

    /**
     * Wait before resetPublishing clears the flag, giving the keyboard time to finish hiding while
     * the layout listener is still active.
     */
    private static final long INPUT_METHOD_DISMISS_ANIM_TIME = 350L;

    private final boolean isVideo;

    /**
     * Set when the image publisher is launched with a non-empty circleId. While it is true,
     * openReplyEditor, replyToFloor and the edit-box touch handler refuse to open input.
     */
    private boolean publishing = false;

    /**
     * Both view models come from the activity's ViewModelStore, so they are the same instances
     * other code using that store sees. The observers are tied to the activity's lifecycle. Views
     * are not bound here; bindViews must run before any UI work takes effect.
     */
    public BtmEditLayoutLogic(ComponentActivity activity, GameSummaryBean gameSummary, boolean isVideo, AbsPostLogic logic) {
        this.activity = activity;
        this.gameSummary = gameSummary;
        this.isVideo = isVideo;
        this.postLogic = logic;

        this.reviewViewModel = new ViewModelProvider(activity.getViewModelStore(), APIViewModelFactory.getInstance()).get(CommunityReviewViewModel.class);
        this.replyViewModel = new ViewModelProvider(activity.getViewModelStore(), APIViewModelFactory.getInstance()).get(CommunityReplyToReviewViewModel.class);
        reviewViewModel.getFloorLiveData().observe(this.activity, this::onFloorReplied);
        replyViewModel.getUpdatedFloor().observe(this.activity, this::onFloorUpdated);
        // Both the review submission state and the reply loading state feed setFooterVisible, so
        // either one in flight toggles the post logic's activity flag.
        reviewViewModel.submitting.observe(this.activity, this::setFooterVisible);
        replyViewModel.loading.observe(this.activity, this::setFooterVisible);

        this.rootView = activity.findViewById(android.R.id.content);
        // Registered on the content root here and removed in onDetach.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    /**
     * Receives the result of postReplyToReview. The floor is passed to the post logic, and the
     * edit box is emptied only at this point; sendComment itself leaves the text in place.
     */
    private void onFloorUpdated(CommunityReviewFloor floor) {
        if (PatchProxy.proxy(new Object[]{floor}, this, quickRedirect, false, 11535).isSupported) {
            return;
        }
        if (postLogic != null) {
            postLogic.updateFloor(floor);
        }
        clearInput();
    }

    public void clearInput() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 11552).isSupported) {
            return;
        }
        if (editText != null) {
            editText.setText("");
        }
    }

    /**
     * Receives the result of sendReview. For example, a stored count of "12" gives current 12 and
     * plus 13; the label shows formatCount(13), the detail stores "13", and the event carries
     * commentNum "13". Without a bound detail nothing happens, and the floor is not inserted
     * either.
     */
    public void onFloorReplied(CommunityReviewFloor floor) {
        if (PatchProxy.proxy(new Object[]{floor}, this, quickRedirect, false, 11547).isSupported) {
            return;
        }

        if (communityDetail == null) return;
        long current = CommunityUtils.toLong(communityDetail.getReplyCount());
        long plus = current + 1;
        setReplyNumber(CommunityUtils.formatCount(plus));
        // Writing the new count back means the next reply increments from 13 rather than from the
        // original value.
        communityDetail.setReplyCount(String.valueOf(plus));

        if (postLogic != null) {
            postLogic.insertFloor(floor);
        }

        CommentPostedEvent event = new CommentPostedEvent();
        event.circleId = circleId;
        event.threadId = getDetailId();
        event.commentNum = String.valueOf(plus);

        // Broadcasts the new count with the circle and thread ids so other subscribers can update
        // their copies.
        EventBus.getDefault().post(event);
    }

    /**
     * Can run before bindViews: updateLikeState and setReplyNumber return early while their views
     * are null, so only the stored detail changes in that case. A null detail replaces the stored
     * one and leaves the views as they are.
     */
    public void bindDetail(CommunityDetail detail) {
        if (PatchProxy.proxy(new Object[]{detail}, this, quickRedirect, false, 11557).isSupported) {
            return;
        }

        this.communityDetail = detail;
        if (communityDetail != null) {
            String diggCount = communityDetail.getDiggCount();
            AccountStatBean accountStat = detail.getAccountStat();
            // A missing account stat counts as not liked.
            boolean liked = accountStat != null && accountStat.getLiked();
            updateLikeState(diggCount, liked);

            setReplyNumber(CommunityUtils.formatCountText(communityDetail.getReplyCount()));
        }
    }

    public void setFaceToolBar(FaceToolBar faceToolBar) {
        this.faceToolBar = faceToolBar;
    }

    /**
     * Chooses the video or normal binding by isVideo. If postLogic or the chosen binding is null,
     * it returns before assigning any view, and the later view methods then skip their work. Note
     * that inputLayout is taken from the binding's replyListLayout.
     */
    public void bindViews() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 11551).isSupported) {
            return;
        }

        if (postLogic == null) return;

        ImageView topReplyCloseBtn;
        if (isVideo) {
            LayoutCommunityDetailVideoContainerBinding videoViewBinding = postLogic.getVideoContainerBinding();
            if (videoViewBinding == null) return;
            editText = videoViewBinding.includeBtmEditLayout.editText;
            bottomLayout = videoViewBinding.keyboardMask;
            inputLayout = videoViewBinding.includeBtmEditLayout.replyListLayout;
            replyNameTextView = videoViewBinding.includeBtmEditLayout.replyNameTextView;
            topReplyCloseBtn = videoViewBinding.includeBtmEditLayout.btmEditLayoutTopReplyCloseBtn;
            replyNumberTextView = videoViewBinding.includeBtmEditLayout.replyNumberTextView;
            likeLayout = videoViewBinding.includeBtmEditLayout.likeLayout;
        } else {
            LayoutCommunityDetailContainerBinding detailContainerBinding = postLogic.getContainerBinding();
            if (detailContainerBinding == null) return;
            editText = detailContainerBinding.includeBtmEditLayout.editText;
            bottomLayout = detailContainerBinding.maskForKeyboard;
            inputLayout = detailContainerBinding.includeBtmEditLayout.replyListLayout;
            replyNameTextView = detailContainerBinding.includeBtmEditLayout.replyNameTextView;
            topReplyCloseBtn = detailContainerBinding.includeBtmEditLayout.btmEditLayoutTopReplyCloseBtn;
            replyNumberTextView = detailContainerBinding.includeBtmEditLayout.replyNumberTextView;
            likeLayout = detailContainerBinding.includeBtmEditLayout.likeLayout;
        }

        // The bar's layout holds no reply list of its own (its root is the bar), so replyListLayout
        // stays null.
        bottomLayout.setOnClickListener(this);
        topReplyCloseBtn.setOnClickListener(this);

        replyNumberTextView.setOnClickListener(this);

        // Needs editText already assigned above, because setupFaceToolBar binds it and sets its
        // filter and touch listener.
        setupFaceToolBar();

        likeLayout.setMOuterLikeChangedListener(likeListener);
    }

    @Override
    public void onClick(View v) {
        // Runs before the patch guard, so the click is passed to ClickAgent even when the guard
        // returns early.
        ClickAgent.onClick(v);
        if (PatchProxy.proxy(new Object[]{v}, this, quickRedirect, false, 11549).isSupported) {
            return;
        }
        int id = v.getId();
        // The mask and the close button both hide the keyboard, collapse the bar, and call
        // setInputActive(true), which scrolls back to the saved floor and drops any floor reply
        // target.
        if (id == R.id.mask_for_keyboard
                || id == R.id.btm_edit_layout_top_reply_close_btn) {
            dismissInput();
            resetInputLayout();
            setInputActive(true);
        } else if (id == R.id.reply_number_text_view) {
            openReplyEditor();
        }
    }

    /**
     * 弹出输入法，回复作品
     */
    private void openReplyEditor() {
        // Refuses while publishing, without an activity, or when CommunityUtils.isActionBlocked
        // says so. Otherwise the "reply_post" action is checked and the result goes to
        // onPostLoginResult.
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 11554).isSupported) {
            return;
        }
        if (publishing) return;
        if (activity == null) return;
        if (CommunityUtils.isActionBlocked(activity)) return;

        ActionGate.checkAction(activity, "reply_post", gameSummary, this::onPostLoginResult);
    }

    /**
     * When the action is allowed, focusing is delayed by FOCUS_DELAY_MS; otherwise the runnable
     * runs at once. The method returns null in place of Unit to the Kotlin-typed callback.
     */
    private Unit onPostLoginResult(Boolean isAllow) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{isAllow}, this, quickRedirect, false, 11542);
        if (result.isSupported) {
            return (Unit) result.result;
        }

        // Stored before it is posted, so that cancelPendingFocus can still remove it during the
        // delay.
        pendingRunnable = this::focusInputAndShowKeyboard;
        if (isAllow) {
            MainThreadHandler.getInstance().postDelayed(pendingRunnable, FOCUS_DELAY_MS);
        } else {
            pendingRunnable.run();
        }
        return null;
    }

    /**
     * 点击作品，直接回复主楼，弹出输入法
     */
    private void focusInputAndShowKeyboard() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 11555).isSupported) {
            return;
        }
        this.pendingRunnable = null;
        if (editText != null) {
            editText.requestFocus();
        }

        InputMethodUtils.showSoftInput(activity);
        replyingToFloor = false;
        replyFloor = null;
    }

    private void setupFaceToolBar() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 11537).isSupported) {
            return;
        }
        // Binds the edit box before init, panel listener and click listener are set up.
        faceToolBar.bindEditText(editText, true, activity);
        // Follows the keyboard, which expands the editor; onDetach releases it.
        faceToolBar.init();
        faceToolBar.setFacePanelListener(new FaceToolBar.FacePanelListener() {
            public static ChangeQuickRedirect quickRedirect;

            /**
             * Called when visibility of FacePanel changed.
             *
             * @param visible Current visibility.
             */
            @Override
            public void onPanelStateChanged(boolean visible) {
                if (PatchProxy.proxy(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 11519).isSupported) {
                    return;
                }
                if (visible) {
                    showInputLayout();
                } else {
                    resetInputLayout();
                    if (editText != null) {
                        editText.clearFocus();
                    }
                    replyingToFloor = false;
                }
                setInputActive(!visible);
            }
        });
        faceToolBar.setClickListener(new ReplyClickListener() {
            public static ChangeQuickRedirect quickRedirect;

            /**
             * 点击发布按钮回调
             */
            @Override
            public void onSendClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 11521).isSupported) {
                    return;
                }
                sendComment();
            }

            @Override
            public void onPublishImageClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 11520).isSupported) {
                    return;
                }
                if (activity == null) return;
                if (CommunityUtils.isActionBlocked(activity)) return;

                // Parsed before the detail null check, while getDetailId still returns "" if no
                // detail is bound.
                long detailIdL = CommunityUtils.toLong(getDetailId());
                String contentWord = editText != null ? editText.getText().toString().trim() : "";

                if (null == communityDetail)
                    return;

                GameSummaryBean gameSelf = null;
                List<GameSummaryBean> communityDetailGames = communityDetail.getGames();
                if (communityDetailGames != null && !communityDetailGames.isEmpty()) {
                    gameSelf = communityDetailGames.get(0);
                }

                if (gameSelf == null) {
                    gameSelf = new GameSummaryBean();
                    gameSelf.setName("");
                    ImageBean imageBean = new ImageBean();
                    imageBean.setUrl("");
                    gameSelf.setIcon(imageBean);
                    gameSelf.setId(0L);
                }

                // The keyboard is hidden, the target reset to the post and focus cleared before
                // the activity starts, so the bar is collapsed when the user returns.
                hideSoftInput();
                setInputActive(true);
                if (editText != null) {
                    editText.clearFocus();
                }
                PublishImageActivity.start(activity, gameSelf, detailIdL, circleId, contentWord);

                // With an empty circleId the flag stays false, so input is not blocked and the
                // layout listener does not act.
                if (!TextUtils.isEmpty(circleId)) {
                    publishing = true;
                }
            }
        });

        // Caps the edit box at 2000 characters, covering typed and pasted text.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(2000)});

        editText.setOnTouchListener((v, event) -> onEditTouch(v, event));
    }

    /**
     * Only ACTION_UP is intercepted. Returning true consumes the event, so the EditText does not
     * handle it itself; this happens when the action is blocked, while publishing, or when
     * checkAction returns true. Down and move events return false and reach the EditText as usual.
     */
    private boolean onEditTouch(View v, MotionEvent event) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{v, event}, this, quickRedirect, false, 11528);
        if (result.isSupported) {
            return (Boolean) result.result;
        }

        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (activity != null && CommunityUtils.isActionBlocked(activity)) return true;

            if (publishing) {
                return true;
            }

            return ActionGate.checkAction(activity, "reply_post", gameSummary, this::onCommentLoginResult);
        }
        return false;
    }

    /**
     * Unlike onPostLoginResult, nothing runs when the action is not allowed. The runnable also
     * leaves replyFloor and replyingToFloor alone, so a floor reply target chosen earlier survives
     * the touch.
     */
    private Unit onCommentLoginResult(Boolean isAllow) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{isAllow}, this, quickRedirect, false, 11543);
        if (result.isSupported) {
            return (Unit) result.result;
        }

        if (isAllow) {
            pendingRunnable = this::focusInputDelayed;
            MainThreadHandler.getInstance().postDelayed(pendingRunnable, FOCUS_DELAY_MS);
        }
        return null;
    }

    /**
     * Focuses the edit box and shows the keyboard without changing the reply target.
     */
    private void focusInputDelayed() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 11561).isSupported) {
            return;
        }
        pendingRunnable = null;
        if (editText != null) {
            editText.requestFocus();
        }
        if (activity != null) {
            InputMethodUtils.showSoftInput(activity);
        }
    }

    /**
     * Whitespace-only text is ignored. If CommunityUtils.checkReplyForbidden reports the reply as
     * forbidden, a failed result is reported with its message and no request is sent. Otherwise
     * replyFloor decides the target. Both paths then collapse the bar but keep the text; only
     * onFloorUpdated clears it.
     */
    private void sendComment() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 11533).isSupported) {
            return;
        }

        if (editText == null) return;
        if (activity == null) return;
        if (CommunityUtils.isActionBlocked(activity)) return;

        String replyContent = editText.getText().toString().trim();
        VLog.d(TAG, "send text:" + replyContent);
        if (TextUtils.isEmpty(replyContent)) {
            return;
        }

        if (communityDetail == null) return;

        Pair<Boolean, String> pair = CommunityUtils.checkReplyForbidden(communityDetail);
        // pair.first set means replying is forbidden, and pair.second carries the message that
        // goes into the report.
        if (pair.first) {
            //区分回复楼层还是回复主贴，然后上报
            String reason = replyFloor == null ? "comment" : "reply";
            CommunityEventReporter.reportCommentPublishResult(communityDetail, "", "", false, pair.second, reason);
            return;
        }

        VLog.d(TAG, "cur edit review floor:" + replyContent);
        if (replyFloor == null) {
            //回复楼主
            PostCommentBodyBean commentBodyBean = new PostCommentBodyBean();
            commentBodyBean.setCircle_id(CommunityUtils.toLong(circleId));
            commentBodyBean.setScene("circle");
            commentBodyBean.setContent(replyContent);

            reviewViewModel.sendReview(communityDetail, getDetailId(), commentBodyBean);
        } else {
            //回复楼主的回复
            replyViewModel.postReplyToReview(communityDetail, replyFloor, replyContent, circleId);
        }

        // Collapses the bar without resetting replyFloor; the panel-close callback or a later
        // setInputActive(true) does that.
        dismissInput();
        resetInputLayout();
    }

    /**
     * Returns "" while no detail is bound, so callers that parse it or put it into events get an
     * empty id.
     */
    private String getDetailId() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 11556);
        if (result.isSupported) {
            return (String) result.result;
        }

        return communityDetail == null ? "" : communityDetail.getId();
    }

    /**
     * @param active true 回复主楼
     */
    private void setInputActive(boolean active) {
        if (PatchProxy.proxy(new Object[]{new Byte(active ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 11560).isSupported) {
            return;
        }
        if (postLogic != null) {
            postLogic.scrollToSavedFloor(active);
        }
        // 默认处于回复主楼状态
        if (active) {
            replyFloor = null;
        }
    }

    /**
     * 输入内容、展示表情状态
     */
    private void showInputLayout() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 11530).isSupported) {
            return;
        }
        if (editText == null) return;
        if (!editText.hasFocus()) {
            return;
        }

        DimenUtils.showViews(faceToolBar,
                bottomLayout,
                inputLayout);


        editText.setMinLines(5);
        editText.setBackgroundResource(R.drawable.progress_dialog_bg);

        if (replyListLayout != null) {
            replyListLayout.setBackgroundResource(R.drawable.shape_community_detail_reply_list_bg);
        }

        DimenUtils.hideViews(new View[] {replyNumberTextView, likeLayout});

        if (!replyingToFloor) {
            setReplyName(communityDetail != null ? CommunityUtils.getAuthorName(communityDetail.getAuthor()) : "");
            if (faceToolBar != null)
                faceToolBar.onReplyToPost();

            CommunityEventReporter.reportCommentButtonClick(communityDetail);
        }

        DimenUtils.showViews(replyListLayout);

        //区分回复楼层还是回复主贴，然后上报
        if (replyingToFloor) {
            // A floor reply whose floor or post model is missing sends no publish-click report.
            if (replyFloor != null) {
                CommunityItemModel communityItemModel = replyFloor.getPostForThread();
                if (null != communityItemModel) {
                    //上报点击的按钮
                    CommunityEventReporter.reportCommentPublishClick(communityDetail, communityItemModel.getId(), "reply");
                }
            }
        } else {
            CommunityEventReporter.reportCommentPublishClick(communityDetail, "", "comment");
        }
    }

    /**
     * Hides the keyboard through InputMethodUtils and clears focus from the edit box.
     */
    private void dismissInput() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 11564).isSupported) {
            return;
        }

        if (activity != null) {
            InputMethodUtils.hideSoftInput(activity);
        }
        if (editText != null) {
            editText.clearFocus();
        }
    }

    /**
     * Reverses showInputLayout. The reply list stays visible only when a detail is bound and
     * setReplyListVisible(true) was the last call.
     */
    private void resetInputLayout() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 11536).isSupported) {
            return;
        }

        DimenUtils.hideViews(faceToolBar,
                bottomLayout,
                inputLayout);
        if (editText != null) {
            editText.setMinLines(1);
            editText.setBackgroundResource(R.drawable.login_input_bg);
        }
        if (replyListLayout != null) {
            replyListLayout.setBackground(null);
        }

        DimenUtils.showViews(replyNumberTextView, likeLayout);
        if (communityDetail == null || !replyListVisible) {
            DimenUtils.hideViews(replyListLayout);
        }
    }

    /**
     * The value is stored so that later collapses by resetInputLayout respect it.
     */
    public void setReplyListVisible(boolean show) {
        if (PatchProxy.proxy(new Object[]{new Byte(show ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 11550).isSupported) {
            return;
        }

        this.replyListVisible = show;
        if (replyListVisible) {
            DimenUtils.showViews(replyListLayout);
        } else {
            DimenUtils.hideViews(new View[] {replyListLayout});
        }
    }

    public void setCircleId(String circleId) {
        this.circleId = circleId;
    }

    /**
     * onLikeChangeStart reads the like state before the change, so it reports a cancel when the
     * post was liked and a like otherwise. onLikeChanged then writes the new state into the
     * account stat, which keeps the next start report correct.
     */
    private final OnLikeChangedListener likeListener = new OnLikeChangedListener() {
        public static ChangeQuickRedirect quickRedirect;

        @Override
        public void onLikeChanged(LikeBean likeBean) {
            if (PatchProxy.proxy(new Object[]{likeBean}, this, quickRedirect, false, 11523).isSupported) {
                return;
            }
            if (communityDetail == null) return;

            AccountStatBean accountStat = communityDetail.getAccountStat();

            if (accountStat != null && likeBean != null) {
                // The CIRCLE_DIGG mission event is sent only for a new like and only when a circle
                // id is set.
                if (likeBean.isLiked() && !TextUtils.isEmpty(circleId)) {
                    MissionEventManager.getInstance().onEvent("CIRCLE_DIGG", circleId, communityDetail.getId(), "0");
                }
                accountStat.setLiked(likeBean.isLiked());
            }
        }

        @Override
        public void onLikeChangeStart() {
            if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 11524).isSupported) {
                return;
            }
            AccountStatBean accountStat = communityDetail.getAccountStat();
            boolean liked = accountStat != null && accountStat.getLiked();
            if (liked) {
                CommunityEventReporter.reportLikeCancel(communityDetail);
            } else {
                CommunityEventReporter.reportLike(communityDetail);
            }
        }
    };

    /**
     * Builds a LikeBean from the detail id parsed to a long, the liked flag and the digg count
     * parsed and narrowed to int. bindDetail assigns communityDetail before calling this, so
     * getDetailId reads the new detail.
     */
    private void updateLikeState(String diggCount, boolean isLike) {
        if (PatchProxy.proxy(new Object[]{diggCount, new Byte(isLike ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 11548).isSupported) {
            return;
        }
        if (likeLayout == null) return;
        likeLayout.setMLikeBean(new LikeBean(0, CommunityUtils.toLong(getDetailId()), isLike, (int) CommunityUtils.parseCount(diggCount)));
    }

    /**
     * An empty or null string is ignored, so the label keeps its previous text.
     */
    private void setReplyNumber(String replyNumber) {
        if (PatchProxy.proxy(new Object[]{replyNumber}, this, quickRedirect, false, 11558).isSupported) {
            return;
        }
        if (replyNumberTextView == null) return;
        if (TextUtils.isEmpty(replyNumber)) return;
        replyNumberTextView.setText(replyNumber);
    }

    /**
     * Refuses for a null floor, while publishing, or when the floor has no post model. The
     * callback stores a runnable that calls prepareFloorReply, delayed when the action is allowed
     * and run at once when it is not, the same as onPostLoginResult.
     */
    public void replyToFloor(CommunityReviewFloor floor) {
        if (PatchProxy.proxy(new Object[]{floor}, this, quickRedirect, false, 11562).isSupported) {
            return;
        }
        if (floor == null) return;
        if (publishing) return;
        CommunityItemModel postForThread = floor.getPostForThread();
        if (postForThread == null) return;
        if (activity == null) return;

        ActionGate.checkAction(activity, "reply_post", gameSummary, isAllow -> {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{postForThread, floor, isAllow}, this, quickRedirect, false, 11546);
            if (result.isSupported) {
                return (Unit) result.result;
            }
            pendingRunnable = () -> {
                prepareFloorReply(postForThread, floor);
            };
            if (isAllow) {
                MainThreadHandler.getInstance().postDelayed(pendingRunnable, FOCUS_DELAY_MS);
            } else {
                this.pendingRunnable.run();
            }
            return null;
        });
    }

    /**
     * After focusing and showing the keyboard, sets the name to the floor post's author, marks the
     * floor as the target and puts the toolbar in floor mode. showInputLayout then reports the
     * reply click instead of a comment click.
     */
    private void prepareFloorReply(CommunityItemModel postForThread, CommunityReviewFloor floor) {
        if (PatchProxy.proxy(new Object[]{postForThread, floor}, this, quickRedirect, false, 11553).isSupported) {
            return;
        }
        pendingRunnable = null;
        if (editText != null) {
            editText.requestFocus();
        }
        InputMethodUtils.showSoftInput(activity);

        setReplyName(CommunityUtils.getAuthorName(postForThread.getAuthor()));
        replyingToFloor = true;
        replyFloor = floor;

        if (faceToolBar != null)
            faceToolBar.onReplyToFloor();
    }

    /**
     * A null or empty name becomes "" before being formatted into review_reply_name. inputLayout
     * supplies the context; bindViews assigns it together with replyNameTextView.
     */
    private void setReplyName(String replyName) {
        if (PatchProxy.proxy(new Object[]{replyName}, this, quickRedirect, false, 11538).isSupported) {
            return;
        }
        if (TextUtils.isEmpty(replyName)) {
            replyName = "";
        }
        if (replyNameTextView != null) {
            replyNameTextView.setText(inputLayout.getContext().getString(R.string.review_reply_name, replyName));
        }
    }

    /**
     * Forwards submission and loading state to the post logic's activity flag.
     */
    private void setFooterVisible(boolean visible) {
        if (PatchProxy.proxy(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 11529).isSupported) {
            return;
        }
        if (postLogic != null) {
            postLogic.setActivityFlag(visible);
        }
    }

    /**
     * Public entry for callers to hide the keyboard and collapse the bar.
     */
    public void resetInput() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 11563).isSupported) {
            return;
        }
        dismissInput();
        resetInputLayout();
    }

    /**
     * Acts only while publishing. With the view bound, the flag is cleared after
     * INPUT_METHOD_DISMISS_ANIM_TIME, so the layout listener keeps hiding the keyboard during that
     * time. Without the view, it is cleared at once.
     */
    public void resetPublishing() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 11559).isSupported) {
            return;
        }

        if (publishing) {
            if (replyNameTextView != null) {
                replyNameTextView.postDelayed(resetPublishingRunnable, INPUT_METHOD_DISMISS_ANIM_TIME);
            } else {
                publishing = false;
            }
        }
    }

    /**
     * A single instance, so that onDetach can remove the same runnable that resetPublishing
     * posted.
     */
    private final Runnable resetPublishingRunnable = new Runnable() {
        public static ChangeQuickRedirect quickRedirect;
        @Override
        public void run() {
            if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 11522).isSupported) {
                return;
            }
            publishing = false;
        }
    };

    /**
     * Removes only the runnable stored at the moment of the call.
     */
    public void cancelPendingFocus() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 11526).isSupported) {
            return;
        }
        if (pendingRunnable != null) {
            MainThreadHandler.getInstance().removeCallbacks(pendingRunnable);
        }
    }

    /**
     * Releases the toolbar, unregisters the layout listener added in the constructor, and drops a
     * pending publishing reset.
     */
    public void onDetach() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 11539).isSupported) {
            return;
        }

        if (faceToolBar != null)
            faceToolBar.release();
        if (rootView != null) {
            rootView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }

        if (replyNameTextView != null) {
            replyNameTextView.removeCallbacks(resetPublishingRunnable);
        }
    }

    /**
     * Reports a failed comment publish, passing the event's content as the message and "comment"
     * as the kind.
     */
    public void onCommentSubmitted(CommentPublishFailEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, this, quickRedirect, false, 11531).isSupported) {
            return;
        }

        if (event != null) {
            CommunityEventReporter.reportCommentPublishResult(
                    communityDetail,
                    "", "",
                    false,
                    event.content,
                    "comment"
            );
        }
    }

    /**
     * Runs on every global layout of the content root. While publishing, each pass hides the
     * keyboard, so a keyboard that opens during the publish flow is closed again.
     */
    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        public static ChangeQuickRedirect quickRedirect;

        @Override
        public void onGlobalLayout() {
            if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 11525).isSupported) {
                return;
            }
            if (!publishing || activity == null) return;
            hideSoftInput();
        }
    };

    /**
     * Calls InputMethodManager directly with the edit box's window token and no flags, logging
     * whether the hide took effect. It does nothing without an activity or a bound edit box.
     */
    private void hideSoftInput() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 11534).isSupported) {
            return;
        }

        if (activity != null && editText != null) {
            // Focus is cleared before the hide request, so the edit box's window token is used.
            // The catch keeps a missing service from crashing.
            editText.clearFocus();

            //获取输入法管理实例
            try {
                InputMethodManager mInputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                //通过强制关闭打开的输入法关闭输入法
                boolean hideSoftInputFromWindow = mInputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                VLog.i(TAG, "hide:" + hideSoftInputFromWindow);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
