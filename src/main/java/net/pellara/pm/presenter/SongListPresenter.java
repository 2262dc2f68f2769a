/*
 * Scans the device's audio store for MP3 files and hands the list to a MusicListContract view.
 * loadSongs wraps the synchronous scan in a Flowable that emits one list and completes, or else
 * errors. The subscriber forwards the list to onSongsLoaded or the error to onLoadFailed, and both
 * skip the view when it is null.
 */
package net.pellara.pm.presenter;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import io.reactivex.BackpressureStrategy;

import java.util.ArrayList;
import java.util.List;

import net.pellara.pm.contract.MusicListContract;
import net.pellara.pm.network.RxTransformers;
import net.pellara.pm.video.music.Song;

public class SongListPresenter extends BasePresenter<MusicListContract.View>  implements MusicListContract.Presenter {

    @Override
    public void loadSongs() {
        // With no context, nothing is subscribed and the view gets no callback.
        Context context = getContext2();
        if (context  == null) {
            return;
        }
        // scanSongs runs on subscription. Its single list goes to onSongsLoaded, and any exception
        // it reports goes to onLoadFailed.
        addDisposable(io.reactivex.Flowable.<List>create((emitter) -> scanSongs(context, emitter), BackpressureStrategy.DROP)
                .compose(RxTransformers.observableTransformer())
                .subscribe((io.reactivex.functions.Consumer<List>) songs -> onSongsLoaded(songs), (throwable) -> onLoadFailed(throwable)));
    }

    private void onSongsLoaded(List songs) throws Exception {
        if (view == null) {
            return;
        }
        view.showSongs(songs);
    }

    /**
     * On failure the view first gets a null list, then a fixed error message.
     */
    private void onLoadFailed(Throwable throwable) throws Exception{
        throwable.printStackTrace();
        if (view == null) {
            return;
        }
        view.showSongs(null);
        view.showError("本地音乐读取失败");
    }

    private static void scanSongs(Context context, io.reactivex.FlowableEmitter emitter)
            throws Exception {
        // Any exception from the query or the column lookups is delivered through emitter.onError
        // instead of being thrown, so it reaches onLoadFailed. An empty result still emits an
        // empty list.
        try {
            List<Song> list = loadLocalSongs(context);
            emitter.onNext(list);
            emitter.onComplete();
        } catch (Exception e) {
            emitter.onError(e);
        }
    }

    /**
     * 加载本地歌曲
     */
    private static List<Song> loadLocalSongs(Context context) throws Exception {
        List<Song> list = new ArrayList<>();
        // MediaStore durations are in milliseconds, so only tracks longer than 3 seconds pass, and
        // DATA must end in .mp3; a 2,500 ms clip or a .wav file is excluded. Results are ordered
        // by the IS_MUSIC column.
        String selection = MediaStore.Audio.Media.DURATION + " > 3000 and " + MediaStore.Audio.Media.DATA + " like '%.mp3' ";
        Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                null, selection, null, MediaStore.Audio.Media.IS_MUSIC);
        // A null cursor skips the loop, and the empty list is returned.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                Song song = new Song();
                song.setTitle(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE)));
                song.setDisplayName(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME)));
                song.setArtist(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST)));
                song.setPath(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA)));
                song.setDuration(cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION)));
                song.setAlbum(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM)));
                // SIZE is read as a long and narrowed to int, so sizes above 2,147,483,647 bytes
                // do not keep their value.
                song.setSize((int) cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.SIZE)));
                list.add(song);
            }
            cursor.close();
        }
        return list;
    }
}
