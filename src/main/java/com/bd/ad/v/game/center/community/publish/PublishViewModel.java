package com.bd.ad.v.game.center.community.publish;

import androidx.lifecycle.MutableLiveData;

import com.bd.ad.v.game.center.api.API;
import com.bd.ad.v.game.center.base.http.SchedulerTransforms;
import com.bd.ad.v.game.center.base.mvvm.BaseAPIViewModel;
import com.bd.ad.v.game.center.community.publish.bean.PostCommentBodyBean;
import com.bd.ad.v.game.center.community.publish.bean.PostPublishBodyBean;
import com.bd.ad.v.game.center.community.publish.bean.PostPublishResponseBean;
import com.bd.ad.v.game.center.community.publish.bean.SubPlateTabBean;
import com.bd.ad.v.game.center.community.publish.sdkshare.bean.CircleIdResponseBean;

import io.reactivex.Observable;

/**
 * Publishing: loads a community's sections, finds a game's community and sends new threads.
 * Every answer, failed or not, goes to its live data; a request error posts null.
 */
public class PublishViewModel extends BaseAPIViewModel {
    public final MutableLiveData<SubPlateTabBean> tabsLiveData = new MutableLiveData<>();
    public final MutableLiveData<CircleIdResponseBean> circleIdLiveData = new MutableLiveData<>();
    /** Answer to a plain thread. */
    public final MutableLiveData<PostPublishResponseBean> publishResult = new MutableLiveData<>();
    /** Answer to a workshop thread shared from a game. */
    public final MutableLiveData<PostPublishResponseBean> publishLiveData = new MutableLiveData<>();

    public PublishViewModel(API api) {
        super(api);
    }

    public void loadTabs(String circleId) {
        request(api.getSubPlateList(circleId), tabsLiveData);
    }

    /** Finds the community of the game with this package name. */
    public void requestCircleId(String pkgName) {
        request(api.getCircleInfoByPkgName(pkgName), circleIdLiveData);
    }

    public void publish(String circleId, PostPublishBodyBean body) {
        request(api.publishPost(circleId, body), publishResult);
    }

    public void publishPost(String circleId, PostPublishBodyBean body) {
        request(api.publishWorkShopPost(circleId, body), publishLiveData);
    }

    /** Sends a comment on thread threadId; its answer goes to publishResult with the same code and message. */
    public void comment(long threadId, PostCommentBodyBean body) {
        request(api.publishComment(threadId, body).map(r -> {
            PostPublishResponseBean bean = new PostPublishResponseBean();
            bean.setCode(r.getCode());
            bean.setMessage(r.getMessage());
            return bean;
        }), publishResult);
    }

    private <T> void request(Observable<T> call, MutableLiveData<T> target) {
        call.compose(SchedulerTransforms.observableTransformer())
                .subscribe(target::setValue, e -> target.setValue(null));
    }
}
