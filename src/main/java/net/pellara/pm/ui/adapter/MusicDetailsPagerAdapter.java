/*
 * Shows two MusicDetailsVideosFragment pages for one user id, using FragmentStatePagerAdapter so
 * pages that leave the screen are destroyed and later rebuilt from saved state.
 */
package net.pellara.pm.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import net.pellara.pm.ui.fragment.MusicDetailsVideosFragment;
import net.pellara.pm.utils.LogUtils;

public class MusicDetailsPagerAdapter extends FragmentStatePagerAdapter {

    protected static final String TAG = "g";

    private String userId;

    public MusicDetailsPagerAdapter(FragmentManager fm, String userId) {
        super(fm);
        this.userId = userId;
    }

    @Override
    public Fragment getItem(int position) {
        LogUtils.logDebug("devtag", "MyPagerAdapter position:" + position + "  mUserId:" + userId);
        // Fragments are numbered from 1: position 0 gets 1 and position 1 gets 2.
        return MusicDetailsVideosFragment.newInstance(position + 1, userId);
    }

    @Override
    public int getCount() {
        return 2;
    }

}
