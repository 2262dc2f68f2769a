/*
 * Shows each settings entry as a list row, using BaseQuickAdapter's convert hook, which hands off
 * to bindSetting. Every row shows the entry's name. The row whose function is "CLEAR_CACHE" also
 * shows the image cache size as text with an "MB" suffix, and that view's compound drawables are
 * removed.
 */
package net.pellara.pm.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.pellara.pm.R;
import net.pellara.pm.entity.PmSettingEntity;
import net.pellara.pm.utils.GlideCacheManager;

public class SettingListAdapter extends BaseQuickAdapter<PmSettingEntity, BaseViewHolder> {

        public SettingListAdapter(int layoutId, List<PmSettingEntity> data) {
                super(layoutId, data);
        }

        protected void bindSetting(BaseViewHolder helper, PmSettingEntity item) {
                helper.setText(R.id.tv_setting_name, item.name);
                // The function is compared by calling equals on it, so each entry must have a
                // non-null function or this line throws a NullPointerException.
                if (item.function.equals("CLEAR_CACHE")) {
                        helper.setText(R.id.iv_function, GlideCacheManager.getInstance().getCacheSize(mContext) + "MB");
                        TextView ivFunction = helper.getView(R.id.iv_function);
                        // Passing null for all four sides removes any left, top, right or bottom
                        // drawable, so the view shows only the size text.
                        ivFunction.setCompoundDrawables(null, null, null, null);
                }
        }

        @Override
        protected void convert(BaseViewHolder helper, PmSettingEntity item) {
                bindSetting(helper, item);
        }
}
