/*
 * Builds the long-press feedback menu in code, places it at the press point and reports a pick.
 * newInstance shows the fragment as soon as it is made, and the caller then fills the report
 * fields through setters; several setters are aliases that write the same field. onStart reads
 * point and anchorWidth to place and size the window. onItemPicked reads every report field, sends
 * dislike_click, calls the listener and then dismisses the menu.
 */
package com.bd.ad.v.game.center.home.v2.dislike;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.bd.ad.v.game.center.base.event.EventTracker;
import com.bd.ad.v.game.center.home.v2.model.DislikeItem;
import com.bd.ad.v.game.center.model.GameSummaryBean;

import java.util.Collections;
import java.util.List;

/**
 * The feedback menu that a long press on a feed card opens at the press point. Picking an option
 * reports the feedback with the card's game, video and place, tells the listener and closes the
 * menu. The callers set what they know right after the menu is made; it is shown at once.
 */
public class DislikeDialogFragment extends DialogFragment {
    /**
     * Used as the fragment manager tag when the menu is shown.
     */
    private static final String TAG = "DislikeDialogFragment";

    /**
     * The menu offers this single option; its icon 0 means no drawable is drawn, and its text is
     * shown as it stands.
     */
    private final List<DislikeItem> items = Collections.singletonList(new DislikeItem("not_interested", 0, "不感兴趣"));

    private PointF point;
    private String scene;
    private DislikeItemListener itemClickListener;
    private GameSummaryBean gameSummary;
    private String videoId;
    private long gameId;
    private long cardId;
    private String cardTitle;
    private String subtitle;
    private String reportTag;
    private int cardPosition;
    private int gamePosition;
    private int anchorWidth;
    private Bundle reportBundle;

    /** Makes and shows the menu, or gives null when there is no live activity to show it in. */
    @Nullable
    public static DislikeDialogFragment newInstance(@Nullable FragmentActivity activity, PointF point, String scene) {
        // DialogFragment.show commits a transaction, and a commit after the state is saved throws.
        // In that case, or with no activity or a finishing one, the method returns null and
        // callers must check the result.
        if (activity == null || activity.isFinishing() || activity.getSupportFragmentManager().isStateSaved()) {
            return null;
        }
        DislikeDialogFragment fragment = new DislikeDialogFragment();
        // point and scene are set before show so they are already in place when onStart lays out
        // the window.
        fragment.point = point;
        fragment.scene = scene;
        fragment.show(activity.getSupportFragmentManager(), TAG);
        return fragment;
    }

    /**
     * Same as newInstance, including the null return.
     */
    @Nullable
    public static DislikeDialogFragment create(@Nullable FragmentActivity activity, PointF point, String scene) {
        return newInstance(activity, point, scene);
    }

    /**
     * Same as newInstance, including the null return.
     */
    @Nullable
    public static DislikeDialogFragment instance(@Nullable FragmentActivity activity, PointF point, String scene) {
        return newInstance(activity, point, scene);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The menu is built in code: a white vertical list with one TextView per entry of items,
        // in order.
        LinearLayout menu = new LinearLayout(inflater.getContext());
        menu.setOrientation(LinearLayout.VERTICAL);
        menu.setBackgroundColor(Color.WHITE);
        // 12 dp turned into pixels; for example, a density of 3 gives a padding of 36 px on every
        // side.
        int padding = (int) (12 * inflater.getContext().getResources().getDisplayMetrics().density);
        for (DislikeItem item : items) {
            TextView option = new TextView(inflater.getContext());
            option.setText(item.getText());
            option.setPadding(padding, padding, padding, padding);
            // A nonzero icon is drawn to the left of the text.
            if (item.getIcon() != 0) {
                option.setCompoundDrawablesWithIntrinsicBounds(item.getIcon(), 0, 0, 0);
            }
            // Each click handler captures its own item, so the report names the option that was
            // tapped.
            option.setOnClickListener(v -> onItemPicked(item));
            menu.addView(option);
        }
        return menu;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Without a dialog or a window there is nothing to place, so the default layout stays.
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window == null) {
            return;
        }
        // The window background is made transparent so only the white menu shows, not a dialog
        // frame.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        // With TOP|START, x and y are offsets from the top-left corner, so the menu's corner lands
        // on the press point. Fractions are cut off, so a press at 120.7 gives 120.
        params.gravity = Gravity.TOP | Gravity.START;
        if (point != null) {
            params.x = (int) point.x;
            params.y = (int) point.y;
        }
        // A width of 0 or less, which is the case when setAnchorWidth is never called, leaves the
        // menu as wide as its content.
        params.width = anchorWidth > 0 ? anchorWidth : WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    private void onItemPicked(DislikeItem item) {
        // Every field is sent even when it was never set: strings then go out as null and ids and
        // places as 0.
        EventTracker.EventBuilder event = EventTracker.newEvent("dislike_click")
                .param("dislike_type", item.getType())
                .param("source", scene)
                .param("video_id", videoId)
                .param("card_id", cardId)
                .param("card_title", cardTitle)
                .param("sub_title", subtitle)
                .param("report_tag", reportTag)
                .param("card_position", cardPosition)
                .param("game_position", gamePosition);
        // A game summary takes precedence over gameId, and it also adds the game's name and report
        // data.
        if (gameSummary != null) {
            event.param("game_id", gameSummary.getId()).param("game_name", gameSummary.getName());
            if (gameSummary.getReports() != null) {
                event.appendReports(gameSummary.getReports());
            }
        } else if (gameId != 0) {
            event.param("game_id", gameId);
        }
        // The report bundle is added last, after all the fixed fields.
        if (reportBundle != null) {
            event.params(reportBundle);
        }
        // The event is sent before the listener runs and before the menu closes.
        event.report();
        if (itemClickListener != null) {
            itemClickListener.onItemClick(item);
        }
        // Allowing state loss lets a pick close the menu without throwing even after the
        // activity's state was saved.
        dismissAllowingStateLoss();
    }

