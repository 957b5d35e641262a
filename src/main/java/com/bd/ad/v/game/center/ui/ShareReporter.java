/*
 * The layout is built in code: a white rounded panel holds the remaining-size message and three
 * tappable texts, and each text forwards to its ShareCallback method. The don't-remind flag lives
 * in a private SharedPreferences file reached through the application context, so isShareEnabled
 * works without any dialog instance. setRemainSize can be called before or after onCreate. Before
 * onCreate the size is only stored, and it is read when the message view is built.
 */
package com.bd.ad.v.game.center.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bd.ad.v.game.center.base.utils.GlobalApplicationHolder;

import java.util.Locale;

/**
 * Asks before a large game download goes on over mobile data. "Don't remind" is kept, after
 * which isShareEnabled answers false and the prompt is no longer shown.
 */
public class ShareReporter extends Dialog {

    private static final String PREFS = "game_loading_mobile_data";
    private static final String KEY_DONT_REMIND = "dont_remind";

    /**
     * May stay null; each click checks it before calling.
     */
    private ShareCallback callback;
    private TextView messageView;
    /**
     * Held in raw bytes; message() converts it to MB.
     */
    private long remainSize;

    public ShareReporter(Activity activity) {
        super(activity);
    }

    public static boolean isShareEnabled() {
        // Counts as enabled when the flag was never written.
        return !prefs().getBoolean(KEY_DONT_REMIND, false);
    }

    private static SharedPreferences prefs() {
        return GlobalApplicationHolder.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public void setCallback(ShareCallback callback) {
        this.callback = callback;
    }

    /** Sets the bytes still to download, shown in the message. */
    public void setRemainSize(long remainSize) {
        this.remainSize = remainSize;
        // messageView exists only after onCreate; earlier calls just store the size.
        if (messageView != null) {
            messageView.setText(message());
        }
    }

    private String message() {
        // Divides by 1024 twice, so 5242880 bytes shows as 5.0MB.
        return String.format(Locale.getDefault(), "当前为移动网络，剩余 %.1fMB 待下载", remainSize / 1024f / 1024f);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        float density = context.getResources().getDisplayMetrics().density;
        // 20 dp converted to pixels: at density 3 this is 60 px.
        int padding = (int) (20 * density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(12 * density);
        root.setBackground(bg);
        messageView = addText(root, message());
        addText(root, "继续下载").setOnClickListener(v -> {
            if (callback != null) {
                callback.onDownloadClick(v);
            }
        });
        addText(root, "退出加载").setOnClickListener(v -> {
            if (callback != null) {
                callback.onCloseClick(v);
            }
        });
        addText(root, "不再提醒").setOnClickListener(v -> {
            // Written before the callback, so the callback already sees isShareEnabled return
            // false.
            prefs().edit().putBoolean(KEY_DONT_REMIND, true).apply();
            if (callback != null) {
                callback.onDontRemindClick(v);
            }
        });
        setContentView(root);
        if (getWindow() != null) {
            // The window background is cleared so only the rounded panel is visible.
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    private TextView addText(LinearLayout parent, String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.BLACK);
        // 8 dp padding around each text, in pixels.
        int pad = (int) (8 * getContext().getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        parent.addView(view);
        return view;
    }

    public interface ShareCallback {
        void onDownloadClick(View view);

        void onCloseClick(View view);

        void onDontRemindClick(View view);
    }
}
