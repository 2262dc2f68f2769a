/*
 * Builds one MultiFragment per page from the page index and a media type fixed at construction.
 */
package net.pellara.pm.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import net.pellara.pm.ui.fragment.MultiFragment;
import net.pellara.pm.utils.LogUtils;

public class MultiMediaPagerAdapter extends FragmentPagerAdapter {

    private int mediaType;

    public MultiMediaPagerAdapter(FragmentManager fm, int mType) {
        super(fm);
        this.mediaType = mType;
    }

    @Override
    public Fragment getItem(int position) {
        LogUtils.logDebug("DevTag", "MultiMediaPagerAdapter:" + position + " mType:" + mediaType);
        return MultiFragment.newInstance(position, mediaType);
    }

    @Override
    public int getCount() {
        // Type 0 gives two pages, at indexes 0 and 1; any other type, such as 1, gives only page
        // 0.
        return mediaType == 0 ? 2 : 1;
    }

}
