package com.bd.ad.v.game.center.community.home.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.List;

/**
 * Pager over parallel lists: titles.get(i) must name fragments.get(i), and titles must be at least
 * as long as fragments.
 */
public class CommunityHomeFragmentAdapter extends FragmentPagerAdapter {
    public static ChangeQuickRedirect patchRedirect;
    private List<? extends Fragment> fragments;
    private List<String> titles;

    /**
     * i is the FragmentPagerAdapter behaviour flag and is passed straight through.
     */
    public CommunityHomeFragmentAdapter(List<? extends Fragment> list, List<String> list2, FragmentManager fragmentManager, int i) {
        super(fragmentManager, i);
        this.fragments = list;
        this.titles = list2;
    }

    /**
     * Neither setter notifies the pager; callers must call notifyDataSetChanged themselves.
     */
    public void setFragments(List<? extends Fragment> list) {
        this.fragments = list;
    }

    public void setTitles(List<String> list) {
        this.titles = list;
    }

    @Override
    public Fragment getItem(int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(i)}, this, patchRedirect, false, 12215);
        if (proxy.isSupported) {
            return (Fragment) proxy.result;
        }
        return this.fragments.get(i);
    }

    @Override
    public int getCount() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 12216);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        List<? extends Fragment> list = this.fragments;
        if (list != null) {
            return list.size();
        }
        // A null list gives zero pages, so getItem and getPageTitle are never reached with it.
        return 0;
    }

    @Override
    public CharSequence getPageTitle(int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(i)}, this, patchRedirect, false, 12217);
        if (proxy.isSupported) {
            return (CharSequence) proxy.result;
        }
        return this.titles.get(i);
    }
}
