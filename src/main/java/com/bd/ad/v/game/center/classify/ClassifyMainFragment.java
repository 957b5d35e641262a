/*
 * Builds a vertical ViewPager2 in code inside the binding's root and fills it from
 * ClassifyMainViewModel's categories LiveData. Each update replaces the list and calls
 * notifyDataSetChanged. The adapter keys pages by category id, so a page whose id is still in the
 * list keeps its fragment. goNextPage and goPreviousPage move one page with animation and stop at
 * either end.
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
import com.bd.ad.v.game.center.classify.viewmodel.ClassifyMainViewModel;
import com.bd.ad.v.game.center.common.base.BaseFragment;
import com.bd.ad.v.game.center.databinding.FragmentClassifyMainBinding;
import com.bd.ad.v.game.center.model.CategoryBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The category pages of the classify tab, one page a category, paged vertically. The featured
 * entry (id -1) shows ClassifyMainChoiceFragment, every other category its game list.
 */
public class ClassifyMainFragment extends BaseFragment {
    /**
     * Shared by the adapter and the paging methods; only onCategoriesLoaded changes it, and it
     * always calls notify afterwards.
     */
    private final List<CategoryBean> categories = new ArrayList<>();
    private ViewPager2 pager;
    private PagesAdapter pagesAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentClassifyMainBinding binding = FragmentClassifyMainBinding.inflate(inflater, container, false);
        FrameLayout root = (FrameLayout) binding.getRoot();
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
        // The ViewModel is scoped to this fragment's own store, so it lives as long as the
        // fragment rather than the activity.
        ClassifyMainViewModel viewModel = new ViewModelProvider(getViewModelStore(),
                APIViewModelFactory.getInstance()).get(ClassifyMainViewModel.class);
        // Observed with the view lifecycle, so updates stop when the view is destroyed and a new
        // view receives the latest value again.
        viewModel.getCategories().observe(getViewLifecycleOwner(), this::onCategoriesLoaded);
    }

    private void onCategoriesLoaded(List<CategoryBean> list) {
        categories.clear();
        // A null list is treated as empty, leaving zero pages.
        if (list != null) {
            categories.addAll(list);
        }
        pagesAdapter.notifyDataSetChanged();
    }

    /** Moves to the next category page; does nothing on the last one. */
    public void goNextPage() {
        if (pager == null) {
            return;
        }
        int next = pager.getCurrentItem() + 1;
        // With 3 categories and page 2 showing, next is 3 and nothing happens.
        if (next < categories.size()) {
            pager.setCurrentItem(next, true);
        }
    }

    /** Moves to the previous category page; does nothing on the first one. */
    public void goPreviousPage() {
        if (pager != null && pager.getCurrentItem() > 0) {
            pager.setCurrentItem(pager.getCurrentItem() - 1, true);
        }
    }

    private class PagesAdapter extends FragmentStateAdapter {
        PagesAdapter(Fragment fragment) {
            super(fragment);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            CategoryBean category = categories.get(position);
            if (category.getId() == -1) {
                return new ClassifyMainChoiceFragment();
            }
            // The first boolean is true unless this is the last page, the second unless it is the
            // first; with 3 categories, position 0 passes true, false.
            return GameListFragment.newInstance(GameShowScene.CATEGORY, position < categories.size() - 1,
                    position > 0, 0, category, null);
        }

        @Override
        public int getItemCount() {
            return categories.size();
        }

        @Override
        public long getItemId(int position) {
            // Category ids serve as item ids and must be unique within the list for pages to be
            // told apart.
            return categories.get(position).getId();
        }

        @Override
        public boolean containsItem(long itemId) {
            // Scans the current list linearly, which lets the adapter drop fragments whose
            // category is gone after an update.
            for (CategoryBean category : categories) {
                if (category.getId() == itemId) {
                    return true;
                }
            }
            return false;
        }
    }
}
