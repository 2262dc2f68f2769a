/*
 * Shows system messages as rows with a title, body text, a relative timestamp and the same
 * system-message icon on every row.
 */
package net.pellara.pm.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.pellara.pm.R;
import net.pellara.pm.entity.dto.PmSystemMsgEntity;
import net.pellara.pm.utils.DateUtils;

public class SystemMessageAdapter extends BaseQuickAdapter<PmSystemMsgEntity, BaseViewHolder> {

        public SystemMessageAdapter(int layoutId, List<PmSystemMsgEntity> data) {
                super(layoutId, data);
        }

        protected void bindMessage(BaseViewHolder helper, PmSystemMsgEntity item) {
                // Rows are not rebound as time passes, so the relative time text reflects the
                // moment the row was bound.
                helper.setText(R.id.tv_message_title, item.title)
                        .setText(R.id.tv_desc, item.content)
                        .setText(R.id.tv_time, DateUtils.formatRelativeTime(item.showTime));
                // Set on every bind because rows are recycled; the icon does not depend on the
                // message.
                helper.setImageResource(R.id.iv_message_img, R.drawable.icon_message_system);
        }

        @Override
        protected void convert(BaseViewHolder helper, PmSystemMsgEntity item) {
                bindMessage(helper, item);
        }
}
