package com.bd.ad.v.game.center;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.bd.ad.v.game.center.databinding.ItemDialogGameGiftBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemExchangeCenterBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemExchangeCenterHeaderBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemExchangeRecordBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemExcitationFirstGuideGiftBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemFastBulletScreenBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemFeedbackTextBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemFloatBallDoubleAdCardBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemFloatBallDoubleAdCardOptBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemFloatBallDoubleVideoCardBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemFloatBallDoubleVideoCardOptBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemFloatBallRewardBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemFloatBallTopViewBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemFloatBallTripleAdCardBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemFloatBallTripleVideoCardBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemFloatLatestDownloadBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemGameActivityBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemGameAdWithScoreBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemGameAttributeBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemGameAttributeV2BindingImpl;
import com.bd.ad.v.game.center.databinding.ItemGameDetail2BulletScreenBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemGameDetailAttributeBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemGameDetailAttributeInnerBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemGameDetailAwardBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemGameDetailRankingBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemGameDetailScreenshotHorizontalBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemGameDetailScreenshotVerticalBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemGameDetailTagBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemGameGiftDescBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemGameIncomeRankSectionBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemGameNotice0BindingImpl;
import com.bd.ad.v.game.center.databinding.ItemGameNotice1BindingImpl;
import com.bd.ad.v.game.center.databinding.ItemGamePermissionBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemGameRedeemNameBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemGameReviewBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemGameReviewImageThreeBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemGameTagHighlightSearchBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemGameTagReviewDetailBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemGameTagSearchBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemGameTagSelectorBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemGameTagSelectorHeaderBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemGameTagSelectorTagBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemGameWithScoreBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemGamedetail2AdViewBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemGamedetail2CardViewBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemGamedetail2UgcViewBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemHomeFeedAdAndVideoAdOnlyBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemHomeFeedAdAndVideoCardBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemHomeFeedAdCardBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemHomeFeedBannerAndVideoCardBindingImpl;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

