/*
 * Shows pages in a FragmentStatePagerAdapter by taking them by index from a caller-supplied
 * fragment list, while the page count comes from a separate number passed in.
 */
package com.live.mepl.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class PagerAdapter extends FragmentStatePagerAdapter {
    private int mNumOfTabs;
    private List<Fragment> fragmentList;

    public PagerAdapter(FragmentManager fm, int numOfTabs, List<Fragment> fragmentList) {
        super(fm);
        this.mNumOfTabs = numOfTabs;
        this.fragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        // A position outside the list is caught here, its stack trace is printed, and null is
        // returned instead of the exception propagating.
        try {
            return fragmentList.get(position);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public int getCount() {
        // The count is the constructor argument and does not depend on fragmentList.size().
        return mNumOfTabs;
    }
}
