/*
 * Lets the user choose a segment of a local video, previews it, then trims it and, when needed,
 * transcodes it before handing the result on. initViewsAndEvents reads the file, sizes a
 * horizontal strip of thumbnails and sets up a range slider over a window of at most 15 s.
 * Dragging a thumb or scrolling the strip updates the shared startMs, endMs and scrollOffsetMs,
 * which also drive a slider marker that moves across the selection at playback speed. The Next
 * button runs trimVideo, then prepareVideo, and optionally a transcoder, ending in onVideoReady;
 * the processing flag keeps a second run from starting meanwhile.
 */
package net.pellara.pm.ui.activity;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.roundview.RoundFrameLayout;
import com.flyco.roundview.RoundTextView;
import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.qiniu.pili.droid.shortvideo.PLMediaFile;
import com.qiniu.pili.droid.shortvideo.PLShortVideoTranscoder;
import com.qiniu.pili.droid.shortvideo.PLShortVideoTrimmer;
import com.qiniu.pili.droid.shortvideo.PLVideoFrame;
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener;

import java.io.File;
import java.lang.ref.WeakReference;

import net.pellara.pm.AppUtils;
import net.pellara.pm.R;
import net.pellara.pm.controller.PublishHelper;
import net.pellara.pm.controller.VideoRecordController;
import net.pellara.pm.event.Result;
import net.pellara.pm.ui.activity.base.BaseActivity;
import net.pellara.pm.utils.ActivityLauncher;
import net.pellara.pm.utils.DensityUtils;
import net.pellara.pm.utils.LogUtils;
import net.pellara.pm.utils.ScreenUtils;
import net.pellara.pm.video.view.VideoCutSliderView;
import net.pellara.pm.widget.FrameSpaceDecoration;
import net.pellara.pm.widget.dialog.ProgressLoadingDialog;

/**
 * Handles taps on the back, next and rotate views in onClick; touch, scroll and range callbacks
 * are wired in setupListeners and initViewsAndEvents.
 */
