/*
 * Screen for composing a video post. The intent extras set by one of three static starters decide
 * the post's target: either a circle with a game summary, or another entry with circle ID "0" and
 * possibly a preset shared video. onCreate first reads those extras and the report parameters,
 * then builds the title bar, editor, toolbar and sub-plate view, adds the upload fragment and
 * observes the view model's publish result. Upload callbacks and text edits store the uploaded
 * video's data and re-evaluate the send button, and sending turns that data and the trimmed text
 * into a post body for the view model. A publish result hides the loading dialog and is logged
 * with the extra report parameters; on success the screen may return a result or reopen the main
 * screen, and then it finishes.
 */
package com.bd.ad.v.game.center.community.publish;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.base.event.EventTracker.EventBuilder;
import com.bd.ad.v.game.center.applog.AppLogUtils;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.community.publish.bean.PostPublishBodyBean;
import com.bd.ad.v.game.center.community.publish.bean.PostPublishResponseBean;
import com.bd.ad.v.game.center.community.publish.bean.VideoDetailBean;
import com.bd.ad.v.game.center.community.publish.report.PublishReporter;
import com.bd.ad.v.game.center.community.publish.sdkshare.bean.SDKShareBean;
import com.bd.ad.v.game.center.community.publish.video.VideoSelectConfig;
import com.bd.ad.v.game.center.community.publish.video.VideoUploadFragment;
import com.bd.ad.v.game.center.community.publish.video.VideoUploadListener;
import com.bd.ad.v.game.center.community.publish.view.PublishGameSubPlateView;
import com.bd.ad.v.game.center.community.publish.view.PublishTitleView;
import com.bd.ad.v.game.center.databinding.ActivityPublishVideoBinding;
import com.bd.ad.v.game.center.emoji.faceview.view.FaceToolBar;
import com.bd.ad.v.game.center.model.GameSummaryBean;
import com.bd.ad.v.game.center.base.utils.ToastUtils2;
import com.bd.ad.v.game.center.videoeditor.params.EditorParamsManager;
import com.bd.ad.v.game.center.videoeditor.params.VideoParamsListener;
import com.bd.ad.v.game.common.router.IntentExtras;
import com.bd.ad.v.game.center.base.router.Router;
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.ttuploader.TTVideoInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * Every method here that starts with a PatchProxy check returns at once, or returns the proxy's
 * result, when the check reports the call as supported, and then skips the body described in these
 * comments.
 */
public class PublishVideoActivity extends BasePublishActivity {
    /**
     * Shared redirect passed to every PatchProxy check in this class, including the checks inside
     * its anonymous listeners.
     */
    public static ChangeQuickRedirect patchRedirect;
    protected ActivityPublishVideoBinding binding;
    /**
     * Created in addUploadFragment; until then updateSendButton does nothing, because it returns
     * while this is null.
     */
    protected VideoUploadFragment videoUploadFragment;
    //从圈子入口进入发帖时，帖子所属的圈子ID
    protected String circleId;
    /**
     * Read from the intent only when the entry position is 0; otherwise it stays null and is
     * passed as null to the logging and sub-plate calls.
     */
    protected GameSummaryBean gameSummary;
    /**
     * Set on upload success, reset to an empty string on deletion, and handed to PublishReporter
     * after a successful publish.
     */
    protected String videoKey;

    /**
     * onPublishCleared overwrites this with a default of 1 when the extra is missing, so the 0
     * only holds until onCreate runs. The value picks the scene, the sub-plate layout and whether
     * a result is set.
     */
    private int publishPosition = 0;//发帖入口位置，0:从圈子进入，1:其他入口
    /**
     * Set together with videoDetail by onUploadSuccess and cleared by onVideoDeleted; sending
     * refuses to build a post while either one is null.
     */
    private TTVideoInfo videoInfo;
    private VideoDetailBean videoDetail;
    //SDK分享进入时传入的数据
    private SDKShareBean shareBean;
    //上报用的额外参数
    private Map<String, String> extraParams = new HashMap<>();
    /**
     * Takes one batch of changed editor parameters and then unregisters itself, so later changes
     * are ignored. onDestroy also removes it, which covers the case where no batch arrived.
     */
    private VideoParamsListener paramsListener = new VideoParamsListener() {
        @Override
        public void onParamsChanged(Map<String, String> params) {
            if (PatchProxy.proxy(new Object[]{params}, this, patchRedirect, false, 5337).isSupported) {
                return;
            }
            // putAll overwrites existing keys, so a changed value replaces the one that loadParams
            // loaded.
            extraParams.putAll(params);
            //只接收一次，之后移除监听
            EditorParamsManager.INSTANCE.removeListener(this);
        }
    };

