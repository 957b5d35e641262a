/*
 * Pages vertically through one game list per tag, keeping the shown page and GameTagViewModel's
 * selected index in step. Selection changes from setTags, setTagPosition or the page methods go
 * into the view model, its observer scrolls the pager, and a swipe writes the new page back. Calls
 * made before onViewCreated change the tag list but select nothing, because the view model is
 * still null.
 */
package com.bd.ad.v.game.center.classify;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.bd.ad.v.game.center.applog.GameShowScene;
import com.bd.ad.v.game.center.base.mvvm.APIViewModelFactory;
import com.bd.ad.v.game.center.classify.model.bean.GameTagBean;
import com.bd.ad.v.game.center.classify.viewmodel.GameTagViewModel;
import com.bd.ad.v.game.center.common.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The game lists of a row of tags, one page a tag, paged vertically. The page shown is the
 * selected index of GameTagViewModel.
 */
public class GameTagFragment extends BaseFragment {
    /**
     * Read by the adapter's item count and by every bounds check on a position.
     */
    private final List<GameTagBean> tags = new ArrayList<>();
    /**
     * Null until onViewCreated; it comes from this fragment's own ViewModelStore, so the selection
     * is scoped to this fragment.
     */
    private GameTagViewModel viewModel;
    private ViewPager2 pager;
    private PagesAdapter pagesAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        pager = new ViewPager2(root.getContext());
        pager.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        pagesAdapter = new PagesAdapter(this);
        pager.setAdapter(pagesAdapter);
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = new ViewModelProvider(getViewModelStore(),
                APIViewModelFactory.getInstance()).get(GameTagViewModel.class);
        viewModel.getSelectedIndex().observe(getViewLifecycleOwner(), this::showPage);
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                Integer selected = viewModel.getSelectedIndex().getValue();
                // Writes back only a changed index, so a page reached through showPage does not
                // set the same value again.
                if (selected == null || selected != position) {
                    viewModel.setSelectedIndex(position);
                }
            }
        });
    }

    /** Sets the tags, one page a tag, and shows the first. */
    public void setTags(List<GameTagBean> list) {
        tags.clear();
        if (list != null) {
            tags.addAll(list);
        }
        if (pagesAdapter != null) {
            pagesAdapter.notifyDataSetChanged();
        }
        // With no tags the bounds check in setTagPosition drops this 0, so nothing is selected.
        setTagPosition(0);
    }

    public void setTagPosition(Integer position) {
        if (viewModel != null && position != null && position >= 0 && position < tags.size()) {
            viewModel.setSelectedIndex(position);
        }
    }

    public void goPreviousPage() {
        if (pager != null) {
            // On the first page this asks for -1, which setTagPosition ignores; goNextPage
            // likewise stops at the last page.
            setTagPosition(pager.getCurrentItem() - 1);
        }
    }

    public void goNextPage() {
        if (pager != null) {
            setTagPosition(pager.getCurrentItem() + 1);
        }
    }

    private void showPage(Integer index) {
        // Skipping the current item avoids a second smooth scroll when the value comes back from
        // the page callback.
        if (index != null && index >= 0 && index < tags.size() && pager.getCurrentItem() != index) {
            pager.setCurrentItem(index, true);
        }
    }

    private class PagesAdapter extends FragmentStateAdapter {
        PagesAdapter(Fragment fragment) {
            super(fragment);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // The two flags say whether a later and an earlier page exist; the array holds just
            // this page's tag.
            return GameListFragment.newInstance(GameShowScene.TAG_DETAIL, position < tags.size() - 1,
                    position > 0, 0, null, new GameTagBean[]{tags.get(position)});
        }

        @Override
        public int getItemCount() {
            return tags.size();
        }

        @Override
        public long getItemId(int position) {
            long id = tags.get(position).getId();
            // Packs the two neighbour flags under the tag id: id 5 first of three pages gives
            // 20|2|0 = 22, last of three gives 20|0|1 = 21. A changed id makes
            // FragmentStateAdapter build a new fragment, so the flags given to createFragment
            // follow the page's current neighbours.
            return (id << 2) | (position < tags.size() - 1 ? 2 : 0) | (position > 0 ? 1 : 0);
        }

        @Override
        public boolean containsItem(long itemId) {
            // Checks against the same ids getItemId builds, which FragmentStateAdapter needs once
            // item ids are not plain positions.
            for (int i = 0; i < tags.size(); i++) {
                if (getItemId(i) == itemId) {
                    return true;
                }
            }
            return false;
        }
    }
}
