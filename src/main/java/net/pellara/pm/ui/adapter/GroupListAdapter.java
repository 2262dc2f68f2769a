/*
 * Binds rows of a group list that mixes section headers and group entries in one data list. Types
 * 1 and 3 are headers that show only initials, while every other type shows a group's name,
 * optional member count, school tag, owner badge and icon. The member count comes from the entity
 * and falls back to the cached team from TeamDataCache when it is zero. Whether the count is shown
 * depends on the source field through isFindMyGroup.
 */
package net.pellara.pm.ui.adapter;

import android.support.v4.content.ContextCompat;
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

/**
 * 小蜜圈父类适配器
 */
public class GroupListAdapter extends BaseQuickAdapter<PGroupEntity, BaseViewHolder> {

    /**
     * Compared with "find_my_group" in isFindMyGroup; null or empty means names are shown without
     * a member count.
     */
    private String source;

    public GroupListAdapter(int layoutResId, List<PGroupEntity> data) {
        super(layoutResId, data);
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

    protected void bindGroup(BaseViewHolder helper, PGroupEntity item) {
        // The group info block is made visible first; header rows then hide it again, so recycled
        // views get a known state either way.
        helper.setGone(R.id.rl_contacts_group_info, true);
        // Headers show initials; type 3 adds "  我的圈子" in color_ff2853, so initials "A" become "A
        // 我的圈子", while type 1 shows just "A" in color_FF333333.
        if (item.type == 1 || item.type == 3) {
            helper.setGone(R.id.rl_contacts_group_info, false);
            helper.setGone(R.id.tv_initials, true);
            helper.setText(R.id.tv_initials, item.type == 3 ? item.initials  + "  我的圈子" :
                    item.initials);
            int colorId = item.type == 3 ? R.color.color_ff2853 : R.color.color_FF333333;
            helper.setTextColor(R.id.tv_initials, ContextCompat.getColor(mContext,
                    colorId));
            helper.setGone(R.id.v_line, false);
        } else {
            helper.setGone(R.id.tv_initials, false);
            helper.setGone(R.id.v_line, true);
            // A zero memberCount is replaced by the cached team's count when TeamDataCache has the
            // team; for example, 0 in the entity and 12 in the cache shows "name(12人)". If the
            // team is not cached, 0 is shown.
            Team team = TeamDataCache.getInstance().getTeamById(item.tid);
            int cnt = item.memberCount;
            if (cnt == 0 && team != null) {
                cnt = team.getMemberCount();
            }
            //小蜜圈名称
            helper.setText(R.id.tv_contacts_group_name, isFindMyGroup(item) ? item.tname + "(" +
                    cnt + "人)"
                    : item.tname);
            //所属学校名称（小蜜圈标签）
            helper.setText(R.id.tv_school_name, item.university_name);
            // The school tag is hidden when university_name is empty, so no blank tag takes up
            // space.
            if (TextUtils.isEmpty(item.university_name)) {
                helper.setGone(R.id.tv_school_name, false);
            } else {
                helper.setGone(R.id.tv_school_name, true);
            }
            // Entries with no id use icon_group as the placeholder; entries with an id use
            // icon_group_default_img.
            int placeder = TextUtils.isEmpty(item.id) ? R.drawable.icon_group : R.drawable
                    .icon_group_default_img;

            // The owner badge shows when the group is the user's own or ownerFlag equals 2.
            helper.setGone(R.id.rtv_group_master, item.isMyGroup || item.ownerFlag == 2);
            //头像图片加载

            Glide
                    .with(mContext)
                    .load(item.icon)
                    .apply(new RequestOptions().placeholder(placeder))
                    .into((ImageView) helper.getView(R.id.iv_contacts_group_img));
        }

    }

    /**
     * Both checks must hold: the entry has a non-empty id, and source is exactly "find_my_group".
     * Only then does the name get the "(n人)" count.
     */
    private boolean isFindMyGroup(PGroupEntity item) {
        return !TextUtils.isEmpty(item.id) && !TextUtils.isEmpty(source) && source.equals
                ("find_my_group");
    }
}
