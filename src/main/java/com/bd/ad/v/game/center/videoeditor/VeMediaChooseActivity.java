package com.bd.ad.v.game.center.videoeditor;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.bd.ad.v.game.center.videoeditor.ui.BottomSelectPanel;
import com.bd.ad.vmatisse.matisse.internal.entity.Item;

import java.util.ArrayList;
import java.util.List;

/**
 * 多图选择页: hosts the media previews and the bottom panel of the chosen items.
 */
public class VeMediaChooseActivity extends AppCompatActivity {

    private BottomSelectPanel bottomPanel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bottomPanel = new BottomSelectPanel(this);
        // The items already chosen when the page opens come in the "item_data" extra.
        List<Item> chosen = getIntent().getParcelableArrayListExtra("item_data");
        bottomPanel.addItems(chosen != null ? chosen : new ArrayList<>());
        setContentView(bottomPanel);
    }

    /**
     * A preview checked or unchecked its item: the bottom panel adds or removes it and recounts.
     */
    public void notifyMediaCheckChange(boolean checked, Item item) {
        if (item == null) {
            return;
        }
        if (checked) {
            bottomPanel.addItem(item);
            bottomPanel.refreshAdapter();
        } else {
            bottomPanel.removeItem(item);
        }
        bottomPanel.onItemSelectionChanged(item, checked);
    }
}
