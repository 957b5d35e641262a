/*
 * Wraps the review-detail response and defines the reply and author types its page uses. The
 * response parses into ReviewDetailModel through data, and that page's reply list holds ReplyBean,
 * which reuses the review's ContentBean and LikeBean. ReplyBean.AccountBean is Parcelable rather
 * than Serializable. writeToParcel and the Parcel constructor move its three strings in one fixed
 * order, and CREATOR rebuilds it from a Parcel.
 */
package com.bd.ad.v.game.center.gamedetail.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.bd.ad.v.game.center.base.http.BaseResponseModel;
import com.bd.ad.v.game.center.base.http.IGsonBean;

/** The response of a review's detail: the review with a page of its replies. */
public class ReviewReplyModel extends BaseResponseModel {
    private ReviewDetailModel data;

    public ReviewDetailModel getData() {
        return data;
    }

    /** One reply to a review. A reply with a non-zero item type is a local list row. */
    public static class ReplyBean implements IGsonBean {
        private long id;
        private long review_id;
        /**
         * This is 0 for parsed replies that lack the key, which by the class rule marks a real
         * reply rather than a local row.
         */
        private int itemType;
        private AccountBean account;
        private long game_id;
        /**
         * Parsed from the JSON key of the same name; only is_stick has a setter, so only the stuck
         * state can change after parsing.
         */
        private boolean is_author;
        private boolean is_stick;
        private GameReviewModel.ReviewBean.ContentBean content;
        /**
         * The like state and the like count are separate fields with separate setters, so a local
         * toggle has to change both.
         */
        private GameReviewModel.ReviewBean.LikeBean like_status;
        private int like;

        public long getGame_id() {
            return game_id;
        }

        public boolean isIs_author() {
            return is_author;
        }

        public boolean isIs_stick() {
            return is_stick;
        }

        public void setIs_stick(boolean is_stick) {
            this.is_stick = is_stick;
        }

        public GameReviewModel.ReviewBean.ContentBean getContent() {
            return content;
        }

        public long getId() {
            return id;
        }

        public long getReview_id() {
            return review_id;
        }

        public int getItemType() {
            return itemType;
        }

        public AccountBean getAccount() {
            return account;
        }

        public GameReviewModel.ReviewBean.LikeBean getLike_status() {
            return like_status;
        }

        public void setLike_status(GameReviewModel.ReviewBean.LikeBean like_status) {
            this.like_status = like_status;
        }

        public int getLike() {
            return like;
        }

        public void setLike(int like) {
            this.like = like;
        }

        /** Who wrote a reply, a post or a video. */
        public static class AccountBean implements IGsonBean, Parcelable {
            private String sdk_open_id;
            private String nickname;
            private String avatar;

            /**
             * No-argument constructor; Gson can use it to create the object, and the fields stay
             * null until they are parsed or set.
             */
            public AccountBean() {
            }

            /**
             * Reads the strings in the same order writeToParcel writes them. If either side's
             * order changed, nickname would land in sdk_open_id and so on.
             */
            protected AccountBean(Parcel in) {
                sdk_open_id = in.readString();
                nickname = in.readString();
                avatar = in.readString();
            }

            public String getSdk_open_id() {
                return sdk_open_id;
            }

            public void setSdk_open_id(String sdk_open_id) {
                this.sdk_open_id = sdk_open_id;
            }

            public String getNickname() {
                return nickname;
            }

            public String getAvatar() {
                return avatar;
            }

            @Override
            public int describeContents() {
                // The contents hold no file descriptors, so the value is 0.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(sdk_open_id);
                dest.writeString(nickname);
                dest.writeString(avatar);
            }

            /**
             * Parcelable requires this exact public static name; Android finds it by reflection to
             * rebuild single objects and arrays from a Parcel.
             */
            public static final Creator<AccountBean> CREATOR = new Creator<AccountBean>() {
                @Override
                public AccountBean createFromParcel(Parcel in) {
                    return new AccountBean(in);
                }

                @Override
                public AccountBean[] newArray(int size) {
                    // Returns an array of nulls of the requested size, which Parcel fills in
                    // during unmarshalling.
                    return new AccountBean[size];
                }
            };
        }
    }
}
