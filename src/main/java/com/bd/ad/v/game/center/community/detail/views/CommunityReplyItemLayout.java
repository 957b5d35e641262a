/*
 * Renders one reply row in a community thread detail. bindData takes a reply model, the caller's
 * liked flag and the floor detail layout, and fills the avatar, name, content, time, like count,
 * like icons and title badges from them. Avatar and nickname taps open the author's homepage, and
 * the like area asks the host CommunityDetailActivity to handle the like. When the content carries
 * links, taps and long presses on the text go to the floor detail layout. The view keeps the last
 * bound model and floor layout in fields, so clicks act on whatever bindData stored most recently.
 */
package com.bd.ad.v.game.center.community.detail.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.base.imageloader.ImageLoader;
import com.bd.ad.v.game.center.base.utils.DateUtils;
import com.bd.ad.v.game.center.community.detail.CommunityDetailActivity;
import com.bd.ad.v.game.center.community.detail.CommunityUtils;
import com.bd.ad.v.game.center.community.detail.model.CommunityReplyItemModel;
import com.bd.ad.v.game.center.community.detail.util.GameTagReporter;
import com.bd.ad.v.game.center.databinding.LayoutCommunityReplyItemBinding;
import com.bd.ad.v.game.center.func.login.model.User;
import com.bd.ad.v.game.center.gamedetail.model.ReviewReplyModel;
import com.bd.ad.v.game.center.mine.manager.ReviewHomepageManager;
import com.bd.ad.v.game.center.utils.BindingAdapter;
import com.bd.ad.v.game.center.video.model.AccountStatBean;
import com.bd.ad.v.game.center.video.model.ContentBean;
import com.bd.ad.v.game.center.video.model.ReplyToBean;
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.List;

/**
 * 社区评论Item
 */
public class CommunityReplyItemLayout extends LinearLayout implements View.OnClickListener {
    /**
     * Static hook handed to every PatchProxy.proxy call below; whenever that call reports
     * isSupported, the method returns at once, using the proxied result where it returns a value.
     */
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Inflated once in initView and used by every setter; all child views are reached through it.
     */
    private LayoutCommunityReplyItemBinding binding;
    /**
     * Last non-null model given to bindData; the like click reads it, so it stays null until the
     * first such bind.
     */
    private CommunityReplyItemModel model;
    /**
     * Target for taps and long presses on linked content; it may be null, which the listeners
     * check before use.
     */
    private CommunityFloorDetailLayout floorDetailLayout;

    /**
     * All three constructors hand over to initView after the super call, so the row is inflated
     * the same way whether built in code or from XML.
     */
    public CommunityReplyItemLayout(Context context) {
        super(context);
        initView(context);
    }

