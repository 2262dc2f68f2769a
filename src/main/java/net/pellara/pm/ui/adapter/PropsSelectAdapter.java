/*
 * Shows a grid of effect props, each a square one fifth of the screen width with the effect image
 * inset inside it. A selected or normal background is picked per position from selectedMap.
 * setSelected only records the state, so callers must refresh the row to see the change.
 */
package net.pellara.pm.ui.adapter;

import android.util.SparseBooleanArray;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import net.pellara.pm.AppUtils;
import net.pellara.pm.GlideApp;
import net.pellara.pm.PApplication;
import net.pellara.pm.R;
import net.pellara.pm.entity.PmEffectEntity;
import net.pellara.pm.utils.DensityUtils;

public class PropsSelectAdapter extends BaseQuickAdapter<PmEffectEntity, BaseViewHolder> {

    /**
     * Maps a position to its selected state. Positions never set read as false.
     */
    private SparseBooleanArray selectedMap = new SparseBooleanArray();

    /**
     * Both sizes are computed once, when the adapter is built. With a screen width of 1080 the
     * item is 216 px, and if dp2px gives 30 for 10 dp the image is 186 px.
     */
    private int itemSize = AppUtils.screenWidth / 5;
    private int imageSize = itemSize - DensityUtils.dp2px(PApplication.getInstance(), 10.0F);

    public PropsSelectAdapter() {
        super(R.layout.item_props_select);
    }

    public void setSelected(int position, boolean isSelected) {
        selectedMap.put(position, isSelected);
    }

    protected void bindEffect(BaseViewHolder holder, PmEffectEntity item) {
        ViewGroup.LayoutParams itemLayoutParams = holder.itemView.getLayoutParams();
        // A fresh holder may have no layout params yet, so one is created. Otherwise the existing
        // params are resized in place and set back so the new size is applied.
        if (itemLayoutParams == null) {
            itemLayoutParams = new ViewGroup.LayoutParams(itemSize, itemSize);
        } else {
            itemLayoutParams.width = itemLayoutParams.height = itemSize;
        }
        holder.itemView.setLayoutParams(itemLayoutParams);

        ImageView imageView = holder.getView(R.id.iv_props);
        ViewGroup.LayoutParams imageLayoutParams = imageView.getLayoutParams();
        if (imageLayoutParams == null) {
            imageLayoutParams = new ViewGroup.LayoutParams(imageSize, imageSize);
        } else {
            imageLayoutParams.width = imageLayoutParams.height = imageSize;
        }
        imageView.setLayoutParams(imageLayoutParams);

        // Looked up by adapter position, which counts header rows, so setSelected must be called
        // with the same indexing.
        int resId = isSelected(holder.getAdapterPosition()) ?
                R.drawable.shape_props_delete_selected : R.drawable.shape_props_delete_normal;
        imageView.setBackgroundResource(resId);

        // dontAnimate skips Glide's transition. centerCrop fills the square image view without
        // distortion.
        GlideApp.with(mContext)
                .load(item.url)
                .dontAnimate()
                .centerCrop()
                .into(imageView);
    }

    public boolean isSelected(int position) {
        return selectedMap.get(position, false);
    }

    @Override
    protected void convert(BaseViewHolder helper, PmEffectEntity item) {
        bindEffect(helper, item);
    }
}
