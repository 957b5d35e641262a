/*
 * Binds a list of game cards into horizontal items, each showing mark labels, a content line, a
 * video player, a download button and a click handler. bindCard reads the shared cards list by
 * index and picks labels either from the game's single mark or, when present, from its mark group
 * header and button. The content line is set several times in order: card title first, then
 * non-empty mark contents, and last a non-empty update-info text, which wins over all others.
 * Video play callbacks go to playListener, while download logging and item clicks go to
 * itemListener. playListener must be set before a card with video plays, because the play
 * callbacks call it without a null check.
 */
package com.bd.ad.v.game.center.home.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.applog.GameLogInfo;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.databinding.VHomeHorizontalVideoItemLayoutBinding;
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel;
import com.bd.ad.v.game.center.home.adapter.HomeVideoPlayHelper.OnPlayEventListener;
import com.bd.ad.v.game.center.home.model.bean.GameCardBean;
import com.bd.ad.v.game.center.home.utils.VisibilityUtils;
import com.bd.ad.v.game.center.view.videoshop.layer.beforeplay.BeforePlayLayer;
import com.bd.ad.v.game.center.model.GameSummaryBean;
import com.bd.ad.v.game.center.model.ImageBean;
import com.bd.ad.v.game.center.model.VideoBean;
import com.bd.ad.v.game.center.utils.DensityUtils;
import com.bd.ad.v.game.center.utils.BindingAdapter;
import com.bd.ad.v.game.center.view.videoshop.layer.VideoLayerType;
import com.ss.android.videoshop.mediaview.SimpleMediaView;

import java.util.ArrayList;
import java.util.List;

public class HorizontalBigVideoAdapter extends BaseVideoAdapter {

    private int style;
    /**
     * Read by index in bindCard and sized in getItemCount, so it must be non-null and match what
     * the RecyclerView was last told about.
     */
    private List<GameCardBean> cards = new ArrayList<>();

    private ItemEventListener itemListener;

    public interface OnCardClickListener {
        void onCardClick(View view, GameCardBean card);
    }

    private OnCardClickListener cardClickListener;

    private OnPlayEventListener playListener;

    public void setPlayListener(OnPlayEventListener playListener) {
        this.playListener = playListener;
    }

    /**
     * The list is kept as given, not copied, so later changes to it by the caller show up on the
     * next bind.
     */
    public HorizontalBigVideoAdapter(

            List<GameCardBean> cards,
            int _style) {
        this.cards = cards;
        this.style = _style;
    }

    public List<GameCardBean> getCards() {
        return cards;
    }

