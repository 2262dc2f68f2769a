/*
 * Records a voice-over in sections against a muted preview of a video, merges the sections into
 * one audio file, and then either previews that file mixed with the video or returns its path to
 * the caller. PLShortVideoEditor plays the source on svPreview, and PLShortAudioRecorder records
 * microphone sections capped at the video's length. The hold-to-record view calls startRecording
 * and stopRecording, which start and pause playback together with each section so the audio lines
 * up with the video position. sectionStarts keeps the video position at which each section began,
 * so deleting a section can seek back to it. Recorder and save callbacks reach the views only
 * through runOnUiThread.
 */
package net.pellara.pm.ui.activity;

import android.content.Intent;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.qiniu.pili.droid.shortvideo.PLAudioEncodeSetting;
import com.qiniu.pili.droid.shortvideo.PLDisplayMode;
import com.qiniu.pili.droid.shortvideo.PLMicrophoneSetting;
import com.qiniu.pili.droid.shortvideo.PLRecordSetting;
import com.qiniu.pili.droid.shortvideo.PLRecordStateListener;
import com.qiniu.pili.droid.shortvideo.PLShortAudioRecorder;
import com.qiniu.pili.droid.shortvideo.PLShortVideoEditor;
import com.qiniu.pili.droid.shortvideo.PLVideoEditSetting;
import com.qiniu.pili.droid.shortvideo.PLVideoFilterListener;
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener;

import java.io.File;
import java.util.Stack;

import net.pellara.pm.AppUtils;
import net.pellara.pm.R;
import net.pellara.pm.event.Result;
import net.pellara.pm.ui.activity.base.BaseActivity;
import net.pellara.pm.utils.DateUtils;
import net.pellara.pm.utils.FileUtils;
import net.pellara.pm.utils.LogUtils;
import net.pellara.pm.video.view.AudioProgressView;
import net.pellara.pm.video.view.RecordView2;

