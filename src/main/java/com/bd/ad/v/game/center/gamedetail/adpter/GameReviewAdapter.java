/*
 * Shows a game's reviews in a RecyclerView, choosing each row's layout from the item type stored
 * on its ReviewBean: 0 review, 2 title, 3 and 6 star-rating prompts, 4 empty, 5 footer, and any
 * other value a new title row. Callers supply data through updateReviews and the targeted update
 * methods, which change the shared reviews list in place and then send the matching notify call.
 * onBindViewHolder attaches click handlers that check login and then forward to
 * ReviewActionListener, ReviewActionHandler or ReviewSubmitHelper, often logging an event too. The
 * fromGameDetail flag is true only with the two-argument constructor and switches styling and the
 * source string used in logs. gameDetail, statParams, the listener, the handler and detailLogic
 * are set through setters after construction.
 */
package com.bd.ad.v.game.center.gamedetail.adpter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bd.ad.v.game.center.AppSettingsStore;
import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.base.utils.DateUtils;
import com.bd.ad.v.game.center.common.base.listener.SafeClickListener;
import com.bd.ad.v.game.center.community.detail.model.UserStat;
import com.bd.ad.v.game.center.databinding.ItemGameReviewBinding;
import com.bd.ad.v.game.center.databinding.ItemReviewFooterBinding;
import com.bd.ad.v.game.center.databinding.ItemReviewTitleBinding;
import com.bd.ad.v.game.center.databinding.ItemStarSelectBinding;
import com.bd.ad.v.game.center.databinding.ItemStarSelectGameOpenBinding;
import com.bd.ad.v.game.center.databinding.ViewstubReviewNullBinding;
import com.bd.ad.v.game.center.func.login.LoginManager;
import com.bd.ad.v.game.center.func.login.UserInfoUtil;
import com.bd.ad.v.game.center.func.login.model.User;
import com.bd.ad.v.game.center.gamedetail.GameDetailEventLogger;
import com.bd.ad.v.game.center.gamedetail.ReviewSubmitHelper;
import com.bd.ad.v.game.center.gamedetail.ReviewDetailActivity;
import com.bd.ad.v.game.center.gamedetail.adpter.holder.GameReviewTitleViewHolder;
import com.bd.ad.v.game.center.gamedetail.logic.GameReviewTagPanelController;
import com.bd.ad.v.game.center.gamedetail.logic.ReviewActionHandler;
import com.bd.ad.v.game.center.gamedetail.model.GameDetailBean;
import com.bd.ad.v.game.center.gamedetail.model.GameReviewModel;
import com.bd.ad.v.game.center.gamedetail.model.GameReviewModel.ReviewBean;
import com.bd.ad.v.game.center.gamedetail.review.ReviewRules;
import com.bd.ad.v.game.center.utils.AppUtils;
import com.bd.ad.v.game.center.utils.BindingAdapter;
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

/**
 * 评价适配器
 */
