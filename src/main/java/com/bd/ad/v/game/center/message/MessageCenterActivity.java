package com.bd.ad.v.game.center.message;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;

import androidx.databinding.DataBindingUtil;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.base.BaseActivity;
import com.bd.ad.v.game.center.databinding.ActivityMessageCenterBinding;
import com.bd.ad.v.game.center.message.adapter.MessageViewPagerAdapter;
import com.bd.ad.v.game.center.message.view.MessageTabTitleView;
import com.bd.ad.v.game.center.utils.DensityUtils;
import com.bd.ad.v.game.common.router.IntentExtras;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * The message center ("//me/msg_center"): replies, likes and notifications, one tab each. The
 * "position" extra selects the tab shown first (0 replies, 1 likes, 2 notifications).
 */
public class MessageCenterActivity extends BaseActivity {

    /** The message type of each tab, in tab order. */
    static final String[] TYPES = {"reply", "like", "system"};
    private static final String[] TITLES = {"回复", "点赞", "通知"};

    private ActivityMessageCenterBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_message_center);

        MessageViewPagerAdapter pagerAdapter = new MessageViewPagerAdapter(getSupportFragmentManager());
        for (String type : TYPES) {
            pagerAdapter.addFragment(MessageListFragment.newInstance(type));
        }
        binding.viewPager.setAdapter(pagerAdapter);

        CommonNavigator navigator = new CommonNavigator(this);
        navigator.setAdjustMode(true);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return TITLES.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                MessageTabTitleView titleView = new MessageTabTitleView(context);
                titleView.setText(TITLES[index]);
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16.0F);
                titleView.setNormalColor(Color.parseColor("#802B2318"));
                titleView.setSelectedColor(Color.parseColor("#2B2318"));
                titleView.setOnClickListener(v -> binding.viewPager.setCurrentItem(index));
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(Color.parseColor("#FFD300"));
                indicator.setRoundRadius(DensityUtils.dpToPx(2.0F));
                indicator.setLineWidth(DensityUtils.dpToPx(20.0F));
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                return indicator;
            }
        });
        binding.magicIndicator.setNavigator(navigator);
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager);

        // A route hands the position as a string, a caller in code as an int.
        binding.viewPager.setCurrentItem(IntentExtras.getInt(getIntent(), "position", 0), false);
    }
}
