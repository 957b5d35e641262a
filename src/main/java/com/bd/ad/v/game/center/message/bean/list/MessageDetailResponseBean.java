package com.bd.ad.v.game.center.message.bean.list;

import com.bd.ad.v.game.center.base.http.BaseResponseModel;
import com.bd.ad.v.game.center.base.http.IGsonBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/** One page of the message list, with whether more pages follow. */
public class MessageDetailResponseBean extends BaseResponseModel {

    @SerializedName("has_more")
    public boolean hasMore;

    @SerializedName("messages")
    private List<MessagesDetailBean> messageList;

    public List<MessagesDetailBean> getMessageList() {
        return messageList;
    }

    /** A message: a system notice, a reply or a like, with its read state. */
    public static class MessagesDetailBean implements IGsonBean {
        public long id;
        @SerializedName("message_type")
        public String messageType;
        public String url;
        /** 0 unread, 1 read. */
        @SerializedName("read_status")
        public int readStatus;
        /** Creation time; with the id, the cursor of the next page. */
        @SerializedName("created_at")
        public long createdAt;
        private SystemBean system;
        private ReplyBean reply;
        private LikeBean like;

        public String getMessageType() {
            return messageType;
        }

        public boolean isUnRead() {
            return readStatus == 0;
        }

        public void setIsUnRead(boolean unRead) {
            readStatus = unRead ? 0 : 1;
        }

        public SystemBean getSystem() {
            return system;
        }

        public ReplyBean getReply() {
            return reply;
        }

        public LikeBean getLike() {
            return like;
        }

        /** The text a copy of a system message takes: its header and content. */
        public String getSystemCopyContent() {
            if (system == null) {
                return "";
            }
            String header = system.header == null ? "" : system.header;
            String content = system.content == null ? "" : system.content;
            return header.isEmpty() ? content : content.isEmpty() ? header : header + "\n" + content;
        }
    }

    public static class SystemBean implements IGsonBean {
        public String id;
        public String header;
        public String content;
    }

    public static class AccountBean implements IGsonBean {
        @SerializedName("sdk_open_id")
        public String sdk_open_id;
        public String nickname;
        public String avatar;
    }

    public static class ReplyBean implements IGsonBean {
        @SerializedName("other_account")
        public AccountBean otherAccount;
        public String content;
    }

    public static class LikeBean implements IGsonBean {
        public AccountBean account;
        public String content;
    }
}