    /**
     * Opens the screen as a circle entry (position 0) that carries the game summary and uses plate
     * as the circle ID. A null context or plate makes this a no-op, and the summary goes through
     * normalizeGameSummary before it is stored.
     */
    public static void startFromGame(Context context, GameSummaryBean gameSummaryBean, String plate) {
        if (PatchProxy.proxy(new Object[]{context, gameSummaryBean, plate}, null, patchRedirect, true, 5345).isSupported) {
            return;
        }
        if (context == null || plate == null) {
            return;
        }
        gameSummaryBean = normalizeGameSummary(gameSummaryBean);
        Intent intent = new Intent(context, PublishVideoActivity.class);
        intent.putExtra("publish_position", 0);
        intent.putExtra("gameSummaryBean", (Parcelable) gameSummaryBean);
        intent.putExtra("circleID", plate);
        context.startActivity(intent);
    }

    /**
     * 用于发帖按钮的视频选择
     */
    public static void startForResult(Fragment fragment) {
        if (PatchProxy.proxy(new Object[]{fragment}, null, patchRedirect, true, 5350).isSupported) {
            return;
        }
        if (fragment == null) {
            return;
        }
        // Uses position 1 with no share bean, so the screen gets the default video selection and
        // circle ID "0". The fragment's onActivityResult sees request code 10001 and, after a
        // successful publish, result code 10002 with the thread ID.
        Intent intent = new Intent(fragment.getActivity(), PublishVideoActivity.class);
        intent.putExtra("publish_position", 1);
        fragment.startActivityForResult(intent, 10001);
    }

