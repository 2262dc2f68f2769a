/*
 * Shows a grid of local images or videos for picking, configured by a type and position passed
 * through the arguments Bundle. onCreate turns those two ints into a PictureSelectionConfig, and
 * initViews builds the loader, the grid and the adapter from that config, so onCreate must run
 * first. lazyLoad starts the media scan, whose callback fills the adapter. Adapter callbacks are
 * forwarded to the hosting context when it implements MediaSelectionListener.
 */
package net.pellara.pm.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;

import butterknife.BindView;

import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.LocalMediaFolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import net.pellara.pm.R;
import net.pellara.pm.event.Result;
import net.pellara.pm.ui.fragment.base.BaseFragment;
import net.pellara.pm.utils.DensityUtils;
import net.pellara.pm.utils.LogUtils;
import net.pellara.pm.video.image.MediaGridAdapter;

public class MultiFragment extends BaseFragment implements MediaGridAdapter.MediaPickerCallback {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    /**
     * Built in onCreate and read by initViews and onMediaClick; if it were null here, initViews
     * would throw on its first line.
     */
    private PictureSelectionConfig selectionConfig;
    private MediaGridAdapter mediaAdapter;
    private com.luck.picture.lib.model.LocalMediaLoader mediaLoader;
    /**
     * The list the grid shows; it starts empty and is replaced by the first folder's images once
     * the loader reports back.
     */
    private List<LocalMedia> selectedMedia = new ArrayList<>();
    /**
     * Set only in onAttach, and only when the host context implements the interface, so every use
     * checks for null.
     */
    private MediaSelectionListener listener;

    /**
     * Both ints go into the arguments Bundle, so they survive the fragment being recreated;
     * onCreate reads them back under the same keys.
     */
    public static MultiFragment newInstance(int position, int type) {
        MultiFragment f = new MultiFragment();
        Bundle args = new Bundle();
        args.putInt("key_common_type", type);
        args.putInt("key_common_position", position);
        f.setArguments(args);
        return f;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_multi_media;
    }

    @Override
    protected void initViews() {
        LogUtils.logDebug("TtSy", "type:" + selectionConfig.mimeType);
        mediaLoader = new com.luck.picture.lib.model.LocalMediaLoader(getActivity(), selectionConfig.mimeType,
                selectionConfig.isGif, selectionConfig.videoMaxSecond, selectionConfig.videoMinSecond);
        recyclerview.setHasFixedSize(true);
        int itemDecorationCount = selectionConfig.imageSpanCount; // 确定列数
        // The decoration is given the same column count as the GridLayoutManager below, plus a 2
        // dp gap converted to pixels, so the spacing lines up with the columns.
        recyclerview.addItemDecoration(new com.luck.picture.lib.decoration.GridSpacingItemDecoration(itemDecorationCount,
                DensityUtils.dp2px(context, 2.0F), false));
        recyclerview.setLayoutManager(new GridLayoutManager(context, selectionConfig.imageSpanCount));
        ((SimpleItemAnimator) recyclerview.getItemAnimator()).setSupportsChangeAnimations(false);

        mediaAdapter = new MediaGridAdapter(context, selectionConfig);
        mediaAdapter.setCallback(this);
        // Passes the selection read in onCreate, which is null for every type except 1.
        mediaAdapter.bindSelectImages(selectionConfig.selectionMedias);
        recyclerview.setAdapter(mediaAdapter);
    }

    @Override
    protected void lazyLoad() {
        isVisibleToUser();
    }

    /**
     * 加载本地媒体文件夹
     */
    private void isVisibleToUser() {
        // Starts the scan through the loader built in initViews; the result arrives in
        // onFoldersLoaded.
        mediaLoader.loadAllMedia(list -> onFoldersLoaded(list));
    }

    private void onFoldersLoaded(List<LocalMediaFolder> list) {
        LogUtils.logDebug("TtSy", "list:" + list);
        if (list.size() > 0) {
            LocalMediaFolder folder = list.get(0);
            List<LocalMedia> data = folder.getImages();
            // The current list is kept if the new one is shorter; for example, 5 shown and a
            // 3-item folder leaves the 5. At first the list is empty, so any folder replaces it.
            if (data.size() >= selectedMedia.size()) {
                selectedMedia = data;
            }
        }
        // The adapter exists only after initViews, so a result that arrives earlier updates the
        // list but not the grid.
        if (mediaAdapter != null) {
            if (selectedMedia == null) {
                selectedMedia = new ArrayList<>();
            }
            mediaAdapter.bindImages(selectedMedia);
        }
    }

