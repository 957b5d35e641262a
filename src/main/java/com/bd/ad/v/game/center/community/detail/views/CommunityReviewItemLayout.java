/*
 * Renders one floor of a community post's detail page: the author's avatar, name and titles, the
 * post's text, images, time and like state, and up to three replies under it. The detail adapter
 * calls bindFloor, which reads the floor's thread post and fills each part in a fixed order;
 * bindReplies also keeps the shown replies in fields so that onClick can tell which one was
 * tapped. Taps on like, reply rows and linked text go to the hosting CommunityDetailActivity, and
 * do nothing when the view sits in any other context. Each method first asks PatchProxy whether a
 * patch handles the call and returns early if it does.
 */
package com.bd.ad.v.game.center.community.detail.views;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.api.bean.ImageBean;
import com.bd.ad.v.game.center.base.imageloader.ImageLoader;
import com.bd.ad.v.game.center.base.utils.DateUtils;
import com.bd.ad.v.game.center.community.detail.CommunityDetailActivity;
import com.bd.ad.v.game.center.community.detail.CommunityUtils;
import com.bd.ad.v.game.center.community.detail.model.CommunityItemModel;
import com.bd.ad.v.game.center.community.detail.model.CommunityReviewFloor;
import com.bd.ad.v.game.center.community.detail.util.GameTagReporter;
import com.bd.ad.v.game.center.databinding.LayoutCommunityReviewItemBinding;
import com.bd.ad.v.game.center.func.login.model.User;
import com.bd.ad.v.game.center.gamedetail.model.ReviewReplyModel;
import com.bd.ad.v.game.center.mine.manager.ReviewHomepageManager;
import com.bd.ad.v.game.center.utils.BindingAdapter;
import com.bd.ad.v.game.center.utils.DensityUtils;
import com.bd.ad.v.game.center.video.model.AccountStatBean;
import com.bd.ad.v.game.center.video.model.ContentBean;
import com.bd.ad.v.game.center.video.model.ReplyToBean;
import com.bd.ad.vmatisse.matisse.ImagePreview;
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.ArrayList;
import java.util.List;

/**
 * Row view reused across floors, so each setter must overwrite, hide or clear what an earlier bind
 * left behind.
 */
