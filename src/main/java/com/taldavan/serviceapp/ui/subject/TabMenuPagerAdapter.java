package com.taldavan.serviceapp.ui.subject;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pager over the fixed list of tab fragments of a screen; every page is kept once created. The
 * tab texts are set by the screens on their own tab views.
 */
public class TabMenuPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;

    public TabMenuPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }
}