// 录音期间onPause 的话，录音会取消
public class VideoDubActivity extends BaseActivity implements View.OnClickListener, PLRecordStateListener, PLVideoSaveListener {
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.sv_preview)
    GLSurfaceView svPreview;

    @BindView(R.id.iv_part_delete)
    ImageView ivPartDelete;
    @BindView(R.id.tv_preview)
    TextView tvPreview;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;

    @BindView(R.id.rv_record)
    RecordView2 rvRecord;
    @BindView(R.id.pv_progress)
    AudioProgressView pvProgress;

    private PLShortVideoEditor editor;
    private PLShortAudioRecorder recorder;

    /**
     * Positions are pushed in startRecording and popped by the delete button. A non-empty stack
     * means an unsaved dub, so onBackPressed asks for confirmation.
     */
    private Stack<Integer> sectionStarts = new Stack<>();//存放每段音频片段开始时间
    /**
     * Set by onRecordCompleted and cleared when a section is deleted; it is read only to pick the
     * toast when beginSection fails.
     */
    private boolean recordCompleted; //是否录制完成

    /**
     * Source video length in ms: the recorder's maximum, the progress bar total, and the upper
     * clamp for the start-time label.
     */
    private long durationMs;
    /**
     * While true, onClick and onBackPressed ignore input; stopRecording clears it.
     */
    private boolean recording; //是否在录音中
    private String videoPath;
    /**
     * Last merged audio file from saveVideo; it is deleted when a section is removed, because it
     * then no longer matches the recorded sections.
     */
    private String audioPath;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_video_dub;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // TextUtils.isEmpty in initViewsAndEvents covers both a missing extra (null) and an empty
        // one.
        videoPath = extras.getString("key_common_string");
        LogUtils.logDebug("", "videoDubPath:" + videoPath);
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected int getStatusBarColor() {
        return ContextCompat.getColor(mContext, R.color.color_252331);
    }

    @Override
    protected void initViewsAndEvents() {
        // Returning here leaves editor and recorder null, which is why onPause and onDestroy check
        // them before use.
        if (TextUtils.isEmpty(videoPath)) {
            showToast("");
            finish();
            return;
        }
        //编辑视频的配置类
        PLVideoEditSetting setting = new PLVideoEditSetting();
        setting.setSourceFilepath(videoPath);
        // The destination name uses the current time in ms, so each session writes to a new file.
        setting.setDestFilepath(AppUtils.getFilePath("", "" + System.currentTimeMillis() + ""));

        editor = new PLShortVideoEditor(svPreview, setting);
        editor.setVideoSaveListener(this);
        // Looping is off so the mixed dub plays once per preview instead of repeating over the
        // video.
        editor.setAudioMixLooping(false);
        //静音原视频的音频
        editor.muteOriginAudio(true);
        // When the player calls this listener, playback is paused rather than left to continue.
        editor.setVideoPlayerListener(() -> pausePreview());

        editor.setDisplayMode(PLDisplayMode.FIT); //设置显示方式
        // Once the GL surface exists, onSurfaceCreated starts playback again with the no-argument
        // form.
        editor.startPlayback(new PLVideoFilterListener() {
            @Override
            public void onSurfaceCreated() {
                editor.startPlayback();
            }

            @Override
            public void onSurfaceChanged(int width, int height) {
            }

            @Override
            public int onDrawFrame(int texId, int width, int height, long timestampNs, float[] transformMatrix) {
                return 0;
            }

            @Override
            public void onSurfaceDestroy() {
            }
        });

        //实例化录音类
        recorder = new PLShortAudioRecorder();
        recorder.setRecordStateListener(this);
        //麦克风相关的配置
        PLMicrophoneSetting mSetting = new PLMicrophoneSetting();
        //音频Encode的配置
        PLAudioEncodeSetting encsetting = new PLAudioEncodeSetting();

        // The duration is read after the editor is built. A 15000 ms video therefore caps the
        // total recorded audio at 15000 ms.
        durationMs = editor.getDurationMs(); //原视频时长
        //录音整体配置类
        final PLRecordSetting recordSetting = new PLRecordSetting();
        recordSetting.setMaxRecordDuration(durationMs); //设置最大录音时长
        // Sections are cached in the internal /audio/ directory, and the merged output goes to
        // audio.mp3 in the same place.
        recordSetting.setVideoCacheDir(AppUtils.getInternalDir("/audio/"));
        recordSetting.setVideoFilepath(AppUtils.getInternalDir("/audio/") + "audio.mp3");

        // The recorder signals readiness through onReady, which enables rvRecord; until then the
        // record button stays disabled.
        recorder.prepare(this, mSetting, encsetting, recordSetting);
        pvProgress.setTotalTime(durationMs);

        //设置监听
        setupListeners();
        // With a count of 0, delete, preview and save stay disabled until the first section is
        // recorded.
        refreshSectionCount(0);

        tvStartTime.setText(DateUtils.formatDuration(0));
        LogUtils.logDebug("", "videoDuration:" + durationMs);
        tvEndTime.setText(DateUtils.formatDuration((int) durationMs));
    }

    @Override
    protected void onEventComing(Result result) {

    }

    //设置监听
    private void setupListeners() {
        tvCancel.setOnClickListener(this);
        tvSave.setOnClickListener(this);
        tvPreview.setOnClickListener(this);
        rvRecord.setOnClickListener(this);
        ivPartDelete.setOnClickListener(this);

        // Positions reported by the progress view during playback update the start-time label
        // through refreshDuration.
        pvProgress.setOnPlayProgressListener(this::refreshDuration);
        rvRecord.setVideoRecordListener(new RecordView2.RecordListener() {
            @Override
            public void onRecordStart() {
                startRecording();
            }

            @Override
            public void onZoom(float percent) {

            }

            @Override
            public void onRecordStop() {
                // Releasing the record button passes true, so the open section is ended with
                // endSection.
                stopRecording(true);
            }

            @Override
            public void onTakePhoto() {

            }

            @Override
            public void onRecordFull() {

            }
        });
    }

    /**
     * save true is the preview path (tvPreview) and false is the finish path (tvSave). Either way,
     * concatSections first merges every recorded section into one audio file and reports the
     * result to this listener.
     */
    private void saveVideo(boolean save) {
        recorder.concatSections(new PLVideoSaveListener() {
            @Override
            public void onSaveVideoSuccess(String audioPath) {
                LogUtils.logDebug("", "audioPath:" + audioPath);
                VideoDubActivity.this.audioPath = audioPath;

                if (save) {
                    // The mix file is cleared before seeking to 0 and restarting playback, then
                    // set to the fresh merge. Original volume 0 and dub volume 0.8 make the
                    // preview play only the voice-over from the start.
                    editor.setAudioMixFile(null);
                    editor.seekTo(0);
                    editor.startPlayback(); //开始预览
                    editor.setAudioMixFile(audioPath); //设置音频文件
                    editor.setAudioMixVolume(0.0f, 0.8f); //设置原声和背景音乐音量
                    editor.setAudioMixLooping(false);
                    runOnUiThread(this::playProgress);
                } else {
                    runOnUiThread(() -> finishSave(audioPath));
                }
            }

            @Override
            public void onSaveVideoFailed(int errorCode) {
                // On failure the preview path only shows a toast, while the save path also hides
                // the loading dialog it expects to be showing.
                runOnUiThread(() -> showSaveToast(save));
            }

            private void showSaveToast(boolean save) {
                if (save) {
                    showToast("");
                } else {
                    hideLoadingDialog();
                    showToast("");
                }
            }

            private void playProgress() {
                pvProgress.setRecordState(AudioProgressView.RecordState.PLAY);
            }

            // Returns the merged audio path, not a video, under key_common_string with RESULT_OK.
            private void finishSave(String audioPath) {
                showLoadingDialog("", false, false);
                pvProgress.setRecordState(AudioProgressView.RecordState.PAUSE);
                Intent intent = new Intent();
                intent.putExtra("key_common_string", audioPath);
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onSaveVideoCanceled() {

            }

            @Override
            public void onProgressUpdate(float percentage) {

            }
        });
    }

    /**
     * beginSection returns false when the recorder refuses a new section; after onRecordCompleted
     * that is shown as the total-duration toast.
     */
    private void startRecording() {
        boolean beginSuccess = recorder.beginSection();
        if (beginSuccess) {
            rvRecord.startRecord();
            rvRecord.setRecording(true);
            recording = true;
            pvProgress.setRecordState(AudioProgressView.RecordState.START);
            // The current video position is pushed before playback starts, so it is the point this
            // section begins at. Deleting the section later seeks back to it.
            sectionStarts.push(editor.getCurrentPosition());
            editor.startPlayback(); //开始预览
        } else {
            if (recordCompleted) {
                showToast("已达到拍摄总时长");
            } else {
                LogUtils.logError("", "");
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks are dropped while a section is open, so save, preview and delete never act on an
        // unfinished section.
        if (recording) {
            return;
        }
        if (v == tvCancel) {
            onBackPressed();
        } else if (v == tvSave) {
            saveVideo(false);
        } else if (v == tvPreview) {
            saveVideo(true);
        } else if (v == ivPartDelete) {
            boolean deleteSectionDone = recorder.deleteLastSection();
            // A false return leaves the stack, the audio file and the flags untouched.
            if (!deleteSectionDone) {
                showToast("");
            } else {
                // A previous merge still contains the removed section, so it is deleted; the next
                // preview or save merges again.
                if (!TextUtils.isEmpty(audioPath) && FileUtils.exists(audioPath)) {
                    new File(audioPath).delete();
                }
                // Removing a section frees duration, so beginSection can succeed again.
                recordCompleted = false;
                if (!sectionStarts.isEmpty()) {
                    // If sections began at 0 ms and 4000 ms, deleting the last one seeks to 4000.
                    // The next section then dubs from there, and the old mix file is dropped so no
                    // stale audio plays.
                    int lastSectionStartTime = sectionStarts.pop();
                    editor.seekTo(lastSectionStartTime);
                    pvProgress.setRecordState(AudioProgressView.RecordState.DELETE);
                    editor.pausePlayback();
                    editor.setAudioMixFile(null);
                }
            }
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        if (recorder != null) {
            recorder.pause();
        }
        if (recording) { //onPause时录音取消
            stopRecording(false);
        }
        if (editor != null) {
            editor.pausePlayback();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        rvRecord.setEnabled(false);
        if (recorder != null) {
            recorder.resume();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (recorder != null) {
            recorder.destroy();
        }
        if (editor != null) {
            editor.stopPlayback();
        }
    }

    @Override
    public void onBackPressed() {
        if (recording) {
            return;
        }
        if (!sectionStarts.isEmpty()) {
            showCommonAlertDialog("返回上一步会丢失当前配音， 是否返回？", new String[]{"", ""},
                    false, null, this::finish);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onReady() { //录音准备
        runOnUiThread(this::enableRecording);
    }

    @Override
    public void onRecordStarted() {

    }

    /**
     * Follows a successful deleteLastSection. It updates the button states, removes the last
     * segment from the progress view, and sets the start label to the remaining total.
     */
    @Override
    public void onSectionDecreased(long decDuration, long totalDuration, int sectionCount) {
        LogUtils.logDebug("", "onSectionDecreased:decDuration:" + decDuration + " totalDuration " + totalDuration);
        refreshSectionCount(sectionCount);
        pvProgress.onSectionDecreased();
        refreshDuration(totalDuration);
    }

    @Override
    public void onSectionIncreased(long incDuration, long totalDuration, int sectionCount) {
        LogUtils.logDebug("", "onSectionIncreased:incDuration:" + incDuration + "  totalDuration:" + totalDuration + " sectionCount:" + sectionCount);
        refreshSectionCount(sectionCount);
    }

    @Override
    public void onRecordCompleted() {
        recordCompleted = true;
        runOnUiThread(this::handleRecordCompleted);
    }

    @Override
    public void onSectionRecording(long sectionDurationMs, long videoDurationMs, int sectionCount) {
        LogUtils.logDebug("", "sectionDurationMs: " + sectionDurationMs + "; videoDurationMs: " + videoDurationMs + "; sectionCount: " + sectionCount);
        refreshDuration(videoDurationMs);
    }

    @Override
    public void onRecordStopped() {

    }

    @Override
    public void onError(int errorCode) {

    }

    @Override
    public void onSaveVideoSuccess(String filePath) {
        LogUtils.logDebug("", "" + filePath);
        LogUtils.logDebug("", "" + new File(filePath).length() / 1024L);
        runOnUiThread(() -> finishWithResult(filePath));
    }

    @Override
    public void onSaveVideoFailed(int errorCode) {
        LogUtils.logDebug("", "save failed:" + errorCode);
        runOnUiThread(this::showConcatError);
    }

    @Override
    public void onSaveVideoCanceled() {
        LogUtils.logDebug("", "save cancel:");
        runOnUiThread(this::hideLoadingDialog);
    }

    @Override
    public void onProgressUpdate(float percentage) {

    }

    @Override
    public void onDurationTooShort() {

    }

    /**
     * Posting through runOnUiThread lets recorder callbacks call this as well as
     * initViewsAndEvents.
     */
    private void refreshSectionCount(int sectionCount) {
        runOnUiThread(() -> updateButtonStates(sectionCount));
    }

    private void refreshDuration(long pos) {
        runOnUiThread(() -> updateStartTime(pos));
    }

    private void finishWithResult(String videoPath) {
        hideLoadingDialog();
        Intent intent = new Intent();
        intent.putExtra("key_common_string", videoPath);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * All three buttons depend only on sectionCount > 0. Deleting the last section sends 0 and
     * disables them together.
     */
    private void updateButtonStates(int sectionCount) {
        ivPartDelete.setEnabled(sectionCount > 0);
        tvPreview.setEnabled(sectionCount > 0);
        tvSave.setEnabled(sectionCount > 0);
    }

    private void updateStartTime(long ms) {
        // Values above durationMs are clamped: 15200 with a 15000 ms video shows 15000. The result
        // is cast to int for formatting.
        tvStartTime.setText(DateUtils.formatDuration((int) (ms > durationMs ? durationMs : ms)));
    }

    /**
     * stop true ends the open section with endSection (button released). false only resets the UI,
     * as used on pause and on completion. Playback is paused in every case so the video does not
     * run on without audio.
     */
    private void stopRecording(boolean stop) {
        rvRecord.stopRecord();
        recording = false;
        rvRecord.setRecording(false);
        pvProgress.setRecordState(AudioProgressView.RecordState.PAUSE);
        if (stop) {
            recorder.endSection();
        }
        editor.pausePlayback();
    }

    private void handleRecordCompleted() {
        stopRecording(false);
    }

    private void enableRecording() {
        rvRecord.setEnabled(true);
        LogUtils.logDebug("", "onReady:");
    }

    private void showConcatError() {
        hideLoadingDialog();
        showToast("视频合成音频失败");
    }

    /**
     * Called from the editor's player listener set in initViewsAndEvents.
     */
    private void pausePreview() {
        editor.pausePlayback();
    }
}