/**
 * Turns a layout id and the tag on that layout's root view into the matching generated binding,
 * for the ids handled in createBindingForLayout (251 to 300).
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Static, so one value serves every instance. It is handed to each PatchProxy.proxy call
     * below; when the proxy reports no support, the normal code path runs.
     */
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Returns a new binding for the view when layoutId is one of 251 to 300 and tag is exactly the
     * string expected for that id. Throws IllegalArgumentException when the id is known but the
     * tag differs, and returns null for any other id. The view is passed straight to the binding
     * constructor and is not checked here.
     */
    private final ViewDataBinding createBindingForLayout(DataBindingComponent bindingComponent, View view, int layoutId,
            Object tag) {
        // A hotfix patch, when installed, supplies the result instead of this method.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bindingComponent, view, new Integer(layoutId), tag}, this,
                patchRedirect, false, 2908);
        // The proxy check runs before the switch, so an installed patch takes over every id,
        // including those that would otherwise reach the default branch and return null.
        if (proxy.isSupported) {
            // The patch result is cast without a check; a result that is not a ViewDataBinding
            // raises ClassCastException here rather than reaching the caller.
            return (ViewDataBinding) proxy.result;
        }
        // Each case accepts exactly one tag, of the form "layout/<layout name>_0", and builds
        // exactly one binding class. Adding a layout means adding both a case and its tag test; a
        // case with a tag test but no return would fall into the next case.
        switch (layoutId) {
            // The ids run without gaps from 251 to 300, one per imported binding class, in the
            // same order as the imports.
            case 251:
                // The literal is the receiver of equals, so a null tag makes the test false
                // instead of throwing NullPointerException. A tag that is not a String, or a
                // String that differs in any character or in case, is also rejected.
                if ("layout/item_dialog_game_gift_0".equals(tag)) {
                    return new ItemDialogGameGiftBindingImpl(bindingComponent, view);
                }
                // A known id with the wrong tag is treated as an error, not as an unknown layout.
                // The message includes the tag as received; string concatenation prints a null tag
                // as "null".
                throw new IllegalArgumentException(
                        "The tag for item_dialog_game_gift is invalid. Received: " + tag);
            case 252:
                if ("layout/item_exchange_center_0".equals(tag)) {
                    return new ItemExchangeCenterBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for item_exchange_center is invalid. Received: " + tag);
            case 253:
                if ("layout/item_exchange_center_header_0".equals(tag)) {
                    return new ItemExchangeCenterHeaderBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for item_exchange_center_header is invalid. Received: " + tag);
            case 254:
                if ("layout/item_exchange_record_0".equals(tag)) {
                    return new ItemExchangeRecordBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for item_exchange_record is invalid. Received: " + tag);
            case 255:
                if ("layout/item_excitation_first_guide_gift_0".equals(tag)) {
                    return new ItemExcitationFirstGuideGiftBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for item_excitation_first_guide_gift is invalid. Received: " + tag);
            case 256:
                if ("layout/item_fast_bullet_screen_0".equals(tag)) {
                    return new ItemFastBulletScreenBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for item_fast_bullet_screen is invalid. Received: " + tag);
            case 257:
                if ("layout/item_feedback_text_0".equals(tag)) {
                    return new ItemFeedbackTextBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for item_feedback_text is invalid. Received: " + tag);
            case 258:
                if ("layout/item_float_ball_double_ad_card_0".equals(tag)) {
                    return new ItemFloatBallDoubleAdCardBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for item_float_ball_double_ad_card is invalid. Received: " + tag);
            case 259:
                if ("layout/item_float_ball_double_ad_card_opt_0".equals(tag)) {
                    return new ItemFloatBallDoubleAdCardOptBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for item_float_ball_double_ad_card_opt is invalid. Received: " + tag);
            case 260:
                if ("layout/item_float_ball_double_video_card_0".equals(tag)) {
                    return new ItemFloatBallDoubleVideoCardBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for item_float_ball_double_video_card is invalid. Received: " + tag);
            case 261:
                if ("layout/item_float_ball_double_video_card_opt_0".equals(tag)) {
                    return new ItemFloatBallDoubleVideoCardOptBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for item_float_ball_double_video_card_opt is invalid. Received: " + tag);
            case 262:
                if ("layout/item_float_ball_reward_0".equals(tag)) {
                    return new ItemFloatBallRewardBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for item_float_ball_reward is invalid. Received: " + tag);
            case 263:
                if ("layout/item_float_ball_top_view_0".equals(tag)) {
                    return new ItemFloatBallTopViewBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for item_float_ball_top_view is invalid. Received: " + tag);
            case 264:
                if ("layout/item_float_ball_triple_ad_card_0".equals(tag)) {
                    return new ItemFloatBallTripleAdCardBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for item_float_ball_triple_ad_card is invalid. Received: " + tag);
            case 265:
                if ("layout/item_float_ball_triple_video_card_0".equals(tag)) {
                    return new ItemFloatBallTripleVideoCardBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for item_float_ball_triple_video_card is invalid. Received: " + tag);
            case 266:
                if ("layout/item_float_latest_download_0".equals(tag)) {
                    return new ItemFloatLatestDownloadBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for item_float_latest_download is invalid. Received: " + tag);
            case 267:
                if ("layout/item_game_activity_0".equals(tag)) {
                    return new ItemGameActivityBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for item_game_activity is invalid. Received: " + tag);
            case 268:
                if ("layout/item_game_ad_with_score_0".equals(tag)) {
                    return new ItemGameAdWithScoreBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for item_game_ad_with_score is invalid. Received: " + tag);
            case 269:
                if ("layout/item_game_attribute_0".equals(tag)) {
                    return new ItemGameAttributeBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for item_game_attribute is invalid. Received: " + tag);
            case 270:
                if ("layout/item_game_attribute_v2_0".equals(tag)) {
                    return new ItemGameAttributeV2BindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for item_game_attribute_v2 is invalid. Received: " + tag);
            case 271:
                if ("layout/item_game_detail_2_bullet_screen_0".equals(tag)) {
                    return new ItemGameDetail2BulletScreenBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for item_game_detail_2_bullet_screen is invalid. Received: " + tag);
            case 272:
                if ("layout/item_game_detail_attribute_0".equals(tag)) {
                    return new ItemGameDetailAttributeBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for item_game_detail_attribute is invalid. Received: " + tag);
            case 273:
                if ("layout/item_game_detail_attribute_inner_0".equals(tag)) {
                    return new ItemGameDetailAttributeInnerBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for item_game_detail_attribute_inner is invalid. Received: " + tag);
            case 274:
                if ("layout/item_game_detail_award_0".equals(tag)) {
                    return new ItemGameDetailAwardBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for item_game_detail_award is invalid. Received: " + tag);
            case 275:
                if ("layout/item_game_detail_ranking_0".equals(tag)) {
                    return new ItemGameDetailRankingBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for item_game_detail_ranking is invalid. Received: " + tag);
            case 276:
                if ("layout/item_game_detail_screenshot_horizontal_0".equals(tag)) {
                    return new ItemGameDetailScreenshotHorizontalBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for item_game_detail_screenshot_horizontal is invalid. Received: " + tag);
            case 277:
                if ("layout/item_game_detail_screenshot_vertical_0".equals(tag)) {
                    return new ItemGameDetailScreenshotVerticalBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for item_game_detail_screenshot_vertical is invalid. Received: " + tag);
            case 278:
                if ("layout/item_game_detail_tag_0".equals(tag)) {
                    return new ItemGameDetailTagBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for item_game_detail_tag is invalid. Received: " + tag);
            case 279:
                if ("layout/item_game_gift_desc_0".equals(tag)) {
                    return new ItemGameGiftDescBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for item_game_gift_desc is invalid. Received: " + tag);
            case 280:
                if ("layout/item_game_income_rank_section_0".equals(tag)) {
                    return new ItemGameIncomeRankSectionBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for item_game_income_rank_section is invalid. Received: " + tag);
            // Example: id 281 with tag "layout/item_game_notice_0_0" yields
            // ItemGameNotice0BindingImpl. The doubled "_0" comes from the layout name
            // item_game_notice_0 plus the "_0" suffix every tag in this switch carries. The same
            // id with "layout/item_game_notice_1_0" throws, because that tag belongs to id 282.
            case 281:
                if ("layout/item_game_notice_0_0".equals(tag)) {
                    return new ItemGameNotice0BindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for item_game_notice_0 is invalid. Received: " + tag);
            case 282:
                if ("layout/item_game_notice_1_0".equals(tag)) {
                    return new ItemGameNotice1BindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for item_game_notice_1 is invalid. Received: " + tag);
            case 283:
                if ("layout/item_game_permission_0".equals(tag)) {
                    return new ItemGamePermissionBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for item_game_permission is invalid. Received: " + tag);
            case 284:
                if ("layout/item_game_redeem_name_0".equals(tag)) {
                    return new ItemGameRedeemNameBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for item_game_redeem_name is invalid. Received: " + tag);
            case 285:
                if ("layout/item_game_review_0".equals(tag)) {
                    return new ItemGameReviewBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for item_game_review is invalid. Received: " + tag);
            case 286:
                if ("layout/item_game_review_image_three_0".equals(tag)) {
                    return new ItemGameReviewImageThreeBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for item_game_review_image_three is invalid. Received: " + tag);
            case 287:
                if ("layout/item_game_tag_highlight_search_0".equals(tag)) {
                    return new ItemGameTagHighlightSearchBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for item_game_tag_highlight_search is invalid. Received: " + tag);
            case 288:
                if ("layout/item_game_tag_review_detail_0".equals(tag)) {
                    return new ItemGameTagReviewDetailBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for item_game_tag_review_detail is invalid. Received: " + tag);
            case 289:
                if ("layout/item_game_tag_search_0".equals(tag)) {
                    return new ItemGameTagSearchBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for item_game_tag_search is invalid. Received: " + tag);
            case 290:
                if ("layout/item_game_tag_selector_0".equals(tag)) {
                    return new ItemGameTagSelectorBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for item_game_tag_selector is invalid. Received: " + tag);
            case 291:
                if ("layout/item_game_tag_selector_header_0".equals(tag)) {
                    return new ItemGameTagSelectorHeaderBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for item_game_tag_selector_header is invalid. Received: " + tag);
            case 292:
                if ("layout/item_game_tag_selector_tag_0".equals(tag)) {
                    return new ItemGameTagSelectorTagBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for item_game_tag_selector_tag is invalid. Received: " + tag);
            case 293:
                if ("layout/item_game_with_score_0".equals(tag)) {
                    return new ItemGameWithScoreBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for item_game_with_score is invalid. Received: " + tag);
            case 294:
                if ("layout/item_gamedetail2_ad_view_0".equals(tag)) {
                    return new ItemGamedetail2AdViewBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for item_gamedetail2_ad_view is invalid. Received: " + tag);
            case 295:
                if ("layout/item_gamedetail2_card_view_0".equals(tag)) {
                    return new ItemGamedetail2CardViewBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for item_gamedetail2_card_view is invalid. Received: " + tag);
            case 296:
                if ("layout/item_gamedetail2_ugc_view_0".equals(tag)) {
                    return new ItemGamedetail2UgcViewBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for item_gamedetail2_ugc_view is invalid. Received: " + tag);
            case 297:
                if ("layout/item_home_feed_ad_and_video_ad_only_0".equals(tag)) {
                    return new ItemHomeFeedAdAndVideoAdOnlyBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for item_home_feed_ad_and_video_ad_only is invalid. Received: " + tag);
            case 298:
                if ("layout/item_home_feed_ad_and_video_card_0".equals(tag)) {
                    return new ItemHomeFeedAdAndVideoCardBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for item_home_feed_ad_and_video_card is invalid. Received: " + tag);
            case 299:
                if ("layout/item_home_feed_ad_card_0".equals(tag)) {
                    return new ItemHomeFeedAdCardBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for item_home_feed_ad_card is invalid. Received: " + tag);
            case 300:
                if ("layout/item_home_feed_banner_and_video_card_0".equals(tag)) {
                    return new ItemHomeFeedBannerAndVideoCardBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for item_home_feed_banner_and_video_card is invalid. Received: " + tag);
            // Ids below 251 or above 300 are not an error here and fall through to null.
            default:
                // Callers must handle null; it means this mapper has no binding for the id, while
                // a bad tag for a known id always throws instead.
                return null;
        }
    }
}
