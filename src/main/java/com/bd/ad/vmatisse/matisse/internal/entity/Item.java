/*
 * Holds one picture or video: either a media store row, whose content URI is built from its id and
 * MIME type, or a network image with id -1 and zero size and duration. Items are parceled field by
 * field in a fixed order. They are compared on all five fields, which lets a selection find them
 * with contains and indexOf.
 */
package com.bd.ad.vmatisse.matisse.internal.entity;

import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.MediaStore;

/**
 * One picture or video: a media store row, or a network image given by its URL.
 */
public class Item implements Parcelable {
    public final long id;
    public final String mimeType;
    public final Uri uri;
    public final long size;
    public final long duration;

    public Item(long id, String mimeType, long size, long duration) {
        this.id = id;
        this.mimeType = mimeType;
        Uri contentUri;
        // mimeType must be assigned before this line, since isImage and isVideo read the field. An
        // "image/png" row with id 42 gets the images collection URI with /42 appended. A null
        // type, or one that is neither image nor video, uses the external files collection.
        if (isImage()) {
            contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        } else if (isVideo()) {
            contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        } else {
            contentUri = MediaStore.Files.getContentUri("external");
        }
        this.uri = ContentUris.withAppendedId(contentUri, id);
        this.size = size;
        this.duration = duration;
    }

    /** An image that lives at a URL rather than in the media store. */
    public Item(Uri uri) {
        this.id = -1;
        this.mimeType = "image/*";
        this.uri = uri;
        this.size = 0;
        this.duration = 0;
    }

    private Item(Parcel source) {
        id = source.readLong();
        mimeType = source.readString();
        uri = source.readParcelable(Uri.class.getClassLoader());
        size = source.readLong();
        duration = source.readLong();
    }

    /** Reads the row at the cursor's position of a media store query. */
    public static Item valueOf(Cursor cursor) {
        // The cursor's projection must include these four columns, as AlbumMediaCollection's
        // projection does.
        return new Item(cursor.getLong(cursor.getColumnIndex(MediaStore.Files.FileColumns._ID)),
                cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.MIME_TYPE)),
                cursor.getLong(cursor.getColumnIndex(MediaStore.MediaColumns.SIZE)),
                cursor.getLong(cursor.getColumnIndex("duration")));
    }

    public boolean isImage() {
        return mimeType != null && mimeType.startsWith("image/");
    }

    public boolean isVideo() {
        return mimeType != null && mimeType.startsWith("video/");
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Item)) {
            return false;
        }
        Item other = (Item) obj;
        // uri is compared without a null check, so both items need a non-null uri. mimeType may be
        // null on either side.
        return id == other.id && uri.equals(other.uri)
                && (mimeType == null ? other.mimeType == null : mimeType.equals(other.mimeType))
                && size == other.size && duration == other.duration;
    }

    @Override
    public int hashCode() {
        // mimeType is left out of the hash. This keeps it consistent with equals, because equal
        // items always share id, uri, size and duration.
        int result = Long.valueOf(id).hashCode();
        result = 31 * result + uri.hashCode();
        result = 31 * result + Long.valueOf(size).hashCode();
        return 31 * result + Long.valueOf(duration).hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor: id, mimeType, uri,
        // size, duration.
        dest.writeLong(id);
        dest.writeString(mimeType);
        dest.writeParcelable(uri, 0);
        dest.writeLong(size);
        dest.writeLong(duration);
    }

    public static final Creator<Item> CREATOR = new Creator<Item>() {
        @Override
        public Item createFromParcel(Parcel source) {
            return new Item(source);
        }

        @Override
        public Item[] newArray(int size) {
            return new Item[size];
        }
    };
}
