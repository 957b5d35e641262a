package com.bd.ad.v.game.center.mine.viewModel;

import androidx.lifecycle.MutableLiveData;

import com.bd.ad.v.game.center.api.API;
import com.bd.ad.v.game.center.api.VideoAPI;
import com.bd.ad.v.game.center.base.http.BaseObserver;
import com.bd.ad.v.game.center.base.http.SchedulerTransforms;
import com.bd.ad.v.game.center.base.http.VHttpUtils;
import com.bd.ad.v.game.center.base.http.WrapperResponseModel;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.base.mvvm.BaseAPIViewModel;
import com.bd.ad.v.game.center.mine.bean.PersonalInfo;

/** Loads a user's personal homepage and answers whether the own profile may be edited now. */
public class PersonalHomepageViewModel extends BaseAPIViewModel {
    private static final String TAG = "PersonalHomepageVM";

    private final MutableLiveData<PersonalInfo> personalInfo = new MutableLiveData<>();
    /** True while the page has content; the tabs and the pager show only then. */
    private final MutableLiveData<Boolean> contentVisible = new MutableLiveData<>(false);
    /** True when the profile is still in review, false when it can be edited. */
    private final MutableLiveData<Boolean> auditing = new MutableLiveData<>();

    public PersonalHomepageViewModel(API api) {
        super(api);
    }

    public MutableLiveData<PersonalInfo> getPersonalInfo() {
        return personalInfo;
    }

    public MutableLiveData<Boolean> getContentVisible() {
        return contentVisible;
    }

    public MutableLiveData<Boolean> getAuditing() {
        return auditing;
    }

    /** The spinner shows only on the first load; a pull to refresh keeps the page. */
    public void loadPersonalInfo(String openId) {
        boolean firstLoad = personalInfo.getValue() == null;
        if (firstLoad) {
            setLoading(true);
        }
        VHttpUtils.create(VideoAPI.class).getPersonalInfo(openId)
                .compose(SchedulerTransforms.observableTransformer())
                .subscribe(new BaseObserver<WrapperResponseModel<PersonalInfo>>() {
                    @Override
                    public void onSuccess(WrapperResponseModel<PersonalInfo> model) {
                        setLoading(false);
                        setRefreshing(false);
                        setNetError(false);
                        personalInfo.setValue(model == null ? null : model.getData());
                        contentVisible.setValue(true);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        VLog.d(TAG, "personal info failed: " + code + ", " + msg);
                        setLoading(false);
                        setRefreshing(false);
                        // A failed refresh keeps the page shown; only an empty page shows the error.
                        if (personalInfo.getValue() == null) {
                            setNetError(true);
                            contentVisible.setValue(false);
                        }
                    }
                });
    }

    /** Asks the server whether an earlier edit is still in review. */
    public void requestEdit() {
        api.editUserInfoStatus()
                .compose(SchedulerTransforms.observableTransformer())
                .subscribe(new BaseObserver<WrapperResponseModel<Boolean>>() {
                    @Override
                    public void onSuccess(WrapperResponseModel<Boolean> model) {
                        auditing.setValue(model != null && Boolean.TRUE.equals(model.getData()));
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        VLog.d(TAG, "edit status failed: " + code + ", " + msg);
                    }
                });
    }
}
