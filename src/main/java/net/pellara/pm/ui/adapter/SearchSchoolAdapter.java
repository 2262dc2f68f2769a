/*
 * Shows university search results and colors the parts of each name that match the current
 * keyword. setKeyword stores the keyword and returns the adapter for chaining, and bindSchool
 * reads it each time a row is bound.
 */
package net.pellara.pm.ui.adapter;

import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import net.pellara.pm.R;
import net.pellara.pm.utils.StringUtils;
import net.pellara.proto.entity.UniversityInfo;

public class SearchSchoolAdapter extends BaseQuickAdapter<UniversityInfo, BaseViewHolder> {
    private String keyword;

    public SearchSchoolAdapter(int layoutId) {
        super(layoutId);
    }

    public SearchSchoolAdapter setKeyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    protected void bindSchool(BaseViewHolder helper, UniversityInfo item) {
        // The highlight color is resolved from resources on every bind;
        // StringUtils.highlightMatches decides how matches are found.
        helper.setText(R.id.tv_school_name, StringUtils.highlightMatches(ContextCompat.getColor(mContext, R.color.color_ff2853), item.getName(), keyword));
    }

    @Override
    protected void convert(BaseViewHolder helper, UniversityInfo item) {
        bindSchool(helper, item);
    }
}
