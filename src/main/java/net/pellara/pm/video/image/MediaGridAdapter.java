/*
 * Grid adapter over LocalMedia items from the picture selector library. When config.isCamera is
 * set, position 0 is a camera cell, which shifts every media position by one. Selection is kept in
 * its own list, matched by path rather than object identity. toggle applies the single or multiple
 * mode and the max count before notifying the callback. Tapping a cell asks the callback to
 * preview it, and tapping the check badge changes the selection.
 */
package net.pellara.pm.video.image;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import net.pellara.pm.R;

/**
 * 本地图片、视频的网格：点图预览，点角标选中（多选时显示序号，不超过最大数），相机开启时首格为拍照
 */
public class MediaGridAdapter extends RecyclerView.Adapter<MediaGridAdapter.ViewHolder> {

    private final Context context;
    private final PictureSelectionConfig config;
    /**
     * Not final because bindImages replaces the reference; getImages returns this same list, not a
     * copy.
     */
    private List<LocalMedia> images = new ArrayList<>();
    /**
     * Kept in selection order; a selected cell's badge number is its index + 1.
     */
    private final List<LocalMedia> selectedImages = new ArrayList<>();
    private MediaPickerCallback callback;

    public MediaGridAdapter(Context context, PictureSelectionConfig config) {
        this.context = context;
        this.config = config;
    }

    public void setCallback(MediaPickerCallback callback) {
        this.callback = callback;
    }

    /**
     * Copies the given list, so later changes to medias do not affect the selection.
     */
    public void bindSelectImages(List<LocalMedia> medias) {
        selectedImages.clear();
        if (medias != null) {
            selectedImages.addAll(medias);
        }
        notifyDataSetChanged();
    }

    public void bindImages(List<LocalMedia> medias) {
        images = medias == null ? new ArrayList<>() : medias;
        notifyDataSetChanged();
    }

    public List<LocalMedia> getImages() {
        return images;
    }

    /**
     * Returns the live list; changes made through it skip toggle's limits and the callback.
     */
    public List<LocalMedia> getSelectedImages() {
        return selectedImages;
    }

    /**
     * Is 1 when the first cell is the camera cell; used both for the item count and to map
     * positions back to image indices.
     */
    private int cameraOffset() {
        return config.isCamera ? 1 : 0;
    }

    /**
     * Matches by path, so a LocalMedia from another load of the same file still counts as
     * selected; it scans the whole list for each bound cell.
     */
    private int indexOfSelected(LocalMedia media) {
        for (int i = 0; i < selectedImages.size(); i++) {
            if (selectedImages.get(i).getPath().equals(media.getPath())) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getItemCount() {
        return images.size() + cameraOffset();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_media_grid, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The camera cell hides the badge and only triggers onTakePhoto.
        if (position < cameraOffset()) {
            holder.ivMedia.setImageResource(android.R.drawable.ic_menu_camera);
            holder.tvCheck.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(v -> {
                if (callback != null) {
                    callback.onTakePhoto();
                }
            });
            return;
        }
        // Example: with the camera cell on, position 5 maps to images[4], and that index is passed
        // to onPictureClick.
        final int index = position - cameraOffset();
        final LocalMedia media = images.get(index);
        Glide.with(context).load(media.getPath()).into(holder.ivMedia);
        int selected = indexOfSelected(media);
        holder.tvCheck.setVisibility(View.VISIBLE);
        // The number appears only in checkNumMode; otherwise a selected cell shows an empty
        // colored badge.
        holder.tvCheck.setText(selected >= 0 && config.checkNumMode ? String.valueOf(selected + 1) : "");
        holder.tvCheck.setBackgroundColor(selected >= 0 ? Color.parseColor("#FE2C55") : Color.parseColor("#66000000"));
        holder.tvCheck.setOnClickListener(v -> toggle(media));
        holder.itemView.setOnClickListener(v -> {
            if (callback != null) {
                callback.onPictureClick(media, index);
            }
        });
    }

    /**
     * Deselecting is always allowed. In selectionMode 1 a new pick replaces any earlier one;
     * otherwise a pick is silently ignored once maxSelectNum items are selected. The whole grid is
     * refreshed because removing one item shifts the badge numbers of the others.
     */
    private void toggle(LocalMedia media) {
        int selected = indexOfSelected(media);
        if (selected >= 0) {
            selectedImages.remove(selected);
        } else {
            if (config.selectionMode == 1) {
                selectedImages.clear();
            } else if (selectedImages.size() >= config.maxSelectNum) {
                return;
            }
            selectedImages.add(media);
        }
        notifyDataSetChanged();
        if (callback != null) {
            // Passes the live selection list, not a copy.
            callback.onSelectionChanged(selectedImages);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivMedia;
        final TextView tvCheck;

        ViewHolder(View itemView) {
            super(itemView);
            ivMedia = itemView.findViewById(R.id.iv_media);
            tvCheck = itemView.findViewById(R.id.tv_media_check);
        }
    }

    public interface MediaPickerCallback {
        void onTakePhoto();

        void onPictureClick(LocalMedia media, int position);

        void onSelectionChanged(List<LocalMedia> medias);
    }
}
