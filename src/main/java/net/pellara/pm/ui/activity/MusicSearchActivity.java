/*
 * Searches music by keyword, lets the user preview tracks in a list, and hands a chosen track back
 * to the caller after downloading it. A keyword from the keyboard's search action goes to the
 * presenter. The presenter answers through showMusicList, and load-more at the bottom of the list
 * calls presenter.searchMusic. Tapping a row plays or pauses a preview through the shared
 * MusicPlayer singleton, and playingPosition records whose isPlay flag is on. New results, search,
 * pause and resume all reset that state. Tapping a row's "use" view downloads the track and
 * returns it with RESULT_OK.
 */
package net.pellara.pm.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import net.pellara.pm.R;
import net.pellara.pm.event.Result;
import net.pellara.pm.contract.MusicPlaylistContract;
import net.pellara.pm.presenter.MusicListPresenter;
import net.pellara.pm.entity.PmMusicEntity;
import net.pellara.pm.ui.activity.base.MvpBaseActivity;
import net.pellara.pm.ui.adapter.MusicListAdapter;
import net.pellara.pm.utils.KeyboardUtils;
import net.pellara.pm.utils.LogUtils;
import net.pellara.pm.utils.NetworkUtils;
import net.pellara.pm.video.download.FileInfo;
import net.pellara.pm.video.download.DownloadCallback;
import net.pellara.pm.video.download.DownloadManager;
import net.pellara.pm.video.music.MusicPlayer;
import net.pellara.pm.video.music.Song;

/**
 * 音乐搜索.
 */

