/*
 * Holds the result of reserving a game: the game summary, the SMS reminder bean, a first-time flag
 * and an optional WeChat reminder, all passable as one Parcelable. The nested game and
 * mobile_alter beans go through writeParcelable and are read back with their own class loaders.
 * The WeChat bean itself is not parcelled; only its nickname and a presence flag are written, and
 * the constructor builds a new WeChatNotifyBean from them.
 */
package com.bd.ad.v.game.center.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.bd.ad.v.game.center.base.http.IGsonBean;

/**
 * The answer to reserving a game: the game, the SMS reminder setting, whether the reminder was
 * never set before, and the WeChat reminder when one is bound.
 */
public class ReserveGameSummeryBean implements IGsonBean, Parcelable {
    private GameSummaryBean game;
    private MobileAlterBean mobile_alter;
    private boolean first_set_alter;
    private WeChatNotifyBean wechat_config;

    protected ReserveGameSummeryBean(Parcel in) {
        // readParcelable needs the class loader of the concrete type to find its CREATOR; a nested
        // bean written as null reads back as null.
        game = in.readParcelable(GameSummaryBean.class.getClassLoader());
        mobile_alter = in.readParcelable(MobileAlterBean.class.getClassLoader());
        // Booleans travel as ints: writeToParcel writes 1 for true and 0 for false.
        first_set_alter = in.readInt() != 0;
        // The nickname is read before the flag because writeToParcel writes it first; only the
        // flag decides whether wechat_config exists, so a bound account with a null nickname still
        // comes back as a non-null bean.
        String nickname = in.readString();
        if (in.readInt() != 0) {
            wechat_config = new WeChatNotifyBean(nickname);
        }
    }

    public GameSummaryBean getGame() {
        return game;
    }

    public MobileAlterBean getMobile_alter() {
        return mobile_alter;
    }

    public boolean isFirst_set_alter() {
        return first_set_alter;
    }

    public WeChatNotifyBean getWechat_config() {
        return wechat_config;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(game, flags);
        dest.writeParcelable(mobile_alter, flags);
        dest.writeInt(first_set_alter ? 1 : 0);
        // With no WeChat config a null string is still written, so the slot is kept and the
        // following int stays in place.
        dest.writeString(wechat_config == null ? null : wechat_config.getWechat_nickname());
        dest.writeInt(wechat_config != null ? 1 : 0);
    }

    public static final Creator<ReserveGameSummeryBean> CREATOR = new Creator<ReserveGameSummeryBean>() {
        @Override
        public ReserveGameSummeryBean createFromParcel(Parcel in) {
            return new ReserveGameSummeryBean(in);
        }

        @Override
        public ReserveGameSummeryBean[] newArray(int size) {
            return new ReserveGameSummeryBean[size];
        }
    };
}
