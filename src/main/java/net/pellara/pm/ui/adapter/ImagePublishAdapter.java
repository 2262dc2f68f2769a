/*
 * Shows picked LocalMedia items in a RecyclerView, followed by one add tile while fewer than
 * maxCount items are present. Both kinds of tile use the same layout, and bindItem switches on the
 * type from getItemViewType to load media through Glide and wire delete, add and item clicks.
 * Deleting removes from the very list passed to setMedias, and setMedias must run before the
 * RecyclerView asks for a count.
 */
package net.pellara.pm.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.pellara.pm.R;
import net.pellara.pm.utils.LogUtils;

public class ImagePublishAdapter extends RecyclerView.Adapter {

    private LayoutInflater inflater;

    /**
     * Held by reference from setMedias and null until that call; getItemCount reads it without a
     * null check.
     */
    private List<LocalMedia> medias;

    /**
     * Upper bound on media items; reaching it hides the add tile.
     */
    private int maxCount = 9;

    private OnItemChildClickListener childClickListener;

    private OnItemClickListener itemClickListener;

    public ImagePublishAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public List<LocalMedia> getMedias() {
        // When setMedias was never called, this returns a fresh empty list without storing it.
        return medias == null ? new ArrayList<LocalMedia>() : medias;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void setMedias(List<LocalMedia> medias) {
        // Null becomes an empty list so the count and add-tile checks can call size().
        this.medias = medias == null ? new ArrayList<LocalMedia>() : medias;
        notifyDataSetChanged();
    }

    public void setOnItemChildClickListener(OnItemChildClickListener childClickListener) {
        this.childClickListener = childClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ImageViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public int getItemCount() {
        // With maxCount 9, three items give four rows, the last being the add tile; nine items
        // give nine rows and no add tile.
        if (medias.size() < maxCount) {
            return medias.size() + 1;
        } else {
            return medias.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isAddButtonPosition(position)) {
            // Type 1 is the add tile at index medias.size() and type 2 is an image; bindItem
            // checks these same values.
            return 1;
        } else {
            return 2;
        }
    }

    public ImageViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_image_publish, parent, false);
        return new ImageViewHolder(view);
    }

    public void bindItem(ImageViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        if (viewType == 1) {
            holder.imageView.setImageResource(R.drawable.icon_image_publish_add);
            // The add tile reports through the child-click listener, and its position equals the
            // media count.
            holder.imageView.setOnClickListener(view -> dispatchChildClick(position, view));
            holder.deleteButton.setVisibility(View.GONE);
        } else {
            holder.deleteButton.setVisibility(View.VISIBLE);
            holder.deleteButton.setOnClickListener(view -> onDeleteClick(holder, position, view));

            LocalMedia media = medias.get(position);
            String path;
            // Picks the display path: cropped and uncompressed uses the cut path, neither cropped
            // nor compressed uses the original path, and any compressed media uses the compress
            // path whether cropped or not.
            if (media.isCut() && !media.isCompressed()) {
                path = media.getCutPath();
            } else if (!media.isCompressed()) {
                path = media.getPath();
            } else if (media.isCut() && media.isCompressed()) {
                path = media.getCompressPath();
            } else {
                path = media.getCompressPath();
            }

            if (media.isCompressed()) {
                // Integer division gives whole kilobytes, so a 150000-byte file logs as 146k.
                LogUtils.logDebug("DevTag", "imageSize:" + new File(media.getCompressPath()).length() / 1024 + "k");
                LogUtils.logDebug("DevTag", "compressPath:" + media.getCompressPath());
            }
            LogUtils.logDebug("DevTag", "path:" + media.getPath());
            if (media.isCut()) {
                LogUtils.logDebug("DevTag", "cutPath:" + media.getCutPath());
            }

            boolean videoIcon = PictureMimeType.isVideo(media.getPictureType());
            holder.videoIcon.setVisibility(videoIcon ? View.VISIBLE : View.GONE);

            // Glide crops to fill the tile, shows a flat colour while loading, and caches both
            // source and transformed data on disk.
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.color.color_f2f2f2)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(holder.itemView.getContext()).load(path).apply(options).into(holder.imageView);
            // The item click handler is attached only if a listener was set before this bind.
            if (itemClickListener != null) {
                holder.itemView.setOnClickListener(view -> onImageClick(holder, view));
            }
        }
    }

    private void onImageClick(ImageViewHolder holder, View view) {
        // Reads the live position, so a click after earlier deletions reports the current index
        // rather than the one captured at bind time.
        int adapterPosition = holder.getAdapterPosition();
        itemClickListener.onItemClick(adapterPosition, view);
    }

    private void onDeleteClick(ImageViewHolder holder, int position, View view) {
        int adapterPosition = holder.getAdapterPosition();
        // NO_POSITION means the holder is being removed or is unbound, so the click is ignored.
        if (adapterPosition != RecyclerView.NO_POSITION) {
            medias.remove(adapterPosition);
            notifyItemRemoved(adapterPosition);
            // Rebinds the rows from the removed index onward so their captured positions and the
            // add tile update; deleting index 1 of four items rebinds three rows starting at index
            // 1.
            notifyItemRangeChanged(adapterPosition, medias.size());
            if (childClickListener != null) {
                // The listener receives the position captured at bind time, after the list has
                // already changed.
                childClickListener.onItemChildClick(position, view);
            }
        }
    }

    private void dispatchChildClick(int position, View view) {
        if (childClickListener != null) {
            childClickListener.onItemChildClick(position, view);
        }
    }

    private boolean isAddButtonPosition(int position) {
        return position == medias.size();
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(int position, View view);
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        ImageView deleteButton;
        ImageView videoIcon;

        public ImageViewHolder(View itemView) {
            super(itemView);
            deleteButton = itemView.findViewById(R.id.iv_delete);
            imageView = itemView.findViewById(R.id.iv_image);
            videoIcon = itemView.findViewById(R.id.iv_is_video);
        }
    }

}
