package net.pellara.pm.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.ao;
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

    private PictureSelectionConfig selectionConfig;
    private MediaGridAdapter mediaAdapter;
    private com.luck.picture.lib.f.a mediaLoader;
    private List<LocalMedia> selectedMedia = new ArrayList<>();
    private MediaSelectionListener listener;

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
        LogUtils.logDebug("TtSy", "type:" + selectionConfig.a_4);
        mediaLoader = new com.luck.picture.lib.f.a(getActivity(), selectionConfig.a_4,
                selectionConfig.A, selectionConfig.l, selectionConfig.m);
        recyclerview.setHasFixedSize(true);
        int itemDecorationCount = selectionConfig.p; // 确定列数
        recyclerview.addItemDecoration(new com.luck.picture.lib.d.a(itemDecorationCount,
                DensityUtils.dp2px(context, 2.0F), false));
        recyclerview.setLayoutManager(new GridLayoutManager(context, selectionConfig.p));
        ((ao) recyclerview.getItemAnimator()).a(false);

        mediaAdapter = new MediaGridAdapter(context, selectionConfig);
        mediaAdapter.setCallback(this);
        mediaAdapter.bindSelectImages(net.pellara.pm.R);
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
        mediaLoader.a(list -> onFoldersLoaded(list));
    }

    private void onFoldersLoaded(List<LocalMediaFolder> list) {
        LogUtils.logDebug("TtSy", "list:" + list);
        if (list.size() > 0) {
            LocalMediaFolder folder = list.get(0);
            List<LocalMedia> data = folder.e();
            if (data.size() >= selectedMedia.size()) {
                selectedMedia = data;
            }
        }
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
        selectionConfig.p = 3; // 代表Grid样式时的列数
        selectionConfig.m = 3 * 1000;

        selectionConfig.z = false;

        selectionConfig.r = 160;
        selectionConfig.q = 160;

        selectionConfig.O = true;
        selectionConfig.x = false;

        selectionConfig.o = 200;

        Bundle arguments = getArguments();
        if (arguments != null) {
            int type = arguments.getInt("key_common_type");
            int position = arguments.getInt("key_common_position");
            selectionConfig.E = type == 1 && position == 0
                    || type == 0 && position == 1;
            selectionConfig.a_4 = (type == 0 && position == 0) ?
                    com.luck.picture.lib.config.a.c() : com.luck.picture.lib.config.a.b();
            selectionConfig.h = (type == 0 && position == 0) ? 1 : 6;
            selectionConfig.i_3 = 1;

            selectionConfig.g = (type == 0 && position == 0) ? 1 : 2;
            selectionConfig.y = type == 1 && position == 0
                    || type == 0 && position == 1;

            net.pellara.pm.R = type == 1 ?
                    com.luck.picture.lib.g.a.a().b() : null;
        }
    }

    @Override
    public void onTakePhoto() {

    }

    @Override
    public void onPictureClick(LocalMedia media, int position) {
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

    public void onMediaClick(List<LocalMedia> data, int position) {
        LocalMedia media = data.get(position);
        String mediaType = media.a();
        Bundle bundle = new Bundle();
        List<LocalMedia> list = new ArrayList<>();
        int type = com.luck.picture.lib.config.a.a(mediaType);
        switch (type) {
            case 1:
                List<LocalMedia> medias = mediaAdapter.getSelectedImages();
                com.luck.picture.lib.g.a.a().a(data);
                bundle.putSerializable("selectList", (Serializable) medias);
                bundle.putInt("position", position);
                break;
            case 2:
                if (selectionConfig.g == 1) {
                    list.add(media);
                } else {
                    String path = media.b();
                    bundle.putString("video_path", path);
                }
                if (listener != null) {
                    listener.onMediaSelected(2, list);
                }
                break;
        }
    }
}
