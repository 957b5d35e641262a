package com.bd.ad.v.game.center.classify;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.common.base.BaseFragment;
import com.bd.ad.v.game.center.databinding.FragmentClassifyBinding;

/**
 * The classify tab of MainActivity. It holds the category pages (ClassifyMainFragment) and a mask
 * over them that MainActivity shows together with its bottom tab mask.
 */
public class ClassifyFragment extends BaseFragment {
    private View barMask;
    private boolean barVisible;
    private View.OnClickListener clickListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentClassifyBinding binding = FragmentClassifyBinding.inflate(inflater, container, false);
        FrameLayout root = (FrameLayout) binding.getRoot();
        root.setId(R.id.fragment_container);
        if (getChildFragmentManager().findFragmentById(R.id.fragment_container) == null) {
            getChildFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, new ClassifyMainFragment())
                    .commitNow();
        }
        barMask = new View(root.getContext());
        barMask.setClickable(true);
        root.addView(barMask, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        applyBarState();
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        barMask = null;
    }

    /** Shows or hides the mask; the state is kept for a view made later. */
    public void setBarVisible(boolean visible) {
        barVisible = visible;
        applyBarState();
    }

    /** Taps on the mask go to this listener. */
    public void setClickListener(View.OnClickListener listener) {
        clickListener = listener;
        applyBarState();
    }

    private void applyBarState() {
        if (barMask == null) {
            return;
        }
        barMask.setVisibility(barVisible ? View.VISIBLE : View.GONE);
        barMask.setOnClickListener(clickListener);
    }
}