    public CommunityReplyItemLayout(Context context, @androidx.annotation.Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CommunityReplyItemLayout(Context context, @androidx.annotation.Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, quickRedirect, false, 12069).isSupported) {
            return;
        }
        // Passing this as parent with attach set to true puts the inflated layout inside this
        // LinearLayout rather than returning a detached tree.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_community_reply_item, this, true);
        // Only the like area routes through this class's onClick; the avatar, name and content get
        // their own listeners during binding.
        binding.communityReviewLikeRl.setOnClickListener(this);
    }

    public void bindData(CommunityReplyItemModel model, boolean isLiked, CommunityFloorDetailLayout floorDetailLayout) {
        if (PatchProxy.proxy(new Object[]{model, new Byte(isLiked ? (byte) 1 : (byte) 0), floorDetailLayout}, this, quickRedirect, false, 12071).isSupported) {
            return;
        }
        // A null model returns before any field or view changes, so the row keeps showing whatever
        // it was bound to before.
        if (model == null) {
            return;
        }
        // The fields are set before the setters run, so the content listeners and the like click
        // see this bind's floor layout and model.
        this.floorDetailLayout = floorDetailLayout;
        this.model = model;

        setAuthorAvatar(model);
        setNickName(model);
        setContent(model);
        setReviewTime(model);
        setLikeNum(model);
        setLikeSrc(model);
        // The selected state comes from the caller's flag, while setLikeSrc picks the icon from
        // the model's own account stat, so the two can differ.
        setLikeState(isLiked);
        setNameTitles(model);
    }

    private void setNameTitles(CommunityReplyItemModel model) {
        if (PatchProxy.proxy(new Object[]{model}, this, quickRedirect, false, 12067).isSupported) {
            return;
        }
        List<User.TitlesBean> titles = model.getTitles();
        // Null and empty title lists both hide the badge row, and GONE also frees its space.
        if (titles == null || titles.isEmpty()) {
            binding.titlesLayout.setVisibility(View.GONE);
        } else {
            binding.titlesLayout.setVisibility(View.VISIBLE);
            BindingAdapter.setTitleIcons(binding.titlesLayout, titles);
        }
    }

    private void setLikeState(boolean isLiked) {
        if (PatchProxy.proxy(new Object[]{new Byte(isLiked ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 12072).isSupported) {
            return;
        }

        if (isLiked) {
            binding.likeStateView.setSelected(true);
        } else {
            binding.likeStateView.setSelected(false);
        }
    }

    private void setLikeSrc(CommunityReplyItemModel model) {
        if (PatchProxy.proxy(new Object[]{model}, this, quickRedirect, false, 12070).isSupported) {
            return;
        }
        boolean isAuthorLiked = false;
        boolean isLiked = false;
        if (model != null) {
            isAuthorLiked = model.isThreadAuthorLiked();

            AccountStatBean accountStat = model.getAccountStat();
            if (accountStat != null) {
                isLiked = accountStat.getLiked();
            }

        }

        // A liked reply shows ic_give_a_like; anything else, including a missing model or account
        // stat, shows ic_give_a_like_pre.
        if (isLiked) {
            binding.ivLike.setImageResource(R.drawable.ic_give_a_like);
        } else {
            binding.ivLike.setImageResource(R.drawable.ic_give_a_like_pre);
        }

        if (isAuthorLiked) {
            // 被发帖的人点赞过
            binding.authorLikedView.setVisibility(View.VISIBLE);
        } else {
            // 没被发帖的人点赞过
            binding.authorLikedView.setVisibility(View.GONE);
        }
    }

    private void setLikeNum(CommunityReplyItemModel model) {
        if (PatchProxy.proxy(new Object[]{model}, this, quickRedirect, false, 12075).isSupported) {
            return;
        }
        // model is non-null here because bindData returns on null before calling any setter.
        binding.tvLikeNum.setText(CommunityUtils.formatCount(model.getDiggCount()));
    }

    private void setReviewTime(CommunityReplyItemModel model) {
        if (PatchProxy.proxy(new Object[]{model}, this, quickRedirect, false, 12063).isSupported) {
            return;
        }
        // The published time is in seconds; multiplying by the long 1000L gives milliseconds in
        // long arithmetic before formatting.
        String time = DateUtils.formatTime(model.getPublishedAt() * 1000L);
        String ipLocation = model.getIpLocation();
        // A non-empty IP location is appended after a middle dot, giving the time, then "·", then
        // the location; a null or empty location leaves only the time.
        if (!TextUtils.isEmpty(ipLocation)) {
            time = time + "·";
            time = time + ipLocation;
        }

        binding.tvReviewTime.setText(time);
    }

    private void setContent(CommunityReplyItemModel model) {
        if (PatchProxy.proxy(new Object[]{model}, this, quickRedirect, false, 12065).isSupported) {
            return;
        }
        ContentBean content = model.getContent();
        // Missing content and empty text both fall back to an empty string, so the builders never
        // receive null text.
        String text = "";
        if (content != null) {
            String contentTmp = content.getContent();
            if (!TextUtils.isEmpty(contentTmp)) {
                text = contentTmp;
            }
        }

        String replyToName = "";
        ReplyToBean replyToBean = model.getReplyTo();
        if (replyToBean != null) {
            replyToName = CommunityUtils.getAuthorName(replyToBean.getAuthor());
        }

        float textSize = binding.tvContent.getTextSize();
        List<String> links = null;
        // Extern links are passed on only when the model reports isPostAuthorManager; otherwise
        // links stays null and the text is built without them.
        if (model.isPostAuthorManager()) {
            links = model.getExternLink();
        }

        // An empty reply-to name, including when there is no reply target, selects buildContent;
        // otherwise buildReplyContent is given the name as well.
        if (TextUtils.isEmpty(replyToName)) {
            binding.tvContent.setText(GameTagReporter.buildContent(getContext(), binding.tvContent, textSize, text, links));
        } else {
            binding.tvContent.setText(GameTagReporter.buildReplyContent(getContext(), binding.tvContent, textSize, replyToName, text, links));
        }

        // The text gets its own listeners only when links survived the check above; both listeners
        // read the floorDetailLayout field at press time, so a later bindData changes where
        // presses go.
        if (links != null && !links.isEmpty()) {
            binding.tvContent.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{v}, this, quickRedirect, false, 12059);
                    if (proxyResult.isSupported) {
                        return (Boolean) proxyResult.result;
                    }
                    if (floorDetailLayout != null) {
                        floorDetailLayout.showReplyDetail(model);
                    }
                    // Returning true consumes the long press even when the field is null.
                    return true;
                }
            });

            binding.tvContent.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClickAgent.onClick(v);
                    if (PatchProxy.proxy(new Object[]{v}, this, quickRedirect, false, 12060).isSupported) {
                        return;
                    }
                    // A host that is not a CommunityDetailActivity skips the blocked check and
                    // still forwards the tap.
                    CommunityDetailActivity activity = getCommunityDetailActivity();
                    if (activity != null && CommunityUtils.isInteractionBlocked(activity)) {
                        return;
                    }

                    if (floorDetailLayout != null) {
                        floorDetailLayout.updateReply(model);
                    }
                }
            });
        } else {
            // Without links the text gives taps back to the row, as on a row never bound to links.
            binding.tvContent.setMovementMethod(null);
            // bindData can run again on the same view, so clearing here stops listeners from an
            // earlier linked bind from staying attached.
            binding.tvContent.setOnLongClickListener(null);
            binding.tvContent.setOnClickListener(null);
            binding.tvContent.setClickable(false);
            binding.tvContent.setLongClickable(false);
        }
    }

    private void setNickName(CommunityReplyItemModel model) {
        if (PatchProxy.proxy(new Object[]{model}, this, quickRedirect, false, 12064).isSupported) {
            return;
        }
        binding.tvNickName.setText(CommunityUtils.getAuthorName(model.getAuthor()));
        // Applies a fake bold to the nickname with the factor 1.2f.
        BindingAdapter.setTextFakeBold(binding.tvNickName, 1.2f);
        // The listener reads model.getAuthor() at click time and does nothing when the author is
        // null.
        binding.tvNickName.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickAgent.onClick(v);
                if (PatchProxy.proxy(new Object[]{v}, this, quickRedirect, false, 12061).isSupported) {
                    return;
                }
                if (model.getAuthor() != null) {
                    ReviewHomepageManager.getInstance().openHomepage(v.getContext(), model.getAuthor().getSdk_open_id(),
                            "click_nickname", "content_detailpage");
                }
            }
        });
    }

    private void setAuthorAvatar(CommunityReplyItemModel model) {
        if (PatchProxy.proxy(new Object[]{model}, this, quickRedirect, false, 12074).isSupported) {
            return;
        }
        ReviewReplyModel.ReplyBean.AccountBean author = model.getAuthor();
        // With no author, the avatar image and any listener from an earlier bind are left
        // unchanged.
        if (author == null) {
            return;
        }
        String avatar = author.getAvatar();
        ImageLoader.loadThumbnail(binding.ivAvatar, avatar);
        // author is captured at bind time, so the click opens that author's homepage with the
        // click_head source.
        binding.ivAvatar.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickAgent.onClick(v);
                if (PatchProxy.proxy(new Object[]{v}, this, quickRedirect, false, 12062).isSupported) {
                    return;
                }
                ReviewHomepageManager.getInstance().openHomepage(v.getContext(), author.getSdk_open_id(),
                        "click_head", "content_detailpage");
            }
        });
    }

    @Override
    public void onClick(View v) {
        ClickAgent.onClick(v);
        if (PatchProxy.proxy(new Object[]{v}, this, quickRedirect, false, 12068).isSupported) {
            return;
        }
        int id = v.getId();
        // Only the like container is registered with this listener, so other ids fall through
        // without action.
        if (id == R.id.community_review_like_rl) {
            // 点赞
            CommunityDetailActivity communityDetailActivity = getCommunityDetailActivity();
            // A like needs the host activity; both a missing activity and blocked interaction drop
            // the click before onReplyLikeClick receives the stored model.
            if (communityDetailActivity == null) {
                return;
            }
            if (CommunityUtils.isInteractionBlocked(communityDetailActivity)) {
                return;
            }
            communityDetailActivity.onReplyLikeClick(model);
        }
    }

    private CommunityDetailActivity getCommunityDetailActivity() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 12073);
        if (proxyResult.isSupported) {
            return (CommunityDetailActivity) proxyResult.result;
        }
        Context context = getContext();
        // getContext() is checked directly, so a context that only wraps the activity is not an
        // instance of it and also yields null.
        if (!(context instanceof CommunityDetailActivity)) {
            return null;
        }

        return (CommunityDetailActivity) context;
    }
}
