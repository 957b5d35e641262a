package com.bd.ad.v.game.center.ui.barrage;

import com.bd.ad.v.game.center.ui.barrage.bean.BarrageBean;

import java.util.List;

/**
 * Result of loading a game's barrages.
 */
public interface BarrageListener {
    void onSuccess(List<BarrageBean> data);

    void onFailure(String msg);
}
