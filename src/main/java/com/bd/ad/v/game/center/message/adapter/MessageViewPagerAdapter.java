/*
 * Supplies a ViewPager with fragments in the order addFragment appended them, so position N
 * returns the Nth fragment added and the page count is the list size.
 */
package com.bd.ad.v.game.center.message.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class MessageViewPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;

    public MessageViewPagerAdapter(FragmentManager fm) {
        // Only the page on screen is moved to resumed; the other pages stop at started.
        super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        fragments = new ArrayList<>();
    }

    public void addFragment(Fragment fragment) {
        fragments.add(fragment);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
