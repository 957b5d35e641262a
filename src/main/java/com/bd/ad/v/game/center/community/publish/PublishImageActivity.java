/*
 * Runs the screen for writing an image-and-text post: a new thread in a circle, or a comment on a
 * thread when a positive group id is passed. onCreate reads the intent, attaches the view model's
 * publish result and sets up the views once. The send button, in the title bar or the emoji bar,
 * checks the sub-plate and the text, then either sends at once or first gets an upload token and
 * uploads the chosen images. The chosen images live in ShareImageHelper, which the picker result,
 * the grid adapter and the send step all read and change. Results posted to
 * viewModel.publishResult reach dispatchPublishResult.
 */
package com.bd.ad.v.game.center.community.publish;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.api.API;
import com.bd.ad.v.game.center.api.bean.GameShortInfo;
import com.bd.ad.v.game.center.applog.AppLogUtils;
import com.bd.ad.v.game.center.applog.AppLogger;
import com.bd.ad.v.game.center.base.http.SchedulerTransforms;
import com.bd.ad.v.game.center.base.http.VHttpUtils;
import com.bd.ad.v.game.center.base.utils.MainThreadHandler;
import com.bd.ad.v.game.center.base.utils.ToastUtils2;
import com.bd.ad.v.game.center.community.detail.util.ReplyClickListener;
import com.bd.ad.v.game.center.community.publish.bean.PostCommentBodyBean;
import com.bd.ad.v.game.center.community.publish.bean.PostPublishBodyBean;
import com.bd.ad.v.game.center.community.publish.bean.PostPublishResponseBean;
import com.bd.ad.v.game.center.community.publish.sdkshare.ShareImageHelper;
import com.bd.ad.v.game.center.community.publish.view.PublishGameSubPlateView;
import com.bd.ad.v.game.center.community.publish.view.PublishTitleView;
import com.bd.ad.v.game.center.databinding.LayoutImagePublishBinding;
import com.bd.ad.v.game.center.download.widget.impl.GameModelManager;
import com.bd.ad.v.game.center.emoji.faceview.view.FaceToolBar;
import com.bd.ad.v.game.center.model.GameSummaryBean;
import com.bd.ad.vmatisse.matisse.ui.MatisseActivity;
import com.bumptech.glide.Glide;
import com.ss.ttuploader.TTImageXInfo;
import com.ss.ttuploader.TTImageXUploader;

import java.util.List;

/**
 * The image-and-text post screen: a new thread in a circle, or, when started with a thread id, a
 * comment on that thread. Subclasses change the steps through the hooks below.
 */
public class PublishImageActivity extends BasePublishActivity {
    /**
     * Request code matched in onActivityResult to pick out the picker's result.
     */
    private static final int REQUEST_PICK_IMAGES = 1;
    /**
     * Most images one post holds, counting those already chosen.
     */
    private static final int MAX_IMAGE_COUNT = 9;
    protected LayoutImagePublishBinding binding;
    protected String circleId;
    /**
     * Empty when the game has no positive id; sent as game_id in the edit and tag-click events.
     */
    protected String gameId;
    protected GameSummaryBean gameSummary;
    /** The thread a comment goes to; 0 for a new thread. */
    protected long groupId;
    /**
     * Guards initPage so the views and listeners are set up only once per activity.
     */
    private boolean pageReady;

    public static void start(Context context, GameSummaryBean gameSummaryBean, String circleId) {
        // A groupId of 0 and no prefilled text open the new-thread mode.
        start(context, gameSummaryBean, 0L, circleId, null);
    }

