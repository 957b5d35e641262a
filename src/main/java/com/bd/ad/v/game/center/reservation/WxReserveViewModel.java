/*
 * Sends bind and unbind requests and publishes each outcome to LiveData that the screen's
 * observers read. Every subscription is handed to addDispose. Request errors are posted as null,
 * so observers read null as failure.
 */
package com.bd.ad.v.game.center.reservation;

import androidx.lifecycle.MutableLiveData;

import com.bd.ad.v.game.center.api.WxReserveAPI;
import com.bd.ad.v.game.center.base.http.BaseResponseModel;
import com.bd.ad.v.game.center.base.http.SchedulerTransforms;
import com.bd.ad.v.game.center.base.http.VHttpUtils;
import com.bd.ad.v.game.center.base.http.WrapperResponseModel;
import com.bd.ad.v.game.center.common.base.BaseViewModel;

public class WxReserveViewModel extends BaseViewModel {
    /** 绑定回调 */
    public MutableLiveData<WrapperResponseModel<BindWxResponseDataBean>> bindResult = new MutableLiveData<>();
    /** 解绑回调 */
    public MutableLiveData<BaseResponseModel> unbindResult = new MutableLiveData<>();

    /**
     * 用微信授权返回的 code 绑定微信
     */
    public void bindWx2(String code){
        // The authorization code from WeChat is the only field the bind body carries.
        BindWxBody body = new BindWxBody();
        body.setCode(code);
        addDispose(VHttpUtils.create(WxReserveAPI.class)
                .bindWx(body)
                .compose(SchedulerTransforms.observableTransformer())
                .subscribe(model -> postBindResult(model), throwable -> onBindError(throwable)));
    }
    private void postBindResult(WrapperResponseModel<BindWxResponseDataBean> model) {
        // Each new value notifies observers again, so every bind attempt produces its own
        // callback.
        bindResult.setValue(model);
    }
    private void onBindError(Throwable throwable) {
        bindResult.setValue(null);
    }

    public void unbindWx() {
        addDispose(VHttpUtils.create(WxReserveAPI.class)
                .unBindWx()
                .compose(SchedulerTransforms.observableTransformer())
                .subscribe(model -> postUnbindResult(model), throwable -> onUnbindError(throwable)));
    }
    private void postUnbindResult(BaseResponseModel model) {
        // Both branches post the model itself, so a null model reaches observers just like an
        // error does.
        if (model != null) {
            unbindResult.setValue(model);
        } else {
            unbindResult.setValue(null);
        }

    }
    private void onUnbindError(Throwable throwable) {
        unbindResult.setValue(null);
    }
}
