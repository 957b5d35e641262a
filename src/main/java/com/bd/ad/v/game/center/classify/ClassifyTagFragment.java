/*
 * Builds the tag screen in code: a GameTagHeaderView row above a FrameLayout that hosts one
 * GameTagFragment, fed by ClassifyTagViewModel's recommended-tags LiveData. pageTags holds the tag
 * of each GameTagFragment page and is passed whole to setTags on every change. Tapping a tag
 * selects only that tag in the row and moves to its page, appending the tag first when it has
 * none. setTagList and resetTags do nothing before the view exists.
 */
package com.bd.ad.v.game.center.classify;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.bd.ad.v.game.center.base.mvvm.APIViewModelFactory;
import com.bd.ad.v.game.center.classify.model.bean.GameTagBean;
import com.bd.ad.v.game.center.classify.view.GameTagHeaderView;
import com.bd.ad.v.game.center.classify.viewmodel.ClassifyTagViewModel;
import com.bd.ad.v.game.center.common.base.BaseFragment;
import com.bd.ad.v.game.center.databinding.FragmentClassifyTagBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The tag page of the classify tab: a row of the tags a list offers, over the game lists of the
 * recommended tags (GameTagFragment). A tap on a tag of the row shows that tag's list.
 */
public class ClassifyTagFragment extends BaseFragment {
    /**
     * Its indices are the page positions passed to setTagPosition; the same list object goes to
     * setTags each time.
     */
    private final List<GameTagBean> pageTags = new ArrayList<>();
    private GameTagHeaderView header;
    private GameTagFragment gameTagFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentClassifyTagBinding binding = FragmentClassifyTagBinding.inflate(inflater, container, false);
        FrameLayout root = (FrameLayout) binding.getRoot();
        LinearLayout column = new LinearLayout(root.getContext());
        column.setOrientation(LinearLayout.VERTICAL);
        header = new GameTagHeaderView(root.getContext());
        header.setOnItemClickListener((view, tag, position) -> onTagClicked(tag));
        column.addView(header, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        FrameLayout pages = new FrameLayout(root.getContext());
        // A generated id is needed as the transaction's container; it differs each time the view
        // is created.
        pages.setId(View.generateViewId());
        column.addView(pages, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        root.addView(column, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        gameTagFragment = new GameTagFragment();
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // Child fragments from an earlier view, such as ones restored with state, are removed so
        // that only the new GameTagFragment remains.
        for (Fragment old : getChildFragmentManager().getFragments()) {
            transaction.remove(old);
        }
        // commitNow runs the transaction synchronously, so the removal and replacement are done
        // before onCreateView returns.
        transaction.replace(pages.getId(), gameTagFragment).commitNow();
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ClassifyTagViewModel viewModel = new ViewModelProvider(getViewModelStore(),
                APIViewModelFactory.getInstance()).get(ClassifyTagViewModel.class);
        viewModel.getRecommendedTags().observe(getViewLifecycleOwner(), this::onRecommendedTags);
    }

    /**
     * A null list becomes an empty pageTags handed to setTags.
     */
    private void onRecommendedTags(List<GameTagBean> tags) {
        pageTags.clear();
        if (tags != null) {
            pageTags.addAll(tags);
        }
        gameTagFragment.setTags(pageTags);
    }

    private void onTagClicked(GameTagBean tag) {
        List<GameTagBean> selected = new ArrayList<>();
        selected.add(tag);
        header.setSelectedData(selected);
        // Tags match by id, not by object; with pageTags of ids 5 and 8, a tap on id 8 gives index
        // 1.
        int index = -1;
        for (int i = 0; i < pageTags.size(); i++) {
            if (pageTags.get(i).getId() == tag.getId()) {
                index = i;
                break;
            }
        }
        if (index < 0) {
            // A tag without a page of its own gets one at the end.
            pageTags.add(tag);
            gameTagFragment.setTags(pageTags);
            // The appended tag is last, at index 2 after ids 5 and 8. A later recommended-tags
            // update rebuilds pageTags and drops it.
            index = pageTags.size() - 1;
        }
        gameTagFragment.setTagPosition(index);
    }

    /** Shows the tags a game list offers in the row. */
    public void setTagList(List<GameTagBean> tags) {
        if (header != null) {
            header.setData(tags);
        }
    }

    /** Clears the selection of the row and goes back to the first page. */
    public void resetTags() {
        if (header != null) {
            header.setSelectedData(new ArrayList<>());
        }
        if (gameTagFragment != null) {
            // Page 0 holds the first recommended tag, or an appended one if the list was empty.
            gameTagFragment.setTagPosition(0);
        }
    }
}