    public static void start(Context context, GameSummaryBean gameSummaryBean, long groupId, String circleId, String content) {
        // Nothing happens without a context.
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, PublishImageActivity.class);
        // The game is normalized before it goes into the intent and again when initShareData reads
        // it back; the cast selects the Parcelable overload of putExtra.
        intent.putExtra("gameSummaryBean", (Parcelable) normalizeGameSummary(gameSummaryBean));
        intent.putExtra("circleID", circleId);
        // These extra keys must match the ones read in initShareData and fillContent.
        intent.putExtra("group_id", groupId);
        intent.putExtra("content", content);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.layout_image_publish, null, false);
        setContentView(binding.getRoot());
        // Order matters: the intent is read before initPage, which uses groupId and circleId, and
        // the publish observer is attached before any send can post a result.
        initShareData();
        createLoadingDialog();
        observePublishResult();
        initPage();
    }

    /** Reads the circle, game and thread from the intent. */
    public void initShareData() {
        circleId = getIntent().getStringExtra("circleID");
        groupId = getIntent().getLongExtra("group_id", 0L);
        gameSummary = normalizeGameSummary(getIntent().getParcelableExtra("gameSummaryBean"));
        // Example: a game id of 123 gives "123"; 0 or a negative id gives an empty string.
        gameId = gameSummary.getId() > 0 ? String.valueOf(gameSummary.getId()) : "";
    }

    /** Sets up the views once; later calls do nothing. */
    public void initPage() {
        if (pageReady) {
            return;
        }
        pageReady = true;
        // A positive groupId means comment mode, which changes the title and, below, hides the
        // sub-plate choice.
        setupTitleView(binding.titleView, groupId > 0 ? "发表评论" : "发图文帖", null);
        fillContent(binding.etContent);
        focusEditText(binding.etContent);
        initFaceToolBar(binding.faceToolBar);
        bindEditTextScroll(binding.etContent, binding.scrollView, binding.contentLayout, binding.faceToolBar);
        // Position 1 stands for comment mode and makes onSubPlateSelected hide the sub-plate row;
        // 0 lets the user choose one.
        onSubPlateSelected(groupId > 0 ? 1 : 0, binding.subPlateView, circleId);
        // Clears images left from an earlier screen before the grid adapter first reads the count.
        prepareShareImages();
        // Three cells a row, matching the width / 3 cell size in imageAdapter.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.setAdapter(imageAdapter);
        trackContentEdit();
    }

    @Override
    public void setupTitleView(PublishTitleView titleView, String title, PublishTitleView.TitleListener titleListener) {
        // The passed listener is ignored; the title bar's button always runs onSendClick.
        super.setupTitleView(titleView, title, view -> onSendClick());
    }

    private void onSendClick() {
        String content = binding.etContent.getText().toString().trim();
        // Checks run in order and stop at the first that fails: a missing required sub-plate for a
        // new thread opens the chooser, then empty text, then text over 4000 characters after
        // trimming. Comments skip the sub-plate check.
        if (groupId <= 0 && binding.subPlateView.isSubPlateRequired() && selectedTab == null) {
            showSubPlateSelect(binding.subPlateView, circleId);
        } else if (TextUtils.isEmpty(content)) {
            ToastUtils2.show("内容不能为空");
        } else if (content.length() > 4000) {
            ToastUtils2.show("内容不可超过4000字");
        } else {
            // From here the loading stays shown until dispatchPublishResult or onImageUploadFailed
            // hides it.
            showUploadingLoading();
            List<String> paths = ShareImageHelper.getImagePaths();
            // With no images the post is sent at once, with null for the uploaded image info.
            if (paths.isEmpty()) {
                send(null, content);
            } else {
                uploadImages(paths.toArray(new String[0]), content);
            }
        }
    }

    // Gets the upload authorization from the server, then uploads the images and sends the post with them.
    private void uploadImages(String[] paths, String content) {
        // Each branch ends the wait: an error or an unsuccessful token fails the send, otherwise
        // the uploader's completion sends the post or its failure ends it.
        VHttpUtils.create(API.class).getImageUploadToken()
                .compose(SchedulerTransforms.observableTransformer())
                .subscribe(token -> {
                    if (token == null || !token.isSuccess()) {
                        onImageUploadFailed();
                        return;
                    }
                    // A new uploader for each send, given the paths in the order the grid shows
                    // them.
                    TTImageXUploader uploader = new TTImageXUploader();
                    uploader.setFilePaths(paths);
                    uploader.setListener(new TTImageXUploader.Listener() {
                        @Override
                        public void onComplete(TTImageXInfo[] infos) {
                            // The uploader's callbacks are posted to the main thread before they
                            // touch views or the view model.
                            MainThreadHandler.post(() -> send(infos, content));
                        }

                        @Override
                        public void onFail(String reason) {
                            MainThreadHandler.post(() -> onImageUploadFailed());
                        }
                    });
                    uploader.start();
                }, error -> onImageUploadFailed());
    }

    /**
     * Shared failure path for token and upload errors: hides the loading and shows the failure
     * toast.
     */
    private void onImageUploadFailed() {
        hideLoading();
        showPublishFailed();
    }

    private void send(TTImageXInfo[] images, String content) {
        // groupId picks the target: a positive id sends a comment on that thread, anything else a
        // new thread in circleId.
        if (groupId > 0) {
            PostCommentBodyBean body = buildCommentBody(images, content, String.valueOf(groupId));
            viewModel.comment(groupId, body);
        } else {
            submitPost(circleId, buildPostBody(images, content));
        }
    }

    /** Opens the picker for as many images as the post still takes. */
    private void openImagePicker() {
        // Example: with 4 images chosen, left is 5 and the picker allows 5 more; at 9 nothing
        // opens.
        int left = MAX_IMAGE_COUNT - ShareImageHelper.getImagePaths().size();
        // The picker also opens only when the share state allows adding.
        if (ShareImageHelper.canAdd() && left > 0) {
            MatisseActivity.start(this, left, REQUEST_PICK_IMAGES);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or one without data, leaves the images unchanged.
        if (requestCode == REQUEST_PICK_IMAGES && resultCode == RESULT_OK && data != null) {
            List<Uri> uris = data.getParcelableArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION);
            // The grid counts items by the path list and loads each cell from the URI list at the
            // same position, so both are handed in from the same selection.
            ShareImageHelper.addImages(data.getStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH), uris);
            imageAdapter.notifyDataSetChanged();
        }
    }

    /** The post's images, three a row; a tap on the mark removes one where the share allows it. */
    private final RecyclerView.Adapter<RecyclerView.ViewHolder> imageAdapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Square cells a third of the screen wide, for example 360 px each on a 1080 px wide
            // screen.
            int size = parent.getResources().getDisplayMetrics().widthPixels / 3;
            FrameLayout cell = new FrameLayout(parent.getContext());
            cell.setLayoutParams(new RecyclerView.LayoutParams(size, size));
            ImageView image = new ImageView(parent.getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Child order is fixed, with the image at index 0 and the delete mark at index 1,
            // because onBindViewHolder reads them by index.
            cell.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            TextView delete = new TextView(parent.getContext());
            delete.setText("×");
            delete.setTextColor(Color.WHITE);
            delete.setBackgroundColor(Color.DKGRAY);
            cell.addView(delete, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
            return new RecyclerView.ViewHolder(cell) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            FrameLayout cell = (FrameLayout) holder.itemView;
            // The cell loads from the URI list while getItemCount uses the path list, so the two
            // must have the same length.
            Glide.with(cell).load(ShareImageHelper.getImageUris().get(position)).into((ImageView) cell.getChildAt(0));
            View delete = cell.getChildAt(1);
            // The mark is hidden when the share state does not allow deleting.
            delete.setVisibility(ShareImageHelper.canDelete() ? View.VISIBLE : View.GONE);
            delete.setOnClickListener(v -> {
                // Reads the position at click time rather than the bound one, because removals
                // move the later cells.
                ShareImageHelper.removeImage(holder.getBindingAdapterPosition());
                // Rebinds the whole grid, so every cell gets its new position.
                notifyDataSetChanged();
            });
        }

        @Override
        public int getItemCount() {
            // Read live each time, so the grid follows ShareImageHelper after each notify.
            return ShareImageHelper.getImagePaths().size();
        }
    };

    /** Shows the circle's sub-plate and opens the picker on a tap. */
    public void onSubPlateSelected(int position, PublishGameSubPlateView subPlateView, String circleId) {
        updateSubPlateView(position, subPlateView, circleId);
        // Comment mode hides the whole sub-plate row and sets no tap listener.
        if (position == 1) {
            binding.subPlateLayout.setVisibility(View.GONE);
            return;
        }
        subPlateView.setListener(view -> {
            // Uses the activity's circleId field, set in initShareData, rather than the parameter.
            showSubPlateSelect(subPlateView, PublishImageActivity.this.circleId);
            logContentTagClick(PublishImageActivity.this.circleId, gameSummary, "image", AppLogUtils.getSource());
        });
    }

    /** Ties the emoji bar to the text box and keeps it above the keyboard. */
    public void initFaceToolBar(FaceToolBar faceToolBar) {
        // Binds emoji input to the same text box the send step reads.
        faceToolBar.bindEditText(binding.etContent, true, this);
        faceToolBar.setClickListener(new ReplyClickListener() {
            @Override
            public void onSendClick(View view) {
                // The emoji bar's send goes through the same checks as the title bar's.
                PublishImageActivity.this.onSendClick();
            }

            @Override
            public void onPublishImageClick(View view) {
                openImagePicker();
            }
        });
        setupKeyboardAdjust(faceToolBar);
        // Hook for subclasses once the bar is set up.
        onToolBarAttached(faceToolBar);
    }

    /** Puts the text handed in by the opener into the box, with the cursor at its end. */
    public void fillContent(EditText editText) {
        String content = getIntent().getStringExtra("content");
        if (!TextUtils.isEmpty(content)) {
            editText.setText(content);
        }
        // Puts the cursor after the text, even when the box stays empty.
        editText.setSelection(editText.getText().length());
    }

    /** Clears the images of an earlier share and lets the user add and delete images again. */
    public void prepareShareImages() {
        // The helper's images are shared state, so each new screen starts empty, with adding and
        // deleting allowed.
        ShareImageHelper.reset();
        ShareImageHelper.setShowState(true, true);
    }

    public void trackContentEdit() {
        // Logged once, when initPage runs.
        buildEvent("content_edit_show", circleId, gameId, "image", AppLogUtils.getSource())
                .addCommonParams()
                .send();
    }

    public AppLogger.EventBuilder buildEvent(String eventName, String circleId, String gameId, String groupType, String source) {
        return AppLogger.newEvent().setEventName(eventName)
                .put("community_id", circleId)
                .put("game_id", gameId)
                .put("group_type", groupType)
                .source(source);
    }

    public AppLogger.EventBuilder buildPublishEvent(boolean result, String postType, GameSummaryBean gameSummaryBean,
                                                   String topic, PostPublishResponseBean response, String from) {
        // Adds the chosen tab name as topic to the base publish event.
        return buildPublishResultEvent(result, circleId, gameSummaryBean, postType, response, from)
                .put("topic", topic);
    }

    public void observePublishResult() {
        // Observed with this activity as lifecycle owner, so results stop arriving once it is
        // destroyed.
        viewModel.publishResult.observe(this, this::dispatchPublishResult);
    }

    /** Hides the loading, logs the result and hands it to onPublishSuccess or handlePublishResponse. */
    public void dispatchPublishResult(PostPublishResponseBean response) {
        hideLoading();
        // A null response counts as a failure and logs no event.
        if (response == null) {
            showPublishFailed();
            return;
        }
        // The tab name is logged as topic; it is empty when none was chosen, as in comment mode.
        String tab = selectedTab != null ? selectedTab.getTab_name() : "";
        buildPublishEvent(response.isSuccess(), "image", gameSummary, tab, response, AppLogUtils.getSource())
                .build()
                .send();
        // Success shows the toast before handing the response on; a failed response goes to
        // handlePublishResponse.
        if (response.isSuccess()) {
            showPublishSuccessToast();
            onPublishSuccess(response);
        } else {
            handlePublishResponse(response);
        }
    }

    public void showFailMessage(String message) {
        showFailToast(message);
    }

    public void showPublishFailed() {
        showPublishFailToast();
    }

    public void submitPost(String circleId, PostPublishBodyBean postPublishBodyBean) {
        viewModel.publish(circleId, postPublishBodyBean);
    }

    /** The id of the downloaded game with this package, or an empty string. */
    public String findGameId(String packageName) {
        // Looks up the game by package name in GameModelManager.
        GameShortInfo info = GameModelManager.getInstance().getApiBeanByPackage(packageName);
        return info != null ? String.valueOf(info.getGameId()) : "";
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the emoji bar and removes the layout listener so neither outlives the
        // activity's views.
        binding.faceToolBar.release();
        // Skipped when no layout listener was registered.
        if (globalLayoutListener != null) {
            binding.contentLayout.getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
        }
    }
}
