/*
 * Shows a bottom sheet listing the sub-plate tabs of one plate and reports the tab the user picks.
 * The caller sets the plate id and the listener before the sheet is shown. onCreateView binds an
 * adapter to the publishTabs list and observes the view model's tab data. onViewCreated then
 * requests the tabs for the plate id, but only while that list is empty, and shows a loading bar
 * meanwhile. When the data arrives, the observer hides the loading bar and replaces the list. Item
 * clicks go to the listener, and the sheet does not dismiss itself on selection.
 */
package com.bd.ad.v.game.center.community.publish.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.base.mvvm.APIViewModelFactory;
import com.bd.ad.v.game.center.community.publish.PublishViewModel;
import com.bd.ad.v.game.center.community.publish.SubPlateSelectAdapter;
import com.bd.ad.v.game.center.community.publish.bean.SubPlateTabBean;
import com.bd.ad.v.game.center.databinding.DialogSubPlateBinding;
import com.bd.ad.v.game.center.utils.DensityUtils;
import com.bytedance.android.standard.tools.screen.ScreenUtils;
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.ArrayList;
import java.util.List;

public class SubPlateSelectFragment extends BaseBottomSheetDialogFragment {

    public static ChangeQuickRedirect changeRedirect;
    private DialogSubPlateBinding binding;

    /**
     * Optional: when it is null, item clicks have no effect.
     */
    private OnPlateSelectedListener listener;
    private String plateId;

    private LinearLayoutManager layoutManager;
    /**
     * Starts empty and is replaced as a whole by showTabs. Because it is a fragment field, it
     * survives view recreation, so a recreated view shows the tabs again without reloading.
     */
    private List<SubPlateTabBean.DataBean.PublishTabsBean> publishTabs = new ArrayList<>();
    private SubPlateSelectAdapter adapter;
    private PublishViewModel viewModel;

    public void setListener(OnPlateSelectedListener listener) {
        this.listener = listener;
    }

    public void setPlateId(String plateId) {
        this.plateId = plateId;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeRedirect, false, 12775);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_sub_plate, container, true);
        // The view model is scoped to this fragment's own store, so its tab data is not shared
        // with the host activity.
        viewModel = new ViewModelProvider(getViewModelStore(), APIViewModelFactory.getInstance()).get(PublishViewModel.class);
        adapter = new SubPlateSelectAdapter();
        // The adapter gets the current list first, so tabs loaded earlier show immediately.
        adapter.setData(publishTabs);
        binding.recyclerView.setAdapter(adapter);
        layoutManager = new LinearLayoutManager(getActivity());
        binding.recyclerView.setLayoutManager(layoutManager);

        adapter.setOnItemClickListener(new SubPlateSelectAdapter.OnItemClickListener2() {
            public static ChangeQuickRedirect changeRedirect;

            @Override
            public void onItemClick(View view, int position, SubPlateTabBean.DataBean.PublishTabsBean data) {
                if (PatchProxy.proxy(new Object[]{view, position, data}, this, changeRedirect, false, 12766).isSupported) {
                    return;
                }
                // Only notifies the listener; closing the sheet after a pick is up to the
                // listener.
                if (listener != null) {
                    listener.onPlateSelected(data);
                }
            }
        });

        // The observer is bound to the view's lifecycle, so updates stop once the view is
        // destroyed.
        viewModel.tabsLiveData.observe(getViewLifecycleOwner(), new Observer<SubPlateTabBean>() {
            public static ChangeQuickRedirect changeRedirect;

            @Override
            public void onChanged(SubPlateTabBean subPlateTabBean) {
                onTabsLoaded(subPlateTabBean);

            }

            public void onTabsLoaded(SubPlateTabBean tabsBeans) {
                if (PatchProxy.proxy(new Object[]{tabsBeans}, this, changeRedirect, false, 12767).isSupported) {
                    return;
                }
                // The loading bar is hidden even for a null result, which leaves the list empty
                // but visible.
                binding.loadingBar.setVisibility(View.GONE);
                binding.recyclerView.setVisibility(View.VISIBLE);
                if (tabsBeans != null) {
                    // showTabs ignores a null tab list, which keeps the previous tabs.
                    showTabs(tabsBeans.getData().getPublish_tabs());
                }
            }
        });

        return binding.getRoot();

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeRedirect, false, 12774).isSupported) {
            return;
        }
        // Example: on the first creation the list is empty, so the sheet shows loading and calls
        // loadTabs(plateId); on a later view recreation with tabs already kept, no request is
        // made.
        if (!hasTabs()) {
            binding.loadingBar.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.INVISIBLE);
            viewModel.loadTabs(plateId);
        }
    }

    private void showTabs(List<SubPlateTabBean.DataBean.PublishTabsBean> tabsBeans) {
        if (PatchProxy.proxy(new Object[]{tabsBeans}, this, changeRedirect, false, 12770).isSupported) {
            return;
        }

        if (tabsBeans == null) {
            return;
        }

        // The list reference is stored and passed to the adapter as it is, so the adapter and this
        // field share one list.
        publishTabs = tabsBeans;
        // The adapter is null until onCreateView runs; in that case only the field is updated, and
        // onCreateView passes it on later.
        if (adapter != null) {
            adapter.setData(publishTabs);
            adapter.notifyDataSetChanged();
        }
    }

    private boolean hasTabs() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeRedirect, false, 12773);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        // Returns false for both a null list and an empty list, which triggers a load in
        // onViewCreated.
        return publishTabs != null && publishTabs.size() > 0;
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 12772).isSupported) {
            return;
        }
        super.onStart();
        // The close listener is set on every start, replacing the previous one.
        binding.closeView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeRedirect;

            @Override
            public void onClick(View v) {
                ClickAgent.onClick(v);
                if (PatchProxy.proxy(new Object[]{v}, this, changeRedirect, false, 12768).isSupported) {
                    return;
                }
                dismiss();
            }
        });
    }

    @Override
    public int getPeekHeight() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeRedirect, false, 12771);
        if (proxy.isSupported) {
            return (int) proxy.result;
        }
        // The peek height is the screen height minus 72dp. For example, at 3 px per dp, 72dp is
        // 216 px, so a 2000 px screen gives 1784.
        int height = (int) (ScreenUtils.getScreenHeight(getContext()));
        return height - DensityUtils.dpToPx(72.0F);
    }


    /**
     * Receives the clicked tab's data, called from the adapter's item click.
     */
    public interface OnPlateSelectedListener {
        void onPlateSelected(SubPlateTabBean.DataBean.PublishTabsBean publishTab);
    }
}
