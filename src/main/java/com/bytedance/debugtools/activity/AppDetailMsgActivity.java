/*
 * Debug screen that lists messages from DebugMsgLoader as title items appended to a layout inside
 * a scroll view. onCreate inflates the layout, looks up the views, wires the back button and then
 * builds one ADDebugTitleItem per message. That order matters because items are added to
 * msgLayout, which initViews sets. Tapping the back image closes the screen.
 */
package com.bytedance.debugtools.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.app.AppCompatActivity;

import com.bytedance.debugtools.components.ADDebugItem;
import com.bytedance.debugtools.components.ADDebugTitleItem;
import com.bytedance.debugtools.util.DebugMsgLoader;
import com.bytedance.debugtools.manager.ADDebugManager;
import com.bytedance.debugtools.model.AccountInfo;
import com.bytedance.debugtools.model.DebugMsgModel;
import com.example.debugtools.R;

import java.util.ArrayList;

public class AppDetailMsgActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView backView;
    private ScrollView scrollView;
    private LinearLayout msgLayout;
    private AccountInfo appInfo;
    private ArrayList<DebugMsgModel> msgList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_msg);

        initViews();
        bindListeners();
        loadMessages();
    }

    private void initViews() {
        backView = findViewById(R.id.img_back);
        scrollView = findViewById(R.id.scroll_view);
        msgLayout = findViewById(R.id.view_layout);
    }

    private void bindListeners() {
        backView.setOnClickListener(this);
    }

    private void loadMessages() {
        msgList = DebugMsgLoader.load(this);
        appInfo = ADDebugManager.getInstance().getAccountInfo();
        // A null or empty list leaves msgLayout without any items.
        if(msgList == null || msgList.isEmpty()) return;

        // Items are appended in list order, so the first message becomes the first child of
        // msgLayout.
        for(int i = 0;i < msgList.size();i++) {
            addMessageItem(msgList.get(i));
        }
    }

    /**
     * Data is set on the item before showData is called, and only then is the view appended to the
     * layout.
     */
    public void addMessageItem(DebugMsgModel data) {
        ADDebugItem item = new ADDebugTitleItem(this);
        item.setData(data);
        item.showData();
        addItemView(item);
    }

    public void addItemView(ADDebugItem item) {
        msgLayout.addView(item);
    }

    @Override
    public void onClick(View v) {
        // Only the back image is given this listener, so any other id does nothing.
        if (v.getId() == R.id.img_back) {
            finish();
        }
    }
}
