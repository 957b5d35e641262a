/*
 * Turns a game id given as text into a game detail request and publishes the response's data
 * through one LiveData that the title bar observes. loadGameSummary parses the id, sends the
 * request through the shared scheduler transform and sets the summary on success; a failed parse
 * or a failed request only logs, so observers keep whatever summary they already had.
 */
package com.bd.ad.v.game.center.talentarea.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.bd.ad.v.game.center.api.API;
import com.bd.ad.v.game.center.base.http.BaseObserver;
import com.bd.ad.v.game.center.base.http.SchedulerTransforms;
import com.bd.ad.v.game.center.base.http.VHttpUtils;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.gamedetail.model.GameDetailResponseModel;
import com.bd.ad.v.game.center.model.GameSummaryBean;

/**
 * Loads the summary of one game, by the id a talent web page names, for the page's game title bar.
 */
public class GameViewModel {
    private final MutableLiveData<GameSummaryBean> gameSummary = new MutableLiveData<>();

    public LiveData<GameSummaryBean> getGameSummary() {
        return gameSummary;
    }

    /**
     * An id that is not a whole number, such as "12a", an empty string or null, makes
     * Long.parseLong throw; the id is logged and no request is sent.
     */
    public void loadGameSummary(String id) {
        long gameId;
        try {
            gameId = Long.parseLong(id);
        } catch (NumberFormatException e) {
            VLog.e("GameViewModel", "not a game id: " + id);
            return;
        }
        VHttpUtils.create(API.class).getGameDetail(gameId, null)
                .compose(SchedulerTransforms.observableTransformer())
                .subscribe(new BaseObserver<GameDetailResponseModel>() {
                    @Override
                    public void onSuccess(GameDetailResponseModel model) {
                        // A response without data sets null, and observers receive that null.
                        gameSummary.setValue(model.getData());
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        VLog.e("GameViewModel", "game " + gameId + " not loaded: " + code + ", " + msg);
                    }
                });
    }
}
