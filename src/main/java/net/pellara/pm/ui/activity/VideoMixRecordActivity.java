/*
 * Records the camera next to playback of an existing source video and uses the Qiniu
 * PLShortVideoMixRecorder to compose both into one side-by-side file, which is then handed to the
 * video edit screen. getBundleExtras supplies the source path, and initViewsAndEvents creates the
 * recorder, adds two preview surfaces, prepares the recorder with the mix layout, and sets up the
 * progress bar, the listeners and the FaceUnity filter, in that order. The record button and
 * countdown drive startSection and finishSection, which push running totals onto two stacks that
 * stay in step with the recorder's sections; onSectionDecreased pops them and onRecordCompleted
 * closes the last one. Saving starts the mix, and the PLVideoSaveListener callbacks either open
 * the editor or report failure.
 */
package net.pellara.pm.ui.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.media.AudioFormat;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.faceunity.FURenderer;
import com.flyco.tablayout.SegmentTabLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.qiniu.pili.droid.shortvideo.PLAudioEncodeSetting;
import com.qiniu.pili.droid.shortvideo.PLCameraSetting;
import com.qiniu.pili.droid.shortvideo.PLDisplayMode;
import com.qiniu.pili.droid.shortvideo.PLFaceBeautySetting;
import com.qiniu.pili.droid.shortvideo.PLFocusListener;
import com.qiniu.pili.droid.shortvideo.PLMediaFile;
import com.qiniu.pili.droid.shortvideo.PLMicrophoneSetting;
import com.qiniu.pili.droid.shortvideo.PLRecordSetting;
import com.qiniu.pili.droid.shortvideo.PLRecordStateListener;
import com.qiniu.pili.droid.shortvideo.PLShortVideoMixRecorder;
import com.qiniu.pili.droid.shortvideo.PLVideoEncodeSetting;
import com.qiniu.pili.droid.shortvideo.PLVideoFilterListener;
import com.qiniu.pili.droid.shortvideo.PLVideoMixSetting;
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

import net.pellara.pm.AppUtils;
import net.pellara.pm.R;
import net.pellara.pm.callback.ButtonClickListener;
import net.pellara.pm.controller.VideoRecordController;
import net.pellara.pm.entity.PmEffectEntity;
import net.pellara.pm.event.Result;
import net.pellara.pm.ui.activity.base.BaseActivity;
import net.pellara.pm.ui.activity.base.BaseAppCompatActivity;
import net.pellara.pm.ui.fragment.PropsDeleteFragment;
import net.pellara.pm.utils.ActivityLauncher;
import net.pellara.pm.utils.DensityUtils;
import net.pellara.pm.utils.FileUtils;
import net.pellara.pm.utils.LogUtils;
import net.pellara.pm.video.BeautyDialog;
import net.pellara.pm.video.RecordMoreDialog;
import net.pellara.pm.video.SectionProgressBar;
import net.pellara.pm.video.StickerDialog;
import net.pellara.pm.video.image.ScrollPickerView;
import net.pellara.pm.video.image.StringScrollPicker;
import net.pellara.pm.video.view.CountdownView;
import net.pellara.pm.video.view.FocusIndicator;
import net.pellara.pm.video.view.RecordView2;
import net.pellara.pm.video.view.VideoMixGLSurfaceView;
import net.pellara.pm.widget.ScaleGlSurfaceView;

/**
 * 视频合成录制
 */
