/*
 * Runs the screen that edits a freshly recorded video before it is published. It reads the video
 * path and any draft music from the static fields of VideoRecordController, builds a
 * PLShortVideoEditor over the GLSurfaceView, and mixes the video's own sound, chosen music and a
 * dub track as separate PLMixAudioFile layers. Music picking, dubbing and cover editing run in
 * other activities whose results return through onActivityResult, while cut, volume and filter
 * choices come from dialogs that hide the on-screen controls while open. Tapping next saves
 * through the editor, whose listener callbacks are reposted to the UI thread, and on success the
 * output path and music choice are written back to VideoRecordController before the publish screen
 * opens.
 */
package net.pellara.pm.ui.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.qiniu.pili.droid.shortvideo.PLBuiltinFilter;
import com.qiniu.pili.droid.shortvideo.PLDisplayMode;
import com.qiniu.pili.droid.shortvideo.PLMixAudioFile;
import com.qiniu.pili.droid.shortvideo.PLShortVideoEditor;
import com.qiniu.pili.droid.shortvideo.PLVideoEditSetting;
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener;

import java.io.File;

import net.pellara.pm.AppUtils;
import net.pellara.pm.R;
import net.pellara.pm.controller.VideoRecordController;
import net.pellara.pm.entity.PmMusicEntity;
import net.pellara.pm.event.Result;
import net.pellara.pm.ui.activity.base.BaseActivity;
import net.pellara.pm.utils.ActivityLauncher;
import net.pellara.pm.utils.FileUtils;
import net.pellara.pm.utils.LogUtils;
import net.pellara.pm.utils.StringUtils;
import net.pellara.pm.video.FilterDialog;
import net.pellara.pm.widget.dialog.CutMusicDialog;
import net.pellara.pm.widget.dialog.ProgressLoadingDialog;
import net.pellara.pm.widget.dialog.VoiceDialog;

public class VideoEditActivity extends BaseActivity implements View.OnClickListener, PLVideoSaveListener {

    /**
     * Request codes let onActivityResult tell the three child screens apart; the publish screen is
     * opened with 50001 instead.
     */
    private static final int REQ_SELECT_MUSIC = 50003;

    private static final int REQ_EDIT_COVER = 50004;

    private static final int REQ_DUB = 50002;

