/*
 * Shows a full-screen download prompt for an app with its icon, title, description, star rating,
 * version, developer, permission and privacy links, and a download button. Callers store values
 * through chained setters and then call show(). The first show() builds the layout through
 * onCreate, which wires each button and link to the OnClickListener. onCreate also posts a pass
 * that hides top views overlapping the lower section. refresh() then copies the stored values into
 * the views, and each click and Back press is reported to the listener, which decides whether the
 * dialog closes.
 */
package com.v.raltavan.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bd.ad.v.game.center.base.imageloader.ImageLoader;
import com.bd.ad.v.game.center.base.utils.GlobalApplicationHolder;
import com.app.raltavan.R;
import com.v.raltavan.util.DisplayUtil;

import java.text.DecimalFormat;
import java.util.Stack;

import org.json.JSONArray;

/**
 * 带标签的应用下载对话框
 */
public class MagicAppWithTagDownloadDialog extends AlertDialog {

    /**
     * Filled into the developer line when no developer name is set.
     */
    public static final String PRIVACY_DEFAULT = "补充中，可于应用官网查看";
    /**
     * Filled into the version line when the version string is empty or null.
     */
    public static final String PRIVACY_APP_VERSION_DEFAULT = "暂无";

    /**
     * Replaced with the application context from GlobalApplicationHolder when it is null on entry
     * to initWindow, initView or refresh; handleViewOverlap casts it to Activity, so the dialog
     * must be built with an Activity context or that cast throws during onCreate.
     */
    private Context mContext;

    private ImageView mCancelIv;
    private MagicRoundRectImageView mAppIcon;
    private TextView mAppTitle;
    private TextView mAppDescriptionTv;
    private TextView mAppDeveloperTv;
    private TextView mAppVersionTv;
    private TextView mAppPermissionDetailTv;
    private TextView mAppPrivacyTv;
    private Button mAppDownloadBtn;
    private String mAppIconUrl;
    private LinearLayout mAppRatingLl;
    private MagicRatingBar2 mAppScoreRb;
    private TextView mAppScoreTv;
    private RelativeLayout mAppDownloadDialogRl;

    /**
     * Values kept by the setters; they reach the views only when refresh() runs from show(), so
     * changes made after show() appear at the next show().
     */
    private String mAppTitleStr;
    private String mAppDescriptionStr;
    private String mAppVersion;
    private String mAppDeveloperStr;
    private JSONArray mAppTags;
    /**
     * Values at or below 0 hide the rating row; values above 5 are clamped to 5 in place when
     * shown.
     */
    private float mAppScore;
    private OnClickListener mOnClickListener;

    /**
     * Top-section views checked for overlap and consumed by the task posted in handleViewOverlap;
     * the last one pushed, the rating row, is popped first.
     */
    Stack<View> mViewStack = new Stack<>();

    public MagicAppWithTagDownloadDialog(Context context) {
        super(context, R.style.magic_dialog_full);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initWindow sets the content view, so it must run before initView looks up views by id.
        initWindow();
        // Outside taps never close the dialog; the close icon and Back both go through the
        // listener instead.
        setCanceledOnTouchOutside(false);

        initView();
    }

    private void initWindow() {
        if (mContext == null) {
            mContext = GlobalApplicationHolder.getContext();
        }

        setContentView(R.layout.magic_app_tag_download_dialog_portrait);
    }

