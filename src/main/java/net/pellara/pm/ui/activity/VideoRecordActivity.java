/*
 * Runs the camera screen that records short video in sections, or takes photos, on the Qiniu
 * PLShortVideoRecorder, with FaceUnity rendering applied to each preview frame. initViewsAndEvents
 * builds the recorder, sets up the views, then either restores a saved draft or prepares fresh
 * settings, and finally wires listeners and the render pipeline. Section bookkeeping lives in two
 * parallel stacks that pauseRecording pushes and onSectionDecreased pops; totalDurationMs mirrors
 * the top of one of them and drives the buttons, progress bar and length limit. Saving
 * concatenates all sections and then either hands the file to PublishHelper or stores draft data
 * in VideoRecordController's static fields and opens the editor. Music choice, draft tag and
 * segment paths are shared with other screens through those same static fields.
 */
package net.pellara.pm.ui.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.AudioFormat;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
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
import com.qiniu.pili.droid.shortvideo.PLDraft;
import com.qiniu.pili.droid.shortvideo.PLDraftBox;
import com.qiniu.pili.droid.shortvideo.PLFaceBeautySetting;
import com.qiniu.pili.droid.shortvideo.PLFocusListener;
import com.qiniu.pili.droid.shortvideo.PLMicrophoneSetting;
import com.qiniu.pili.droid.shortvideo.PLRecordSetting;
import com.qiniu.pili.droid.shortvideo.PLRecordStateListener;
import com.qiniu.pili.droid.shortvideo.PLShortVideoRecorder;
import com.qiniu.pili.droid.shortvideo.PLVideoEncodeSetting;
import com.qiniu.pili.droid.shortvideo.PLVideoFilterListener;
import com.qiniu.pili.droid.shortvideo.PLVideoFrame;
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Stack;

import net.pellara.pm.AppUtils;
import net.pellara.pm.R;
import net.pellara.pm.callback.ButtonClickListener;
import net.pellara.pm.controller.PublishHelper;
import net.pellara.pm.controller.VideoRecordController;
import net.pellara.pm.entity.DialogListEntity;
import net.pellara.pm.entity.PmEffectEntity;
import net.pellara.pm.entity.PmMusicEntity;
import net.pellara.pm.event.Result;
import net.pellara.pm.network.c.JsonUtils;
import net.pellara.pm.ui.activity.base.BaseActivity;
import net.pellara.pm.ui.activity.base.BaseAppCompatActivity;
import net.pellara.pm.ui.fragment.PropsDeleteFragment;
import net.pellara.pm.utils.ActivityLauncher;
import net.pellara.pm.utils.ClickUtils;
import net.pellara.pm.utils.DensityUtils;
import net.pellara.pm.utils.FileUtils;
import net.pellara.pm.utils.ImageUtils;
import net.pellara.pm.utils.LogUtils;
import net.pellara.pm.utils.ScreenUtils;
import net.pellara.pm.utils.StringUtils;
import net.pellara.pm.video.BeautyDialog;
import net.pellara.pm.video.RecordMoreDialog;
import net.pellara.pm.video.RecordSpeeds;
import net.pellara.pm.video.SectionProgressBar;
import net.pellara.pm.video.StickerDialog;
import net.pellara.pm.video.image.ScrollPickerView;
import net.pellara.pm.video.image.StringScrollPicker;
import net.pellara.pm.video.view.CountdownView;
import net.pellara.pm.video.view.FocusIndicator;
import net.pellara.pm.video.view.RecordView2;
import net.pellara.pm.widget.ScaleGlSurfaceView;

/**
 * 视频录制
 */
