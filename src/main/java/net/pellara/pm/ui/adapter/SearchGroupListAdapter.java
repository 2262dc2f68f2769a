/*
 * Renders group search results: each row shows the group name, the school name when there is one,
 * and the group icon. The keyword set through setKeyword is shared state that is read during
 * binding. When it equals find_my_group and the entity has an id, the name gets a member count
 * from the local team cache. Rows whose entity has no id use a different placeholder icon.
 */
package net.pellara.pm.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.netease.nim.uikit.impl.cache.TeamDataCache;
import com.netease.nimlib.sdk.team.model.Team;

import java.util.List;

import net.pellara.pm.R;
import net.pellara.pm.entity.PGroupEntity;

public class SearchGroupListAdapter extends BaseQuickAdapter<PGroupEntity, BaseViewHolder> {
    /**
     * Read only by isFindMyGroup; a null or empty value turns the member-count suffix off.
     */
    private String keyword;

    public SearchGroupListAdapter(int layoutId, List<PGroupEntity> data) {
        super(layoutId, data);
    }

    /**
     * True only when the entity has a non-empty id and keyword is exactly find_my_group;
     * TextUtils.isEmpty treats null as empty, so a null id or a null keyword gives false.
     */
    private boolean isFindMyGroup(PGroupEntity groupEntity) {
        return !TextUtils.isEmpty(groupEntity.id) && !TextUtils.isEmpty(keyword) && keyword.equals("find_my_group");
    }

    /**
     * Returns this so the call can be chained; rows that are already bound keep their old label
     * until they are bound again.
     */
    public SearchGroupListAdapter setKeyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    protected void bindGroup(BaseViewHolder helper, PGroupEntity item) {
        // Stays 0 when the team is not in the local cache, so the label then ends in (0人).
        int memberCount = 0;
        Team team = TeamDataCache.getInstance().getTeamById(item.tid);
        if (team != null) {
            memberCount = team.getMemberCount();
        }
        // For example, a group named Chess with 12 cached members becomes Chess(12人) in
        // find_my_group mode and plain Chess otherwise.
        helper.setText(R.id.tv_group_name, isFindMyGroup(item) ? item.tname + "(" + memberCount + "人)" : item.tname);
        helper.setText(R.id.tv_school_name, item.university_name);
        // setGone shows the view when passed true and removes it from layout when passed false, so
        // an empty school name collapses the line instead of leaving a blank gap.
        if (TextUtils.isEmpty(item.university_name)) {
            helper.setGone(R.id.tv_school_name, false);
        } else {
            helper.setGone(R.id.tv_school_name, true);
        }
        int groupEmptyId = R.drawable.icon_group_default_img;

        // Entities without an id get the generic group icon as a placeholder; all others get the
        // default group image.
        if (TextUtils.isEmpty(item.id)) {
            groupEmptyId = R.drawable.icon_group;
        }
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(groupEmptyId);
        Glide.with(mContext)
                .load(item.icon)
                .apply(requestOptions)
                .into((ImageView) helper.getView(R.id.iv_group_list_img));
    }

    @Override
    protected void convert(BaseViewHolder helper, PGroupEntity item) {
        bindGroup(helper, item);
    }

    @Override
    protected int getDefItemViewType(int position) {
        return super.getDefItemViewType(position);
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        return super.getItemView(layoutResId, parent);
    }
}
