/*
 * Shows a confirmation page built entirely in code from a parcelable bean of four texts. A caller
 * fills the bean through its chained setters, wraps it with createIntent and starts the activity
 * for a result. onCreate reads the bean back under the same extra key and lays out a centred white
 * card over a dimmed backdrop. The negative button sets RESULT_NEGATIVE before finishing. The
 * positive button and the back key finish without setting a result, so the caller then receives
 * RESULT_CANCELED.
 */
package com.bd.ad.v.game.center.view.dialog.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bd.ad.v.game.center.base.BaseActivity;

/**
 * Confirmation shown as a dialog-like page: a title, a message and two buttons. The positive
 * button only closes it; the negative one closes it with RESULT_NEGATIVE for the caller.
 */
public class CustomDialogActivityV2 extends BaseActivity {

    /**
     * Result code the caller compares against in its result callback, to tell the negative button
     * apart from every other way the page closes.
     */
    public static final int RESULT_NEGATIVE = 274;
    /**
     * Extra key shared by createIntent and onCreate; the bean only arrives if both use it.
     */
    private static final String EXTRA_BEAN = "extra_dialog_bean_v2";

    public static Intent createIntent(Context context, CustomDialogBeanV2 bean) {
        Intent intent = new Intent(context, CustomDialogActivityV2.class);
        intent.putExtra(EXTRA_BEAN, bean);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CustomDialogBeanV2 bean = getIntent().getParcelableExtra(EXTRA_BEAN);
        // With no bean there is nothing to show, so the page closes at once and the caller
        // receives RESULT_CANCELED.
        if (bean == null) {
            finish();
            return;
        }
        // Sizes below are in dp and are turned into pixels with the screen density. At density 3,
        // the 20 dp padding becomes 60 px and the card becomes 840 px wide.
        float density = getResources().getDisplayMetrics().density;
        int padding = (int) (20 * density);
        LinearLayout card = new LinearLayout(this);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setPadding(padding, padding, padding, padding);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(12 * density);
        card.setBackground(bg);
        card.addView(text(bean.title, 17));
        card.addView(text(bean.content, 14));
        LinearLayout buttons = new LinearLayout(this);
        TextView negative = text(bean.btNegative, 16);
        TextView positive = text(bean.btPositive, 16);
        // setResult has to run before finish so that the code travels back with the closing page.
        negative.setOnClickListener(v -> {
            setResult(RESULT_NEGATIVE);
            finish();
        });
        positive.setOnClickListener(v -> finish());
        // A width of 0 with weight 1 on both buttons splits the row into two equal halves, with
        // the negative button on the start side.
        buttons.addView(negative, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        buttons.addView(positive, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        card.addView(buttons);
        FrameLayout root = new FrameLayout(this);
        // Half-transparent black backdrop that fills the page behind the card.
        root.setBackgroundColor(0x80000000);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams((int) (280 * density),
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        root.addView(card, lp);
        setContentView(root);
    }

    /**
     * Builds a centred black label at the given size in sp, with 8 dp of padding on every side; it
     * serves the title, the message and both buttons.
     */
    private TextView text(String value, int sizeSp) {
        TextView view = new TextView(this);
        view.setText(value);
        view.setTextSize(sizeSp);
        view.setTextColor(Color.BLACK);
        view.setGravity(Gravity.CENTER);
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        return view;
    }

    /** The texts of the confirmation. */
    public static class CustomDialogBeanV2 implements Parcelable {
        private String title;
        private String content;
        private String btPositive;
        private String btNegative;

        public CustomDialogBeanV2() {
        }

        /**
         * Reads the four strings in the same order writeToParcel writes them. Changing one order
         * without the other would swap the texts.
         */
        protected CustomDialogBeanV2(Parcel in) {
            title = in.readString();
            content = in.readString();
            btPositive = in.readString();
            btNegative = in.readString();
        }

        /**
         * Each setter returns the bean itself, so calls can be chained.
         */
        public CustomDialogBeanV2 setTitle(String title) {
            this.title = title;
            return this;
        }

        public CustomDialogBeanV2 setContent(String content) {
            this.content = content;
            return this;
        }

        public CustomDialogBeanV2 setBtPositive(String btPositive) {
            this.btPositive = btPositive;
            return this;
        }

        public CustomDialogBeanV2 setBtNegative(String btNegative) {
            this.btNegative = btNegative;
            return this;
        }

        @Override
        public int describeContents() {
            // No file descriptors are written, so no content flags are reported.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(title);
            dest.writeString(content);
            dest.writeString(btPositive);
            dest.writeString(btNegative);
        }

        /**
         * Factory the system uses to rebuild the bean from the intent extra.
         */
        public static final Creator<CustomDialogBeanV2> CREATOR = new Creator<CustomDialogBeanV2>() {
            @Override
            public CustomDialogBeanV2 createFromParcel(Parcel in) {
                return new CustomDialogBeanV2(in);
            }

            @Override
            public CustomDialogBeanV2[] newArray(int size) {
                return new CustomDialogBeanV2[size];
            }
        };
    }
}
