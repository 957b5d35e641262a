/*
 * Base view model for message lists that holds the loading flag and the event channel the fragment
 * observes, and leaves the list LiveData to subclasses. A pull refresh requests a refreshed page
 * and then reloads the unread counts.
 */
package com.bd.ad.v.game.center.message.architecture;

import androidx.lifecycle.MutableLiveData;

import com.bd.ad.v.game.center.common.base.BaseViewModel;
import com.bd.ad.v.game.center.func.login.LoginManager;
import com.bd.ad.v.game.center.func.login.UserInfoUtil;
import com.bd.ad.v.game.center.func.login.callback.LoginCallback;
import com.bd.ad.v.game.center.func.login.model.User;
import com.bd.ad.v.game.center.message.bean.list.MessageDetailResponseBean;
import com.bd.ad.v.game.center.message.core.MessageEventListener.MessageEvent;
import com.bd.ad.v.game.center.message.core.MessageManager;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public abstract class MessageCommonViewModel extends BaseViewModel {

    private final MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>(false);
    /**
     * Set by the fragment when MessageManager reports an event, and observed by the fragment on
     * its view lifecycle.
     */
    public final MutableLiveData<MessageEvent> messageEventLiveData = new MutableLiveData<>();

    /*消息列表*/
    public abstract MutableLiveData<MessageDetailResponseBean> getMessageListLiveData();

    public MutableLiveData<Boolean> getLoadingLiveData() {
        return loadingLiveData;
    }

    public void setLoading2(boolean isLoading) {
        loadingLiveData.setValue(isLoading);
    }

    /*顶部下拉刷新*/
    public OnRefreshListener getRefreshListener() {
        return this::onRefresh;
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        requestNetData(true);
        //刷新小红点
        MessageManager.getInstance().loadCounts();
    }

    @Override
    public void onNetErrorClick() {
        super.onNetErrorClick();
        // The base retry always runs first; with no current user a silent guest login follows, and
        // on success this method runs again, repeating the base retry after login. A failed login
        // does nothing further.
        if (UserInfoUtil.INSTANCE.getCurUser() != null) {
            return;
        }
        //如果无登录态需静默登录
        LoginManager.getInstance().guestLogin(new LoginCallback() {
            @Override
            public void onSuccess(User user) {
                if (user != null) {
                    MessageCommonViewModel.this.onNetErrorClick();
                }
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }
}