    /**
     * Only swaps the reference; the caller must still notify the adapter for the change to be
     * drawn.
     */
    public void setCards(List<GameCardBean> cards) {
        this.cards = cards;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return newViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(AbstractViewHolder holder, int position) {
        // bindCard's cast to ViewHolder holds because onCreateViewHolder always returns one.
        bindCard(holder, position);
    }

    public void setItemListener(ItemEventListener itemListener) {
        this.itemListener = itemListener;
    }

    /**
     * Inflates the item layout without attaching it, since the RecyclerView attaches it itself.
     */
    public ViewHolder newViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.v_home_horizontal_video_item_layout, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Resets label views, fills labels and text from the game's marks, sets up the video player
     * and its play events, binds the download button and installs the click handler. Each callback
     * captures this bind's index, and binding the holder again replaces them all.
     */
    public void bindCard(AbstractViewHolder holder, int index) {
        ViewHolder viewHolder = (ViewHolder) holder;

        GameCardBean card = cards.get(index);

        viewHolder.binding.setGameCard(card);
        GameSummaryBean game = card.getGame_summary();

        // Holders are recycled, so all three label views start hidden here; otherwise a label from
        // the card this holder showed before would stay visible.
        viewHolder.binding.tvGameFreeplayLabel.setVisibility(View.GONE);
        viewHolder.binding.flagLayout.setVisibility(View.GONE);
        viewHolder.binding.tagLayout.setVisibility(View.GONE);
        viewHolder.binding.contentText.setText(card.getTitle());

        //如果此时 markGroup 存在则默认使用
        if (card == null || game == null || game.getMarkGroup() == null) {
            //这里现根据原来的字段预赋值
            //使用mark标签,先默认不隐藏
            GameCardBean.Mark mark = game.getMark();
            // Style 1 shows the flag with this image, or with no image when it is null. Style 0
            // puts the image in the tag instead.
            ImageBean markImageBean = mark == null ? null : mark.getImageBean();
            //标题标签
            if (mark != null) {
                //根据style的不同显示不同的标签
                if (mark.getStyle() == 1 || mark.getStyle() == 2) {
                    // Styles 1 and 2 share the flag layout and differ only in background and icon.
                    // For example, style 2 hides the icon and stores this game's id.
                    viewHolder.binding.flagLayout.setVisibility(View.VISIBLE);
                    if (mark.getStyle() == 1) {
                        viewHolder.binding.flagLayout.setBackgroundResource(R.drawable.v_top_card_exclusive);
                        viewHolder.binding.flagIcon.setVisibility(View.VISIBLE);
                        if (markImageBean == null) {
                            viewHolder.binding.flagIcon.setImageDrawable(null);
                        } else {
                            BindingAdapter.setImageBeanWithDrawable(viewHolder.binding.flagIcon, markImageBean, null, null, null);
                        }
                    } else {//推荐 2
                        viewHolder.binding.flagLayout.setBackgroundResource(R.drawable.v_top_card_daily_recommend_flag);
                        viewHolder.binding.flagIcon.setVisibility(View.GONE);
                        //每日推荐的游戏id，记录一下
                        GameLogInfo.recommendGameId = game.getId();
                    }
                    //设置标题颜色
                    DensityUtils.setTextColor(viewHolder.binding.flagTitle, mark.getTitleColor(), Color.parseColor("#FDE1B7"));
                    viewHolder.binding.flagTitle.setText(mark.getTitle());
                    // Shares the lazily made span held in titleSpacing.
                    applyTitleSpacing(viewHolder.binding.flagTitle);
                    // The flag and the tag never show together: a style 1 or 2 mark always hides
                    // the tag.
                    viewHolder.binding.tagLayout.setVisibility(View.GONE);
                } else if (mark.getStyle() == 0) {
                    //这里需要隐藏,只显示标题标签
                    viewHolder.binding.flagLayout.setVisibility(View.GONE);
                    if (TextUtils.isEmpty(mark.getTitle())) {
                        // With style 0 and an empty title, neither label is shown.
                        viewHolder.binding.tagLayout.setVisibility(View.GONE);
                    } else {
                        viewHolder.binding.tagLayout.setVisibility(View.VISIBLE);
                        if (markImageBean == null) {
                            viewHolder.binding.tagIcon.setImageDrawable(null);
                        } else {
                            BindingAdapter.setImageBeanWithDrawable(viewHolder.binding.tagIcon, markImageBean, null, null, null);
                        }
                        viewHolder.binding.tagTitle.setText(mark.getTitle());
                        applyTitleSpacing(viewHolder.binding.tagTitle);
                    }
                } else {
                    // Any style other than 0, 1 or 2 hides both labels.
                    viewHolder.binding.flagLayout.setVisibility(View.GONE);
                    viewHolder.binding.tagLayout.setVisibility(View.GONE);
                }
            }
            // Mark content, when non-empty, replaces the card title set earlier. For example,
            // content "New season" shows instead of the title, and null or "" keeps the title.
            String markContent = mark == null ? null : mark.getContent();
            if (TextUtils.isEmpty(markContent)) {
                viewHolder.binding.contentText.setText(card.getTitle());
            } else {
                viewHolder.binding.contentText.setText(markContent);
            }
        } else {
            //上一个if当markGroup 不存在时，默认赋值
            //当有markGroup值后，corner标签和button标签做相应
            if (game.getMarkGroup().getmCardHeader() != null) {
                // The header mark drives the same flag and tag rules as the single-mark branch
                // above.
                GameCardBean.Mark mark = game.getMarkGroup().getmCardHeader();
                ImageBean markImageBean = mark == null ? null : mark.getImageBean();
                //标题标签
                if (mark != null) {
                    //根据style的不同显示不同的标签
                    if (mark.getStyle() == 1 || mark.getStyle() == 2) {
                        viewHolder.binding.flagLayout.setVisibility(View.VISIBLE);
                        if (mark.getStyle() == 1) {
                            viewHolder.binding.flagLayout.setBackgroundResource(R.drawable.v_top_card_exclusive);
                            viewHolder.binding.flagIcon.setVisibility(View.VISIBLE);
                            if (markImageBean == null) {
                                viewHolder.binding.flagIcon.setImageDrawable(null);
                            } else {
                                BindingAdapter.setImageBeanWithDrawable(viewHolder.binding.flagIcon, markImageBean, null, null, null);
                            }
                        } else {//推荐 2
                            viewHolder.binding.flagLayout.setBackgroundResource(R.drawable.v_top_card_daily_recommend_flag);
                            viewHolder.binding.flagIcon.setVisibility(View.GONE);
                            //每日推荐的游戏id，记录一下
                            GameLogInfo.recommendGameId = game.getId();
                        }
                        //设置标题颜色
                        DensityUtils.setTextColor(viewHolder.binding.flagTitle, mark.getTitleColor(), Color.parseColor("#FDE1B7"));
                        viewHolder.binding.flagTitle.setText(mark.getTitle());
                        applyTitleSpacing(viewHolder.binding.flagTitle);
                        viewHolder.binding.tagLayout.setVisibility(View.GONE);
                    } else if (mark.getStyle() == 0) {
                        //这里需要隐藏,只显示标题标签
                        viewHolder.binding.flagLayout.setVisibility(View.GONE);
                        if (TextUtils.isEmpty(mark.getTitle())) {
                            viewHolder.binding.tagLayout.setVisibility(View.GONE);
                        } else {
                            viewHolder.binding.tagLayout.setVisibility(View.VISIBLE);
                            if (markImageBean == null) {
                                viewHolder.binding.tagIcon.setImageDrawable(null);
                            } else {
                                BindingAdapter.setImageBeanWithDrawable(viewHolder.binding.tagIcon, markImageBean, null, null, null);
                            }
                            viewHolder.binding.tagTitle.setText(mark.getTitle());
                            applyTitleSpacing(viewHolder.binding.tagTitle);
                        }
                    } else {
                        viewHolder.binding.flagLayout.setVisibility(View.GONE);
                        viewHolder.binding.tagLayout.setVisibility(View.GONE);
                    }
                }
                String markContent = mark == null ? null : mark.getContent();
                if (TextUtils.isEmpty(markContent)) {
                    viewHolder.binding.contentText.setText(card.getTitle());
                } else {
                    viewHolder.binding.contentText.setText(markContent);
                }
            }

            // The button mark controls only the free-play label image and may overwrite the
            // content text set from the header.
            if (game.getMarkGroup().getmCardButton() != null) {
                GameCardBean.Mark mark = game.getMarkGroup().getmCardButton();
                ImageBean markImageBean = mark.getImageBean();
                if (mark == null || markImageBean == null) {

                } else if (mark.getImageBean() != null) {
                    // The label is shown only for a non-empty url, and it stays hidden from the
                    // reset at the top of the method.
                    if (!TextUtils.isEmpty(mark.getImageBean().getUrl())) {
                        BindingAdapter.loadImageWithOptions(viewHolder.binding.tvGameFreeplayLabel, mark.getImageBean().getUrl(), null, null, null, null);
                        viewHolder.binding.tvGameFreeplayLabel.setVisibility(View.VISIBLE);
                    }
                    //显示标题
                    String markContent = mark == null ? null : mark.getContent();
                    if (TextUtils.isEmpty(markContent)) {
                        viewHolder.binding.contentText.setText(card.getTitle());
                    } else {
                        viewHolder.binding.contentText.setText(markContent);
                    }
                }

            }
        }

        // Runs after all mark handling, so a non-empty update text is what finally shows. For
        // example, header content "A" then update text "B" displays "B".
        if (game.getUpdateInfo() != null) {
            String content = game.getUpdateInfo().getContent();
            if (!TextUtils.isEmpty(content)) {
                viewHolder.binding.contentText.setText(content);
            }
        }

        VideoBean videoBean = card.getVideo();
        if (videoBean != null) {
            VLog.d("HorizontalBigVideoAdapter", "onBindViewHolder:" + index + ",:,:" + videoBean.getVideo_id());
            //按 720x1140 调整视频区域尺寸
            VisibilityUtils.resizeByRatio(viewHolder.binding.mediaView, holder.itemView.getContext().getResources().getDimensionPixelSize(R.dimen.v_dimen_208_dp), 720, 1140);

            SimpleMediaView mMediaView = viewHolder.binding.mediaView;

            // The player is set up for one play, with sound, without auto play, showing the cover
            // and duration. Its position is the card index.
            new com.bd.ad.v.game.center.view.videoshop.MediaViewConfig.Builder(mMediaView).videoId(videoBean.getVideo_id())
                    .position(index).loop(false).mute(false).coverUrl(videoBean.getCover().getUrl())
                    .playAuthToken(videoBean.getPlay_auth_token()).useDefaultLayers().showCover(true).showDuration(true).autoPlay(false).build();
            // Runs after the builder so that its settings apply on top of the configured player.
            configureMediaView(mMediaView);

            //设置事件
            BeforePlayLayer beforePlayLayer = (BeforePlayLayer) viewHolder.binding.mediaView.getLayer(VideoLayerType.BEFORE_PLAY);
            beforePlayLayer.setListener(new BeforePlayLayer.OnPlayListener() {
                @Override
                public void onPreRelease(GameCardBean card, long currentPosition) {
                    VLog.d("HorizontalBigVideoAdapter", "video item bean: onPreRelease:" + game.getName());

                    // Reports the player's current position rather than the value passed in by the
                    // layer.
                    playListener.onPreRelease(index, viewHolder.binding.mediaView.getCurrentPosition());
                }

                @Override
                public void onPlayDone(int currentPosition) {
                    // Marks the bean itself as ended, so the flag stays with the card data across
                    // rebinds.
                    videoBean.setHasEnded(true);
                    VLog.d("HorizontalBigVideoAdapter", "video item bean onPlayDone:" + game.getName());

                    // The false argument is passed on every completion reported from this layer.
                    playListener.onPlayDone(index, viewHolder.binding.mediaView.getCurrentPosition(), false);
                }
            });
        }

        if (itemListener != null) {
            // The download button is bound only when an item listener is set, because the log info
            // takes its source, card type and card id from the listener.
            GameDownloadModel downloadModel = game.toDownloadModel();
            GameLogInfo gameLogInfo = GameLogInfo.from(this.itemListener.getLogSource(), this.itemListener.getLogCardType(), this.itemListener.getLogCardId(), index, game, videoBean == null ? "" : videoBean.getVideo_id());
            BindingAdapter.bindDownloadModel(viewHolder.binding.downloadButton, downloadModel);
            viewHolder.binding.downloadButton.setGameLogInfo(gameLogInfo);
        }

        // A tap reports to the item listener and the card listener in that order, each only if
        // set. The reported video id is "" when the card has no video.
        viewHolder.binding.getRoot().setOnClickListener(view -> {
            if (itemListener != null) {
                itemListener.onItemClick(view.getContext(), index, game, videoBean == null ?
                                "" : videoBean.getVideo_id(),
                        currentPositionOf(viewHolder.binding.mediaView),
                        positionOrEnd(viewHolder.binding.mediaView, videoBean));
            }
            if (cardClickListener != null) {
                cardClickListener.onCardClick(view, card);
            }
        });

        // The stat line is the binding's star and describe views, bound from the game summary.
    }

    @Override
    public int getItemCount() {
        // Throws if cards is null, since the size is read straight from the list.
        return cards.size();
    }

    public static class ViewHolder extends AbstractViewHolder {
        /**
         * Set once from the inflated root in the constructor and reused on every rebind of this
         * holder.
         */
        VHomeHorizontalVideoItemLayoutBinding binding;

        public ViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }

        @Override
        public SimpleMediaView getMediaView() {
            return binding.mediaView;
        }
    }

    //以下设置标题缩进间距
    private BindingAdapter.FakeBoldSpan titleSpacing;

    private void applyTitleSpacing(TextView tv) {
        if (titleSpacing == null) {
            titleSpacing = new BindingAdapter.FakeBoldSpan(1.2F);
        }
        VisibilityUtils.applyTitleSpan(tv, titleSpacing);
    }

    //以上设置标题缩进间距
}
