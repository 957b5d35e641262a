/*
 * Shows the debug menu as a scrolling vertical list built from the categories that ADDebugManager
 * gets from the host's provider. Each category adds a bold header and then one row per item: input
 * items get a text field and a save button, and all others get a clickable label. While resumed,
 * the activity is registered with the manager so refresh can call render again; it is cleared on
 * destroy.
 */
package com.bytedance.debugtools.activity;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bytedance.debugtools.manager.ADDebugManager;
import com.bytedance.debugtools.model.DebugCategory;
import com.bytedance.debugtools.model.DebugItem;

/** The debug menu: the host's categories with their click and input items. */
public class DebugMenuActivity extends Activity {
    private LinearLayout content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScrollView scrollView = new ScrollView(this);
        content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        // 16 dp converted to pixels, so at density 2.0 the padding is 32 px.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        content.setPadding(padding, padding, padding, padding);
        scrollView.addView(content, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(scrollView);
        render();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered on each resume so ADDebugManager.refresh finds this screen; the manager keeps
        // only a weak reference.
        ADDebugManager.getInstance().onMenuShown(this);
    }

    @Override
    protected void onDestroy() {
        ADDebugManager.getInstance().onMenuShown(null);
        super.onDestroy();
    }

    /** Builds the rows again from the host's provider. */
    public void render() {
        // Clearing first lets render run again without duplicating rows.
        content.removeAllViews();
        for (DebugCategory category : ADDebugManager.getInstance().getCategories(this)) {
            TextView header = new TextView(this);
            header.setText(category.getTitle());
            header.setTypeface(Typeface.DEFAULT_BOLD);
            content.addView(header);
            for (DebugItem item : category.getItems()) {
                content.addView(item.type == DebugItem.TYPE_INPUT ? inputRow(item) : clickRow(category, item));
            }
        }
    }

    private TextView clickRow(DebugCategory category, DebugItem item) {
        TextView row = new TextView(this);
        // An item with null or empty text shows only its title; otherwise the text goes on a
        // second line.
        row.setText(item.text == null || item.text.isEmpty() ? item.title : item.title + "\n" + item.text);
        row.setEnabled(item.enabled);
        if (item.clickListener != null) {
            // The listener receives the category title and the item title, not the item's text.
            row.setOnClickListener(v -> item.clickListener.onItemClick(this, category.getTitle(), item.title));
        }
        return row;
    }

    private LinearLayout inputRow(DebugItem item) {
        LinearLayout row = new LinearLayout(this);
        TextView title = new TextView(this);
        title.setText(item.title);
        EditText input = new EditText(this);
        input.setText(item.text);
        input.setHint(item.hint);
        Button save = new Button(this);
        save.setText(item.buttonText);
        // Passes the field's current text, which may differ from item.text; without a save
        // listener nothing happens.
        save.setOnClickListener(v -> {
            if (item.saveListener != null) {
                item.saveListener.onSave(this, input.getText().toString());
            }
        });
        row.addView(title);
        // Zero width with weight 1 lets the field take the space the title and the button leave.
        row.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        row.addView(save);
        return row;
    }
}
