/*
 * Binds a group search result row: the name, with matches of the search keyword highlighted and a
 * member count added, an optional school label, the group icon, and a join or enter button. The
 * caller sets scope and keyword through chained setters before binding, and both are read on every
 * bind. Taps on the join button go to the screen's item-child listener.
 */
package net.pellara.pm.ui.adapter;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import net.pellara.pm.GlideApp;
import net.pellara.pm.R;
import net.pellara.pm.entity.PmGroupRecommendsEntity;
import net.pellara.pm.utils.StringUtils;

/**
 * 发现-查找-群
 * 适配器
 */
public class FindGroupAdapter extends BaseQuickAdapter<PmGroupRecommendsEntity, BaseViewHolder> {
    /**
     * setScope must be called with a non-null value before any row binds, because bindGroup calls
     * scope.equals on it.
     */
    private String scope;
    /**
     * Null or empty means there is no search term; rows then show the plain group name with no
     * highlight or member count.
     */
    private String keyword;

    public FindGroupAdapter(int layoutResId) {
        super(layoutResId);
    }

    public FindGroupAdapter setScope(String scope) {
        this.scope = scope;
        return this;
    }

    public FindGroupAdapter setKeyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    @Override
    protected void convert(BaseViewHolder helper, PmGroupRecommendsEntity item) {
        bindGroup(helper, item);
    }

    protected void bindGroup(BaseViewHolder helper, PmGroupRecommendsEntity item) {
        // With a keyword, StringUtils colours the matches of keyword in tname with color_ff2853,
        // and buildMemberCountText then adds memberCount to that text.
        helper.setText(R.id.tv_contacts_name, TextUtils.isEmpty(keyword) ? item.tname :
                StringUtils.buildMemberCountText(mContext, StringUtils.highlightMatches(
                        ContextCompat.getColor(mContext, R.color.color_ff2853), item.tname, keyword), item
                        .memberCount)
        );

        // The "来自" school label is hidden when the list is scoped to "this_school", since every
        // result shares the user's school, or when the group has no university name.
        if (scope.equals("this_school")
                || TextUtils.isEmpty(item.universityName)) {
            helper.setGone(R.id.tv_school_name, false);
        } else {
            helper.setGone(R.id.tv_school_name, true);
            helper.setText(R.id.tv_school_name, "来自" + item.universityName);
        }

        //头像图片加载
        GlideApp.with(mContext)
                .load(item.icon)
                .placeholder(R.drawable.icon_default_school)
                .into((CircleImageView) helper.getView(R.id.iv_contacts_img));

        // The join button is a registered child view, so one handler gets taps for both the "加入"
        // and "进入" states and must check belongFlag itself.
        helper.addOnClickListener(R.id.iv_join_group);
        //绑定【加入】按钮
        bindJoinButton(helper, item);
    }


    /**
     * 绑定【加入】按钮
     */
    private void bindJoinButton(BaseViewHolder helper, PmGroupRecommendsEntity item) {
        // Groups the user already belongs to show "进入" with the postings background and
        // color_ffff2853 text; all others show "加入" on the join background with white text.
        if (item.belongFlag) {
            helper.setText(R.id.iv_join_group, "进入");
            helper.setBackgroundRes(R.id.iv_join_group, R.drawable.group_postings_bg);
            helper.setTextColor(R.id.iv_join_group, mContext.getResources().getColor(R.color
                    .color_ffff2853));
        } else {
            //默认显示加入按钮
            helper.setText(R.id.iv_join_group, "加入");
            helper.setBackgroundRes(R.id.iv_join_group, R.drawable.join_group_postings_bg);
            helper.setTextColor(R.id.iv_join_group, mContext.getResources().getColor(R.color
                    .white));
        }
    }

}
