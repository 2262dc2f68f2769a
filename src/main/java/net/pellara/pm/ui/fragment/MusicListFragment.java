/*
 * Lists either recommended or favourite music and plays a preview of the tapped row through the
 * shared MusicPlayer. In user-center mode it opens a details screen instead. playingPosition and
 * each entity's isPlay flag track which row is playing, and they are cleared when a new page
 * arrives or the fragment is hidden. The presenter fills the list through showMusicList and
 * reports favourite toggles through showMusicPage. The use action downloads the track as an mp3,
 * stores its local path on the entity, returns it to the hosting activity as an OK result, and
 * finishes that activity.
 */
package net.pellara.pm.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.http.okhttp.utils.Platform;

import java.util.List;

import net.pellara.pm.R;
import net.pellara.pm.contract.MusicPlaylistContract;
import net.pellara.pm.presenter.MusicListPresenter;
import net.pellara.pm.entity.PmMusicEntity;
import net.pellara.pm.event.Result;
import net.pellara.pm.ui.activity.MusicActivity;
import net.pellara.pm.ui.adapter.MusicListAdapter;
import net.pellara.pm.ui.fragment.base.MvpBaseFragment;
import net.pellara.pm.utils.ActivityLauncher;
import net.pellara.pm.utils.LogUtils;
import net.pellara.pm.utils.NetworkUtils;
import net.pellara.pm.video.download.DownloadCallback;
import net.pellara.pm.video.download.DownloadManager;
import net.pellara.pm.video.download.FileInfo;
import net.pellara.pm.video.music.MusicPlayer;
import net.pellara.pm.video.music.Song;

/**
 * 音乐列表界面
 **/
