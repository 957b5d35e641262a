package com.bd.ad.v.game.center.gamedetail.model;

import com.bd.ad.v.game.center.base.http.BaseResponseModel;
import com.bd.ad.v.game.center.base.http.IGsonBean;

import java.util.List;

/** The response of sharing a game: the gift codes and invite gifts it unlocked. */
public class GameShareModel extends BaseResponseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements IGsonBean {
        private List<GameDetailBean.RedeemCode> redeems;
        private InviteGiftBean acquisition;

        public List<GameDetailBean.RedeemCode> getRedeems() {
            return redeems;
        }

        public InviteGiftBean getAcquisition() {
            return acquisition;
        }
    }
}
