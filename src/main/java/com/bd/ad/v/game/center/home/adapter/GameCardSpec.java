package com.bd.ad.v.game.center.home.adapter;

import android.content.Context;

import com.bd.ad.v.game.center.applog.GameLogInfo;
import com.bd.ad.v.game.center.applog.GameShowScene;
import com.bd.ad.v.game.center.base.event.EventTracker;
import com.bd.ad.v.game.center.gamedetail.GameDetailStarter;
import com.bd.ad.v.game.center.model.BaseCardBean;
import com.bd.ad.v.game.center.model.GameSummaryBean;

import java.util.HashMap;
import java.util.Map;

/**
 * What a click on a game in a card does: it reports the click with the scene, the card and the
 * game's place, and opens the game's detail page with that log info. A page adds its own report
 * params by overriding one of the param hooks (appendReportParams, appendReports, buildParams or
 * fillExtraParams); each gets the params so far and returns them with its own added.
 */
public class GameCardSpec implements ItemEventListener {
    private int cardPosition;
    private final GameShowScene scene;
    private final BaseCardBean card;
    private GameLogInfo lastLogInfo;

    public GameCardSpec(GameShowScene scene) {
        this(-1, scene, null);
    }

    public GameCardSpec(int cardPosition, GameShowScene scene, BaseCardBean card) {
        this.cardPosition = cardPosition;
        this.scene = scene;
        this.card = card;
    }

    /** Sets the card's place in the feed, used by the reports made after this. */
    public void setPosition(int cardPosition) {
        this.cardPosition = cardPosition;
    }

    public Map<String, String> appendReportParams(Map<String, String> params) {
        return params;
    }

    public Map<String, String> appendReports(Map<String, String> params) {
        return params;
    }

    public Map<String, String> buildParams(Map<String, String> params) {
        return params;
    }

    public Map<String, String> fillExtraParams(Map<String, String> params) {
        return params;
    }

    private Map<String, String> collectParams(Map<String, String> params) {
        return fillExtraParams(buildParams(appendReports(appendReportParams(params))));
    }

    /** The log info of a game at gamePosition in the card, with the page's report params. */
    public GameLogInfo buildLogInfo(int gamePosition, GameSummaryBean game, String videoId) {
        GameLogInfo info = GameLogInfo.from(scene, card, cardPosition, gamePosition, game, videoId);
        Map<String, String> reports = collectParams(info.getReports() == null ? null : new HashMap<>(info.getReports()));
        if (reports != null) {
            info.setReports(reports);
        }
        lastLogInfo = info;
        return info;
    }

    /** The log info of the last game clicked, or of the card when none was. */
    public GameLogInfo getGameLogInfo() {
        if (lastLogInfo == null) {
            return buildLogInfo(-1, null, null);
        }
        return lastLogInfo;
    }

    public void reportClick(Context context, int position, GameSummaryBean game) {
        GameLogInfo info = buildLogInfo(position, game, null);
        EventTracker.EventBuilder event = EventTracker.newEvent("game_click")
                .param("source", scene == null ? null : scene.getValue())
                .param("card_position", cardPosition)
                .param("game_position", position);
        if (game != null) {
            event.param("game_id", game.getId()).param("game_name", game.getName());
        }
        if (info.getReports() != null) {
            event.appendReports(info.getReports());
        }
        event.report();
    }

    /** Opens the game's detail page; the video fields say where its video was when it was left. */
    public void openGameDetail(Context context, int gamePosition, GameSummaryBean game, String videoId,
                               long videoPosition, long videoEndPosition) {
        if (game == null) {
            return;
        }
        GameLogInfo info = buildLogInfo(gamePosition, game, videoId);
        if (videoEndPosition > 0) {
            info.setVideoDuration(videoEndPosition);
        }
        GameDetailStarter.startGameDetail(context, game, videoId, videoPosition, info);
    }

    public void openGameDetail(Context context, int gamePosition, GameSummaryBean game) {
        openGameDetail(context, gamePosition, game, null, 0L, 0L);
    }

    public void openGameDetail(Context context, GameSummaryBean game) {
        openGameDetail(context, -1, game);
    }

    public void openGame(Context context, GameSummaryBean game) {
        openGameDetail(context, game);
    }

    /** Reports the click and opens the game. */
    public void onItemClick(Context context, int position, GameSummaryBean game) {
        reportClick(context, position, game);
        openGameDetail(context, position, game);
    }

    @Override
    public void onItemClick(Context context, int position, GameSummaryBean game, String videoId,
                            long videoPosition, long videoEndPosition) {
        reportClick(context, position, game);
        openGameDetail(context, position, game, videoId, videoPosition, videoEndPosition);
    }

    @Override
    public GameShowScene getLogSource() {
        return scene;
    }

    @Override
    public BaseCardBean getLogCardType() {
        return card;
    }

    @Override
    public int getLogCardId() {
        return cardPosition;
    }

    public void onGameClick(Context context, int position, GameSummaryBean game) {
        onItemClick(context, position, game);
    }

    public void onGameItemClick(Context context, int position, GameSummaryBean game) {
        onItemClick(context, position, game);
    }
}
