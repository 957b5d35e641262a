package com.bd.ad.v.game.center.ui.barrage;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bd.ad.v.game.center.api.API;
import com.bd.ad.v.game.center.base.http.BaseObserver;
import com.bd.ad.v.game.center.base.http.SchedulerTransforms;
import com.bd.ad.v.game.center.base.http.VHttpUtils;
import com.bd.ad.v.game.center.ui.barrage.bean.BarrageBean;
import com.bd.ad.v.game.center.ui.barrage.bean.BarrageRespBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads a game's barrages and floats them right to left across a few rows, over and over.
 */
public class BarrageView extends FrameLayout {

    private static final int ROWS = 3;
    private static final long INTERVAL = 900;
    private static final long DURATION = 6000;

    private final List<BarrageBean> barrages = new ArrayList<>();
    private int nextIndex;
    private int nextRow;
    private boolean running;

    private final Runnable launcher = new Runnable() {
        @Override
        public void run() {
            if (!running || barrages.isEmpty()) {
                return;
            }
            launch(barrages.get(nextIndex));
            nextIndex = (nextIndex + 1) % barrages.size();
            postDelayed(this, INTERVAL);
        }
    };

    public BarrageView(Context context) {
        super(context);
    }

    public BarrageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Requests the barrages of the game and reports them, or why there are none. */
    public void loadBarrage(long gameId, BarrageListener listener) {
        VHttpUtils.create(API.class)
                .getGameBarrage(gameId)
                .compose(SchedulerTransforms.observableTransformer())
                .subscribe(new BaseObserver<BarrageRespBean>() {
                    @Override
                    public void onSuccess(BarrageRespBean model) {
                        List<BarrageBean> data = model == null ? null : model.getData();
                        if (data == null || data.isEmpty()) {
                            listener.onFailure("no barrage");
                        } else {
                            listener.onSuccess(data);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        listener.onFailure(msg);
                    }
                });
    }

    /** Starts floating the barrages, replacing any shown before. */
    public void setBarrages(List<BarrageBean> data) {
        stop();
        barrages.clear();
        for (BarrageBean bean : data) {
            if (bean != null && !TextUtils.isEmpty(bean.getContent())) {
                barrages.add(bean);
            }
        }
        nextIndex = 0;
        running = true;
        post(launcher);
    }

    private void launch(BarrageBean bean) {
        TextView item = new TextView(getContext());
        item.setText(bean.getContent());
        item.setTextColor(Color.WHITE);
        item.setSingleLine(true);
        int rowHeight = getHeight() / ROWS;
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.topMargin = rowHeight * nextRow;
        nextRow = (nextRow + 1) % ROWS;
        addView(item, params);
        float width = item.getPaint().measureText(bean.getContent());
        ObjectAnimator animator = ObjectAnimator.ofFloat(item, "translationX", getWidth(), -width);
        animator.setDuration(DURATION);
        animator.setInterpolator(new LinearInterpolator());
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                removeView(item);
            }
        });
        animator.start();
    }

    private void stop() {
        running = false;
        removeCallbacks(launcher);
        removeAllViews();
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }
}
