/*
 * Gson fills the fields from the response JSON. The object can also be written to a Parcel field
 * by field in writeToParcel and read back in the same order by the Parcel constructor. The helpers
 * over games treat a null or empty list as no game and skip null entries. getThreads creates the
 * thread list on first use. setIsFocused keeps focusCount in step with the follow flag, and
 * getInteractiveInfoString shows that count with the thread count.
 */
package com.bd.ad.v.game.center.community.bean.home;

import android.os.Parcel;
import android.os.Parcelable;

import com.bd.ad.v.game.center.base.http.IGsonBean;
import com.bd.ad.v.game.center.model.GameSummaryBean;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A community (circle): its colours, games, pinned threads, counts and the user's state in it.
 */
public class CommunityHeaderBean implements IGsonBean, Parcelable {
    public String id;
    /** The circle's name. */
    public String name;
    public String dark_color;
    public String light_color;
    /**
     * Null when the response has no account_stat.
     */
    public AccountStatBean account_stat;
    /**
     * Null when absent from the JSON; getGame, getGameStatus and the two joining methods all
     * accept that.
     */
    @SerializedName("games")
    private List<GameSummaryBean> games;
    @SerializedName("threads")
    private List<CommunityHomeListBean> threads;
    @SerializedName("is_focused")
    private boolean isFocused;
    @SerializedName("is_reserved")
    private boolean reserved;
    @SerializedName("focus_count")
    private long focusCount;
    @SerializedName("thread_count")
    private long threadCount;

    /**
     * Reads the fields in exactly the order writeToParcel writes them, so adding a field means
     * changing both.
     */
    protected CommunityHeaderBean(Parcel in) {
        id = in.readString();
        name = in.readString();
        dark_color = in.readString();
        light_color = in.readString();
        account_stat = in.readParcelable(AccountStatBean.class.getClassLoader());
        // A list written as null comes back null, so threads can still be null after a round trip.
        games = in.createTypedArrayList(GameSummaryBean.CREATOR);
        threads = in.createTypedArrayList(CommunityHomeListBean.CREATOR);
        // Booleans are parcelled as ints, 1 for true.
        isFocused = in.readInt() != 0;
        reserved = in.readInt() != 0;
        focusCount = in.readLong();
        threadCount = in.readLong();
    }

    public AccountStatBean getAccountStat() {
        return account_stat;
    }

    public List<GameSummaryBean> getGames() {
        return games;
    }

    /** The community's first game, or null when it has none. */
    public GameSummaryBean getGame() {
        return games == null || games.isEmpty() ? null : games.get(0);
    }

    /** The first game's status, 0 without a game. */
    public int getGameStatus() {
        GameSummaryBean game = getGame();
        return game == null ? 0 : game.getStatus();
    }

    public boolean isReserved() {
        return reserved;
    }

    /**
     * Stores the empty list it creates, so callers can add to it and later calls return the same
     * list.
     */
    public List<CommunityHomeListBean> getThreads() {
        if (threads == null) {
            threads = new ArrayList<>();
        }
        return threads;
    }

    public boolean getIsFocused() {
        return isFocused;
    }

    /** Following changes the follower count by one. */
    public void setIsFocused(boolean focused) {
        if (focused != isFocused) {
            // Example: at 10 followers, following gives 11; unfollowing at 0 stays 0. Setting the
            // same value again leaves the count alone.
            focusCount = Math.max(0, focusCount + (focused ? 1 : -1));
        }
        isFocused = focused;
    }

    /**
     * Example: 12 followers and 3 threads give "12关注 · 3帖子".
     */
    public String getInteractiveInfoString() {
        return focusCount + "关注 · " + threadCount + "帖子";
    }

    /** Game ids joined with commas, for event reports. */
    public String getGameIds() {
        // Example: games with ids 1, a null entry and 3 give "1,3"; a null or empty list gives a
        // string with no characters.
        StringBuilder sb = new StringBuilder();
        if (games != null) {
            for (GameSummaryBean game : games) {
                if (game == null) continue;
                if (sb.length() > 0) sb.append(',');
                sb.append(game.getId());
            }
        }
        return sb.toString();
    }

    /** Game names joined with commas, for event reports. */
    public String getGameNames() {
        // Skips null entries and puts commas only between names, as getGameIds does.
        StringBuilder sb = new StringBuilder();
        if (games != null) {
            for (GameSummaryBean game : games) {
                if (game == null) continue;
                if (sb.length() > 0) sb.append(',');
                sb.append(game.getName());
            }
        }
        return sb.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(dark_color);
        dest.writeString(light_color);
        dest.writeParcelable(account_stat, flags);
        dest.writeTypedList(games);
        dest.writeTypedList(threads);
        dest.writeInt(isFocused ? 1 : 0);
        dest.writeInt(reserved ? 1 : 0);
        dest.writeLong(focusCount);
        dest.writeLong(threadCount);
    }

    /**
     * Parcelable needs this static CREATOR to rebuild the object from a parcel.
     */
    public static final Creator<CommunityHeaderBean> CREATOR = new Creator<CommunityHeaderBean>() {
        @Override
        public CommunityHeaderBean createFromParcel(Parcel in) {
            return new CommunityHeaderBean(in);
        }

        @Override
        public CommunityHeaderBean[] newArray(int size) {
            return new CommunityHeaderBean[size];
        }
    };

    /**
     * The user's state in the community: banned or not, and the ban text.
     */
    public static class AccountStatBean implements IGsonBean, Parcelable {
        @SerializedName("ban_info")
        public String banInfo;
        @SerializedName("is_banned")
        private boolean banned;

        /**
         * Reads in the order writeToParcel writes: banInfo first, then banned as an int.
         */
        protected AccountStatBean(Parcel in) {
            banInfo = in.readString();
            banned = in.readInt() != 0;
        }

        public boolean isBanned() {
            return banned;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(banInfo);
            dest.writeInt(banned ? 1 : 0);
        }

        public static final Creator<AccountStatBean> CREATOR = new Creator<AccountStatBean>() {
            @Override
            public AccountStatBean createFromParcel(Parcel in) {
                return new AccountStatBean(in);
            }

            @Override
            public AccountStatBean[] newArray(int size) {
                return new AccountStatBean[size];
            }
        };
    }
}