    private void initView() {
        if (mContext == null) {
            mContext = GlobalApplicationHolder.getContext();
        }

        mCancelIv = (ImageView) findViewById(R.id.magic_close_iv);
        mAppIcon = (MagicRoundRectImageView) findViewById(R.id.magic_app_icon);
        mAppTitle = (TextView) findViewById(R.id.magic_app_title);
        mAppDescriptionTv = (TextView) findViewById(R.id.magic_app_description);
        mAppRatingLl = (LinearLayout) findViewById(R.id.magic_rating_ll);
        mAppScoreRb = (MagicRatingBar2) findViewById(R.id.magic_app_score_rb);
        mAppScoreTv = (TextView) findViewById(R.id.magic_app_score_tv);
        mAppVersionTv = (TextView) findViewById(R.id.magic_app_version);
        mAppDeveloperTv = (TextView) findViewById(R.id.magic_app_developer);
        mAppPermissionDetailTv = (TextView) findViewById(R.id.magic_app_permission_detail);
        mAppPrivacyTv = (TextView) findViewById(R.id.magic_app_privacy);
        mAppDownloadBtn = (Button) findViewById(R.id.magic_app_download_btn);
        mAppDownloadDialogRl = (RelativeLayout) findViewById(R.id.magic_download_layout);


        // Cleared before refilling so that running initView again on the same instance cannot
        // leave duplicate entries.
        mViewStack.clear();
        // Pushed in layout order, top to bottom, so the lowest view is examined first.
        mViewStack.push(mAppIcon);
        mViewStack.push(mAppTitle);
        mViewStack.push(mAppDescriptionTv);
        mViewStack.push(mAppRatingLl);
        // 处理视图重叠
        handleViewOverlap();

        // Each handler forwards to the listener with this dialog and does nothing when no listener
        // is set; the dialog never dismisses itself here.
        mAppPermissionDetailTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickListener != null) {
                    mOnClickListener.onOpenAppPermissionList(MagicAppWithTagDownloadDialog.this);
                }
            }
        });

        mCancelIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickListener != null) {
                    mOnClickListener.onClickCancel(MagicAppWithTagDownloadDialog.this);
                }
            }
        });

        mAppPrivacyTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickListener != null) {
                    mOnClickListener.onOpenPrivacy(MagicAppWithTagDownloadDialog.this);
                }
            }
        });

        mAppDownloadBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickListener != null) {
                    mOnClickListener.onClickDownload(MagicAppWithTagDownloadDialog.this);
                }
            }
        });
    }

    /**
     * 在dialog onCreate()阶段，相关View尚未完成布局，因此通过post()异步任务，
     * 等待rootview布局完成后再进行处理.
     */
    private void handleViewOverlap() {
        // Posting onto the activity's content view defers the check until the pending layout pass
        // has placed the views, so global rects are real; when the content view is null no task is
        // posted and the children hidden below stay invisible.
        final View content = ((Activity) mContext).findViewById(android.R.id.content);
        final int downloadDialogChildCount = mAppDownloadDialogRl.getChildCount();
        // Children are hidden first so views that the pass later removes never flash on screen;
        // INVISIBLE rather than GONE keeps them in layout with measurable rects.
        for (int i = 0; i < downloadDialogChildCount; i++) {
            mAppDownloadDialogRl.getChildAt(i).setVisibility(View.INVISIBLE);
        }
        if (null != content) {
            content.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        Rect contentRect = new Rect();
                        int orientation = mContext.getResources().getConfiguration().orientation;
                        // The reference edge is the top of the version line in portrait and of the
                        // download button in landscape; a view whose bottom reaches below that top
                        // counts as overlapping.
                        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                            mAppVersionTv.getGlobalVisibleRect(contentRect);
                        } else {
                            mAppDownloadBtn.getGlobalVisibleRect(contentRect);
                        }
                        // Walks upward from the rating row. Example in portrait: version top 600,
                        // rating row bottom 650, so the row is hidden; description bottom 550, and
                        // 600 >= 550 stops the loop with title and icon left as they are.
                        while (!mViewStack.isEmpty()) {
                            Rect viewRect = new Rect();
                            View view = mViewStack.pop();
                            // Views already GONE, such as those hidden by refresh() for lack of
                            // data, take no room and are skipped.
                            if (view == null || view.getVisibility() == View.GONE) {
                                continue;
                            }
                            // A top of 0 is never treated as clear of the reference, so such a
                            // view is hidden rather than stopping the loop.
                            view.getGlobalVisibleRect(viewRect);
                            // 该元素下边界不超过基准元素上边界时，不再重叠，停止处理
                            if (viewRect.top != 0 && contentRect.top >= viewRect.bottom) {
                                break;
                            }

                            // 当前元素是应用名称title时，隐藏栈中的下一个元素
                            if (view.getId() == R.id.magic_app_title) {
                                // The title itself is kept and the view beneath it in the stack,
                                // the icon, is removed instead; the icon is not checked again.
                                View pop = mViewStack.pop();
                                if (pop != null) {
                                    pop.setVisibility(View.GONE);
                                }
                                continue;
                            }

                            // 普通元素，直接隐藏
                            view.setVisibility(View.GONE);
                        }
                        // The stack is empty when the loop consumed every entry, including when it
                        // stopped on the bottom-most one; only then are the button margins
                        // tightened.
                        if (mViewStack.isEmpty()) {
                            adjustDownloadBtnMargin();
                        }
                    } catch (Throwable t) {
                    }
                    // Placed after the try block, so the content is made visible again even if
                    // measuring threw.
                    mAppDownloadDialogRl.setVisibility(View.VISIBLE);
                    for (int i = 0; i < downloadDialogChildCount; i++) {
                        mAppDownloadDialogRl.getChildAt(i).setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    }


    /**
     * 在下载按钮上元素都隐藏的情况下，调整下载按钮的位置，避免它因
     * 为之前的位置，导致按钮距离dialog上面太远.
     */
    private void adjustDownloadBtnMargin() {
        if (mAppDownloadBtn != null) {
            // Only LinearLayout and RelativeLayout params are handled; any other params type
            // leaves the margins unchanged.
            ViewGroup.LayoutParams params = mAppDownloadBtn.getLayoutParams();
            if (params instanceof LinearLayout.LayoutParams) {
                LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) params;
                // The bottom margin is made equal to the top margin; for example a top of 24px and
                // a bottom of 60px become 24px each.
                params1.bottomMargin = params1.topMargin;
                mAppDownloadBtn.setLayoutParams(params1);
            } else if (params instanceof RelativeLayout.LayoutParams) {
                RelativeLayout.LayoutParams rlParam = (RelativeLayout.LayoutParams) params;
                rlParam.bottomMargin = rlParam.topMargin;
                mAppDownloadBtn.setLayoutParams(rlParam);
            }
        }
    }

    /**
     * 重写onBackPressed函数，主动执弹窗用户取消事件，以此控制弹窗的隐藏行为
     */
    @Override
    public void onBackPressed() {
        // super.onBackPressed() is not called, so Back neither cancels nor dismisses the dialog
        // and the listener from setCancelListener does not fire; closing is left to onClickCancel.
        if (mOnClickListener != null) {
            mOnClickListener.onClickCancel(MagicAppWithTagDownloadDialog.this);
        }
    }

    @Override
    public void show() {
        // The first show() triggers onCreate, so the views exist when refresh() runs; refresh runs
        // in this same call, ahead of the overlap task that onCreate posted, so that task measures
        // the filled-in text.
        super.show();
        refresh();
    }

    private void refresh() {
        if (mContext == null) {
            mContext = GlobalApplicationHolder.getContext();
        }

        // 标题显示
        if (mAppTitle != null) {
            // A null title string shows as empty text; the icon is hidden here only when the title
            // view is missing from the layout.
            mAppTitle.setText(mAppTitleStr);
        } else {
            // 若没有应用标题显示，则隐藏应用图标
            if (mAppIcon != null) {
                mAppIcon.setVisibility(View.GONE);
            }
        }
        // 图标显示
        if (mAppIcon != null && !TextUtils.isEmpty(mAppIconUrl)) {
            // An empty or null URL hides the icon instead of loading it.
            ImageLoader.load(mAppIcon, mAppIconUrl);
        } else {
            if (mAppIcon != null) {
                mAppIcon.setVisibility(View.GONE);
            }
        }
        // 描述显示
        if (mAppDescriptionTv != null) {
            if (TextUtils.isEmpty(mAppDescriptionStr)) {
                mAppDescriptionTv.setVisibility(View.GONE);
            } else {
                mAppDescriptionTv.setText(mAppDescriptionStr);
            }
        }
        // 评分显示
        if (mAppScoreRb != null && mAppScoreTv != null) {
            if (mAppScore <= 0.0f) {
                if (mAppRatingLl != null) {
                    mAppRatingLl.setVisibility(View.GONE);
                }
                mAppScoreRb.setVisibility(View.GONE);
                mAppScoreTv.setVisibility(View.GONE);
            } else {
                // 超5，按5显示
                if (mAppScore > 5) {
                    // The clamp writes the field, so the stored score stays 5 afterwards; the
                    // label uses one decimal, e.g. 4 shows as 4.0.
                    mAppScore = 5;
                }
                DecimalFormat format = new DecimalFormat("0.0");
                mAppScoreTv.setText(format.format(mAppScore));
                mAppScoreRb.setRating(mAppScore);
                // Arguments are height then width, giving stars 16dp tall and 15dp wide; with the
                // 3dp side margins below, each star slot spans 21dp.
                mAppScoreRb.setStarImageSize(DisplayUtil.dpToPx(mContext, 16.0f), DisplayUtil.dpToPx(mContext, 15.0f));
                mAppScoreRb.setImageMargin(DisplayUtil.dpToPx(mContext, 3.0f), 0,
                        DisplayUtil.dpToPx(mContext, 3.0f), 0);
                // refresh() must come after the size and margin setters, because the star views
                // read those values when they are created.
                mAppScoreRb.refresh();
            }
        }
        // 版本
        if (mAppVersionTv != null) {
            // The resource string is a format pattern filled with the version, or with
            // PRIVACY_APP_VERSION_DEFAULT when none is set.
            String versionStr = mContext.getResources().getString(R.string.magic_open_app_version);
            if (TextUtils.isEmpty(mAppVersion)) {
                versionStr = String.format(versionStr, PRIVACY_APP_VERSION_DEFAULT);
            } else {
                versionStr = String.format(versionStr, mAppVersion);
            }
            // 处理横屏时，版本号显示异常
            if (mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                TextPaint textPaint = mAppVersionTv.getPaint();
                Rect bounds = new Rect();
                textPaint.getTextBounds(versionStr, 0, versionStr.length(), bounds);
                // Estimates the free width in the row as 60% of the real screen width minus the
                // version text, 106dp, and the privacy and permission texts. For example, a 2000px
                // screen gives 1200, then minus 300 for the version, 318 for 106dp at density 3,
                // and 200 and 250 for the links leaves 132, so no weight is set.
                double screenWidth = DisplayUtil.getRealScreenWidth(mContext);
                int versionTvLeftWidth = (int) (screenWidth - 0.4 * screenWidth);
                int remainWidth = versionTvLeftWidth - bounds.width() - DisplayUtil.dpToPx(mContext, 106.0f);
                if (mAppPrivacyTv != null) {
                    TextPaint privacyTextPaint = mAppPrivacyTv.getPaint();
                    String privacyTextStr = mAppPrivacyTv.getText().toString();
                    privacyTextPaint.getTextBounds(privacyTextStr, 0, privacyTextStr.length(), bounds);
                    remainWidth -= bounds.width();
                }
                if (mAppPermissionDetailTv != null) {
                    TextPaint detailTextPaint = mAppPermissionDetailTv.getPaint();
                    String detailTextStr = mAppPermissionDetailTv.getText().toString();
                    detailTextPaint.getTextBounds(detailTextStr, 0, detailTextStr.length(), bounds);
                    remainWidth -= bounds.width();
                }
                // When no width is left, the version line gets layout weight 1 within its parent,
                // whose params must be LinearLayout.LayoutParams for the cast to succeed.
                if (remainWidth <= 0) {
                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mAppVersionTv.getLayoutParams();
                    lp.weight = 1f;
                }
            }
            mAppVersionTv.setText(versionStr);
        }
        // 开发者
        if (mAppDeveloperTv != null) {
            // The pattern is filled as for the version line, falling back to PRIVACY_DEFAULT when
            // the developer name is empty or null.
            mAppDeveloperTv.setSelected(true);
            String developerStr = mContext.getResources().getString(R.string.magic_open_app_detail_developer);
            if (TextUtils.isEmpty(mAppDeveloperStr)) {
                developerStr = String.format(developerStr, PRIVACY_DEFAULT);
            } else {
                developerStr = String.format(developerStr, mAppDeveloperStr);
            }
            mAppDeveloperTv.setText(developerStr);
        }
    }

    /**
     * 设置App Title.
     *
     * @param appTitleStr
     */
    public MagicAppWithTagDownloadDialog setAppTitleStr(String appTitleStr) {
        // Only stored; like the other setters it returns this for chaining and takes effect at the
        // next show().
        mAppTitleStr = appTitleStr;
        return this;
    }

    /**
     * 设置App图标.
     *
     * @param iconUrl
     */
    public MagicAppWithTagDownloadDialog setAppIconUrl(String iconUrl) {
        mAppIconUrl = iconUrl;
        return this;
    }

    /**
     * 设置App Description.
     *
     * @param descriptionStr
     */
    public MagicAppWithTagDownloadDialog setAppDescriptionStr(String descriptionStr) {
        mAppDescriptionStr = descriptionStr;
        return this;
    }

    /**
     * 设置App 版本号.
     *
     * @param version
     */
    public MagicAppWithTagDownloadDialog setAppVersion(String version) {
        mAppVersion = version;
        return this;
    }

    /**
     * 设置App Developer.
     *
     * @param developerStr
     */
    public MagicAppWithTagDownloadDialog setAppDeveloperStr(String developerStr) {
        mAppDeveloperStr = developerStr;
        return this;
    }

    /**
     * 设置App Tags.
     *
     * @param tags
     */
    public MagicAppWithTagDownloadDialog setAppTags(JSONArray tags) {
        this.mAppTags = tags;
        return this;
    }

    /**
     * 设置App 评分值.
     *
     * @param score
     */
    public MagicAppWithTagDownloadDialog setAppScore(float score) {
        // Any float is accepted here; refresh() handles values at or below 0 and above 5.
        mAppScore = score;
        return this;
    }

    /**
     * 监听对话框的各种事件，listener有多种分支，比如权限信息，隐私信息，
     * 下载，取消等.
     *
     * @param listener
     */
    public MagicAppWithTagDownloadDialog setClickListener(OnClickListener listener) {
        mOnClickListener = listener;
        return this;
    }

    /**
     * 监听对话框取消事件.
     *
     * @param listener
     */
    public MagicAppWithTagDownloadDialog setCancelListener(DialogInterface.OnCancelListener listener) {
        // Registered as the Dialog cancel listener; Back and outside taps do not cancel this
        // dialog, so it fires only when cancel() is called on it.
        setOnCancelListener(listener);
        return this;
    }

    /**
     * 事件监听.
     */
    public interface OnClickListener {
        /**
         * Each callback receives this dialog so the handler can dismiss it; none is called when no
         * listener is set.
         */
        void onClickDownload(Dialog dialog);

        void onOpenPrivacy(Dialog dialog);

        void onOpenAppPermissionList(Dialog dialog);

        void onClickCancel(Dialog dialog);
    }
}
