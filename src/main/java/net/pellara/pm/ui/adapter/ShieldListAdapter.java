/*
 * Fills each row with a contact's nickname and circular avatar, using a default user photo as
 * placeholder. It also registers tv_sms_stranger as a child click target so that the hosting
 * screen can react through the adapter's child-click listener.
 */
package net.pellara.pm.ui.adapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import net.pellara.pm.R;
import net.pellara.pm.entity.ShieldListEntity;

public class ShieldListAdapter extends BaseQuickAdapter<ShieldListEntity, BaseViewHolder> {
        public ShieldListAdapter(int layoutId, List<ShieldListEntity> data) {
                super(layoutId, data);
        }

        protected void bindShield(BaseViewHolder helper, ShieldListEntity item) {
                // A null item leaves the name and avatar as the recycled view last showed them;
                // only the click registration still runs.
                if (item != null) {
                        helper.setText(R.id.tv_contacts_name, item.nickname);
                        RequestOptions requestOptions = new RequestOptions()
                                .placeholder(R.drawable.icon_user_photo);
                        Glide.with(mContext)
                                .load(item.avatar_url)
                                .apply(requestOptions)
                                .into((CircleImageView) helper.getView(R.id.iv_contacts_img));
                }
                // Placed outside the null check so the button is registered on every row; clicks
                // reach the listener set with setOnItemChildClickListener.
                helper.addOnClickListener(R.id.tv_sms_stranger);
        }

        @Override
        protected void convert(BaseViewHolder helper, ShieldListEntity item) {
                bindShield(helper, item);
        }
}