    @Override
    protected void onVisible() {

    }

    @Override
    protected void onInvisible() {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected boolean needsEventBus() {
        return false;
    }

    @Override
    protected void onEventComing(Result result) {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof MediaSelectionListener) {
            this.listener = (MediaSelectionListener) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        selectionConfig = new PictureSelectionConfig();
        selectionConfig.imageSpanCount = 3; // 代表Grid样式时的列数
        selectionConfig.videoMinSecond = 3 * 1000;

        selectionConfig.isCamera = false;

        selectionConfig.overrideHeight = 160;
        selectionConfig.overrideWidth = 160;

        selectionConfig.previewEggs = true;
        selectionConfig.zoomAnim = false;

        selectionConfig.minimumCompressSize = 200;

        Bundle arguments = getArguments();
        if (arguments != null) {
            int type = arguments.getInt("key_common_type");
            int position = arguments.getInt("key_common_position");
            // Example: type 1 with position 0 gives images, at most 6, multiple mode (2),
            // checkNumMode and compression on, plus the stored selection. Type 0 with position 1
            // is the same, except that no stored selection is read. Type 0 with position 0 gives
            // videos, at most 1, single mode (1), with both flags off.
            selectionConfig.checkNumMode = type == 1 && position == 0
                    || type == 0 && position == 1;
            selectionConfig.mimeType = (type == 0 && position == 0) ?
                    com.luck.picture.lib.config.PictureMimeType.ofVideo() : com.luck.picture.lib.config.PictureMimeType.ofImage();
            selectionConfig.maxSelectNum = (type == 0 && position == 0) ? 1 : 6;
            selectionConfig.minSelectNum = 1;

            selectionConfig.selectionMode = (type == 0 && position == 0) ? 1 : 2;
            selectionConfig.isCompress = type == 1 && position == 0
                    || type == 0 && position == 1;

            selectionConfig.selectionMedias = type == 1 ?
                    com.luck.picture.lib.observable.ImagesObservable.getInstance().readLocalMedias() : null;
        }
    }

    @Override
    public void onTakePhoto() {

    }

    @Override
    public void onPictureClick(LocalMedia media, int position) {
        // Uses the adapter's current list, so the position indexes the same data the grid shows.
        onMediaClick(mediaAdapter.getImages(), position);
    }

    @Override
    public void onSelectionChanged(List<LocalMedia> medias) {
        if (listener != null) {
            listener.onMediaListUpdated(medias);
        }
    }

    public static interface MediaSelectionListener {
        void onMediaSelected(int mediaType, List<LocalMedia> results);

        void onMediaListUpdated(List<LocalMedia> results);
    }

    /**
     * For images, the whole list is saved to ImagesObservable, and the selected items and the
     * position go into the bundle. For videos, single mode sends the clicked item to
     * onMediaSelected, while multiple mode stores only the path in the bundle and sends an empty
     * list. Any other type does nothing.
     */
    public void onMediaClick(List<LocalMedia> data, int position) {
        LocalMedia media = data.get(position);
        String mediaType = media.getPictureType();
        Bundle bundle = new Bundle();
        List<LocalMedia> list = new ArrayList<>();
        int type = com.luck.picture.lib.config.PictureMimeType.isPictureType(mediaType);
        switch (type) {
            case 1:
                List<LocalMedia> medias = mediaAdapter.getSelectedImages();
                com.luck.picture.lib.observable.ImagesObservable.getInstance().saveLocalMedia(data);
                bundle.putSerializable("selectList", (Serializable) medias);
                bundle.putInt("position", position);
                break;
            case 2:
                if (selectionConfig.selectionMode == 1) {
                    list.add(media);
                } else {
                    String path = media.getPath();
                    bundle.putString("video_path", path);
                }
                if (listener != null) {
                    listener.onMediaSelected(2, list);
                }
                break;
        }
    }
}