public class VideoMixRecordActivity extends BaseActivity implements View.OnClickListener, PLFocusListener, PLRecordStateListener,
        PLVideoSaveListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_change_size)
    ImageView ivChangeSize;
    @BindView(R.id.tv_change_camera)
    TextView tvChangeCamera;
    @BindView(R.id.tv_beauty)
    TextView tvBeauty;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.tv_speed)
    TextView tvSpeed;
    @BindView(R.id.tv_filter)
    TextView tvFilter;
    @BindView(R.id.tv_select_music)
    TextView tvSelectMusic;
    @BindView(R.id.tv_native_img)
    TextView tvNativeImg;
    @BindView(R.id.iv_native_img)
    RoundedImageView ivNativeImg;
    @BindView(R.id.iv_part_delete)
    ImageView ivPartDelete;
    @BindView(R.id.iv_save)
    ImageView ivSave;
    @BindView(R.id.sv_video_record)
    ScaleGlSurfaceView svVideoRecord;
    @BindView(R.id.tab_speed)
    SegmentTabLayout tabSpeed;
    @BindView(R.id.rv_video_record)
    RecordView2 rvVideoRecord;
    @BindView(R.id.cv_countdown)
    CountdownView cvCountdown;
    @BindView(R.id.tv_effect_desc)
    TextView tvEffectDesc;
    @BindView(R.id.iv_filter)
    ImageView ivFilter;
    @BindView(R.id.fiv_focus)
    FocusIndicator fivFocus;
    @BindView(R.id.tv_picker)
    StringScrollPicker tvPicker;
    @BindView(R.id.ll_filter)
    LinearLayout llFilter;
    @BindView(R.id.ll_delete)
    LinearLayout llDelete;
    @BindView(R.id.ll_native_img)
    LinearLayout llNativeImg;
    @BindView(R.id.ll_record_area)
    LinearLayout llRecordArea;
    @BindView(R.id.pb_progress)
    SectionProgressBar pbProgress;
    @BindView(R.id.ll_function_area)
    LinearLayout llFunctionArea;
    @BindView(R.id.rl_title_parent)
    RelativeLayout rlTitleParent;
    @BindView(R.id.ll_preview_parent)
    LinearLayout llPreviewParent;

    /**
     * Each entry is the running total in wall-clock milliseconds at the end of a section, so the
     * top is the length recorded so far; an empty stack means nothing has been recorded.
     */
    private Stack<Long> sectionDurations = new Stack<>();           // 每段结束时的累计时长
    /**
     * Pushed and popped together with sectionDurations and holds the same running totals as
     * Double; onBackPressed, startSection and the section callbacks read this stack.
     */
    private Stack<Double> totalDurations = new Stack<>();           // 总时长
    /**
     * One timestamp names the record cache dir, the raw record file, the mix output and
     * VideoRecordController.videoName, so all files of one session share it.
     */
    private String fileTimestamp = String.valueOf(System.currentTimeMillis());
    /**
     * 0 means back camera and 1 means front; the value is passed to FURenderer as its input
     * orientation and flipped by toggleCameraFacing.
     */
    private int cameraFacing;                                       // 摄像头前后置情况
    /**
     * Set on a single tap so the indicator is centred on the touch point, and applied only when
     * onManualFocusStart reports success.
     */
    private int focusLeftMargin, focusTopMargin;
    private PLShortVideoMixRecorder shortVideoMixRecorder;          // 视频
    private BeautyDialog beautyDialog;                             // 美颜
    private StickerDialog stickerDialog;                            // 贴纸
    private RecordMoreDialog recordSettingPopup;                    // 定时和闪光灯设置
    private VideoMixGLSurfaceView previewView, previewViewSecond;   // 预览视图
    private FURenderer beautyKit;                                        // 美颜滤镜相关
    /**
     * The last camera preview frame, kept by reference; it stays null until the first frame
     * arrives and is cleared when the GL surface is destroyed, and while it is null onDrawFrame
     * returns the texture unfiltered.
     */
    private byte[] latestFrameData;
    private String sourceVideoPath;
    /**
     * The composed output file; it is deleted whenever a section is removed, so a save always
     * produces a fresh mix.
     */
    private String mixOutputPath = AppUtils.getInternalDir("/mix/") + fileTimestamp + ".mp4";
    /**
     * A single Runnable instance, so removeCallbacks in showEffectDesc and onDestroy can cancel a
     * hide that is already posted.
     */
    private Runnable hideEffectDescTask = this::hideEffectDesc;     // 隐藏特效说明
    private PLCameraSetting cameraSetting;
    private PLRecordSetting recordSetting;



    /**
     * Two surfaces with equal layout weight share llPreviewParent; both must exist before
     * prepareRecorder passes them to the recorder, and bindListeners attaches touch handling to
     * the first one.
     */
    private void initPreviewViews() {
        previewView = new VideoMixGLSurfaceView(this, null);
        previewView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        llPreviewParent.addView(previewView);

        previewViewSecond = new VideoMixGLSurfaceView(this, null);
        previewViewSecond.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        llPreviewParent.addView(previewViewSecond);
    }

    /**
     * Maps a 0..1 ratio onto an index into the recorder's zoom list and clamps it to the list's
     * bounds. With 10 levels, a ratio of 0.55 gives index 5, a ratio of 1.0 gives 10 clamped to 9,
     * and a negative ratio gives 0. If the recorder reports no zoom levels the call does nothing.
     */
    private void applyZoom(float ratio) {
        List<Float> zooms = shortVideoMixRecorder.getZooms();
        if (zooms == null || zooms.isEmpty()) {
            return;
        }

        int zoomSize = (int) (zooms.size() * ratio);
        if (zoomSize >= zooms.size()) {
            zoomSize = zooms.size() - 1;
        }
        if (zoomSize < 0) {
            zoomSize = 0;
        }
        int level = zoomSize;
        shortVideoMixRecorder.setZoom(zooms.get(level));
    }

    /**
     * Indices 0 and 1 match the order of the two items that initProgressAndPicker puts into the
     * picker.
     */
    private void setRecordModeByIndex(int index) {
        if (index == 0) {
            rvVideoRecord.setRecordMode(RecordView2.RecordMode.LONG_PRESS);
        } else if (index == 1) {
            rvVideoRecord.setRecordMode(RecordView2.RecordMode.SINGLE_CLICK);
        } else {
            // 目前只支持长按和单击两种录制模式
            rvVideoRecord.setRecordMode(RecordView2.RecordMode.TAKE_PHOTO);
        }
    }

    /**
     * 更新删除相关控件的状态
     *
     * @param totalDuration 当前视频总时长 (ms)
     */
    private void updateDeleteState(long totalDuration) {
        // The save button becomes selected only when the recorded total reaches the maximum
        // duration, which prepareRecorder sets to the source video's length; onClick saves only
        // while the button is selected. For example, with a 15000 ms source the button turns on
        // once the total reaches 15000.
        if (totalDuration > 0) {
            llDelete.setVisibility(View.VISIBLE);
            if (recordSetting != null) {
                ivSave.setSelected(totalDuration >= recordSetting.getMaxRecordDuration());
            }
        } else {
            llDelete.setVisibility(View.GONE);
        }
        // The mode picker is hidden as soon as any section exists, so the mode cannot change
        // partway through a take.
        tvPicker.setVisibility(totalDuration > 0 ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * 贴纸dialog dismiss
     */
    private void onStickerDialogDismiss(DialogInterface dialog) {
        setRecordUiVisible(true, false);
    }

    /**
     * 结束录制, 跳转到编辑
     *
     * @param saveFilePath 保存的文件路径
     */
    private void navigateToSavedVideo(String saveFilePath) {
        hideLoadingDialog();
        // The edit screen reads these static fields, so they must be set before openVideoEdit;
        // edited is set to true and uploading to false.
        VideoRecordController.videoPath = saveFilePath;
        VideoRecordController.videoName = fileTimestamp;
        VideoRecordController.uploading = false;
        VideoRecordController.edited = true;
        ActivityLauncher.openVideoEdit(this);
    }

    // ========== Beauty Begin ==========

    /**
     * 相机预览帧数据
     */
    private boolean onCameraPreviewFrame(byte[] data, int width, int height, int rotation, int fmt, long tsInNanoTime) {
        // Only stores the frame; onDrawFrame in the filter listener hands it to FURenderer
        // together with the GL texture.
        latestFrameData = data;
        return false;
    }

    private void initBeautyDialog() {
        // The dialog shares beautyKit with the sticker dialog and starts from default beauty
        // values; touches are forwarded to the sticker dialog only once it has been created.
        beautyDialog = new BeautyDialog(mContext);
        beautyDialog.setFaceUnity(beautyKit);
        beautyDialog.restoreDefaults();
        beautyDialog.setOnDismissListener(this::onBeautyDialogDismiss);

        beautyDialog.setOnSwitchCameraListener(this::switchCamera);
        beautyDialog.setOnTouchStateListener(new BeautyDialog.OnTouchStateListener() {
            @Override
            public void onTouchDown() {
                if (null != stickerDialog) {
                    stickerDialog.onOuterTouchDown();
                }
            }

            @Override
            public void onTouchUp() {
                if (null != stickerDialog) {
                    stickerDialog.onOuterTouchUp();
                }
            }
        });
    }

    private void onBeautyDialogDismiss(DialogInterface dialogInterface) {
        // Restores the record UI, which the click handler hid before showing the dialog.
        setRecordUiVisible(true, false);
    }
    // ========== Beauty End ==========

    /**
     * 结束拍摄，恢复UI
     *
     * @param isPause 为 true 时通知录制器结束当前片段
     */
    private void finishSection(boolean isPause) {
        // Called when the user stops recording, when the recorder completes and from onPause; it
        // closes the section on the UI side and, only when asked, on the recorder side.
        rvVideoRecord.stopRecord();         // stop record
        rvVideoRecord.setRecording(false);

        // Section length is wall-clock time since startSection set sectionStartTime. If the
        // previous total is 4000 ms and this section ran 2500 ms, 6500 is pushed onto both stacks
        // and a breakpoint is drawn at 6500.
        long recordDuration = System.currentTimeMillis() - sectionStartTime;
        long sectionVideoDuration = recordDuration + (sectionDurations.isEmpty() ? 0 : sectionDurations.peek());
        double totalVideoDurationMs = recordDuration + (totalDurations.isEmpty() ? 0 : totalDurations.peek());
        sectionDurations.push(sectionVideoDuration);
        totalDurations.push(totalVideoDurationMs);

        // prepareRecorder turns speed variation on, so the breakpoint normally comes from the
        // Double total.
        if (recordSetting.IsRecordSpeedVariable()) {
            LogUtils.logDebug("TtsY", "recordDuration: " + recordDuration + "; sectionVideoDuration: " + (double) recordDuration + "; totalVideoDurationMs: " + totalVideoDurationMs + " section count: " + totalDurations.size());
            pbProgress.addBreakPoint((long) totalVideoDurationMs);
        } else {
            pbProgress.addBreakPoint(sectionVideoDuration);
        }
        pbProgress.setCurrentState(SectionProgressBar.State.PAUSE);

        // true means the user released or tapped stop, so the recorder must be told to end the
        // section; false covers onRecordCompleted and onPause, where the recorder has already
        // stopped or been paused.
        if (isPause) {
            shortVideoMixRecorder.endSection();
        } else {
            // 视频暂停或者自然结束
            if (rvVideoRecord.getCurrentMode() == RecordView2.RecordMode.LONG_PRESS) {
                //直接恢复状态
                rvVideoRecord.resetState();
            }
        }
        // The delete button is not restored here; that happens in updateDeleteState once the
        // recorder reports the new section.
        updateUiForRecording(false);
    }

    private void initRecorderAndFilters() {
        // Reads cameraSetting, so prepareRecorder must already have run; the back camera maps to 0
        // and the front camera to 1.
        cameraFacing = isBackCamera() ? 0 : 1;
        beautyKit = new FURenderer.Builder(this)
                .inputImageOrientation(cameraFacing)
                .maxFaces(4)
                .build();
        initBeautyDialog();
        // FURenderer is driven by the recorder's GL surface lifecycle, so its GL resources are
        // created and released on the recorder's render thread.
        shortVideoMixRecorder.setVideoFilterListener(new PLVideoFilterListener() {

            @Override
            public void onSurfaceCreated() {
                beautyKit.onSurfaceCreated();
            }

            @Override
            public void onSurfaceChanged(int i, int i1) {

            }

            @Override
            public void onSurfaceDestroy() {
                beautyKit.onSurfaceDestroyed();
                latestFrameData = null;
            }

            @Override
            public int onDrawFrame(int i, int i1, int i2, long l, float[] floats) {
                // The first argument is the incoming texture; it is returned unchanged until a
                // preview frame is available, and otherwise replaced by the texture FURenderer
                // draws.
                return latestFrameData == null ? i : beautyKit.onDrawFrame(latestFrameData, i, i1, i2);
            }
        });
        shortVideoMixRecorder.setCameraPreviewListener(this::onCameraPreviewFrame);
    }

    /**
     * Needs recordSetting from prepareRecorder so the bar's full length equals the source
     * duration.
     */
    private void initProgressAndPicker() {
        // 设置第一个点的打点时间(广义)
        pbProgress.setFirstPointTime(3000);
        if (recordSetting != null) {
            pbProgress.setTotalTime(this, recordSetting.getMaxRecordDuration());
        }
        ivSave.setSelected(false);
        // 模式选择 (长按视屏还是短拍)
        List<String> listItem = new ArrayList<>();
        listItem.add("长按拍");
        listItem.add("单击拍");

        tvPicker.setData(listItem);
        tvPicker.setCenterItemBackground(ContextCompat.getDrawable(mContext, R.drawable.icon_record_white_point));
    }

    private void prepareRecorder() {
        // Output is 30 fps at 2 Mbps on a 720x720 canvas, split into two 360-wide halves for the
        // camera and the source.
        PLVideoEncodeSetting videoEncodeSetting = new PLVideoEncodeSetting(this);
        videoEncodeSetting.setEncodingFps(30);
        videoEncodeSetting.setEncodingBitrate(2000 * 1000);
        videoEncodeSetting.setPreferredEncodingSize(720, 720);

        PLMediaFile mediaFile = new PLMediaFile(sourceVideoPath);
        // The source length becomes the maximum record length, so recording stops when the source
        // ends and onRecordCompleted follows.
        long duration = mediaFile.getDurationMs();

        float rotation = mediaFile.getVideoRotation();
        // Width and height are swapped for rotated sources: a 1920x1080 file with rotation 90 is
        // treated as 1080 wide and 1920 tall.
        float videoWidth = (rotation == 90 || rotation == 270) ? mediaFile.getVideoHeight() : mediaFile.getVideoWidth();
        float videoHeight = (rotation == 90 || rotation == 270) ? mediaFile.getVideoWidth() : mediaFile.getVideoHeight();
        // Only the duration, rotation and size are needed, so the file handle is released before
        // prepare.
        mediaFile.release();

        recordSetting = new PLRecordSetting();
        recordSetting.setMaxRecordDuration(duration);
        recordSetting.setRecordSpeedVariable(true);
        recordSetting.setDisplayMode(PLDisplayMode.FULL);
        recordSetting.setVideoCacheDir(AppUtils.getInternalDir("/record/" + fileTimestamp + File.separator));
        recordSetting.setVideoFilepath(AppUtils.getInternalDir("/record/") + fileTimestamp + ".mp4");


        PLFaceBeautySetting faceBeautySetting = new PLFaceBeautySetting(0, 0, 0);
        createCameraSetting();

        //原视频显示区域（右侧）
        float ratio = videoWidth / videoHeight;
        // The source is fitted to a 360-wide column and centred vertically. For a 1080x1920 source
        // the ratio is 0.5625, so the height is 640, the border is 40 and the rows span 40..680.
        int height = (int) (360 / ratio);
        int border = (720 - height) / 2;
        int leftTop = border;
        int leftBottom = border + height;


        //摄像头预览显示区域（左侧）
        float cameraRatio = (float) PLCameraSetting.calcCameraPreviewSizeRatio(cameraSetting.getCameraPreviewSizeRatio());
        // The taller of the screen and camera aspect ratios sets the camera column's height. A
        // 2160x1080 screen gives 2.0 against about 1.78 for 16:9, so the height is 720 with no
        // border; a 16:9 screen gives 640 with a border of 40.
        float ratioHeightWidth = mScreenHeight * 1.0f / mScreenWidth;
        LogUtils.logDebug("TtsY","cameraRatio:" +cameraRatio +"  screenRatio:" +ratioHeightWidth);
        int rightHeight = (int) (360 * (ratioHeightWidth > cameraRatio ? ratioHeightWidth : cameraRatio));
        border = (720 - rightHeight) / 2;
        int rightTop = border;
        int rightBottom = border + rightHeight;

        // fromRect holds the camera area at x 0..360 using the camera rows, and toRect holds the
        // source at x 360..720 using the source rows.
        Rect fromRect = new Rect(0, rightTop, 360, rightBottom);
        Rect toRect = new Rect(360, leftTop, 720, leftBottom);
        PLVideoMixSetting mixSetting = new PLVideoMixSetting(fromRect, toRect, sourceVideoPath, mixOutputPath);
        // Must come after initPreviewViews and createCameraSetting, because both preview surfaces
        // and cameraSetting are passed in here.
        shortVideoMixRecorder.prepare(previewView, previewViewSecond, mixSetting, cameraSetting, createMicrophoneSetting(), videoEncodeSetting, new PLAudioEncodeSetting(), faceBeautySetting, recordSetting);

        // 静音麦克风，保留原视频声音
        shortVideoMixRecorder.muteMicrophone(true);
        shortVideoMixRecorder.muteSampleVideo(false);
    }

    private PLMicrophoneSetting createMicrophoneSetting() {
        // Mono capture with noise suppression and echo cancellation; prepareRecorder mutes the
        // microphone right after prepare.
        PLMicrophoneSetting microphoneSetting = new PLMicrophoneSetting();
        microphoneSetting.setChannelConfig(AudioFormat.CHANNEL_IN_MONO);
        microphoneSetting.setNSEnabled(true);
        microphoneSetting.setAECEnabled(true);
        return microphoneSetting;
    }

    private void createCameraSetting() {
        // Every session starts on the back camera at 16:9 and 720p; the 16:9 ratio feeds the
        // layout arithmetic in prepareRecorder.
        cameraSetting = new PLCameraSetting();
        cameraSetting.setCameraId(PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_BACK);
        cameraSetting.setCameraPreviewSizeRatio(PLCameraSetting.CAMERA_PREVIEW_SIZE_RATIO.RATIO_16_9);
        cameraSetting.setCameraPreviewSizeLevel(PLCameraSetting.CAMERA_PREVIEW_SIZE_LEVEL.PREVIEW_SIZE_LEVEL_720P);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void bindListeners() {
        ivBack.setOnClickListener(this);
        tvChangeCamera.setOnClickListener(this);
        tvBeauty.setOnClickListener(this);
        tvMore.setOnClickListener(this);
        tvFilter.setOnClickListener(this);
        ivFilter.setOnClickListener(this);
        ivPartDelete.setOnClickListener(this);
        ivSave.setOnClickListener(this);
        // Pinching on the first preview surface zooms, and a tap starts manual focus with the
        // indicator's size as the focus area.
        previewView.setOnTouchAndScaleListener(new ScaleGlSurfaceView.ScaleListener() {
            @Override
            public void onScaleChanged(float scaleFactor) {
                applyZoom(scaleFactor);
            }

            @Override
            public void onSingleTap(float rawX, float rawY) {
                // Offsets by half the indicator's size so its centre lands on the touch point.
                focusLeftMargin = (int) rawX - fivFocus.getWidth() / 2;
                focusTopMargin = (int) rawY - fivFocus.getHeight() / 2;
                shortVideoMixRecorder.manualFocus(fivFocus.getWidth(), fivFocus.getHeight(), (int) rawX, (int) rawY);
            }
        });

        // Countdown start hides the controls but keeps the record button visible in long-press
        // mode so the user can still release it; countdown finish restores the UI and starts the
        // section.
        cvCountdown.setOnCountdownFinishListener(new CountdownView.CountdownFinishListener() {
            @Override
            public void onCountdownFinish() {
                setRecordUiVisible(true, false);
                startSection();
            }

            @Override
            public void onCountdownStart() {
                setRecordUiVisible(false, rvVideoRecord.getCurrentMode() == RecordView2.RecordMode.LONG_PRESS);
            }

            @Override
            public void onCountdownCancel() {
                //正常情况不需要恢复UI，手动点击拍照中断的时候需要恢复
                setRecordUiVisible(true, false);
            }
        });

        // Start goes through the countdown when one is set; stop either cancels a running
        // countdown or closes the section with isPause true so the recorder ends it.
        rvVideoRecord.setVideoRecordListener(new RecordView2.RecordListener() {
            @Override
            public void onRecordStart() {
                if (cvCountdown.hasCountdown()) {
                    cvCountdown.startCountdown();
                } else {
                    startSection();
                }
            }

            @Override
            public void onRecordStop() {
                if (cvCountdown.isCounting()) {
                    cvCountdown.stopCountdown(false);
                } else {
                    finishSection(true);
                }
            }

            @Override
            public void onRecordFull() {
                //已经录满没有剩余时间了 提示一下
                showToast("视频满啦,请删除一段视频后再拍～");
            }

            @Override
            public void onTakePhoto() {
            }

            @Override
            public void onZoom(float ratio) {
                applyZoom(ratio);
            }
        });
        // The selected picker position becomes the record mode through setRecordModeByIndex.
        tvPicker.setOnSelectedListener(this::onPickerSelected);
    }

    /**
     * logic for click event of picker (record mode)
     */
    private void onPickerSelected(ScrollPickerView scrollPickerView, int position) {
        setRecordModeByIndex(position);
    }

    /**
     * 设置录制视频时候UI显示
     *
     * @param isRecording 录制状态
     */
    private void updateUiForRecording(boolean isRecording) {
        // Hides the title and function areas while recording; when recording stops, the delete
        // area is brought back by the section callbacks rather than here.
        rlTitleParent.setVisibility(isRecording ? View.GONE : View.VISIBLE);
        llFunctionArea.setVisibility(isRecording ? View.GONE : View.VISIBLE);
        llFilter.setVisibility(isRecording ? View.INVISIBLE : View.VISIBLE);
        if (isRecording) {
            llDelete.setVisibility(View.GONE);
            llNativeImg.setVisibility(View.INVISIBLE);
        }
        // 录制状态下或者有片段存在的时候不要显示模式滑动
        tvPicker.setVisibility(isRecording || !sectionDurations.isEmpty() ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Recorder callbacks call this, so the UI update is posted to the main thread.
     */
    private void updateProgressOnUi(boolean needAddProgress, long totalDuration) {
        runOnUiThread(() -> {
            updateDeleteState(totalDuration);
        });
    }

    /**
     * 设置录制界面控件的可见性
     *
     * @param isVisible          控件是否可见
     * @param isShowRecordButton 是否显示记录按钮
     */
    private void setRecordUiVisible(boolean isVisible, boolean isShowRecordButton) {
        // When isShowRecordButton is true the record button stays visible even though the rest of
        // the UI is hidden.
        rlTitleParent.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        llFunctionArea.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        llRecordArea.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        // 长按录制的时候底部区域还是显示
        if (isShowRecordButton) {
            rvVideoRecord.setVisibility(View.VISIBLE);
        } else {
            rvVideoRecord.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }

        // The picker appears only when the UI is visible and no section has been recorded yet.
        tvPicker.setVisibility(isVisible && sectionDurations.isEmpty() ? View.VISIBLE : View.INVISIBLE);
    }

    private void showStickerDialog() {
        // Built once on first use and reused, so sticker state is kept between openings.
        if (stickerDialog == null) {
            stickerDialog = new StickerDialog(mContext, beautyKit);

            stickerDialog.setStickerDialogListener(new StickerDialog.StickerDialogListener() {
                @Override
                public void onEffectSelected(PmEffectEntity effectEntity) {
                    // A selected effect's tip, when it has one, is shown for 1500 ms.
                    if (effectEntity != null && !TextUtils.isEmpty(effectEntity.tips)) {
                        showEffectDesc(effectEntity.tips, 1500);
                    }
                }

                @Override
                public void onSwitchCamera() {
                    //切换前置/后置摄像头
                    switchCamera();
                }

                @Override
                public void onEffectCleared() {
                    //点击删除特效
                    final PropsDeleteFragment fragment = new PropsDeleteFragment();
                    // Deleting props goes through PropsDeleteFragment, and the chosen ids are
                    // passed back to the sticker dialog if it still exists.
                    fragment.setOnDeletedListener(deleteArray -> onEffectsDeleted(deleteArray));
                    fragment.show(getSupportFragmentManager());
                }

                private void onEffectsDeleted(Integer[] deleteArray) {
                    if (stickerDialog != null) {
                        stickerDialog.onPropsDeleted(deleteArray);
                    }
                }
            });
            stickerDialog.setOnDismissListener(this::onStickerDialogDismiss);
        }
        stickerDialog.show();
    }

    /**
     * 切换前置/后置摄像头
     */
    private void switchCamera() {
        //call sdk switch camera
        shortVideoMixRecorder.switchCamera();
        //点击切换摄像头之后 聚焦框要消失
        fivFocus.focusCancel();
        //change beautyKit rendering
        toggleCameraFacing();
    }


    /**
     * Keeps FURenderer's input orientation in step with the camera after a switch; it assumes
     * cameraFacing matched the real camera before the call.
     */
    private void toggleCameraFacing() {
        //change the camera facing
        if (cameraFacing == 1) {
            cameraFacing = 0;
        } else {
            cameraFacing = 1;
        }
        beautyKit.onCameraChange(cameraFacing);
    }

    private void showTimerPopup() {
        // The more button's window position places the popup next to it.
        int[] location = new int[2];
        tvMore.getLocationInWindow(location); //获取在当前窗口内的绝对坐标

        LogUtils.logDebug("TtsY", "widthX:" + location[0] + " heightY:" + location[1]);
        // The popup is created once; its countdown choices of 3, 6 or 0 seconds become
        // milliseconds on the countdown view, and any other value leaves the countdown unchanged.
        if (recordSettingPopup == null) {
            recordSettingPopup = new RecordMoreDialog(mContext, true);
            recordSettingPopup.setRecordMoreListener(new RecordMoreDialog.RecordMoreListener() {
                @Override
                public void onCountdownChanged(int time) {
                    if (time == 3) {
                        cvCountdown.setValue(3000);
                    } else if (time == 6) {
                        cvCountdown.setValue(6000);
                    } else if (time == 0) {
                        cvCountdown.setValue(0);
                    }
                }

                @Override
                public void onFlashChanged(boolean isSetFlash) {
                    shortVideoMixRecorder.setFlashEnabled(isSetFlash);
                }
            });
        }
        recordSettingPopup.showAt(Gravity.TOP | Gravity.END, tvMore.getWidth() + DensityUtils.dp2px(mContext, 30), location[1] - tvMore.getHeight() / 2);
        // 后置摄像头才支持闪光灯
        recordSettingPopup.setFlashEnabled(isBackCamera());
    }

    /**
     * 当前是否是后置摄像头
     */
    private boolean isBackCamera() {
        return cameraSetting != null && cameraSetting.getCameraId() == PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_BACK;
    }

    /**
     * 开始合成，保存
     */
    private void saveMixedVideo() {
        // The loading dialog cannot be cancelled; it is dismissed by whichever of the save
        // callbacks fires.
        showLoadingDialog("合成中", false, false);
        shortVideoMixRecorder.save(this);
    }

    /**
     * Wall-clock start of the current section, read by finishSection.
     */
    private long sectionStartTime;

    private void startSection() {
        // beginSection returns false when the recorder cannot start a section; in that case the
        // long-press button is reset and, if the total already reaches the maximum duration, the
        // full message is shown.
        if (shortVideoMixRecorder.beginSection()) {
            rvVideoRecord.startRecord();
            rvVideoRecord.setRecording(true);

            sectionStartTime = System.currentTimeMillis();
            pbProgress.setCurrentState(SectionProgressBar.State.START);
            updateUiForRecording(true);
        } else {
            LogUtils.logError("TtsY", "record complete or error");
            double totalVideoDurationMs = (totalDurations.isEmpty()) ? 0D : (double) totalDurations.peek();
            LogUtils.logDebug("ttsy", "totalDuration:" + totalVideoDurationMs);
            if (rvVideoRecord.getCurrentMode() == RecordView2.RecordMode.LONG_PRESS) {
                rvVideoRecord.resetState();
            }
            if (totalVideoDurationMs >= recordSetting.getMaxRecordDuration()) {
                //已经录满没有剩余时间了 提示一下
                showToast("视频满啦,请删除一段视频后再拍～");
            }
        }
    }

    /**
     * 退出当前界面
     */
    private void exitActivity() {
        // 重置所有全局信息
        VideoRecordController.resetAll();
        // Calls the superclass directly so this class's own onBackPressed checks are skipped.
        super.onBackPressed();
    }

    /**
     * 丢弃所有片段
     */
    private void discardAllSections() {
        // Clears the local stacks, the progress bar and the recorder's sections together, then
        // deletes any earlier mix output, leaving the screen as it was before the first take.
        sectionDurations.clear();
        totalDurations.clear();
        pbProgress.reset();
        shortVideoMixRecorder.deleteAllSections();
        rvVideoRecord.setRecordComplete(false);
        FileUtils.deleteFile(mixOutputPath);
    }

    private void showEffectDesc(String desc, int delayMs) {
        if (tvEffectDesc != null) {
            // Cancels any pending hide before posting a new one, so repeated effects keep the text
            // visible for the full delay after the latest call.
            tvEffectDesc.removeCallbacks(hideEffectDescTask);
            tvEffectDesc.setVisibility(View.VISIBLE);
            tvEffectDesc.setText(desc);
            tvEffectDesc.postDelayed(hideEffectDescTask, delayMs);
        }
    }

    private void hideEffectDesc() {
        tvEffectDesc.setText("");
        tvEffectDesc.setVisibility(View.INVISIBLE);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_video_record2;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // If this is empty, initViewsAndEvents returns after creating the recorder and nothing
        // else is prepared.
        sourceVideoPath = extras.getString("key_common_string");
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initViewsAndEvents() {
        // The recorder and its state and focus listeners are set before the path check, so the
        // lifecycle methods always find a recorder.
        shortVideoMixRecorder = new PLShortVideoMixRecorder(this);
        shortVideoMixRecorder.setRecordStateListener(this);
        shortVideoMixRecorder.setFocusListener(this);

        if (TextUtils.isEmpty(sourceVideoPath)) {
            return;
        }
        // 合拍模式下隐藏不需要的控件
        svVideoRecord.setVisibility(View.GONE);
        llPreviewParent.setVisibility(View.VISIBLE);

        tvSelectMusic.setVisibility(View.GONE);
        llNativeImg.setVisibility(View.INVISIBLE);
        tvSpeed.setVisibility(View.GONE);

        // Order matters: the surfaces feed prepareRecorder, prepareRecorder creates recordSetting
        // and cameraSetting, and bindListeners needs previewView.
        initPreviewViews();
        prepareRecorder();
        initProgressAndPicker();
        bindListeners();
        initRecorderAndFilters();
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return BaseAppCompatActivity.TransitionMode.BOTTOM;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return true;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComing(Result result) {

    }

    @Override
    public void onDurationTooShort() {
        LogUtils.logDebug("TtsY", "record too short :");
    }

    @Override
    public void onReady() {
        LogUtils.logError("TtsY", "record on ready :");
        // Enables the record button that onResume disables, so recording can start only once the
        // recorder reports ready after each resume.
        runOnUiThread(() -> {
            if (rvVideoRecord != null) {
                rvVideoRecord.setEnabled(true);
            }
        });
    }

    @Override
    public void onError(int i) {
        LogUtils.logError("ttsy", "record error :" + i);
    }

    @Override
    public void onRecordStarted() {
        LogUtils.logDebug("TtsY", "record start :" + System.currentTimeMillis());
    }

    @Override
    public void onRecordStopped() {
        LogUtils.logDebug("TtsY", "record stopped :" + System.currentTimeMillis());
    }

    @Override
    public void onSectionRecording(long l, long l1, int i) {
        //ignore
    }

    @Override
    public void onSectionIncreased(long incDuration, long totalDuration, int sectionCount) {
        LogUtils.logDebug("TtsY", "onSectionIncreased:incDuration:" + incDuration + "  totalDuration:" + totalDuration + " sectionCount:" + sectionCount);
        // Uses the top of the local total stack rather than the recorder's totalDuration, so the
        // delete and save state follow the wall-clock totals pushed by finishSection.
        updateProgressOnUi(true, (long) (totalDurations.isEmpty() ? 0D : totalDurations.peek()));
    }

    @Override
    public void onSectionDecreased(long decDuration, long totalDuration, int sectionCount) {
        LogUtils.logDebug("TtsY", "onSectionDecreased:decDuration:" + decDuration + " totalDuration " + totalDuration);
        // Fired after deleteLastSection; popping the breakpoint and both stacks keeps the UI in
        // step with the recorder's section count.
        pbProgress.removeLastBreakPoint();
        if (!totalDurations.isEmpty()) {
            totalDurations.pop();
        }
        if (!sectionDurations.isEmpty()) {
            sectionDurations.pop();
        }
        updateProgressOnUi(false, (long) (totalDurations.isEmpty() ? 0D : totalDurations.peek()));
    }

    @Override
    public void onRecordCompleted() {
        LogUtils.logDebug("TtsY", "record complete");
        runOnUiThread(() -> {
            // The recorder stops on its own when the source length is reached, so the section is
            // closed without endSection and the record button is marked complete.
            finishSection(false);
            rvVideoRecord.setRecordComplete(true);
        });
    }

    @Override
    public void onProgressUpdate(float percent) {
    }


    @Override
    public void onManualFocusStart(boolean result) {
        if (result) {
            // The cast requires the indicator's parent to be a RelativeLayout; the margins are
            // those computed on the last tap.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) fivFocus.getLayoutParams();
            layoutParams.leftMargin = focusLeftMargin;
            layoutParams.topMargin = focusTopMargin;
            fivFocus.setLayoutParams(layoutParams);
            fivFocus.focus();
        } else {
            fivFocus.focusCancel();
        }
    }

    @Override
    public void onManualFocusStop(boolean result) {
        if (result) {
            fivFocus.focusSuccess();
        } else {
            fivFocus.focusFail();
        }
    }

    @Override
    public void onManualFocusCancel() {
        fivFocus.focusCancel();
    }

    @Override
    public void onAutoFocusStart() {

    }

    @Override
    public void onAutoFocusStop() {

    }

    @Override
    public void onBackPressed() {
        // 取消倒计时
        if (cvCountdown != null && cvCountdown.isCounting()) {
            cvCountdown.stopCountdown(false);
            return;
        }

        // 录制中不响应返回
        if (rvVideoRecord != null && rvVideoRecord.isRecording()) {
            return;
        }

        if (!totalDurations.isEmpty()) {
            showCommonAlertDialog("是否要重新拍摄?", new String[]{"退出", "重新拍摄"}, true,
                    this::exitActivity, this::discardAllSections);
        } else {
            exitActivity();
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        if (shortVideoMixRecorder != null) {
            // The recorder is paused before finishSection(false) runs, so the open section is not
            // ended a second time through endSection.
            shortVideoMixRecorder.pause();
        }
        if (rvVideoRecord != null && rvVideoRecord.isRecording()) {
            finishSection(false);
        }

        if (cvCountdown != null && cvCountdown.isCounting()) {
            cvCountdown.stopCountdown(false);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        if (shortVideoMixRecorder != null) {
            shortVideoMixRecorder.resume();
        }
        if (rvVideoRecord != null) {
            // Stays disabled until onReady fires again.
            rvVideoRecord.setEnabled(false);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == ivBack) {
            onBackPressed();
        } else if (v == tvChangeCamera) {
            switchCamera();
        } else if (ivPartDelete == v) {
            showCommonAlertDialog("确认删除上一段视频？", new String[]{"取消", "确定"}, false, null, new ButtonClickListener() {
                @Override
                public void onBtnClick() {
                    // A successful delete triggers onSectionDecreased, which updates the stacks
                    // and the progress bar; the old mix output no longer matches and is removed.
                    boolean result = shortVideoMixRecorder.deleteLastSection();
                    LogUtils.logDebug("TtsY", "deleteResult:" + result);
                    rvVideoRecord.setRecordComplete(false);
                    FileUtils.deleteFile(mixOutputPath);
                }
            });
        } else if (ivSave == v) {
            // The button is selected only when the recording has reached the full source length.
            if (ivSave.isSelected()) {
                saveMixedVideo();
            }
        } else if (v == tvBeauty) {
            setRecordUiVisible(false, false);
            beautyDialog.show();
        } else if (v == tvFilter || v == ivFilter) {
            setRecordUiVisible(false, false);
            showStickerDialog();
        } else if (v == tvMore) {
            showTimerPopup();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (shortVideoMixRecorder != null) {
            shortVideoMixRecorder.destroy();
        }
        if (tvEffectDesc != null) {
            // Removes a pending hide so it does not run after the activity is destroyed.
            tvEffectDesc.removeCallbacks(hideEffectDescTask);
        }
    }

    private void onMixFailed() {
        hideLoadingDialog();
        showToast("视频合成失败");
    }

    @Override
    public void onSaveVideoSuccess(String savePath) {
        LogUtils.logDebug("TtsY", "savePath:" + savePath);
        // The file size is logged in kilobytes.
        LogUtils.logDebug("TtsY", "videoSize:" + new File(savePath).length() / 1024);
        // Save callbacks are posted to the main thread before touching any UI.
        runOnUiThread(() -> navigateToSavedVideo(savePath));
    }

    @Override
    public void onSaveVideoFailed(int i) {
        LogUtils.logDebug("TtsY", "save failed:" + i);
        runOnUiThread(this::onMixFailed);
    }

    @Override
    public void onSaveVideoCanceled() {
        LogUtils.logDebug("TtsY", "save cancel:");
        // Cancelling only dismisses the loading dialog; recorded sections are kept.
        hideLoadingDialog();
    }
}
