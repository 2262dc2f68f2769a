/*
 * Sectioned member list. Header rows show a section title, and member rows show a name and avatar
 * loaded by Glide. The remove icon is always hidden. A selection checkbox appears only when four
 * conditions hold: mode 2, selection switched on by enableSelection, the member is a normal member
 * per RoleChecker, and a positive selectedCount set by the caller.
 */
package net.pellara.pm.ui.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import net.pellara.pm.R;
import net.pellara.pm.entity.GroupSectionEntity;
import net.pellara.pm.entity.dto.PmGroupMemberEntity;
import net.pellara.pm.utils.convert.RoleChecker;

public class GroupTransferAdapter extends BaseSectionQuickAdapter<GroupSectionEntity, BaseViewHolder> {

    /**
     * Fixed at construction; only mode 2 can ever show checkboxes.
     */
    private final int mode;
    private boolean selectionEnabled;
    /**
     * Only tested for being greater than zero when deciding checkbox visibility.
     */
    private int selectedCount;

    public GroupTransferAdapter(int layoutResId, int sectionHeadResId, List<GroupSectionEntity> data, int mode) {
        super(layoutResId, sectionHeadResId, data);
        this.mode = mode;
    }

    /**
     * This does not refresh rows, so the caller must notify the adapter for the new count to
     * affect visible checkboxes.
     */
    public void setSelectedCount(int selectedCount) {
        this.selectedCount = selectedCount;
    }

    @Override
    protected void convertHead(BaseViewHolder helper, GroupSectionEntity item) {
        bindHeader(helper, item);
    }

    protected void bindHeader(BaseViewHolder helper, GroupSectionEntity item) {
        helper.setText(R.id.tv_member_level, item.header);
    }

    protected void bindMember(BaseViewHolder helper, GroupSectionEntity item) {
        PmGroupMemberEntity groupMemberEntity = item.t;
        helper.setText(R.id.tv_member_name, RoleChecker.displayName(groupMemberEntity));
        Glide.with(mContext)
                .load(groupMemberEntity.icon)
                .apply(new com.bumptech.glide.request.RequestOptions().placeholder(R.drawable.icon_user_photo))
                .into((CircleImageView) helper.getView(R.id.iv_member_img));
        helper.setGone(R.id.iv_remove_admin, false);
        // All four conditions must hold. For example, mode 2 with selection enabled and a normal
        // member still hides the box while selectedCount is 0.
        helper.setGone(R.id.cb_member_select, mode == 2 && selectionEnabled && RoleChecker.isNormalMember(groupMemberEntity) && selectedCount > 0);
        // The checked state is re-read from the entity on every bind, so toggles must be written
        // to isChecked or rebinding will lose them.
        helper.setChecked(R.id.cb_member_select, groupMemberEntity.isChecked);
    }


    @Override
    protected void convert(BaseViewHolder helper, GroupSectionEntity item) {
        bindMember(helper, item);
    }

    /**
     * The first call turns selection on and rebinds every row. Later calls change nothing, and the
     * method returns true in both cases. Nothing in this class turns selection back off.
     */
    public boolean enableSelection() {
        if (!selectionEnabled) {
            selectionEnabled = true;
            notifyDataSetChanged();
        }
        return selectionEnabled;
    }
}
