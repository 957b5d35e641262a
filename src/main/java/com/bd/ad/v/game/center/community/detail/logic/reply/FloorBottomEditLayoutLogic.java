/*
 * Manages the bottom reply editor on a community floor detail screen: it expands the input when
 * the emoji panel opens, collapses it when the panel or the dim mask closes, and hands the typed
 * text to CommunityFloorDetailViewModel. Reply targets arrive through setReplyTarget,
 * setFloorTarget or replyToModel, and they set the author name label and the hint. Focusing the
 * input first passes ActionGate, and a successful login delays the keyboard through a stored
 * Runnable that release cancels. Each method first asks PatchProxy.proxy with the shared
 * redirector and returns early when the result is supported.
 */
package com.bd.ad.v.game.center.community.detail.logic.reply;

import android.app.Activity;
import android.content.Context;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.addiction.ActionGate;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.base.utils.MainThreadHandler;
import com.bd.ad.v.game.center.base.utils.InputMethodUtils;
import com.bd.ad.v.game.center.community.detail.CommunityDetailActivity;
import com.bd.ad.v.game.center.community.detail.CommunityUtils;
import com.bd.ad.v.game.center.community.detail.logic.CommunityEventReporter;
import com.bd.ad.v.game.center.community.detail.model.CommunityDetail;
import com.bd.ad.v.game.center.community.detail.model.CommunityItemModel;
import com.bd.ad.v.game.center.community.detail.model.CommunityReplyItemModel;
import com.bd.ad.v.game.center.community.detail.model.CommunityReviewFloor;
import com.bd.ad.v.game.center.community.detail.util.ReplyClickListener;
import com.bd.ad.v.game.center.community.detail.viewmodel.CommunityFloorDetailViewModel;
import com.bd.ad.v.game.center.databinding.LayoutCommunityDetailReplyListBinding;
import com.bd.ad.v.game.center.emoji.faceview.view.FaceToolBar;
import com.bd.ad.v.game.center.gamedetail.model.ReviewReplyModel;
import com.bd.ad.v.game.center.model.GameSummaryBean;
import com.bd.ad.v.game.center.utils.DensityUtils;
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Unit;

/**
 * @descri bottom edit logic for the floor reply list
 */

public class FloorBottomEditLayoutLogic implements View.OnClickListener {
    /**
     * Static hook read by every PatchProxy.proxy call in this class and in its anonymous
     * listeners.
     */
    public static ChangeQuickRedirect redirector;
    /**
     * Stays null until setCommunityDetail is called, and sendReply silently does nothing while it
     * is null.
     */
    private CommunityDetail communityDetail;
    private GameSummaryBean gameSummary;
    private final LayoutCommunityDetailReplyListBinding binding;
    /**
     * Reply being answered; null means the reply targets the floor itself, and
     * onPanelVisibilityChanged(true) resets it.
     */
    private CommunityReplyItemModel replyItem;
    private final Context context;
    private final CommunityFloorDetailViewModel viewModel;
    private final FaceToolBar faceToolBar;
    private final View maskView;
    private final RelativeLayout inputContainer;
    private final EditText editText;
    private final TextView replyNameView;
    private final LinearLayout editLayout;
    // reply state/status
    private boolean isReplyToItem = false;
    /**
     * -1 means no row to return to; the list scrolls back to this row only when it is above 0.
     */
    private int replyPosition = -1;

    /**
     * 延迟拉起键盘的任务
     */
    private Runnable delayedFocusTask = null;

