package com.bd.ad.v.game.center.home.model.bean;

import com.bd.ad.v.game.center.base.http.IGsonBean;
import com.bd.ad.v.game.center.model.BaseCardBean;
import com.bd.ad.v.game.center.model.GameSummaryBean;
import com.bd.ad.v.game.center.model.ImageBean;
import com.bd.ad.v.game.center.model.VideoBean;
import com.google.gson.annotations.SerializedName;

/**
 * One game card of the home page and timeline: the game, its video and its title.
 */
public class GameCardBean extends BaseCardBean {
    private String title;
    private GameSummaryBean game_summary;
    private VideoBean video;

    public String getTitle() {
        return title;
    }

    public GameSummaryBean getGame_summary() {
        return game_summary;
    }

    public VideoBean getVideo() {
        return video;
    }

    /** A label on a game: its style picks the look, title and content the text. */
    public static class Mark implements IGsonBean {
        private int style;
        private String title;
        @SerializedName("title_color")
        private String titleColor;
        private String content;
        @SerializedName("image")
        private ImageBean imageBean;
        @SerializedName("extra_info")
        private ExtraInfoBean extraInfoBean;

        public int getStyle() {
            return style;
        }

        public String getTitle() {
            return title;
        }

        public String getTitleColor() {
            return titleColor;
        }

        public String getContent() {
            return content;
        }

        public ImageBean getImageBean() {
            return imageBean;
        }

        public ExtraInfoBean getExtraInfoBean() {
            return extraInfoBean;
        }
    }

    /** Extra values of a label: the price it shows, in cents. */
    public static class ExtraInfoBean implements IGsonBean {
        private long price;

        public long getPrice() {
            return price;
        }
    }

    /** The labels of a game by place: on the icon and on the card button. */
    public static class MarkGroup implements IGsonBean {
        @SerializedName("icon")
        private Mark mIcon;
        @SerializedName("card_button")
        private Mark mCardButton;
        /** The label over the card; read as a field by Kotlin callers. */
        @SerializedName("card_header")
        public Mark mCardHeader;
        /** The label on the game's loading page. */
        @SerializedName("game_loading")
        private Mark gameLoading;

        public Mark getmIcon() {
            return mIcon;
        }

        public Mark getmCardButton() {
            return mCardButton;
        }

        public Mark getmCardHeader() {
            return mCardHeader;
        }

        public Mark getGameLoading() {
            return gameLoading;
        }
    }
}
