/*
 * Sends tracking events for each step of a game test flow on a file and package: acceptance, the
 * moment before a request, and the results of the request, install and open steps. Every method
 * starts from createEventBuilder, which sets the event name plus file_name, pkg_name and
 * is_iaa_game (the flag converted by ReservationEvents.booleanToString). The three result methods
 * add result, code and msg, and each method finishes with prepare() and then send().
 */
package com.bd.ad.v.game.center.assist;

import com.bd.ad.v.game.center.base.event.EventTracker;
import com.bd.ad.v.game.center.reservation.ReservationEvents;

public class CpTestReporter {
    public static void reportAccept(String fileName, String packageName, boolean isIaaGame) {
        createEventBuilder("cptest_accept", fileName, packageName, isIaaGame)
                .prepare()
                .send();
    }

    public static void reportBeforeRequest(String fileName, String packageName, boolean isIaaGame) {
        createEventBuilder("cptest_before_request", fileName, packageName, isIaaGame)
                .prepare()
                .send();
    }

    /**
     * result, code and msg are passed through unchanged, so what they mean is decided by the
     * caller.
     */
    public static void reportRequestResult(String fileName, String packageName, boolean isIaaGame, String result, int code, String msg) {
        createEventBuilder("cptest_request_result", fileName, packageName, isIaaGame)
                .put("result", result)
                .put("code", code)
                .put("msg", msg)
                .prepare()
                .send();
    }

    public static void reportInstallResult(String fileName, String packageName, boolean isIaaGame, String result, int code, String msg) {
        createEventBuilder("cptest_install_result", fileName, packageName, isIaaGame)
                .put("result", result)
                .put("code", code)
                .put("msg", msg)
                .prepare()
                .send();
    }

    public static void reportOpenResult(String fileName, String packageName, boolean isIaaGame, String result, int code, String msg) {
        createEventBuilder("cptest_open_result", fileName, packageName, isIaaGame)
                .put("result", result)
                .put("code", code)
                .put("msg", msg)
                .prepare()
                .send();
    }

    /**
     * Returns a builder that has not been sent yet; the caller must still call prepare() and
     * send() for anything to be reported.
     */
    private static EventTracker.EventBuilder createEventBuilder(String eventName, String fileName, String packageName, boolean isIaaGame) {
        return EventTracker.builder()
                .event(eventName)
                .put("file_name", fileName)
                .put("pkg_name", packageName)
                .put("is_iaa_game", ReservationEvents.booleanToString(isIaaGame));
    }
}
