/*
 * Serves a list of fragments as ViewPager pages through FragmentStatePagerAdapter, which saves and
 * destroys the state of pages that go out of range. Because getItemPosition answers POSITION_NONE
 * for every page, each notifyDataSetChanged makes the pager drop and recreate all pages.
 */
package com.taldavan.serviceapp.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class ViewPagerAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> mFragments;

    public ViewPagerAdapter(FragmentManager fm,List<Fragment> fragments){
        super(fm);
        this.mFragments = fragments;
    }
    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list gives zero pages instead of failing.
        return mFragments == null ? 0 : mFragments.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return "";
    }
    /**
     * The titles are not kept; the call only forces a full page rebuild.
     */
    public void setTitles(String[] titles) {
        notifyDataSetChanged();
    }
}
