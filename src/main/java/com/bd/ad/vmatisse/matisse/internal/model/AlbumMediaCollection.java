/*
 * Queries the media store's external files collection through a CursorLoader. It selects images
 * and videos of nonzero size, optionally limited to one bucket, sorted newest first by date added.
 * onCreate must run before load, because load uses the loader manager that onCreate stores.
 * onDestroy destroys the loader and drops the callbacks, so later results go nowhere; results and
 * resets otherwise go to the AlbumMediaCallbacks.
 */
package com.bd.ad.vmatisse.matisse.internal.model;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.bd.ad.vmatisse.matisse.internal.entity.Album;

/**
 * Loads the images and videos of one album from the media store, newest first, and hands the
 * cursor to the callbacks.
 */
public class AlbumMediaCollection implements LoaderManager.LoaderCallbacks<Cursor> {
    /**
     * With a single loader id, a second load goes through initLoader, which reuses the existing
     * loader and ignores the new arguments instead of starting a new query.
     */
    private static final int LOADER_ID = 2;
    private static final String ARGS_ALBUM = "args_album";
    private static final String[] PROJECTION = {
            MediaStore.Files.FileColumns._ID,
            MediaStore.MediaColumns.MIME_TYPE,
            MediaStore.MediaColumns.SIZE,
            "duration"};
    /**
     * The two placeholders take the image and video media type codes. The size condition leaves
     * out rows of size 0.
     */
    private static final String MEDIA_SELECTION = "("
            + MediaStore.Files.FileColumns.MEDIA_TYPE + "=? OR "
            + MediaStore.Files.FileColumns.MEDIA_TYPE + "=?) AND "
            + MediaStore.MediaColumns.SIZE + ">0";

    private Context context;
    private LoaderManager loaderManager;
    private AlbumMediaCallbacks callbacks;

    public void onCreate(@NonNull FragmentActivity activity, @NonNull AlbumMediaCallbacks callbacks) {
        this.context = activity.getApplicationContext();
        this.loaderManager = LoaderManager.getInstance(activity);
        this.callbacks = callbacks;
    }

    public void onDestroy() {
        if (loaderManager != null) {
            loaderManager.destroyLoader(LOADER_ID);
        }
        // Clearing callbacks after destroyLoader means any reset or result that reaches this
        // object afterwards is ignored.
        callbacks = null;
    }

    public void load(Album album) {
        Bundle args = new Bundle();
        args.putParcelable(ARGS_ALBUM, album);
        loaderManager.initLoader(LOADER_ID, args, this);
    }

    @NonNull
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        Album album = args == null ? null : args.getParcelable(ARGS_ALBUM);
        String selection = MEDIA_SELECTION;
        String[] selectionArgs;
        String image = String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE);
        String video = String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO);
        // A null album, or the album whose id is ALBUM_ID_ALL, queries every bucket. Any other
        // album adds a third argument, its id, for bucket_id.
        if (album == null || album.isAll()) {
            selectionArgs = new String[]{image, video};
        } else {
            selection += " AND bucket_id=?";
            selectionArgs = new String[]{image, video, album.id};
        }
        return new CursorLoader(context, MediaStore.Files.getContentUri("external"), PROJECTION,
                selection, selectionArgs, MediaStore.MediaColumns.DATE_ADDED + " DESC");
    }

    @Override
    public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor data) {
        // A null cursor is not passed on, so onAlbumMediaLoad only ever receives a cursor.
        if (callbacks != null && data != null) {
            callbacks.onAlbumMediaLoad(data);
        }
    }

    @Override
    public void onLoaderReset(@NonNull Loader<Cursor> loader) {
        if (callbacks != null) {
            callbacks.onAlbumMediaReset();
        }
    }

    public interface AlbumMediaCallbacks {
        void onAlbumMediaLoad(Cursor cursor);

        void onAlbumMediaReset();
    }
}
