/*
 * Shows the items passed in the launching intent under "state_selection" in a preview pager and
 * marks the first one as selected. If SelectionSpec is not initialized, the activity finishes with
 * RESULT_CANCELED before it reads the intent.
 */
package com.bd.ad.vmatisse.matisse.internal.ui;

import android.app.Activity;
import android.os.Bundle;

import com.bd.ad.vmatisse.matisse.internal.entity.SelectionSpec;
import com.bd.ad.vmatisse.matisse.internal.entity.Item;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.List;

/**
 * Preview of the selected items.
 */
public class SelectedPreviewActivity extends BasePreviewActivity {
    public static ChangeQuickRedirect patchRedirect;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 18196).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        if (!SelectionSpec.getInstance().initialized) {
            setResult(Activity.RESULT_CANCELED);
            finish();
            return;
        }
        Bundle bundleExtra = getIntent().getBundleExtra("extra_default_bundle");
        List<Item> items =
                bundleExtra.getParcelableArrayList("state_selection");
        adapter.addAll(items);
        adapter.notifyDataSetChanged();
        // With a countable spec the check shows the number 1, because the first item is the first
        // one selected; otherwise it shows a plain check.
        if (spec.countable) {
            checkView.setCheckedNum(1);
        } else {
            checkView.setChecked(true);
        }
        // currentPosition is reset to 0 so that updateItemInfo describes the first item, which
        // must exist.
        currentPosition = 0;
        updateItemInfo(items.get(currentPosition));
    }

}
