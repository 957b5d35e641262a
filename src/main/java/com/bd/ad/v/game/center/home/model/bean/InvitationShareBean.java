package com.bd.ad.v.game.center.home.model.bean;

import com.bd.ad.v.game.center.base.http.IGsonBean;
import com.bd.ad.v.game.center.gamedetail.model.GameDetailBean;
import com.bd.ad.v.game.center.video.model.AccountBean;
import com.google.gson.annotations.SerializedName;

/**
 * A limit-free invitation to share: who invites, the game, the link and the text to share.
 */
public class InvitationShareBean implements IGsonBean {
    private AccountBean account;
    @SerializedName("invitation_game")
    private InvitationGame invitationGame;
    @SerializedName("share_url")
    private String shareUrl;
    @SerializedName("share_content")
    private String shareContent;

    public AccountBean getAccount() {
        return account;
    }

    public InvitationGame getInvitationGame() {
        return invitationGame;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getShareContent() {
        return shareContent;
    }

    /** The game the invitation is for. */
    public static class InvitationGame implements IGsonBean {
        private GameDetailBean game;

        public GameDetailBean getGame() {
            return game;
        }
    }
}
