/*
 * Pages through all items of one album in the full-screen previewer, opening on the item passed
 * in. onCreate starts an AlbumMediaCollection load for the album from the intent. onAlbumMediaLoad
 * then fills the inherited pager's adapter from the returned cursor, jumping to the passed-in item
 * only on the first non-empty load.
 */
package com.bd.ad.vmatisse.matisse.internal.ui;

import android.database.Cursor;
import android.os.Bundle;

import com.bd.ad.vmatisse.matisse.internal.entity.Album;
import com.bd.ad.vmatisse.matisse.internal.entity.Item;
import com.bd.ad.vmatisse.matisse.internal.entity.SelectionSpec;
import com.bd.ad.vmatisse.matisse.internal.model.AlbumMediaCollection;
import com.bd.ad.vmatisse.matisse.internal.ui.adapter.PreviewPagerAdapter;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.ArrayList;
import java.util.List;

/**
 * Watch a selected album
 */
public class AlbumPreviewActivity extends BasePreviewActivity implements
        AlbumMediaCollection.AlbumMediaCallbacks {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Tied to this activity's lifecycle: started in onCreate and released in onDestroy.
     */
    private AlbumMediaCollection mediaCollection = new AlbumMediaCollection();
    /**
     * Set after the first non-empty load, so later cursor deliveries add items without moving the
     * pager.
     */
    private boolean initialized;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 18126).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Without an initialized SelectionSpec the screen closes at once with RESULT_CANCELED,
        // before the collection is started or anything is loaded.
        if (!SelectionSpec.getInstance().initialized) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        mediaCollection.onCreate(this, this);


        Album album = getIntent().getParcelableExtra("extra_album");
        mediaCollection.load(album);
        Item item = getIntent().getParcelableExtra("extra_item");
        // Countable mode shows the item's selection number in the check view; otherwise the view
        // shows a plain checked state.
        if (spec.countable) {
            checkView.setCheckedNum(selectedCollection.checkedNumOf(item));
        } else {
            checkView.setChecked(selectedCollection.isSelected(item));
        }
        updateItemInfo(item);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18127).isSupported) {
            return;
        }
        super.onDestroy();
        mediaCollection.onDestroy();
    }

    @Override
    public void onAlbumMediaLoad(Cursor cursor) {
        if (PatchProxy.proxy(new Object[]{cursor}, this, changeQuickRedirect, false, 18128).isSupported) {
            return;
        }
        List<Item> items = new ArrayList<>();
        while (cursor.moveToNext()) {
            items.add(Item.valueOf(cursor));
        }
        // An empty cursor leaves the adapter and pager as they were, and the first-load jump stays
        // pending.
        if (items.isEmpty()) {
            return;
        }
        PreviewPagerAdapter adapter = (PreviewPagerAdapter) pager.getAdapter();
        adapter.addAll(items);
        adapter.notifyDataSetChanged();
        // 首次加载时跳到传入的条目
        if (!initialized) {
            initialized = true;
            // The position is found by matching the intent's item against the items built from the
            // cursor, using Item equality.
            int selected = items.indexOf((Item) getIntent().getParcelableExtra("extra_item"));
            pager.setCurrentItem(selected, false);
            previousPosition = selected;
        }
    }

    @Override
    public void onAlbumMediaReset() {

    }
}
