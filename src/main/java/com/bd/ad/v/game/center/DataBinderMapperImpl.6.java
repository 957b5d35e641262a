package com.bd.ad.v.game.center;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.bd.ad.v.game.center.databinding.IncludeCommunityDetailReviewListLayoutBindingImpl;
import com.bd.ad.v.game.center.databinding.IncludeCommunityDetailUserInfoLayoutBindingImpl;
import com.bd.ad.v.game.center.databinding.IncludeCommunityHeaderBindingImpl;
import com.bd.ad.v.game.center.databinding.IncludeCommunityThreadDeleteLayoutBindingImpl;
import com.bd.ad.v.game.center.databinding.IncludeFloatBallContentBindingImpl;
import com.bd.ad.v.game.center.databinding.IncludeMimeGiftPackBindingImpl;
import com.bd.ad.v.game.center.databinding.IncludeMineMissionModuleBindingImpl;
import com.bd.ad.v.game.center.databinding.IncludeMineTalentStarBindingImpl;
import com.bd.ad.v.game.center.databinding.IncludeMissionTopBindingImpl;
import com.bd.ad.v.game.center.databinding.IncludeMissionTopWhiteBindingImpl;
import com.bd.ad.v.game.center.databinding.IncludeShareMethodLayoutBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemAdLaunchBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemBasicModeDoubleVideoCardBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemClassifyChoiceTagBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemClassifyGameBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemClassifyMainTitleBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemClassifyTagChoiceGameBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemClassifyTagHeaderBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemCleanSpaceBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemClearMainRecyclerviewBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemCommentCommonBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemCommentListBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemCommentReplyBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemCommonMineDialogLayoutBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemCommunityAnnounceBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemCommunityContentHeaderBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemCommunityContentImageMoreThanThreeBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemCommunityContentImageSingleHorizontalBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemCommunityContentImageSingleHorizontalLargeBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemCommunityContentImageSingleSquareBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemCommunityContentImageSingleVerticalBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemCommunityContentImageSingleVerticalLargeBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemCommunityContentImageThreeBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemCommunityContentImageTwoBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemCommunityContentMiniModeBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemCommunityContentTextOnlyBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemCommunityContentVideoSingleHorizontalBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemCommunityContentVideoSingleHorizontalLargeBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemCommunityContentVideoSingleSquareBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemCommunityContentVideoSingleVerticalBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemCommunityContentVideoSingleVerticalLargeBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemCommunityDetailBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemCommunityReplyLayoutBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemCommunityReplyReviewLayoutBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemCommunityReviewBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemCommunityReviewListTitleLayoutBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemCpToolHomeInstallGameLayoutBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemCpToolSearchHistoryBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemCpToolSearchRecommendBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemDialogAddGroupBindingImpl;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

// Maps layout tags to generated binding classes.
public class DataBinderMapperImpl extends DataBinderMapper {
  // Hotfix redirect consulted before running the original method body.
  public static ChangeQuickRedirect patchRedirect;