public class CommunityReviewItemLayout extends LinearLayout implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Inflated once in initView; every setter writes through it, so none may run before a
     * constructor finishes.
     */
    private LayoutCommunityReviewItemBinding binding;
    /**
     * Floor from the latest bindFloor; the click and long-click handlers read it at tap time, so
     * they act on the current floor.
     */
    private CommunityReviewFloor floor;

    /**
     * Replies shown in the three reply rows, set by bindReplies and read by onClick to pass the
     * tapped reply's id.
     */
    private CommunityItemModel firstReply;
    private CommunityItemModel secondReply;
    private CommunityItemModel thirdReply;

    /**
     * All three constructors end in initView, so the binding exists whether the view is built in
     * code or inflated from XML.
     */
    public CommunityReviewItemLayout(Context context) {
        super(context);
        initView(context);
    }

    public CommunityReviewItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CommunityReviewItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Inflates the row layout straight into this LinearLayout (attach is true) and sends like taps
     * to onClick.
     */
    private void initView(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, patchRedirect, false, 12088).isSupported) {
            return;
        }
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_community_review_item, this, true);
        binding.likeLayout.setOnClickListener(this);
    }

    /**
     * Fills the row from a floor; threadFloor marks the floor that holds the thread itself, which
     * hides both the reply block and the bottom divider; likeAnimating sets the like animation
     * view's activated state.
     */
    public void bindFloor(CommunityReviewFloor floor, boolean threadFloor, boolean likeAnimating) {
        if (PatchProxy.proxy(new Object[]{floor, new Byte(threadFloor ? (byte) 1 : (byte) 0), new Byte(likeAnimating ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 12082).isSupported) {
            return;
        }
        // A null floor returns at once, leaving everything from the previous bind in place,
        // including the stored floor.
        if (floor == null) return;
        this.floor = floor;

        setAuthorAvatar(floor);

        // Every part but the avatar and replies reads this post, and each setter handles it being
        // null.
        CommunityItemModel thread = floor.getPostForThread();

        setContent(thread);

        setImages(thread);

        setReviewTime(thread);

        setLikeNum(thread);

        bindReplies(floor, threadFloor);

        setNameTitles(thread);

        setLikeSrc(thread);

        setLikeAnimating(likeAnimating);

        updateAuthorLikedTag(thread);

        if (threadFloor) {
            binding.bottomDivider.setVisibility(View.GONE);
        } else {
            binding.bottomDivider.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the author's title icons, hiding the whole titles row when the post is null or has no
     * titles.
     */
    private void setNameTitles(CommunityItemModel thread) {
        if (PatchProxy.proxy(new Object[]{thread}, this, patchRedirect, false, 12085).isSupported) {
            return;
        }
        if (thread == null) {
            binding.titlesLayout.setVisibility(View.GONE);
            return;
        }
        List<User.TitlesBean> titlesBeans = thread.getTitles();
        if (titlesBeans == null || titlesBeans.isEmpty()) {
            binding.titlesLayout.setVisibility(View.GONE);
            return;
        }
        binding.titlesLayout.setVisibility(View.VISIBLE);
        BindingAdapter.setTitleIcons(binding.titlesLayout, titlesBeans);
    }

    /**
     * Shows the tag when the thread's author liked this post; a null post leaves the tag as it
     * was.
     */
    private void updateAuthorLikedTag(CommunityItemModel thread) {
        if (PatchProxy.proxy(new Object[]{thread}, this, patchRedirect, false, 12080).isSupported) {
            return;
        }
        if (thread == null) return;
        if (thread.isThreadAuthorLiked()) {
            binding.authorLikedTag.setVisibility(View.VISIBLE);
        } else {
            binding.authorLikedTag.setVisibility(View.GONE);
        }
    }

    private void setLikeAnimating(boolean animating) {
        if (PatchProxy.proxy(new Object[]{new Byte(animating ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 12094).isSupported) {
            return;
        }
        if (animating) {
            binding.likeAnimView.setActivated(true);
        } else {
            binding.likeAnimView.setActivated(false);
        }
    }

    /**
     * Picks the like icon from the account stat: ic_give_a_like when liked, ic_give_a_like_pre
     * otherwise, including when the post or its stat is null.
     */
    private void setLikeSrc(CommunityItemModel thread) {
        if (PatchProxy.proxy(new Object[]{thread}, this, patchRedirect, false, 12086).isSupported) {
            return;
        }
        AccountStatBean accountStatBean = thread != null ? thread.getAccountStat() : null;
        boolean liked = accountStatBean != null && accountStatBean.getLiked();
        if (liked) {
            binding.likeIcon.setImageResource(R.drawable.ic_give_a_like);
        } else {
            binding.likeIcon.setImageResource(R.drawable.ic_give_a_like_pre);
        }
    }

    /**
     * Shows the digg count through CommunityUtils.formatCount; a null post counts as "0".
     */
    private void setLikeNum(CommunityItemModel thread) {
        if (PatchProxy.proxy(new Object[]{thread}, this, patchRedirect, false, 12096).isSupported) {
            return;
        }
        String like = thread != null ? thread.getDiggCount() : "0";
        binding.likeCount.setText(CommunityUtils.formatCount(like));
    }

    /**
     * Builds the time line from publishedAt, taken as seconds and scaled to milliseconds
     * (publishedAt 1,000 gives 1,000,000 ms), with the IP location joined by "·" when present; a
     * null post leaves the old text.
     */
    private void setReviewTime(CommunityItemModel thread) {
        if (PatchProxy.proxy(new Object[]{thread}, this, patchRedirect, false, 12091).isSupported) {
            return;
        }
        if (thread == null) return;
        String reviewTime = DateUtils.formatDate(thread.getPublishedAt() * 1000L);
        String location = thread.getIpLocation();
        if (!TextUtils.isEmpty(location)) {
            reviewTime = reviewTime + "·";
            reviewTime = reviewTime + location;
        }
        binding.reviewTime.setText(reviewTime);
    }

    /**
     * Sets the nickname and body text; extra links are used only when the post's author is a
     * manager, and their presence decides whether the text takes its own taps.
     */
    private void setContent(CommunityItemModel thread) {
        if (PatchProxy.proxy(new Object[]{thread}, this, patchRedirect, false, 12098).isSupported) {
            return;
        }
        // Defaults give an empty body, a null account and no links when the post or its content is
        // missing.
        ReviewReplyModel.ReplyBean.AccountBean nickName = null;
        String content = "";
        List<String> externLink = null;
        if (thread != null) {
            nickName = thread.getAuthor();
            ContentBean contentBean = thread.getContent();
            if (contentBean != null) {
                String tmp = contentBean.getContent();
                if (!TextUtils.isEmpty(tmp)) {
                    content = tmp;
                }
            }
            if (thread.isPostAuthorManager()) {
                externLink = thread.getExternLink();
            }
        }
        setNickName(nickName);
        // The span builder gets the view and its text size so the link and tag spans are laid out
        // for this TextView.
        binding.contentText.setText(GameTagReporter.buildContentSpannable(getContext(), binding.contentText, binding.contentText.getTextSize(), content, externLink));
        if (externLink != null && !externLink.isEmpty()) {
            // With links the text view takes its own taps, so long-click and click are rebound
            // here to keep the floor menu and detail page reachable.
            binding.contentText.setOnLongClickListener(new OnLongClickListener() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public boolean onLongClick(View v) {
                    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 12076);
                    if (proxy.isSupported) {
                        return (boolean) proxy.result;
                    }
                    //显示长按菜单
                    CommunityDetailActivity detailActivity = getCommunityDetailActivity();
                    if (detailActivity != null) {
                        detailActivity.showFloorMenu(floor);
                    }
                    // Returns true on every long-click, even without the activity, so it never
                    // falls through to a click.
                    return true;
                }
            });
            binding.contentText.setOnClickListener(new OnClickListener() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public void onClick(View v) {
                    ClickAgent.onClick(v);
                    if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 12077).isSupported) {
                        return;
                    }
                    CommunityDetailActivity communityDetailActivity = getCommunityDetailActivity();
                    if (communityDetailActivity != null) {
                        // Stops here when the login check intercepts, so a logged-out user is not
                        // sent to the review detail.
                        if (CommunityUtils.interceptIfLoginRequired(communityDetailActivity)) {
                            return;
                        }
                        communityDetailActivity.openReviewDetail(floor);
                    }

                }
            });
        } else {
            // Without links the text gives taps back to the row, as on a row never bound to links.
            binding.contentText.setMovementMethod(null);
            binding.contentText.setOnLongClickListener(null);
            binding.contentText.setOnClickListener(null);
            binding.contentText.setClickable(false);
            binding.contentText.setLongClickable(false);
        }
    }

    /**
     * Shows the author's nickname in fake bold and opens that user's homepage on tap; a null
     * account shows whatever CommunityUtils.getNickName gives for null, and the tap does nothing.
     */
    private void setNickName(ReviewReplyModel.ReplyBean.AccountBean account) {
        if (PatchProxy.proxy(new Object[]{account}, this, patchRedirect, false, 12084).isSupported) {
            return;
        }
        binding.nickName.setText(CommunityUtils.getNickName(account));
        BindingAdapter.setTextFakeBold(binding.nickName, 1.2F);
        // A new listener each bind, holding this account, so a reused row never opens the previous
        // floor's user.
        binding.nickName.setOnClickListener(new OnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void onClick(View v) {
                ClickAgent.onClick(v);
                if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 12078).isSupported) {
                    return;
                }
                if (account != null) {
                    ReviewHomepageManager.getInstance().openHomepage(v.getContext(), account.getSdk_open_id(), "click_nickname", "content_detailpage");
                }
            }
        });
    }

    /**
     * Loads the author avatar thumbnail, an empty string when the post or author is missing; floor
     * must not be null, which bindFloor guarantees.
     */
    private void setAuthorAvatar(CommunityReviewFloor floor) {
        if (PatchProxy.proxy(new Object[]{floor}, this, patchRedirect, false, 12090).isSupported) {
            return;
        }
        CommunityItemModel post = floor.getPostForThread();
        String authorAvatar = "";
        if (post != null) {
            ReviewReplyModel.ReplyBean.AccountBean author = post.getAuthor();
            if (author != null) {
                authorAvatar = author.getAvatar();
            }
        }
        ImageLoader.loadThumbnail(binding.authorAvatar, authorAvatar);
        binding.authorAvatar.setOnClickListener(new OnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void onClick(View v) {
                ClickAgent.onClick(v);
                if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 12079).isSupported) {
                    return;
                }
                // Reads the author again at tap time from the post this bind held, opening the
                // homepage only when one exists.
                if (post != null) {
                    ReviewReplyModel.ReplyBean.AccountBean currentAuthor = post.getAuthor();
                    if (currentAuthor != null) {
                        ReviewHomepageManager.getInstance().openHomepage(v.getContext(), currentAuthor.getSdk_open_id(), "click_head", "content_detailpage");
                    }
                }
            }
        });
    }

    /**
     * Shows up to three replies under the post; any beyond the third are not drawn, and the block
     * is hidden for the thread floor or when there are no replies.
     */
    private void bindReplies(CommunityReviewFloor floor, boolean threadFloor) {
        if (PatchProxy.proxy(new Object[]{floor, new Byte(threadFloor ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 12093).isSupported) {
            return;
        }
        // Listeners go on before the early return, so they stay set whether or not the block is
        // shown.
        binding.replyFirst.setOnClickListener(this);
        binding.replySecond.setOnClickListener(this);
        binding.replyThird.setOnClickListener(this);
        binding.replyAll.setOnClickListener(this);
        binding.replyAllLayout.setOnClickListener(this);

        List<CommunityItemModel> replies = floor.getPostsForPost();
        if (replies == null || replies.isEmpty() || threadFloor) {
            DensityUtils.setGone(new View[]{binding.replyLayout});
            return;
        }
        DensityUtils.setVisible(binding.replyLayout);

        // The all-replies tip uses the thread's child post count, not the size of this list.
        setReplyAllTip(floor.getPostForThread());

        firstReply = replies.get(0);
        setReplyText(firstReply, binding.replyFirst);
        // With one reply, rows two and three hide; with two, only row three hides; with three or
        // more, all three show.
        if (replies.size() <= 1) {
            //隐藏第二条和第三条回复
            DensityUtils.setGone(new View[]{binding.replySecond, binding.replyThird});
            return;
        }
        secondReply = replies.get(1);
        setReplyText(secondReply, binding.replySecond);
        if (replies.size() <= 2) {
            //隐藏第三条回复
            DensityUtils.setGone(new View[]{binding.replyThird});
            return;
        }
        thirdReply = replies.get(2);
        setReplyText(thirdReply, binding.replyThird);
    }

    /**
     * Shows the all-replies tip and arrow only when the parsed reply count is at least 3; "5"
     * parses to 5 and shows the tip with "5" put into all_reply_text, while "2" hides both; a null
     * post counts as "0".
     */
    private void setReplyAllTip(CommunityItemModel thread) {
        if (PatchProxy.proxy(new Object[]{thread}, this, patchRedirect, false, 12101).isSupported) {
            return;
        }
        String replyCount = thread != null ? thread.getChildPostCount() : "0";
        long count = CommunityUtils.parseCount(replyCount);
        if (count >= 3) {
            binding.replyAll.setVisibility(View.VISIBLE);
            binding.replyAll.setText(getContext().getString(R.string.all_reply_text, replyCount));
            binding.replyAllArrow.setVisibility(View.VISIBLE);
        } else {
            binding.replyAll.setVisibility(View.GONE);
            binding.replyAllArrow.setVisibility(View.GONE);
        }
    }

    /**
     * Makes the row visible and writes "name replies to name: text" or "name: text" depending on
     * whether the reply has a reply-to author; a null reply returns and leaves the row as it was.
     */
    private void setReplyText(CommunityItemModel thread, TextView replyView) {
        if (PatchProxy.proxy(new Object[]{thread, replyView}, this, patchRedirect, false, 12089).isSupported) {
            return;
        }
        if (thread == null) return;
        String content = getContentText(thread);
        float textSize = replyView.getTextSize();
        replyView.setVisibility(View.VISIBLE);
        String name = getAuthorName(thread);
        String replyToName = getReplyToName(thread.getReplyTo());
        // As in setContent, extra links count only when the reply's author is a manager.
        List<String> externLink = thread.isPostAuthorManager() ? thread.getExternLink() : null;
        if (!TextUtils.isEmpty(replyToName)) {
            replyView.setText(GameTagReporter.buildReplyText(getContext(), replyView, textSize, name, replyToName, content, externLink));
        } else {
            replyView.setText(GameTagReporter.buildTextNoReply(getContext(), replyView, textSize, name, content, externLink));
        }
    }

    /**
     * Needs a non-null post; the only caller has already checked it.
     */
    private String getAuthorName(CommunityItemModel thread) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{thread}, this, patchRedirect, false, 12083);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return CommunityUtils.getNickName(thread.getAuthor());
    }

    /**
     * Returns an empty string when there is no reply-to, which makes setReplyText use the no-reply
     * format.
     */
    public String getReplyToName(ReplyToBean replyTo) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{replyTo}, this, patchRedirect, false, 12100);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        if (replyTo == null) return "";

        return CommunityUtils.getNickName(replyTo.getAuthor());
    }

    /**
     * Returns the post's text, or an empty string when the post, its content or the text is
     * missing or empty.
     */
    private String getContentText(CommunityItemModel thread) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{thread}, this, patchRedirect, false, 12092);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        String content = "";
        if (thread != null && thread.getContent() != null) {
            String tmp = thread.getContent().getContent();
            if (!TextUtils.isEmpty(tmp)) {
                content = tmp;
            }
        }
        return content;
    }

    /**
     * Rebuilds the image strip from scratch each bind, hiding it when the post has no images; a
     * null post leaves the old images in place.
     */
    private void setImages(CommunityItemModel thread) {
        if (PatchProxy.proxy(new Object[]{thread}, this, patchRedirect, false, 12081).isSupported) {
            return;
        }
        if (thread == null) return;
        // Clearing first stops a reused row from adding one bind's images on top of the last.
        binding.imagesLayout.removeAllViews();
        List<ImageBean> images = thread.getImages();
        if (images == null || images.isEmpty()) {
            binding.imagesLayout.setVisibility(View.GONE);
            return;
        }
        binding.imagesLayout.setVisibility(View.VISIBLE);
        for (int i = 0; i < images.size(); i++) {
            ImageBean image = images.get(i);
            DetailImageView imageView = new DetailImageView(getContext());
            imageView.setImage(image);
            final int index = i;
            // Each image's transition name is its index, e.g. the third image gets "2".
            ViewCompat.setTransitionName(imageView, String.valueOf(index));
            // The lambda keeps this bind's list and index, so the preview opens the set the row
            // showed at that index.
            imageView.setOnClickListener(v -> openImagePreview(images, index, v));
            binding.imagesLayout.addView(imageView);
        }
    }

    /**
     * Collects every image URL in order and opens the preview at the tapped index; the view's
     * context must be an Activity, because of the cast.
     */
    private void openImagePreview(List<ImageBean> images, int index, View v) {
        if (PatchProxy.proxy(new Object[]{images, new Integer(index), v}, this, patchRedirect, false, 12099).isSupported) {
            return;
        }
        ArrayList<String> imgs = new ArrayList<>();
        for (ImageBean image : images) {
            imgs.add(image.getUrl());
        }
        ImagePreview.show((Activity) getContext(), imgs, index);
    }

    /**
     * Handles taps on the like area and reply rows; all of them need the hosting
     * CommunityDetailActivity and do nothing without it.
     */
    @Override
    public void onClick(View v) {
        ClickAgent.onClick(v);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 12087).isSupported) {
            return;
        }
        int id = v.getId();
        if (id == R.id.like_layout) {
            CommunityDetailActivity activity = getCommunityDetailActivity();
            if (activity == null) return;
            // Only liking runs the login check here; the reply actions go to the activity without
            // it.
            if (CommunityUtils.interceptIfLoginRequired(activity)) return;
            activity.toggleLike(floor);
        } else if (id == R.id.reply_first) {
            //第一条评论
            CommunityDetailActivity activity = getCommunityDetailActivity();
            if (activity != null && firstReply != null) {
                activity.replyToReview(floor, firstReply.getId());
            }
        } else if (id == R.id.reply_second) {
            CommunityDetailActivity activity = getCommunityDetailActivity();
            if (activity != null && secondReply != null) {
                activity.replyToReview(floor, secondReply.getId());
            }
        } else if (id == R.id.reply_third) {
            CommunityDetailActivity activity = getCommunityDetailActivity();
            if (activity != null && thirdReply != null) {
                activity.replyToReview(floor, thirdReply.getId());
            }
        } else if (id == R.id.reply_all_layout || id == R.id.reply_all) {
            CommunityDetailActivity activity = getCommunityDetailActivity();
            if (activity != null) {
                activity.replyToReview(floor, "0");
            }
        }
    }

    /**
     * Returns the context as CommunityDetailActivity, or null when the view lives in any other
     * context.
     */
    private CommunityDetailActivity getCommunityDetailActivity() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, this, patchRedirect, false, 12097);
        if (proxy.isSupported) {
            return (CommunityDetailActivity) proxy.result;
        }
        Context context = getContext();
        if (!(context instanceof CommunityDetailActivity)) return null;
        return (CommunityDetailActivity) context;
    }
}
