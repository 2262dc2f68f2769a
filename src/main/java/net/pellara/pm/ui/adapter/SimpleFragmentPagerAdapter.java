/*
 * Wraps a caller-supplied fragment list in a FragmentPagerAdapter: the page count is the list
 * size, zero when the list is null, and getItem returns the element at that index.
 */
package net.pellara.pm.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class SimpleFragmentPagerAdapter extends FragmentPagerAdapter {

    protected static final String TAG = "d";
    private List<Fragment> fragments;

    public SimpleFragmentPagerAdapter(FragmentManager fragmentManager, List<Fragment> fragments) {
        super(fragmentManager);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // The pager asks only for positions from 0 to getCount minus one.
        return fragments == null ? null : fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

}