    @BindView(R.id.tv_next)
    TextView tvNext;

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.tv_select_music)
    TextView tvSelectMusic;

    @BindView(R.id.sv_video_edit)
    GLSurfaceView svVideoEdit;

    @BindView(R.id.tv_music_title)
    TextView tvMusicTitle;

    @BindView(R.id.tv_cut_music)
    TextView tvCutMusic;

    @BindView(R.id.tv_filter)
    TextView tvFilter;

    @BindView(R.id.tv_dub_music)
    TextView tvDubMusic;

    @BindView(R.id.tv_select_cover)
    TextView tvSelectCover;

    @BindView(R.id.tv_select_sound)
    TextView tvSelectSound;

    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;

    @BindView(R.id.ll_function_area)
    LinearLayout llFunctionArea;

    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;

    @BindView(R.id.iv_cut_music)
    ImageView ivCutMusic;

    @BindView(R.id.ll_cut_music)
    LinearLayout llCutMusic;

    @BindView(R.id.tv_go_on_record)
    TextView tvGoOnRecord;

    /**
     * The dialogs are created lazily on first use and then reused, so each keeps its state between
     * openings.
     */
    private FilterDialog filterDialog;

    private CutMusicDialog cutMusicDialog;

    private ProgressLoadingDialog saveProgressDialog;

    private VoiceDialog voiceDialog;

    /**
     * Mirrors the editor's playback state so that startOrResumePlayback can choose between
     * starting and resuming.
     */
    private enum PLShortVideoEditorStatus {
        Idle,
        Playing,
        Paused
    }

    private PLShortVideoEditorStatus playerStatus = PLShortVideoEditorStatus.Idle;

    /**
     * The current music choice; empty strings mean no music, and on a successful save these values
     * are copied back into VideoRecordController's draft fields.
     */
    private String musicId;

    private String musicName;

    private String musicPath;

    private String videoPath;

    /**
     * The three mix layers; any of them stays null if createMixAudio failed for its file.
     */
    private PLMixAudioFile dubAudio;

    private PLMixAudioFile musicAudio;

    private PLMixAudioFile originAudio;

    /**
     * Set once a music file has been loaded; together with hasDubbing it decides the first slider
     * values and enabled states of the volume dialog.
     */
    private boolean hasMusic;

    private boolean hasDubbing;

    private long videoDurationMs;

    /**
     * Length of the selected music in milliseconds; it falls back to 15000 when there is no draft
     * music.
     */
    private int musicDurationMs;

    private PLShortVideoEditor editor;

    /**
     * Last cut start chosen in the cut dialog; it is reset to 0 when new music is picked.
     */
    private int cutStartSec;

    /**
     * Set by any click other than back or continue-recording, and it makes back ask for
     * confirmation.
     */
    private boolean edited;

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_video_edit;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        // Arguments must load first, because initEditor reads videoPath and musicPath.
        loadVideoArguments();
        bindClickListeners();
        // The dialog starts with the text "%0", and onProgressUpdate replaces it with percentages;
        // cancelling it cancels the save.
        saveProgressDialog = new ProgressLoadingDialog(this, "%0");
        saveProgressDialog.setCanceledOnTouchOutside(false);
        saveProgressDialog.setOnCancelListener(this::onSaveDialogCancel);
        initEditor();
    }

    private void bindClickListeners() {
        tvNext.setOnClickListener(this);
        tvSelectCover.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        tvGoOnRecord.setOnClickListener(this);
        tvSelectMusic.setOnClickListener(this);
        llCutMusic.setOnClickListener(this);
        tvDubMusic.setOnClickListener(this);
        tvFilter.setOnClickListener(this);
        tvSelectSound.setOnClickListener(this);
    }

    private void loadVideoArguments() {
        videoPath = VideoRecordController.videoPath;
        if (TextUtils.isEmpty(videoPath)) {
            showToast("视频参数错误");
            finish();
            return;
        }

        // Draft music is used only if its path is non-empty and the file still exists; otherwise
        // the music fields stay empty and the duration defaults to 15000 ms.
        boolean hasDraft = !TextUtils.isEmpty(VideoRecordController.draftPath) && FileUtils.exists(VideoRecordController.draftPath);
        musicPath = hasDraft ? VideoRecordController.draftPath : "";
        musicName = hasDraft ? VideoRecordController.draftTitle : "";
        musicId = hasDraft ? VideoRecordController.draftId : "";
        musicDurationMs = hasDraft ? VideoRecordController.width : 15 * 1000;

        refreshMusicInfo();
        // The continue-recording button appears only when recording has finished and the
        // controller's edited flag is not set.
        tvGoOnRecord.setVisibility(VideoRecordController.recordingDone && !VideoRecordController.edited ? View.VISIBLE : View.GONE);
    }

    private void refreshMusicInfo() {
        if (!TextUtils.isEmpty(musicName)) {
            tvMusicTitle.setText(musicName);
            tvMusicTitle.setSelected(true);
        }
        // Without a music path the cut controls are disabled, and onClick also refuses to open the
        // cut dialog.
        ivCutMusic.setEnabled(!TextUtils.isEmpty(musicPath));
        tvCutMusic.setEnabled(!TextUtils.isEmpty(musicPath));
        LogUtils.logDebug("TtSy", "musicPath:" + musicPath + " musicId:" + musicId + " musicDuration:" + musicDurationMs);
    }

    private void initEditor() {
        LogUtils.logDebug("TtSy", "videoEditPath: " + videoPath);

        PLVideoEditSetting setting = new PLVideoEditSetting();
        setting.setSourceFilepath(videoPath);
        // The output name carries the current time in milliseconds, so each editor session writes
        // a new file under /edited/.
        setting.setDestFilepath(AppUtils.getFilePath("/edited/", "edit_" + System.currentTimeMillis() + ".mp4"));

        editor = new PLShortVideoEditor(svVideoEdit, setting);
        editor.setVideoSaveListener(this);
        editor.setDisplayMode(VideoRecordController.edited ? PLDisplayMode.FIT : PLDisplayMode.FULL);

        // Read once here; setCutStart and the cut dialog rely on this value.
        videoDurationMs = editor.getDurationMs();

        // The video's own soundtrack is added as a mix layer at half volume so that it can be
        // adjusted apart from the music.
        originAudio = createMixAudio(videoPath, 0.5f);
        if (originAudio != null) {
            editor.addMixAudioFile(originAudio);
        }

        // With draft music present, the music plays at 0.5 and the original track is muted.
        if (!TextUtils.isEmpty(musicPath)) {
            musicAudio = createMixAudio(musicPath, 0.5f);
            if (musicAudio != null) {
                editor.addMixAudioFile(musicAudio);
            }
            if (originAudio != null) {
                originAudio.setVolume(0);
            }
            hasMusic = true;
        }

        // When musicSelected is set (onActivityResult sets it after a dub is added), the original
        // track is raised to 0.8, overriding the mute above. The flag is then cleared, so it takes
        // effect only once.
        if (VideoRecordController.musicSelected) {
            if (originAudio != null) {
                originAudio.setVolume(0.8f);
            }
        }
        hasDubbing = hasMusic || VideoRecordController.musicSelected;
        VideoRecordController.musicSelected = false;
    }

    /**
     * Returns null when the PLMixAudioFile constructor throws, so every caller null-checks the
     * result.
     */
    private PLMixAudioFile createMixAudio(String path, float volume) {
        try {
            PLMixAudioFile mixAudio = new PLMixAudioFile(path);
            mixAudio.setVolume(volume);
            return mixAudio;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed child screens are ignored for every request code.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        if (requestCode == REQ_SELECT_MUSIC && data != null) {
            PmMusicEntity musicEntity = (PmMusicEntity) data.getSerializableExtra("key_common_entity");
            if (musicEntity == null || StringUtils.isEmptyOrNull(musicEntity.musicPath)) {
                return;
            }

            musicPath = musicEntity.musicPath;
            musicName = musicEntity.name;
            musicId = musicEntity.id;
            // The entity gives whole seconds, for example 30 becomes 30000 ms.
            musicDurationMs = musicEntity.duration_int * 1000;

            refreshMusicInfo();
            // The old music layer is removed before the new one is added, so only one music layer
            // is in the mix. The seek to 0 restarts the preview with the new track looping.
            editor.removeMixAudioFile(musicAudio);
            musicAudio = createMixAudio(musicPath, 0.5f);
            if (musicAudio != null) {
                musicAudio.setLooping(true);
                editor.seekTo(0);
                editor.addMixAudioFile(musicAudio);
            }

            hasMusic = true;
            // If the volume dialog already exists, its sliders are reset to original 0 and mix 50
            // and the mix slider is enabled.
            if (voiceDialog != null) {
                voiceDialog.setOriginProgress(0);
                voiceDialog.setMixProgress(50);
                voiceDialog.setMixEnabled(hasMusic);
            }

            // Dropping the cut dialog forces a new one, built with the new music duration, the
            // next time it is opened.
            if (cutMusicDialog != null) {
                cutStartSec = 0;
                cutMusicDialog = null;
            }
        } else if (requestCode == REQ_DUB && data != null) {
            String dubPath = data.getStringExtra("key_common_string");
            LogUtils.logDebug("TtSy", "edit  dubPath:" + dubPath);

            if (TextUtils.isEmpty(dubPath)) {
                return;
            }

            // A dub replaces any earlier dub layer at volume 0.8 and mutes both the original and
            // the music layers, so only the dub is heard.
            editor.removeMixAudioFile(dubAudio);
            dubAudio = createMixAudio(dubPath, 0.8f);
            if (dubAudio != null) {
                dubAudio.setLooping(true);
                editor.seekTo(0);
                editor.addMixAudioFile(dubAudio);

                VideoRecordController.musicSelected = true;
                if (originAudio != null) {
                    originAudio.setVolume(0);
                }
                if (musicAudio != null) {
                    musicAudio.setVolume(0);
                }
                hasDubbing = true;
                // The volume dialog is only updated when music is loaded: both sliders go to 0 and
                // the original slider is disabled.
                if (voiceDialog != null && hasMusic) {
                    voiceDialog.setOriginProgress(0);
                    voiceDialog.setOriginEnabled(false);
                    voiceDialog.setMixProgress(0);
                    voiceDialog.setMixEnabled(hasMusic);
                }
            }
        } else if (requestCode == REQ_EDIT_COVER && data != null) {
            // The cover path and a long value are stored straight into the controller; the long
            // becomes 0 if the extra is missing.
            VideoRecordController.coverPath = data.getStringExtra("key_common_string");
            VideoRecordController.duration = data.getLongExtra("key_common_long", 0);
        }
    }

    /**
     * 开始或恢复播放
     */
    private void startOrResumePlayback() {
        if (editor == null) {
            return;
        }
        // Idle starts playback and Paused resumes it; when already Playing nothing is called and
        // the status stays the same.
        if (playerStatus == PLShortVideoEditorStatus.Idle) {
            editor.startPlayback();
        } else if (playerStatus == PLShortVideoEditorStatus.Paused) {
            editor.resumePlayback();
        } else {
            return;
        }
        playerStatus = PLShortVideoEditorStatus.Playing;
    }

    /**
     * 停止播放
     */
    private void stopPlayback() {
        if (editor == null) {
            return;
        }
        editor.stopPlayback();
        playerStatus = PLShortVideoEditorStatus.Idle;
    }

    /**
     * 暂停播放器
     */
    private void pausePlayback() {
        if (editor == null) {
            return;
        }
        editor.pausePlayback();
        playerStatus = PLShortVideoEditorStatus.Paused;
    }

    private void setCutStart(int start) {
        cutStartSec = start;

        // The end is start plus the video length, capped at the music length, for example start 0,
        // video 10000 and music 8000 give an end of 8000. Both values are then scaled by 1000 for
        // the layer.
        long end = start + videoDurationMs;
        end = end > musicDurationMs ? musicDurationMs : end;
        LogUtils.logDebug("TtSy", "endTime:" + end);

        if (musicAudio != null) {
            musicAudio.setStartTime(start * 1000);
            musicAudio.setEndTime(end * 1000L);
        }
        // Seeking to 0 replays the preview with the new music range.
        editor.seekTo(0);
    }

    private void showCutMusicDialog() {
        // Built once, with the durations known at the first opening; onActivityResult clears it
        // when the music changes.
        if (cutMusicDialog == null) {
            cutMusicDialog = new CutMusicDialog(mContext);
            cutMusicDialog.setVideoTimes(videoDurationMs, musicDurationMs);
            cutMusicDialog.setListener(this::setCutStart);
            cutMusicDialog.setOnDismissListener(this::onCutMusicDialogDismiss);
        }
        // The label is refreshed from cutStartSec each time the dialog is shown.
        cutMusicDialog.updateTimeLabel(cutStartSec);
        cutMusicDialog.show();
    }

    private void onCutMusicDialogDismiss(DialogInterface dialog) {
        setControlsVisible(true);
    }

    private void showVoiceDialog() {
        if (voiceDialog == null) {
            voiceDialog = new VoiceDialog(mContext);
            voiceDialog.setSoundChangeListener(this::setMusicVolumes);
            voiceDialog.setOnDismissListener(this::onVoiceDialogDismiss);
            // These starting values apply only when the dialog is first created: original is 0
            // while dubbing and 50 otherwise, mix is 50 with music and 0 without. The original
            // slider is disabled while dubbing.
            voiceDialog.setVolumes(hasDubbing ? 0 : 50, hasMusic ? 50 : 0);
            voiceDialog.setEnabledStates(!hasDubbing, hasMusic);
        }
        voiceDialog.show();
    }

    private void onVoiceDialogDismiss(DialogInterface dialog) {
        setControlsVisible(true);
    }

    /**
     * The sliders report 0 to 100, which maps onto the layer volumes 0.0 to 1.0, so 50 becomes
     * 0.5. The dub layer is not affected.
     */
    private void setMusicVolumes(int originVolume, int mixVolume) {
        LogUtils.logDebug("TtSy", "originVolume:" + originVolume + "  mixVolume:" + mixVolume);
        if (originAudio != null) {
            originAudio.setVolume(originVolume * 1.0f / 100);
        }
        if (musicAudio != null) {
            musicAudio.setVolume(mixVolume * 1.0f / 100);
        }
    }

    private void showFilterDialog() {
        if (filterDialog == null) {
            // The filter list is taken from the editor once, when the dialog is built.
            PLBuiltinFilter[] builtinFilterList = editor.getBuiltinFilterList();
            filterDialog = new FilterDialog(mContext);
            filterDialog.setFilters(builtinFilterList);
            filterDialog.setOnBeautyTagClickListener(this::applyFilter);
            filterDialog.setOnDismissListener(this::onFilterDialogDismiss);
        }
        filterDialog.show();
    }

    private void onFilterDialogDismiss(DialogInterface dialog) {
        setControlsVisible(true);
    }

    private void applyFilter(String filter, int pos) {
        // 位置0表示不使用滤镜
        if (pos == 0) {
            editor.setBuiltinFilter(null);
        } else {
            editor.setBuiltinFilter(filter);
        }
    }

    /**
     * Title, function area and bottom bar are hidden together while a dialog is open, and each
     * dialog's dismiss listener shows them again.
     */
    private void setControlsVisible(boolean visible) {
        rlTitle.setVisibility(visible ? View.VISIBLE : View.GONE);
        llFunctionArea.setVisibility(visible ? View.VISIBLE : View.GONE);
        rlBottom.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View view) {
        // Back and continue-recording share the back logic and do not set edited.
        if (view == ivBack || view == tvGoOnRecord) {
            onBackPressed();
            return;
        }

        // Any other click marks the session as edited, even if the user then closes the opened
        // screen or dialog without changing anything.
        edited = true;
        if (view == tvNext) {
            // Playback is paused before the save starts; progress, success, failure and cancel
            // then arrive through the PLVideoSaveListener callbacks.
            pausePlayback();
            saveProgressDialog.show();
            saveStartTime = System.currentTimeMillis();
            editor.save();
        } else if (view == tvSelectMusic) {
            ActivityLauncher.openMusicForResult(this, REQ_SELECT_MUSIC);
        } else if (view == tvSelectCover) {
            ActivityLauncher.openVideoCover(this, videoPath, REQ_EDIT_COVER);
        } else if (view == llCutMusic) {
            if (TextUtils.isEmpty(musicPath)) {
                return;
            }
            setControlsVisible(false);
            showCutMusicDialog();
        } else if (view == tvDubMusic) {
            ActivityLauncher.openVideoDub(this, videoPath, REQ_DUB);
        } else if (view == tvSelectSound) {
            setControlsVisible(false);
            showVoiceDialog();
        } else if (view == tvFilter) {
            setControlsVisible(false);
            showFilterDialog();
        }
    }

    @Override
    public void onProgressUpdate(final float v) {
        // Editor callbacks are reposted through runOnUiThread before they touch any views.
        runOnUiThread(() -> showSaveProgress(v));
    }

    /**
     * Set when a save starts and used only to log the total save time.
     */
    long saveStartTime;

    private void showSaveProgress(final float v) {
        // The progress value runs from 0 to 1 and is shown as a whole percent, for example 0.37
        // becomes "37%".
        saveProgressDialog.setTips((int) (v * 100) + "%");
    }

    @Override
    public void onSaveVideoSuccess(String filePath) {
        LogUtils.logDebug("TtSy", "save edit success filePath: " + filePath);
        File file = new File(filePath);
        long fileSize = file.length();
        // The file size is logged in megabytes.
        LogUtils.logDebug("TtSy", "save file size : " + fileSize * 1.0 / 1024 / 1024);
        runOnUiThread(() -> finishWithResult(filePath));
    }

    private void finishWithResult(String filePath) {
        LogUtils.logDebug("TtSy", "totalTime:" + (System.currentTimeMillis() - saveStartTime));
        saveProgressDialog.dismiss();

        // The music is stored in the draft fields, with its duration in width, which is where
        // loadVideoArguments reads it back when this screen opens again.
        VideoRecordController.videoEditPath = filePath;

        VideoRecordController.draftTitle = musicName;
        VideoRecordController.draftPath = musicPath;
        VideoRecordController.draftId = musicId;
        VideoRecordController.width = musicDurationMs;

        // The uploading flag is cleared before the publish screen opens.
        VideoRecordController.uploading = false;
        ActivityLauncher.openVideoPublish(this, 50001);
    }

    @Override
    public void onSaveVideoFailed(final int errorCode) {
        LogUtils.logDebug("TtSy", "save edit failed" + errorCode);
        runOnUiThread(this::showSaveFailure);
    }

    private void showSaveFailure() {
        saveProgressDialog.dismiss();
        showToast("编辑视频失败");
    }

    @Override
    public void onSaveVideoCanceled() {
        runOnUiThread(this::dismissSaveDialog);
        LogUtils.logInfo("TtSy", "save edit canceled");
    }

    /**
     * Outside touches are disabled, so this runs when the progress dialog is cancelled some other
     * way, such as the back key. The editor then reports onSaveVideoCanceled, which dismisses the
     * dialog.
     */
    private void onSaveDialogCancel(DialogInterface dialog) {
        LogUtils.logDebug("TtSy", "edit cancel:");
        editor.cancelSave();
    }

    private void dismissSaveDialog() {
        saveProgressDialog.dismiss();
    }

    @Override
    public void onBackPressed() {
        // While uploading, an unedited controller state reopens the recorder at once, and an
        // edited one asks for confirmation and then resets the controller. Otherwise an unedited
        // session goes back normally, and an edited one asks for confirmation without a reset.
        boolean backupVideo;
        if (VideoRecordController.uploading) {
            if (!VideoRecordController.edited) {
                ActivityLauncher.openVideoRecord(this);
                finish();
                return;
            }
            backupVideo = true;
        } else {
            if (!edited) {
                super.onBackPressed();
                return;
            }
            backupVideo = false;
        }
        confirmExit(backupVideo);
    }

    /**
     * Only the confirm button has an action; cancel just closes the alert.
     */
    private void confirmExit(boolean result) {
        showCommonAlertDialog(
                "返回上一步会丢失当前效果,是否返回?",
                new String[]{"取消", "确定"},
                false,
                null,
                () -> exitEdit(result));
    }

    /**
     * The screen finishes first, and the controller is reset afterwards only when confirmExit was
     * passed true.
     */
    private void exitEdit(boolean result) {
        finish();

        if (result) {
            VideoRecordController.resetAll();
        }
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Playback resumes with the screen, and selecting the title lets its text scroll again.
        startOrResumePlayback();

        if (tvMusicTitle != null) {
            tvMusicTitle.setSelected(true);
        }

        // The cut dialog's animation follows the activity lifecycle: it resumes here, pauses in
        // onPause and stops in onDestroy.
        if (cutMusicDialog != null && cutMusicDialog.isShowing()) {
            cutMusicDialog.resumeAnimation();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        pausePlayback();

        if (tvMusicTitle != null) {
            tvMusicTitle.setSelected(false);
        }

        if (cutMusicDialog != null && cutMusicDialog.isShowing()) {
            cutMusicDialog.pauseAnimation();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping puts the status back to Idle.
        stopPlayback();

        if (cutMusicDialog != null && cutMusicDialog.isShowing()) {
            cutMusicDialog.stopAnimation();
        }
    }

    @Override
    protected void onEventComing(Result event) {
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }
}
