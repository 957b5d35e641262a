package com.bd.ad.v.game.center;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.bd.ad.v.game.center.databinding.DialogSharePaidGameBindingImpl;
import com.bd.ad.v.game.center.databinding.ItemCommonMineDialogLayoutBindingImpl;
import com.bd.ad.v.game.center.databinding.LayoutFloatLatestDownloadViewBindingImpl;
import com.bd.ad.v.game.center.databinding.LayoutLeftActivityBindingImpl;
import com.bd.ad.v.game.center.databinding.LayoutRightActivityBindingImpl;
import com.bd.ad.v.game.center.databinding.VShareGameDetailImageBindingImpl;
import com.bd.ad.v.game.center.databinding.VShareMineImageBindingImpl;
import com.bd.ad.v.game.center.databinding.VVideoRelatedGameSearchHeaderBindingImpl;
import com.bd.ad.v.game.center.databinding.ViewBulletScreenEditTextBindingImpl;
import com.bd.ad.v.game.center.databinding.ViewClassifyGameTagBindingImpl;
import com.bd.ad.v.game.center.databinding.ViewFacePanelBindingImpl;
import com.bd.ad.v.game.center.databinding.ViewFaceToolbarBindingImpl;
import com.bd.ad.v.game.center.databinding.ViewFeedAdLoadingBindingImpl;
import com.bd.ad.v.game.center.databinding.ViewFeedAdRewardHBindingImpl;
import com.bd.ad.v.game.center.databinding.ViewFeedAdRewardVBindingImpl;
import com.bd.ad.v.game.center.databinding.ViewFloatEmptyLayoutBindingImpl;
import com.bd.ad.v.game.center.databinding.ViewGameDetailScoreBindingImpl;
import com.bd.ad.v.game.center.databinding.ViewMissionSignInBindingImpl;
import com.bd.ad.v.game.center.databinding.ViewNoReviewsHomePageLayoutBindingImpl;
import com.bd.ad.v.game.center.databinding.ViewNoWorksHomePageLayoutBindingImpl;
import com.bd.ad.v.game.center.databinding.ViewNoWorksLayoutBindingImpl;
import com.bd.ad.v.game.center.databinding.ViewOfflineBindingImpl;
import com.bd.ad.v.game.center.databinding.ViewPublishSelectBindingImpl;
import com.bd.ad.v.game.center.databinding.ViewPublishTitleBindingImpl;
import com.bd.ad.v.game.center.databinding.ViewPublishTypeSelectBindingImpl;
import com.bd.ad.v.game.center.databinding.ViewShareImageForLimitFreeGameBindingImpl;
import com.bd.ad.v.game.center.databinding.ViewVideoUploadBindingImpl;
import com.bd.ad.v.game.center.databinding.ViewstubReviewNullBindingImpl;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/*
 * Maps layout ids and binding tags to generated data binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Shared by every method below and read on each call. When set, PatchProxy may answer a call
   * before any lookup runs.
   */
  public static ChangeQuickRedirect patchRedirect;

  /**
   * Maps platform layout ids to internal ids 1 to 523, and the value 0 is reserved for "absent".
   * The initial capacity matches the largest internal id.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(523);

  // Creates bindings for the internal layout ids 501..523.
  private final ViewDataBinding createBindingGroup10(DataBindingComponent component, View view, int internalId, Object tag) {
    // When the proxy reports isSupported, its result replaces the whole method body. Each method
    // passes its own constant, so reusing one across methods would route calls to the wrong
    // handler.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{component, view, new Integer(internalId), tag}, this,
        patchRedirect, false, 2903);
    if (proxyResult.isSupported) {
      return (ViewDataBinding) proxyResult.result;
    }
    switch(internalId) {
        case 501: {
          // The tag is compared exactly. A view inflated from a different layout but passed with
          // this id fails here rather than binding the wrong fields.
          if ("layout/v_share_game_detail_image_0".equals(tag)) {
            // This layout's binding takes a View array, so the single root view is wrapped in a
            // one-element array. The same id also has a case in the View[] overload.
            return new VShareGameDetailImageBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for v_share_game_detail_image is invalid. Received: " + tag);
        }
        case 502: {
          if ("layout/v_share_mine_image_0".equals(tag)) {
            return new VShareMineImageBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for v_share_mine_image is invalid. Received: " + tag);
        }
        case 503: {
          if ("layout/v_video_related_game_search_header_0".equals(tag)) {
            // This layout's binding takes a single root view directly, and it has no case in the
            // View[] overload.
            return new VVideoRelatedGameSearchHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for v_video_related_game_search_header is invalid. Received: " + tag);
        }
        case 504: {
          if ("layout/view_bullet_screen_edit_text_0".equals(tag)) {
            return new ViewBulletScreenEditTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_bullet_screen_edit_text is invalid. Received: " + tag);
        }
        case 505: {
          if ("layout/view_classify_game_tag_0".equals(tag)) {
            return new ViewClassifyGameTagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_classify_game_tag is invalid. Received: " + tag);
        }
        case 506: {
          if ("layout/view_face_panel_0".equals(tag)) {
            return new ViewFacePanelBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for view_face_panel is invalid. Received: " + tag);
        }
        case 507: {
          if ("layout/view_face_toolbar_0".equals(tag)) {
            return new ViewFaceToolbarBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for view_face_toolbar is invalid. Received: " + tag);
        }
        case 508: {
          if ("layout/view_feed_ad_loading_0".equals(tag)) {
            return new ViewFeedAdLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_feed_ad_loading is invalid. Received: " + tag);
        }
        case 509: {
          if ("layout/view_feed_ad_reward_h_0".equals(tag)) {
            return new ViewFeedAdRewardHBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_feed_ad_reward_h is invalid. Received: " + tag);
        }
        case 510: {
          if ("layout/view_feed_ad_reward_v_0".equals(tag)) {
            return new ViewFeedAdRewardVBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_feed_ad_reward_v is invalid. Received: " + tag);
        }
        case 511: {
          if ("layout/view_float_empty_layout_0".equals(tag)) {
            return new ViewFloatEmptyLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_float_empty_layout is invalid. Received: " + tag);
        }
        case 512: {
          if ("layout/view_game_detail_score_0".equals(tag)) {
            return new ViewGameDetailScoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_game_detail_score is invalid. Received: " + tag);
        }
        case 513: {
          if ("layout/view_mission_sign_in_0".equals(tag)) {
            return new ViewMissionSignInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_mission_sign_in is invalid. Received: " + tag);
        }
        case 514: {
          if ("layout/view_no_reviews_home_page_layout_0".equals(tag)) {
            return new ViewNoReviewsHomePageLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_no_reviews_home_page_layout is invalid. Received: " + tag);
        }
        case 515: {
          if ("layout/view_no_works_home_page_layout_0".equals(tag)) {
            return new ViewNoWorksHomePageLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_no_works_home_page_layout is invalid. Received: " + tag);
        }
        case 516: {
          if ("layout/view_no_works_layout_0".equals(tag)) {
            return new ViewNoWorksLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_no_works_layout is invalid. Received: " + tag);
        }
        case 517: {
          if ("layout/view_offline_0".equals(tag)) {
            return new ViewOfflineBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for view_offline is invalid. Received: " + tag);
        }
        case 518: {
          if ("layout/view_publish_select_0".equals(tag)) {
            return new ViewPublishSelectBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for view_publish_select is invalid. Received: " + tag);
        }
        case 519: {
          if ("layout/view_publish_title_0".equals(tag)) {
            return new ViewPublishTitleBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for view_publish_title is invalid. Received: " + tag);
        }
        case 520: {
          if ("layout/view_publish_type_select_0".equals(tag)) {
            return new ViewPublishTypeSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_publish_type_select is invalid. Received: " + tag);
        }
        case 521: {
          if ("layout/view_share_image_for_limit_free_game_0".equals(tag)) {
            return new ViewShareImageForLimitFreeGameBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for view_share_image_for_limit_free_game is invalid. Received: " + tag);
        }
        case 522: {
          if ("layout/view_video_upload_0".equals(tag)) {
            return new ViewVideoUploadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_video_upload is invalid. Received: " + tag);
        }
        case 523: {
          if ("layout/viewstub_review_null_0".equals(tag)) {
            return new ViewstubReviewNullBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewstub_review_null is invalid. Received: " + tag);
        }
    }
    // Reached only when the internal id has no case in this group.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{component, view, new Integer(layoutId)}, this,
        patchRedirect, false, 2910);
    if (proxyResult.isSupported) {
      return (ViewDataBinding) proxyResult.result;
    }
    // The platform layout id is translated to a dense internal id (1 to 523) before dispatching,
    // and every switch below works only on that internal id.
    int localizedLayoutId = layoutIds.get(layoutId);
    // SparseIntArray.get returns 0 for a layout id it does not hold, so 0 means "not this module's
    // layout" and the method returns null instead of throwing.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A view with no tag cannot be matched to a binding class, and this is treated as an error,
      // not as an unknown layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each creation method handles a block of 50 internal layout ids.
      switch((localizedLayoutId - 1) / 50) {
        // Ids 1 to 50 go here, since (50 - 1) / 50 = 0 while 51 gives (51 - 1) / 50 = 1 and moves
        // to the next group.
        case 0: {
            return createBinderForLayoutId(component, view, localizedLayoutId, tag);
        }
        case 1: {
            return createBindingGroup1(component, view, localizedLayoutId, tag);
        }
        case 2: {
            return createBindingGroup2(component, view, localizedLayoutId, tag);
        }
        case 3: {
            return createBindingByTag(component, view, localizedLayoutId, tag);
        }
        case 4: {
            return createBindingForLayoutId(component, view, localizedLayoutId, tag);
        }
        case 5: {
            return createBindingForLayout(component, view, localizedLayoutId, tag);
        }
        case 6: {
            return createBinding(component, view, localizedLayoutId, tag);
        }
        case 7: {
            return createBinding2(component, view, localizedLayoutId, tag);
        }
        case 8: {
            return createBindingGroup8(component, view, localizedLayoutId, tag);
        }
        case 9: {
            return createBindingGroup9(component, view, localizedLayoutId, tag);
        }
        // Internal ids 501 to 550 land here because (501 - 1) / 50 = 10, but only ids up to 523
        // have a case, so anything higher falls through to null.
        case 10: {
            return createBindingGroup10(component, view, localizedLayoutId, tag);
        }
      }
    }
    // A null result tells the caller this mapper does not own the layout, leaving it to the
    // mappers returned by collectDependencies.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{component, views, new Integer(layoutId)}, this,
        patchRedirect, false, 2912);
    if (proxyResult.isSupported) {
      return (ViewDataBinding) proxyResult.result;
    }
    // A null or empty array returns null before the lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and the other views in the array are passed on
      // unchecked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch lists only layouts whose bindings accept several root views. A valid internal
      // id without a case here returns null. Case order does not matter in a switch.
      switch(localizedLayoutId) {
        case  145: {
          if ("layout/dialog_share_paid_game_0".equals(tag)) {
            return new DialogSharePaidGameBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for dialog_share_paid_game is invalid. Received: " + tag);
        }
        case  224: {
          if ("layout/item_common_mine_dialog_layout_0".equals(tag)) {
            return new ItemCommonMineDialogLayoutBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for item_common_mine_dialog_layout is invalid. Received: " + tag);
        }
        case  404: {
          if ("layout/layout_float_latest_download_view_0".equals(tag)) {
            return new LayoutFloatLatestDownloadViewBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_float_latest_download_view is invalid. Received: " + tag);
        }
        case  410: {
          if ("layout/layout_left_activity_0".equals(tag)) {
            return new LayoutLeftActivityBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_left_activity is invalid. Received: " + tag);
        }
        case  415: {
          if ("layout/layout_right_activity_0".equals(tag)) {
            return new LayoutRightActivityBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_right_activity is invalid. Received: " + tag);
        }
        case  521: {
          if ("layout/view_share_image_for_limit_free_game_0".equals(tag)) {
            return new ViewShareImageForLimitFreeGameBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for view_share_image_for_limit_free_game is invalid. Received: " + tag);
        }
        case  501: {
          if ("layout/v_share_game_detail_image_0".equals(tag)) {
            return new VShareGameDetailImageBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for v_share_game_detail_image is invalid. Received: " + tag);
        }
        case  502: {
          if ("layout/v_share_mine_image_0".equals(tag)) {
            return new VShareMineImageBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for v_share_mine_image is invalid. Received: " + tag);
        }
        case  506: {
          if ("layout/view_face_panel_0".equals(tag)) {
            return new ViewFacePanelBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for view_face_panel is invalid. Received: " + tag);
        }
        case  507: {
          if ("layout/view_face_toolbar_0".equals(tag)) {
            return new ViewFaceToolbarBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for view_face_toolbar is invalid. Received: " + tag);
        }
        case  517: {
          if ("layout/view_offline_0".equals(tag)) {
            return new ViewOfflineBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for view_offline is invalid. Received: " + tag);
        }
        case  518: {
          if ("layout/view_publish_select_0".equals(tag)) {
            return new ViewPublishSelectBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for view_publish_select is invalid. Received: " + tag);
        }
        case  519: {
          if ("layout/view_publish_title_0".equals(tag)) {
            return new ViewPublishTitleBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for view_publish_title is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{tag}, this, patchRedirect, false, 2904);
    if (proxyResult.isSupported) {
      // The proxied result must be an Integer. It is unboxed here, and a null would throw.
      return (Integer) proxyResult.result;
    }
    // A null tag returns 0 without touching the map.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A tag without an entry also yields 0, so callers cannot tell a null tag from an unknown one.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(localId)}, this, patchRedirect, false,
        2915);
    if (proxyResult.isSupported) {
      return (String) proxyResult.result;
    }
    // The value is returned as stored, with no fallback name for an id that has no entry.
    String tmpVal = BindableNameLookup.bindableNames.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2901);
    if (proxyResult.isSupported) {
      return (List) proxyResult.result;
    }
    // The capacity matches the eight mappers added below. Every call builds new instances, so
    // nothing is shared between callers.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    // The library's base adapters mapper comes first, followed by the app's own modules and then
    // the adapter library.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.bd.ad.v.game.center.base.ui.DataBinderMapperImpl());
    result.add(new com.bd.ad.v.game.center.common.DataBinderMapperImpl());
    result.add(new com.bd.ad.v.game.center.func.ad.DataBinderMapperImpl());
    result.add(new com.bd.ad.v.game.center.func.login.DataBinderMapperImpl());
    result.add(new com.bd.ad.v.game.center.func.pluginslim.DataBinderMapperImpl());
    result.add(new com.bd.ad.v.game.center.func.share.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * The map lives in a nested class, so it is built only when getLayoutId first reads it.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keyed by binding tag strings, with the platform layout id as the value. The capacity matches
     * the 523 internal ids.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(523);
  }
}
