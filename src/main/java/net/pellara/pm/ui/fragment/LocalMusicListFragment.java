/*
 * Lists the device's songs, plays a preview through the shared MusicPlayer when a row is tapped,
 * and returns a song to the host activity when its use control is tapped. Songs are requested once
 * storage permission is held, and the presenter hands the result back through showSongs.
 * selectedPosition links the adapter rows to the player: it records the row that last started
 * playback, is reset when the page becomes visible, and is used to clear that row's playing flag
 * when the page is hidden. When five or fewer songs are loaded, the host MusicActivity's app bar
 * is expanded.
 */
package net.pellara.pm.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;

import java.util.List;

import net.pellara.pm.R;
import net.pellara.pm.contract.MusicListContract;
import net.pellara.pm.presenter.SongListPresenter;
import net.pellara.pm.entity.PmMusicEntity;
import net.pellara.pm.event.Result;
import net.pellara.pm.ui.activity.MusicActivity;
import net.pellara.pm.ui.adapter.LocalMusicListAdapter;
import net.pellara.pm.ui.fragment.base.MvpBaseFragment;
import net.pellara.pm.utils.LogUtils;
import net.pellara.pm.utils.NetworkUtils;
import net.pellara.pm.video.music.MusicPlayer;
import net.pellara.pm.video.music.Song;

/**
 * LocalMusicListFragment
 * 本地音乐列表
 *
 */
public class LocalMusicListFragment extends MvpBaseFragment<SongListPresenter> implements MusicListContract.View {

    @BindView(R.id.rv_music_list)
    RecyclerView rvMusicList;
    LocalMusicListAdapter localMusicAdapter;

    /**
     * Data index of the row whose song was last started, or -1 for none. Adapter positions also
     * count header views, so the header count is added wherever this index is passed to
     * notifyItemChanged.
     */
    private int selectedPosition = -1;

    /**
     * Set once showSongs has run, so onVisible re-checks the app bar only after data exists.
     */
    private boolean dataLoaded = false;

    /**
     * Lower limit in milliseconds for a song that may be chosen, checked in onItemChildClick.
     */
    private int minDurationMs = 3000;
    private int maxDurationMs = 15000;
    public static Fragment newInstance() {
        return new LocalMusicListFragment();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_local_music_list;
    }

    @Override
    protected void injectDependencies() {
        buildComponent().injectLocalMusicListFragment(this);
    }

    @Override
    protected void initViews() {
        // The list starts with no data; rows arrive through replaceData in showSongs.
        localMusicAdapter = new LocalMusicListAdapter(R.layout.item_local_music_list, null);
        rvMusicList.setLayoutManager(new LinearLayoutManager(context));
        rvMusicList.setAdapter(localMusicAdapter);

        bindItemListeners();
    }

    @Override
    protected void lazyLoad() {
        requestSongs();
    }

    @Override
    protected void onVisible() {
        selectedPosition = -1;
        if (dataLoaded) {
            notifyMusicListReady();
        }
    }

    @Override
    protected void onInvisible() {
        // Playback is paused whenever the page is hidden. The selected row's flag is then cleared
        // so it does not still look as if it were playing; selectedPosition itself is reset later,
        // in onVisible.
        MusicPlayer.getInstance().pause();

        if (selectedPosition == -1) {
            return;
        }

        Song song = (Song) localMusicAdapter.getItem(selectedPosition);
        if (song == null) {
            return;
        }

        song.playing = false;
        localMusicAdapter.togglePlaying(-1, false);
        // With one header view, data index 2 is adapter position 3.
        localMusicAdapter.notifyItemChanged(selectedPosition + localMusicAdapter.getHeaderLayoutCount());
    }

