/*
 * Binds a group member search result: the member's name from RoleChecker.displayName, with matches
 * of the keyword highlighted, a second nickname line shown only when the member has a remark, and
 * the avatar loaded with a placeholder. The caller must set the keyword before rows bind, because
 * every bind lowercases it.
 */
package net.pellara.pm.ui.adapter;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import net.pellara.pm.R;
import net.pellara.pm.entity.dto.PmGroupMemberEntity;
import net.pellara.pm.utils.StringUtils;
import net.pellara.pm.utils.convert.RoleChecker;

/**
 * 发现-查找-群
 * 群成员查询结果
 */
public class FindGroupMemberAdapter extends BaseQuickAdapter {
    /**
     * Must be non-null before binding; bindMember calls keyword.toLowerCase() on each row.
     */
    private String keyword;

    public FindGroupMemberAdapter(int layoutResId) {
        super(layoutResId);
    }

    public FindGroupMemberAdapter setKeyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // The raw-typed adapter needs every item to be a PmGroupMemberEntity, or this cast throws.
        bindMember(helper, (PmGroupMemberEntity) item);
    }

    protected void bindMember(BaseViewHolder helper, PmGroupMemberEntity item) {
        // The keyword is lowercased before StringUtils.highlightMatches marks it in color_ff2853,
        // so for example "Li" is passed as "li".
        helper.setText(R.id.tv_member_remark, StringUtils.highlightMatches(
                ContextCompat.getColor(mContext, R.color.color_ff2853), RoleChecker.displayName(item), keyword.toLowerCase())
        );

        // Rows are recycled, so both branches set the nickname line's visibility; it is shown only
        // when a remark exists.
        if (!TextUtils.isEmpty(item.remark)) {
            helper.setGone(R.id.tv_member_name, true);
            helper.setText(R.id.tv_member_name, "昵称: " + StringUtils.highlightMatches(
                    ContextCompat.getColor(mContext, R.color.color_ff2853), item.nickname, keyword.toLowerCase())
            );
        } else {
            helper.setGone(R.id.tv_member_name, false);
        }

        Glide
                .with(mContext)
                .load(item.avatarUrl)
                .apply(new RequestOptions().placeholder(R.drawable.icon_user_photo))
                .into((ImageView) helper.getView(R.id.iv_member_img));
    }
}
