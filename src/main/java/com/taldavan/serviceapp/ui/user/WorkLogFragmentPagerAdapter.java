/*
 * Serves a caller-supplied list of fragments to a ViewPager, one page per entry. The caller's list
 * is kept by reference, so getCount and getItem always reflect its current contents.
 */
package com.taldavan.serviceapp.ui.user;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class WorkLogFragmentPagerAdapter extends FragmentStatePagerAdapter {

    private List<? extends Fragment> logFragmentList;

    public WorkLogFragmentPagerAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
        super(fm);
        this.logFragmentList = fragments;
    }
    @Override
    public int getCount() {
        return logFragmentList.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE：数据刷新时重建所有页面
        return -2;
    }

    @Override
    public Fragment getItem(int position) {
        // The pager asks only for positions from 0 to getCount() - 1, which are valid indexes into
        // the list.
        return logFragmentList.get(position);
    }
}