public class MusicSearchActivity extends MvpBaseActivity<MusicListPresenter> implements MusicPlaylistContract.View {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_music_search)
    EditText etMusicSearch;
    @BindView(R.id.rv_music_search)
    RecyclerView rvMusicSearch;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    private MusicListAdapter musicAdapter;
    /**
     * Data index, without any header offset, of the row whose preview was last started; -1 means
     * none. Every notifyItemChanged adds getHeaderLayoutCount because adapter positions count
     * header views.
     */
    private int playingPosition = -1;

    @Override
    protected void injectDependencies() {
        buildActivityComponent().inject(this);
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected void onEventComing(Result result) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_music_search;
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {

    }

    @Override
    protected void initViewsAndEvents() {
        findViewById(R.id.tv_cancel).setOnClickListener(this::onCancelClicked);
        musicAdapter = new MusicListAdapter();
        rvMusicSearch.setLayoutManager(new LinearLayoutManager(this));
        rvMusicSearch.setAdapter(musicAdapter);
        findViewById(R.id.iv_back).setOnClickListener(this::onBackClicked);
        setupListeners();
    }

    private void onBackClicked(View v) {
        finish();
    }

    private void onCancelClicked(View v) {
        finish();
    }

    private void setupListeners() {
        etMusicSearch.setOnEditorActionListener(this::onSearchAction);
        etMusicSearch.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable editable) {
            }

            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
        });
        musicAdapter.setOnItemChildClickListener(this::onMusicItemChildClicked);
        musicAdapter.setOnItemClickListener(this::onMusicItemClicked);

        // Pull-to-refresh is off, so load-more at the bottom is the only gesture that asks the
        // presenter for results; new searches start in onSearchAction.
        srlRefresh.setEnableRefresh(false);
        srlRefresh.setOnLoadMoreListener(this::onRefreshRequested);
    }

    private void onRefreshRequested(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        presenter.searchMusic();
    }

    /**
     * Needs a network; a tap on the current row toggles pause and resume, a tap on another row
     * clears the old row's indicator and starts the new row's url from the beginning.
     */
    private void onMusicItemClicked(BaseQuickAdapter adapter, View view, int position) {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            showToast("网络不可用");
            return;
        }

        PmMusicEntity music = musicAdapter.getItem(position);
        if (music == null) {
            return;
        }
        LogUtils.logDebug("ttsy", "position:" + position);
        // Example: the first tap on row 3 takes the else branch, sets playingPosition to 3 and
        // plays. A second tap flips isPlay to false and pauses. A third tap flips it back to true,
        // and because the player is not playing, resume runs.
        if (playingPosition == position) {
            musicAdapter.updateSelection(position, true);
            music.isPlay = !music.isPlay;
            musicAdapter.notifyItemChanged(playingPosition + musicAdapter.getHeaderLayoutCount());
            if (music.isPlay && !MusicPlayer.getInstance().isPlaying()) {
                MusicPlayer.getInstance().resume();
            } else {
                MusicPlayer.getInstance().pause();
            }
        } else {
            musicAdapter.updateSelection(position, false);
            // Clear the previously playing row's flag so only one row shows as playing.
            if (playingPosition != -1) {
                PmMusicEntity musicEntity = musicAdapter.getItem(playingPosition);
                if (musicEntity != null) {
                    musicEntity.isPlay = false;
                    musicAdapter.notifyItemChanged(playingPosition + musicAdapter.getHeaderLayoutCount());
                }
            }
            playingPosition = position;
            music.isPlay = true;
            musicAdapter.notifyItemChanged(playingPosition + musicAdapter.getHeaderLayoutCount());
            Song song = new Song();
            song.setUrl(music.url);
            MusicPlayer.getInstance().play(song);
        }
    }

    /**
     * Child clicks on ll_use download the track, which needs a network. Child clicks on
     * rl_favorite pass the current is_favorite, position and id to the presenter, whose answer
     * arrives in showMusicPage.
     */
    private void onMusicItemChildClicked(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.ll_use) {
            if (!NetworkUtils.isNetworkAvailable(this)) {
                showToast("网络不可用");
            } else {
                PmMusicEntity music = musicAdapter.getItem(position);
                downloadMusic(music);
            }
        } else if (view.getId() == R.id.rl_favorite) {
            PmMusicEntity music = musicAdapter.getData().get(position);
            presenter.toggleCollect(music.is_favorite, position, music.id);
        }
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onPause already paused the player and cleared the row's flag, so forgetting the row here
        // makes the next tap start fresh playback through the else branch.
        playingPosition = -1;
    }

    /**
     * Ends both load-more and refresh animations, skipped once the activity is finishing or the
     * view is unbound.
     */
    @Override
    public void isParentInvisible() {
        if (!isFinishing() && srlRefresh != null) {
            srlRefresh.finishLoadMore();
            srlRefresh.finishRefresh();
        }
    }

    public void showEmpty() {

    }

    /**
     * refresh true means a new search: old rows are dropped, and an empty view is shown if nothing
     * came back. refresh false appends a page. Playback stops first so playingPosition never
     * points into replaced data.
     */
    @Override
    public void showMusicList(boolean refresh, List<PmMusicEntity> list) {
        stopPlayback();
        if (refresh) {
            // 加载刷新的时候需要清空自己本地的数据
            musicAdapter.setNewData(null);
        }
        if (list == null || list.isEmpty()) {
            if (refresh) {
                musicAdapter.setEmptyView(createEmptyView());
            }
        } else {
            musicAdapter.addData(list);
            KeyboardUtils.hideKeyboard(this);
        }
    }

    private View createEmptyView() {
        return getLayoutInflater().inflate(R.layout.view_search_music_list_empey, null);
    }

    /**
     * canLoadMore false marks the list as complete, so scrolling to the bottom stops triggering
     * onRefreshRequested.
     */
    @Override
    public void dispatchVisibility(boolean canLoadMore) {
        // 监测是否需要继续加载更多数据
        srlRefresh.setNoMoreData(!canLoadMore);
    }

    /**
     * Confirms a favorite toggle with a toast, stores the new state on the entity and redraws that
     * row.
     */
    @Override
    public void showMusicPage(boolean collect, int position) {
        showToast(collect ? "收藏成功" : "取消收藏成功");
        PmMusicEntity music = musicAdapter.getData().get(position);
        music.is_favorite = collect;
        musicAdapter.notifyItemChanged(position);
    }


    @Override
    public void showError(String message) {
        showToast(message);
    }

    /**
     * Pauses playback and clears the row's flag and the selection, but keeps playingPosition;
     * onResume resets it.
     */
    @Override
    protected void onPause() {
        super.onPause();
        MusicPlayer.getInstance().pause();
        if (playingPosition != -1) {
            PmMusicEntity music = musicAdapter.getItem(playingPosition);
            if (music != null) {
                music.isPlay = false;
                musicAdapter.updateSelection(-1, false);
                musicAdapter.notifyItemChanged(playingPosition + musicAdapter.getHeaderLayoutCount());
            }
        }
    }

    /**
     * Clears the selection and the playing row's flag, forgets the row and pauses the player; a
     * null list or a stale index here would fail on getData().get.
     */
    private void stopPlayback() {
        musicAdapter.updateSelection(-1, false);
        if (playingPosition != -1) {
            PmMusicEntity music = musicAdapter.getData().get(playingPosition);
            music.isPlay = false;
            musicAdapter.notifyItemChanged(playingPosition + musicAdapter.getHeaderLayoutCount());
            playingPosition = -1;
        }
        MusicPlayer.getInstance().pause();
    }

    /**
     * A null entity does nothing. The file is named from the id with ".mp3". onStart shows the
     * loading dialog. Error, pause and cancel hide it. onSuccess records the local path and
     * returns the entity under "key_common_entity".
     */
    private void downloadMusic(PmMusicEntity music) {
        if (music != null) {

            DownloadManager.download(music.url, music.id + ".mp3", new DownloadCallback() {
                @Override
                public void onError(FileInfo fileInfo, String s) {
                    LogUtils.logError("ttsy", "download error " + s);
                    hideLoadingDialog();
                }

                @Override
                public void onProgress(FileInfo fileInfo) {

                }

                @Override
                public void onPause(FileInfo fileInfo) {
                    hideLoadingDialog();
                }

                @Override
                public void onSuccess(FileInfo fileInfo) {
                    hideLoadingDialog();
                    LogUtils.logDebug("ttsy", "download success " + fileInfo.getUrl());
                    LogUtils.logDebug("ttsy", "download success " + fileInfo.getPath());
                    LogUtils.logDebug("ttsy", "download success " + fileInfo.getFileName());
                    // No separator is added between the two parts: a path "/a/b/" and a name
                    // "42.mp3" give "/a/b/42.mp3".
                    music.musicPath = fileInfo.getPath() + fileInfo.getFileName();
                    Intent intent = new Intent();
                    intent.putExtra("key_common_entity",music);
                    setResult(RESULT_OK,intent);
                    finish();
                }

                @Override
                public void onCancel(FileInfo fileInfo) {
                    hideLoadingDialog();
                }

                @Override
                public void onStart(FileInfo fileInfo) {
                    showLoadingDialog("加载中...", false, false);
                }
            }, true);
        }
    }

    /**
     * Reacts only to the search action. An empty keyword gets a toast. A non-empty one goes to the
     * presenter, and any running preview is paused and forgotten. Returning false leaves the
     * editor's default handling of the action in place.
     */
    private boolean onSearchAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String keyword = v.getText().toString();
            if (!TextUtils.isEmpty(keyword)) {
                presenter.setKeyword(keyword);
                if (MusicPlayer.getInstance().isPlaying()) {
                    playingPosition = -1;
                    MusicPlayer.getInstance().pause();
                }
            } else {
                showToast("请输入搜索关键字");
            }
        }
        return false;
    }
}
