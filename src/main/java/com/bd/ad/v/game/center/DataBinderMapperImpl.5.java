package com.bd.ad.v.game.center;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.bd.ad.v.game.center.databinding.DialogUgcGameOperatorBindingImpl;
import com.bd.ad.v.game.center.databinding.DialogUltimatePrizeBindingImpl;
import com.bd.ad.v.game.center.databinding.DialogUseMobileDataAlertBindingImpl;
import com.bd.ad.v.game.center.databinding.DialogUserAccountBlockLayoutBindingImpl;
import com.bd.ad.v.game.center.databinding.DialogVideoCompileFinishBindingImpl;
import com.bd.ad.v.game.center.databinding.FeaturedBannerBindingImpl;
import com.bd.ad.v.game.center.databinding.FeaturedGameIncomeRankHorizontalListBindingImpl;
import com.bd.ad.v.game.center.databinding.FeaturedGameIncomeRankVerticalListBindingImpl;
import com.bd.ad.v.game.center.databinding.FeaturedNewGameRecommendationListBindingImpl;
import com.bd.ad.v.game.center.databinding.FeaturedTitleBindingImpl;
import com.bd.ad.v.game.center.databinding.FeaturedVideoIncomeRankListBindingImpl;
import com.bd.ad.v.game.center.databinding.FragmentAnheiWebFragmentBindingImpl;
import com.bd.ad.v.game.center.databinding.FragmentBaseBindingBindingImpl;
import com.bd.ad.v.game.center.databinding.FragmentClassifyBindingImpl;
import com.bd.ad.v.game.center.databinding.FragmentClassifyMainBindingImpl;
import com.bd.ad.v.game.center.databinding.FragmentClassifyTagBindingImpl;
import com.bd.ad.v.game.center.databinding.FragmentCommunityHomeBindingImpl;
import com.bd.ad.v.game.center.databinding.FragmentDouyinRemindBindingImpl;
import com.bd.ad.v.game.center.databinding.FragmentDownloadCenterBindingImpl;
import com.bd.ad.v.game.center.databinding.FragmentFeaturedBindingImpl;
import com.bd.ad.v.game.center.databinding.FragmentGameReviewBindingImpl;
import com.bd.ad.v.game.center.databinding.FragmentHomeLauncherFirstBindingImpl;
import com.bd.ad.v.game.center.databinding.FragmentHomeLauncherOtherBindingImpl;
import com.bd.ad.v.game.center.databinding.FragmentInterestSelectorBindingImpl;
import com.bd.ad.v.game.center.databinding.FragmentMineBindingImpl;
import com.bd.ad.v.game.center.databinding.FragmentPersonalCommunityHomeBindingImpl;
import com.bd.ad.v.game.center.databinding.FragmentPersonalHomepageReviewBindingImpl;
import com.bd.ad.v.game.center.databinding.FragmentPersonalHomepageVideoWorksBindingImpl;
import com.bd.ad.v.game.center.databinding.FragmentRelatedGameBindingImpl;
import com.bd.ad.v.game.center.databinding.FragmentRelatedGameSearchBindingImpl;
import com.bd.ad.v.game.center.databinding.FragmentReserveRetainDialogBindingImpl;
import com.bd.ad.v.game.center.databinding.FragmentSplashInterestSelectorBindingImpl;
import com.bd.ad.v.game.center.databinding.FragmentSplashMaskBindingImpl;
import com.bd.ad.v.game.center.databinding.FragmentTalentBindingImpl;
import com.bd.ad.v.game.center.databinding.FragmentTalentGameDetailBindingImpl;
import com.bd.ad.v.game.center.databinding.FragmentTalentStarVideoTabBindingImpl;
import com.bd.ad.v.game.center.databinding.FragmentTalentVideoWorksBindingImpl;
import com.bd.ad.v.game.center.databinding.FragmentTalentWebFragmentBindingImpl;
import com.bd.ad.v.game.center.databinding.FragmentVideoAdDetailBindingImpl;
import com.bd.ad.v.game.center.databinding.FragmentVideoBindingImpl;
import com.bd.ad.v.game.center.databinding.FragmentVideoDetailBindingImpl;
import com.bd.ad.v.game.center.databinding.FragmentVideoTabBindingImpl;
import com.bd.ad.v.game.center.databinding.FragmentWebBindingImpl;
import com.bd.ad.v.game.center.databinding.FragmentWxBindFailBindingImpl;
import com.bd.ad.v.game.center.databinding.FragmentWxReserveRemindDialogBindingImpl;
import com.bd.ad.v.game.center.databinding.IncludeCommunityContentFooterBindingImpl;
import com.bd.ad.v.game.center.databinding.IncludeCommunityContentHeaderBindingImpl;
import com.bd.ad.v.game.center.databinding.IncludeCommunityDetailBtmEditLayoutBindingImpl;
import com.bd.ad.v.game.center.databinding.IncludeCommunityDetailGameInfoLayoutBindingImpl;
import com.bd.ad.v.game.center.databinding.IncludeCommunityDetailInfoWorksShopLayoutBindingImpl;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

