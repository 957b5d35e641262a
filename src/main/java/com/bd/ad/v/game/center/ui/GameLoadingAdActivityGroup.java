package com.bd.ad.v.game.center.ui;

import android.app.Activity;
import android.app.ActivityGroup;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

/**
 * Hosts a game loading page as a child activity, with a hidden window above it where a loading ad
 * can be placed, centred on an anchor in the middle of the screen. The group closes when its
 * loading page reports completion, and Back goes to the loading page.
 */
public class GameLoadingAdActivityGroup extends ActivityGroup {

    private static final String EXTRA_CHILD_INTENT = "child_intent";
    private static final String CHILD_ID = "game_loading";

    private View adParentLayout;
    private View adWindow;
    private View centerAnchorView;

    /** Opens the group with the loading page that the intent starts. */
    public static void start(Context context, Intent childIntent) {
        Intent intent = new Intent(context, GameLoadingAdActivityGroup.class);
        intent.putExtra(EXTRA_CHILD_INTENT, childIntent);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        FrameLayout childContainer = new FrameLayout(this);
        root.addView(childContainer, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        FrameLayout adParent = new FrameLayout(this);
        FrameLayout window = new FrameLayout(this);
        window.setVisibility(View.GONE);
        adParent.addView(window);
        View anchor = new View(this);
        adParent.addView(anchor, new FrameLayout.LayoutParams(1, 1, Gravity.CENTER));
        root.addView(adParent, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        adParentLayout = adParent;
        adWindow = window;
        centerAnchorView = anchor;
        setContentView(root);

        Intent childIntent = getIntent().getParcelableExtra(EXTRA_CHILD_INTENT);
        if (childIntent == null) {
            finish();
            return;
        }
        Window childWindow = getLocalActivityManager().startActivity(CHILD_ID, childIntent);
        childContainer.addView(childWindow.getDecorView());
        Activity child = getLocalActivityManager().getActivity(CHILD_ID);
        if (child instanceof BaseGameLoadingActivity) {
            ((BaseGameLoadingActivity) child).setLoadingCallback(new GameLoadingAdActivityGroup$1(this));
        }
    }

    /** Called when the hosted loading page is done: the group closes with it. */
    void onGameLoadingComplete() {
        finish();
    }

    @Override
    public void onBackPressed() {
        Activity child = getLocalActivityManager().getActivity(CHILD_ID);
        if (child != null) {
            child.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    static View getAdWindowForScaleX(GameLoadingAdActivityGroup group) {
        return group.adWindow;
    }

    static View getAdWindowForScaleY(GameLoadingAdActivityGroup group) {
        return group.adWindow;
    }

    static View getAdWindowForTranslation(GameLoadingAdActivityGroup group) {
        return group.adWindow;
    }

    static View getAdWindowForVisibility(GameLoadingAdActivityGroup group) {
        return group.adWindow;
    }

    static View getCenterAnchorView(GameLoadingAdActivityGroup group) {
        return group.centerAnchorView;
    }

    static View getAdParentLayoutForWidth(GameLoadingAdActivityGroup group) {
        return group.adParentLayout;
    }

    static View getAdParentLayoutForHeight(GameLoadingAdActivityGroup group) {
        return group.adParentLayout;
    }
}
