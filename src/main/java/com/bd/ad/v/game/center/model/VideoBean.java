/*
 * Describes a backend video and its cover, and lets both cross component boundaries as
 * Parcelables. writeToParcel and the Parcel constructor move eight fields in one fixed order, and
 * the nested CoverBean is parcelled through its own CREATOR. hasEnded is transient and left out of
 * the Parcel, so it is per-instance playback state that starts as false on every unparcelled copy.
 * CoverBean.toImageBean copies the cover into the model ImageBean for code that takes that type.
 */
package com.bd.ad.v.game.center.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.bd.ad.v.game.center.base.http.IGsonBean;

/**
 * A video as the backend describes it: its id and play token, cover, size and length.
 */
public class VideoBean implements IGsonBean, Parcelable {
    private String video_id;
    private String play_auth_token;
    private CoverBean cover;
    /** Length in seconds. */
    private long duration;
    private int width;
    private int height;
    /** File size in bytes. */
    private long size;
    /** Render mode for the player: 0 fit, 1 fill. */
    private int video_mode;
    /** Set once the video played to its end in a card. */
    private transient boolean hasEnded;

    /**
     * Leaves every field at its default, so video_mode starts at 0, which the field comment gives
     * as fit.
     */
    public VideoBean() {
    }

    /**
     * Reads in the order writeToParcel writes: two strings, the cover, duration as a long, width
     * and height as ints, size as a long and video_mode as an int. hasEnded is not in the stream
     * and stays false.
     */
    protected VideoBean(Parcel in) {
        video_id = in.readString();
        play_auth_token = in.readString();
        // CoverBean's class loader lets readParcelable locate CoverBean.CREATOR; a null cover
        // reads back as null.
        cover = in.readParcelable(CoverBean.class.getClassLoader());
        duration = in.readLong();
        width = in.readInt();
        height = in.readInt();
        size = in.readLong();
        video_mode = in.readInt();
    }

    public String getVideo_id() {
        return video_id;
    }

    public String getPlay_auth_token() {
        return play_auth_token;
    }

    public CoverBean getCover() {
        return cover;
    }

    public long getDuration() {
        return duration;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public long getSize() {
        return size;
    }

    public int getVideoMode() {
        return video_mode;
    }

    /**
     * Stores any int unchecked; only 0 and 1 carry the meanings given on the field. The value is
     * parcelled, so the change survives passing the video on.
     */
    public void setVideoMode(int videoMode) {
        this.video_mode = videoMode;
    }

    public boolean isHasEnded() {
        return hasEnded;
    }

    /**
     * Java serialization and Gson's default settings both skip transient fields, and writeToParcel
     * leaves this one out too, so the flag lives only on this instance.
     */
    public void setHasEnded(boolean hasEnded) {
        this.hasEnded = hasEnded;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(video_id);
        dest.writeString(play_auth_token);
        dest.writeParcelable(cover, flags);
        dest.writeLong(duration);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeLong(size);
        dest.writeInt(video_mode);
    }

    public static final Creator<VideoBean> CREATOR = new Creator<VideoBean>() {
        @Override
        public VideoBean createFromParcel(Parcel in) {
            return new VideoBean(in);
        }

        @Override
        public VideoBean[] newArray(int size) {
            return new VideoBean[size];
        }
    };

    /** The video's cover picture. */
    public static class CoverBean implements IGsonBean, Parcelable {
        private String url;
        private String color;
        private int width;
        private int height;

        public CoverBean() {
        }

        /**
         * The cover's order is url, color, width, height, unlike IconBean's url, width, height,
         * color; each class's read and write methods must stay matched to each other.
         */
        protected CoverBean(Parcel in) {
            url = in.readString();
            color = in.readString();
            width = in.readInt();
            height = in.readInt();
        }

        public String getUrl() {
            return url;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        /** The cover as an image bean, for the image loading helpers. */
        public ImageBean toImageBean() {
            // Builds a new ImageBean on each call and copies the four fields into it; nothing
            // links the two afterwards, so a later setColor does not reach an ImageBean made
            // earlier.
            ImageBean image = new ImageBean();
            image.url = url;
            image.color = color;
            image.width = width;
            image.height = height;
            return image;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(url);
            dest.writeString(color);
            dest.writeInt(width);
            dest.writeInt(height);
        }

        public static final Creator<CoverBean> CREATOR = new Creator<CoverBean>() {
            @Override
            public CoverBean createFromParcel(Parcel in) {
                return new CoverBean(in);
            }

            @Override
            public CoverBean[] newArray(int size) {
                return new CoverBean[size];
            }
        };
    }
}
