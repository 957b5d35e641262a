/*
 * Sends home-feed media events through EventTracker from one shared instance. Every report method
 * builds its event in gameEvent, either directly or through videoEvent. gameEvent adds the source,
 * the current refresh round, the game's id, name, package and report data, then the caller's
 * extras; videoEvent also adds how much of the player is on screen. reportRefreshDone is the only
 * writer of the round, so events sent before the first finished refresh carry round 0. The video
 * methods come in two sets: one sends the game's place inside a card, the other the number of
 * items.
 */
package com.bd.ad.v.game.center.home.utils;

import android.os.Bundle;
import android.view.View;

import com.bd.ad.v.game.center.base.event.EventTracker;
import com.bd.ad.v.game.center.model.GameSummaryBean;

/**
 * Reports the home feed's video plays, pauses, buffering and completions and its cover loads. Each
 * event carries the game, the card's place in the feed, the refresh round it was shown in and the
 * card's own extras.
 */
public class PlayReporter {
    /**
     * Created when the class loads, so getInstance and instance return this same object and every
     * caller shares one refreshRound.
     */
    private static final PlayReporter INSTANCE = new PlayReporter();

    /** Counts finished home refreshes; every event says in which round it happened. */
    private int refreshRound;

    /**
     * Private, so INSTANCE stays the only reporter and the only round counter.
     */
    private PlayReporter() {
    }

    public static PlayReporter getInstance() {
        return INSTANCE;
    }

    public static PlayReporter instance() {
        return INSTANCE;
    }

    /**
     * Synchronized so two refreshes that end at once each raise the round. The round is raised
     * before it is sent, so the first finished refresh reports 1 and the next reports 2.
     */
    public synchronized void reportRefreshDone() {
        refreshRound++;
        EventTracker.newEvent("home_refresh_done").param("refresh_round", refreshRound).report();
    }

    /**
     * success is sent as 1 or 0; originalSize and cost go out unchanged as size and duration.
     * contentCatInfo is the extras bundle added last by gameEvent.
     */
    public void reportImageLoad(boolean success, int originalSize, long cost, GameSummaryBean game,
                                int gamePosition, int cardPosition, Bundle contentCatInfo, String source) {
        EventTracker.EventBuilder event = gameEvent("image_load", game, source, contentCatInfo)
                .param("success", success ? 1 : 0)
                .param("size", originalSize)
                .param("duration", cost)
                .param("game_position", gamePosition)
                .param("card_position", cardPosition);
        event.report();
    }

    /**
     * position is the card's place in the feed and subPosition the game's place in the card. Note
     * the argument order here: duration, then extras, then scene.
     */
    public void reportPlay(View videoLayout, GameSummaryBean game, int position, int subPosition,
                           int duration, Bundle extras, String scene) {
        videoEvent("video_play", videoLayout, game, scene, extras)
                .param("card_position", position)
                .param("game_position", subPosition)
                .param("duration", duration)
                .report();
    }

    /**
     * Unlike reportPlay, scene comes before extras here; action is sent unchanged to say what
     * caused the pause.
     */
    public void reportPause(View videoLayout, GameSummaryBean game, int position, int subPosition,
                            String scene, Bundle extras, String action) {
        videoEvent("video_pause", videoLayout, game, scene, extras)
                .param("card_position", position)
                .param("game_position", subPosition)
                .param("action", action)
                .report();
    }

    public void reportComplete(View videoLayout, GameSummaryBean game, int position, int subPosition,
                               Bundle extras, String scene) {
        videoEvent("video_over", videoLayout, game, scene, extras)
                .param("card_position", position)
                .param("game_position", subPosition)
                .report();
    }

    /**
     * Sends the same video_buffer event name as reportVideoBuffer, but with the card and game
     * places instead of an item count.
     */
    public void reportBufferEnd(View videoLayout, GameSummaryBean game, int position, int subPosition,
                                String scene, Bundle extras, long duration) {
        videoEvent("video_buffer", videoLayout, game, scene, extras)
                .param("card_position", position)
                .param("game_position", subPosition)
                .param("duration", duration)
                .report();
    }

    /**
     * currentItem goes out as card_position and totalItem as item_count; cost is the buffering
     * time as given.
     */
    public void reportVideoBuffer(View videoLayout, GameSummaryBean game, int currentItem, int totalItem,
                                  String source, Bundle extras, long cost) {
        videoEvent("video_buffer", videoLayout, game, source, extras)
                .param("card_position", currentItem)
                .param("item_count", totalItem)
                .param("duration", cost)
                .report();
    }

    public void reportVideoPlay(View videoLayout, GameSummaryBean game, int currentItem, int totalItem,
                                int cost, Bundle extras, String source) {
        videoEvent("video_play", videoLayout, game, source, extras)
                .param("card_position", currentItem)
                .param("item_count", totalItem)
                .param("duration", cost)
                .report();
    }

    public void reportVideoPause(View videoLayout, GameSummaryBean game, int currentItem, int totalItem,
                                 String source, Bundle extras, String action) {
        videoEvent("video_pause", videoLayout, game, source, extras)
                .param("card_position", currentItem)
                .param("item_count", totalItem)
                .param("action", action)
                .report();
    }

    /**
     * A completion carries no duration, only the places.
     */
    public void reportVideoCompleted(View videoLayout, GameSummaryBean game, int currentItem, int totalItem,
                                     Bundle extras, String source) {
        videoEvent("video_over", videoLayout, game, source, extras)
                .param("card_position", currentItem)
                .param("item_count", totalItem)
                .report();
    }

    /** A video event, with the share of the player that was on screen. */
    private EventTracker.EventBuilder videoEvent(String name, View videoLayout, GameSummaryBean game,
                                                 String source, Bundle extras) {
        EventTracker.EventBuilder event = gameEvent(name, game, source, extras);
        // Without a layout the event has no visible_ratio, so callers without a view can pass
        // null.
        if (videoLayout != null) {
            event.param("visible_ratio", ViewUtils2.getVisibleRatio(videoLayout));
        }
        return event;
    }

    /**
     * Parameters are added in a fixed order: source and round, then the game, then its reports,
     * then the extras.
     */
    private EventTracker.EventBuilder gameEvent(String name, GameSummaryBean game, String source, Bundle extras) {
        EventTracker.EventBuilder event = EventTracker.newEvent(name)
                .param("source", source)
                .param("refresh_round", refreshRound);
        if (game != null) {
            event.param("game_id", game.getId())
                    .param("game_name", game.getName())
                    .param("pkg_name", game.getPackageName());
            // A game without report data still sends its id, name and package.
            if (game.getReports() != null) {
                event.appendReports(game.getReports());
            }
        }
        // A null bundle adds nothing.
        if (extras != null) {
            event.params(extras);
        }
        return event;
    }
}
