/*
 * Network monitor screen with two pages in a ViewPager, a summary view and a list view, plus two
 * custom tab headers that switch between them. initViews builds both page views and hands them to
 * NetWorkMainPagerAdapter in that order. It also fills each tab's label and selector icon. The
 * page order fixes the 0/1 indices used by the tab clicks and the scroll listener. The back image
 * closes the screen, while the back text asks NetMonitorManager to close the monitor.
 */
package com.bytedance.debugtools.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.bytedance.debugtools.adapter.NetWorkMainPagerAdapter;
import com.bytedance.debugtools.manager.NetMonitorManager;
import com.bytedance.debugtools.view.NetWorkSummaryView;
import com.bytedance.debugtools.view.NetworkListView;
import com.example.debugtools.R;

import java.util.ArrayList;
import java.util.List;

public class NetMonitorActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView backView;
    private TextView backText;

    private NetworkListView listView;
    private NetWorkSummaryView summaryView;
    private ViewPager viewPager;
    private int currentTab = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_net_monitor);

        initViews();
        bindListeners();
        initData();
    }

    private void initViews() {
        backView = findViewById(R.id.img_back);
        backText = findViewById(R.id.back_tv);

        viewPager = (ViewPager) findViewById(R.id.vp_show);

        summaryView = new NetWorkSummaryView(this);
        listView = new NetworkListView(this);

        // Index 0 is the summary and index 1 the list, which both onClick and the page listener
        // rely on.
        List<View> views = new ArrayList<>();
        views.add(summaryView);
        views.add(listView);
        NetWorkMainPagerAdapter adapter = new NetWorkMainPagerAdapter(this, views);
        viewPager.setAdapter(adapter);

        View tabSum = findViewById(R.id.tab_summary);
        TextView tabSumText = (TextView) tabSum.findViewById(R.id.tab_text);
        tabSumText.setText("流量监控概要");
        ImageView summaryIcon = (ImageView) tabSum.findViewById(R.id.tab_icon);
        // A selector drawable, so the icon follows the tab's selected state set below and in the
        // page listener.
        summaryIcon.setImageResource(R.drawable.dt_net_work_monitor_summary_selector);
        // The summary tab is preselected because the pager starts on page 0.
        tabSum.setSelected(true);
        tabSum.setOnClickListener(this);

        View tabList = findViewById(R.id.tab_list);
        TextView tabListText = (TextView) tabList.findViewById(R.id.tab_text);
        tabListText.setText("流量监控列表");
        ImageView listIcon = (ImageView) tabList.findViewById(R.id.tab_icon);
        listIcon.setImageResource(R.drawable.dt_net_work_monitor_list_selector);
        tabList.setOnClickListener(this);

        // Tab state updates on every scroll frame. position is the page at the left edge, so
        // swiping from summary to list keeps the summary tab selected until the list fully settles
        // and position becomes 1. Swiping back flips to summary as soon as the drag starts,
        // because position is 0 from then on.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (position == 0) {
                    tabSum.setSelected(true);
                    tabList.setSelected(false);
                } else {
                    tabList.setSelected(true);
                    tabSum.setSelected(false);
                }
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void bindListeners() {
        backView.setOnClickListener(this);
        // The back text gets its own listener because onClick gives it a different action than the
        // back image.
        backText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_back) {
            finish();
        } else if(v.getId() == R.id.back_tv) {
            // This does not close the screen. It only asks the manager to close the monitor.
            NetMonitorManager.Companion.getInstance().closeMonitor();
        } else if(v.getId() == R.id.tab_summary) {
            // true requests a smooth scroll. The tab highlight then follows through onPageScrolled
            // rather than being set here.
            viewPager.setCurrentItem(0, true);
        } else if(v.getId() == R.id.tab_list) {
            viewPager.setCurrentItem(1, true);
        }
    }

    private void initData() {

    }
}