    public DislikeItemListener getItemClickListener() {
        return itemClickListener;
    }

    public void setItemClickListener(DislikeItemListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * This setter and the four after it are aliases of setItemClickListener; whichever is called
     * last sets the listener.
     */
    public void setItemListener(DislikeItemListener listener) {
        setItemClickListener(listener);
    }

    public void setDislikeListener(DislikeItemListener listener) {
        setItemClickListener(listener);
    }

    public void setDislikeItemListener(DislikeItemListener listener) {
        setItemClickListener(listener);
    }

    public void setOnItemClickListener(DislikeItemListener listener) {
        setItemClickListener(listener);
    }

    public void setOnDislikeListener(DislikeItemListener listener) {
        setItemClickListener(listener);
    }

    public GameSummaryBean getGameSummary() {
        return gameSummary;
    }

    public void setGameSummary(GameSummaryBean gameSummary) {
        this.gameSummary = gameSummary;
    }

    /**
     * Same as setGameSummary.
     */
    public void setGameDetail(GameSummaryBean gameDetail) {
        setGameSummary(gameDetail);
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    /**
     * Read only when no game summary is set, and only if nonzero.
     */
    public void setGameId(long gameId) {
        this.gameId = gameId;
    }

    public void setCardId(long cardId) {
        this.cardId = cardId;
    }

    public void setCardTitle(String cardTitle) {
        this.cardTitle = cardTitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setReportTag(String reportTag) {
        this.reportTag = reportTag;
    }

    public int getCardPosition() {
        return cardPosition;
    }

    public void setCardPosition(int cardPosition) {
        this.cardPosition = cardPosition;
    }

    /**
     * setPosition and setCPosition both write cardPosition.
     */
    public void setPosition(int position) {
        setCardPosition(position);
    }

    public void setCPosition(int position) {
        setCardPosition(position);
    }

    public int getGamePosition() {
        return gamePosition;
    }

    public void setGamePosition(int gamePosition) {
        this.gamePosition = gamePosition;
    }

    /**
     * setRowIndex and setGPosition both write gamePosition.
     */
    public void setRowIndex(int rowIndex) {
        setGamePosition(rowIndex);
    }

    public void setGPosition(int position) {
        setGamePosition(position);
    }

    /** Makes the menu as wide as the card it belongs to. */
    public void setAnchorWidth(int anchorWidth) {
        this.anchorWidth = anchorWidth;
    }

    public Bundle getReportBundle() {
        return reportBundle;
    }

    /**
     * The bundle is read at pick time, so it may be set any time before the user taps an option.
     */
    public void setReportBundle(Bundle reportBundle) {
        this.reportBundle = reportBundle;
    }

    public void setReportExtras(Bundle extras) {
        setReportBundle(extras);
    }
}