public class GameReviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Passed to every PatchProxy.proxy call in this class. When the returned result reports
     * isSupported, the method returns that result, or just returns, and skips its own body.
     */
    public static ChangeQuickRedirect changeRedirect;
    /**
     * Backing list for the adapter: its size is getItemCount and each element's item type is
     * getItemViewType. The two-argument constructor stores the caller's list reference, so later
     * changes made by the adapter and by the caller reach the same list.
     */
    private List<ReviewBean> reviews;
    private Activity activity;
    /**
     * Also chooses the hot or high-quality tag icon, the row background rule, whether the
     * last-reply block shows, and the "game_detail" or "comment_list" source passed to
     * ReviewSubmitHelper and the event logger.
     */
    private boolean fromGameDetail; // 是否是游戏卡片：游戏详情页（true）、评价页（false）
    /**
     * Null until setGameDetail is called. The star prompts and the logging calls check for null.
     * refreshAuthorItem reads its package name directly when ReviewRules is enabled.
     */
    private GameDetailBean gameDetail;

    /**
     * Public, and also assigned by setActionListener. Each handler checks it for null, so clicks
     * do nothing while it is unset.
     */
    public ReviewActionListener actionListener;
    private Map<String, String> statParams;
    private ReviewActionHandler actionHandler;
    /**
     * Only handed to GameReviewTitleViewHolder.bind when a title row is bound.
     */
    private GameReviewTagPanelController detailLogic;
    /**
     * Created in both constructors with a source tag, so it is set from construction on. The like
     * button passes its taps to it.
     */
    private ReviewSubmitHelper reviewHelper;
    /**
     * Cached holder for view type 2. Each request for type 2 returns this same instance, while
     * other unmatched types get a new title holder each time.
     */
    private GameReviewTitleViewHolder titleHolder;

    /**
     * Review-list mode: starts with an empty list, leaves fromGameDetail false and tags the submit
     * helper "comment_list". Rows arrive later through updateReviews.
     */
    public GameReviewAdapter(Activity activity) {
        reviews = new ArrayList<>();
        this.activity = activity;
        reviewHelper = new ReviewSubmitHelper(activity, "comment_list");
    }

    /**
     * Game-detail mode: uses the given list as is, sets fromGameDetail and tags the submit helper
     * "game_detail".
     */
    public GameReviewAdapter(List<ReviewBean> reviews, Activity activity) {
        this.reviews = reviews;
        this.activity = activity;
        fromGameDetail = true;
        notifyDataSetChanged();
        reviewHelper = new ReviewSubmitHelper(activity, "game_detail");
    }

    public void setDetailLogic(GameReviewTagPanelController detailLogic) {
        this.detailLogic = detailLogic;
    }

    public void setActionHandler(ReviewActionHandler actionHandler) {
        this.actionHandler = actionHandler;
    }

    /**
     * 更新评价
     */
    public void updateReviews(List<ReviewBean> newReviews, boolean isRefresh) {
        // The boolean is passed to the proxy as a Byte, 1 for true and 0 for false.
        if (PatchProxy.proxy(new Object[]{newReviews, new Byte(isRefresh ? (byte) 1 : (byte) 0)}, this, changeRedirect, false, 21770).isSupported) {
            return;
        }
        if (isRefresh) {
            // The old size must be read before clear(), because clear() resets it to zero and the
            // range notifications below need it.
            int lastSize = reviews.size();
            reviews.clear();
            reviews.addAll(newReviews);
            // The list is cleared and refilled in place, then a shrunk tail is reported as
            // removed and a grown tail as inserted. Example: going from 10 to 6 items reports
            // removal of range (6, 4), then change of range (0, 6).
            if (lastSize - reviews.size() > 0) {
                notifyItemRangeRemoved(reviews.size(), lastSize - reviews.size());
            } else if (reviews.size() - lastSize > 0) {
                notifyItemRangeInserted(lastSize, reviews.size() - lastSize);
            }
            // Only the overlap of old and new sizes is reported as changed. Growing from 4 to 7
            // items reports insertion of range (4, 3) and then change of range (0, 4). At equal
            // sizes such as 5 to 5, only change of range (0, 5) is sent.
            notifyItemRangeChanged(0, Math.min(lastSize, reviews.size()));
        } else {
            // Append path: new items go after the current ones. With 5 items and 3 new ones,
            // insertion of range (5, 3) is reported.
            int lastSize = reviews.size();
            reviews.addAll(newReviews);
            notifyItemRangeInserted(lastSize, newReviews.size());
        }
    }

    /**
     * Works on index 1 only, never index 0. The item there is swapped for reviewBean, and a full
     * data-set change is sent.
     */
    public void replaceFirstReview(ReviewBean reviewBean) {
        if (PatchProxy.proxy(new Object[]{reviewBean}, this, changeRedirect, false, 21751).isSupported) {
            return;
        }
        // With one item or none the call does nothing.
        if (reviews.size() > 1) {
            reviews.remove(1);
            reviews.add(1, reviewBean);
            notifyDataSetChanged();
        }
    }

    /**
     * Runs only when reviewBean belongs to the author. The entry at index 1 is then replaced by a
     * new blank bean that acts as a rating prompt row, and the whole list is redrawn. A non-author
     * bean leaves the list unchanged. remove(1) needs at least two items.
     */
    public void refreshAuthorItem(ReviewBean reviewBean) {
        if (PatchProxy.proxy(new Object[]{reviewBean}, this, changeRedirect, false, 21746).isSupported) {
            return;
        }
        if (reviewBean.isIs_author()) {
            reviews.remove(1);
            ReviewBean newItem = new ReviewBean();
            // Type 6, the prompt with the user's avatar, is chosen when ReviewRules is enabled and
            // the game's package is not excluded. Otherwise type 3, the plain star prompt, is
            // used.
            if (ReviewRules.isEnabled()
                    && !ReviewRules.isPackageExcluded(gameDetail.getPackageName())) {
                newItem.setItemType(6);
            } else {
                newItem.setItemType(3);
            }
            reviews.add(1, newItem);
            notifyDataSetChanged();
        }
    }

    /**
     * Finds the first item whose getId() matches by == and removes only that one, with a
     * single-item removal notice. If no id matches, nothing changes.
     */
    public void removeReview(ReviewBean reviewBean) {
        if (PatchProxy.proxy(new Object[]{reviewBean}, this, changeRedirect, false, 21760).isSupported) {
            return;
        }
        for (int i = 0; i < reviews.size(); i++) {
            if (reviews.get(i).getId() == reviewBean.getId()) {
                reviews.remove(i);
                notifyItemRemoved(i);
                break;
            }
        }
    }

    /**
     * Copies only the stick flag onto the matching item. No notify call follows, so a row already
     * on screen keeps its old look until it is bound again.
     */
    public void updateStickState(ReviewBean reviewBean) {
        if (PatchProxy.proxy(new Object[]{reviewBean}, this, changeRedirect, false, 21766).isSupported) {
            return;
        }
        // Returns early on a null or empty list or a null bean. This is the only update method
        // with such a guard.
        if (reviews == null || reviews.isEmpty() || reviewBean == null) {
            return;
        }
        for (int i = 0; i < reviews.size(); i++) {
            if (reviews.get(i).getId() == reviewBean.getId()) {
                reviews.get(i).setIs_stick(reviewBean.isIs_stick());
                break;
            }
        }
    }

    /**
     * Merges like status, like count, reply count and reply count text from reviewBean into the
     * item with the same id. One notifyItemChanged is sent if any of them differed, and the loop
     * stops at the first match.
     */
    public void updateReviewStatus(ReviewBean reviewBean) {
        if (PatchProxy.proxy(new Object[]{reviewBean}, this, changeRedirect, false, 21763).isSupported) {
            return;
        }
        for (int i = 0; i < reviews.size(); i++) {
            if (reviews.get(i).getId() == reviewBean.getId()) {
                ReviewBean existBean = reviews.get(i);
                boolean updated = false;
                boolean isReplyCountChange = false;
                // An item with no like status takes the incoming one, which may itself be null.
                if (existBean.getLike_status() == null) {
                    existBean.setLike_status(reviewBean.getLike_status());
                    updated = true;
                }
                // Compares the inner like_status values and replaces the whole status object only
                // when they differ. For example, existing 0 and incoming 1 triggers the replace. A
                // null incoming status is skipped.
                if (reviewBean.getLike_status() != null && reviewBean.getLike_status().getLike_status() != existBean.getLike_status().getLike_status()) {
                    existBean.setLike_status(reviewBean.getLike_status());
                    updated = true;
                }
                if (existBean.getLike() != reviewBean.getLike()) {
                    existBean.setLike(reviewBean.getLike());
                    updated = true;
                }
                if (existBean.getReply_count() != reviewBean.getReply_count()) {
                    existBean.setReply_count(reviewBean.getReply_count());
                    updated = true;
                }

                // The reply count text is compared with equals on the existing string, so the
                // existing bean needs a non-null text here.
                if (!existBean.getReply_count_str().equals(reviewBean.getReply_count_str())) {
                    existBean.setReply_count_str(reviewBean.getReply_count_str());
                    isReplyCountChange = true;
                }

                // Both flags lead to the same single notification. The reply text change has its
                // own flag, but it is handled the same way.
                if (updated || isReplyCountChange) {
                    notifyItemChanged(i);
                }
                break;
            }
        }
    }

    public void setStatParams(Map<String, String> statParams) {
        this.statParams = statParams;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Builds a holder for each view type by inflating that type's binding into the parent
        // without attaching it. The parent then attaches it.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeRedirect, false, 21773);
        if (proxyResult.isSupported) {
            return (RecyclerView.ViewHolder) proxyResult.result;
        }
        if (viewType == 0) { // 普通评价
            return new ReviewViewHolder(ItemGameReviewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        } else if (viewType == 3) {
            return new StarSelectViewHolder(ItemStarSelectBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        } else if (viewType == 6) {
            return new GameOpenStarViewHolder(ItemStarSelectGameOpenBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        } else if (viewType == 4) {
            return new EmptyViewHolder(ViewstubReviewNullBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        } else if (viewType == 5) {
            return new FooterViewHolder(ItemReviewFooterBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        } else if (viewType == 2) {
            // The title holder is created once and reused, so type 2 is expected at most once on
            // screen.
            if (titleHolder == null) {
                titleHolder = new GameReviewTitleViewHolder(this, ItemReviewTitleBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            }
            return titleHolder;
        } else {
            return new GameReviewTitleViewHolder(this, ItemReviewTitleBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }
    }

    /**
     * Passes the clicked view to ClickAgent.onClick and does nothing else. It is attached to the
     * title tag row and the header, so taps there do not open anything.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            ClickAgent.onClick(view);
        }
    };

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeRedirect, false, 21764).isSupported) {
            return;
        }

        // Most listeners set below capture this bean and the position at bind time. The
        // more-operate button instead reads the holder's adapter position when it is tapped.
        ReviewBean reviewBean = reviews.get(position);

        if (holder instanceof GameReviewTitleViewHolder) {
            TextView tvTitle = holder.itemView.findViewById(R.id.tv_title);
            // The title text is hidden only on the first row, and only when ReviewRules is enabled
            // and the bean's package is not excluded. It is shown in every other case, so a
            // recycled holder gets its visibility reset.
            if (ReviewRules.isEnabled()
                    && !ReviewRules.isPackageExcluded(reviewBean.getPkgName())
                    && position == 0) {
                tvTitle.setVisibility(View.GONE);
            } else {
                tvTitle.setVisibility(View.VISIBLE);
            }
            ((GameReviewTitleViewHolder) holder).bind(activity, reviewBean, detailLogic);
        } else if (holder instanceof ReviewViewHolder) { // itemType为0，普通评价
            ((ReviewViewHolder) holder).binding.setReview(reviews.get(position));

            ((ReviewViewHolder) holder).binding.divider.setVisibility(!(position == reviews.size() - 1 && !fromGameDetail) ? View.VISIBLE : View.GONE);  // 最后一项隐藏分割线

            // Labels the later of update time and publish time, with an edited or published prefix
            // to match. The times are in seconds and are multiplied by 1000L before formatting.
            // For example, update 1700 and publish 1600 gives the edited prefix and formats
            // 1700000 ms.
            String time = (reviewBean.getUpdate_time() > reviewBean.getPublish_time() ? "修改于" : "发布于")
                    + DateUtils.formatTime((reviewBean.getUpdate_time() > reviewBean.getPublish_time() ? reviewBean.getUpdate_time() : reviewBean.getPublish_time()) * 1000L);
            // A non-empty IP location is appended after a "·" separator. An empty or null one
            // leaves just the time.
            String ipLocation = reviewBean.getIp_location();
            if (!TextUtils.isEmpty(ipLocation)) {
                time += "·";
                time += ipLocation;
            }
            ((ReviewViewHolder) holder).binding.tvCommentTime.setText(time);  // 发布时间

            ((ReviewViewHolder) holder).binding.ivMoreOperate.setOnClickListener(v -> {
                // Reading the position at tap time lets the menu act on the row's current place in
                // the list. NO_POSITION, returned while the row is removed or pending a layout, is
                // ignored.
                int currentPosition = holder.getAdapterPosition();
                if (currentPosition != RecyclerView.NO_POSITION) {
                    onReplyClick(currentPosition, v);
                }
            });
            // 点赞
            ((ReviewViewHolder) holder).binding.layoutLike.setOnClickListener(new SafeClickListener() {
                // This anonymous listener has its own redirect field for its own proxy check.
                public static ChangeQuickRedirect changeRedirect;

                @Override
                public void onSafeClick(View view) {
                    if (PatchProxy.proxy(new Object[]{view}, this, changeRedirect, false, 21745).isSupported) {
                        return;
                    }
                    if (reviewHelper != null) {
                        // The like icon and count views are passed in so the helper can update
                        // them directly, along with statParams, gameDetail and the page mode.
                        reviewHelper.toggleLike(reviewBean, ((ReviewViewHolder) holder).binding.ivLikeIcon, ((ReviewViewHolder) holder).binding.tvLikeNum, true, statParams, gameDetail, fromGameDetail);
                    }
                }
            });
            // 点击头像
            ((ReviewViewHolder) holder).binding.ivAvatar.setOnClickListener(v -> onHeadClick(reviewBean, position, v));
            ((ReviewViewHolder) holder).binding.llTitleTag.setOnClickListener(clickListener);
            ((ReviewViewHolder) holder).binding.layoutHeader.setOnClickListener(clickListener);
            // 点击用户名
            ((ReviewViewHolder) holder).binding.tvNickname.setOnClickListener(v -> onNicknameClick(reviewBean, position, v));
            // 点击内容
            ((ReviewViewHolder) holder).binding.layoutContent.setOnClickListener(v -> onContentClick(reviewBean, position, v));
            // 点击正文
            ((ReviewViewHolder) holder).binding.tvCommentContent.setOnClickListener(v -> onBodyClick(reviewBean, position, v));
            // 点击更多回复
            ((ReviewViewHolder) holder).binding.tvAllReplies.setOnClickListener(v -> onMoreReplyClick(reviewBean, position, v));
            // 点击回复按钮
            ((ReviewViewHolder) holder).binding.ivReply.setOnClickListener(v -> onReplyIconClick(reviewBean, position, v));
            // 点击回复气泡
            ((ReviewViewHolder) holder).binding.ivReplyBubble.setOnClickListener(v -> onReplyBubbleClick(reviewBean, position, v));
            // 点击评论详情（评价条目）
            ((ReviewViewHolder) holder).binding.clReplyItem.setOnClickListener(v -> onReviewItemClick(reviewBean, v));
            // 回复
            ((ReviewViewHolder) holder).binding.tvAddReply.setOnClickListener(v -> onAddReplyClick(reviewBean, v));

            // 可展开的评论内容
            if (reviewBean.getContent() == null || TextUtils.isEmpty(reviewBean.getContent().getText())) {
                ((ReviewViewHolder) holder).binding.tvCommentContent.setOriginalText("您还没有填写评价内容");
            } else {
                ((ReviewViewHolder) holder).binding.tvCommentContent.setOriginalText(reviewBean.getContent().getText());
            }

            // 设置背景
            if (fromGameDetail || reviewBean.getLastReplyBean() == null) {
                // Only reached on the detail page or when there is no last reply. Row 0 gets the
                // shape with rounded top corners, and other rows get a flat color.
                if (position == 0) {
                    ((ReviewViewHolder) holder).binding.layoutContent.setBackgroundResource(R.drawable.shape_solid_052b2318_with_top_radius);
                } else {
                    ((ReviewViewHolder) holder).binding.layoutContent.setBackgroundResource(R.color.v_hex_052B2318);
                }
            }

            // 设置底部分割线与最新留言
            ((ReviewViewHolder) holder).binding.divider.setVisibility(fromGameDetail || reviewBean.getLastReplyBean() != null ? View.VISIBLE : View.GONE);
            ((ReviewViewHolder) holder).binding.layoutLastReply.setVisibility(!fromGameDetail && reviewBean.getLastReplyBean() != null ? View.VISIBLE : View.GONE);

            // On the detail page the tag always shows, with the hot icon. On the review list it
            // shows the high-quality icon only when quality_level is 1, and is hidden otherwise.
            ImageView vQualityMark = ((ReviewViewHolder) holder).binding.ivHotTag;
            if (fromGameDetail || reviewBean.getQuality_level() == 1) {
                vQualityMark.setVisibility(View.VISIBLE);
                if (fromGameDetail) {
                    vQualityMark.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_hot_tag));
                } else {
                    vQualityMark.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_high_quality_tag));
                }
            } else {
                vQualityMark.setVisibility(View.GONE);
            }

            // 评论标签
            BindingAdapter.setTitleIcons(((ReviewViewHolder) holder).binding.llTitleTag, reviewBean.getTitles());
            // 点赞状态初始化
            BindingAdapter.setLikeIcon(((ReviewViewHolder) holder).binding.ivLikeIcon, reviewBean.getLike_status());
            // The count text is built from the like status, the raw like count and the
            // preformatted count string.
            BindingAdapter.setLikeCount(((ReviewViewHolder) holder).binding.tvLikeNum, reviewBean.getLike_status(),
                    reviewBean.getLike(), reviewBean.getLike_count_str());
            // 评分
            ReviewRules.bindStars(reviewBean,
                    ((ReviewViewHolder) holder).binding.layoutRating.star1, ((ReviewViewHolder) holder).binding.layoutRating.star2, ((ReviewViewHolder) holder).binding.layoutRating.star3,
                    ((ReviewViewHolder) holder).binding.layoutRating.star4, ((ReviewViewHolder) holder).binding.layoutRating.starLabel1, ((ReviewViewHolder) holder).binding.layoutRating.starLabel2,
                    ((ReviewViewHolder) holder).binding.layoutRating.starLabel3, ((ReviewViewHolder) holder).binding.layoutRating.starLabel4);
            ((ReviewViewHolder) holder).binding.layoutRating.star1.setOnClickListener(v -> onStarOneClick(position, v));
            ((ReviewViewHolder) holder).binding.layoutRating.star2.setOnClickListener(v -> onStarTwoClick(position, v));
            ((ReviewViewHolder) holder).binding.layoutRating.star3.setOnClickListener(v -> onStarThreeClick(position, v));
            ((ReviewViewHolder) holder).binding.layoutRating.star4.setOnClickListener(v -> onStarFourClick(position, v));
        } else if (holder instanceof StarSelectViewHolder) {
            // False when gameDetail is not set yet. It selects the hint text and color only when
            // ReviewRules is disabled.
            boolean isPlayed = gameDetail != null && gameDetail.getMine().isPlayed();
            final ItemStarSelectBinding binding = ((StarSelectViewHolder) holder).binding;
            // Clearing the stars on every bind means a recycled prompt never shows an old
            // selection.
            binding.starSelectView.setStarsSelected(false);
            binding.starSelectView.setOnStarSelectListener((i, selected) -> onStarSelected(binding, i, selected));
            // With ReviewRules enabled, the hint always uses one grey text whether or not the user
            // has played. Otherwise a played user gets a separate text and a highlight color.
            if (ReviewRules.isEnabled()) {
                binding.tvHint.setTextColor(ContextCompat.getColor(activity, R.color.v_hex_802b2318));
                binding.tvHint.setText(R.string.v_label_click_to_comment_played_with_img);
            } else {
                binding.tvHint.setText(isPlayed ? R.string.v_label_click_to_comment_played : R.string.v_label_click_to_comment);
                binding.tvHint.setTextColor(ContextCompat.getColor(activity, isPlayed ? R.color.v_hex_fa9a00 : R.color.v_hex_802b2318));
            }
            binding.tvHint.setOnClickListener(v -> onStarSelectBoxClick(binding, v));
        } else if (holder instanceof GameOpenStarViewHolder) {
            boolean isPlayed = gameDetail != null && gameDetail.getMine().isPlayed();
            final ItemStarSelectGameOpenBinding binding = ((GameOpenStarViewHolder) holder).binding;
            binding.starSelectView.setStarsSelected(false);
            binding.starSelectView.setOnStarSelectListener((i, selected) -> onGameOpenStarSelected(binding, i, selected));
            // The avatar comes from UserInfoUtil's current user and is read on every bind of this
            // prompt.
            User user = UserInfoUtil.INSTANCE.getCurUser();
            BindingAdapter.loadImage(binding.ivAvatar, user.avatar);
            if (ReviewRules.isEnabled()) {
                binding.tvHint.setTextColor(ContextCompat.getColor(activity, R.color.v_hex_802b2318));
                binding.tvHint.setText(R.string.v_label_click_to_comment_with_img);
            } else {
                binding.tvHint.setText(isPlayed ? R.string.v_label_click_to_comment_played : R.string.v_label_click_to_comment);
                binding.tvHint.setTextColor(ContextCompat.getColor(activity, isPlayed ? R.color.v_hex_fa9a00 : R.color.v_hex_802b2318));
            }
            // Tapping the hint goes through the login check before opening the rating flow.
            binding.tvHint.setOnClickListener(v -> onGameOpenClick(binding, v));
        } else if (holder instanceof FooterViewHolder) {
            ((FooterViewHolder) holder).binding.footerView.setNoMoreData(true);
        }
    }

    /**
     * 登录后交给操作处理器处理
     */
    private void onReplyClick(int position, View v) {
        if (PatchProxy.proxy(new Object[]{new Integer(position), v}, this, changeRedirect, false, 21748).isSupported) {
            return;
        }
        // Requires a real account login even when guest reviews are enabled, unlike handlers that
        // use isLoginRequired. The tap ends after asking to log in.
        if (!LoginManager.getInstance().isAccountLogin()) {
            LoginManager.getInstance().accountLogin(activity, null);
            return;
        }
        if (actionHandler != null) {
            // Reads the item at the tap-time position, not the bean captured at bind time.
            actionHandler.showReviewMenu(activity, reviews.get(position), fromGameDetail);
        }
    }

    /**
     * 点击头像
     */
    private void onHeadClick(ReviewBean reviewBean, int position, View v) {
        if (PatchProxy.proxy(new Object[]{reviewBean, new Integer(position), v}, this, changeRedirect, false, 21775).isSupported) {
            return;
        }
        if (actionListener == null) {
            return;
        }
        // An account on the review opens the user with the "click_head" tag and the comment id
        // string. With no account, the review opens if it has non-empty text. Otherwise nothing
        // happens.
        if (reviewBean.getAccount() != null) {
            actionListener.onUserClick(reviewBean.getAccount(), "click_head", reviewBean.getComment_id_str());
        } else if (reviewBean.getContent() != null && !TextUtils.isEmpty(reviewBean.getContent().getText())) {
            actionListener.onReviewClick(reviewBean, position);
        }
    }

    /**
     * 点击用户名
     */
    private void onNicknameClick(ReviewBean reviewBean, int position, View v) {
        if (PatchProxy.proxy(new Object[]{reviewBean, new Integer(position), v}, this, changeRedirect, false, 21761).isSupported) {
            return;
        }
        if (actionListener == null) {
            return;
        }
        // Same rules as the avatar tap, but with the "click_nickname" tag.
        if (reviewBean.getAccount() != null) {
            actionListener.onUserClick(reviewBean.getAccount(), "click_nickname", reviewBean.getComment_id_str());
        } else if (reviewBean.getContent() != null && !TextUtils.isEmpty(reviewBean.getContent().getText())) {
            actionListener.onReviewClick(reviewBean, position);
        }
    }

    /**
     * 点击内容
     */
    private void onContentClick(ReviewBean reviewBean, int position, View v) {
        if (PatchProxy.proxy(new Object[]{reviewBean, new Integer(position), v}, this, changeRedirect, false, 21762).isSupported) {
            return;
        }
        if (actionListener == null) {
            return;
        }
        // Opens the review only when it has non-empty text. A review without text ignores the tap.
        if (reviewBean.getContent() != null && !TextUtils.isEmpty(reviewBean.getContent().getText())) {
            actionListener.onReviewClick(reviewBean, position);
        }
    }

    /**
     * 点击正文
     */
    private void onBodyClick(ReviewBean reviewBean, int position, View v) {
        if (PatchProxy.proxy(new Object[]{reviewBean, new Integer(position), v}, this, changeRedirect, false, 21777).isSupported) {
            return;
        }
        if (actionListener == null) {
            return;
        }
        if (reviewBean.getContent() != null && !TextUtils.isEmpty(reviewBean.getContent().getText())) {
            actionListener.onReviewClick(reviewBean, position);
        }
    }

    /**
     * 点击更多回复
     */
    private void onMoreReplyClick(ReviewBean reviewBean, int position, View v) {
        if (PatchProxy.proxy(new Object[]{reviewBean, new Integer(position), v}, this, changeRedirect, false, 21755).isSupported) {
            return;
        }
        // Opens the review and logs "reply_more". Nothing is logged while no listener is set.
        if (actionListener != null) {
            actionListener.onReviewClick(reviewBean, position);
            GameDetailEventLogger.logReviewEvent("reply_more", reviewBean, fromGameDetail ? "game_detail" : "comment_list",
                    gameDetail, fromGameDetail);
        }
    }

    /**
     * 点击回复按钮
     */
    private void onReplyIconClick(ReviewBean reviewBean, int position, View v) {
        if (PatchProxy.proxy(new Object[]{reviewBean, new Integer(position), v}, this, changeRedirect, false, 21765).isSupported) {
            return;
        }
        // The reply icon and the reply bubble both open the review and both log
        // "reply_icon_click".
        if (actionListener != null) {
            actionListener.onReviewClick(reviewBean, position);
            GameDetailEventLogger.logReviewEvent("reply_icon_click", reviewBean, fromGameDetail ? "game_detail" : "comment_list",
                    gameDetail, fromGameDetail);
        }
    }

    /**
     * 点击回复气泡
     */
    private void onReplyBubbleClick(ReviewBean reviewBean, int position, View v) {
        if (PatchProxy.proxy(new Object[]{reviewBean, new Integer(position), v}, this, changeRedirect, false, 21776).isSupported) {
            return;
        }
        if (actionListener != null) {
            actionListener.onReviewClick(reviewBean, position);
            GameDetailEventLogger.logReviewEvent("reply_icon_click", reviewBean, fromGameDetail ? "game_detail" : "comment_list",
                    gameDetail, fromGameDetail);
        }
    }

    /**
     * 点击评价条目
     */
    private void onReviewItemClick(ReviewBean reviewBean, View v) {
        if (PatchProxy.proxy(new Object[]{reviewBean, v}, this, changeRedirect, false, 21759).isSupported) {
            return;
        }
        // Acts only when the review has a last reply. It opens the detail screen with both the
        // review id and that reply's id, and needs no listener. The user stat is null when no
        // handler is set.
        if (reviewBean.getLastReplyBean() != null) {
            UserStat userStat = actionHandler != null ? actionHandler.getUserStat() : null;
            ReviewDetailActivity.startWithIds(activity, reviewBean.getId(), reviewBean.getLastReplyBean().getId(), userStat);
            GameDetailEventLogger.logReviewEvent("comment_click", reviewBean, fromGameDetail ? "game_detail" : "comment_list",
                    gameDetail, fromGameDetail);
        }
    }

    /**
     * 回复
     */
    private void onAddReplyClick(ReviewBean reviewBean, View v) {
        if (PatchProxy.proxy(new Object[]{reviewBean, v}, this, changeRedirect, false, 21767).isSupported) {
            return;
        }
        // After asking to log in, the tap ends. The user has to tap again once logged in.
        if (isLoginRequired()) {
            LoginManager.getInstance().accountLogin(activity, null);
        } else {
            if (actionListener != null) {
                actionListener.onReplyAction(reviewBean, "add");
            }
        }
    }

    /**
     * 游戏卡片：点击第四颗星
     */
    private void onStarFourClick(int position, View v) {
        if (PatchProxy.proxy(new Object[]{new Integer(position), v}, this, changeRedirect, false, 21756).isSupported) {
            return;
        }
        if (actionListener != null) {
            // The star index is zero-based: the fourth star sends 3, and the first star sends 0.
            actionListener.onStarClick(statParams, position, 3);
        }
    }

    /**
     * 游戏卡片：点击第三颗星
     */
    private void onStarThreeClick(int position, View v) {
        if (PatchProxy.proxy(new Object[]{new Integer(position), v}, this, changeRedirect, false, 21774).isSupported) {
            return;
        }
        if (actionListener != null) {
            actionListener.onStarClick(statParams, position, 2);
        }
    }

    /**
     * 游戏卡片：点击第二颗星
     */
    private void onStarTwoClick(int position, View v) {
        if (PatchProxy.proxy(new Object[]{new Integer(position), v}, this, changeRedirect, false, 21753).isSupported) {
            return;
        }
        if (actionListener != null) {
            actionListener.onStarClick(statParams, position, 1);
        }
    }

    /**
     * 游戏卡片：点击第一颗星
     */
    private void onStarOneClick(int position, View v) {
        if (PatchProxy.proxy(new Object[]{new Integer(position), v}, this, changeRedirect, false, 21771).isSupported) {
            return;
        }
        if (actionListener != null) {
            actionListener.onStarClick(statParams, position, 0);
        }
    }

    /**
     * 点击评价星星盒子评分回调
     */
    private void onStarSelected(ItemStarSelectBinding binding, int score, boolean select) {
        if (PatchProxy.proxy(new Object[]{binding, new Integer(score), new Byte(select ? (byte) 1 : (byte) 0)}, this, changeRedirect, false, 21757).isSupported) {
            return;
        }
        // Deselect events are ignored. Only a selection starts rating or login.
        if (select) {
            if (isLoginRequired()) {
                // On the login path the chosen score is not forwarded. Completing login only
                // reaches onLoginSuccess.
                AppUtils.INSTANCE.runAfterLogin(() -> {
                    onLoginCompleted();
                    return null;
                }, null);
            } else {
                // 埋点：点击评分
                if (gameDetail != null) {
                    // Logs an entrance click with the "detailpage" and "first" values before
                    // forwarding the score.
                    GameDetailEventLogger.logCommentEntranceClick("detailpage", gameDetail.getId(), gameDetail.getName(), gameDetail.getPackageName(), "first");
                }
                if (actionListener != null) {
                    actionListener.onRateClick(score);
                }
            }
            // The stars are cleared after either branch, so the prompt always returns to empty
            // whether the user rated or was sent to log in.
            binding.starSelectView.setStarsSelected(false);
        }
    }

    /**
     * Returns Unit so it fits the Kotlin lambda given to runAfterLogin. Its own return is null,
     * and the lambda returns null as well.
     */
    private Unit onLoginCompleted() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeRedirect, false, 21750);
        if (proxyResult.isSupported) {
            return (Unit) proxyResult.result;
        }
        if (actionListener != null) {
            actionListener.onLoginSuccess();
        }
        return null;
    }

    /**
     * 点击评价星星盒子
     */
    private void onStarSelectBoxClick(ItemStarSelectBinding binding, View v) {
        if (PatchProxy.proxy(new Object[]{binding, v}, this, changeRedirect, false, 21752).isSupported) {
            return;
        }
        // When login is needed, the stars are cleared and the login flow runs with an empty
        // follow-up, so nothing resumes afterwards. A logged-in tap forwards a score of 0 rather
        // than a star count.
        if (isLoginRequired()) {
            binding.starSelectView.setStarsSelected(false);
            AppUtils.INSTANCE.runAfterLogin(() -> {
                return null;
            }, null);
        } else {
            if (actionListener != null) {
                actionListener.onRateClick(0);
            }
        }
    }

    /**
     * 游戏卡片：点击评分
     */
    private void onGameOpenStarSelected(ItemStarSelectGameOpenBinding binding, int score, boolean select) {
        if (PatchProxy.proxy(new Object[]{binding, new Integer(score), new Byte(select ? (byte) 1 : (byte) 0)}, this, changeRedirect, false, 21772).isSupported) {
            return;
        }
        if (select) {
            if (isLoginRequired()) {
                // Same flow as onStarSelected, but for the game open box. Login completion runs
                // onGameOpenLoginCompleted, and score is not forwarded.
                AppUtils.INSTANCE.runAfterLogin(() -> {
                    onGameOpenLoginCompleted();
                    return null;
                }, null);
            } else {
                // 埋点：点击评分
                if (gameDetail != null) {
                    GameDetailEventLogger.logCommentEntranceClick("detailpage", gameDetail.getId(), gameDetail.getName(), gameDetail.getPackageName(), "first");
                }
                if (actionListener != null) {
                    actionListener.onRateClick(score);
                }
            }
            binding.starSelectView.setStarsSelected(false);
        }
    }

    /**
     * Same as onLoginCompleted. It is the follow-up for the game-open prompt's login path.
     */
    private Unit onGameOpenLoginCompleted() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeRedirect, false, 21768);
        if (proxyResult.isSupported) {
            return (Unit) proxyResult.result;
        }
        if (actionListener != null) {
            actionListener.onLoginSuccess();
        }
        return null;
    }

    /**
     * 游戏卡片：点击评价入口
     */
    private void onGameOpenClick(ItemStarSelectGameOpenBinding binding, View v) {
        if (PatchProxy.proxy(new Object[]{binding, v}, this, changeRedirect, false, 21769).isSupported) {
            return;
        }
        // Same login handling as onStarSelectBoxClick, applied to the prompt with the avatar.
        if (isLoginRequired()) {
            binding.starSelectView.setStarsSelected(false);
            AppUtils.INSTANCE.runAfterLogin(() -> {
                return null;
            }, null);
        } else {
            if (actionListener != null) {
                actionListener.onRateClick(0);
            }
        }
    }

    /**
     * With guest reviews enabled in settings, login is never required. Otherwise it is required
     * exactly when no account is logged in.
     */
    private boolean isLoginRequired() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeRedirect, false, 21749);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        if (AppSettingsStore.getDefault().getSettings().getData().isEnableGuestReview()) {
            return false;
        } else {
            return !LoginManager.getInstance().isAccountLogin();
        }
    }

    public void setActionListener(ReviewActionListener actionListener) {
        this.actionListener = actionListener;
    }

    @Override
    public int getItemViewType(int position) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeRedirect, false, 21754);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        // The bean's item type is the view type. A value not handled in onCreateViewHolder becomes
        // a title row.
        return reviews.get(position).getItemType();
    }

    @Override
    public int getItemCount() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeRedirect, false, 21758);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        return reviews.size();
    }

    /**
     * Safe lookup by index: returns null for a null list or an index out of range instead of
     * throwing.
     */
    public ReviewBean getReview(int position) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeRedirect, false, 21747);
        if (proxyResult.isSupported) {
            return (ReviewBean) proxyResult.result;
        }
        if (reviews == null) return null;
        return CollectionsKt.getOrNull(reviews, position);
    }

    public void setGameDetail(GameDetailBean gameDetail) {
        this.gameDetail = gameDetail;
    }

    /**
     * Every method has an empty default body, so an implementer overrides only the callbacks it
     * needs and the adapter can call any of them.
     */
    public interface ReviewActionListener {
        default void onReviewClick(GameReviewModel.ReviewBean cardInfoBean, int pos) {
        }

        default void onRateClick(int score) {
        }

        default void onUserClick(GameReviewModel.ReviewBean.AccountBean bean, String type, String commentId) {
        }

        default void onStarClick(Map<String, String> statParams, int position, int starIndex) {
        }

        default void onReplyAction(GameReviewModel.ReviewBean reviewBean, String operateType) {
        }

        default void onReviewOperate(String operateType, long reviewId) {
        }

        default void onLoginSuccess() {
        }
    }

    /**
     * Each holder below only wraps its generated binding, with the binding's root as itemView, so
     * bind code can reach the child views by field.
     */
    static class FooterViewHolder extends RecyclerView.ViewHolder {
        ItemReviewFooterBinding binding;

        public FooterViewHolder(ItemReviewFooterBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    static class EmptyViewHolder extends RecyclerView.ViewHolder {
        ViewstubReviewNullBinding binding;

        public EmptyViewHolder(ViewstubReviewNullBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    static class GameOpenStarViewHolder extends RecyclerView.ViewHolder {
        ItemStarSelectGameOpenBinding binding;

        public GameOpenStarViewHolder(ItemStarSelectGameOpenBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    static class StarSelectViewHolder extends RecyclerView.ViewHolder {
        ItemStarSelectBinding binding;

        public StarSelectViewHolder(ItemStarSelectBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    static class ReviewViewHolder extends RecyclerView.ViewHolder {
        ItemGameReviewBinding binding;

        public ReviewViewHolder(ItemGameReviewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
