/*
 * Acts as this module's data binding mapper. It maps layout ids and layout tags to bindings, turns
 * binding property ids back into names, and lists the mappers of the modules it depends on. Both
 * binder lookups check layoutIds. For a registered layout they require the root view to carry a
 * tag, and then return null. Tag lookups go through LayoutIdMap and name lookups through BrIdMap,
 * holder classes whose static tables are built when first used.
 */
package com.beltaren.havefun;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * SparseIntArray.get answers 0 for an absent key, which is why both binder lookups test for a
     * value above zero.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(0);

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
                                         int layoutId) {
        // Ids not in the table skip the check and return null. A null result lets the framework's
        // merged mapper go on to the next mapper.
        if (layoutIds.get(layoutId) > 0) {
            // A registered layout must be inflated with a tag on its root. A missing tag means the
            // view did not come from such a layout, so the call throws instead of returning null.
            if (view.getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
            View[] views, int layoutId) {
        // A null or empty array has no first root, so null is returned before views[0] is read.
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag gives 0, the same answer as an unknown tag.
        if (tag == null) {
            return 0;
        }
        final Integer tmpVal = LayoutIdMap.layoutIdByName.get(tag);
        // A tag absent from the map yields null, which is mapped to 0 so unboxing cannot throw.
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for an id outside the table. For example, 27 yields
        // "viewModel" but 67 yields null.
        return BrIdMap.brIdToName.get(localId);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 8 matches the eight mappers added below. The framework asks each of them for
        // layouts and ids this mapper does not know, so a module left off this list cannot have
        // its bindings resolved.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.bd.ad.v.game.center.DataBinderMapperImpl());
        result.add(new com.bd.ad.v.game.center.func.ad.DataBinderMapperImpl());
        result.add(new com.bd.ad.v.game.center.base.ui.DataBinderMapperImpl());
        result.add(new com.bd.ad.v.game.center.cloudgame.impl.DataBinderMapperImpl());
        result.add(new com.bd.ad.v.game.center.common.DataBinderMapperImpl());
        result.add(new com.bd.ad.v.game.center.minigame.DataBinderMapperImpl());
        result.add(new com.chad.library.DataBinderMapperImpl());
        return result;
    }

    private static class LayoutIdMap {

        static final HashMap<String, Integer> layoutIdByName = new HashMap<>(0);
    }

    private static class BrIdMap {

        /**
         * Capacity 68 covers the entries for ids 0 through 66 put by the static block, which runs
         * once, on the first convertBrIdToString call.
         */
        static final SparseArray<String> brIdToName = new SparseArray<>(68);

        static {

            // Id 0 is the name the framework uses when notifying a change to every property at
            // once.
            brIdToName.put(0, "_all");

            brIdToName.put(1, "userInfo");

            brIdToName.put(2, "uiViewModel");

            brIdToName.put(3, "disputeInfo");

            brIdToName.put(4, "tipsInfo");

            brIdToName.put(5, "headerBean");

            brIdToName.put(6, "postUserInfo");

            brIdToName.put(7, "postingInfo");

            brIdToName.put(8, "likeNum");

            brIdToName.put(9, "userLiveData");

            brIdToName.put(10, "emptyContent");

            brIdToName.put(11, "scoreReview");

            brIdToName.put(12, "model");

            brIdToName.put(13, "tag");

            brIdToName.put(14, "state");

            brIdToName.put(15, "gameDetail");

            brIdToName.put(16, "bean");

            brIdToName.put(17, "group");

            brIdToName.put(18, "videoBean");

            brIdToName.put(19, "item");

            brIdToName.put(20, "tabName");

            brIdToName.put(21, "replyBean");

            brIdToName.put(22, "msgItem");

            brIdToName.put(23, "game1");

            brIdToName.put(24, "videoInfo");

            brIdToName.put(25, "mission");

            brIdToName.put(26, "isVertical");

            brIdToName.put(27, "viewModel");

            brIdToName.put(28, "position");

            brIdToName.put(29, "card");

            brIdToName.put(30, "downloadInfo");

            brIdToName.put(31, "game");

            brIdToName.put(32, "itemBean");

            brIdToName.put(33, "activity");

            brIdToName.put(34, "gameBean");

            brIdToName.put(35, "gameInfo");

            brIdToName.put(36, "typeName");

            brIdToName.put(37, "dataModel");

            brIdToName.put(38, "icon");

            brIdToName.put(39, "title");

            brIdToName.put(40, "ugcInfo");

            brIdToName.put(41, "content");

            brIdToName.put(42, "gold");

            brIdToName.put(43, "dialog");

            brIdToName.put(44, "netErrorState");

            brIdToName.put(45, "game3");

            brIdToName.put(46, "game2");

            brIdToName.put(47, "reviewBean");

            brIdToName.put(48, "bullet");

            brIdToName.put(49, "classifyViewModel");

            brIdToName.put(50, "gameCircle");

            brIdToName.put(51, "downloadModel");

            brIdToName.put(52, "legalBean");

            brIdToName.put(53, "rankingViewModel");

            brIdToName.put(54, "allReviewNum");

            brIdToName.put(55, "messageDetailBean");

            brIdToName.put(56, "fromVideoId");

            brIdToName.put(57, "fullLoading");

            brIdToName.put(58, "comment");

            brIdToName.put(59, "time");

            brIdToName.put(60, "parentGameInfo");

            brIdToName.put(61, "config");

            brIdToName.put(62, "talentInfo");

            brIdToName.put(63, "pictureQuality");

            brIdToName.put(64, "user");

            brIdToName.put(65, "netError");

            brIdToName.put(66, "loading");


        }
    }

}
