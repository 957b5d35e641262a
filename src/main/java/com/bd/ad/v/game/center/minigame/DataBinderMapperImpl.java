/*
 * Maps this module's data-binding layouts and variable ids for the androidx data binding runtime.
 * INTERNAL_LAYOUT_ID_LOOKUP first narrows a layout resource id to a small local number, and the
 * root view's tag then picks the binding class; the only binding built here is
 * MinigameFragmentDialogTryPlayBindingImpl. getLayoutId and convertBrIdToString work the other
 * way, from a tag string to a layout id and from a BR id to its name, through two nested tables
 * that load on first use. Every public method first asks PatchProxy and returns its result in
 * place of the body when it reports isSupported.
 */
package com.bd.ad.v.game.center.minigame;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.minigame.databinding.MinigameFragmentDialogTryPlayBindingImpl;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local number for the try-play dialog layout must be above 0, since 0 is what the lookup
   * returns for a layout it does not know.
   */
  private static final int LAYOUT_MINIGAMEFRAGMENTDIALOGTRYPLAY = 1;

  /**
   * Keyed by layout resource id and sized for the one layout this module binds.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.minigame_fragment_dialog_try_play, LAYOUT_MINIGAMEFRAGMENTDIALOGTRYPLAY);
  }
  /**
   * Passed to each PatchProxy call; nothing in this class assigns it.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // When the proxy supports the call, its result is returned as is and none of the lookups below
    // run.
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{component, view, new Integer(layoutId)}, this, changeQuickRedirect, false, 26823);
    if (proxy.isSupported) {
      return (ViewDataBinding) proxy.result;
    }
    // Example: R.layout.minigame_fragment_dialog_try_play gives 1, while any other layout is
    // missing from the array, reads as 0 and ends in null at the bottom.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Only a layout known to this module requires a tag; an unknown layout returns null even if
      // its view is untagged.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_MINIGAMEFRAGMENTDIALOGTRYPLAY: {
          // The tag must end in "_0", the same string InnerLayoutIdLookup maps back to this
          // layout; a view with any other tag is rejected with an exception rather than bound.
          if ("layout/minigame_fragment_dialog_try_play_0".equals(tag)) {
            return new MinigameFragmentDialogTryPlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for minigame_fragment_dialog_try_play is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{component, views, new Integer(layoutId)}, this, changeQuickRedirect, false, 26824);
    if (proxy.isSupported) {
      return (ViewDataBinding) proxy.result;
    }
    // A null or empty array returns null before views[0] is read, so no index error can occur.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so even a known layout whose first view is tagged leaves this
      // method with null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{tag}, this, changeQuickRedirect, false, 26822);
    if (proxy.isSupported) {
      return (int) proxy.result;
    }
    // A null tag and an unknown tag both give 0, the same value used for no layout.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/minigame_fragment_dialog_try_play_0" gives
    // R.layout.minigame_fragment_dialog_try_play.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(localId)}, this, changeQuickRedirect, false, 26825);
    if (proxy.isSupported) {
      return (String) proxy.result;
    }
    // SparseArray.get yields null for a missing key, so an id outside 0 to 66, such as 67, returns
    // null rather than throwing.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26821);
    if (proxy.isSupported) {
      return (List<DataBinderMapper>) proxy.result;
    }
    // A capacity of 7 matches the seven mappers added below; they belong to other modules and
    // libraries whose layouts and ids this mapper does not cover.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.bd.ad.v.game.center.base.ui.DataBinderMapperImpl());
    result.add(new com.bd.ad.v.game.center.common.DataBinderMapperImpl());
    result.add(new com.bd.ad.v.game.center.func.ad.DataBinderMapperImpl());
    result.add(new com.bd.ad.v.game.center.func.login.DataBinderMapperImpl());
    result.add(new com.bd.ad.v.game.center.func.pluginslim.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * The table sits in a nested class, so it is built on first use of convertBrIdToString, and its
   * ids and names must stay in step with the BR constants. The initial capacity of 8 is only a
   * size hint; the array grows to hold all 67 entries.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(8);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "userInfo");
      sKeys.put(2, "uiViewModel");
      sKeys.put(3, "disputeInfo");
      sKeys.put(4, "tipsInfo");
      sKeys.put(5, "headerBean");
      sKeys.put(6, "postUserInfo");
      sKeys.put(7, "postingInfo");
      sKeys.put(8, "likeNum");
      sKeys.put(9, "userLiveData");
      sKeys.put(10, "emptyContent");
      sKeys.put(11, "scoreReview");
      sKeys.put(12, "model");
      sKeys.put(13, "tag");
      sKeys.put(14, "state");
      sKeys.put(15, "gameDetail");
      sKeys.put(16, "bean");
      sKeys.put(17, "group");
      sKeys.put(18, "videoBean");
      sKeys.put(19, "item");
      sKeys.put(20, "tabName");
      sKeys.put(21, "replyBean");
      sKeys.put(22, "msgItem");
      sKeys.put(23, "game1");
      sKeys.put(24, "videoInfo");
      sKeys.put(25, "mission");
      sKeys.put(26, "isVertical");
      sKeys.put(27, "viewModel");
      sKeys.put(28, "position");
      sKeys.put(29, "card");
      sKeys.put(30, "downloadInfo");
      sKeys.put(31, "game");
      sKeys.put(32, "itemBean");
      sKeys.put(33, "activity");
      sKeys.put(34, "gameBean");
      sKeys.put(35, "gameInfo");
      sKeys.put(36, "typeName");
      sKeys.put(37, "dataModel");
      sKeys.put(38, "icon");
      sKeys.put(39, "title");
      sKeys.put(40, "ugcInfo");
      sKeys.put(41, "content");
      sKeys.put(42, "gold");
      sKeys.put(43, "dialog");
      sKeys.put(44, "netErrorState");
      sKeys.put(45, "game3");
      sKeys.put(46, "game2");
      sKeys.put(47, "reviewBean");
      sKeys.put(48, "bullet");
      sKeys.put(49, "classifyViewModel");
      sKeys.put(50, "gameCircle");
      sKeys.put(51, "downloadModel");
      sKeys.put(52, "legalBean");
      sKeys.put(53, "rankingViewModel");
      sKeys.put(54, "allReviewNum");
      sKeys.put(55, "messageDetailBean");
      sKeys.put(56, "fromVideoId");
      sKeys.put(57, "fullLoading");
      sKeys.put(58, "comment");
      sKeys.put(59, "time");
      sKeys.put(60, "parentGameInfo");
      sKeys.put(61, "config");
      sKeys.put(62, "talentInfo");
      sKeys.put(63, "pictureQuality");
      sKeys.put(64, "user");
      sKeys.put(65, "netError");
      sKeys.put(66, "loading");
    }
  }

  /**
   * Reverses the tag check in getDataBinder: the same "_0" tag string resolves to the layout
   * resource id.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/minigame_fragment_dialog_try_play_0", R.layout.minigame_fragment_dialog_try_play);
    }
  }
}
