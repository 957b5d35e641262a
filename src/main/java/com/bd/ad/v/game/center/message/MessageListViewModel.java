package com.bd.ad.v.game.center.message;

import androidx.lifecycle.MutableLiveData;

import com.bd.ad.v.game.center.api.MessageCenterAPI;
import com.bd.ad.v.game.center.base.http.BaseObserver;
import com.bd.ad.v.game.center.base.http.SchedulerTransforms;
import com.bd.ad.v.game.center.base.http.VHttpUtils;
import com.bd.ad.v.game.center.message.architecture.MessageCommonViewModel;
import com.bd.ad.v.game.center.message.bean.list.MessageDetailResponseBean;

import java.util.List;

import io.reactivex.disposables.Disposable;

/** Loads the messages of one type page by page; the last message of a page is the next page's cursor. */
public class MessageListViewModel extends MessageCommonViewModel {

    private static final int PAGE_SIZE = 20;

    private final MutableLiveData<MessageDetailResponseBean> messageListLiveData = new MutableLiveData<>();
    private String type;
    private long lastId;
    private long lastCreatedAt;

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public MutableLiveData<MessageDetailResponseBean> getMessageListLiveData() {
        return messageListLiveData;
    }

    @Override
    public void requestNetData(boolean isPullRefresh) {
        super.requestNetData(isPullRefresh);
        if (isPullRefresh) {
            lastId = 0;
            lastCreatedAt = 0;
        }
        VHttpUtils.create(MessageCenterAPI.class).getMessageDetail(type, lastId, lastCreatedAt, PAGE_SIZE)
                .compose(SchedulerTransforms.observableTransformer())
                .subscribe(new BaseObserver<MessageDetailResponseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDispose(d);
                    }

                    @Override
                    public void onSuccess(MessageDetailResponseBean model) {
                        List<MessageDetailResponseBean.MessagesDetailBean> messages = model.getMessageList();
                        if (messages != null && !messages.isEmpty()) {
                            MessageDetailResponseBean.MessagesDetailBean last = messages.get(messages.size() - 1);
                            lastId = last.id;
                            lastCreatedAt = last.createdAt;
                        }
                        messageListLiveData.setValue(model);
                        setLoading2(false);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        onNetDataError();
                        setLoading2(false);
                    }
                });
    }
}
