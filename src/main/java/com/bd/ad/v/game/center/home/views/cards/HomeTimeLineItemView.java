package com.bd.ad.v.game.center.home.views.cards;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;

import com.bd.ad.v.game.center.databinding.VItemHomeTimelineBinding;
import com.bd.ad.v.game.center.gray.GrayStyler;
import com.bd.ad.v.game.center.home.adapter.BaseVideoAdapter;
import com.bd.ad.v.game.center.home.adapter.GameCardSpec;
import com.bd.ad.v.game.center.home.card.HomeCardView;
import com.bd.ad.v.game.center.home.model.bean.GameCardBean;
import com.bd.ad.v.game.center.model.GameSummaryBean;
import com.bd.ad.v.game.center.model.VideoBean;
import com.bd.ad.v.game.center.player.VideoEngineFactory;
import com.bd.ad.v.game.center.utils.BindingAdapter;
import com.bd.ad.v.game.center.utils.DensityUtils;
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.ss.android.videoshop.entity.PlayEntity;

/**
 * A timeline card of one game: its cover and video, icon, name, key facts and download button,
 * framed in the page's border colour. A tap reports the game and opens its page through the card
 * listener; the video starts when the list makes this card the visible one.
 */
public class HomeTimeLineItemView extends HomeCardView {
    public final VItemHomeTimelineBinding binding;
    private GameCardBean card;
    private int gamePosition;
    private GameCardSpec cardListener;

    public HomeTimeLineItemView(Context context) {
        super(context);
        binding = VItemHomeTimelineBinding.inflate(LayoutInflater.from(context), this, true);
        setOnClickListener(this::onCardClick);
    }

    /**
     * Shows the card. style is the page's card style; autoPlay starts the video at once instead of
     * when the card becomes visible; borderColor frames the card.
     */
    public void bindGameCard(int style, GameCardBean card, int cardPosition, int gamePosition,
                             boolean autoPlay, int borderColor) {
        this.card = card;
        this.gamePosition = gamePosition;
        GradientDrawable border = new GradientDrawable();
        border.setCornerRadius(DensityUtils.dp2px(8));
        border.setStroke(DensityUtils.dp2px(1), borderColor);
        setBackground(border);
        GameSummaryBean game = card.getGame_summary();
        binding.tvGameName.setText(game == null ? null : game.getName());
        BindingAdapter.setImageBean(binding.ivIcon, game == null ? null : game.getIcon());
        GrayStyler.applyToButton(binding.downloadButton, game == null ? null : game.toDownloadModel());
        VideoBean video = card.getVideo();
        if (video == null) {
            binding.video.setPlayEntity(null);
            binding.video.setVisibility(View.GONE);
            BindingAdapter.setImageBean(binding.cover, null);
            binding.cover.setVisibility(View.VISIBLE);
            return;
        }
        BindingAdapter.setImageBean(binding.cover, video.getCover() == null ? null : video.getCover().toImageBean());
        binding.cover.setVisibility(View.VISIBLE);
        binding.video.setVisibility(View.VISIBLE);
        binding.video.setVideoEngineFactory(new VideoEngineFactory());
        PlayEntity entity = new PlayEntity();
        entity.setVideoId(video.getVideo_id());
        entity.setPlayAuthToken(video.getPlay_auth_token());
        entity.setPortrait(false);
        binding.video.setPlayEntity(entity);
        if (autoPlay) {
            onVisible();
        }
    }

    /** The listener that reports a tap on the game and opens it; style is the page's card style. */
    public void setCardListener(GameCardSpec cardListener, int style) {
        this.cardListener = cardListener;
    }

    @Override
    public void onVisible() {
        if (binding.video.getPlayEntity() != null && !binding.video.isPlaying()) {
            binding.cover.setVisibility(View.GONE);
            binding.video.play();
        }
    }

    private void onCardClick(View view) {
        ClickAgent.onClick(view);
        if (card == null || card.getGame_summary() == null || cardListener == null) {
            return;
        }
        VideoBean video = card.getVideo();
        String videoId = video == null ? "" : video.getVideo_id();
        cardListener.onItemClick(view.getContext(), gamePosition, card.getGame_summary(), videoId,
                BaseVideoAdapter.layoutPosition(binding.video),
                BaseVideoAdapter.layoutPositionOrEnd(binding.video, video));
    }
}
