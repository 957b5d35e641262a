/*
 * Decides when home-feed item holders count as exposed, and sends feed telemetry. Holders are
 * registered through addHolder or trackHolder and dropped through removeHolder or the clear
 * methods. checkExposure walks the registered holders, calls onExposed on each one that newly
 * reaches the visibility threshold, and reports the deepest adapter position reached while the
 * list was moving. Checks are triggered by a RecyclerView scroll listener, which also records
 * whether the scroll was a drag or a fling, and by the 300 ms delayed check from scheduleCheck.
 * Static helpers report video play duration until a play completes, and APM timings for holder
 * create, bind and unbind.
 */
package com.bd.ad.v.game.center.home.v2.feed;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bd.ad.core.model.PositionInfo;
import com.bd.ad.core.report.AdEventReporter;
import com.bd.ad.v.game.center.applog.GameLogReporter;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.base.utils.MainThreadHandler;
import com.bd.ad.v.game.center.home.model.bean.GameCardBean;
import com.bd.ad.v.game.center.home.utils.ViewUtils2;
import com.bd.ad.v.game.center.home.utils.ViewVisibleUtil;
import com.bd.ad.v.game.center.home.v2.feed.framework.HomeFeedItemHolder;
import com.bd.ad.v.game.center.home.v2.feed.framework.IHomeFeedItem;
import com.bd.ad.v.game.center.home.v3.HomeFeedAdapterV3;
import com.bd.ad.v.game.center.home.v3.model.FeedItemBase;
import com.bytedance.apm.ApmAgent;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Pair;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One shared instance, reached through getInstance, owns the holder lists and scroll state; these
 * are plain lists with no locking.
 */
public class FeedExposureTracker {
    private static final FeedExposureTracker INSTANCE = new FeedExposureTracker();

    /**
     * Holders examined on each check; addHolder and trackHolder skip duplicates, so each holder
     * appears here at most once.
     */
    private final List<HomeFeedItemHolder<?>> trackedHolders = new LinkedList<>();
    /**
     * Tracked holders currently counted as exposed; a holder stays here until its visible ratio
     * drops below 0.66, which stops onExposed from firing on every check while it remains on
     * screen.
     */
    private final List<HomeFeedItemHolder<?>> exposedHolders = new ArrayList<>();

    /**
     * MANUAL while dragging, AUTO while settling, NONE once idle; the max-position report fires
     * only when this is not NONE.
     */
    private ViewVisibleUtil.SlideState slideState = ViewVisibleUtil.SlideState.NONE;
    /**
     * Highest adapter position already passed to reportMaxPosition; resetTracking sets it back to
     * 0.
     */
    private int lastReportedPosition;

    public static ChangeQuickRedirect changeQuickRedirect;

    // 存放上报过的视频
    protected static ConcurrentHashMap<String, Boolean> reportedVideoIds = new ConcurrentHashMap<>();

    /**
     * Static holder for the last video id and play duration; resetState sets them back to null and
     * 0.
     */
    public static class ReportState {
        public static String lastVideoId;
        public static long lastPlayDuration;

        public static void resetState() {
            lastVideoId = null;
            lastPlayDuration = 0;
        }
    }

    private FeedExposureTracker() {

    }

    public static FeedExposureTracker getInstance() {
        return INSTANCE;
    }