public class MusicListFragment extends MvpBaseFragment<MusicListPresenter>
        implements MusicPlaylistContract.View {

    @BindView(R.id.rv_music_list)
    RecyclerView rvMusicList;

    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;

    /**
     * playingPosition is an index into the adapter data with -1 meaning no row. Every
     * notifyItemChanged call in play handling adds the header count to it, because adapter rows
     * include headers.
     */
    private MusicListAdapter adapter;
    // 当前播放的歌曲的位置
    private int playingPosition = -1;
    // 是推荐的音乐还是收藏的音乐
    private boolean isRecommend = true;
    // 是否已经加载过数据
    private boolean hasLoaded = false;

    private boolean isUserCenter = false;

    public MusicListFragment() {
        // Required empty public constructor
    }

    /**
     * 获取实例
     */
    public static Fragment newInstance(int type) {
        Fragment fragment = new MusicListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 获取实例 个人中心
     */
    public static Fragment newUserCenterInstance() {
        // Stores type 1, so initViews sets isRecommend to false and this instance shows
        // favourites.
        Fragment fragment = new MusicListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", 1);
        bundle.putBoolean("user_center", true);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_music_list;
    }

    @Override protected void lazyLoad() {
        refreshData();
    }

    @Override
    protected void initViews() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing type counts as 0, meaning recommended. For example, type 1 gives false and
            // selects the favourites branches in refreshData, onLoadMore and the empty-view text.
            isRecommend = bundle.getInt("type", 0) == 0;
            isUserCenter = bundle.getBoolean("user_center", false);
        }
        //  创建适配器
        adapter = new MusicListAdapter();

        rvMusicList.setLayoutManager(new LinearLayoutManager(context));
        rvMusicList.setAdapter(adapter);

        // 动画时长设为 0
        rvMusicList.getItemAnimator().setChangeDuration(0L);

        bindListeners();
    }

    @Override protected View getLoadingTargetView() {
        return null;
    }

    /**
     * Forgets the playing row and re-expands the app bar for short lists once data exists, then
     * reloads.
     */
    @Override protected void onVisible() {
        playingPosition = -1;
        if (hasLoaded) {
            checkListSize();
        }
        refreshData();
    }

    /**
     * Pauses the player and clears the playing row's flag and selection. playingPosition itself is
     * reset later in onVisible.
     */
    @Override protected void onInvisible() {
        // 停止播放音乐
        MusicPlayer.getInstance().pause();
        if (playingPosition != -1) {
            PmMusicEntity oldEntity = (PmMusicEntity) adapter.getItem(playingPosition);
            if (oldEntity != null) {
                oldEntity.isPlay = false;
                adapter.updateSelection(-1, false);
                adapter.notifyItemChanged(playingPosition + adapter.getHeaderLayoutCount());
            }
        }
    }

    @Override protected boolean needsEventBus() {
        return false;
    }

    @Override protected void onEventComing(Result result) {

    }

    /**
     * 刷新数据
     *
     */
    private void refreshData() {
        // Both the first load and pull-to-refresh come through here. The recommended list calls
        // reload and the favourites list calls loadMore.
        if (isRecommend) {
            presenter.reload();
        } else {
            presenter.loadMore();
        }
    }

    /**
     * 绑定事件
     */
    private void bindListeners() {
        adapter.setOnItemChildClickListener(this::onItemChildClick);
        adapter.setOnItemClickListener(this::onItemClick);
        srlRefresh.setOnRefreshListener(this::onRefresh);
        srlRefresh.setOnLoadMoreListener(this::onLoadMore);
    }

    @Override public void isParentInvisible() {
        srlRefresh.finishRefresh();
        srlRefresh.finishLoadMore();
    }

    @Override public void dispatchVisibility(boolean isVisible) {
        // A hidden state marks the list as having no more data, and a visible state lifts that
        // mark.
        srlRefresh.setNoMoreData(!isVisible);
    }

    /**
     * [播放/暂停]音乐
     */
    private void togglePlay(int position, PmMusicEntity entity) {
        // A tap on the playing row flips its isPlay flag. It pauses if the flag is now false or
        // the player is still playing, and otherwise resumes. Trace: playing row tapped gives true
        // to false, pause; tapped again gives false to true, player idle, resume.
        if (playingPosition == position) {
            // 当前播放的音乐
            if (!isUserCenter) {
                adapter.updateSelection(position, true);
            }
            entity.isPlay = !entity.isPlay;

            adapter.notifyItemChanged(playingPosition + adapter.getHeaderLayoutCount());

            if (!entity.isPlay || MusicPlayer.getInstance().isPlaying()) {
                MusicPlayer.getInstance().pause();
            } else {
                MusicPlayer.getInstance().resume();
            }
        } else {
            // A tap on a different row clears the old row's flag, marks the new row, and starts a
            // fresh Song from the entity's url.
            if (!isUserCenter) {
                // updateSelection gets true for a repeat tap and false for a newly chosen row.
                // Both calls are skipped in user-center mode.
                adapter.updateSelection(position, false);
            }

            if (playingPosition != -1) {
                // 最后一首歌曲不为空
                PmMusicEntity oldEntity = (PmMusicEntity) adapter.getItem(playingPosition);
                if (oldEntity != null) {
                    oldEntity.isPlay = false;
                    adapter.notifyItemChanged(playingPosition + adapter.getHeaderLayoutCount());
                }
            }

            // 改变当前的播放位置
            playingPosition = position;
            entity.isPlay = true;
            adapter.notifyItemChanged(position + adapter.getHeaderLayoutCount());

            Song song = new Song();
            song.setUrl(entity.url);

            MusicPlayer.getInstance().play(song);
        }
    }

    /**
     * 重置播放状态 刷新完成后调用
     */
    private void resetPlayState() {
        // 如果之前正在播放音乐
        adapter.updateSelection(-1, false);
        // showMusicList runs this before it clears the adapter, so playingPosition still indexes
        // the old list when that entity is reset.
        if (playingPosition != -1) {
            PmMusicEntity oldEntity = adapter.getData().get(playingPosition);
            oldEntity.isPlay = false;
            adapter.notifyItemChanged(playingPosition + adapter.getHeaderLayoutCount());
            playingPosition = -1;
        }
        MusicPlayer.getInstance().pause();
    }

    /**
     * 检测列表大小 决定是否展开AppBar
     */
    private void checkListSize() {
        // With more than 5 items nothing happens. With 5 or fewer, a host MusicActivity that is
        // not finishing expands its app bar.
        if (adapter.getData().size() > 5) {
            return;
        }
        Activity activity = getActivity();
        if (activity != null && !activity.isFinishing()) {
            if (activity instanceof MusicActivity) {
                ((MusicActivity)activity).expandAppBar();
            }
        }
    }

    /**
     * Any new page stops playback first, because positions may change.
     */
    @Override public void showMusicList(boolean isReload, List<PmMusicEntity> entities) {
        hasLoaded = true;

        // 重置播放状态
        resetPlayState();

        // On reload the adapter is emptied before the new entities are added. An empty page shows
        // the empty view only on reload, with text that depends on the list type. An empty
        // load-more page leaves the list unchanged.
        if (isReload) {
            adapter.setNewData(null);
        }

        if (entities == null || entities.isEmpty()) {
            if (isReload) {
                adapter.setEmptyView(createEmptyView(isRecommend ? "暂无推荐歌曲" : "您还没有收藏任何歌曲"));
            }
        } else {
            adapter.addData(entities);
        }
        checkListSize();
    }

    @Override public void showError(String error) {
        showShortToast(error);
    }

    /**
     * pos is the position that onItemChildClick passed to toggleCollect. The new flag f is written
     * into that entity and the row is redrawn.
     */
    @Override public void showMusicPage(boolean f, int pos) {
        showShortToast(f ? "收藏成功" : "取消收藏成功");
        PmMusicEntity entity = adapter.getData().get(pos);
        entity.is_favorite = f;
        adapter.notifyItemChanged(pos);
    }

    private View createEmptyView(String tip) {
        View emptyView = getLayoutInflater().inflate(R.layout.view_music_list_empey, null);
        ((TextView) emptyView.findViewById(R.id.tv_empty_content)).setText(tip);
        return emptyView;
    }

    private void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        refreshData();
    }

    private void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        // Paging calls loadHotMusic for recommended lists and loadFavoriteMusic for favourites.
        if (isRecommend) {
            presenter.loadHotMusic();
        } else {
            presenter.loadFavoriteMusic();
        }
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            showShortToast("网络不可用");
            return;
        }

        PmMusicEntity entity = (PmMusicEntity) this.adapter.getItem(position);
        if (entity == null) {
            return;
        }
        LogUtils.logDebug("ttsy", "position:" + position);
        // In user-center mode a tap opens the details screen by id and nothing plays.
        if (isUserCenter) {
            ActivityLauncher.openMusicDetails(context, entity.id);
        } else {
            togglePlay(position, entity);
        }
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        PmMusicEntity entity = (PmMusicEntity) this.adapter.getItem(position);
        if (entity == null) {
            return;
        }
        // The favourite and use buttons have their own actions, and any other child view toggles
        // playback.
        switch (view.getId()) {
        case R.id.rl_favorite:
            // 收藏
            presenter.toggleCollect(entity.is_favorite, position, entity.id);
            break;

        case R.id.ll_use:
            // 下载并使用音乐
            downloadAndUse(position);
            break;

        default:
            togglePlay(position, entity);
            break;
        }
    }

    /**
     * [使用]音乐
     */
    private void downloadAndUse(int position) {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            showShortToast("网络不可用");
            return;
        }

        final PmMusicEntity musicE = (PmMusicEntity) adapter.getItem(position);
        if (musicE == null) {
            return;
        }

        showProgressDialog("加载中...", false, false);
        // The file name is the id plus ".mp3", so id 42 is saved as "42.mp3".
        DownloadManager.download(musicE.url, musicE.id + ".mp3",
                new DownloadCallback() {
                    @Override
                    public void onStart(FileInfo fileInfo) {

                    }

                    @Override
                    public void onProgress(FileInfo fileInfo) {

                    }

                    @Override
                    public void onSuccess(FileInfo fileInfo) {
                        // Every terminal callback (success, error, pause, cancel) dismisses the
                        // progress dialog through Platform's executor instead of calling it
                        // directly.
                        Platform.get().execute(this::dismissAfterSuccess);
                        LogUtils.logDebug("ttsy", "download success " + fileInfo.getUrl());
                        LogUtils.logDebug("ttsy", "download success " + fileInfo.getPath());
                        LogUtils.logDebug("ttsy", "download success " + fileInfo.getFileName());
                        // Path and name are joined by plain concatenation. For example, "/music/"
                        // and "42.mp3" give "/music/42.mp3".
                        musicE.musicPath = fileInfo.getPath() + fileInfo.getFileName();
                        finishWithResult(musicE);
                    }

                    @Override
                    public void onError(FileInfo fileInfo, String errorMsg) {
                        LogUtils.logError("ttsy", "download error " + errorMsg);
                        Platform.get().execute(this::dismissAfterError);
                    }

                    @Override
                    public void onPause(FileInfo fileInfo) {
                        Platform.get().execute(this::dismissAfterPause);
                    }

                    @Override
                    public void onCancel(FileInfo fileInfo) {
                        Platform.get().execute(this::dismissAfterCancel);
                    }

                    private void dismissAfterError() {
                        dismissProgressDialog();
                    }

                    private void dismissAfterCancel() {
                        dismissProgressDialog();
                    }

                    private void dismissAfterSuccess() {
                        dismissProgressDialog();
                    }

                    private void dismissAfterPause() {
                        dismissProgressDialog();
                    }

                }, false);
    }

    /**
     * 完成选择退出并设置返回值
     */
    private void finishWithResult(PmMusicEntity entity) {
        // Nothing is returned if there is no entity or the fragment is no longer attached to an
        // activity.
        if (entity == null || getActivity() == null) {
            return;
        }
        Intent intent = new Intent();
        // The caller receives the whole entity, including musicPath, under this key with
        // RESULT_OK, and then the hosting activity finishes.
        intent.putExtra("key_common_entity", entity);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    @Override
    protected void injectDependencies() {
        buildComponent().injectMusicListFragment(this);
    }
}
