package com.bd.ad.v.game.center.emoji.faceview.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.bd.ad.v.game.center.community.detail.util.ReplyClickListener;
import com.bd.ad.v.game.center.databinding.ViewFaceToolbarBinding;
import com.bd.ad.v.game.center.emoji.faceview.model.FaceConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Bar above an input with the emoji, image and send buttons, and the emoji panel below it.
 */
public class FaceToolBar extends LinearLayout {

    private static final int FACE_PANEL_HEIGHT_DP = 240;

    private final ViewFaceToolbarBinding binding;

    private final FaceView faceView;

    private FacePanelListener facePanelListener;

    private ReplyClickListener clickListener;

    private boolean emojiPanelReady;

    private boolean keyboardTracking;

    public FaceToolBar(Context context) {
        this(context, null);
    }

    public FaceToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        binding = ViewFaceToolbarBinding.inflate(LayoutInflater.from(context), this, true);
        faceView = new FaceView(context);
        binding.flFaceToolbar.addView(faceView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        faceView.setFacePanelHeight(FACE_PANEL_HEIGHT_DP);
        faceView.setFacePanelListener(show -> {
            if (facePanelListener != null) {
                facePanelListener.onPanelStateChanged(show);
            }
        });
        binding.ivFaceSelect.setOnClickListener(v -> faceView.toggleFacePanel());
        binding.ivImageSelect.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onPublishImageClick(v);
            }
        });
        binding.tvFaceBarSend.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onSendClick(v);
            }
        });
    }

    /** Ties the panel to {@code editText}; must come before the panel is toggled. */
    public void bindEditText(EditText editText, boolean enabled, Activity activity) {
        faceView.attachActivity(activity);
        faceView.bindEditText(editText, enabled);
    }

    /** Builds the emoji panel and starts following the keyboard. */
    public void init() {
        initEmojiPanel();
        initKeyboardListener();
    }

    public void initEmojiPanel() {
        if (emojiPanelReady) {
            return;
        }
        emojiPanelReady = true;
        // One category: the emoticon faces of the Unicode block U+1F600..U+1F64F.
        List<String> faces = new ArrayList<>();
        for (int codePoint = 0x1F600; codePoint <= 0x1F64F; codePoint++) {
            faces.add(new String(Character.toChars(codePoint)));
        }
        faceView.setConfigList(new ArrayList<>(Collections.singletonList(new FaceConfig(null, faces))));
    }

    public void initKeyboardListener() {
        if (!keyboardTracking) {
            keyboardTracking = true;
            faceView.onResume();
        }
    }

    public void setFacePanelListener(FacePanelListener listener) {
        this.facePanelListener = listener;
    }

    public void setClickListener(ReplyClickListener listener) {
        this.clickListener = listener;
    }

    public boolean isFacePanelShown() {
        return faceView.getVisibility() == View.VISIBLE;
    }

    /** Leaves only the emoji and send buttons. */
    public void hideExtraTools() {
        binding.ivImageSelect.setVisibility(View.GONE);
    }

    /** A reply to the post may carry an image. */
    public void onReplyToPost() {
        binding.ivImageSelect.setVisibility(View.VISIBLE);
    }

    /** A reply to a floor is text only. */
    public void onReplyToFloor() {
        binding.ivImageSelect.setVisibility(View.GONE);
    }

    /** Stops following the keyboard. */
    public void release() {
        if (keyboardTracking) {
            keyboardTracking = false;
            faceView.onPause();
        }
    }

    public interface FacePanelListener {
        /** True while the emoji panel or the keyboard is up. */
        void onPanelStateChanged(boolean showFacePanel);
    }
}
