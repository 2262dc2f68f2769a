package net.pellara.pm.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.pellara.pm.R;
import net.pellara.pm.entity.dto.PmImUserInfoEntity;
import net.pellara.pm.utils.DateUtils;

public class LikeMessageAdapter extends BaseQuickAdapter<PmImUserInfoEntity, BaseViewHolder> {

    private String descText;

    public LikeMessageAdapter(final int layoutId, final List<PmImUserInfoEntity> data) {
        super(layoutId, data);
    }

    protected void bindItem(final BaseViewHolder helper, final PmImUserInfoEntity item) {
        helper.setText(R.id.tv_user_name, item.nickname)
                .setText(R.id.tv_desc, TextUtils.isEmpty(descText) ? "喜欢了你的作品" : descText)
                .setText(R.id.tv_time, DateUtils.formatRelativeTime(item.showTime));

        Glide.with(mContext)
                .load(item.avatarUrl)
                .apply(new RequestOptions().placeholder(R.drawable.icon_user_photo))
                .into((ImageView) helper.getView(R.id.iv_user_img));

        helper.addOnClickListener(R.id.iv_user_img);
    }

    public void setDescText(String descText) {
        this.descText = descText;
    }

    @Override
    protected void convert(BaseViewHolder helper, PmImUserInfoEntity item) {
        bindItem(helper, item);
    }
}