    /**
     * Each call adds a new listener, so attaching twice to the same list doubles every check.
     */
    public void attachScrollListener(RecyclerView recyclerView) {
        if (PatchProxy.proxy(new Object[]{recyclerView}, this, changeQuickRedirect, false, 23965).isSupported) {
            return;
        }
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            // Per-listener flag, so only the first onScrolled this listener receives triggers a
            // check; later movement is checked when scrolling goes idle.
            private boolean firstScroll = true;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(newState)}, this, changeQuickRedirect, false, 23952).isSupported) {
                    return;
                }
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // The check runs before slideState is reset, so the idle check still sees
                    // MANUAL or AUTO from the scroll that just ended and can report the new max
                    // position; swapping these two lines would suppress that report.
                    checkExposure();
                    slideState = ViewVisibleUtil.SlideState.NONE;
                } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    slideState = ViewVisibleUtil.SlideState.MANUAL;
                } else if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    slideState = ViewVisibleUtil.SlideState.AUTO;
                }

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(dx), new Integer(dy)}, this, changeQuickRedirect, false, 23953).isSupported) {
                    return;
                }
                if (firstScroll) {
                    checkExposure();
                    firstScroll = false;
                }
            }
        });
    }

    /**
     * 上报时长
     */
    public static synchronized void reportVideoPlay(GameCardBean bean, long currentPlayTime, int finishType, boolean isFinishedComplete) {
        // Static and synchronized, so concurrent callers serialize on the class. Nothing is
        // reported when the bean, its game summary or its video is missing.
        if (PatchProxy.proxy(new Object[]{bean, new Long(currentPlayTime), new Integer(finishType), new Byte(isFinishedComplete ? (byte) 1 : (byte) 0)}, null,
                changeQuickRedirect, true, 23956).isSupported
                || null == bean
                || null == bean.getGame_summary()
                || bean.getVideo() == null) {
            return;
        }
        String videoId = bean.getVideo().getVideo_id();
        VLog.d("FeedReportHelper", "onVideoPlayDuration:videoId:" + videoId + ",size:" + reportedVideoIds.size() + ",name:" +
                bean.getGame_summary().getName());
        // An id marked complete is never reported again. Partial plays do not mark it, so a video
        // stopped early twice and then finished is reported three times, the last report marking
        // it.
        if (reportedVideoIds.containsKey(videoId)) {
            VLog.d("FeedReportHelper", "onVideoPlayDuration already report return.videoId:" + videoId);
            return;
        }
        if (isFinishedComplete) {
            reportedVideoIds.put(videoId, true);
        }
        GameLogReporter.reportPlayDuration(currentPlayTime, bean.getId(), finishType, bean.getHeader_title(),
                bean.getGame_summary().getId(), bean.getGame_summary().getName(), bean.getGame_summary().getPackageName(), videoId
                , bean.getGame_summary().getReports());

    }

    public void resetTracking() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23966).isSupported) {
            return;
        }
        // The check is only posted here, while the position resets at once, so the delayed check
        // compares against 0; it still reports only if a scroll is in progress when it runs.
        scheduleCheck();
        lastReportedPosition = 0;
    }

    public void scheduleCheck() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23969).isSupported) {
            return;
        }
        // Runs checkExposure 300 ms later through MainThreadHandler; each call posts its own check
        // and calls are not merged.
        MainThreadHandler.getInstance().postDelayed(this::checkExposure, 300);
    }

    private void checkExposure() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23958).isSupported) {
            return;
        }
        // Starting from the last reported position means maxPosition can only grow within a check.
        int maxPosition = lastReportedPosition;

        for (HomeFeedItemHolder<?> holder : trackedHolders) {
            // A holder with no adapter position (RecyclerView.NO_POSITION, -1) never raises the
            // maximum.
            if (holder.getAdapterPosition() > maxPosition) {
                maxPosition = holder.getAdapterPosition();
            }
            holder.refreshState();
            if (exposedHolders.contains(holder)) {
                // Leaving and entering use different tests: an exposed holder is removed only when
                // getVisibleRatio falls under 0.66, and is otherwise skipped. Example: exposed,
                // then scrolled to 50% visible, it is removed; once it again passes isAreaVisible
                // with 66, onExposed fires again.
                if (ViewUtils2.getVisibleRatio(holder.itemView) < 0.66f) {
                    exposedHolders.remove(holder);
                }
                continue;
            }
            // reportAdFailure runs before the holder joins the exposed set and before onExposed,
            // once per entry into the set.
            if (ViewUtils2.isAreaVisible(holder.itemView, 66)) {
                reportAdFailure(holder);
                exposedHolders.add(holder);
                holder.onExposed();
            }
        }
        // Example: lastReportedPosition 4 and holders at positions 3 to 9 during a fling give
        // maxPosition 9, which is reported and stored; a check at rest, or one whose maximum is
        // still 9, reports nothing.
        if (maxPosition > lastReportedPosition && slideState != ViewVisibleUtil.SlideState.NONE) {
            GameLogReporter.reportMaxPosition(maxPosition);
            lastReportedPosition = maxPosition;
        }
    }

    /**
     * Only an item bound by HomeFeedAdapterV3, of class FeedItemBase and with getPreItemType equal
     * to 1, is reported; anything else returns silently. The item's fail count is raised before
     * the report and sent with it, along with positions from convertToCPosition and
     * convertToGPosition.
     */
    private void reportAdFailure(HomeFeedItemHolder<?> holder) {
        if (PatchProxy.proxy(new Object[]{holder}, this, changeQuickRedirect, false, 23961).isSupported) return;
        int position = holder.getAdapterPosition();
        RecyclerView.Adapter bindingAdapter = holder.getBindingAdapter();
        if (!(bindingAdapter instanceof HomeFeedAdapterV3)) return;
        HomeFeedAdapterV3 adapter = (HomeFeedAdapterV3) bindingAdapter;
        IHomeFeedItem item = adapter.getItem(position);
        if (!(item instanceof FeedItemBase)) return;
        FeedItemBase feedItem = (FeedItemBase) item;
        if (feedItem.getPreItemType() != 1) return;
        // A non-null pair supplies the failure reason in its second element; otherwise the reason
        // sent is "scrolling".
        Pair<Integer, String> pair = feedItem.getErrorInfoIfNextNoAd();
        if (pair != null) {
            feedItem.setAdFailReportCount(feedItem.getAdFailReportCount() + 1);
            PositionInfo positionInfo = new PositionInfo(feedItem.convertToCPosition(position), feedItem.convertToGPosition(position));
            AdEventReporter.reportShowFail("feed_ad", "timeline", pair.getSecond(), feedItem.getAdFailReportCount(), positionInfo, null);
        } else if (feedItem.getPreItemType() == 1) {
            feedItem.setAdFailReportCount(feedItem.getAdFailReportCount() + 1);
            PositionInfo positionInfo = new PositionInfo(feedItem.convertToCPosition(position), feedItem.convertToGPosition(position));
            AdEventReporter.reportShowFail("feed_ad", "timeline", "scrolling", feedItem.getAdFailReportCount(), positionInfo, null);
        }
    }

    /**
     * Registers a holder without marking it exposed, so the next check can fire onExposed for it.
     */
    public void addHolder(HomeFeedItemHolder<?> holder) {
        if (PatchProxy.proxy(new Object[]{holder}, this, changeQuickRedirect, false, 23963).isSupported) {
            return;
        }
        if (!trackedHolders.contains(holder)) {
            trackedHolders.add(holder);
        }
    }

    /**
     * Drops the holder from both lists; a holder that is absent is ignored.
     */
    public void removeHolder(HomeFeedItemHolder<?> holder) {
        if (PatchProxy.proxy(new Object[]{holder}, this, changeQuickRedirect, false, 23959).isSupported) {
            return;
        }
        trackedHolders.remove(holder);
        exposedHolders.remove(holder);
    }

    /**
     * Registers a holder as already exposed: checks skip onExposed and reportAdFailure for it
     * until its visible ratio falls below 0.66 and it enters again.
     */
    public void trackHolder(HomeFeedItemHolder<?> holder) {
        if (PatchProxy.proxy(new Object[]{holder}, this, changeQuickRedirect, false, 23954).isSupported) {
            return;
        }
        if (!trackedHolders.contains(holder)) {
            trackedHolders.add(holder);
        }
        if (!exposedHolders.contains(holder)) {
            exposedHolders.add(holder);
        }
    }

    /**
     * Forgets all holders; lastReportedPosition and slideState are left as they are.
     */
    public void clearHolders() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23967).isSupported) {
            return;
        }
        trackedHolders.clear();
        exposedHolders.clear();
    }

    /**
     * delay is the creation cost in milliseconds and type the holder's simple class name, as
     * HomeFeedAdapter passes them.
     */
    public void reportItemCreate(int delay, String type) {
        if (PatchProxy.proxy(new Object[]{delay, type}, this, changeQuickRedirect, false, 23968).isSupported) {
            return;
        }
        reportEvent("home_feed_item_create", delay, type);
    }

    public void reportItemBind(int delay, String type) {
        if (PatchProxy.proxy(new Object[]{delay, type}, this, changeQuickRedirect, false, 23964).isSupported) {
            return;
        }
        reportEvent("home_feed_item_bind", delay, type);
    }

    public void reportItemUnbind(int delay, String type) {
        if (PatchProxy.proxy(new Object[]{delay, type}, this, changeQuickRedirect, false, 23962).isSupported) {
            return;
        }
        reportEvent("home_feed_item_unbind", delay, type);
    }

    /**
     * Sends one APM event with category {"item_type": type} and metric {"cost": delay}; a
     * JSONException is printed and the event dropped.
     */
    private void reportEvent(String key, int delay, String type) {
        if (PatchProxy.proxy(new Object[]{key, delay, type}, this, changeQuickRedirect, false, 23955).isSupported) {
            return;
        }
        try {
            JSONObject category = new JSONObject();
            category.put("item_type", type);
            JSONObject metric = new JSONObject();
            metric.put("cost", delay);
            ApmAgent.monitorEvent(key, category, metric, null);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears both holder lists, with the same effect as clearHolders.
     */
    public void clearAllHolders() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23960).isSupported) {
            return;
        }
        trackedHolders.clear();
        exposedHolders.clear();
    }
}
