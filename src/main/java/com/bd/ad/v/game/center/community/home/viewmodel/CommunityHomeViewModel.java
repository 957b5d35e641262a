/*
 * Loads the header and the tab list of one circle as two independent requests started together,
 * each ending in its own LiveData. Only the header request turns loading off, on success or
 * failure, while either request failing sets netError. The first tab list received goes to tabs
 * and any later one to refreshedTabs, so observers that built the pages from tabs are not run
 * again.
 */
package com.bd.ad.v.game.center.community.home.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.bd.ad.v.game.center.api.API;
import com.bd.ad.v.game.center.api.CommunityAPI;
import com.bd.ad.v.game.center.base.http.BaseObserver;
import com.bd.ad.v.game.center.base.http.SchedulerTransforms;
import com.bd.ad.v.game.center.base.http.VHttpUtils;
import com.bd.ad.v.game.center.base.http.WrapperResponseModel;
import com.bd.ad.v.game.center.community.bean.home.CommunityHeaderBean;
import com.bd.ad.v.game.center.community.bean.home.CommunityHomeTabResult;
import com.bd.ad.v.game.center.community.bean.home.ResponseWrapper;
import com.bd.ad.v.game.center.community.bean.home.TabBean;
import com.bd.ad.v.game.center.community.home.viewmodel.architech.NetworkStateBindUiViewModel;

import java.util.List;

/**
 * The community home page: loads the circle's header and its tabs. The first tab list sets the
 * pages up; a later load hands its tabs out as a refresh.
 */
public class CommunityHomeViewModel extends NetworkStateBindUiViewModel {
    private final MutableLiveData<ResponseWrapper<CommunityHeaderBean>> headerData = new MutableLiveData<>();
    /**
     * Set once, on the first successful tab load; later loads never change it.
     */
    private final MutableLiveData<List<TabBean>> tabs = new MutableLiveData<>();
    /**
     * Receives the tab list of every successful load after the first.
     */
    private final MutableLiveData<List<TabBean>> refreshedTabs = new MutableLiveData<>();
    private String circleId;

    public CommunityHomeViewModel(API api) {
        super(api);
    }

    public String getCircleId() {
        return circleId;
    }

    public void setCircleId(String circleId) {
        this.circleId = circleId;
    }

    public MutableLiveData<ResponseWrapper<CommunityHeaderBean>> getHeaderData() {
        return headerData;
    }

    public MutableLiveData<List<TabBean>> getTabs() {
        return tabs;
    }

    public MutableLiveData<List<TabBean>> getRefreshedTabs() {
        return refreshedTabs;
    }

    public void loadData() {
        // Without a circle nothing is requested and the state is left as it was.
        if (circleId == null) {
            return;
        }
        setLoading(true);
        // Clears an earlier error before the new attempt; either callback may set it again.
        setNetError(false);
        CommunityAPI communityAPI = VHttpUtils.create(CommunityAPI.class);
        communityAPI.getCommunityHeader(circleId)
                .compose(SchedulerTransforms.observableTransformer())
                .subscribe(new BaseObserver<WrapperResponseModel<CommunityHeaderBean>>() {
                    @Override
                    public void onSuccess(WrapperResponseModel<CommunityHeaderBean> model) {
                        setLoading(false);
                        // Both header wrappers mark the result as a refresh, since the header is
                        // always loaded whole.
                        headerData.setValue(new ResponseWrapper<>(true, true, model.getData()));
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        setLoading(false);
                        // A header failure sets the error and posts an empty failed wrapper, so
                        // the page can leave its loading state.
                        setNetError(true);
                        headerData.setValue(new ResponseWrapper<>(false, true, null));
                    }
                });
        communityAPI.getCommunityHomeTab(circleId)
                .compose(SchedulerTransforms.observableTransformer())
                .subscribe(new BaseObserver<WrapperResponseModel<CommunityHomeTabResult>>() {
                    @Override
                    public void onSuccess(WrapperResponseModel<CommunityHomeTabResult> model) {
                        CommunityHomeTabResult result = model.getData();
                        // A reply without data or tabs is dropped with no state change, so loading
                        // and netError stay as the header request left them.
                        if (result == null || result.getTabs() == null) {
                            return;
                        }
                        // Example: on the first call tabs is null and gets the list; on a second
                        // loadData the new list goes to refreshedTabs and tabs keeps the first
                        // one.
                        if (tabs.getValue() == null) {
                            tabs.setValue(result.getTabs());
                        } else {
                            refreshedTabs.setValue(result.getTabs());
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // A tab failure only sets the error; turning loading off is left to the
                        // header request.
                        setNetError(true);
                    }
                });
    }
}