    @Override
    protected boolean needsEventBus() {
        return false;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onEventComing(Result recordEvent) {
    }

    private void bindItemListeners() {
        localMusicAdapter.setOnItemChildClickListener((adapter, view, position) ->
                onItemChildClick(adapter, view, position));
        localMusicAdapter.setOnItemClickListener((adapter, view, position) ->
                onItemClick(adapter, view, position));
    }

    private void onPermissionDenied(List<String> denied) {
        showShortToast(getString(R.string.permission_read_storage_rationale));
    }

    private void onPermissionGranted(List<String> granted) {
        presenter.loadSongs();
    }

    private void requestSongs() {
        // If the storage group is already granted, songs load at once. Otherwise they load only
        // from the granted callback, and a denial just shows the rationale toast and leaves the
        // list empty.
        if (AndPermission.hasPermissions(context, Permission.Group.STORAGE)) {
            presenter.loadSongs();
        } else {
            AndPermission.with(getContext())
                    .runtime()
                    .permission(Permission.Group.STORAGE)
                    .onGranted(this::onPermissionGranted)
                    .onDenied(this::onPermissionDenied)
                    .start();
        }
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.ll_use:
                Song item = (Song) localMusicAdapter.getData().get(position);
                // The suffix check is case-sensitive, so a path ending in ".MP3" is rejected.
                if (!item.getPath().endsWith(".mp3")) {
                    showShortToast("只能选择mp3格式的音乐");
                    return;
                }

                // Durations are in milliseconds: 2500 is rejected and 3000 passes.
                if (item.getDuration() < minDurationMs) {
                    showShortToast("只能选择3秒以上的音乐");
                    return;
                }

                selectMusic(position);
                break;
        }
    }

    private void selectMusic(int pos) {
        Song song = (Song) localMusicAdapter.getItem(pos);
        PmMusicEntity musicEntity = new PmMusicEntity();
        musicEntity.name = song.getName();
        musicEntity.musicPath = song.getPath();
        // Integer division truncates to whole seconds, so 15999 ms becomes 15.
        musicEntity.duration_int = song.getDuration() / 1000;
        finishWithMusic(musicEntity);
    }

    private void finishWithMusic(PmMusicEntity bean) {
        // The entity goes back under the "key_common_entity" extra with RESULT_OK, and the host
        // activity closes. A null bean does nothing.
        if (bean != null) {
            Intent intent = new Intent();
            intent.putExtra("key_common_entity", bean);
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        }

    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Previews are refused when no network is available, even for local files.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            showShortToast("网络不可用");
            return;
        }

        Song item = (Song) localMusicAdapter.getItem(position);
        if (item == null) {
            return;
        }

        LogUtils.logDebug("ttsy", "position:" + position);

        // On a second tap of the same row, its playing flag is flipped. The player pauses when the
        // flag is now false or the player is already playing, and it resumes only when the flag
        // became true and the player was idle.
        if (selectedPosition == position) {
            localMusicAdapter.togglePlaying(position, true);
            item.playing = !item.playing;
            localMusicAdapter.notifyItemChanged(selectedPosition + localMusicAdapter.getHeaderLayoutCount());
            if (!item.playing || MusicPlayer.getInstance().isPlaying()) {
                MusicPlayer.getInstance().pause();
            } else {
                MusicPlayer.getInstance().resume();
            }
        } else {
            // When a different row is tapped, the previous row's flag is cleared and redrawn
            // before the new row is marked, so this path leaves a single row flagged as playing.
            localMusicAdapter.togglePlaying(position, false);
            if (selectedPosition != -1) {
                Song item1 = (Song) localMusicAdapter.getItem(selectedPosition);
                if (item1 != null) {
                    item1.playing = false;
                    localMusicAdapter.notifyItemChanged(selectedPosition + localMusicAdapter.getHeaderLayoutCount());
                }
            }

            selectedPosition = position;
            item.playing = true;
            localMusicAdapter.notifyItemChanged(position + localMusicAdapter.getHeaderLayoutCount());

            // The player receives a new Song that carries only the path.
            Song minSong = new Song();
            minSong.setPath(item.getPath());
            MusicPlayer.getInstance().play(minSong);
        }
    }

    @Override
    public void showSongs(List<Song> songs) {
        dataLoaded = true;
        // A null or empty result only sets the empty view and leaves any existing rows; otherwise
        // replaceData swaps in the new list.
        if (songs == null || songs.size() == 0) {
            View emptyView = getLayoutInflater().inflate(R.layout.view_music_list_empey, null);
            TextView tvContent = (TextView) emptyView.findViewById(R.id.tv_empty_content);
            tvContent.setText("未找到本地音乐～");
            localMusicAdapter.setEmptyView(emptyView);

        } else {
            localMusicAdapter.replaceData(songs);
        }
        notifyMusicListReady();
    }

    private void notifyMusicListReady() {
        // With 5 rows the bar expands; with 6 it does not.
        if (localMusicAdapter.getData().size() > 5) {
            return;
        }

        Activity activity = getActivity();
        // The presenter callback can arrive after the fragment is detached or the activity is
        // closing, and then nothing is done.
        if (activity == null || activity.isFinishing()) {
            return;
        }

        if (activity instanceof MusicActivity) {
            ((MusicActivity) activity).expandAppBar();
        }


    }
}
