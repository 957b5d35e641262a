/*
 * Holds one piece of text that Gson fills from the "content" key and that can be passed between
 * screens as a Parcelable. Its parcel form is that single string: writeToParcel writes it, and the
 * Parcel constructor reads it back through CREATOR. Equality and hash depend only on that string.
 */
package com.bd.ad.v.game.center.video.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.bd.ad.v.game.center.base.http.IGsonBean;
import com.google.gson.annotations.SerializedName;

/**
 * Text content of a thread, post or reply.
 */
public class ContentBean implements IGsonBean, Parcelable {
    @SerializedName("content")
    private String content;

    public ContentBean() {
    }

    /**
     * Reads the one string that writeToParcel wrote, so a null content comes back as null.
     */
    protected ContentBean(Parcel in) {
        content = in.readString();
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(content);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ContentBean)) return false;
        String other = ((ContentBean) o).content;
        // Two beans with null content are equal, and so are two beans with equal strings.
        return content == null ? other == null : content.equals(other);
    }

    @Override
    public int hashCode() {
        // Null content hashes to 0, which keeps the hash in step with equals.
        return content == null ? 0 : content.hashCode();
    }

    @Override
    public String toString() {
        return "ContentBean(content=" + content + ")";
    }

    public static final Creator<ContentBean> CREATOR = new Creator<ContentBean>() {
        @Override
        public ContentBean createFromParcel(Parcel in) {
            return new ContentBean(in);
        }

        @Override
        public ContentBean[] newArray(int size) {
            return new ContentBean[size];
        }
    };
}