/**
 * Resolves generated data-binding classes from a layout id and a view tag. Only ids 151 to 200 are
 * covered here. Each id is tied to one layout name and one tag string of the form
 * "layout/<name>_0".
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Shared by every instance of this mapper, because it is static. It is handed to the
   * PatchProxy.proxy call below, so assigning it affects all mappers at once.
   */
  public static ChangeQuickRedirect patchRedirect;

  /**
   * Builds the binding for a view whose layout id falls in this class's range, 151 to 200. The id
   * picks the layout, and the tag must then equal that layout's exact root tag string. A matching
   * id with any other tag, null included, throws IllegalArgumentException. An id outside the range
   * returns null rather than throwing.
   */
  private final ViewDataBinding createBindingByTag(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // A hotfix patch may replace this method's result.
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{component, view, new Integer(localizedLayoutId), tag}, this, patchRedirect, false, 2906);
    // When the patch claims the call, its result is returned as it is and none of the tag checks
    // below run, so a patched result skips every IllegalArgumentException path. The cast throws
    // ClassCastException if the patch hands back anything that is not a ViewDataBinding.
    if (proxy.isSupported) {
      return (ViewDataBinding) proxy.result;
    }
    // Each id from 151 to 200 maps to exactly one layout, and the ids rise in alphabetical order
    // of layout name. For example, 189 is fragment_video and 190 is fragment_video_ad_detail.
    // Every case either returns or throws, so no case falls through into the next.
    switch (localizedLayoutId){
      case  151: {
        // The string literal is the receiver of equals, so a null tag is simply unequal and
        // reaches the throw below instead of raising NullPointerException. The match is exact: a
        // tag naming the same layout with another suffix, such as "_1", is rejected.
        if ("layout/dialog_ugc_game_operator_0".equals(tag)) {
          return new DialogUgcGameOperatorBindingImpl(component, view);
        }
        // Reached when the id says dialog_ugc_game_operator but the view's tag names another
        // layout or is missing. The message embeds the received tag and prints "null" when there
        // was none. Every other case below ends the same way for its own layout.
        throw new IllegalArgumentException("The tag for dialog_ugc_game_operator is invalid. Received: " + tag);
      }
      case  152: {
        if ("layout/dialog_ultimate_prize_0".equals(tag)) {
          return new DialogUltimatePrizeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_ultimate_prize is invalid. Received: " + tag);
      }
      case  153: {
        if ("layout/dialog_use_mobile_data_alert_0".equals(tag)) {
          return new DialogUseMobileDataAlertBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_use_mobile_data_alert is invalid. Received: " + tag);
      }
      case  154: {
        if ("layout/dialog_user_account_block_layout_0".equals(tag)) {
          return new DialogUserAccountBlockLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_user_account_block_layout is invalid. Received: " + tag);
      }
      case  155: {
        if ("layout/dialog_video_compile_finish_0".equals(tag)) {
          return new DialogVideoCompileFinishBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_video_compile_finish is invalid. Received: " + tag);
      }
      case  156: {
        if ("layout/featured_banner_0".equals(tag)) {
          return new FeaturedBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for featured_banner is invalid. Received: " + tag);
      }
      case  157: {
        if ("layout/featured_game_income_rank_horizontal_list_0".equals(tag)) {
          return new FeaturedGameIncomeRankHorizontalListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for featured_game_income_rank_horizontal_list is invalid. Received: " + tag);
      }
      case  158: {
        if ("layout/featured_game_income_rank_vertical_list_0".equals(tag)) {
          return new FeaturedGameIncomeRankVerticalListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for featured_game_income_rank_vertical_list is invalid. Received: " + tag);
      }
      case  159: {
        if ("layout/featured_new_game_recommendation_list_0".equals(tag)) {
          return new FeaturedNewGameRecommendationListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for featured_new_game_recommendation_list is invalid. Received: " + tag);
      }
      case  160: {
        if ("layout/featured_title_0".equals(tag)) {
          return new FeaturedTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for featured_title is invalid. Received: " + tag);
      }
      case  161: {
        if ("layout/featured_video_income_rank_list_0".equals(tag)) {
          return new FeaturedVideoIncomeRankListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for featured_video_income_rank_list is invalid. Received: " + tag);
      }
      case  162: {
        if ("layout/fragment_anhei_web_fragment_0".equals(tag)) {
          return new FragmentAnheiWebFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_anhei_web_fragment is invalid. Received: " + tag);
      }
      case  163: {
        if ("layout/fragment_base_binding_0".equals(tag)) {
          return new FragmentBaseBindingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_base_binding is invalid. Received: " + tag);
      }
      case  164: {
        if ("layout/fragment_classify_0".equals(tag)) {
          return new FragmentClassifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_classify is invalid. Received: " + tag);
      }
      case  165: {
        if ("layout/fragment_classify_main_0".equals(tag)) {
          return new FragmentClassifyMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_classify_main is invalid. Received: " + tag);
      }
      case  166: {
        if ("layout/fragment_classify_tag_0".equals(tag)) {
          return new FragmentClassifyTagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_classify_tag is invalid. Received: " + tag);
      }
      case  167: {
        if ("layout/fragment_community_home_0".equals(tag)) {
          return new FragmentCommunityHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_community_home is invalid. Received: " + tag);
      }
      case  168: {
        if ("layout/fragment_douyin_remind_0".equals(tag)) {
          return new FragmentDouyinRemindBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_douyin_remind is invalid. Received: " + tag);
      }
      case  169: {
        if ("layout/fragment_download_center_0".equals(tag)) {
          return new FragmentDownloadCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_download_center is invalid. Received: " + tag);
      }
      case  170: {
        if ("layout/fragment_featured_0".equals(tag)) {
          return new FragmentFeaturedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_featured is invalid. Received: " + tag);
      }
      case  171: {
        if ("layout/fragment_game_review_0".equals(tag)) {
          return new FragmentGameReviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_game_review is invalid. Received: " + tag);
      }
      case  172: {
        if ("layout/fragment_home_launcher_first_0".equals(tag)) {
          return new FragmentHomeLauncherFirstBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_launcher_first is invalid. Received: " + tag);
      }
      case  173: {
        if ("layout/fragment_home_launcher_other_0".equals(tag)) {
          return new FragmentHomeLauncherOtherBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_launcher_other is invalid. Received: " + tag);
      }
      case  174: {
        if ("layout/fragment_interest_selector_0".equals(tag)) {
          return new FragmentInterestSelectorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_interest_selector is invalid. Received: " + tag);
      }
      case  175: {
        if ("layout/fragment_mine_0".equals(tag)) {
          return new FragmentMineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
      }
      case  176: {
        if ("layout/fragment_personal_community_home_0".equals(tag)) {
          return new FragmentPersonalCommunityHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_personal_community_home is invalid. Received: " + tag);
      }
      case  177: {
        if ("layout/fragment_personal_homepage_review_0".equals(tag)) {
          return new FragmentPersonalHomepageReviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_personal_homepage_review is invalid. Received: " + tag);
      }
      case  178: {
        if ("layout/fragment_personal_homepage_video_works_0".equals(tag)) {
          return new FragmentPersonalHomepageVideoWorksBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_personal_homepage_video_works is invalid. Received: " + tag);
      }
      case  179: {
        if ("layout/fragment_related_game_0".equals(tag)) {
          return new FragmentRelatedGameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_related_game is invalid. Received: " + tag);
      }
      case  180: {
        if ("layout/fragment_related_game_search_0".equals(tag)) {
          return new FragmentRelatedGameSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_related_game_search is invalid. Received: " + tag);
      }
      case  181: {
        if ("layout/fragment_reserve_retain_dialog_0".equals(tag)) {
          return new FragmentReserveRetainDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_reserve_retain_dialog is invalid. Received: " + tag);
      }
      case  182: {
        if ("layout/fragment_splash_interest_selector_0".equals(tag)) {
          return new FragmentSplashInterestSelectorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_splash_interest_selector is invalid. Received: " + tag);
      }
      case  183: {
        if ("layout/fragment_splash_mask_0".equals(tag)) {
          return new FragmentSplashMaskBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_splash_mask is invalid. Received: " + tag);
      }
      case  184: {
        if ("layout/fragment_talent_0".equals(tag)) {
          return new FragmentTalentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_talent is invalid. Received: " + tag);
      }
      case  185: {
        if ("layout/fragment_talent_game_detail_0".equals(tag)) {
          return new FragmentTalentGameDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_talent_game_detail is invalid. Received: " + tag);
      }
      case  186: {
        if ("layout/fragment_talent_star_video_tab_0".equals(tag)) {
          return new FragmentTalentStarVideoTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_talent_star_video_tab is invalid. Received: " + tag);
      }
      case  187: {
        if ("layout/fragment_talent_video_works_0".equals(tag)) {
          return new FragmentTalentVideoWorksBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_talent_video_works is invalid. Received: " + tag);
      }
      case  188: {
        if ("layout/fragment_talent_web_fragment_0".equals(tag)) {
          return new FragmentTalentWebFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_talent_web_fragment is invalid. Received: " + tag);
      }
      // Ids 189 and 190 sit next to each other and their layout names share a prefix. Only the
      // exact tag string selects the binding, so a view tagged for one of them never yields the
      // other's binding.
      case  189: {
        if ("layout/fragment_video_0".equals(tag)) {
          return new FragmentVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video is invalid. Received: " + tag);
      }
      case  190: {
        if ("layout/fragment_video_ad_detail_0".equals(tag)) {
          return new FragmentVideoAdDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_ad_detail is invalid. Received: " + tag);
      }
      case  191: {
        if ("layout/fragment_video_detail_0".equals(tag)) {
          return new FragmentVideoDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_detail is invalid. Received: " + tag);
      }
      case  192: {
        if ("layout/fragment_video_tab_0".equals(tag)) {
          return new FragmentVideoTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_tab is invalid. Received: " + tag);
      }
      case  193: {
        if ("layout/fragment_web_0".equals(tag)) {
          return new FragmentWebBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_web is invalid. Received: " + tag);
      }
      case  194: {
        if ("layout/fragment_wx_bind_fail_0".equals(tag)) {
          return new FragmentWxBindFailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wx_bind_fail is invalid. Received: " + tag);
      }
      case  195: {
        if ("layout/fragment_wx_reserve_remind_dialog_0".equals(tag)) {
          return new FragmentWxReserveRemindDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wx_reserve_remind_dialog is invalid. Received: " + tag);
      }
      case  196: {
        if ("layout/include_community_content_footer_0".equals(tag)) {
          return new IncludeCommunityContentFooterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_community_content_footer is invalid. Received: " + tag);
      }
      case  197: {
        if ("layout/include_community_content_header_0".equals(tag)) {
          return new IncludeCommunityContentHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_community_content_header is invalid. Received: " + tag);
      }
      case  198: {
        if ("layout/include_community_detail_btm_edit_layout_0".equals(tag)) {
          return new IncludeCommunityDetailBtmEditLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_community_detail_btm_edit_layout is invalid. Received: " + tag);
      }
      case  199: {
        if ("layout/include_community_detail_game_info_layout_0".equals(tag)) {
          return new IncludeCommunityDetailGameInfoLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_community_detail_game_info_layout is invalid. Received: " + tag);
      }
      // This is the highest id handled here. A larger id, such as 201, matches no case and falls
      // out of the switch to the null return.
      case  200: {
        if ("layout/include_community_detail_info_works_shop_layout_0".equals(tag)) {
          return new IncludeCommunityDetailInfoWorksShopLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_community_detail_info_works_shop_layout is invalid. Received: " + tag);
      }
    }
    // Null, not an exception, signals that the id is outside 151 to 200, so callers must check for
    // it before using the result. Tag mismatches for ids inside the range never reach this line,
    // because their cases throw first.
    return null;
  }
}