    /**
     * 用于SDK分享进入的编辑
     */
    public static void startFromShare(Context context, SDKShareBean shareBean) {
        if (PatchProxy.proxy(new Object[]{context, shareBean}, null, patchRedirect, true, 5360).isSupported) {
            return;
        }
        if (context == null) {
            return;
        }
        // Also uses position 1, so onPublishCleared reads the bean and it drives the preset video
        // config; a null bean leads to the default config.
        Intent intent = new Intent(context, PublishVideoActivity.class);
        intent.putExtra("publish_position", 1);
        intent.putExtra("bean", shareBean);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The trace opens here and closes on both exit paths, including the early return below.
        ActivityAgent.onTrace("com.bd.ad.v.game.center.community.publish.PublishVideoActivity", "onCreate", true);
        if (PatchProxy.proxy(new Object[]{bundle}, this, patchRedirect, false, 5347).isSupported) {
            ActivityAgent.onTrace("com.bd.ad.v.game.center.community.publish.PublishVideoActivity", "onCreate", false);
            return;
        }
        super.onCreate(bundle);
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_publish_video, null, false);
        setContentView(binding.getRoot());
        // Order matters here. onPublishCleared fills publishPosition, circleId, gameSummary and
        // shareBean before createLoadingDialog builds views that use them, and before
        // initVideoSelect checks shareBean.
        onPublishCleared();
        createLoadingDialog();
        initVideoSelect();
        observePublishResult();
        // Runs last, so the content_edit_show event carries the report parameters that
        // onPublishCleared loaded.
        onPublishReady();
        ActivityAgent.onTrace("com.bd.ad.v.game.center.community.publish.PublishVideoActivity", "onCreate", false);
    }

    /**
     * 各自初始化特有初始参数
     */
    @Override
    public void onPublishCleared() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 5353).isSupported) {
            return;
        }
        //入口位置，由外部传入，缺省为1
        publishPosition = IntentExtras.getIntExtra(getIntent(), "publish_position", 1);
        // Example: startFromGame gives 0, so the summary and circle ID come from the intent.
        // startForResult and startFromShare give 1, so only the share bean is read and the circle
        // is fixed to "0".
        if (publishPosition == 0) {
            gameSummary = getIntent().getParcelableExtra("gameSummaryBean");
            circleId = getIntent().getStringExtra("circleID");
        } else {
            shareBean = getIntent().getParcelableExtra("bean");
            circleId = "0";
        }

        // Needs shareBean to be set above, because isFromSdkShare decides which parameter set to
        // load.
        loadParams();
    }

    /**
     * 加载上报所需参数
     */
    private void loadParams() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 5356).isSupported) {
            return;
        }
        //SDK分享进入的，使用分享的参数
        if (isFromSdkShare()) {
            // A shared entry takes the share parameters once and registers no listener, so only
            // the editor path receives later changes.
            extraParams.putAll(EditorParamsManager.INSTANCE.getShareParams());
        } else {
            extraParams.putAll(EditorParamsManager.INSTANCE.getEditorParams());
            //参数后续变化监听
            EditorParamsManager.INSTANCE.addListener(paramsListener);
        }
    }

    /**
     * 配置视频选择配置，同时显示视频上传UI
     */
    public void initVideoSelect() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 5366).isSupported) {
            return;
        }
        VideoSelectConfig config = null;

        // A null bean, as from startForResult, gives the builder's defaults. A share bean presets
        // its file, locks the video against changes and copies the bean's duration and size check
        // flags.
        if (shareBean == null) {
            config = new VideoSelectConfig.VideoSelectConfigBuilder().build();
        } else {
            config = new VideoSelectConfig.VideoSelectConfigBuilder()
                    .setPresetVideo(true, shareBean.getFilePath())
                    .setVideoChangeable(false)
                    .setCheckVideoDuration(shareBean.isCheckVideoDuration())
                    .setCheckVideoSize(shareBean.isCheckVideoSize())
                    .build();
        }

        addUploadFragment(config);
    }

    public void addUploadFragment(VideoSelectConfig config) {
        if (PatchProxy.proxy(new Object[]{config}, this, patchRedirect, false, 5352).isSupported) {
            return;
        }
        // Each call replaces the field with a new fragment, and the listener below keeps the video
        // fields in step with its upload state.
        videoUploadFragment = new VideoUploadFragment();
        videoUploadFragment.setUploadListener(new VideoUploadListener() {
            @Override
            public void onVideoDeleted() {
                if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 5338).isSupported) {
                    return;
                }
                // Clearing all three keeps sending blocked until another upload succeeds.
                videoInfo = null;
                videoDetail = null;
                videoKey = "";
                updateSendButton();
            }

            @Override
            public void onUploadStart() {

            }

            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onUploadSuccess(TTVideoInfo videoInfo, VideoDetailBean videoDetailBean, String videoKey) {
                if (PatchProxy.proxy(new Object[]{videoInfo, videoDetailBean, videoKey}, this, patchRedirect, false, 5339).isSupported) {
                    return;
                }
                PublishVideoActivity.this.videoInfo = videoInfo;
                PublishVideoActivity.this.videoDetail = videoDetailBean;
                PublishVideoActivity.this.videoKey = videoKey;
                updateSendButton();
            }

            @Override
            public void onUploadStateChanged() {
                if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 5340).isSupported) {
                    return;
                }
                // Any state change re-checks the button, because readiness comes from the
                // fragment's isVideoReady rather than from the stored fields.
                updateSendButton();
            }

        });

        Bundle bundle = new Bundle();
        bundle.putParcelable("config", config);
        videoUploadFragment.setArguments(bundle);
        // The fragment is added with an empty tag into fragment_upload_container; commit schedules
        // the add rather than running it at once.
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_upload_container, videoUploadFragment, "").commit();
    }

    /**
     * 设置子版块选择，子版块固定使用当前圈子ID
     */
    @Override
    public void updateSubPlateView(int position, PublishGameSubPlateView subPlateView, String subPlateId) {
        if (PatchProxy.proxy(new Object[]{position, subPlateView, subPlateId}, this, patchRedirect, false, 5357).isSupported) {
            return;
        }
        // The incoming subPlateId is ignored and circleId is passed instead, so the sub-plate
        // always belongs to the current circle, which is "0" for non-circle entries.
        super.updateSubPlateView(position, subPlateView, circleId);
        //非圈子入口进入时隐藏
        if (position == 1) {
            // Position 1 covers both the result entry and the share entry.
            binding.optionLayout.setVisibility(View.GONE);
        }
        //选择子版
        binding.subPlateView.setListener(new PublishGameSubPlateView.SubPlateListener() {
            @Override
            public void onSelectClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 5341).isSupported) {
                    return;
                }
                // Each tap reopens the selector for circleId and logs a content tag click with
                // type video; the close click does nothing.
                showSubPlateSelect(binding.subPlateView, circleId);
                logContentTagClick(circleId, gameSummary, "video", AppLogUtils.getSource());
            }

            public void onCloseClick(View view) {
            }
        });
    }

    @Override
    public void setupTitleView(PublishTitleView titleView, String title, PublishTitleView.TitleListener titleListener) {
        if (PatchProxy.proxy(new Object[]{titleView, title, titleListener}, this, patchRedirect, false, 5354).isSupported) {
            return;
        }
        // The caller's titleListener is ignored, and this listener always takes its place.
        super.setupTitleView(titleView, title, new PublishTitleView.TitleListener() {
            @Override
            public void onSendClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 5342).isSupported) {
                    return;
                }
                // The checks run in order. A required but unselected sub-plate reopens the
                // selector, missing upload data only logs an error, and text over the limit shows
                // a toast; only after all three pass is the post sent.
                if (binding.subPlateView.isSubPlateRequired() && selectedTab == null) {
                    showSubPlateSelect(binding.subPlateView, circleId);
                } else if (videoInfo == null || videoDetail == null) {
                    VLog.e("Publish", "mttVideoInfo == null || mVideoDetailBean == null  !!!");
                } else {
                    // Example: 4001 characters after trimming show the toast, while exactly 4000
                    // go on to publish.
                    if (binding.etContent.getText().toString().trim().length() > 4000) {
                        ToastUtils2.show("内容不可超过4000字");
                    } else {
                        //发帖
                        showUploadingLoading();

                        // The trimmed text is sent, so leading and trailing whitespace never
                        // reaches the post body.
                        PostPublishBodyBean postPublishBodyBean = buildVideoPostBody(buildVideoBean(videoInfo, videoDetail), binding.etContent.getText().toString().trim());
                        // Position 1 gives scene 2 and position 0 gives scene 1. Type 3 is set
                        // only for circle entries when isVideoTypeChecked returns true, which it
                        // never does in this class.
                        if (publishPosition == 1) {
                            postPublishBodyBean.setScene(2);
                        } else if (publishPosition == 0) {
                            postPublishBodyBean.setScene(1);
                            if (isVideoTypeChecked()) {
                                postPublishBodyBean.setType(3);
                            }
                        }

                        // The outcome arrives through publishResult, which observePublishResult
                        // watches; the loading dialog stays up until then.
                        viewModel.publish(circleId, postPublishBodyBean);
                    }
                }
            }
        });

        // Send starts disabled, and updateSendButton enables it once there is text and a ready
        // video.
        titleView.setSendEnable(false);
    }

    @Override
    public void focusEditText(EditText editText) {
        if (PatchProxy.proxy(new Object[]{editText}, this, patchRedirect, false, 5365).isSupported) {
            return;
        }
        super.focusEditText(editText);
        // Every edit re-evaluates the send button, so clearing the text disables send even when a
        // video is ready.
        binding.etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (PatchProxy.proxy(new Object[]{s}, this, patchRedirect, false, 5343).isSupported) {
                    return;
                }
                updateSendButton();
            }
        });
    }

    /**
     * 初始化键盘适配，沿用父类实现
     */
    @Override
    public void setupKeyboardAdjust(FaceToolBar toolBar) {
        if (PatchProxy.proxy(new Object[]{toolBar}, this, patchRedirect, false, 5348).isSupported) {
            return;
        }
        super.setupKeyboardAdjust(toolBar);
    }

    /**
     * 关联EditText与表情工具栏
     */
    @Override
    public void onToolBarAttached(FaceToolBar toolBar) {
        if (PatchProxy.proxy(new Object[]{toolBar}, this, patchRedirect, false, 5358).isSupported) {
            return;
        }
        super.onToolBarAttached(toolBar);
        toolBar.bindEditText(binding.etContent, true, this);
        toolBar.initEmojiPanel();
        toolBar.initKeyboardListener();
    }

    /**
     * 填充布局
     */
    @Override
    public void createLoadingDialog() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 5346).isSupported) {
            return;
        }
        super.createLoadingDialog();
        // This builds the whole editing UI besides the dialog. It depends on onPublishCleared
        // having run first, because updateSubPlateView below uses publishPosition and circleId.
        setupTitleView(binding.titleView, "发视频帖", null);
        focusEditText(binding.etContent);
        onToolBarAttached(binding.faceToolBar);
        setupKeyboardAdjust(binding.faceToolBar);
        bindEditTextScroll(binding.etContent, binding.scrollView, binding.contentLayout, binding.faceToolBar);
        updateSubPlateView(publishPosition, binding.subPlateView, circleId);
    }


    /**
     * 观察发布结果
     */
    private void observePublishResult() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 5349).isSupported) {
            return;
        }
        //发布结果
        viewModel.publishResult.observe(this, new Observer<PostPublishResponseBean>() {
            @Override
            public void onChanged(PostPublishResponseBean postPublishData) {
                if (PatchProxy.proxy(new Object[]{postPublishData}, this, patchRedirect, false, 5344).isSupported) {
                    return;
                }
                // Loading is hidden for both outcomes before the branch.
                hideLoading();
                if (postPublishData.isSuccess()) {
                    //记录发布成功的视频
                    PublishReporter.getInstance().report(circleId, String.valueOf(postPublishData.getData()), videoKey);
                    logPublishResult(true, circleId, gameSummary, "video", postPublishData, AppLogUtils.getSource());
                    showPublishSuccessToast();
                    onPublishSuccess(postPublishData);
                } else {
                    // On failure the base class handles the response, and the failure is logged
                    // with the same parameters as a success.
                    handlePublishResponse(postPublishData);
                    logPublishResult(false, circleId, gameSummary, "video", postPublishData, AppLogUtils.getSource());
                }
            }
        });
    }

    /**
     * 由上传结果的信息，转成发帖用的VideoBean
     */
    private PostPublishBodyBean.VideoBean buildVideoBean(TTVideoInfo videoInfo, VideoDetailBean videoDetailBean) {
        // Size and dimensions come from the local video detail and are copied to both the cover
        // and the video. The cover URL and video ID come from the upload info, the cover color is
        // left empty, and the cast narrows the duration to int.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{videoInfo, videoDetailBean}, this, patchRedirect, false, 5367);
        if (proxy.isSupported) {
            return (PostPublishBodyBean.VideoBean) proxy.result;
        }
        PostPublishBodyBean.VideoBean videoBean = new PostPublishBodyBean.VideoBean();

        PostPublishBodyBean.VideoBean.CoverBean coverBean = new PostPublishBodyBean.VideoBean.CoverBean();
        coverBean.setColor("");
        coverBean.setWidth(videoDetailBean.getWidth());
        coverBean.setHeight(videoDetailBean.getHeight());
        coverBean.setSize(videoDetailBean.getSize());
        coverBean.setUrl(videoInfo.mCoverUrl);

        videoBean.setCover(coverBean);
        videoBean.setDuration((int) videoDetailBean.getDuration());
        videoBean.setWidth(videoDetailBean.getWidth());
        videoBean.setHeight(videoDetailBean.getHeight());
        videoBean.setVideo_id(videoInfo.mVideoId);
        videoBean.setSize(videoDetailBean.getSize());

        return videoBean;
    }

    private void updateSendButton() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 5351).isSupported) {
            return;
        }
        // The text watcher is registered in createLoadingDialog, before initVideoSelect creates
        // the fragment, so this guard covers calls made in between.
        if (videoUploadFragment == null) {
            return;
        }

        // Enabled only when the trimmed text is non-empty and the fragment reports the video
        // ready. Example: content of three spaces trims to empty, so send stays disabled even
        // after a successful upload.
        binding.titleView.setSendEnable(TextUtils.isEmpty(binding.etContent.getText().toString().trim()) || !videoUploadFragment.isVideoReady() ? false : true);
    }

    /**
     * 视频发布成功回调方法
     */
    @Override
    public void onPublishSuccess(PostPublishResponseBean responseBean) {
        if (PatchProxy.proxy(new Object[]{responseBean}, this, patchRedirect, false, 5362).isSupported) {
            return;
        }
        // Only position 1 sets a result; the startFromShare entry also has position 1, but it was
        // started with startActivity, so no result is delivered.
        if (publishPosition == 1) {
            Intent intent = new Intent();
            intent.putExtra("thread_id", responseBean.getData());
            setResult(10002, intent);
        }

        // For an SDK share, the main route opens with the video index, the thread ID and a
        // game-call flag. The flags start a new task or clear the activities above an existing
        // instance.
        if (isFromSdkShare()) {
            Bundle bundle = new Bundle();
            bundle.putString("index_name", "video");
            bundle.putLong("thread_id", responseBean.getData());
            bundle.putBoolean("from_game_call", true);
            Router.open(this, "vgame://main/main", Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP, bundle);
        }

        // The screen finishes in every case, after any result or navigation above.
        finish();
    }

    private boolean isFromSdkShare() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 5359);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        // True only for a non-null share bean whose type is 4. Other share types still get the
        // preset video but load the editor parameters in loadParams.
        return shareBean != null && shareBean.getType() == 4;
    }

    /**
     * 返回true时，从圈子入口发布的帖子类型设为3，默认返回false
     */
    public boolean isVideoTypeChecked() {
        // Public and non-final, so a subclass can override it to make circle posts use type 3.
        return false;
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 5363).isSupported) {
            return;
        }
        super.onDestroy();
        // Releases the toolbar, and removes the base class's global layout listener only when one
        // was set.
        binding.faceToolBar.release();
        if (globalLayoutListener != null) {
            binding.contentLayout.getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
        }
        //移除变化监听
        EditorParamsManager.INSTANCE.removeListener(paramsListener);
    }

    /**
     * 发帖结果日志，附带额外上报参数
     */
    @Override
    public EventBuilder buildPublishResultEvent(boolean isSuccess, String circleID, GameSummaryBean gameSummaryBean, String publishType, PostPublishResponseBean responseBean, String triggerType) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{isSuccess ? (byte) 1 : (byte) 0, circleID, gameSummaryBean, publishType, responseBean, triggerType}, this, patchRedirect, false, 5368);
        if (proxy.isSupported) {
            return (EventBuilder) proxy.result;
        }
        // Adds extraParams to the base event, so publish result logs carry the editor or share
        // parameters.
        return super.buildPublishResultEvent(isSuccess, circleID, gameSummaryBean, publishType, responseBean, triggerType).addParams(extraParams);
    }

    @Override
    public void onResume() {
        // These lifecycle overrides only wrap the base call with start and end traces.
        ActivityAgent.onTrace("com.bd.ad.v.game.center.community.publish.PublishVideoActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.bd.ad.v.game.center.community.publish.PublishVideoActivity", "onResume", false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.bd.ad.v.game.center.community.publish.PublishVideoActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.bd.ad.v.game.center.community.publish.PublishVideoActivity", "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.bd.ad.v.game.center.community.publish.PublishVideoActivity", "onWindowFocusChanged",
                true);
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void onPublishReady() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 5361).isSupported) {
            return;
        }
        // Sent once per onCreate with extraParams as loaded at that point; values that arrive
        // later through the listener only affect later events such as the publish result log.
        createAppLogEvent("content_edit_show", circleId, gameSummary, "video", AppLogUtils.getSource()).addParams(extraParams).build().send();
    }
}
