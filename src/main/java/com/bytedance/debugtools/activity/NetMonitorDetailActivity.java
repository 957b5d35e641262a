/*
 * Shows one recorded network exchange as two pages, request and response, switched by swiping or
 * by tapping the two tab labels. The record is looked up in NetMonitorManager using the "record"
 * string extra. That model and two NetworkDetailView pages go to NetworkPagerAdapter. The page
 * listener keeps the tab labels and their divider views in step with the selected page.
 */
package com.bytedance.debugtools.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.bytedance.debugtools.adapter.NetworkPagerAdapter;
import com.bytedance.debugtools.manager.NetMonitorManager;
import com.bytedance.debugtools.model.ADDebugNetModel;
import com.bytedance.debugtools.view.NetworkDetailView;
import com.example.debugtools.R;

import java.util.ArrayList;
import java.util.List;

public class NetMonitorDetailActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView backView;
    private View requestDivider;
    private View responseDivider;
    private TextView requestTab;
    private TextView responseTab;
    private ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_net_detail_monitor);

        initViews();
        bindListeners();
        initPages();
    }

    private void initViews() {
        backView = findViewById(R.id.img_back);
        viewPager = (ViewPager) findViewById(R.id.network_viewpager);

        requestDivider = findViewById(R.id.diver_request);
        responseDivider = findViewById(R.id.diver_response);
        requestTab = (TextView) findViewById(R.id.tv_pager_request);
        responseTab = (TextView) findViewById(R.id.tv_pager_response);
    }

    private void bindListeners() {
        backView.setOnClickListener(this);
        // Request starts selected to match page 0, and the page listener keeps the tabs in sync
        // afterwards.
        requestTab.setSelected(true);
        responseTab.setSelected(false);
        requestTab.setOnClickListener(this);
        responseTab.setOnClickListener(this);
    }

    private void initPages() {
        List<NetworkDetailView> pages = new ArrayList<>();
        // The "record" extra is the key passed to getRecord. Whatever getRecord returns is given
        // to the adapter unchanged.
        String url = getIntent().getStringExtra("record");
        ADDebugNetModel model = NetMonitorManager.Companion.getInstance().getRecord(url);

        NetworkDetailView request = new NetworkDetailView(this);
        NetworkDetailView response = new NetworkDetailView(this);

        // Request first and response second: onPageSelected and the tab clicks assume these are
        // indices 0 and 1.
        pages.add(request);
        pages.add(response);

        NetworkPagerAdapter adapter = new NetworkPagerAdapter(pages, model);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only the selected page's divider is visible. GONE also removes the other divider
                // from layout.
                requestDivider.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
                responseDivider.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
                // Runs once per page change rather than during a drag, so the tabs switch when a
                // page becomes selected.
                requestTab.setSelected(position == 0);
                responseTab.setSelected(position == 1);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_back) {
            finish();
        } else if(v.getId() == R.id.tv_pager_request) {
            // Smooth scroll. onPageSelected then updates both the tabs and the dividers.
            viewPager.setCurrentItem(0, true);
        } else if(v.getId() == R.id.tv_pager_response) {
            viewPager.setCurrentItem(1, true);
        }
    }
}
