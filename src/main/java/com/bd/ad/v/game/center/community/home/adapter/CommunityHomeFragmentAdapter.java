/*
 * Pager adapter that serves pages from two parallel lists indexed by position: fragments for
 * getItem and titles for getPageTitle. Only the fragment list sets the page count, so the title
 * list needs at least as many entries. The setters just swap references and call no notify method.
 */
package com.bd.ad.v.game.center.community.home.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.List;

public class CommunityHomeFragmentAdapter extends FragmentPagerAdapter {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * May be null, which getCount reports as zero pages.
     */
    private List<? extends Fragment> fragments;
    private List<String> titles;

    /**
     * behavior is the FragmentPagerAdapter behaviour flag and is passed straight through.
     */
    public CommunityHomeFragmentAdapter(List<? extends Fragment> fragments, List<String> titles, FragmentManager fragmentManager, int behavior) {
        super(fragmentManager, behavior);
        this.fragments = fragments;
        this.titles = titles;
    }

    public void setFragments(List<? extends Fragment> fragments) {
        this.fragments = fragments;
    }

    public void setTitles(List<String> titles) {
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(position)}, this, patchRedirect, false, 12215);
        if (proxy.isSupported) {
            return (Fragment) proxy.result;
        }
        // No range check; the pager asks only for positions below getCount.
        return this.fragments.get(position);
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
        return 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(position)}, this, patchRedirect, false, 12217);
        if (proxy.isSupported) {
            return (CharSequence) proxy.result;
        }
        // Unlike getCount there is no null check here, so a null titles list, or one shorter than
        // the fragment list, throws.
        return this.titles.get(position);
    }
}
