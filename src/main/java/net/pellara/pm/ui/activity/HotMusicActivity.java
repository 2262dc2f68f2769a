/*
 * Plays previews of a category's music and returns the track the user chooses. The presenter pages
 * the list in through showMusicList on first load, on pull-to-refresh and on load-more. Row taps
 * play or pause songs on the shared MusicPlayer, with playingIndex tracking which row is sounding.
 * The use button downloads the track and finishes with the entity, its local path filled in, as
 * the result; the favourite button toggles the collect state through the presenter and
 * showMusicPage. Playback is paused and the playing row reset on every list update and in onPause.
 */
package net.pellara.pm.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import net.pellara.pm.R;
import net.pellara.pm.entity.PmMusicEntity;
import net.pellara.pm.event.Result;
import net.pellara.pm.contract.MusicPlaylistContract;
import net.pellara.pm.presenter.MusicListPresenter;
import net.pellara.pm.ui.activity.base.MvpBaseActivity;
import net.pellara.pm.ui.adapter.MusicListAdapter;
import net.pellara.pm.utils.LogUtils;
import net.pellara.pm.utils.NetworkUtils;
import net.pellara.pm.video.download.DownloadCallback;
import net.pellara.pm.video.download.DownloadManager;
import net.pellara.pm.video.download.FileInfo;
import net.pellara.pm.video.music.MusicPlayer;
import net.pellara.pm.video.music.Song;

