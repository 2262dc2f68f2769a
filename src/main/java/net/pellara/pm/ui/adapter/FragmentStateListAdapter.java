/*
 * Serves pages from a caller-supplied fragment list through FragmentStatePagerAdapter, which
 * destroys fragments that leave the screen and keeps only their saved state.
 */
package net.pellara.pm.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

public class FragmentStateListAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> fragments;

    public FragmentStateListAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // The list must be non-null, and an out-of-range position throws
        // IndexOutOfBoundsException.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

}
