/*
 * Gson-mapped response for a search request. DataBean carries the game list, recommendations, a
 * compatibility label, the paging flag, ad slots, an optional extra game and an optional redirect
 * URL. The view model reads DataBean and stamps each GameListItemBean with a rank and the page's
 * reports map. showScreenShot uses ScreenShotsBean's shape check to decide whether enough
 * screenshots exist. AdConfig and AdConfigItem hold ad insertion slots, and setVidAdConfig builds
 * a one-slot list locally when the response has none.
 */
package com.bd.ad.v.game.center.search.model;

import com.bd.ad.v.game.center.api.bean.ImageBean;
import com.bd.ad.v.game.center.base.http.BaseResponseModel;
import com.bd.ad.v.game.center.base.http.IGsonBean;
import com.bd.ad.v.game.center.model.GameSummaryBean;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SearchResultModel extends BaseResponseModel {

    /**
     * The view model treats a null data object as a blank result.
     */
    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        @SerializedName("game_list")
        private List<GameListItemBean> gameList;

        @SerializedName("recommendations")
        private List<GameListItemBean> recommendationList;

        /**
         * The view model compares this against "low" and "no_result" to choose a title row; any
         * other value, including null, adds none.
         */
        private String compatibility;

        @SerializedName("has_more")
        private boolean hasMore;

        @SerializedName("ad_config")
        private AdConfig adConfig;

        private String feedback_website;

        @SerializedName("extra_game")
        private SearchExtraGame extraGame;
        @SerializedName("destination_url")
        private String destinationUrl;
        /**
         * The page's map is passed to each of its game items through setReports.
         */
        private Map<String, String> reports;
        public boolean isHasMore() {
            return hasMore;
        }

        public List<GameListItemBean> getGameList() {
            return gameList;
        }

        public List<GameListItemBean> getRecommendationList() {
            return recommendationList;
        }

        public String getFeedback_website() {
            return feedback_website;
        }

        public String getCompatibility() {
            return compatibility;
        }

        public Map<String, String> getReports() {
            return reports;
        }

        public String getDestinationUrl() {
            return destinationUrl;
        }
        public SearchExtraGame getExtraGame() {
            return extraGame;
        }

        public void setExtraGame(SearchExtraGame extraGame) {
            this.extraGame = extraGame;
        }
        public AdConfig getAdConfig() {
            return adConfig;
        }
    }


    public static class GameListItemBean extends GameSummaryBean implements ISearchItem {
        private String intro_highlight;
        private String name_highlight;
        private List<String> tags_highlight;
        private String from;
        private String query;
        private int position;
        private int search_rank;
        private String search_attached_info;
        private String searchResultFrom;

        public List<ScreenShotsBean> getPrecise_match_images() {
            return precise_match_images;
        }

        private int type;
        /**
         * Read by showScreenShot, which checks only the first image's shape together with the list
         * size.
         */
        private List<ScreenShotsBean> precise_match_images;
        public String getSearchResultFrom() {
            return searchResultFrom;
        }

        public void setSearchResultFrom(String searchResultFrom) {
            this.searchResultFrom = searchResultFrom;
        }
        public String getSearch_attached_info() {
            return search_attached_info;
        }
        /**
         * The view model sets this to the item's index within its page plus the running item
         * count of the pages before it.
         */
        public int getSearch_rank() {
            return search_rank;
        }

        public void setSearch_rank(int search_rank) {
            this.search_rank = search_rank;
        }
        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public String getFrom() {
            return from;
        }

        public void setFrom(String from) {
            this.from = from;
        }

        public String getQuery() {
            return query;
        }

        public void setQuery(String query) {
            this.query = query;
        }
        public void setTags_highlight(List<String> tags_highlight) {
            this.tags_highlight = tags_highlight;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        @Override
        public com.bd.ad.v.game.center.model.ImageBean getIcon() {
            return super.getIcon();
        }

        public String getName_highlight() {
            return name_highlight;
        }

        public void setName_highlight(String name_highlight) {
            this.name_highlight = name_highlight;
        }

        public String getIntro_highlight() {
            return intro_highlight;
        }

        public void setIntro_highlight(String intro_highlight) {
            this.intro_highlight = intro_highlight;
        }

        /**
         * Joins the highlighted tags with " / " and adds no trailing separator, so ["A", "B", "C"]
         * gives "A / B / C". A null or empty list gives an empty string.
         */
        public String getTag_highlight() {
            // If PatchProxy reports the call as supported, its result is returned and the body
            // below is skipped; the same check opens the other methods in these files.
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28663);
            if (result.isSupported) {
                return (String) result.result;
            }
            if (tags_highlight == null || tags_highlight.size() == 0) {
                return "";
            }
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < tags_highlight.size(); i++) {
                stringBuilder.append(tags_highlight.get(i));
                if (i != tags_highlight.size() - 1) {
                    stringBuilder.append(" / ");
                }
            }
            return stringBuilder.toString();
        }

        @Override
        public int getSearchItemType() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28661);
            if (result.isSupported) {
                return (int) result.result;
            }
            // Returns 6 when getUgcPostingInfo() is non-null and 1 otherwise.
            return this.getUgcPostingInfo() != null ? 6 : 1;
        }

        /**
         * Static, so one value is shared by all items and passed into every PatchProxy check of
         * this class.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * True only when there are enough images for the first image's shape. A horizontal first
         * image needs at least 2 images, and a vertical or square one needs at least 3. For
         * example, one 1280×720 image gives false and two give true, while two 720×1280 images
         * give false.
         */
        public boolean showScreenShot() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28662);
            if (result.isSupported) {
                return (boolean) result.result;
            }
            if (precise_match_images != null && precise_match_images.size() > 0) {
                ScreenShotsBean image = precise_match_images.get(0);
                if (image.isHorizontalImage() && precise_match_images.size() < 2) {
                    return false;
                }

                if (image.isVerticalImage() && precise_match_images.size() < 3) {
                    return false;
                }
                return true;
            }
            return false;
        }
    }

    public static class ScreenShotsBean implements IGsonBean {
        public final static int TYPE_HORIZONTAL_IMAGE = 0;   //横向图片
        public final static int TYPE_VERTICAL_IMAGE = 1;    //纵向图片
        private String url;
        private int height;
        private int width;
        private int size;
        private String color;

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getSize() {
            return size;
        }

        public void setSize(int size) {
            this.size = size;
        }

        //图片类型  横版或者纵版
        public int getImageType() {
            // Square images count as vertical, and so do images whose size was never set, since 0
            // > 0 is false.
            return width > height ? TYPE_HORIZONTAL_IMAGE : TYPE_VERTICAL_IMAGE;
        }

        //横版图片
        public boolean isHorizontalImage() {
            return width > height;
        }

        //纵版图片
        public boolean isVerticalImage() {
            // This is the exact complement of isHorizontalImage, so every image is one or the
            // other.
            return !(width > height);
        }
    }



    public static class AdConfig {

        @SerializedName("ad_index")
        private List<AdConfigItem> adItem;

        public List<AdConfigItem> getAdItem() {
            return adItem;
        }
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * adItem is left untouched. A new one-element list is built whose item has index and
         * rawIndex equal to position and an empty reason. The view model uses it as a fallback
         * when the response has no ad_config.
         */
        public List<AdConfigItem> setVidAdConfig(int position) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 28660);
            if (result.isSupported) {
                return (List<AdConfigItem>) result.result;
            }
            AdConfigItem adConfigItem = new AdConfigItem();
            adConfigItem.setVidAdConfigItem(position);
            List<AdConfigItem> adConfigItems = new ArrayList<>();
            adConfigItems.add(adConfigItem);
            return adConfigItems;
        }
    }

    public static class AdConfigItem {
        @SerializedName("index")
        private int index = -1;

        @SerializedName("raw_index")
        private int rawIndex;

        @SerializedName("reason")
        private String reason;

        public int getIndex() {
            return index;
        }

        public int getRawIndex() {
            return rawIndex;
        }

        public String getReason() {
            return reason;
        }

        /**
         * Sets both indexes to the same position, so 3 gives index 3 and rawIndex 3, and clears
         * reason to an empty string.
         */
        public void setVidAdConfigItem(int position) {
            this.index = position;
            this.rawIndex = position;
            this.reason = "";
        }
    }
}