public class HotMusicActivity extends MvpBaseActivity<MusicListPresenter> implements
    MusicPlaylistContract.View {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_hot_music)
    RecyclerView rvHotMusic;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    private String cateTitle;
    /**
     * Category id kept as a string and parsed with Integer.parseInt, so it has to hold a decimal
     * integer.
     */
    private String cateId;
    private MusicListAdapter musicAdapter;
    private static String LOG_TAG = "ttsy";
    /**
     * Data position of the row whose song is playing or paused, or -1 for none; adapter positions
     * add the header count to it.
     */
    private int playingIndex = -1;

    /**
     * Builds the empty-list view showing the given message, inflated without a parent.
     */
    private View buildEmptyView(String msg) {
        View view = LayoutInflater.from(this).inflate(R.layout.view_my_video_empty, null);
        TextView contentView = (TextView) view.findViewById(R.id.tv_empty_content);
        contentView.setText(msg);
        return view;
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * Needs a network connection. Tapping the current row flips its isPlay flag: a playing row
     * turns paused and the player pauses, and tapping it again while the player is idle resumes
     * it. Tapping another row clears the old row's flag, moves playingIndex and starts a new Song
     * built from the row's url.
     */
    private void onItemClick(BaseQuickAdapter adapter, View v, int position) {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            showToast("网络不可用");
            return;
        }
        PmMusicEntity data = (PmMusicEntity) musicAdapter.getItem(position);
        if (data == null) {
            return;
        }
        // 点击正在播放的条目时切换播放和暂停
        if (playingIndex == position) {
            musicAdapter.updateSelection(position, true);
            data.isPlay = !data.isPlay;
            // notifyItemChanged takes adapter positions, which count header views, while getItem
            // and playingIndex use data positions.
            musicAdapter.notifyItemChanged(playingIndex + musicAdapter.getHeaderLayoutCount());
            // Resumes only when the row now wants to play and the player is not already playing;
            // every other case pauses.
            if (data.isPlay && !MusicPlayer.getInstance().isPlaying()) {
                MusicPlayer.getInstance().resume();
            } else {
                MusicPlayer.getInstance().pause();
            }
        } else {
            // 更新列表选中状态
            musicAdapter.updateSelection(position, false);
            // 如果有正在播放的音乐停止当前播放的然后刷新列表
            if (playingIndex != -1) {
                PmMusicEntity playingItem = (PmMusicEntity) musicAdapter.getItem(playingIndex);
                if (playingItem != null) {
                    playingItem.isPlay = false;
                    musicAdapter.notifyItemChanged(playingIndex + musicAdapter.getHeaderLayoutCount
                        ());
                }
            }
            // 更新正在播放的角标然后刷新列表
            playingIndex = position;
            data.isPlay = true;
            musicAdapter.notifyItemChanged(position + musicAdapter.getHeaderLayoutCount());
            // 播放当前的音乐
            Song song = new Song();
            song.setUrl(data.url);
            MusicPlayer.getInstance().play(song);
        }
    }

    /**
     * The use button needs a network connection because it starts a download. The favourite button
     * sends the current is_favorite flag, the row position and the id, so that showMusicPage can
     * update that row.
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View v, int position) {
        if (v.getId() == R.id.ll_use) {
            if (!NetworkUtils.isNetworkAvailable(this)) {
                showToast("网络不可用");
                return;
            }
            PmMusicEntity entity = (PmMusicEntity) musicAdapter.getItem(position);
            downloadAndSelect(entity);
        } else if (v.getId() == R.id.rl_favorite) {
            PmMusicEntity entity = (PmMusicEntity) musicAdapter.getData().get(position);
            presenter.toggleCollect(entity.is_favorite, position, entity.id);
        }
    }

    /**
     * Saves the track as its id plus ".mp3" and shows a loading dialog while it runs. Pause, error
     * and cancel only hide the dialog and leave the screen open. A null entity does nothing.
     */
    private void downloadAndSelect(PmMusicEntity music) {
        if (music != null) {
            DownloadManager.download(music.url, music.id + ".mp3", new DownloadCallback() {
                @Override
                public void onStart(FileInfo down) {
                    HotMusicActivity.this.showLoadingDialog("加载中...", false, false);
                }

                @Override
                public void onProgress(FileInfo down) {
                }

                @Override
                public void onPause(FileInfo down) {
                    HotMusicActivity.this.hideLoadingDialog();
                }

                @Override
                public void onSuccess(FileInfo down) {
                    HotMusicActivity.this.hideLoadingDialog();
                    LogUtils.logDebug(LOG_TAG, "download success " + down.getUrl());
                    LogUtils.logDebug(LOG_TAG, "download success " + down.getPath());
                    LogUtils.logDebug(LOG_TAG, "download success " + down.getFileName());
                    // The local path is the download directory and the file name joined with no
                    // separator added; the whole entity then goes back to the caller under
                    // "key_common_entity".
                    music.musicPath = down.getPath() + down.getFileName();
                    Intent data = new Intent();
                    data.putExtra("key_common_entity", music);
                    HotMusicActivity.this.setResult(RESULT_OK, data);
                    HotMusicActivity.this.finish();
                }

                @Override
                public void onError(FileInfo down, String msg) {
                    LogUtils.logError(LOG_TAG, "download error " + msg);
                    HotMusicActivity.this.hideLoadingDialog();
                }

                @Override
                public void onCancel(FileInfo down) {
                    HotMusicActivity.this.hideLoadingDialog();
                }
            }, true);
        }
    }

    private void initListeners() {
        musicAdapter.setOnItemChildClickListener(this::onItemChildClick);
        musicAdapter.setOnItemClickListener(this::onItemClick);
        ivBack.setOnClickListener(this::onBackClick);
        // Refresh sets the category id again, the same call initViewsAndEvents uses to load the
        // first page; load-more asks the presenter for the next page.
        srlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                presenter.setCateId(Integer.parseInt(cateId));
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                presenter.loadCateMusic();
            }
        });
    }

    /**
     * Clears the selection and the playing row's flag, forgets playingIndex and pauses the player.
     * showMusicList runs it before changing the data, so a stale index never marks a row in a
     * replaced list.
     */
    private void resetPlaybackState() {
        musicAdapter.updateSelection(-1, false);
        if (playingIndex != -1) {
            (musicAdapter.getData().get(playingIndex)).isPlay = false;
            musicAdapter.notifyItemChanged(playingIndex + musicAdapter.getHeaderLayoutCount());
            playingIndex = -1;
        }
        MusicPlayer.getInstance().pause();
    }

    /**
     * Stops both the refresh and load-more indicators; this is skipped once the screen is
     * finishing or before the layout is bound.
     */
    @Override
    public void isParentInvisible() {
        if (!isFinishing() && srlRefresh != null) {
            srlRefresh.finishLoadMore();
            srlRefresh.finishRefresh();
        }
    }

    /**
     * A false visible marks the list as having no more pages, which stops further load-more.
     */
    @Override
    public void dispatchVisibility(boolean visible) {
        srlRefresh.setNoMoreData(!visible);
    }

    /**
     * Shows the outcome first, then stores the new favourite flag on the row and redraws it.
     */
    @Override
    public void showMusicPage(boolean is, int position) {
        showToast(is ? "收藏成功" : "取消收藏成功");
        musicAdapter.getData().get(position).is_favorite = is;
        musicAdapter.notifyItemChanged(position);
    }

    /**
     * When clean is true, the adapter is emptied before appending. An empty page on a clean load
     * shows the empty view naming the category, while an empty extra page changes nothing.
     */
    @Override
    public void showMusicList(boolean clean, List<PmMusicEntity> data) {
        resetPlaybackState();
        if (clean) {
            musicAdapter.setNewData(null);
        }
        if (data != null && !data.isEmpty()) {
            musicAdapter.addData(data);
        } else if (clean) {
            musicAdapter.setEmptyView(buildEmptyView("暂无" + cateTitle + "音乐"));
        }
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected void initInjector() {
        getActivityComponent().inject(this);
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    /**
     * Both values default to an empty string; a missing category id shows a toast and closes the
     * screen.
     */
    @Override
    protected void getBundleExtras(Bundle bundle) {
        cateTitle = bundle.getString("key_common_string", "");
        cateId = bundle.getString("key_common_id", "");
        LogUtils.logDebug(LOG_TAG, "mCateTitle:" + cateTitle);
        LogUtils.logDebug(LOG_TAG, "mCateId:" + cateId);
        if (TextUtils.isEmpty(cateId)) {
            showToast("参数错误");
            finish();
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_hot_music;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        tvTitle.setText(cateTitle);
        musicAdapter = new MusicListAdapter();
        rvHotMusic.setLayoutManager(new LinearLayoutManager(this));
        rvHotMusic.setAdapter(musicAdapter);
        initListeners();
        // Loads the first page once the adapter and its listeners are in place.
        presenter.setCateId(Integer.parseInt(cateId));
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComing(Result result) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to the screen starts with no playing row; onPause has already paused the
        // player and cleared that row's flag.
        playingIndex = -1;
    }

    /**
     * Pauses the shared player when the screen leaves the foreground and clears the playing row's
     * flag and the selection. playingIndex is kept until onResume resets it.
     */
    @Override
    protected void onPause() {
        super.onPause();
        MusicPlayer.getInstance().pause();
        if (playingIndex != -1) {
            PmMusicEntity playingItem = (PmMusicEntity) musicAdapter.getItem(playingIndex);
            if (playingItem != null) {
                playingItem.isPlay = false;
                musicAdapter.updateSelection(-1, false);
                musicAdapter.notifyItemChanged(playingIndex + musicAdapter.getHeaderLayoutCount());
            }
        }
    }
}
