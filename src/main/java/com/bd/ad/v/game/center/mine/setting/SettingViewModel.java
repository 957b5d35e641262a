package com.bd.ad.v.game.center.mine.setting;

import androidx.lifecycle.MutableLiveData;

import com.bd.ad.v.game.center.api.API;
import com.bd.ad.v.game.center.base.http.BaseObserver;
import com.bd.ad.v.game.center.base.http.SchedulerTransforms;
import com.bd.ad.v.game.center.base.http.WrapperResponseModel;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.base.mvvm.BaseAPIViewModel;

/** Answers whether the user's profile may be edited now or an earlier edit is still in review. */
public class SettingViewModel extends BaseAPIViewModel {
    private final MutableLiveData<Boolean> reviewingState = new MutableLiveData<>();

    public SettingViewModel(API api) {
        super(api);
    }

    /** True while an edit is in review, false when the profile can be edited. */
    public MutableLiveData<Boolean> getReviewingState() {
        return reviewingState;
    }

    public void checkEditable() {
        api.editUserInfoStatus()
                .compose(SchedulerTransforms.observableTransformer())
                .subscribe(new BaseObserver<WrapperResponseModel<Boolean>>() {
                    @Override
                    public void onSuccess(WrapperResponseModel<Boolean> model) {
                        reviewingState.setValue(model != null && Boolean.TRUE.equals(model.getData()));
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        VLog.d("SettingViewModel", "edit status failed: " + code + ", " + msg);
                    }
                });
    }
}
