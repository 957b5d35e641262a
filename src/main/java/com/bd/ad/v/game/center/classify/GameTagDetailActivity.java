/*
 * Takes a tag array or list, puts it in the intent as Parcelables, and on first creation shows one
 * GameListFragment in a container built in code. The container's generated id is saved in the
 * instance state, so a recreated activity reuses it and the restored fragment finds its container.
 */
package com.bd.ad.v.game.center.classify;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.FrameLayout;

import com.bd.ad.v.game.center.applog.GameShowScene;
import com.bd.ad.v.game.center.base.BaseActivity;
import com.bd.ad.v.game.center.classify.model.bean.GameTagBean;

import java.util.List;

/**
 * Lists the games carrying the given tags.
 */
public class GameTagDetailActivity extends BaseActivity {
    private static final String EXTRA_TAGS = "game_tag";
    private static final String STATE_CONTAINER_ID = "container_id";

    private int mContainerId;

    public static void start(Context context, GameTagBean[] tags) {
        Intent intent = new Intent(context, GameTagDetailActivity.class);
        intent.putExtra(EXTRA_TAGS, tags);
        // A non-activity context has no task to start into, so NEW_TASK is added.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void start(Context context, List<GameTagBean> tags) {
        // The list must not be null; an empty list gives an empty array.
        start(context, tags.toArray(new GameTagBean[0]));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        mContainerId = savedInstanceState == null
                ? View.generateViewId() : savedInstanceState.getInt(STATE_CONTAINER_ID, View.generateViewId());
        container.setId(mContainerId);
        setContentView(container);
        // On recreation the fragment manager restores the fragment itself, so adding another here
        // would stack a second list.
        if (savedInstanceState != null) {
            return;
        }
        // A Parcelable[] read back from the intent cannot be cast to GameTagBean[], so it is copied.
        Parcelable[] parcelables = getIntent().getParcelableArrayExtra(EXTRA_TAGS);
        // An absent extra gives an empty array; null becomes length 0.
        GameTagBean[] tags = new GameTagBean[parcelables == null ? 0 : parcelables.length];
        for (int i = 0; i < tags.length; i++) {
            tags[i] = (GameTagBean) parcelables[i];
        }
        getSupportFragmentManager().beginTransaction()
                .replace(container.getId(), GameListFragment.newInstance(GameShowScene.TAG_DETAIL, false, false, 0, null, tags))
                .commit();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(STATE_CONTAINER_ID, mContainerId);
    }
}
