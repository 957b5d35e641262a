/*
 * Resolves layout tags and layout ids to binding instances for twenty layouts. getLayoutId turns a
 * tag string into a layout id through KEYS, and the two getDataBinder overloads build the binding
 * once the caller has a layout id and the inflated view or views. The View overload serves
 * eighteen single-view layouts; the View[] overload serves dialog_share_game and
 * layout_user_system_header. Each overload returns null for a layout it does not know and throws
 * when a known layout's view carries a different tag. Nothing changes after class loading.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.R;

import java.util.HashMap;

/**
 * Maps the app's binding layouts that com.bd.ad.v.game.center.DataBinderMapperImpl does not list to their
 * bindings, so that DataBindingUtil finds them too.
 */
public class UnlistedLayoutsBinderMapper extends DataBinderMapper {
    /**
     * Tag-to-layout-id table, filled once in the static block and read only by getLayoutId. A
     * layout added to either getDataBinder overload also needs an entry here, or it cannot be
     * found by tag.
     */
    private static final HashMap<String, Integer> KEYS = new HashMap<>();

    static {
        // Each key has the form layout/<name>_0, the same string the getDataBinder branches
        // compare against, so the two must be edited together.
        KEYS.put("layout/activity_addiction_input_real_name_0", R.layout.activity_addiction_input_real_name);
        KEYS.put("layout/activity_addiction_real_name_need_0", R.layout.activity_addiction_real_name_need);
        KEYS.put("layout/dialog_exchange_ad_coupon_activity_0", R.layout.dialog_exchange_ad_coupon_activity);
        KEYS.put("layout/dialog_share_0", R.layout.dialog_share);
        KEYS.put("layout/dialog_share_game_0", R.layout.dialog_share_game);
        KEYS.put("layout/dialog_tip_activity_0", R.layout.dialog_tip_activity);
        KEYS.put("layout/featured_official_recommendation_list_0", R.layout.featured_official_recommendation_list);
        KEYS.put("layout/layout_user_system_header_0", R.layout.layout_user_system_header);
        KEYS.put("layout/v_activity_main_0", R.layout.v_activity_main);
        KEYS.put("layout/v_fragment_home_layout_0", R.layout.v_fragment_home_layout);
        KEYS.put("layout/v_home_horizontal_freeplay_game_icon_item_layout_0", R.layout.v_home_horizontal_freeplay_game_icon_item_layout);
        KEYS.put("layout/v_home_horizontal_freeplay_game_icon_view_layout_0", R.layout.v_home_horizontal_freeplay_game_icon_view_layout);
        KEYS.put("layout/v_home_horizontal_video_item_layout_0", R.layout.v_home_horizontal_video_item_layout);
        KEYS.put("layout/v_home_horizontal_video_view_layout_0", R.layout.v_home_horizontal_video_view_layout);
        KEYS.put("layout/v_home_horizontal_web_view_layout_0", R.layout.v_home_horizontal_web_view_layout);
        KEYS.put("layout/v_layout_empty_page_0", R.layout.v_layout_empty_page);
        KEYS.put("layout/activity_game_sc_loading_0", R.layout.activity_game_sc_loading);
        KEYS.put("layout/item_home_launcher_view_0", R.layout.item_home_launcher_view);
        KEYS.put("layout/view_home_launcher_0", R.layout.view_home_launcher);
        KEYS.put("layout/view_share_image_0", R.layout.view_share_image);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // The tag set on the inflated root identifies which layout it came from; a view without
        // one is not treated as a binding root.
        Object tag = view.getTag();
        if (tag == null) {
            // Checked before layoutId, so an untagged view yields null even for a listed layout.
            return null;
        }
        // Each branch first matches layoutId, then requires the exact tag. For example, layoutId
        // dialog_share with tag layout/dialog_share_0 builds a DialogShareBindingImpl, while the
        // same id with any other tag, including a non-String tag, reaches the throw.
        if (layoutId == R.layout.activity_addiction_input_real_name) {
            if ("layout/activity_addiction_input_real_name_0".equals(tag)) {
                return new ActivityAddictionInputRealNameBindingImpl(component, view);
            }
            // A known layout id with a mismatched tag is an error rather than a fallthrough, so
            // the caller sees the received tag instead of getting a null binding.
            throw new IllegalArgumentException("The tag for activity_addiction_input_real_name is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.activity_addiction_real_name_need) {
            if ("layout/activity_addiction_real_name_need_0".equals(tag)) {
                return new ActivityAddictionRealNameNeedBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_addiction_real_name_need is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.dialog_exchange_ad_coupon_activity) {
            if ("layout/dialog_exchange_ad_coupon_activity_0".equals(tag)) {
                return new DialogExchangeAdCouponActivityBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_exchange_ad_coupon_activity is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.dialog_share) {
            if ("layout/dialog_share_0".equals(tag)) {
                return new DialogShareBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_share is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.dialog_tip_activity) {
            if ("layout/dialog_tip_activity_0".equals(tag)) {
                return new DialogTipActivityBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_tip_activity is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.featured_official_recommendation_list) {
            if ("layout/featured_official_recommendation_list_0".equals(tag)) {
                return new FeaturedOfficialRecommendationListBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for featured_official_recommendation_list is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.v_activity_main) {
            if ("layout/v_activity_main_0".equals(tag)) {
                return new VActivityMainBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for v_activity_main is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.v_fragment_home_layout) {
            if ("layout/v_fragment_home_layout_0".equals(tag)) {
                return new VFragmentHomeLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for v_fragment_home_layout is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.v_home_horizontal_freeplay_game_icon_item_layout) {
            if ("layout/v_home_horizontal_freeplay_game_icon_item_layout_0".equals(tag)) {
                return new VHomeHorizontalFreeplayGameIconItemLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for v_home_horizontal_freeplay_game_icon_item_layout is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.v_home_horizontal_freeplay_game_icon_view_layout) {
            if ("layout/v_home_horizontal_freeplay_game_icon_view_layout_0".equals(tag)) {
                return new VHomeHorizontalFreeplayGameIconViewLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for v_home_horizontal_freeplay_game_icon_view_layout is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.v_home_horizontal_video_item_layout) {
            if ("layout/v_home_horizontal_video_item_layout_0".equals(tag)) {
                return new VHomeHorizontalVideoItemLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for v_home_horizontal_video_item_layout is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.v_home_horizontal_video_view_layout) {
            if ("layout/v_home_horizontal_video_view_layout_0".equals(tag)) {
                return new VHomeHorizontalVideoViewLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for v_home_horizontal_video_view_layout is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.v_home_horizontal_web_view_layout) {
            if ("layout/v_home_horizontal_web_view_layout_0".equals(tag)) {
                return new VHomeHorizontalWebViewLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for v_home_horizontal_web_view_layout is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.v_layout_empty_page) {
            if ("layout/v_layout_empty_page_0".equals(tag)) {
                return new VLayoutEmptyPageBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for v_layout_empty_page is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.activity_game_sc_loading) {
            if ("layout/activity_game_sc_loading_0".equals(tag)) {
                return new ActivityGameScLoadingBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_game_sc_loading is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.item_home_launcher_view) {
            if ("layout/item_home_launcher_view_0".equals(tag)) {
                return new ItemHomeLauncherViewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_home_launcher_view is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.view_home_launcher) {
            if ("layout/view_home_launcher_0".equals(tag)) {
                return new ViewHomeLauncherBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_home_launcher is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.view_share_image) {
            if ("layout/view_share_image_0".equals(tag)) {
                return new ViewShareImageBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_share_image is invalid. Received: " + tag);
        }
        // Unknown layout ids end here with null, including dialog_share_game and
        // layout_user_system_header, which only the View[] overload handles. Null signals that
        // this overload does not serve the id.
        return null;
    }

    /**
     * Variant for layouts that inflate to several top-level views; the first view's tag stands for
     * the whole set.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Null or empty input yields null before views[0] is read, which avoids an index error.
        if (views == null || views.length == 0) {
            return null;
        }
        // Only views[0] has its tag checked; the remaining views are passed to the binding's
        // constructor as they are.
        Object tag = views[0].getTag();
        if (tag == null) {
            return null;
        }
        // Same tag rule as the single-view overload: for layoutId dialog_share_game, only
        // layout/dialog_share_game_0 builds a binding, and any other tag throws.
        if (layoutId == R.layout.dialog_share_game) {
            if ("layout/dialog_share_game_0".equals(tag)) {
                return new DialogShareGameBindingImpl(component, views);
            }
            throw new IllegalArgumentException("The tag for dialog_share_game is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.layout_user_system_header) {
            if ("layout/layout_user_system_header_0".equals(tag)) {
                return new LayoutUserSystemHeaderBindingImpl(component, views);
            }
            throw new IllegalArgumentException("The tag for layout_user_system_header is invalid. Received: " + tag);
        }
        // Every other layout id returns null here, including the eighteen handled by the
        // single-view overload.
        return null;
    }

    /**
     * Reverse lookup from a tag string to a layout resource id, driven only by KEYS.
     */
    @Override
    public int getLayoutId(String tag) {
        // A null tag skips the map lookup, and a tag missing from KEYS also gives null. For
        // example, layout/dialog_share_0 gives R.layout.dialog_share, while layout/unknown_0 gives
        // null.
        Integer id = tag == null ? null : KEYS.get(tag);
        // Returns 0 when nothing matched, since no valid layout resource id is 0.
        return id == null ? 0 : id;
    }

    /**
     * This mapper keeps no variable-name table, so every BR id maps to null.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
