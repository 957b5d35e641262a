package com.bd.ad.v.game.center.func.login.fragment;

import androidx.lifecycle.MutableLiveData;

/**
 * Help contact shown on the login pages, the login state events, and the game being logged in.
 */
public class HelpConfig {
    private static volatile String gameId;
    private static volatile String gameName;

    /** Remembers the game whose login request opened the login pages; null ids for none. */
    public static void setLoginGame(String id, String name) {
        gameId = id;
        gameName = name;
    }

    /** The id of the game being logged in, for the login events. */
    public static String getLoginGameId() {
        return gameId;
    }

    /** The name of the game being logged in, for the login events. */
    public static String getLoginGameName() {
        return gameName;
    }


    /** Login state events; the setters run on the main thread. */
    public static class LoginStateLiveData {
        private static final MutableLiveData<Object> liveData = new MutableLiveData<>();
        private static final MutableLiveData<Object> userClearedEvent = new MutableLiveData<>();
        private static final MutableLiveData<Object> accountInfoRemovedEvent = new MutableLiveData<>();
        private static final MutableLiveData<Object> guestLoginStartedEvent = new MutableLiveData<>();
        private static final MutableLiveData<Object> logoutDoneEvent = new MutableLiveData<>();
        private static volatile String qqNumber;

        public static MutableLiveData<Object> getLiveData() {
            return liveData;
        }

        public static MutableLiveData<Object> getUserClearedEvent() {
            return userClearedEvent;
        }

        public static MutableLiveData<Object> getAccountInfoRemovedEvent() {
            return accountInfoRemovedEvent;
        }

        public static MutableLiveData<Object> getGuestLoginStartedEvent() {
            return guestLoginStartedEvent;
        }

        public static MutableLiveData<Object> getLogoutDoneEvent() {
            return logoutDoneEvent;
        }

        /** The help QQ group number from the app settings. */
        public static void setQqNumber(String number) {
            qqNumber = number;
        }

        public static String getHelpQq() {
            return qqNumber;
        }

        /** The help line shown under the SMS login form, or null without a QQ group. */
        public static String getHelpText() {
            String number = qqNumber;
            return number == null || number.isEmpty() ? null : "遇到问题？加QQ群：" + number;
        }
    }
}
