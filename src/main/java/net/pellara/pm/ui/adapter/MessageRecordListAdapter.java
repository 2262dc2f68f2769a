/*
 * Renders a sectioned list in which each row is one section of type 1, 2 or 3, and each section
 * holds its own nested RecyclerView of PMessageRecordEntity items. convert hands every row to
 * bindRecordList. That method sets the section heading and builds a fresh MessageRecordAdapter
 * over item.entities with a vertical LinearLayoutManager. It then routes the inner adapter's item
 * clicks to a handler picked by type: a P2P chat, a team chat, or the record detail screen. The
 * tv_more click goes to the outer adapter's child click listener, so the hosting screen decides
 * what expanding a section does.
 */
package net.pellara.pm.ui.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

import net.pellara.pm.R;
import net.pellara.pm.entity.PMessageRecordEntity;
import net.pellara.pm.entity.PMessageRecordListEntity;
import net.pellara.pm.im.ImLoginManager;
import net.pellara.pm.utils.ActivityLauncher;

public class MessageRecordListAdapter extends BaseQuickAdapter<PMessageRecordListEntity, BaseViewHolder> {

    public MessageRecordListAdapter(int layoutResId, List<PMessageRecordListEntity> data) {
        super(layoutResId, data);
    }

    /**
     * Builds an IM message for the clicked record and opens the record detail screen with the
     * record's content. messageType 1 targets user_id as a P2P session and passes an empty content
     * string. messageType 2 targets id as a Team session and also passes id as the content
     * argument. Any other messageType leaves imMessage null, so the click does nothing.
     */
    private void sendRecordMessage(MessageRecordAdapter adapter, BaseQuickAdapter baseQuickAdapter,
                                   View view, int position) {
        // The cast holds only while the inner adapter's data is PMessageRecordEntity. position is
        // the index inside the inner list from the click callback, not the outer row.
        PMessageRecordEntity pMessageRecordEntity =
                (PMessageRecordEntity) adapter.getData().get(position);
        IMMessage imMessage = null;
        String content = "";
        if (pMessageRecordEntity.messageType == 1) { // 单聊消息记录
            imMessage = ImLoginManager.getInstance().createIMMessage(pMessageRecordEntity.user_id,
                    SessionTypeEnum.P2P);
        } else if (pMessageRecordEntity.messageType == 2) { // 群聊消息记录
            content = pMessageRecordEntity.id;
            imMessage = ImLoginManager.getInstance().createIMMessage(pMessageRecordEntity.id,
                    SessionTypeEnum.Team);
        }
        if (imMessage != null) {
            ActivityLauncher.openMessageRecordDetails(mContext, pMessageRecordEntity.content,
                    imMessage, content);
        }
    }

    /**
     * Opens the team session named by the clicked inner item's tid.
     */
    private void startTeamChat(MessageRecordAdapter adapter, BaseQuickAdapter baseQuickAdapter,
                               View view, int position) {
        PMessageRecordEntity pMessageRecordEntity =
                (PMessageRecordEntity) adapter.getData().get(position);
        NimUIKit.startTeamSession(mContext, pMessageRecordEntity.tid);
    }

    /**
     * Opens a one-to-one session with the clicked inner item's user_id.
     */
    private void startP2PChat(MessageRecordAdapter adapter, BaseQuickAdapter baseQuickAdapter,
                              View view, int position) {
        PMessageRecordEntity pMessageRecordEntity =
                (PMessageRecordEntity) adapter.getData().get(position);
        NimUIKit.startP2PSession(mContext, pMessageRecordEntity.user_id);
    }

    /**
     * All three section types share the same nested RecyclerView id and item layout and differ
     * only in heading text and click handler. Any other type sets no heading and no inner adapter,
     * but still registers tv_more.
     */
    protected void bindRecordList(BaseViewHolder holder, PMessageRecordListEntity item) {
        // setGone's second argument is visibility, so the border shows only when isMore is true.
        holder.setGone(R.id.view_border, item.isMore);
        if (item.type == 1) {
            holder.setText(R.id.tv_message_top, "联系人");
            RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.rv_item_message_record);
            // A new inner adapter and layout manager are made on every bind, so a recycled row
            // never keeps the previous section's entities or click handler.
            MessageRecordAdapter messageRecordAdapter = new MessageRecordAdapter(R.layout.item_contacts,
                    item.entities);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            recyclerView.setAdapter(messageRecordAdapter);
            messageRecordAdapter.setOnItemClickListener((baseQuickAdapter, view, i) ->
                    startP2PChat(messageRecordAdapter, baseQuickAdapter, view, i));
            // tv_more follows isMore only when the section has more than one entry. With three
            // entries and isMore false it is hidden. With one entry it is hidden whatever isMore
            // says.
            if (item.entities.size() > 1) {
                holder.setGone(R.id.tv_more, item.isMore);
            } else {
                holder.setGone(R.id.tv_more, false);
            }
        } else if (item.type == 2) {
            holder.setText(R.id.tv_message_top, "圈子");
            RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.rv_item_message_record);
            MessageRecordAdapter messageRecordAdapter = new MessageRecordAdapter(R.layout.item_contacts,
                    item.entities);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            recyclerView.setAdapter(messageRecordAdapter);
            messageRecordAdapter.setOnItemClickListener((baseQuickAdapter, view, i) ->
                    startTeamChat(messageRecordAdapter, baseQuickAdapter, view, i));
            if (item.entities.size() > 1) {
                holder.setGone(R.id.tv_more, item.isMore);
            } else {
                holder.setGone(R.id.tv_more, false);
            }
        } else if (item.type == 3) {
            // Chat-history sections never touch tv_more, so that view keeps whatever visibility
            // the holder already had.
            holder.setText(R.id.tv_message_top, "聊天记录");
            RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.rv_item_message_record);
            MessageRecordAdapter messageRecordAdapter = new MessageRecordAdapter(R.layout.item_contacts,
                    item.entities);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            recyclerView.setAdapter(messageRecordAdapter);
            messageRecordAdapter.setOnItemClickListener((baseQuickAdapter, view, i) ->
                    sendRecordMessage(messageRecordAdapter, baseQuickAdapter, view, i));
        }
        // Registered for every row type, so clicks on tv_more always reach the outer adapter's
        // child click listener.
        holder.addOnClickListener(R.id.tv_more);
    }

    @Override
    protected void convert(BaseViewHolder helper, PMessageRecordListEntity item) {
        bindRecordList(helper, item);
    }
}
