/*
 * Runs a screen where the user rates a game with stars and writes or edits a text review, then
 * sends it to the server. start() packs the launch extras, and onCreate reads them. If a
 * "mine_review" bean is present, the screen edits that review; otherwise it posts a new one. The
 * star listener keeps selectedScore current, and the publish click reads it to call modifyReview
 * or postReview. The success handlers fill in the returned or existing bean, post it on EventBus
 * and finish. Closing goes through a confirmation dialog activity whose result decides whether the
 * page finishes.
 */
package com.bd.ad.v.game.center.gamedetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.base.BaseActivity;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.community.detail.views.FixTouchConsumeTextView;
import com.bd.ad.v.game.center.event.adskip.AdSkipChangeEvent;
import com.bd.ad.v.game.center.network.ApiClient;
import com.bd.ad.v.game.center.network.ResponseCallback;
import com.bd.ad.v.game.center.network.RxSchedulers;
import com.bd.ad.v.game.center.gamedetail.dialog.ReviewAwardAdCouponDialog;
import com.bd.ad.v.game.center.gamedetail.model.GameReviewModel;
import com.bd.ad.v.game.center.gamedetail.logic.ReviewEventTracker;
import com.bd.ad.v.game.center.login.LoginManager;
import com.bd.ad.v.game.center.login.callback.LoginCallback;
import com.bd.ad.v.game.center.mission.event.MissionEventBus;
import com.bd.ad.v.game.center.model.GameSummaryBean;
import com.bd.ad.v.game.center.model.ReportsBean;
import com.bd.ad.v.game.center.base.http.WrapperResponseModel;
import com.bd.ad.v.game.center.settings.GameReviewRuleBean;
import com.bd.ad.v.game.center.settings.ISetting;
import com.bd.ad.v.game.center.base.utils.ToastUtils2;
import com.bd.ad.v.game.center.utils.DensityUtils;
import com.bd.ad.v.game.center.view.dialog.activity.CustomDialogActivityV2;
import com.bd.ad.v.game.center.view.starrating.StarRatingView;
import com.bd.ad.v.game.center.base.router.Router;
import com.bytedance.news.common.settings.f;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 发表评论页面
 */
public class GameReviewActivity extends BaseActivity {
    private long gameId;
    private String pkgName;
    private String gameName;
    private StarRatingView starRatingView;
    private EditText commentInput;
    private ProgressBar progressBar;
    /**
     * Whole-star score from 0 to 5, written only by the star listener. The publish click refuses
     * any value of 0 or less.
     */
    private int selectedScore;
    private TextView ruleTextView;

    /**
     * True when a "mine_review" extra was received. It chooses modifyReview over postReview and is
     * passed to the event reports.
     */
    private boolean hasExistingReview;
    /**
     * The review being edited. handleModifyResult updates this same instance in place and posts it
     * on EventBus.
     */
    private GameReviewModel.ReviewBean myReview;
    /**
     * Taken from the "edit_type" extra. It is compared with "add" and "first" and forwarded to
     * every report.
     */
    private String editType;
    private GameSummaryBean gameSummary;
    /**
     * Report parameters unpacked from the ReportsBean extra. They stay null when that extra is
     * absent.
     */
    private Map<String, String> reports;

    /**
     * Builds the launch intent. The review is stored as "mine_review", so onCreate treats it as an
     * existing review and takes the edit path. "position" is fixed to "detailpage".
     */
    public static void start(Context context, String editType, GameReviewModel.ReviewBean myReview, long gameId, ReportsBean reports, GameSummaryBean gameSummary, String gameName) {
        Intent intent = new Intent(context, GameReviewActivity.class);
        intent.putExtra("mine_review", myReview);
        intent.putExtra("edit_type", editType);
        intent.putExtra("reports", reports);
        intent.putExtra("game_name", gameName);
        intent.putExtra("position", "detailpage");
        intent.putExtra("game_id", gameId);
        // The cast selects the Parcelable overload of putExtra, which onCreate pairs with
        // getParcelableExtra.
        intent.putExtra("GameSummaryBean", (Parcelable) gameSummary);
        VLog.i("GameReviewActivity", "go to review: " + myReview.getPkgName() + ", editType: " + editType + ",gameSummaryBean" + gameSummary);
        context.startActivity(intent);
    }