  // Builds the binding for an internal layout id after checking the view's tag.
  private final ViewDataBinding createBindingForLayoutId(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Every argument is packed into an Object array, with the int id boxed, so the hotfix redirect
    // can see the same inputs the body below would use. The redirect field is passed in as it
    // stands, and the false flag and the numeric key go along unchanged. The switch runs only when
    // the returned result does not report support.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{component, view, new Integer(internalId), tag}, this, patchRedirect, false, 2909);
    // When the redirect claims this call, its result stands in for the whole body. None of the tag
    // checks below run, and no IllegalArgumentException can come from this method on that path.
    if (result.isSupported) {
      // The cast is unchecked until runtime. A redirect result that is not a ViewDataBinding
      // throws ClassCastException here, while a null result passes the cast and is returned as
      // null.
      return (ViewDataBinding) result.result;
    }
        // Only ids 201 through 250 are handled, one per layout, with no gaps and no shared ids.
        // Each id is tied to a single expected tag and a single binding class. Renumbering a case
        // or reusing an id without changing both the tag and the class would build the wrong
        // binding or reject a valid view.
        switch(internalId) {
          // Each case compares the tag against one exact string made of "layout/", the layout
          // name, and "_0". A tag for the same layout with any other suffix does not match and
          // throws, even though the id is valid.
          case  201:
          {
            // The literal is the receiver of equals, so a null tag never causes a
            // NullPointerException. It simply fails the comparison and reaches the throw below
            // with "Received: null" in the message. The same holds for every case in this switch.
            if ("layout/include_community_detail_review_list_layout_0".equals(tag)) {
              return new IncludeCommunityDetailReviewListLayoutBindingImpl(component, view);
            }
            // A matching id with a tag that is missing or different is treated as a caller error
            // and throws, unlike an unmatched id, which returns null. The message drops the
            // "layout/" prefix and the "_0" suffix from the layout name and appends the raw tag
            // that was received, so a mismatch can be traced to the view that carried it.
            throw new IllegalArgumentException("The tag for include_community_detail_review_list_layout is invalid. Received: " + tag);
          }
          // The cases are listed in ascending id order, following the alphabetical order of the
          // layout names. Adding a layout in the middle would mean either breaking that order or
          // shifting the ids of every later layout.
          case  202:
          {
            if ("layout/include_community_detail_user_info_layout_0".equals(tag)) {
              return new IncludeCommunityDetailUserInfoLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for include_community_detail_user_info_layout is invalid. Received: " + tag);
          }
          case  203:
          {
            if ("layout/include_community_header_0".equals(tag)) {
              return new IncludeCommunityHeaderBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for include_community_header is invalid. Received: " + tag);
          }
          case  204:
          {
            if ("layout/include_community_thread_delete_layout_0".equals(tag)) {
              return new IncludeCommunityThreadDeleteLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for include_community_thread_delete_layout is invalid. Received: " + tag);
          }
          case  205:
          {
            if ("layout/include_float_ball_content_0".equals(tag)) {
              return new IncludeFloatBallContentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for include_float_ball_content is invalid. Received: " + tag);
          }
          case  206:
          {
            if ("layout/include_mime_gift_pack_0".equals(tag)) {
              return new IncludeMimeGiftPackBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for include_mime_gift_pack is invalid. Received: " + tag);
          }
          case  207:
          {
            if ("layout/include_mine_mission_module_0".equals(tag)) {
              return new IncludeMineMissionModuleBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for include_mine_mission_module is invalid. Received: " + tag);
          }
          case  208:
          {
            if ("layout/include_mine_talent_star_0".equals(tag)) {
              return new IncludeMineTalentStarBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for include_mine_talent_star is invalid. Received: " + tag);
          }
          case  209:
          {
            if ("layout/include_mission_top_0".equals(tag)) {
              return new IncludeMissionTopBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for include_mission_top is invalid. Received: " + tag);
          }
          case  210:
          {
            if ("layout/include_mission_top_white_0".equals(tag)) {
              return new IncludeMissionTopWhiteBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for include_mission_top_white is invalid. Received: " + tag);
          }
          case  211:
          {
            if ("layout/include_share_method_layout_0".equals(tag)) {
              return new IncludeShareMethodLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for include_share_method_layout is invalid. Received: " + tag);
          }
          // From here on the layout names change from the include_ prefix to the item_ prefix. Ids
          // keep counting up from the previous case without a break.
          case  212:
          {
            if ("layout/item_ad_launch_0".equals(tag)) {
              return new ItemAdLaunchBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_ad_launch is invalid. Received: " + tag);
          }
          case  213:
          {
            if ("layout/item_basic_mode_double_video_card_0".equals(tag)) {
              return new ItemBasicModeDoubleVideoCardBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_basic_mode_double_video_card is invalid. Received: " + tag);
          }
          case  214:
          {
            if ("layout/item_classify_choice_tag_0".equals(tag)) {
              return new ItemClassifyChoiceTagBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_classify_choice_tag is invalid. Received: " + tag);
          }
          case  215:
          {
            if ("layout/item_classify_game_0".equals(tag)) {
              return new ItemClassifyGameBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_classify_game is invalid. Received: " + tag);
          }
          case  216:
          {
            if ("layout/item_classify_main_title_0".equals(tag)) {
              return new ItemClassifyMainTitleBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_classify_main_title is invalid. Received: " + tag);
          }
          case  217:
          {
            if ("layout/item_classify_tag_choice_game_0".equals(tag)) {
              return new ItemClassifyTagChoiceGameBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_classify_tag_choice_game is invalid. Received: " + tag);
          }
          case  218:
          {
            if ("layout/item_classify_tag_header_0".equals(tag)) {
              return new ItemClassifyTagHeaderBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_classify_tag_header is invalid. Received: " + tag);
          }
          case  219:
          {
            if ("layout/item_clean_space_0".equals(tag)) {
              return new ItemCleanSpaceBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_clean_space is invalid. Received: " + tag);
          }
          case  220:
          {
            if ("layout/item_clear_main_recyclerview_0".equals(tag)) {
              return new ItemClearMainRecyclerviewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_clear_main_recyclerview is invalid. Received: " + tag);
          }
          case  221:
          {
            if ("layout/item_comment_common_0".equals(tag)) {
              return new ItemCommentCommonBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_comment_common is invalid. Received: " + tag);
          }
          case  222:
          {
            if ("layout/item_comment_list_0".equals(tag)) {
              return new ItemCommentListBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_comment_list is invalid. Received: " + tag);
          }
          case  223:
          {
            if ("layout/item_comment_reply_0".equals(tag)) {
              return new ItemCommentReplyBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_comment_reply is invalid. Received: " + tag);
          }
          // Case 224 differs from its neighbours only in how the view is handed to the
          // constructor. The expected tag and the error path follow the same pattern as every
          // other case.
          case  224:
          {
            if ("layout/item_common_mine_dialog_layout_0".equals(tag)) {
              // This is the only case that wraps the view in a one-element View array instead of
              // passing the View itself. This binding class is built from an array of root views,
              // so passing the single view here would not match the constructor used. With one
              // view, the array holds exactly that view at index 0.
              return new ItemCommonMineDialogLayoutBindingImpl(component, new View[]{view});
            }
            throw new IllegalArgumentException("The tag for item_common_mine_dialog_layout is invalid. Received: " + tag);
          }
          case  225:
          {
            if ("layout/item_community_announce_0".equals(tag)) {
              return new ItemCommunityAnnounceBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_community_announce is invalid. Received: " + tag);
          }
          case  226:
          {
            if ("layout/item_community_content_header_0".equals(tag)) {
              return new ItemCommunityContentHeaderBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_community_content_header is invalid. Received: " + tag);
          }
          case  227:
          {
            if ("layout/item_community_content_image_more_than_three_0".equals(tag)) {
              return new ItemCommunityContentImageMoreThanThreeBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_community_content_image_more_than_three is invalid. Received: " + tag);
          }
          case  228:
          {
            if ("layout/item_community_content_image_single_horizontal_0".equals(tag)) {
              return new ItemCommunityContentImageSingleHorizontalBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_community_content_image_single_horizontal is invalid. Received: " + tag);
          }
          case  229:
          {
            if ("layout/item_community_content_image_single_horizontal_large_0".equals(tag)) {
              return new ItemCommunityContentImageSingleHorizontalLargeBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_community_content_image_single_horizontal_large is invalid. Received: " + tag);
          }
          case  230:
          {
            if ("layout/item_community_content_image_single_square_0".equals(tag)) {
              return new ItemCommunityContentImageSingleSquareBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_community_content_image_single_square is invalid. Received: " + tag);
          }
          case  231:
          {
            if ("layout/item_community_content_image_single_vertical_0".equals(tag)) {
              return new ItemCommunityContentImageSingleVerticalBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_community_content_image_single_vertical is invalid. Received: " + tag);
          }
          case  232:
          {
            if ("layout/item_community_content_image_single_vertical_large_0".equals(tag)) {
              return new ItemCommunityContentImageSingleVerticalLargeBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_community_content_image_single_vertical_large is invalid. Received: " + tag);
          }
          case  233:
          {
            if ("layout/item_community_content_image_three_0".equals(tag)) {
              return new ItemCommunityContentImageThreeBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_community_content_image_three is invalid. Received: " + tag);
          }
          case  234:
          {
            if ("layout/item_community_content_image_two_0".equals(tag)) {
              return new ItemCommunityContentImageTwoBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_community_content_image_two is invalid. Received: " + tag);
          }
          case  235:
          {
            if ("layout/item_community_content_mini_mode_0".equals(tag)) {
              return new ItemCommunityContentMiniModeBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_community_content_mini_mode is invalid. Received: " + tag);
          }
          case  236:
          {
            if ("layout/item_community_content_text_only_0".equals(tag)) {
              return new ItemCommunityContentTextOnlyBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_community_content_text_only is invalid. Received: " + tag);
          }
          case  237:
          {
            if ("layout/item_community_content_video_single_horizontal_0".equals(tag)) {
              return new ItemCommunityContentVideoSingleHorizontalBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_community_content_video_single_horizontal is invalid. Received: " + tag);
          }
          case  238:
          {
            if ("layout/item_community_content_video_single_horizontal_large_0".equals(tag)) {
              return new ItemCommunityContentVideoSingleHorizontalLargeBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_community_content_video_single_horizontal_large is invalid. Received: " + tag);
          }
          case  239:
          {
            if ("layout/item_community_content_video_single_square_0".equals(tag)) {
              return new ItemCommunityContentVideoSingleSquareBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_community_content_video_single_square is invalid. Received: " + tag);
          }
          case  240:
          {
            if ("layout/item_community_content_video_single_vertical_0".equals(tag)) {
              return new ItemCommunityContentVideoSingleVerticalBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_community_content_video_single_vertical is invalid. Received: " + tag);
          }
          case  241:
          {
            if ("layout/item_community_content_video_single_vertical_large_0".equals(tag)) {
              return new ItemCommunityContentVideoSingleVerticalLargeBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_community_content_video_single_vertical_large is invalid. Received: " + tag);
          }
          case  242:
          {
            if ("layout/item_community_detail_0".equals(tag)) {
              return new ItemCommunityDetailBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_community_detail is invalid. Received: " + tag);
          }
          case  243:
          {
            if ("layout/item_community_reply_layout_0".equals(tag)) {
              return new ItemCommunityReplyLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_community_reply_layout is invalid. Received: " + tag);
          }
          case  244:
          {
            if ("layout/item_community_reply_review_layout_0".equals(tag)) {
              return new ItemCommunityReplyReviewLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_community_reply_review_layout is invalid. Received: " + tag);
          }
          case  245:
          {
            if ("layout/item_community_review_0".equals(tag)) {
              return new ItemCommunityReviewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_community_review is invalid. Received: " + tag);
          }
          case  246:
          {
            if ("layout/item_community_review_list_title_layout_0".equals(tag)) {
              return new ItemCommunityReviewListTitleLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_community_review_list_title_layout is invalid. Received: " + tag);
          }
          case  247:
          {
            if ("layout/item_cp_tool_home_install_game_layout_0".equals(tag)) {
              return new ItemCpToolHomeInstallGameLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_cp_tool_home_install_game_layout is invalid. Received: " + tag);
          }
          case  248:
          {
            if ("layout/item_cp_tool_search_history_0".equals(tag)) {
              return new ItemCpToolSearchHistoryBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_cp_tool_search_history is invalid. Received: " + tag);
          }
          case  249:
          {
            if ("layout/item_cp_tool_search_recommend_0".equals(tag)) {
              return new ItemCpToolSearchRecommendBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_cp_tool_search_recommend is invalid. Received: " + tag);
          }
          case  250:
          {
            if ("layout/item_dialog_add_group_0".equals(tag)) {
              return new ItemDialogAddGroupBindingImpl(component, view);
            }
            // This is the last case that can throw. After it, only the null return remains for ids
            // the switch does not cover.
            throw new IllegalArgumentException("The tag for item_dialog_add_group is invalid. Received: " + tag);
          }
        }
    // Any id outside 201 to 250 falls through the switch and reaches this line, so callers must be
    // ready for a null binding rather than an exception. The tag check happens only after an id
    // matches, which means an unknown id returns null even when its tag is null or mismatched.
    return null;
  }

}
