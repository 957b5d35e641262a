/*
 * Models a page of a game's reviews for Gson, and one class serves as both the response and the
 * page. The response's data field holds another GameReviewModel, whose mine, reviews and has_more
 * carry the page, so callers read getData() and then its getters. ReviewBean and its nested beans
 * describe one review: its author, text, like state and latest reply. They implement Serializable
 * so a review can pass whole through Java serialization, which needs each nested bean to be
 * serializable as well.
 */
package com.bd.ad.v.game.center.gamedetail.model;

import com.bd.ad.v.game.center.base.http.BaseResponseModel;
import com.bd.ad.v.game.center.base.http.IGsonBean;
import com.bd.ad.v.game.center.func.login.model.User;
import com.bd.ad.v.game.center.model.ImageBean;

import java.io.Serializable;
import java.util.List;

/**
 * A page of a game's reviews: the user's own review, the others and whether more follow. The
 * response wraps the page in data.
 */
public class GameReviewModel extends BaseResponseModel {
    /**
     * The field has this class's own type, so one class parses both the outer response and the
     * nested page; getData().getReviews() reaches the list.
     */
    private GameReviewModel data;
    /**
     * The signed-in user's own review, kept apart from the reviews list; it is null when the JSON
     * omits it, since Gson leaves absent fields at their defaults.
     */
    private ReviewBean mine;
    private List<ReviewBean> reviews;
    /**
     * The snake-case name matches the JSON key directly because no SerializedName is given; it is
     * false when the key is missing.
     */
    private boolean has_more;

    public GameReviewModel getData() {
        return data;
    }

    public ReviewBean getMine() {
        return mine;
    }

    public List<ReviewBean> getReviews() {
        return reviews;
    }

    public boolean isHas_more() {
        return has_more;
    }

    /**
     * One review. Lists also hold rows made locally that carry only an item type (section
     * titles and placeholders) and a name.
     */
    public static class ReviewBean implements IGsonBean, Serializable {
        private long id;
        private long game_id;
        /**
         * The comment id as text. deleteOwnReview reports this value as comment_id, while the
         * delete request itself uses the numeric id.
         */
        private String comment_id_str;
        private String name;
        private String pkgName;
        /**
         * It is 0 unless the JSON or setItemType gives another value. Locally built section titles
         * and placeholders set it so they can be told apart from parsed reviews.
         */
        private int itemType;
        /**
         * ReviewRules.bindStars reads this value. Star n is selected while score >= n, and the
         * label under star n shows only when score == n. For example, a score of 3 selects three
         * stars and shows the third label, and any score above 4 selects all four stars and shows
         * no label.
         */
        private int score;
        private String play_time;
        private ContentBean content;
        private List<ImageBean> images;
        private AccountBean account;
        private List<User.TitlesBean> titles;
        /**
         * The like state, where 1 means liked, is stored apart from the counts in like and
         * like_count_str. Nothing here derives one from another, so a local toggle that changes
         * one leaves the others as they were.
         */
        private LikeBean like_status;
        private int like;
        private String like_count_str;
        /**
         * The count and its display string are independent fields with their own setters and have
         * to be updated together.
         */
        private int reply_count;
        private String reply_count_str;
        /**
         * Exposed as getLastReplyBean, a name that does not match the field.
         */
        private LastReplyBean last_reply;
        private long publish_time;
        private long update_time;
        private String ip_location;
        private int quality_level;
        private int award_ad_coupon;
        /**
         * The getter isIs_author follows the field name while the setter is setIsAuthor. Gson
         * reads the field directly, so neither method name affects parsing.
         */
        private boolean is_author;
        /**
         * This flag can be set after parsing, so a list row can change its stuck state in place.
         */
        private boolean is_stick;

        public long getId() {
            return id;
        }

        public long getGame_id() {
            return game_id;
        }

        public String getComment_id_str() {
            return comment_id_str;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPkgName() {
            return pkgName;
        }

        public void setPkgName(String pkgName) {
            this.pkgName = pkgName;
        }

        public int getItemType() {
            return itemType;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public String getPlay_time() {
            return play_time;
        }

        public ContentBean getContent() {
            return content;
        }

        public List<ImageBean> getImages() {
            return images;
        }

        public AccountBean getAccount() {
            return account;
        }

        public List<User.TitlesBean> getTitles() {
            return titles;
        }

        public LikeBean getLike_status() {
            return like_status;
        }

        public void setLike_status(LikeBean like_status) {
            this.like_status = like_status;
        }

        public int getLike() {
            return like;
        }

        public void setLike(int like) {
            this.like = like;
        }

        public String getLike_count_str() {
            return like_count_str;
        }

        public void setLike_count_str(String like_count_str) {
            this.like_count_str = like_count_str;
        }

        public int getReply_count() {
            return reply_count;
        }

        public void setReply_count(int reply_count) {
            this.reply_count = reply_count;
        }

        public String getReply_count_str() {
            return reply_count_str;
        }

        public void setReply_count_str(String reply_count_str) {
            this.reply_count_str = reply_count_str;
        }

        public LastReplyBean getLastReplyBean() {
            return last_reply;
        }

        public long getPublish_time() {
            return publish_time;
        }

        public long getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(long update_time) {
            this.update_time = update_time;
        }

        public String getIp_location() {
            return ip_location;
        }

        public int getQuality_level() {
            return quality_level;
        }

        public int getAward_ad_coupon() {
            return award_ad_coupon;
        }

        public boolean isIs_author() {
            return is_author;
        }

        public void setIsAuthor(boolean isAuthor) {
            this.is_author = isAuthor;
        }

        public boolean isIs_stick() {
            return is_stick;
        }

        public void setIs_stick(boolean is_stick) {
            this.is_stick = is_stick;
        }

        /** The text of a review or reply. */
        public static class ContentBean implements IGsonBean, Serializable {
            /**
             * The text can be set, so a review's or reply's text can be replaced on the parsed
             * object.
             */
            private String text;

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }
        }

        /** Who wrote a review or reply. */
        public static class AccountBean implements IGsonBean, Serializable {
            /**
             * Same three keys as ReviewReplyModel.ReplyBean.AccountBean, but that type is
             * Parcelable and this one is Serializable, so the two are not interchangeable.
             */
            private String sdk_open_id;
            private String nickname;
            private String avatar;

            public String getSdk_open_id() {
                return sdk_open_id;
            }

            public String getNickname() {
                return nickname;
            }

            public String getAvatar() {
                return avatar;
            }
        }

        /** The user's like state: 1 liked, otherwise not. */
        public static class LikeBean implements IGsonBean, Serializable {
            private int like_status;

            public int getLike_status() {
                return like_status;
            }

            public void setLike_status(int like_status) {
                this.like_status = like_status;
            }
        }

        /** The latest reply to a review. */
        public static class LastReplyBean implements IGsonBean, Serializable {
            /**
             * Reuses AccountBean and ContentBean from the review, so a reply preview reads its
             * author and text the same way a review does.
             */
            private long id;
            private AccountBean account;
            private List<User.TitlesBean> titles;
            private ContentBean content;

            public long getId() {
                return id;
            }

            public AccountBean getAccount() {
                return account;
            }

            public List<User.TitlesBean> getTitles() {
                return titles;
            }

            public ContentBean getContent() {
                return content;
            }
        }
    }
}