    @Override
    public boolean isStatusBarEnabled() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_review);
        starRatingView = findViewById(R.id.star_rating_view);
        commentInput = findViewById(R.id.et_comment);
        progressBar = findViewById(R.id.progress_bar);
        ruleTextView = findViewById(R.id.comment_rule_tv);
        showReviewRule();

        // 控件按半星计数，除以2换算成分数
        starRatingView.setOnStarSelectListener((star, isByGesture) -> {
            // Integer division turns the half-star count into whole stars. For example, 7
            // half-stars becomes a score of 3 and 1 half-star becomes 0, which the publish check
            // then rejects.
            selectedScore = star / 2;
            updateHint(selectedScore);
        });
        findViewById(R.id.iv_close).setOnClickListener(this::onViewClicked);
        findViewById(R.id.tv_publish).setOnClickListener(this::onViewClicked);
        // The intent score is applied first, and an existing review's score then overrides the
        // stars. The hint stays based on the intent score.
        if (getIntent() != null) {
            final int score = getIntent().getIntExtra("score", 0);
            editType = getIntent().getStringExtra("edit_type");
            starRatingView.setSelectHalfStarCount(score * 2);
            updateHint(score);
            myReview = (GameReviewModel.ReviewBean) getIntent().getSerializableExtra("mine_review");
            if (myReview != null) {
                hasExistingReview = true;
                starRatingView.setSelectHalfStarCount(myReview.getScore() * 2);
                pkgName = myReview.getPkgName();
                // With edit_type "add", the old text is not loaded, so the input starts empty
                // while the stars still show the old score.
                if (!editType.equals("add")) {
                    commentInput.setText(myReview.getContent().getText());
                }
            } else {
                // These extras are read only when there is no existing review. On the edit path,
                // gameName stays null.
                pkgName = getIntent().getStringExtra("pkg_name");
                gameName = getIntent().getStringExtra("game_name");
            }
            gameId = getIntent().getLongExtra("game_id", 0);
            gameSummary = getIntent().getParcelableExtra("GameSummaryBean");
            ReportsBean reportsBean = getIntent().getParcelableExtra("reports");
            if (reportsBean != null){
                reports = reportsBean.getReports();
            }

        }
        // Focuses the text box so the user can type straight away on entry.
        commentInput.requestFocus();
        ReviewEventTracker.reportReviewPageEnter(gameId, pkgName);
        ReviewEventTracker.reportReviewPageShow(getIntent().getStringExtra("position"), gameId, getIntent().getStringExtra("game_name"), pkgName, editType);
    }

    /**
     * Handles both the close and publish buttons. Close routes through onBackPressed so that it
     * also asks for confirmation.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                onBackPressed();
                break;
            case R.id.tv_publish:
                if (selectedScore <= 0) {
                    ToastUtils2.show("\u8bf7\u5148\u70b9\u51fb\u661f\u661f\u8fdb\u884c\u8bc4\u5206");
                    return;
                }
                // The text is trimmed before checks and sending. A trimmed length of exactly 4000
                // passes, and 4001 is rejected with a toast.
                String content = commentInput.getText().toString().trim();
                if (content.length() > 4000) {
                    ToastUtils2.show("\u8bc4\u4ef7\u4e0d\u80fd\u8d85\u8fc74000\u5b57\u7b26\u54e6\uff5e");
                    return;
                }
                // The progress bar is shown before the request and hidden only in onFail. On
                // success, the page finishes instead.
                if (hasExistingReview) {
                    DensityUtils.visible(progressBar);
                    ApiClient.getApi().modifyReview(myReview.getId(), selectedScore, content).compose(RxSchedulers.ioToMain()).subscribe(new ResponseCallback(){
                        @Override
                        public void onSuccess(Object response) {
                            WrapperResponseModel<GameReviewModel.ReviewBean> res = (WrapperResponseModel<GameReviewModel.ReviewBean>) response;
                            handleModifyResult(res, content);
                        }

                        @Override
                        public void onFail(int errCode, String msg) {
                            VLog.e("GameReviewActivity", msg + errCode);
                            ToastUtils2.show(msg);
                            // Error code 4 additionally starts the login flow with no callback, so
                            // the user has to tap publish again afterwards.
                            if (errCode == 4) {
                                LoginManager.getInstance().login(GameReviewActivity.this, (LoginCallback) null);
                            }
                            DensityUtils.gone(progressBar);
                        }
                    });
                } else {
                    DensityUtils.visible(progressBar);
                    ApiClient.getApi().postReview(gameId, selectedScore, content).compose(RxSchedulers.ioToMain()).subscribe(new ResponseCallback(){
                        @Override
                        public void onSuccess(Object response) {
                            WrapperResponseModel<GameReviewModel.ReviewBean> res = (WrapperResponseModel<GameReviewModel.ReviewBean>) response;
                            handlePostResult(res, content);
                        }

                        @Override
                        public void onFail(int errCode, String msg) {
                            VLog.e("GameReviewActivity", msg + errCode);
                            if (errCode == 4) {
                                LoginManager.getInstance().login(GameReviewActivity.this, (LoginCallback) null);
                            }
                            // Replaces the "network not available" text with a localized message
                            // before showing it.
                            ToastUtils2.show(msg.replace("network not available","\u7f51\u7edc\u4e0d\u7ed9\u529b\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u8bbe\u7f6e"));
                            DensityUtils.gone(progressBar);
                            ReviewEventTracker.reportPublishResult(getIntent().getStringExtra("channel_id"), "fail", "" + errCode, msg, content, null, gameId, gameName, pkgName, getIntent().getStringExtra("position"), hasExistingReview, selectedScore, editType);
                        }
                    });
                }
                // Runs once validation has passed, right after the request starts and before any
                // response arrives. It is never reached when a check returns early.
                ReviewEventTracker.reportPublishClick(getIntent().getStringExtra("channel_id"), content, gameId, getIntent().getStringExtra("game_name"), pkgName, getIntent().getStringExtra("position"), hasExistingReview, selectedScore, editType);
                break;
            default:
                break;
        }
    }


    @Override
    public void onBackPressed() {
        CustomDialogActivityV2.CustomDialogBeanV2 beanV2 = new CustomDialogActivityV2.CustomDialogBeanV2();
        beanV2.setTitle("\u653e\u5f03\u8bc4\u4ef7")
                .setContent("\u8bc4\u4ef7\u5c1a\u672a\u53d1\u8868\uff0c\u662f\u5426\u653e\u5f03\u8bc4\u8bba\uff1f")
                .setBtPositive("\u7ee7\u7eed\u7f16\u8f91")
                .setBtNegative("\u653e\u5f03\u8bc4\u4ef7");
        startActivityForResult(CustomDialogActivityV2.createIntent(this, beanV2), 4369);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The page finishes only for request 4369 with result code 274. Any other result leaves
        // the editor open.
        if (requestCode == 4369 && resultCode == 274) {
            finish();
        }
    }

    /**
     * Runs only when the response carries data. It turns the server bean into a local item before
     * broadcasting it.
     */
    private void handlePostResult(WrapperResponseModel<GameReviewModel.ReviewBean> res, String content) {
        if (res != null && res.getData() != null) {
            GameReviewModel.ReviewBean newReview = res.getData();
            GameReviewModel.ReviewBean.LikeBean likeBean = new GameReviewModel.ReviewBean.LikeBean();
            // Sets like status 2 and zero reply and like counts on the returned bean. It also
            // attaches this screen's package and game name and marks it as authored by the user.
            likeBean.setLike_status(2);
            newReview.setLike_status(likeBean);
            // 总数
            newReview.setReply_count_str("0");
            newReview.setLike_count_str("0");
            // 当前packageName，跟着返回下去
            newReview.setPkgName(pkgName);
            newReview.setName(gameName);
            newReview.setIsAuthor(true);
            ToastUtils2.show("\u53d1\u5e03\u6210\u529f");
            // A positive award coupon count opens the coupon dialog and also posts
            // AdSkipChangeEvent.
            if (res.getData().getAward_ad_coupon() > 0) {
                ReviewAwardAdCouponDialog.start(GameReviewActivity.this, res.getData().getAward_ad_coupon(), gameSummary);
                EventBus.getDefault().post(new AdSkipChangeEvent());
            }
            // Subscribers receive the new review bean itself. The mission bus is also told about a
            // "REVIEW" for this game id.
            EventBus.getDefault().post(newReview);
            MissionEventBus.getInstance().report("REVIEW", String.valueOf(gameId));
            // finish() only schedules the close, so the reports below still run and can still read
            // the intent extras.
            finish();
            ReviewEventTracker.reportReviewSubmit(getIntent().getStringExtra("position"), editType, "edit", selectedScore, TextUtils.isEmpty(content) ? "no" : "yes", newReview, reports);
            ReviewEventTracker.reportPublishResult(getIntent().getStringExtra("channel_id"), "success", null, null, content, res.getData().getComment_id_str(), gameId, gameName, pkgName, getIntent().getStringExtra("position"), hasExistingReview, selectedScore, editType);
            // A score with empty text counts as a score-only review and is reported twice. When
            // edit_type is "first", both reports send "add"; any other value is passed through
            // unchanged.
            if (TextUtils.isEmpty(content) && selectedScore > 0) {
                ReviewEventTracker.reportScoreOnly("floatball", gameId, gameName, pkgName, editType.equals("first") ? "add" : editType);
                ReviewEventTracker.reportScoreOnly("detailpage", gameId, gameName, pkgName, !editType.equals("first") ? editType : "add");
            }
        }
    }

    /**
     * Reports are built before myReview is updated, so they still compare against the old score
     * and text.
     */
    private void handleModifyResult(WrapperResponseModel<GameReviewModel.ReviewBean> res, String content) {
        if (res != null && res.getData() != null) {
            // Reports "unchanged" only when both score and text equal the old ones. For example,
            // old 4 with "ok" and new 4 with "ok" gives "unchanged", while new 5 with "ok" gives
            // "edit".
            ReviewEventTracker.reportReviewSubmit(getIntent().getStringExtra("position"), editType, myReview.getScore() == selectedScore && myReview.getContent().getText().equals(content) ? "unchanged" : "edit", selectedScore, TextUtils.isEmpty(content) ? "no" : "yes", myReview, reports);
            ReviewEventTracker.reportPublishResult(getIntent().getStringExtra("channel_id"), "success", null, null, TextUtils.isEmpty(content) ? "false" : "true", myReview.getComment_id_str(), myReview.getGame_id(), myReview.getName(), myReview.getPkgName(), getIntent().getStringExtra("position"), myReview.getScore() == selectedScore, myReview.getScore(), editType);
            if (TextUtils.isEmpty(content) && selectedScore > 0) {
                ReviewEventTracker.reportScoreOnly("floatball", myReview.getGame_id(), myReview.getName(), myReview.getPkgName(), editType);
                ReviewEventTracker.reportScoreOnly("detailpage", myReview.getGame_id(), myReview.getName(), myReview.getPkgName(), editType);
            }
            // Copies the server's score, update time and text into the existing bean, so
            // subscribers get the saved values rather than the local input.
            GameReviewModel.ReviewBean data = res.getData();
            myReview.setScore(data.getScore());
            myReview.setUpdate_time(data.getUpdate_time());
            myReview.getContent().setText(data.getContent().getText());
            myReview.setIsAuthor(true);
            ToastUtils2.show("\u4fee\u6539\u6210\u529f");
            EventBus.getDefault().post(myReview);
            finish();
        }
    }

    /**
     * Chooses the input hint by score band: 1–2, 3, and 4–5. A score of 0 or any other value
     * leaves the current hint unchanged.
     */
    private void updateHint(final int score) {
        if (commentInput == null) {
            return;
        }
        switch (score) {
            case 1:
            case 2:
                commentInput.setHint(R.string.v_detail_publish_one_start);
                break;
            case 3:
                commentInput.setHint(R.string.v_detail_publish_three_start);
                break;
            case 4:
            case 5:
                commentInput.setHint(R.string.v_detail_publish_four_start);
                break;
            default:
                break;
        }
    }

    // 评论规则
    private void showReviewRule(){
        // The rule text, its link range and its target URL all come from the GameReviewRuleBean
        // returned through ISetting.
        GameReviewRuleBean ruleBean = f.a(ISetting.class).getGameReviewRuleBean();
        // With no rule bean or empty text, the rule view is hidden.
        if (ruleBean != null && !TextUtils.isEmpty(ruleBean.getText())){
            SpannableStringBuilder ruleTextBuilder = new SpannableStringBuilder(ruleBean.getText());
            // Only the start–end range becomes a link that opens the rule URL through Router. It
            // is drawn in the given color without an underline.
            ruleTextBuilder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    if (ruleBean != null) {
                        Router.open(GameReviewActivity.this, ruleBean.getUrl());
                    }
                }

                @Override
                public void updateDrawState(TextPaint textPaint) {
                    textPaint.setColor(getResources().getColor(R.color.v_hex_5294D0));
                    textPaint.setUnderlineText(false);
                }
            }, ruleBean.getStart(), ruleBean.getEnd(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // A movement method must be set on the TextView for the clickable span to react to
            // taps.
            FixTouchConsumeTextView.CustomLinkMovementMethod linkMovementMethod = FixTouchConsumeTextView.CustomLinkMovementMethod.getInstance();
            if (ruleTextView != null) {
                ruleTextView.setMovementMethod(linkMovementMethod);
                ruleTextView.setText(ruleTextBuilder);
            }

        } else {
            if (ruleTextView != null) {
                ruleTextView.setVisibility(View.GONE);
            }
        }
    }
}
