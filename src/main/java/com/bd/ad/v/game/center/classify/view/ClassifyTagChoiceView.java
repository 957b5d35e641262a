/*
 * Renders a titled card of games for a tag page. Unlike the other cards, it handles its own clicks
 * and exposure logging. The more button opens GameTagDetailActivity with the bound bean's tags.
 * Game clicks go through a GameCardSpec built with the current pageSource. setData binds the title
 * and list and then sets up a ShowEventHelper on the RecyclerView. That helper's callback,
 * reportExposure, logs one game-show event per visible position, tagged with the card's tag names
 * and title, so setPageSource must be called before clicks or exposures to give them a source.
 */
package com.bd.ad.v.game.center.classify.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.applog.GameLogInfo;
import com.bd.ad.v.game.center.applog.GameLogReporter;
import com.bd.ad.v.game.center.applog.GameShowScene;
import com.bd.ad.v.game.center.base.event.ShowEventHelper;
import com.bd.ad.v.game.center.classify.GameTagDetailActivity;
import com.bd.ad.v.game.center.classify.adapter.ClassifyTagChoiceGameAdapter;
import com.bd.ad.v.game.center.classify.model.bean.ClassifyChoiceGameBean;
import com.bd.ad.v.game.center.classify.model.bean.GameTagBean;
import com.bd.ad.v.game.center.home.adapter.GameCardSpec;
import com.bd.ad.v.game.center.model.GameSummaryBean;
import com.bd.ad.v.game.center.utils.BindingAdapter;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * 标签-精选游戏item
 */
public class ClassifyTagChoiceView extends FrameLayout {
    /**
     * Hotfix redirect hook; when the proxy reports a call as supported, the method returns early.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private TextView titleView;
    private final ClassifyTagChoiceGameAdapter adapter = new ClassifyTagChoiceGameAdapter();
    /**
     * Latest bean from setData. The more click reads its tags, and it stays null until setData
     * runs.
     */
    private ClassifyChoiceGameBean choiceBean;
    /**
     * Passed to GameCardSpec on clicks and to every exposure log. It is null until setPageSource
     * is called.
     */
    private GameShowScene pageSource;
    /**
     * One helper per view. Each setData replaces its show callback so that later exposures report
     * the newest bean.
     */
    private final ShowEventHelper exposureHelper = new ShowEventHelper();

    /**
     * Every constructor passes its context to initView, which inflates the layout into this view.
     */
    public ClassifyTagChoiceView(Context context) {
        super(context);
        initView(context);
    }

    public ClassifyTagChoiceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ClassifyTagChoiceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public ClassifyTagChoiceView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 8671).isSupported) {
            return;
        }
        View view = View.inflate(context, R.layout.layout_classify_tag_choice_game_view, this);
        titleView = view.findViewById(R.id.tv_title);
        BindingAdapter.setTextFakeBold(titleView, 1.4f);
        // Looked up on this view rather than on the inflated one. With this as the inflate root,
        // both find the same child.
        findViewById(R.id.tv_more).setOnClickListener(v -> handleMoreClick(v));
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setAdapter(adapter);

        // 监听游戏item点击事件
        adapter.setOnItemClickListener((v, item, position) -> handleItemClick(v, item, position));
    }

    /**
     * 标签内精选查看更多
     */
    private void handleMoreClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 8669).isSupported) {
            return;
        }

        // With no bean or no tags, the detail page opens with an empty list rather than null.
        List<GameTagBean> tags = choiceBean == null ? null : choiceBean.getTags();
        GameTagDetailActivity.start(v.getContext(), tags == null ? new ArrayList<>() : tags);
    }

    /**
     * 游戏item点击事件
     */
    private void handleItemClick(View v, GameSummaryBean item, int position) {
        if (PatchProxy.proxy(new Object[]{v, item, new Integer(position)}, this, changeQuickRedirect, false, 8670).isSupported) {
            return;
        }

        // A new spec is built on each click so the current pageSource is always used.
        GameCardSpec gameCardSpec = new GameCardSpec(-1, pageSource, null);
        gameCardSpec.onGameItemClick(v.getContext(), position, item);
    }

    /**
     * 设置精选游戏数据
     */
    public void setData(ClassifyChoiceGameBean bean) {
        if (PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 8672).isSupported) {
            return;
        }
        this.choiceBean = bean;
        titleView.setText(bean == null ? null : bean.getTitle());
        BindingAdapter.setTextFakeBold(titleView, 1.4f);
        adapter.setGameList(bean == null ? null : bean.getList());

        // Stays null when the bean or its tags are absent, so exposures then log a null tag.
        String tag = null;
        if (bean != null && bean.getTags() != null) {
            List<GameTagBean> beans = bean.getTags();
            List<String> names = new ArrayList<>(beans.size());
            // Null entries are skipped, and the names are joined with List.toString. For example,
            // tags [Action, null, Puzzle] give the string "[Action, Puzzle]".
            for (GameTagBean tagBean : beans) {
                if (tagBean == null) {
                    continue;
                }

                names.add(tagBean.getName());
            }

            tag = names.toString();
        }

        String title = bean == null ? null : bean.getTitle();
        // A null or empty title is logged as an empty string, while the header above still
        // receives null for a null bean.
        if (TextUtils.isEmpty(title)) {
            title = "";
        }

        // Copies into effectively final locals so the lambda can capture the tag and title
        // computed for this bean.
        String finalTag = tag;
        String finalTitle = title;
        exposureHelper.setShowCallback(visibleItems -> reportExposure(bean, finalTag, finalTitle, visibleItems));
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        // The helper is bound only when the RecyclerView exists in the inflated layout.
        if (recyclerView != null) {
            exposureHelper.bindRecyclerView(recyclerView);
        }
    }

    /**
     * 标签内精选游戏曝光上报
     */
    private Unit reportExposure(ClassifyChoiceGameBean bean, String tag, String title, SparseArray visibleItems) {
        // If the proxy handles the call, its result is cast to Unit and returned.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{bean, tag, title, visibleItems}, this, changeQuickRedirect, false, 8668);
        if (proxyResult.isSupported) {
            return (Unit) proxyResult.result;
        }

        List<GameSummaryBean> list = bean == null ? null : bean.getList();
        // With no list to index, nothing is logged.
        if (list == null || list.isEmpty()) {
            return Unit.INSTANCE;
        }

        // Each key of visibleItems is used as an index into the bean's game list. For example,
        // keys {0, 2} log the games at positions 0 and 2 with those positions.
        for (int i = 0; i < visibleItems.size(); i++) {
            int position = visibleItems.keyAt(i);
            GameSummaryBean item = list.get(position);
            if (item == null) {
                continue;
            }

            // Each log carries the game's basic info plus its position, the page source, the
            // joined tag names and the card title.
            GameLogInfo gameLogInfo = GameLogInfo.newInstance().fillBasicInfo(item);
            gameLogInfo.setGamePosition(position);
            gameLogInfo.setSource(pageSource);
            gameLogInfo.setTag(tag);
            gameLogInfo.setCardTitle(title);
            GameLogReporter.reportGameShow(gameLogInfo);
        }

        return null;
    }

    public void setPageSource(GameShowScene pageSource) {
        this.pageSource = pageSource;
    }

}