public class VideoRecordActivity extends BaseActivity implements View.OnClickListener, PLRecordStateListener,
        PLVideoSaveListener, PLFocusListener {

    //---------------Widget-------------
    @BindView(R.id.rv_video_record)
    RecordView2 rvVideoRecord;
    /**
     * Preview surface passed to recorder.prepare or recoverFromDraft; its pinch gesture drives
     * applyZoomRatio and its single tap drives manual focus.
     */
    @BindView(R.id.sv_video_record)
    ScaleGlSurfaceView svVideoRecord;
    /**
     * Optional delay before a section or photo starts; its finish listener performs the deferred
     * action, and back or stop presses cancel it first.
     */
    @BindView(R.id.cv_countdown)
    CountdownView cvCountdown;
    /**
     * Focus ring moved by layout margins (focusX/focusY) and animated from the PLFocusListener
     * callbacks.
     */
    @BindView(R.id.fiv_focus)
    FocusIndicator fivFocus;
    /**
     * Segmented progress bar: one break point is added per finished or recovered section and the
     * last one is removed in onSectionDecreased.
     */
    @BindView(R.id.pb_progress)
    SectionProgressBar pbProgress;
    /**
     * Mode picker whose positions map 0 to long press, 1 to single click and 2 to photo (see
     * applyRecordMode); it is hidden once any section exists.
     */
    @BindView(R.id.tv_picker)
    StringScrollPicker tvPicker;
    //返回按钮
    @BindView(R.id.iv_back)
    ImageView ivBack;
    //选择音乐按钮
    @BindView(R.id.tv_select_music)
    TextView tvSelectMusic;
    //切换摄像头按钮
    @BindView(R.id.tv_change_camera)
    TextView tvChangeCamera;
    //美颜按钮
    @BindView(R.id.tv_beauty)
    TextView tvBeauty;
    //添加表情
    @BindView(R.id.tv_filter)
    TextView tvFilter;
    /**
     * Handled exactly like tvFilter in onClick, so either view opens the sticker dialog.
     */
    @BindView(R.id.iv_filter)
    ImageView ivFilter;
    //本地图片
    @BindView(R.id.tv_native_img)
    TextView tvNativeImg;
    /**
     * Shares the click path of tvNativeImg and opens the multi-image picker.
     */
    @BindView(R.id.iv_native_img)
    RoundedImageView ivNativeImg;
    //删除上一段按钮
    @BindView(R.id.iv_part_delete)
    ImageView ivPartDelete;
    //完成录制(保存)按钮
    @BindView(R.id.iv_save)
    ImageView ivSave;
    //录制速度按钮
    @BindView(R.id.tv_speed)
    TextView tvSpeed;
    //切换尺寸按钮
    @BindView(R.id.iv_change_size)
    ImageView ivChangeSize;
    //更多按钮（点击弹框）
    @BindView(R.id.tv_more)
    TextView tvMore;
    //本地图片layout
    @BindView(R.id.ll_native_img)
    LinearLayout llNativeImg;
    //文件删除layout
    @BindView(R.id.ll_delete)
    LinearLayout llDelete;
    //Title布局
    @BindView(R.id.rl_title_parent)
    RelativeLayout rlTitleParent;
    //功能按钮布局
    @BindView(R.id.ll_function_area)
    LinearLayout llFunctionArea;
    //滤镜布局
    @BindView(R.id.ll_filter)
    LinearLayout llFilter;
    //录制按钮area
    @BindView(R.id.ll_record_area)
    LinearLayout llRecordArea;
    //录制速度弹框
    @BindView(R.id.tl_speed)
    SegmentTabLayout tabSpeed;
    //滤镜文字描述
    @BindView(R.id.tv_effect_desc)
    TextView tvEffectDesc;

    //--------扩展变量-------
    /**
     * 美颜弹框
     */
    private BeautyDialog beautyDialog;
    /**
     * 表情弹框
     */
    private StickerDialog stickerDialog;
    /**
     * 更多弹框
     */
    private RecordMoreDialog moreMenu;

    //------录制参数--------
    /**
     * 当前焦点位置x
     */
    private int focusX;
    /**
     * 当前焦点位置Y
     */
    private int focusY;
    /**
     * 当前的时间戳(为了做草稿箱)
     */
    private String recordTag;
    /**
     * Wall-clock start of the section being recorded, set in toggleRecordSection and subtracted in
     * pauseRecording to get that section's length.
     */
    private long sectionStartTime;
    /**
     * 录制速度
     */
    private double recordSpeed;
    /**
     * 摄像头方向
     */
    private int cameraFacing;
    /**
     * Read from the "key_common_type" extra. Value 1 limits the screen to photo mode; value 2
     * sends the saved video to PublishHelper and closes; both hide the local-image entry.
     */
    private int commonType;

    /**
     * Cumulative wall-clock milliseconds at the end of each section, so the top is the total so
     * far; kept in step with sectionTotalSeconds and popped together with it.
     */
    private Stack<Long> sectionDurations = new Stack<>();
    /**
     * Cumulative section length in milliseconds after dividing by recordSpeed. With speed 2.0, a
     * 4000 ms hold adds 2000 here but 4000 to sectionDurations. Its top is what totalDurationMs
     * and the UI use.
     */
    private Stack<Double> sectionTotalSeconds = new Stack<>();
    /**
     * Copy of the top of sectionTotalSeconds (0 when empty), refreshed in the section callbacks
     * and read by isRecordLimitReached.
     */
    private long totalDurationMs;

    /**
     * Created in initRenderPipeline and shared with both dialogs; it is told about camera switches
     * through toggleCameraFacing.
     */
    private FURenderer faceUnity;
    /**
     * Latest preview byte array from the camera preview listener. It is null before the first
     * frame and after the surface is destroyed, and while null onDrawFrame returns the texture
     * untouched.
     */
    private byte[] frameData;
    /**
     * Kept as a single instance so removeCallbacks can cancel a pending hide before a new
     * description is shown.
     */
    private Runnable hideEffectDescTask = this::clearEffectDesc;

    //--------七牛-----------
    /**
     * 录制播放控制器
     */
    private PLShortVideoRecorder recorder;
    /**
     * 录制参数
     */
    private PLRecordSetting recordSetting;
    /**
     * 美颜参数
     */
    private PLFaceBeautySetting faceBeautySetting;
    /**
     * 编码参数
     */
    private PLVideoEncodeSetting videoEncodeSetting;
    /**
     * 相机参数
     */
    private PLCameraSetting cameraSetting;

    /*---------------------------public section----------------------------*/

    @Override
    protected int getContentViewLayoutID() {
        // Layout that supplies every @BindView view above.
        return R.layout.activity_video_record2;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return true;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return BaseAppCompatActivity.TransitionMode.BOTTOM;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComing(Result result) {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Bundle.getInt returns 0 when the key is absent, so a launch without the extra takes the
        // general path (not 1 or 2).
        commonType = extras.getInt("key_common_type");
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initViewsAndEvents() {
        recorder = new PLShortVideoRecorder();
        recorder.setRecordStateListener(this);
        recorder.setFocusListener(this);
        // The recorder must exist before this call, because initRecordViews ends in
        // applyMusicSelection, which calls recorder.setMusicFile.
        initRecordViews();

        // A resumed draft keeps its own tag so the cache directory and saveToDraftBox reuse it; a
        // new session is tagged with the current time in milliseconds.
        recordTag = VideoRecordController.isFromDraft ?
                VideoRecordController.videoDraftTag : String.valueOf(System.currentTimeMillis());
        if (VideoRecordController.isFromDraft) {
            // 从草稿箱恢复录制，此处注意 tag 的填写
            PLDraftBox draftBox = PLDraftBox.getInstance(this);

            // If no draft matches the tag, control falls to setupRecorder as for a fresh session.
            PLDraft draft = draftBox.getDraftByTag(VideoRecordController.videoDraftTag);
            if (null != draft) {
                //获取所有片段路径
                List<String> list = JsonUtils.parseStringList(VideoRecordController.videoPathArray);
                // Every segment file listed in videoPathArray that still exists is copied into the
                // /record/<tag>/ location under its own file name; missing files are skipped
                // silently.
                if (list != null && !list.isEmpty()) {
                    for (String path : list) {
                        if (FileUtils.exists(path)) {
                            FileUtils.copyFile(path, AppUtils.getFilePath("/record/" + VideoRecordController.videoDraftTag + "/", new File(path).getName()));
                        }
                    }
                }
                // From here on the speed tab, limit checks and UI read the draft's settings, not
                // the defaults that setupRecorder would build.
                videoEncodeSetting = draft.getVideoEncodeSetting();
                recordSetting = draft.getRecordSetting();
                faceBeautySetting = draft.getFaceBeautySetting();
                cameraSetting = draft.getCameraSetting();
                // On success the preview is bound to the draft; on failure the screen closes
                // below.
                if (recorder.recoverFromDraft(svVideoRecord, draft)) {
                    // 正确恢复草稿
                    int sectionCount = draft.getSectionCount();
                    long totalDuration = 0L;
                    // Rebuilds both stacks from the draft using the cumulative total for each,
                    // with no speed scaling. Sections of 2000 and 3000 ms push 2000 and then 5000,
                    // add break points at 2000 and 5000, and leave totalDurationMs at 5000.
                    for (int i = 0; i < sectionCount; i++) {
                        long duration = draft.getSectionDuration(i);
                        totalDuration += duration;
                        sectionTotalSeconds.push((double) totalDuration);
                        sectionDurations.push(totalDuration);
                        int index = i + 1;
                        onSectionIncreased(duration, totalDuration, index);
                        pbProgress.addBreakPointTime(totalDuration);
                    }
                    LogUtils.logDebug("TtsY", "Default Max Duration:" + recordSetting.getMaxRecordDuration());
                    // Remaining recordable time is the limit minus what was recovered. With a
                    // 15000 limit and 5000 recovered the max becomes 10000; if the recovered
                    // length exceeds the limit it is 0.
                    long totalTime = isMusicLimitedMode() ? VideoRecordController.musicDuration : 15000L;
                    if (totalDuration <= totalTime) {
                        recordSetting.setMaxRecordDuration(totalTime - totalDuration);
                    } else {
                        recordSetting.setMaxRecordDuration(0);
                    }

                    // 设置是否允许变速
                    recordSetting.setRecordSpeedVariable(true);
                    // 设置是否允许变速预览
                    videoEncodeSetting.setConstFrameRateEnabled(true);
                } else {
                    // The draft entry exists but the recorder could not restore it;
                    // finishWithResult also clears VideoRecordController.
                    showToast("草稿箱数据被第三方移除...", 2000);
                    finishWithResult();
                }
            } else {
                //创建视频录制控制器
                setupRecorder();
            }
        } else {
            //创建视频录制控制器
            setupRecorder();
        }

        // recordSpeed was set by initRecordViews to SPEED_VALUES[2], which matches the speed tab
        // selected at index 2.
        recorder.setRecordSpeed(recordSpeed);
        bindListeners();
        // Must follow setupRecorder or draft recovery, because initRenderPipeline reads
        // cameraSetting to choose the FaceUnity input orientation.
        initRenderPipeline();
    }

    @Override
    public void onClick(View v) {
        //返回按钮
        if (v == ivBack) {
            // Goes through the override so countdown, recording and unsaved-section checks still
            // apply.
            onBackPressed();
        } else if (v == tvSelectMusic) {
            // Request code 10000 is handled in onActivityResult, which stores the chosen track and
            // recomputes the length limit.
            readyGoForResult(MusicActivity.class, 10000);
        } else if (v == tvChangeCamera) {
            switchCamera();
        } else if (v == tvSpeed) {
            // Shows or hides the speed segment bar.
            if (tabSpeed.getVisibility() == View.VISIBLE) {
                tabSpeed.setVisibility(View.GONE);
            } else {
                tabSpeed.setVisibility(View.VISIBLE);
            }
        } else if (ivPartDelete == v) {
            // 删除片段弹框
            showCommonAlertDialog("确认删除上一段视频？", new String[]{"取消", "确定"}, false, null, new ButtonClickListener() {
                @Override
                public void onBtnClick() {
                    // Only the recorder is changed here; the stacks and progress bar are trimmed
                    // when the recorder reports onSectionDecreased.
                    boolean b = recorder.deleteLastSection();
                    LogUtils.logDebug("TtsY", "deleteResult:" + b);
                    // Clears the full state so recording can resume after space is freed.
                    rvVideoRecord.setRecordComplete(false);
                }
            });
        } else if (ivSave == v) {
            //完成
            if (ivSave.isSelected()) {
                // 合并段落
                concatSections();
            } else {
                showToast("时间太短啦,再拍一段吧");
            }
        } else if (v == tvNativeImg || v == ivNativeImg) {
            // Opens the multi-image picker; its result returns with code 50010.
            openImagePicker(0);
        } else if (v == tvBeauty) {
            // Hides the title, function and record areas while the dialog is up; the dialog's
            // dismiss listener restores them.
            setControlsVisible(false, false);
            beautyDialog.show();
        } else if (v == tvFilter || v == ivFilter) {
            setControlsVisible(false, false);
            showStickerDialog();
        } else if (v == tvMore) {
            showMoreMenu();
        }
    }

    @Override
    public void onReady() {
        LogUtils.logError("TtsY", "record on ready :");
        // Re-enables the record button that onResume disabled, so recording cannot start before
        // the recorder is ready.
        runOnUiThread(this::enableRecordView);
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
    public void onSectionIncreased(long duration, long totalDuration, int sectionCount) {
        LogUtils.logDebug("TtsY", "onSectionIncreased:incDuration:" + duration +
                "  totalDuration:" + totalDuration + " sectionCount:" + sectionCount);
        // Ignores the recorder's totalDuration argument and takes the speed-scaled cumulative
        // total from the stack instead, or 0 when it is empty.
        totalDurationMs = (long) (sectionTotalSeconds.isEmpty() ? 0 : sectionTotalSeconds.peek());
        postDurationUi(true, totalDurationMs);
    }

    @Override
    public void onSectionDecreased(long decDuration, long totalDuration, int sectionCount) {
        LogUtils.logDebug("TtsY", "onSectionDecreased:decDuration:" + decDuration + " totalDuration " + totalDuration);
        // Removes the last break point and both stack tops together so the three stay aligned
        // section for section.
        pbProgress.removeLastBreakPoint();

        if (!sectionTotalSeconds.isEmpty()) {
            sectionTotalSeconds.pop();
        }

        if (!sectionDurations.isEmpty()) {
            sectionDurations.pop();
        }

        totalDurationMs = (long) (sectionTotalSeconds.isEmpty() ? 0 : sectionTotalSeconds.peek());
        postDurationUi(false, totalDurationMs);
    }

    @Override
    public void onSectionRecording(long duration, long totalDuration, int sectionCount) {

    }

    @Override
    public void onRecordCompleted() {
        LogUtils.logDebug("TtsY", "record complete");
        // Hitting the max length runs the pause bookkeeping without endSection and marks the
        // record view as full.
        runOnUiThread(this::onRecordCompleteUi);
    }

    @Override
    public void onError(int errorCode) {
        LogUtils.logError("ttsy", "record error :" + errorCode);
    }

    //----------------PLFocusListener-----------------------

    @Override
    public void onManualFocusStart(boolean result) {
        if (result) {
            // Places the focus ring at the margins computed in onSingleTap and starts its
            // animation only if the recorder accepted the focus request.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) fivFocus.getLayoutParams();
            params.leftMargin = focusX;
            params.topMargin = focusY;
            fivFocus.setLayoutParams(params);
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

    //----------------PLVideoSave----------------------------

    @Override
    public void onSaveVideoSuccess(String filePath) {
        LogUtils.logDebug("TtsY", "savePath:" + filePath);
        File file = new File(filePath);
        // Logs the output size in kilobytes (integer division by 1024).
        LogUtils.logDebug("TtsY", "videoSize:" + file.length() / 1024);
        runOnUiThread(() -> onVideoSaved(filePath));
    }

    @Override
    public void onSaveVideoFailed(int errorCode) {
        LogUtils.logDebug("TtsY", "save failed:" + errorCode);
        runOnUiThread(this::onSaveFailed);
    }

    @Override
    public void onSaveVideoCanceled() {
        LogUtils.logDebug("TtsY", "save cancel:");
        // A cancelled save only removes the loading dialog; the sections stay intact.
        hideLoadingDialog();
    }

    @Override
    public void onProgressUpdate(float percentage) {

    }

    @Override
    public void onDurationTooShort() {
        LogUtils.logDebug("TtsY", "record too short :");
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing the recorder first, then booking any in-progress section without endSection, so
        // the partial section still appears in the stacks and progress bar.
        if (recorder != null) {
            recorder.pause();
        }

        if (rvVideoRecord != null && rvVideoRecord.isRecording()) {
            pauseRecording(false);
        }

        if (cvCountdown != null && cvCountdown.isCounting()) {
            // A running countdown is cancelled so it cannot start recording while the screen is in
            // the background.
            cvCountdown.cancel(false);
        }

        if (tvSelectMusic != null) {
            tvSelectMusic.setSelected(false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (recorder != null) {
            recorder.resume();
        }

        if (rvVideoRecord != null) {
            // Keeps recording blocked until onReady fires again after resume.
            rvVideoRecord.setEnabled(false);
        }

        if (tvSelectMusic != null) {
            tvSelectMusic.setSelected(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != recorder) {
            recorder.destroy();
        }

        if (tvEffectDesc != null) {
            tvEffectDesc.removeCallbacks(hideEffectDescTask);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any cancelled or failed result is ignored for all request codes.
        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case 10000:
                if (data != null) {
                    PmMusicEntity entity = (PmMusicEntity) data.getSerializableExtra("key_common_entity");
                    if (entity != null && !StringUtils.isEmptyOrNull(entity.musicPath)) {
                        LogUtils.logDebug("TtsY", "musicPath: " + entity.musicPath + "  musicId:" + entity.id);
                        VideoRecordController.musicId = entity.id;
                        VideoRecordController.musicName = entity.name;
                        VideoRecordController.musicPath = entity.musicPath;
                        VideoRecordController.musicPosition = 0;
                        // duration_int is in seconds. A 10 s track gives 10000 ms, which falls
                        // inside the limited range, so the max length becomes 10000.
                        VideoRecordController.musicDuration = entity.duration_int * 1000;
                        // The music must be applied before updateMaxDuration, which reads
                        // musicDuration to set the recorder limit and the progress total.
                        applyMusicSelection();
                        updateMaxDuration();
                    }
                }
                break;
            // The picker result is forwarded to the image publish screen with request code 50005.
            case 50010:
                //从相册获取
                ActivityLauncher.openImagePublish(mContext, 50005);
                break;
            // 50007 returns from the photo preview opened in openPreview; types 1 and 2 report
            // success to their caller and close, and the others continue to publishing.
            case 50007:
                if (commonType == 1 || commonType == 2) {
                    setResult(RESULT_OK);
                    finish();
                } else {
                    ActivityLauncher.openImagePublish(mContext, 50005);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Order of precedence: cancel a countdown, ignore back while recording, close at once for
        // type 2, ask before discarding existing sections, otherwise close.
        if (cvCountdown != null && cvCountdown.isCounting()) {
            cvCountdown.cancel(false);
            return;
        }

        if (rvVideoRecord != null && rvVideoRecord.isRecording()) {
            return;
        }

        if (commonType == 2) {
            finishWithResult();
            return;
        }

        if (!sectionTotalSeconds.isEmpty()) {
            // One callback leaves through finishWithResult and the other clears all sections
            // through resetRecordState.
            showCommonAlertDialog("是否要重新拍摄?", new String[]{"退出", "重新拍摄"}, true,
                    this::finishWithResult,
                    this::resetRecordState);
        } else {
            finishWithResult();
        }
    }

    /*---------------------------private section----------------------------*/

    private PLCameraSetting createCameraSetting() {
        // The setting always starts on the back camera, and isBackCameraActive reads this same
        // field.
        cameraSetting = new PLCameraSetting();
        PLCameraSetting.CAMERA_FACING_ID cameraId = PLCameraSetting
                .CAMERA_FACING_ID.CAMERA_FACING_BACK;
        cameraSetting.setCameraId(cameraId);
        int width = ScreenUtils.getScreenWidth(this);
        int height = ScreenUtils.getScreenHeight(this);
        // Chooses the preview ratio closest to the screen's aspect. A 1080x1920 screen gives
        // 1.778, about 0 from 16:9 and 0.444 from 4:3, so it picks 16:9; a 1536x2048 screen gives
        // 1.333 and picks 4:3.
        float screenRatio = (float) Math.max(width, height) / Math.min(width, height);
        boolean square = Math.abs(screenRatio - 4f / 3f) < Math.abs(screenRatio - 16f / 9f);
        PLCameraSetting.CAMERA_PREVIEW_SIZE_RATIO ratio = square
                ? PLCameraSetting.CAMERA_PREVIEW_SIZE_RATIO.RATIO_4_3
                : PLCameraSetting.CAMERA_PREVIEW_SIZE_RATIO.RATIO_16_9;
        cameraSetting.setCameraPreviewSizeRatio(ratio);
        cameraSetting.setCameraPreviewSizeLevel(PLCameraSetting
                .CAMERA_PREVIEW_SIZE_LEVEL.PREVIEW_SIZE_LEVEL_720P);
        return cameraSetting;
    }

    private PLMicrophoneSetting createMicrophoneSetting() {
        PLMicrophoneSetting microphoneSetting = new PLMicrophoneSetting();
        // Mono capture with noise suppression and acoustic echo cancellation turned on.
        microphoneSetting.setChannelConfig(AudioFormat.CHANNEL_IN_MONO);
        microphoneSetting.setNSEnabled(true);
        microphoneSetting.setAECEnabled(true);
        return microphoneSetting;
    }

    @SuppressLint("ClickableViewAccessibility")
    private void bindListeners() {
        ivBack.setOnClickListener(this);
        tvSelectMusic.setOnClickListener(this);
        tvChangeCamera.setOnClickListener(this);
        tvBeauty.setOnClickListener(this);
        tvMore.setOnClickListener(this);
        tvSpeed.setOnClickListener(this);
        ivChangeSize.setOnClickListener(this);
        tvFilter.setOnClickListener(this);
        ivFilter.setOnClickListener(this);
        tvNativeImg.setOnClickListener(this);
        ivNativeImg.setOnClickListener(this);
        ivPartDelete.setOnClickListener(this);
        ivSave.setOnClickListener(this);

        tabSpeed.setOnTabSelectListener(new com.flyco.tablayout.listener.OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Speed changes are ignored while resuming a draft, so the draft's limit is not
                // rescaled.
                if (VideoRecordController.isFromDraft) {
                    return;
                }
                recordSpeed = RecordSpeeds.SPEED_VALUES[position];
                recorder.setRecordSpeed(recordSpeed);
                long maxDuration = recordSetting.getMaxRecordDuration();
                // With variable-speed recording and constant frame rate both on, the max length
                // stays the same and the progress bar advances at the chosen speed. Otherwise the
                // limit and the 3000 ms minimum mark are scaled by the speed: 15000 at speed 2.0
                // becomes 30000, with the minimum mark at 6000.
                if (recordSetting.IsRecordSpeedVariable() && videoEncodeSetting.IsConstFrameRateEnabled()) {
                    //变速录制
                    pbProgress.setProceedingSpeed(recordSpeed);
                    recordSetting.setMaxRecordDuration(maxDuration);
                    pbProgress.setFirstPointTime(3000L);
                } else {
                    maxDuration = (long) ((maxDuration * recordSpeed));
                    recordSetting.setMaxRecordDuration(maxDuration);
                    pbProgress.setFirstPointTime((long) (recordSpeed * 3000.0));
                }
                LogUtils.logDebug("TtsY", "maxDuration By Speed :" + maxDuration);
                pbProgress.setTotalTime(VideoRecordActivity.this, maxDuration);
            }

            @Override
            public void onTabReselect(int oldTab) {
            }
        });

        svVideoRecord.setOnTouchAndScaleListener(new ScaleGlSurfaceView.ScaleListener() {
            @Override
            public void onScaleChanged(float scale) {
                applyZoomRatio(scale);
            }

            @Override
            public void onSingleTap(float x, float y) {
                // Centres the ring on the tap: a tap at (500, 800) with a 100x100 ring gives
                // margins of 450 and 750.
                focusX = (int) x - fivFocus.getWidth() / 2;
                focusY = (int) y - fivFocus.getHeight() / 2;
                recorder.manualFocus(fivFocus.getWidth(), fivFocus.getHeight(), (int) x, (int) y);
            }
        });

        cvCountdown.setOnCountdownFinishListener(new CountdownView.CountdownFinishListener() {
            @Override
            public void onCountdownFinish() {
                // Restores the controls, then performs the action that the countdown deferred.
                setControlsVisible(true, false);

                if (rvVideoRecord.getCurrentMode() == RecordView2.RecordMode.TAKE_PHOTO) {
                    // 拍照
                    if (!ClickUtils.isFastClick()) {
                        captureSnapshot();
                    }
                } else {
                    // 录像
                    toggleRecordSection();
                }
            }

            @Override
            public void onCountdownStart() {
                // During the countdown the record view stays visible only in long-press mode; in
                // other modes it is hidden along with the rest.
                setControlsVisible(false, rvVideoRecord.getCurrentMode() == RecordView2.RecordMode.LONG_PRESS);
            }

            @Override
            public void onCountdownCancel() {
                setControlsVisible(true, false);
            }
        });

        rvVideoRecord.setVideoRecordListener(new RecordView2.RecordListener() {
            @Override
            public void onRecordStart() {
                // 开始录像按钮
                if (cvCountdown.hasCountdown()) {
                    // With a countdown set, the section starts from onCountdownFinish instead of
                    // here.
                    cvCountdown.startCountdown();
                    return;
                }
                toggleRecordSection();
            }

            @Override
            public void onZoom(float ratio) {
                // 变更焦距
                applyZoomRatio(ratio);
            }

            @Override
            public void onRecordStop() {
                // 结束录像按钮
                if (cvCountdown.isCounting()) {
                    cvCountdown.cancel(false);
                    return;
                }
                // A user stop ends the section with the recorder, unlike the pause paths taken on
                // background or completion.
                pauseRecording(true);
            }

            @Override
            public void onRecordFull() {
                showToast("视频满啦,请删除一段视频后再拍～");
            }

            @Override
            public void onTakePhoto() {
                // 拍照-按钮
                if (cvCountdown.hasCountdown()) {
                    cvCountdown.startCountdown();
                    return;
                }

                // ClickUtils.isFastClick gates the capture so rapid taps do not trigger several
                // captures.
                if (!ClickUtils.isFastClick()) {
                    captureSnapshot();
                }
            }
        });

        // Photo-only launches get no picker listener, so the mode stays TAKE_PHOTO as set in
        // initRecordViews.
        if (commonType != 1) {
            tvPicker.setOnSelectedListener(this::onPickerSelected);
        }
    }

    private void initRenderPipeline() {
        // 0 means back and 1 means front; the value is passed to FaceUnity as input orientation
        // and flipped by toggleCameraFacing.
        cameraFacing = isBackCameraActive() ? 0 : 1;
        faceUnity = new FURenderer.Builder(this)
                .inputImageOrientation(cameraFacing)
                .maxFaces(4)
                .build();

        initBeautyDialog();

        // Each preview texture is passed through FaceUnity using the latest camera bytes, and the
        // returned texture id is what the recorder encodes and shows.
        recorder.setVideoFilterListener(new PLVideoFilterListener() {
            @Override
            public void onSurfaceCreated() {
                faceUnity.onSurfaceCreated();
            }

            @Override
            public void onSurfaceChanged(int width, int height) {

            }

            @Override
            public int onDrawFrame(int texId, int texWidth, int texHeight, long timestampNs, float[] transformMatrix) {
                if (frameData != null) {
                    return faceUnity.onDrawFrame(frameData, texId, texWidth, texHeight);
                }

                return texId;
            }

            @Override
            public void onSurfaceDestroy() {
                faceUnity.onSurfaceDestroyed();
                frameData = null;
            }
        });

        // Only the array reference is kept here; onDrawFrame uses it on the next frame.
        recorder.setCameraPreviewListener((data, camera, cameraId, width, height, channels) -> {
            frameData = data;
            return false;
        });
    }

    private void enableRecordView() {
        if (rvVideoRecord != null) {
            rvVideoRecord.setEnabled(true);
        }
    }

    private void applyZoomRatio(float ratio) {
        // Maps a 0..1 ratio onto the recorder's zoom list and clamps the index. With 10 zoom
        // levels, 0.55 picks index 5, 1.0 gives 10 clamped to 9, and a negative value gives 0.
        List<Float> zooms = recorder.getZooms();
        if (zooms != null && !zooms.isEmpty()) {
            int index = (int) (ratio * zooms.size());
            if (index >= zooms.size()) {
                index = zooms.size() - 1;
            }
            if (index < 0) {
                index = 0;
            }
            recorder.setZoom(zooms.get(index));
        }
    }

    private void captureSnapshot() {
        // The frame arrives in the callback; saveCapturedFrame handles a null frame as well as the
        // save.
        recorder.captureFrame(frame -> saveCapturedFrame(frame));
    }

    private void showMoreMenu() {
        int[] of = new int[2];
        tvMore.getLocationInWindow(of);// 获取在当前窗口内的绝对坐标
        LogUtils.logDebug("TtsY", "widthX:" + of[0] + " heightY:" + of[1]);
        // The dialog is built once and reused, so its listeners are attached only the first time.
        if (moreMenu == null) {
            moreMenu = new RecordMoreDialog(mContext, true);
            moreMenu.setRecordMoreListener(new RecordMoreDialog.RecordMoreListener() {
                @Override
                public void onCountdownChanged(int second) {
                    // Converts the chosen seconds to the countdown's milliseconds; values other
                    // than 0, 3 and 6 leave the countdown unchanged.
                    if (second == 0) {
                        cvCountdown.setValue(0);
                    } else if (second == 3) {
                        cvCountdown.setValue(3000);
                    } else if (second == 6) {
                        cvCountdown.setValue(6000);
                    }
                }

                @Override
                public void onFlashChanged(boolean open) {
                    recorder.setFlashEnabled(open);
                }
            });
        }

        // y 减去按钮一半的高度
        moreMenu.showAt(Gravity.END | Gravity.TOP, tvMore.getWidth() +
                DensityUtils.dp2px(mContext, 30), of[1] - tvMore.getHeight() / 2);
        // The flash option is enabled only when cameraSetting names the back camera.
        moreMenu.setFlashEnabled(isBackCameraActive());
    }

    private boolean isBackCameraActive() {
        // Returns false before any camera setting exists.
        return this.cameraSetting != null && this.cameraSetting.getCameraId() == PLCameraSetting
                .CAMERA_FACING_ID.CAMERA_FACING_BACK;
    }

    private void setupRecorder() {
        // 720P size level, constant 30 fps, and a bitrate of 256 * 10000 = 2,560,000.
        videoEncodeSetting = new PLVideoEncodeSetting(this);
        videoEncodeSetting.setEncodingSizeLevel(PLVideoEncodeSetting.VIDEO_ENCODING_SIZE_LEVEL.VIDEO_ENCODING_SIZE_LEVEL_720P_3);
        videoEncodeSetting.setConstFrameRateEnabled(true);
        videoEncodeSetting.setEncodingFps(30);
        videoEncodeSetting.setEncodingBitrate(256 * 10000);
        LogUtils.logDebug("ttsy", "mScreenWidth:" + mScreenWidth + "  mScreenHeight:" + mScreenHeight);

        // Screens taller than 16:9 get a preferred encoding size of two thirds of the screen. A
        // 1080x2340 screen (ratio 2.167) gets 720x1560 through integer division.
        float scale = (mScreenHeight * 1.0f) / (mScreenWidth * 1.0f);
        float realScale = (16f / 9f);
        LogUtils.logDebug("ttsy", "scale:" + scale + " realScale:" + realScale);
        if (scale > realScale) {
            LogUtils.logDebug("ttsy", "realWidth:" + (mScreenWidth * 2) / 3 + "  realHeight:" + (mScreenHeight * 2) / 3);
            videoEncodeSetting.setPreferredEncodingSize((mScreenWidth * 2) / 3, (mScreenHeight * 2) / 3);
        }
        LogUtils.logDebug("ttsy", "encodingWidth:" + videoEncodeSetting.getVideoEncodingWidth() + "  encodingHeight:" + videoEncodeSetting.getVideoEncodingHeight());

        recordSetting = new PLRecordSetting();
        // 15000 is only a starting value: updateMaxDuration replaces it with the music length in
        // limited mode, and it must run after recordSetting is assigned because it dereferences
        // it.
        recordSetting.setMaxRecordDuration(15000L);
        // 设置是否允许变速录制
        recordSetting.setRecordSpeedVariable(true);
        //设置录制临时保存目录(最好用草稿箱的一样tag)
        updateMaxDuration();
        LogUtils.logDebug("TtsY", "mCurrentTime:" + recordTag);
        // Sections are cached under /record/<tag>/, which is the directory that onVideoSaved later
        // scans for segment paths.
        recordSetting.setVideoCacheDir(
                AppUtils.getInternalDir("/record/" + recordTag + File.separator));
        recordSetting.setVideoFilepath(
                AppUtils.getInternalDir("/record/") + recordTag + ".mp4");
        // The recorder's own beauty is set to zero; beauty comes from the FaceUnity filter
        // instead.
        faceBeautySetting = new PLFaceBeautySetting(0.0f, 0.0f, 0.0f);
        // Prepares the preview with the freshly built back-camera and microphone settings.
        recorder.prepare(svVideoRecord, createCameraSetting(), createMicrophoneSetting(),
                videoEncodeSetting, new PLAudioEncodeSetting(), faceBeautySetting, recordSetting);

    }

    private void initRecordViews() {
        //拍摄速度
        recordSpeed = RecordSpeeds.SPEED_VALUES[2];
        //拍摄最小时长
        pbProgress.setFirstPointTime(3000L);
        //总的拍摄时长
        pbProgress.setTotalTime(this,
                isMusicLimitedMode() ? VideoRecordController.musicDuration : 15000L);
        //设置变速录制
        pbProgress.setProceedingSpeed(recordSpeed);

        tabSpeed.setTabData(DialogListEntity.buildSpeedArray());
        tabSpeed.setCurrentTab(2);

        // 保存按钮enable(默认不可点)
        ivSave.setSelected(false);
        List<String> list = new ArrayList<>();
        // The picker entries follow the positions that applyRecordMode expects; photo-only
        // launches show a single photo entry.
        if (commonType == 1) {
            //拍照
            setNativeImgVisible(View.INVISIBLE);
            rvVideoRecord.setRecordMode(RecordView2.RecordMode.TAKE_PHOTO);
            tvSelectMusic.setVisibility(View.GONE);
            tvSpeed.setVisibility(View.GONE);
            list.add("拍照");
        } else {
            list.add("长按拍");
            list.add("单击拍");
            list.add("拍照");

            if (commonType == 2) {
                // 录制视频
                setNativeImgVisible(View.INVISIBLE);
            }
        }

        tvPicker.setData(list);
        Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.icon_record_white_point);
        tvPicker.setCenterItemBackground(drawable);
        // Applies any music already chosen before this screen opened.
        applyMusicSelection();
    }

    private void applyMusicSelection() {
        if (!TextUtils.isEmpty(VideoRecordController.musicPath)) {
            tvSelectMusic.setText(VideoRecordController.musicName);
            recorder.setMusicFile(VideoRecordController.musicPath);

            LogUtils.logDebug("TtsY", "currentMusicPosition:" + VideoRecordController.musicPosition);
            // A negative stored position is clamped to 0.
            recorder.setMusicPosition(VideoRecordController.musicPosition <= 0 ? 0 : VideoRecordController.musicPosition);
            tvSelectMusic.setSelected(true);
        }
    }

    private void updateMaxDuration() {
        LogUtils.logDebug("TtsY", "musicDuration:" + VideoRecordController.musicDuration);
        if (isMusicLimitedMode()) {
            // 最大录制时长按照音乐时长准
            recordSetting.setMaxRecordDuration(VideoRecordController.musicDuration);
            // Shows the limit in whole seconds, e.g. 10000 ms is shown as 10.
            showToast(String.format(Locale.getDefault(),
                    "此音乐只能拍摄%ds", VideoRecordController.musicDuration / 1000), 2000);
            pbProgress.setTotalTime(VideoRecordActivity.this, VideoRecordController.musicDuration);
        } else {
            recordSetting.setMaxRecordDuration(15000L);
            pbProgress.setTotalTime(VideoRecordActivity.this, 15000L);
        }
    }

    private void initBeautyDialog() {
        beautyDialog = new BeautyDialog(mContext);
        beautyDialog.setFaceUnity(faceUnity);
        beautyDialog.restoreDefaults();
        beautyDialog.setOnDismissListener(this::restoreMainUiOnDismiss);
        beautyDialog.setOnSwitchCameraListener(this::switchCamera);
        beautyDialog.setOnTouchStateListener(new BeautyDialog.OnTouchStateListener() {
            @Override
            public void onTouchDown() {
                if (stickerDialog != null) {
                    stickerDialog.onOuterTouchDown();
                }
            }

            @Override
            public void onTouchUp() {
                if (stickerDialog != null) {
                    stickerDialog.onOuterTouchUp();
                }
            }
        });
    }

    private boolean isMusicLimitedMode() {
        // True only for music strictly between 3000 and 15000 ms: 10000 counts, while 3000, 15000
        // and 0 (no music) fall back to the 15000 default.
        return VideoRecordController.musicDuration < 15000L
                && VideoRecordController.musicDuration > 3000L;
    }

    private void openImagePicker(int requestCodeK) {
        // requestCodeK is passed through to openMulti, and 50010 is the code that onActivityResult
        // handles.
        ActivityLauncher.openMulti(this, requestCodeK, 50010);
    }

    private void showStickerDialog() {
        if (stickerDialog == null) {
            // Built once with the shared FaceUnity renderer and reused on later opens.
            stickerDialog = new StickerDialog(mContext, faceUnity);
            stickerDialog.setOnDismissListener(this::restoreMainUi);
            stickerDialog.setStickerDialogListener(new StickerDialog.StickerDialogListener() {
                @Override
                public void onSwitchCamera() {
                    switchCamera();
                }

                @Override
                public void onEffectCleared() {
                    // 显示删除道具对话框
                    PropsDeleteFragment fragment = new PropsDeleteFragment();
                    // Refers to the anonymous listener's own private method, which passes the
                    // deleted ids back to the sticker dialog.
                    fragment.setOnDeletedListener(this::refreshAfterDelete);
                    fragment.show(getSupportFragmentManager());
                }

                private void refreshAfterDelete(Integer[] deletedIds) {
                    if (stickerDialog != null) {
                        stickerDialog.onPropsDeleted(deletedIds);
                    }
                }

                @Override
                public void onEffectSelected(PmEffectEntity entity) {
                    if (entity != null) {
                        String tips = entity.tips;
                        if (!TextUtils.isEmpty(tips)) {
                            // Effect tips stay on screen for 1500 ms.
                            showEffectDesc(tips, 1500);
                        }
                    }
                }
            });
        }

        stickerDialog.show();
    }

    private void showEffectDesc(String text, int durationMs) {
        if (tvEffectDesc != null) {
            // Cancels any pending hide so that quick successive selections each get the full
            // display time.
            tvEffectDesc.removeCallbacks(hideEffectDescTask);
            tvEffectDesc.setVisibility(View.VISIBLE);
            tvEffectDesc.setText(text);
            tvEffectDesc.postDelayed(hideEffectDescTask, durationMs);
        }
    }

    private void clearEffectDesc() {
        if (tvEffectDesc != null) {
            tvEffectDesc.setText("");
            tvEffectDesc.setVisibility(View.INVISIBLE);
        }
    }

    /*---------------------------call back section----------------------------*/
    private void onPickerSelected(ScrollPickerView view, int position) {
        // Picker callbacks can arrive while the activity is closing; they are ignored then.
        if (isFinishing()) {
            return;
        }

        applyRecordMode(position);
    }

    private void applyRecordMode(int position) {
        if (position == 0) {
            // 长按拍摄
            rvVideoRecord.setRecordMode(RecordView2.RecordMode.LONG_PRESS);
        } else if (position == 1) {
            // 单击拍摄
            rvVideoRecord.setRecordMode(RecordView2.RecordMode.SINGLE_CLICK);
        } else {
            // 拍照
            rvVideoRecord.setRecordMode(RecordView2.RecordMode.TAKE_PHOTO);
        }

        // Music and speed controls apply only to video modes, so position 2 (photo) hides them.
        tvSelectMusic.setVisibility(position != 2 ? View.VISIBLE : View.GONE);
        tvSpeed.setVisibility(position == 2 ? View.GONE : View.VISIBLE);
    }

    // 片段时长变化后在主线程刷新界面
    private void postDurationUi(boolean increased, long totalDuration) {
        // Section callbacks run their UI update through runOnUiThread before any views are
        // touched.
        runOnUiThread(() -> updateDurationUi(totalDuration));
    }

    private void updateDurationUi(long totalDuration) {
        // Any recorded time hides the local-image entry and shows delete. Save becomes selected at
        // 3000 ms or more: at 2500 it stays unselected and a tap shows the too-short toast.
        if (totalDuration > 0L) {
            setNativeImgVisible(View.GONE);
            llDelete.setVisibility(View.VISIBLE);
            ivSave.setSelected(totalDuration >= 3000L);
        } else {
            setNativeImgVisible(View.VISIBLE);
            llDelete.setVisibility(View.GONE);
        }
        // The music choice is locked once any section exists, and the picker is hidden.
        tvSelectMusic.setEnabled(totalDuration <= 0L);
        tvPicker.setVisibility(totalDuration > 0L ? View.INVISIBLE : View.VISIBLE);
        // Only in draft mode can this mark the record view as full (see isRecordLimitReached).
        if (isRecordLimitReached()) {
            rvVideoRecord.setRecordComplete(true);
        }
    }

    private void onRecordCompleteUi() {
        pauseRecording(false);
        rvVideoRecord.setRecordComplete(true);
    }

    private void switchCamera() {
        recorder.switchCamera();
        fivFocus.focusCancel();
        toggleCameraFacing();
    }

    private void toggleCameraFacing() {
        // Flips between 0 and 1 and tells FaceUnity, which keeps its orientation in step with the
        // recorder's switchCamera.
        cameraFacing = (cameraFacing == 1) ? 0 : 1;
        faceUnity.onCameraChange(cameraFacing);
    }

    private void resetRecordState() {
        // Clears the local stacks, the progress bar and the recorder's sections together so none
        // of them keeps stale sections.
        sectionDurations.clear();
        sectionTotalSeconds.clear();
        pbProgress.reset();
        recorder.deleteAllSections();
        totalDurationMs = 0L;
        rvVideoRecord.setRecordComplete(false);

        // A resumed draft had a reduced limit; it is set back to the full limit and the music
        // restarts from position 0.
        if (VideoRecordController.isFromDraft && recordSetting != null) {
            long maxDuration = isMusicLimitedMode() ? VideoRecordController.musicDuration : 15000L;
            recordSetting.setMaxRecordDuration(maxDuration);

            if (!TextUtils.isEmpty(VideoRecordController.musicPath)) {
                recorder.setMusicFile(VideoRecordController.musicPath);
                recorder.setMusicPosition(0);
            }
        }
    }

    private void saveCapturedFrame(PLVideoFrame frame) {
        if (frame == null) {
            runOnUiThread(this::showCaptureFailedToast);
            return;
        }

        // Each capture is saved under /frame/ with a millisecond timestamp name; an empty returned
        // path counts as failure.
        Bitmap bitmap = frame.toBitmap();
        String path = AppUtils.getInternalDir("/frame/");
        String imgName = "frame_" + System.currentTimeMillis() + ".jpg";
        String filePath = ImageUtils.saveBitmapToPath(bitmap, path, imgName);
        if (TextUtils.isEmpty(filePath)) {
            runOnUiThread(this::onCaptureFailed);
        } else {
            runOnUiThread(() -> openPreview(filePath));
        }
    }

    private void setNativeImgVisible(int visibleType) {
        // Types 1 and 2 always keep the local-image entry hidden, whatever value is requested.
        if (commonType == 1 || commonType == 2) {
            llNativeImg.setVisibility(View.INVISIBLE);
        } else {
            llNativeImg.setVisibility(visibleType);
        }
    }

    private void pauseRecording(boolean endSection) {
        rvVideoRecord.stopRecord();
        rvVideoRecord.setRecording(false);
        // Length of this section by wall clock, added to the previous cumulative total from
        // sectionDurations.
        long duration = System.currentTimeMillis() - sectionStartTime;
        long previous = sectionDurations.isEmpty() ? 0 : sectionDurations.peek();
        long total = previous + duration;
        // Scales the section by speed, so 4000 ms at speed 2.0 adds 2000 to the speed-adjusted
        // total.
        double progressSeconds = duration / recordSpeed;
        double previousSeconds = sectionTotalSeconds.isEmpty() ? 0 : sectionTotalSeconds.peek();
        double totalDurationSec = previousSeconds + progressSeconds;
        sectionDurations.push(total);
        sectionTotalSeconds.push(totalDurationSec);

        // The break point uses the speed-adjusted total when variable-speed recording is on,
        // otherwise the wall-clock total.
        if (recordSetting.IsRecordSpeedVariable()) {
            LogUtils.logDebug("ttsy", "recordDuration: " + duration + "; sectionVideoDuration: "
                    + progressSeconds + "; totalVideoDurationMs: " + totalDurationSec
                    + " section count: " + sectionTotalSeconds.size());
            pbProgress.addBreakPointTime((long) (totalDurationSec));
        } else {
            pbProgress.addBreakPointTime(total);
        }

        pbProgress.setCurrentState(SectionProgressBar.State.PAUSE);
        // Only a user stop calls endSection; the other paths reset the long-press animation
        // instead.
        if (endSection) {
            recorder.endSection();
        } else if (rvVideoRecord.getCurrentMode() == RecordView2.RecordMode.LONG_PRESS) {
            rvVideoRecord.resetState();
        }

        setRecordingUi(false);
    }

    private void toggleRecordSection() {
        // Short-circuit evaluation means beginSection is not attempted once the draft limit is
        // reached.
        if (isRecordLimitReached() || !recorder.beginSection()) {
            // 片段开始失败
            LogUtils.logError("TtsY", "record complete or error");
            double totalDurationMs = sectionTotalSeconds.isEmpty() ? 0 : sectionTotalSeconds.peek();
            LogUtils.logDebug("ttsy", "totalDuration:" + totalDurationMs);

            if (rvVideoRecord.getCurrentMode() == RecordView2.RecordMode.LONG_PRESS) {
                // 停止长按动画
                rvVideoRecord.resetState();
            }

            // The full-video toast appears only if the total really reached the limit: a fixed
            // limit for drafts, and the recorder's current maxRecordDuration otherwise.
            if (VideoRecordController.isFromDraft) {
                long totalDuration = isMusicLimitedMode()
                        ? VideoRecordController.musicDuration : 15000L;
                if (totalDurationMs >= totalDuration) {
                    showToast("视频满啦,请删除一段视频后再拍～");
                }
            } else {
                long totalDuration = recordSetting.getMaxRecordDuration();
                if (totalDurationMs >= totalDuration) {
                    showToast("视频满啦,请删除一段视频后再拍～");
                }
            }
        } else {
            rvVideoRecord.startRecord();
            rvVideoRecord.setRecording(true);
            // Start time for the duration that pauseRecording will compute.
            sectionStartTime = System.currentTimeMillis();
            pbProgress.setCurrentState(SectionProgressBar.State.START);

            // 录像进度条开始前UI样式处理
            setRecordingUi(true);
        }
    }

    private boolean isRecordLimitReached() {
        long maxDurationMs = isMusicLimitedMode()
                ? VideoRecordController.musicDuration
                : 15000L;
        // Only resumed drafts are checked here.
        return VideoRecordController.isFromDraft && totalDurationMs >= maxDurationMs;
    }

    private void setRecordingUi(boolean recording) {
        rlTitleParent.setVisibility(recording ? View.GONE : View.VISIBLE);
        llFunctionArea.setVisibility(recording ? View.GONE : View.VISIBLE);
        llFilter.setVisibility(!recording ? View.VISIBLE : View.INVISIBLE);

        if (recording) {
            // 隐藏本地图片
            setNativeImgVisible(View.INVISIBLE);
            // 隐藏删除按钮
            llDelete.setVisibility(View.GONE);
        }

        // The picker stays hidden while recording and whenever sections exist, so the mode cannot
        // change partway through a take.
        int pickerVisible = (recording || !sectionDurations.isEmpty())
                ? View.INVISIBLE : View.VISIBLE;
        tvPicker.setVisibility(pickerVisible);
    }

    private void setControlsVisible(boolean visible, boolean enableCaptureGesture) {
        rlTitleParent.setVisibility(visible ? View.VISIBLE : View.GONE);
        llFunctionArea.setVisibility(visible ? View.VISIBLE : View.GONE);
        llRecordArea.setVisibility(visible ? View.VISIBLE : View.GONE);

        // 是否可拍照
        if (enableCaptureGesture) {
            rvVideoRecord.setVisibility(View.VISIBLE);
        } else {
            rvVideoRecord.setVisibility(visible ? View.VISIBLE : View.GONE);
        }

        // The picker returns only when controls are shown and no section has been recorded.
        int pickerVisible = visible && sectionDurations.isEmpty()
                ? View.VISIBLE : View.INVISIBLE;
        tvPicker.setVisibility(pickerVisible);
    }

    private void concatSections() {
        // A loading dialog that cannot be dismissed covers the merge; the result arrives through
        // onSaveVideoSuccess, onSaveVideoFailed or onSaveVideoCanceled.
        showLoadingDialog("合成中", false, false);
        recorder.concatSections(this);
    }

    private void onSaveFailed() {
        hideLoadingDialog();
        showToast("视频合成失败");
    }

    private void onVideoSaved(String filePath) {
        hideLoadingDialog();
        // Type 2 hands the video to PublishHelper and closes; all other types save a draft and
        // move to editing.
        if (commonType == 2) {
            // 录制视频
            PublishHelper.getInstance().addVideo(filePath);
            setResult(RESULT_OK);
            finishWithResult();
        } else {
            // Saved under recordTag, the same tag that initViewsAndEvents looks up through
            // videoDraftTag when resuming.
            recorder.saveToDraftBox(recordTag);

            // 获取所有片段路径
            List<String> list = FileUtils.listFilePaths(
                    "/record/" + recordTag + File.separator,
                    "/backup/" + recordTag + File.separator
            );
            // videoPathArray is updated only when segment files were found, so an empty scan
            // leaves the previous value in place.
            if (list != null && !list.isEmpty()) {
                VideoRecordController.videoPathArray = JsonUtils.toJson2(list);
            }

            VideoRecordController.videoPath = filePath;
            VideoRecordController.videoDraftTag = recordTag;
            VideoRecordController.edited = false;

            // The music position is kept for the editor and for any later resume of this draft.
            int musicPosition = recorder.getMusicPosition();
            LogUtils.logDebug("TtsY", "musicPosition:" + musicPosition);
            VideoRecordController.musicPosition = musicPosition;
            ActivityLauncher.openVideoEdit(this);
        }
    }

    private void openPreview(String filePath) {
        ActivityLauncher.openImageEdit(this, filePath, 50007);
    }

    private void restoreMainUiOnDismiss(DialogInterface dialog) {
        setControlsVisible(true, false);
    }

    private void showCaptureFailedToast() {
        showToast("拍照失败");
    }

    private void onCaptureFailed() {
        showToast("拍照失败");
    }

    private void finishWithResult() {
        // Clears the shared controller state, then calls super.onBackPressed so this class's
        // back-press checks are skipped.
        VideoRecordController.resetAll();
        super.onBackPressed();
    }

    private void restoreMainUi(DialogInterface dialog) {
        setControlsVisible(true, false);
    }


}
