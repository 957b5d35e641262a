/*
 * Turns a list of image URLs into media items and starts the preview activity with them. The items
 * go in a bundle under "state_selection" inside the "extra_default_bundle" extra, and the start
 * page goes under "CURRENT_SELECTION".
 */
package com.bd.ad.vmatisse.matisse;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.bd.ad.vmatisse.matisse.internal.entity.Item;
import com.bd.ad.vmatisse.matisse.internal.ui.PreviewAndDownloadActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens the full-screen preview of network images, starting at one of them.
 */
public class ImagePreview {

    public static void show(Activity activity, List<String> urls, int index) {
        if (activity == null || urls == null || urls.isEmpty()) {
            return;
        }
        ArrayList<Item> items = new ArrayList<>(urls.size());
        for (String url : urls) {
            // A null entry becomes an empty Uri, so the item count still matches the URL count.
            items.add(new Item(Uri.parse(url == null ? "" : url)));
        }
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("state_selection", items);
        Intent intent = new Intent(activity, PreviewAndDownloadActivity.class);
        intent.putExtra("extra_default_bundle", bundle);
        // The index is clamped into the list: with 3 URLs, -2 becomes 0 and 7 becomes 2.
        intent.putExtra("CURRENT_SELECTION", Math.max(0, Math.min(index, urls.size() - 1)));
        activity.startActivity(intent);
    }
}
