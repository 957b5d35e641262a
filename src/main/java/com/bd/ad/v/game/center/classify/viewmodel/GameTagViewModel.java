/*
 * Shares the index of the currently selected tag through a single LiveData, which setSelectedIndex
 * updates after the PatchProxy check and observers read through getSelectedIndex.
 */
package com.bd.ad.v.game.center.classify.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.bd.ad.v.game.center.api.API;
import com.bd.ad.v.game.center.base.mvvm.BaseAPIViewModel;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

/**
 * 分类ViewModel
 */
public class GameTagViewModel extends BaseAPIViewModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    // 当前选中的标签
    private final MutableLiveData<Integer> selectedIndex = new MutableLiveData<>();

    public GameTagViewModel(API api) {
        super(api);
    }

    public LiveData<Integer> getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * Uses setValue, so it must be called on the main thread; a null index is accepted and passed
     * on to observers as is.
     */
    public void setSelectedIndex(Integer index) {
        if (PatchProxy.proxy(new Object[]{index}, this, changeQuickRedirect, false, 8759).isSupported) {
            return;
        }
        selectedIndex.setValue(index);
    }
}
