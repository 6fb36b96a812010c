/*
 * Backs a ViewPager with a fixed list of fragments and a parallel list of titles, paired by index
 * and kept as passed in; FragmentPagerAdapter keeps each created page fragment in the manager.
 */
package com.mivolio.lbz.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 第 i 页是 fragments 的第 i 个，标题是 titles 的第 i 个
 */
public class FragmentPagerAdapterSimpleImpl extends FragmentPagerAdapter {

    private List<Fragment> mFragments;
    private List<String> mTitles;

    public FragmentPagerAdapterSimpleImpl(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        mFragments = fragments;
        mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        // The count comes from the fragments alone, so titles needs an entry at each of these
        // indexes or getPageTitle throws.
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }
}