    /**
     * The context is cast to Activity for the face toolbar, so passing a non-Activity context
     * throws ClassCastException here.
     */
    public FloorBottomEditLayoutLogic(Context context,
                                      GameSummaryBean gameSummary,
                                      CommunityFloorDetailViewModel viewModel,
                                      LayoutCommunityDetailReplyListBinding binding) {
        this.binding = binding;
        this.context = context;
        this.gameSummary = gameSummary;
        this.viewModel = viewModel;
        this.faceToolBar = binding.faceToolBar;
        this.editText = binding.inputEdit;
        this.maskView = binding.maskForEditReply;
        this.maskView.setOnClickListener(this);
        this.inputContainer = binding.layoutInput;
        this.replyNameView = binding.tvReplyName;
        this.editLayout = binding.layoutEdit;

        this.faceToolBar.bindEditText(binding.inputEdit, true, (Activity) context);
        this.faceToolBar.init();
        this.faceToolBar.setFacePanelListener(new FaceToolBar.FacePanelListener() {
            public static ChangeQuickRedirect redirector;

            @Override
            public void onPanelStateChanged(boolean showFacePanel) {
                // The boolean is boxed as a Byte (1 or 0) so it can go into the Object[] argument
                // array.
                if (PatchProxy.proxy(new Object[]{new Byte(showFacePanel ? (byte) 1 : 0)}, this, redirector, false, 11630).isSupported) {
                    return;
                }
                // Opening the panel expands the editor; closing it drops the item target,
                // collapses the layout and removes focus.
                if (showFacePanel) {
                    expandEditor();
                } else {
                    isReplyToItem = false;
                    resetEditLayout();
                    FloorBottomEditLayoutLogic.this.editText.clearFocus();
                }
                // The argument is inverted, so opening the panel scrolls back to replyPosition and
                // closing it clears replyItem and replyPosition.
                onPanelVisibilityChanged(!showFacePanel);
            }
        });
        this.faceToolBar.setClickListener(new ReplyClickListener() {
            public static ChangeQuickRedirect redirector;

            @Override
            public void onSendClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, redirector, false, 11631).isSupported) {
                    return;
                }
                sendReply();
            }
        });
        // Caps the input at 2000 characters; longer pasted text is cut by the filter.
        this.editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(2000)});
        this.editText.setOnTouchListener((v, event) -> handleTouch(v, event));
    }

    /**
     * Acts only on ACTION_UP in a CommunityDetailActivity and returns false otherwise, so the
     * EditText keeps its default touch handling. Returning true when interceptReply fires consumes
     * the tap; in all other cases the ActionGate result decides.
     */
    private boolean handleTouch(View v, MotionEvent event) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{v, event}, this, redirector, false, 11633);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        if (event.getAction() == MotionEvent.ACTION_UP && context != null) {
            if (!(context instanceof CommunityDetailActivity)) return false;
            if (CommunityUtils.interceptReply((CommunityDetailActivity) context)) return true;
            // scheduleFocus runs as the callback with the login outcome.
            return ActionGate.checkBeforeAction(context, "reply_post", gameSummary, this::scheduleFocus);
        }
        return false;
    }

    /**
     * Returns null for the Unit callback type, and only a successful login schedules focus.
     */
    private Unit scheduleFocus(Boolean isLoginSuccess) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{isLoginSuccess}, this, redirector, false, 11643);
        if (proxy.isSupported) {
            return (Unit) proxy.result;
        }
        if (isLoginSuccess) {
            // Kept in a field so release can remove it if the screen goes away before the delay
            // ends.
            delayedFocusTask = () -> requestEditFocus();
            // 延迟拉起键盘
            MainThreadHandler.getInstance().postDelayed(delayedFocusTask, 250);
        }
        return null;
    }

    /**
     * Clears delayedFocusTask first because the posted task has already run and no longer needs
     * cancelling.
     */
    private void requestEditFocus() {
        if (PatchProxy.proxy(new Object[0], this, redirector, false, 11641).isSupported) {
            return;
        }
        delayedFocusTask = null;
        editText.requestFocus();
        InputMethodUtils.showSoftInput(context);
    }

    public void setCommunityDetail(CommunityDetail detail) {
        this.communityDetail = detail;
    }

    /**
     * Guards run in this order: empty trimmed text, missing detail or context, interceptSend, then
     * checkReplyDisabled. For example, "   " trims to "" and nothing is sent.
     */
    private void sendReply() {
        if (PatchProxy.proxy(new Object[0], this, redirector, false, 11649).isSupported) return;
        if (editText == null) return;
        String text = editText.getText().toString().trim();
        VLog.d("FloorBtmEditLayoutLogic", "send text:" + text);
        if (TextUtils.isEmpty(text)) return;
        if (communityDetail == null || context == null) return;
        if (context instanceof Activity && CommunityUtils.interceptSend((Activity) context)) {
            return;
        }
        // A true first value blocks the send, and the second value is the reason passed to the
        // publish report.
        Pair<Boolean, String> isValidForResult = CommunityUtils.checkReplyDisabled(communityDetail);
        if (isValidForResult.first) {
            // With no replyItem, or with an empty id, postId is "", so the view model is told the
            // send was forbidden and the report carries an empty id.
            String postId = replyItem == null ? "" : replyItem.getId();
            if (TextUtils.isEmpty(postId)) {
                if(viewModel != null){
                    viewModel.onSendForbidden();
                }
            }
            CommunityEventReporter.reportCommentPublishResult(communityDetail, "", postId,
                    false,
                    isValidForResult.second,
                    "reply");
            return;
        }
        VLog.d("FloorBtmEditLayoutLogic", "cur edit reply item model:" + replyItem);
        // After handing off, the keyboard closes and the layout collapses; the typed text is
        // removed only by clearText.
        if (viewModel != null) {
            viewModel.sendReply(text, replyItem);
        }
        hideKeyboardAndFocus();
        resetEditLayout();
    }

    /**
     * visible=true forgets the reply target, and visible=false returns the list to the row being
     * replied to.
     */
    private void onPanelVisibilityChanged(boolean visible) {
        if (PatchProxy.proxy(new Object[]{new Byte(visible ? (byte) 1 : 0)}, this, redirector, false, 11636).isSupported) {
            return;
        }
        if (visible) {
            replyPosition = -1;
            replyItem = null;
        } else if (replyPosition > 0) {
            binding.recyclerView.scrollToPosition(replyPosition);
        }
    }

    /**
     * isParent is stored as isReplyToItem, which later tells expandEditor to keep this item as the
     * target instead of the floor.
     */
    public void setReplyTarget(CommunityReplyItemModel replyItem, boolean isParent, int replyPosition) {
        this.replyItem = replyItem;
        this.isReplyToItem = isParent;
        this.replyPosition = replyPosition;
    }

    /**
     * Changes only the EditText's visibility, not the toolbar, mask or input container.
     */
    public void hideEditor() {
        if (PatchProxy.proxy(new Object[0], this, redirector, false, 11650).isSupported) return;
        DensityUtils.setGone(editText);
    }

    public void showEditor() {
        if (PatchProxy.proxy(new Object[0], this, redirector, false, 11647).isSupported) return;
        DensityUtils.setVisible(editText);
    }

    public void clearText() {
        if (PatchProxy.proxy(new Object[0], this, redirector, false, 11640).isSupported) return;
        if (editText != null) {
            editText.setText("");
        }
    }

    /**
     * Each step is null-guarded, so it is harmless before views or context exist.
     */
    public void hideKeyboardAndFocus() {
        if (PatchProxy.proxy(new Object[0], this, redirector, false, 11653).isSupported) return;
        if (context != null)
            InputMethodUtils.hideSoftInput(context);
        if (editText != null) {
            editText.clearFocus();
        }
    }

    /**
     * Undoes expandEditor: hides the toolbar, mask and container, sets min lines back from 5 to 1
     * and restores the plain backgrounds.
     */
    public void resetEditLayout() {
        if (PatchProxy.proxy(new Object[0], this, redirector, false, 11642).isSupported) {
            return;
        }
        DensityUtils.setGone(faceToolBar, maskView, inputContainer);
        if (editText != null) {
            editText.setMinLines(1);
            editText.setBackgroundResource(R.drawable.login_input_bg);
        }
        if (editLayout != null) {
            editLayout.setBackground(null);
        }
    }

    /**
     * The owner should call this on teardown so a pending 250-delay focus task cannot fire on a
     * dead screen.
     */
    public void release() {
        if (PatchProxy.proxy(new Object[0], this, redirector, false, 11646).isSupported) return;
        if (delayedFocusTask != null) {
            MainThreadHandler.getInstance().removeCallbacks(delayedFocusTask);
        }
        if (faceToolBar != null)
            faceToolBar.release();
    }

    /**
     * Formats the nickname into R.string.review_reply_name for the hint.
     */
    public void setReplyHint(String nickName) {
        if (PatchProxy.proxy(new Object[]{nickName}, this, redirector, false, 11651).isSupported) {
            return;
        }
        if (editText != null && context != null) {
            editText.setHint(context.getString(R.string.review_reply_name, nickName));
        }
    }

    /**
     * A null floor is ignored; otherwise the input takes focus and the thread post's author
     * becomes the named target.
     */
    public void setFloorTarget(CommunityReviewFloor reviewFloor) {
        if (PatchProxy.proxy(new Object[]{reviewFloor}, this, redirector, false, 11644).isSupported) return;
        if (reviewFloor == null) return;
        if (editText != null) {
            editText.requestFocus();
        }
        CommunityItemModel item = reviewFloor.getPostForThread();
        if (item != null) {
            setReplyAuthor(item.getAuthor());
        }
    }

    /**
     * Null is ignored, and the actual focusing waits for the ActionGate login result.
     */
    public void replyToModel(CommunityReplyItemModel reviewReplyModel) {
        if (PatchProxy.proxy(new Object[]{reviewReplyModel}, this, redirector, false, 11635).isSupported) {
            return;
        }
        if (reviewReplyModel == null) return;

        ActionGate.checkBeforeAction(context, "reply_post", gameSummary,
                isLoginSuccess -> onLoginResultForReply(reviewReplyModel, isLoginSuccess));

    }

    /**
     * A fresh login delays focus by 250 through the handler; any other outcome runs the task at
     * once on this thread.
     */
    private Unit onLoginResultForReply(CommunityReplyItemModel itemModel, Boolean isLoginSuccess) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{itemModel, isLoginSuccess}, this, redirector, false, 11648);
        if (proxy.isSupported) {
            return (Unit) proxy.result;
        }
        delayedFocusTask = () -> focusForReply(itemModel);
        // 登录成功时延迟拉起键盘
        if (isLoginSuccess) {
            MainThreadHandler.getInstance().postDelayed(delayedFocusTask, 250);
        } else {
            delayedFocusTask.run();
        }
        return null;
    }

    /**
     * Focuses the input, opens the keyboard and names the reply's author.
     */
    private void focusForReply(CommunityReplyItemModel reviewReplyModel) {
        if (PatchProxy.proxy(new Object[]{reviewReplyModel}, this, redirector, false, 11638).isSupported) return;
        delayedFocusTask = null;
        if (editText != null) {
            editText.requestFocus();
        }
        if (context != null) {
            InputMethodUtils.showSoftInput(context);
        }
        setReplyAuthor(reviewReplyModel.getAuthor());
    }

    /**
     * The label and the hint both get the same formatted nickname, and the label takes its string
     * from inputContainer's context.
     */
    private void setReplyAuthor(ReviewReplyModel.ReplyBean.AccountBean account) {
        if (PatchProxy.proxy(new Object[]{account}, this, redirector, false, 11652).isSupported) return;
        if (replyNameView != null) {
            replyNameView.setText(inputContainer.getContext().getString(R.string.review_reply_name,
                    CommunityUtils.getNickName(account)));
        }
        setReplyHint(CommunityUtils.getNickName(account));
    }

    /**
     * Does nothing unless the EditText already has focus, so the panel only expands an input the
     * user has focused.
     */
    private void expandEditor() {
        if (PatchProxy.proxy(new Object[0], this, redirector, false, 11637).isSupported) return;
        if (editText != null && editText.hasFocus()) {
            DensityUtils.setVisible(faceToolBar, maskView, inputContainer);
            editText.setMinLines(5);
            editText.setBackgroundResource(R.drawable.progress_dialog_bg);
            if (editLayout != null) {
                editLayout.setBackgroundResource(R.drawable.shape_community_detail_reply_list_bg);
            }
            // When not replying to a specific item, the floor author overwrites the name and hint.
            if (viewModel != null && !isReplyToItem) {
                setFloorTarget(viewModel.getReviewFloor());
            }
            // The click report uses the reply's id for an item reply and the thread post's id for
            // a floor reply.
            if (isReplyToItem) {
                if (replyItem != null) {
                    CommunityEventReporter.reportCommentPublishClick(communityDetail, replyItem.getId(), "reply");
                }
            } else if (viewModel != null && viewModel.getReviewFloor() != null) {
                CommunityReviewFloor item = viewModel.getReviewFloor();
                if (item != null && item.getPostForThread() != null) {
                    CommunityEventReporter.reportCommentPublishClick(communityDetail, item.getPostForThread().getId(), "reply");
                }
            }
        }
    }

    /**
     * ClickAgent.onClick runs before the patch check, so clicks are recorded even when a patch
     * handles them.
     */
    @Override
    public void onClick(View v) {
        ClickAgent.onClick(v);
        if (PatchProxy.proxy(new Object[]{v}, this, redirector, false, 11632).isSupported) {
            return;
        }
        // A tap on the dim mask dismisses the editor the same way closing the panel does.
        if (v.getId() == R.id.mask_for_edit_reply) {
            isReplyToItem = false;
            hideKeyboardAndFocus();
            resetEditLayout();
            // Clears replyItem and replyPosition so the next send targets the floor.
            onPanelVisibilityChanged(true);
        }
    }
}
