/*
 * Pages a list of GroupPostingsFragment instances with FragmentPagerAdapter, so each fragment
 * stays in the FragmentManager once created; a null list gives zero pages.
 */
package net.pellara.pm.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

import net.pellara.pm.ui.fragment.GroupPostingsFragment;

public class GroupPostingsPagerAdapter extends FragmentPagerAdapter {

    protected static final String TAG = "a";
    private List<GroupPostingsFragment> fragments;

    public GroupPostingsPagerAdapter(FragmentManager fm, List<GroupPostingsFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // The list is held by reference, so the caller's later changes show up once
        // notifyDataSetChanged runs.
        return fragments == null ? null : fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

}