public class VideoCutActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.rv_video_frame)
    RecyclerView rvVideoFrame;
    @BindView(R.id.vv_play)
    PLVideoTextureView vvPlay;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_select_duration)
    RoundTextView tvSelectDuration;
    @BindView(R.id.vSlider)
    VideoCutSliderView vSlider;
    @BindView(R.id.flSlider)
    RoundFrameLayout flSlider;
    @BindView(R.id.iv_play_or_pause)
    ImageView ivPlayOrPause;
    @BindView(R.id.iv_change_rotate)
    ImageView ivChangeRotate;
    @BindView(R.id.fl_slider_parent)
    FrameLayout flSliderParent;

    /**
     * 视频获取帧的大小
     */
    private int frameHeight;

    /**
     * Decodes one thumbnail off the UI thread and shows it on the UI thread. The view is held
     * weakly, so a pending task does not keep it alive; if the view has been collected when the
     * frame arrives, the frame is dropped.
     */
    private static class FrameExtractTask extends AsyncTask<Void, Void, PLVideoFrame> {

        private WeakReference<ImageView> imageViewRef;
        private long timeMs;
        private int frameWidth;
        private int frameHeight;
        private PLMediaFile mediaFile;

        FrameExtractTask(ImageView v, long t, int frameWidth, int frameHeight, PLMediaFile mediaFile) {
            this.imageViewRef = new WeakReference<>(v);
            this.timeMs = t;
            this.frameWidth = frameWidth;
            this.frameHeight = frameHeight;
            this.mediaFile = mediaFile;
        }

        @Override
        protected PLVideoFrame doInBackground(Void... voids) {
            return extractFrame();
        }

        @Override
        protected void onPostExecute(PLVideoFrame frame) {
            showFrame(frame);
        }

        /**
         * Applies the frame's own rotation to the ImageView so the thumbnail appears in the same
         * orientation as the video; a null frame leaves the current image in place.
         */
        protected void showFrame(PLVideoFrame frame) {
            super.onPostExecute(frame);
            ImageView iv = this.imageViewRef.get();
            if (iv == null) {
                return;
            }
            if (frame != null) {
                int rotation = frame.getRotation();
                iv.setImageBitmap(frame.toBitmap());
                iv.setRotation(rotation);
            }
        }

        protected PLVideoFrame extractFrame() {
            return this.mediaFile.getVideoFrameByTime(this.timeMs, false, this.frameWidth, this.frameHeight);
        }
    }

    /**
     * Thumbnail strip adapter with frameCount items, each a tenth of frameAreaWidth wide, so ten
     * items exactly fill the area between the two margins.
     */
    private class FrameAdapter extends RecyclerView.Adapter<BaseViewHolder> {

        @NonNull
        @Override
        public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return createItemHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
            bindItemHolder(holder, position);
        }

        public BaseViewHolder createItemHolder(ViewGroup parent, int viewType) {
            return new BaseViewHolder(View.inflate(mContext, R.layout.item_video_cut, null));
        }

        public void bindItemHolder(BaseViewHolder holder, int position) {
            ImageView ivFrame = holder.getView(R.id.iv_cut_frame);
            ivFrame.setLayoutParams(new ViewGroup.LayoutParams(frameAreaWidth / 10, frameHeight));
            // Spreads item times evenly from 0 to durationMs so the last item shows the final
            // frame; e.g. 30000 ms and 20 items gives steps of 30000/19, about 1578 ms. frameCount
            // is never below 10, so the divisor is at least 9.
            long t = durationMs * position / (getItemCount() - 1);
            // A new decode task starts each time an item is bound, so scrolling back over an item
            // decodes it again.
            new FrameExtractTask(ivFrame, t, frameAreaWidth / 10, frameHeight, mediaFile).execute();
        }

        @Override
        public int getItemCount() {
            return frameCount;
        }
    }

    /**
     * Left and right inset of the frame area (30dp in pixels); it is also the slider marker's
     * leftMargin when it points at scrollOffsetMs.
     */
    private int sliderMargin;

    /**
     * 获取视频帧的区域
     */
    private int frameAreaWidth;

    /**
     * 获取的帧数
     */
    private int frameCount;

    /**
     * 视频路径
     */
    private String videoPath;

    private long durationMs;

    /**
     * Set when Next starts a trim and cleared on every success, failure and transcode-cancel path
     * below, so repeated taps do not start parallel jobs.
     */
    private boolean processing;

    private ProgressLoadingDialog progressDialog;

    private int videoWidth;

    private int videoHeight;

    /**
     * 视频裁剪需要
     */
    private PLShortVideoTrimmer trimmer;

    private PLShortVideoTranscoder transcoder;

    /**
     * 视频显示需要
     */
    private PLMediaFile mediaFile;

    /**
     * Rotation stored in the file; prepareVideo compares it with the player's display orientation
     * to decide whether a transcode is needed.
     */
    private int videoRotation;

    /**
     * 滑块移动动画
     */
    private ValueAnimator sliderAnimator;
    /**
     * 进度条参数
     */
    private FrameLayout.LayoutParams sliderParams;
    /**
     * 选取的开始和结束时间
     */
    private long startMs;
    /**
     * startMs and endMs are absolute times in the video: the slider's window-relative values plus
     * scrollOffsetMs.
     */
    private long endMs;
    /**
     * True while a thumb is being moved or the strip is being dragged or settling; reset on thumb
     * down, thumb up and on every scroll state change.
     */
    boolean seeking;
    /**
     * 视频选取的开始时间
     */
    private long seekPosMs;

    /**
     * Video time at the left edge of the frame area after the strip has been scrolled; 0 when it
     * is unscrolled.
     */
    private long scrollOffsetMs = 0;
    /**
     * Start time used by the slider marker animation; it is kept equal to startMs after each
     * range, scroll or loop update.
     */
    private long lastStartMs = 0;

    /**
     * 每滑动1像素多少毫秒
     */
    private float msPerPixel;
    /**
     * 1毫秒需要滑动多少像素
     */
    private float pixelsPerMs;
    private int scrolledPx;

    /**
     * Created while the activity is constructed on the main thread, so posted runnables run on the
     * UI thread.
     */
    private Handler handler = new Handler();

    /**
     * Runs updateVideoProgress, which posts this same runnable again until playback reaches endMs.
     */
    private Runnable progressRunnable = () -> updateVideoProgress();
    /**
     * The slider reports values relative to the visible window; adding scrollOffsetMs turns them
     * into video times, e.g. offset 6000 and min 2000 gives startMs 8000.
     */
    private final VideoCutSliderView.OnRangeSeekBarChangeListener rangeListener = new VideoCutSliderView.OnRangeSeekBarChangeListener() {
        @Override
        public void onRangeSeekBarValuesChanged(VideoCutSliderView bar, long minValue, long maxValue, int action, boolean isMin, VideoCutSliderView.Thumb pressedThumb) {
            LogUtils.logDebug("TtSy", "-----minValue----->>>>>>" + minValue);
            LogUtils.logDebug("TtSy", "-----maxValue----->>>>>>" + maxValue);

            startMs = minValue + scrollOffsetMs;
            lastStartMs = startMs;

            endMs = maxValue + scrollOffsetMs;
            LogUtils.logDebug("TtSy", "-----mLeftProgressPos----->>>>>>" + startMs);
            LogUtils.logDebug("TtSy", "-----mRightProgressPos----->>>>>>" + endMs);

            //1.按下滑块
            //2.正在移动
            //3.移动完成
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    seeking = false;
                    break;
                case MotionEvent.ACTION_MOVE:

                    // Shows the selection length in whole seconds; integer division truncates, so
                    // 7900 ms shows 7.
                    tvSelectDuration.setText(getString(R.string.record_get_time, (endMs - startMs) / 1000));
                    seeking = true;
                    vvPlay.pause();

                    if (ivPlayOrPause.getVisibility() == View.VISIBLE) {
                        ivPlayOrPause.setVisibility(View.GONE);
                    }

                    //flSlider跟随所拖动的滑块
                    if (pressedThumb == VideoCutSliderView.Thumb.MIN) {
                        // Moves the marker onto whichever thumb is being dragged by converting
                        // back to window time and then to pixels, e.g. margin 90, 2000 ms into the
                        // window, 0.066 px/ms gives a leftMargin of 222.
                        sliderParams.leftMargin = (int) (sliderMargin + (startMs - scrollOffsetMs) * pixelsPerMs);
                    } else {
                        sliderParams.leftMargin = (int) (sliderMargin + (endMs - scrollOffsetMs) * pixelsPerMs);
                    }

                    flSlider.setLayoutParams(sliderParams);
                    break;
                case MotionEvent.ACTION_UP://手指抬起
                    seeking = false;
                    // On release, playback jumps to the new start and the marker animation is
                    // rebuilt from lastStartMs to endMs.
                    seekPosMs = startMs;
                    //重新定位播放进度
                    vvPlay.seekTo(seekPosMs);
                    //重新设置了滑块进度条
                    startPlayback();
                    restartSliderAnimation();
                    break;
            }

            vSlider.setStartEndTime(startMs, endMs);
        }
    };

    /**
     * Registers the click targets, a tap toggle on the preview and a scroll listener that turns
     * strip scrolling into a time offset.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void setupListeners() {

        ivBack.setOnClickListener(this);
        tvNext.setOnClickListener(this);
        ivChangeRotate.setOnClickListener(this);

        vvPlay.setOnTouchListener((view, event) -> onPreviewTouch(view, event));

        rvVideoFrame.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                seeking = false;
                switch (newState) {
                    // When scrolling stops, playback resumes from seekPosMs, the start time
                    // computed while scrolling, and the marker animation restarts.
                    case RecyclerView.SCROLL_STATE_IDLE:
                        seeking = false;
                        if (vvPlay != null) {
                            vvPlay.seekTo(seekPosMs);
                        }
                        startPlayback();
                        restartSliderAnimation();
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        // Pixels the strip has scrolled, measured from the first visible item.
                        int scrollPx = computeScrollPx();
                        if (scrollPx == -DensityUtils.dp2px(mContext, sliderMargin)) {
                            scrollOffsetMs = 0;
                            break;
                        }
                        seeking = true;
                        // sliderMargin + scrollPx is the strip distance past the frame area's left
                        // edge; it is 0 when computeScrollPx returns -sliderMargin. E.g. 90 + 110
                        // = 200 px at 30 ms/px gives a 6000 ms offset.
                        scrollOffsetMs = (long) ((sliderMargin + scrollPx) * msPerPixel);
                        // The thumbs keep their window positions, so both ends shift by the new
                        // offset and the selection length stays the same.
                        startMs = vSlider.getSelectedMinValue() + scrollOffsetMs;
                        endMs = vSlider.getSelectedMaxValue() + scrollOffsetMs;

                        LogUtils.logDebug("TtSy","onScrolled >>>> mLeftProgressPos = " + startMs);
                        LogUtils.logDebug("TtSy","onScrolled >>>> mRightProgressPos = " + endMs);

                        lastStartMs = startMs;
                        seekPosMs = startMs;
                        vSlider.setStartEndTime(startMs, endMs);
                        vSlider.invalidate();
                        scrolledPx = scrollPx;
                        vvPlay.pause();
                        if (ivPlayOrPause.getVisibility() == View.VISIBLE) {
                            ivPlayOrPause.setVisibility(View.GONE);
                        }
                        break;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // An empty or missing path makes initViewsAndEvents finish the activity immediately.
        videoPath = extras.getString("key_common_string");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_video_cut;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        if (TextUtils.isEmpty(videoPath)){
            finish();
            return;
        }
        //视频裁剪需要的文件，最终输出文件的path
        trimmer = new PLShortVideoTrimmer(this, videoPath, AppUtils.getFilePath("/cut/", "cut_" + System.currentTimeMillis() + ".mp4"));
        //拿到视频文件
        mediaFile = new PLMediaFile(videoPath);
        durationMs = mediaFile.getDurationMs();
        videoWidth = mediaFile.getVideoWidth();
        videoHeight = mediaFile.getVideoHeight();
        videoRotation = mediaFile.getVideoRotation();

        LogUtils.logDebug("TtSy", "videoRotation start: " + videoRotation);
        LogUtils.logDebug("TtSy", "durationMs: " + durationMs);
        LogUtils.logDebug("TtSy", "videoWidth:" + videoWidth + " videoHeight:" + videoHeight);

        vvPlay.setVideoPath(videoPath);

        // Starts playback once the player is prepared; the resume position is passed along but
        // startPlayback does not take it.
        vvPlay.setOnPreparedListener(resumePos -> resumePlayback(resumePos));

        // Looping lets the preview wrap at the end of the file; the marker's loop is kept in step
        // separately by its own repeating animation.
        vvPlay.setLooping(true);

        vvPlay.setKeepScreenOn(true);

        AVOptions options = new AVOptions();
        //开启精确seek
        options.setInteger("accurate-seek", 1);
        vvPlay.setAVOptions(options);

        int screenWidth = ScreenUtils.getScreenWidth(this);
        // frameAreaWidth, frameHeight and sliderMargin are all in pixels after these conversions.
        frameHeight = DensityUtils.dp2px(this, 64);
        sliderMargin = DensityUtils.dp2px(this, 30);
        frameAreaWidth = screenWidth - sliderMargin * 2;

        if (durationMs > 15 * 1000) {
            frameCount = (int) (1.0f * durationMs / (15 * 1000) * 10);
        } else {
            frameCount = 10;
        }

        rvVideoFrame.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvVideoFrame.addItemDecoration(new FrameSpaceDecoration(sliderMargin, frameCount));
        rvVideoFrame.setAdapter(new FrameAdapter());

        LogUtils.logDebug("TtSy", " maxCount:" + frameCount);

        // The initial selection is the first 15 s, or the whole clip if shorter; startMs is still
        // 0 here.
        if (durationMs > 15 * 1000) {
            endMs = 15 * 1000;
        } else {
            endMs = durationMs;
        }

        // The slider's own range is the window [0, endMs]; scrolling the strip moves the window
        // rather than the slider bounds.
        vSlider.setAbsoluteMinValuePrim(startMs);
        vSlider.setAbsoluteMaxValuePrim(endMs);

        vSlider.setSelectedMinValue(startMs);
        vSlider.setSelectedMaxValue(endMs);
        vSlider.setStartEndTime(startMs, endMs);
        // Keeps the selection at 3000 ms or more, the same limit the Next button checks.
        vSlider.setMinShootTime(3000);
        vSlider.setNotifyWhileDragging(true);
        vSlider.setOnRangeSeekBarChangeListener(rangeListener);

        setupListeners();

        // Despite its name, holds a pixel width: the full strip width for long clips. E.g. width
        // 990 and 30 items gives 99*30 = 2970 px, so msPerPixel = 45000/2970 ≈ 15.15.
        int duration;
        if (durationMs > 15 * 1000) {
            duration = (frameAreaWidth / 10) * frameCount;
        } else {
            duration = frameAreaWidth;
        }
        msPerPixel = (durationMs * 1.0f / duration);
        // With a 15 s window over 990 px this is 0.066 px/ms; it is computed once and not updated
        // when the selection changes.
        pixelsPerMs = (frameAreaWidth * 1.0f / (endMs - startMs));

        sliderParams = (FrameLayout.LayoutParams) flSlider.getLayoutParams();

        tvSelectDuration.setText(getString(R.string.record_get_time, (endMs - startMs) / 1000));

        // The cancel listener stops whichever of the trimmer or transcoder exists.
        if (progressDialog == null) {
            progressDialog = new ProgressLoadingDialog(mContext, "0%");
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
            progressDialog.setOnCancelListener(dialog -> onProgressCancel(dialog));
        }
    }

    @Override
    public void onClick(View view) {
        if (view == ivBack) {
            finish();
        } else if (view == tvNext) {
            LogUtils.logDebug("ttsy", "startTime:" + startMs + " endTime:" + endMs);

            // Selections under 3 s are refused with a toast and nothing is trimmed.
            if ((endMs - startMs) < 3 * 1000) {
                showToast("视频长不足3秒,无法上传");
            } else {
                vvPlay.pause();
                pauseSliderAnimation();

                // Playback and the marker are paused even when a job is already running; only the
                // new trim is skipped.
                if (processing) {
                    return;
                }
                processing = true;
                progressDialog.show();
                trimVideo();
            }
        } else if (view == ivChangeRotate) {

            // Cycles the preview through 0, 90, 180 and 270 degrees; only the display changes
            // here, and prepareVideo applies it to the file.
            int rotation = (vvPlay.getDisplayOrientation() + 90) % 360;
            LogUtils.logDebug("ttsy", "rotation:" + rotation);
            vvPlay.setDisplayOrientation(rotation);
        }
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComing(Result eventCenter) {

    }

    @Override
    protected void onPause() {
        super.onPause();
        if (vvPlay != null && vvPlay.isPlaying()) {
            vvPlay.pause();
        }
        pauseSliderAnimation();
    }

    /**
     * Also runs on first display, so playback and the marker animation start without any tap.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (ivPlayOrPause != null) {
            ivPlayOrPause.setVisibility(View.GONE);
        }
        startPlayback();
        restartSliderAnimation();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (trimmer != null) {
            trimmer.destroy();
        }
        if (mediaFile != null) {
            final PLMediaFile file = mediaFile;
            // queued after the frame tasks, which run on the same serial executor
            AsyncTask.SERIAL_EXECUTOR.execute(file::release);
        }
        if (sliderAnimator != null) {
            sliderAnimator.cancel();
        }
        if (vvPlay != null) {
            vvPlay.stopPlayback();
        }
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    /**
     * Either adds the file to the pending post and returns RESULT_OK, or stores it in
     * VideoRecordController and opens the editor, using the given time as the video name.
     */
    private void onVideoReady(String path, long time) {
        dismissProgressDialog();
        if (PublishHelper.getInstance().isPost()) {
            PublishHelper.getInstance().addVideo(path);
            setResult(Activity.RESULT_OK);
            finish();
        } else {
            VideoRecordController.videoPath = path;
            VideoRecordController.edited = true;
            VideoRecordController.videoName = String.valueOf(time);
            ActivityLauncher.openVideoEdit(mContext);
        }
    }

    /**
     * Toggles play and pause with the marker animation and the pause icon; returning false leaves
     * the event unconsumed.
     */
    private boolean onPreviewTouch(View view, MotionEvent event) {
        if (vvPlay.isPlaying()) {
            vvPlay.pause();
            ivPlayOrPause.setVisibility(View.VISIBLE);
            pauseSliderAnimation();
        } else {
            vvPlay.start();
            restartSliderAnimation();
            ivPlayOrPause.setVisibility(View.GONE);
        }
        return false;
    }

    private void resumePlayback(int pos) {
        startPlayback();
    }

    /**
     * Assumes every item has the same width, which the adapter sets. E.g. first visible position
     * 3, width 99, left -20 gives 297 + 20 = 317 px.
     */
    private int computeScrollPx() {
        final LinearLayoutManager layoutManager = ((LinearLayoutManager) rvVideoFrame.getLayoutManager());
        int pos = layoutManager.findFirstVisibleItemPosition();
        final View firstVisibleChildView = layoutManager.findViewByPosition(pos);
        int itemWidth = firstVisibleChildView.getWidth();
        return pos * itemWidth - firstVisibleChildView.getLeft();
    }

    /**
     * Pausing first stops the current animator before a new one is created from the current
     * lastStartMs and endMs.
     */
    private void restartSliderAnimation() {
        //先停止
        pauseSliderAnimation();
        //再播放
        startSliderAnimation();
    }

    /**
     * Builds a linear animator that moves the marker from lastStartMs to endMs in real time, e.g.
     * 2000 to 8000 ms with offset 0, margin 90 and 0.066 px/ms goes from 222 to 618 px over 6000
     * ms, repeating forever.
     */
    private void startSliderAnimation() {
        if (isFinishing()) {
            return;
        }

        if (flSlider == null) {
            return;
        }

        if (flSlider.getVisibility() == View.INVISIBLE) {
            flSlider.setVisibility(View.VISIBLE);
        }
        //每一次移动滑块的滑动范围
        sliderAnimator = ValueAnimator.ofInt((int) (sliderMargin + (lastStartMs - scrollOffsetMs) * pixelsPerMs),
                (int) (sliderMargin + (endMs - scrollOffsetMs) * pixelsPerMs));
        // 播放时间
        sliderAnimator.setDuration(endMs - scrollOffsetMs - (lastStartMs - scrollOffsetMs));
        sliderAnimator.setInterpolator(new LinearInterpolator());
        sliderAnimator.setRepeatCount(-1);
        sliderAnimator.addUpdateListener(animator -> onSliderAnimate(animator));
        sliderAnimator.start();
    }

    private void onSliderAnimate(ValueAnimator animator) {
        if (flSlider != null) {
            //滑块动画
            sliderParams.leftMargin = (Integer) (animator.getAnimatedValue());
            flSlider.setLayoutParams(sliderParams);
        }
    }

    /**
     * Cancels whichever stage exists; the save listeners then receive their cancel callbacks.
     */
    private void onProgressCancel(DialogInterface dialog) {
        if (trimmer != null) {
            trimmer.cancelTrim();
        }
        if (transcoder != null) {
            transcoder.cancelTranscode();
        }
    }

    /**
     * Does nothing once the activity is finishing; otherwise it also removes any pending
     * progressRunnable before pausing the animator.
     */
    private void pauseSliderAnimation() {
        if (isFinishing()) {
            return;
        }
        //先停止动画
        if (flSlider != null) {
            flSlider.clearAnimation();
        }

        //再停止播放
        if (sliderAnimator != null && sliderAnimator.isRunning()) {
            handler.removeCallbacks(progressRunnable);
            sliderAnimator.pause();
        }
    }

    /**
     * Polls the player position: at or past endMs the marker snaps back to startMs and its
     * animation restarts, otherwise it checks again on the next main-loop turn.
     */
    private void updateVideoProgress() {
        long currentPosition = vvPlay.getCurrentPosition();
        LogUtils.logDebug("ttsy", "updateVideoProgress currentPosition = " + currentPosition);
        if (currentPosition >= endMs) {
            lastStartMs = startMs;
            sliderParams.leftMargin = (int) (DensityUtils.dp2px(mContext, 30) + (startMs - scrollOffsetMs) * pixelsPerMs);
            flSlider.setLayoutParams(sliderParams);
            restartSliderAnimation();
        } else {
            handler.post(progressRunnable);
        }
    }

    private void startPlayback() {
        if (vvPlay != null) {
            vvPlay.start();
        }
    }

    /**
     * Decides from the trimmed file whether it can be used as is or must be transcoded for size or
     * for the chosen display rotation.
     */
    private void prepareVideo(String path) {
        //完成裁剪时的时间
        long startTime = System.currentTimeMillis();
        File fileTmp = new File(path);
        // Size in KB by integer division; the float line below expresses it in MB for the log.
        long trimSize = fileTmp.length() / 1024;//裁剪后的视频大小K。
        float trimVideoSize = (trimSize * 1.0f) / 1024; //裁剪后的视频大小M
        //拿到裁剪之后视频文件，执行下面的逻辑
        PLMediaFile file = new PLMediaFile(path);
        this.videoWidth = file.getVideoWidth();
        this.videoHeight = file.getVideoHeight();
        this.videoRotation = file.getVideoRotation();
        LogUtils.logDebug("TtSy", "videoWidth  clip:" + videoWidth);
        LogUtils.logDebug("TtSy", "videoHeight clip:" + videoHeight);
        int videoBitrate = file.getVideoBitrate();
        LogUtils.logDebug("TtSy", "videoBitrate:" + videoBitrate);
        LogUtils.logDebug("TtSy", "fileSize:" + trimVideoSize);
        LogUtils.logDebug("TtSy", "videoRotation:" + videoRotation);
        // Files over 4096 KB are transcoded with the bitrate capped at 2,560,000 bps; smaller ones
        // keep their own bitrate.
        boolean isDoTranscoder = trimSize > 4 * 1024;  //文件大小 ，超过多少就转码
        int bitrate = videoBitrate;
        if (isDoTranscoder) {
            bitrate = 2560 * 1000;
        }
        long endTime = System.currentTimeMillis();
        int currentRotation = vvPlay.getDisplayOrientation();
        LogUtils.logDebug("TtSy", "currentRotation:" + currentRotation);

        // A small file whose stored rotation matches the preview's orientation is used directly,
        // with no transcode.
        if (!isDoTranscoder && currentRotation == videoRotation) {
            //完成裁剪
            onVideoReady(path, startTime);
            processing = false;
            return;
        }
        //需要进行转码的情况
        transcoder = new PLShortVideoTranscoder(mContext, path, AppUtils.getFilePath("/trans/", "trans_" + System.currentTimeMillis() + ".mp4"));
        transcoder.setMaxFrameRate(20); //限制帧率上限
        // Swaps 90 and 270 for the transcoder: 90 becomes 270, and 270 becomes 450, which the %
        // 360 below turns into 90; 0 and 180 are unchanged.
        if (currentRotation == 90 || currentRotation == 270) {
            currentRotation += 180;
        }

        file.release();

        // transcode returns false when the job could not start; in that case none of the callbacks
        // below report, and the failure is handled after the call.
        boolean ret = transcoder.transcode(videoWidth, videoHeight, bitrate, currentRotation % 360, false, new PLVideoSaveListener() {
            @Override
            public void onSaveVideoSuccess(final String path) {
                LogUtils.logDebug("TtSy", "trans after :" + new File(path).length() * 1.0f / 1024 / 1024);
                processing = false;
                runOnUiThread(() -> onVideoReady(path, startTime));
            }


            @Override
            public void onSaveVideoFailed(final int errorCode) {
                processing = false;
                LogUtils.logError("TtSy", "trans video error " + errorCode);
                runOnUiThread(() -> showFailure());
            }

            @Override
            public void onSaveVideoCanceled() {
                processing = false;
                runOnUiThread(() -> dismissDialog());
            }

            @Override
            public void onProgressUpdate(final float percentage) {
                runOnUiThread(() -> updateProgressText(percentage));
            }

            private void dismissDialog() {
                dismissProgressDialog();
            }

            private void onVideoReady(String path, long startTime) {
                VideoCutActivity.this.onVideoReady(path, startTime);
            }

            private void showFailure() {
                showToast("视频转码失败");
                dismissProgressDialog();
            }

            private void updateProgressText(float percentage) {
                // The shared dialog shows trimming as 0–30% and transcoding as 30–100%, e.g. 0.5
                // gives 35 + 30 = 65%.
                progressDialog.setTips((int) (percentage * 70) + 30 + "%");
            }
        });
        long endTime1 = System.currentTimeMillis();
        LogUtils.logDebug("TtSy", "time1:" + (endTime - startTime));
        LogUtils.logDebug("TtSy", "time2:" + (endTime1 - endTime));

        if (!ret) {
            processing = false;
            showToast("视频转码失败");
            dismissProgressDialog();
        }
    }

    /**
     * Trims the selected range of the source file; on success, prepareVideo runs on the UI thread
     * with the trimmed file's path.
     */
    private void trimVideo() {
        //trim 参数是毫秒
        trimmer.trim(startMs, endMs, new PLVideoSaveListener() {
            @Override
            public void onSaveVideoSuccess(final String trimmerPath) {
                LogUtils.logDebug("ttsy", "trimmerPath:" + trimmerPath);
                LogUtils.logDebug("ttsy", "trimmerPath: size  " + new File(trimmerPath).length() / 1024);
                runOnUiThread(() -> onTrimmed(trimmerPath));
            }

            @Override
            public void onSaveVideoFailed(final int errorCode) {
                LogUtils.logError("ttsy", "trimmer error:" + errorCode);
                processing = false;
                runOnUiThread(() -> showFailure());
            }

            @Override
            public void onSaveVideoCanceled() {
                runOnUiThread(() -> dismissDialog());
            }

            @Override
            public void onProgressUpdate(final float percentage) {
                runOnUiThread(() -> updateProgressText(percentage));
            }

            private void dismissDialog() {
                dismissProgressDialog();
            }

            private void onTrimmed(String path) {
                prepareVideo(path);
            }

            private void showFailure() {
                showToast("视频编码失败");
                dismissProgressDialog();
            }

            private void updateProgressText(float percentage) {
                // Maps trim progress 0..1 to 0–30%, the first part of the combined progress scale.
                progressDialog.setTips((int) (percentage * 30) + "%");
            }
        });
    }

    /**
     * Skips the dismiss while the activity is finishing and when the dialog is not showing.
     */
    private void dismissProgressDialog() {
        if (isFinishing()) {
            return;
        }

        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
