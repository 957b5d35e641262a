/*
 * Loads the category list for the classify screen as soon as the view model is built, and
 * publishes it through categories. On success, a missing list becomes an empty one, and unless
 * DeviceUtils hides the featured entry, a synthetic category with id -1 is put first. Failure only
 * clears loading and sets the network error flag.
 */
package com.bd.ad.v.game.center.classify.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.bd.ad.v.game.center.api.API;
import com.bd.ad.v.game.center.base.http.BaseObserver;
import com.bd.ad.v.game.center.base.http.SchedulerTransforms;
import com.bd.ad.v.game.center.base.http.WrapperResponseModel;
import com.bd.ad.v.game.center.base.mvvm.BaseAPIViewModel;
import com.bd.ad.v.game.center.base.utils.DeviceUtils;
import com.bd.ad.v.game.center.classify.model.bean.GetCategoryListResult;
import com.bd.ad.v.game.center.model.CategoryBean;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.ArrayList;
import java.util.List;

public class ClassifyMainViewModel extends BaseAPIViewModel {
    public static ChangeQuickRedirect quickRedirect;

    private final MutableLiveData<List<CategoryBean>> categories = new MutableLiveData<>();

    /**
     * Loading starts in the constructor, so observers that attach later receive the LiveData's
     * current value.
     */
    public ClassifyMainViewModel(API api) {
        super(api);
        loadCategories();
    }

    public LiveData<List<CategoryBean>> getCategories() {
        return categories;
    }

    public void loadCategories() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 8729).isSupported) {
            return;
        }
        // A call made while a request is running is ignored; the base loading flag is cleared on
        // both success and failure.
        Boolean value = isLoading().getValue();
        if (value != null && value) {
            return;
        }
        setLoading(true);
        api.getClassifyCategoryList()
                .compose(SchedulerTransforms.observableTransformer())
                .subscribe(new BaseObserver<WrapperResponseModel<GetCategoryListResult>>() {
                    public static ChangeQuickRedirect quickRedirect;

                    @Override
                    public void onSuccess(WrapperResponseModel<GetCategoryListResult> model) {
                        if (PatchProxy.proxy(new Object[]{model}, this, quickRedirect, false, 8728).isSupported) {
                            return;
                        }
                        GetCategoryListResult result = model.getData();
                        List<CategoryBean> list = result == null ? null : result.getList();
                        if (list == null) {
                            // A null result or list becomes an empty list, so the -1 entry can
                            // still be added and observers never receive null from this path.
                            list = new ArrayList<>();
                        }
                        if (!DeviceUtils.isFeaturedHidden()) {
                            // Inserted at index 0, which shifts the server categories by one
                            // position; the -1 id marks the entry as not coming from the server.
                            list.add(0, new CategoryBean(-1, "精选"));
                        }
                        categories.setValue(list);
                        setLoading(false);
                        setNetError(false);
                    }

                    @Override
                    public void onFail(int code, String message) {
                        if (PatchProxy.proxy(new Object[]{new Integer(code), message}, this, quickRedirect, false, 8727).isSupported) {
                            return;
                        }
                        // categories is left unchanged, so any list from an earlier success stays
                        // visible while the error flag is set.
                        setLoading(false);
                        setNetError(true);
                    }
                });
    }
}
