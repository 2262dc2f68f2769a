/*
 * Shows a swipeable conversation list in which each row has the contact's name, avatar, unread
 * badge, preview text and relative time. Dragging a row from the right edge reveals a delete
 * action. BaseSwipeAdapter supplies swipeHelper, getOpenedLayouts and closeAllItems, and
 * getSwipeLayoutId tells it which view in each row is the SwipeLayout. Row clicks are set on the
 * swipe surface and forwarded by hand to the adapter's item click listener.
 */
package net.pellara.pm.ui.adapter;

import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daimajia.swipe.SwipeLayout;
import com.flyco.tablayout.widget.MsgView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import net.pellara.pm.R;
import net.pellara.pm.entity.dto.PmMessageEntity;
import net.pellara.pm.utils.DateUtils;
import net.pellara.pm.utils.convert.NicknameFormatter;

public class NotesListAdapter extends BaseSwipeAdapter<PmMessageEntity, BaseViewHolder> {

    public NotesListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public int getSwipeLayoutId(int position) {
        return R.id.fl_swipe_message;
    }

    /**
     * Passes the layout position, which counts header rows, to the registered item click listener,
     * and does nothing when none is set.
     */
    private void dispatchItemClick(final BaseViewHolder holder, View itemView) {
        if (getOnItemClickListener() != null) {
            getOnItemClickListener().onItemClick(this, itemView,
                    holder.getLayoutPosition());
        }
    }

    protected void bindMessage(BaseViewHolder holder, PmMessageEntity item) {
        String name = NicknameFormatter.getImUserDisplayName(item.userInfo);

        holder.setText(R.id.tv_message_title, name);
        String logoUrl = "";
        if (item.userInfo != null && !TextUtils.isEmpty(item.userInfo.avatarUrl)) {
            logoUrl = item.userInfo.avatarUrl;
        }
        Glide.with(mContext)
                .load(logoUrl)
                .apply(new com.bumptech.glide.request.RequestOptions().placeholder(R.drawable.icon_user_photo))
                .into((CircleImageView)holder.getView(R.id.iv_message_img));
        // A count of zero or below hides the badge. A positive count shows it, with the number
        // filled in by UnreadMsgUtils.
        if (item.unReadCount <= 0) {
            holder.setGone(R.id.tv_red_point, false);
        } else {
            holder.setGone(R.id.tv_red_point, true);
            com.flyco.tablayout.utils.UnreadMsgUtils.show((MsgView) holder.getView(R.id.tv_red_point), item.unReadCount);
        }
        holder.setText(R.id.tv_message_desc, item.showText);
        String messageTime = DateUtils.formatRelativeTime(item.showTime);
        holder.setText(R.id.tv_message_time, messageTime);
        SwipeLayout swipeLayout = holder.getView(R.id.fl_swipe_message);
        // Dragging from the right edge reveals ll_delete_parent, which holds the tv_delete button
        // registered below.
        swipeLayout.addDrag(SwipeLayout.DragEdge.Right, holder.getView(R.id.ll_delete_parent));
        swipeLayout.getSurfaceView().setOnClickListener(v -> dispatchItemClick(holder, v));
        holder.addOnClickListener(R.id.tv_delete);
        // Swipe state is keyed by data index, meaning layout position minus header count. With one
        // header, layout position 3 maps to index 2.
        swipeHelper.bindSwipeLayout(holder.itemView, holder.getLayoutPosition() - getHeaderLayoutCount());
    }

    @Override
    protected void convert(BaseViewHolder helper, PmMessageEntity item) {
        bindMessage(helper, item);
    }

    @Override
    public void remove(int position) {
        List<SwipeLayout> layouts = getOpenedLayouts();
        if (null != layouts && position >= 0 && position < layouts.size()) {
            layouts.remove(position);
        }
        closeAllItems();
        super.remove(position);
    }
}
