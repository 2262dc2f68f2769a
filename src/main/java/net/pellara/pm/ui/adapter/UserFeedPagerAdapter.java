/*
 * Builds two fixed pages for a user in the constructor: a FeedUserListFragment at index 0 and a
 * UserGroupFragment at index 1, both served by FragmentStatePagerAdapter.
 */
package net.pellara.pm.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

import net.pellara.pm.controller.UserManager;
import net.pellara.pm.ui.fragment.FeedUserListFragment;
import net.pellara.pm.ui.fragment.UserGroupFragment;

public class UserFeedPagerAdapter extends FragmentStatePagerAdapter {

    protected static final String TAG = "h";

    private String userId;
    private List<Fragment> fragments;

    public UserFeedPagerAdapter(FragmentManager fm, String userId) {
        super(fm);
        this.userId = userId;
        fragments = new ArrayList<>(2);
        fragments.add(FeedUserListFragment.newInstance(userId));
        // A null userId makes the group page use UserManager's current user id with the flag set
        // to true; the feed page still receives null.
        fragments.add(UserGroupFragment.newInstance(userId == null ? UserManager.getInstance().getUserId() : userId, userId == null));
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

}
