package com.bd.ad.v.game.center.classify.model.bean;

import java.util.List;

/**
 * Access to the tag search history table.
 */
public interface GameTagHistoryDao {

    List<GameTagBean> getTopHistoryList(int num);

    GameTagBean getItem(String name);

    long insertItem(GameTagBean item);

    long[] insertItem(GameTagBean... items);

    int updateItem(GameTagBean item);
}
