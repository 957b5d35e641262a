package com.bd.ad.v.game.center.home.model.bean;

import com.bd.ad.v.game.center.base.http.IGsonBean;
import com.google.gson.annotations.SerializedName;

/**
 * The invitation an invited user opened, with the game it is for.
 */
public class InvitationShareDetailBean implements IGsonBean {
    @SerializedName("invitation_game")
    private InvitationShareBean.InvitationGame invitationGame;

    public InvitationShareBean.InvitationGame getInvitationGame() {
        return invitationGame;
    }
}
