/*
 * Lets the user pick a cover frame from the video at "key_common_string". A horizontal strip of
 * frameCount thumbnails spans the screen, and a selector one thumbnail wide sits on top of it. Two
 * background views cover the strip to the left and right of the selector. The selector's x
 * position maps linearly to a time: x * duration / strip width. FrameLoadTask decodes frames off
 * the main thread for the thumbnails and the large preview. CoverSaveTask decodes a full-size
 * frame at the chosen time, saves it, and returns the path and time as the activity result.
 */
package net.pellara.pm.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.roundview.RoundFrameLayout;
import com.qiniu.pili.droid.shortvideo.PLMediaFile;
import com.qiniu.pili.droid.shortvideo.PLVideoFrame;

import java.lang.ref.WeakReference;

import net.pellara.pm.R;
import net.pellara.pm.event.Result;
import net.pellara.pm.ui.activity.base.BaseActivity;
import net.pellara.pm.utils.ImageUtils;
import net.pellara.pm.utils.LogUtils;
import net.pellara.pm.utils.ScreenUtils;

public class VideoCoverActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_frame_bg)
    ImageView ivFrameBg;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_cover_title)
    TextView tvCoverTitle;
    @BindView(R.id.rv_frame)
    RecyclerView rvFrame;
    @BindView(R.id.fl_cover_select)
    RoundFrameLayout flCoverSelect;
    @BindView(R.id.v_left_bg)
    View vLeftBg;
    @BindView(R.id.v_right_bg)
    View vRightBg;

    /**
     * Sets both the number of thumbnails and the thumbnail width, screenWidth / frameCount.
     */
    private int frameCount = 8;
    private PLMediaFile mediaFile;
    private int screenWidth;
    private int frameWidth;
    private int frameHeight;
    private long duration;
    /**
     * Last selector x, shared by both touch handlers and the Next button. It stays 0 until the
     * user moves the selector, which maps to time 0.
     */
    private float selectedX;
    private ViewGroup.LayoutParams leftBgParams;
    private ViewGroup.LayoutParams rightBgParams;
    private String videoPath;

    @SuppressLint("ClickableViewAccessibility")
    private void initCoverSelector() {
        // Drag handler for the selector; it consumes every event it receives.
        flCoverSelect.setOnTouchListener(new View.OnTouchListener() {
            private float touchOffsetX;
            private float downRawX;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();

                // The bounds come from getLeft(), the laid-out position, not from the translated
                // X. For example, with left 0, no padding, a width of 135 and a strip 1080 wide, x
                // is held between 0 and 945, so the selector never passes the strip's end.
                int left = v.getLeft() - v.getPaddingLeft();
                int actualWidth = v.getWidth() - v.getPaddingRight() - v.getPaddingLeft();
                int right = v.getLeft() - actualWidth + rvFrame.getWidth();

                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        downRawX = event.getRawX();
                        // Keeps the distance between the finger and the selector's left edge, so
                        // the selector does not jump under the finger when dragging starts.
                        touchOffsetX = downRawX - v.getX();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        downRawX = event.getRawX();
                        float handledX = downRawX - touchOffsetX;
                        // keep the selector inside the frame strip
                        if (handledX >= right) {
                            handledX = right;
                        }
                        if (handledX <= left) {
                            handledX = left;
                        }
                        v.setX(handledX);
                        selectedX = handledX;

                        updateCoverLayout();
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // On release, the preview is decoded only once, at the final position,
                        // rather than on every move event.
                        float currentX = selectedX;
                        // map the horizontal position onto the video timeline
                        long position = (long) ((currentX * duration) / rvFrame.getWidth());
                        // The large preview is decoded at the video's own size, unlike the
                        // thumbnails.
                        new FrameLoadTask(ivFrameBg, position, mediaFile.getVideoWidth(),
                                mediaFile.getVideoHeight(), mediaFile).execute();
                        break;
                }

                return true;
            }
        });

        // A tap on the strip moves the selector straight to the touch point and loads that frame.
        rvFrame.setOnTouchListener((v, event) -> {
            int left = flCoverSelect.getLeft() - flCoverSelect.getPaddingLeft();
            int actualWidth = flCoverSelect.getWidth() - flCoverSelect.getPaddingRight() - flCoverSelect.getPaddingLeft();
            int right = flCoverSelect.getLeft() - actualWidth + rvFrame.getWidth();

            int action = event.getAction();
            if (action == MotionEvent.ACTION_DOWN) {
                // The finger's screen X is used as the selector X and clamped to the same bounds
                // as in the drag handler.
                float handledX = event.getRawX();
                if (handledX >= right) {
                    handledX = right;
                }
                if (handledX <= left) {
                    handledX = left;
                }
                flCoverSelect.setX(handledX);
                selectedX = handledX;
                updateCoverLayout();

                long position = (long) ((handledX * duration) / rvFrame.getWidth());
                new FrameLoadTask(ivFrameBg, position, mediaFile.getVideoWidth(),
                        mediaFile.getVideoHeight(), mediaFile).execute();
            }
            // Returning true consumes every touch, so the strip's own scrolling never receives the
            // events.
            return true;
        });
    }

    /**
     * The left cover is as wide as the selector's x, and the right cover fills the rest. For
     * example, with screen 1080, frameWidth 135 and x 270, the left cover is 270 wide and the
     * right cover 675.
     */
    private void updateCoverLayout() {
        int left = (int) flCoverSelect.getX();

        LogUtils.logDebug("ttsy", "left:" + left);

        leftBgParams.width = left;
        rightBgParams.width = screenWidth - leftBgParams.width - frameWidth;

        vLeftBg.setLayoutParams(leftBgParams);
        vRightBg.setLayoutParams(rightBgParams);
    }

    private void prepareMediaFile() {
        mediaFile = new PLMediaFile(videoPath);
        // Duration is in milliseconds and is the scale for every position-to-time mapping.
        duration = mediaFile.getDurationMs();

        int videoWidth = mediaFile.getVideoWidth();
        int videoHeight = mediaFile.getVideoHeight();

        LogUtils.logDebug("ttsy", "videoWidth:" + videoWidth);
        LogUtils.logDebug("ttsy", "videoHeight:" + videoHeight);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_video_cover;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        videoPath = extras.getString("key_common_string");
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        // With no path the screen stays empty, with no listeners and no media file, so onClick and
        // onDestroy see mediaFile as null.
        if (TextUtils.isEmpty(videoPath)) {
            return;
        }

        ivBack.setOnClickListener(this);
        tvNext.setOnClickListener(this);

        // The touch handlers read mediaFile only when touched, so they can be attached before the
        // file is opened.
        initCoverSelector();
        prepareMediaFile();

        screenWidth = ScreenUtils.getScreenWidth(mContext);
        int screenHeight = ScreenUtils.getScreenHeight(mContext);

        // The thumbnail keeps the screen's aspect ratio. For example, on a 1080x1920 screen,
        // frameWidth = 135 and frameHeight = 135 * 1920 / 1080 = 240.
        frameWidth = screenWidth / frameCount;
        frameHeight = (frameWidth * screenHeight) / screenWidth;

        ViewGroup.LayoutParams params = flCoverSelect.getLayoutParams();
        params.width = frameWidth;
        params.height = frameHeight;

        leftBgParams = vLeftBg.getLayoutParams();
        leftBgParams.height = frameHeight;
        leftBgParams.width = 0;

        rightBgParams = vRightBg.getLayoutParams();
        rightBgParams.height = frameHeight;
        // The starting widths match a selector at x 0: no left cover, and the right cover spans
        // everything after the first thumbnail.
        rightBgParams.width = screenWidth - frameWidth;

        rvFrame.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        // With a cache as large as the item count, all thumbnails keep their views and are not
        // decoded again.
        rvFrame.setItemViewCacheSize(frameCount);
        rvFrame.setAdapter(new FrameAdapter());

        int width = mediaFile.getVideoWidth();
        int height = mediaFile.getVideoHeight();
        // The preview starts at time 0, matching the selector's starting position.
        new FrameLoadTask(ivFrameBg, 0, width, height, mediaFile).execute();
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected void onEventComing(Result event) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void onClick(View v) {
        if (v == ivBack) {
            finish();
        } else if (v == tvNext) {
            if (mediaFile == null) {
                return;
            }

            // Uses the same mapping as the touch handlers. Clamping to duration keeps the saved
            // time from passing the video's end.
            long currentTime = (long) ((selectedX * duration) / rvFrame.getWidth());
            LogUtils.logDebug("ttsy", "currentTime:" + currentTime + " mDuration:" + duration);
            long time = (currentTime > duration) ? duration : currentTime;
            new CoverSaveTask(time, mediaFile).execute();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mediaFile != null) {
            // The file is captured in a local final so the queued release keeps its own reference.
            final PLMediaFile file = mediaFile;
            // queued after the frame tasks, which run on the same serial executor
            AsyncTask.SERIAL_EXECUTOR.execute(file::release);
        }
    }

    /**
     * A non-static inner class, because on completion it uses the activity's showToast, setResult
     * and finish.
     */
    public class CoverSaveTask extends AsyncTask<Void, Void, String> {
        private PLMediaFile mediaFile;
        private long frameTime;

        CoverSaveTask(long frameTime, PLMediaFile mediaFile) {
            this.frameTime = frameTime;
            this.mediaFile = mediaFile;
        }

        @Override
        protected String doInBackground(Void[] voids) {
            return extractCover(voids);
        }

        /**
         * A null frame or a failed save leaves coverPath null, which onCoverSaved reports as a
         * failure.
         */
        protected String extractCover(Void[] voids) {
            PLVideoFrame frame = mediaFile.getVideoFrameByTime(frameTime, false,
                    mediaFile.getVideoWidth(), mediaFile.getVideoHeight());
            String coverPath = null;
            if (frame != null) {
                Bitmap bitmap = frame.toBitmap();
                coverPath = ImageUtils.saveCoverBitmap(bitmap);
            }
            return coverPath;
        }

        @Override
        protected void onPostExecute(String s) {
            onCoverSaved(s);
        }

        protected void onCoverSaved(String coverPath) {
            super.onPostExecute(coverPath);

            LogUtils.logDebug("ttsy", "coverPath:" + coverPath);

            if (TextUtils.isEmpty(coverPath)) {
                showToast("保存封面失败");
            } else {
                Intent intent = new Intent();
                // The saved image path and the chosen time in ms are returned under the same keys
                // the activity uses for its input.
                intent.putExtra("key_common_string", coverPath);
                intent.putExtra("key_common_long", frameTime);
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }

    /**
     * A static class holding the target only weakly, so a queued decode does not keep a destroyed
     * view alive. If the view is gone when decoding finishes, the frame is dropped.
     */
    private static class FrameLoadTask extends AsyncTask<Void, Void, PLVideoFrame> {
        private WeakReference<ImageView> targetView;
        private long frameTime;
        private int videoWidth;
        private int videoHeight;
        private PLMediaFile mediaFile;

        FrameLoadTask(ImageView target, long frameTime, int videoWidth, int videoHeight, PLMediaFile mediaFile) {
            this.targetView = new WeakReference<>(target);
            this.frameTime = frameTime;
            this.videoWidth = videoWidth;
            this.videoHeight = videoHeight;
            this.mediaFile = mediaFile;
        }

        @Override
        protected PLVideoFrame doInBackground(Void[] voids) {
            return extractFrame(voids);
        }

        @Override
        protected void onPostExecute(PLVideoFrame s) {
            showFrame(s);
        }

        protected void showFrame(PLVideoFrame videoFrame) {
            super.onPostExecute(videoFrame);

            ImageView imageView = targetView.get();
            if (imageView == null) {
                return;
            }

            if (videoFrame != null) {
                int rotate = videoFrame.getRotation();
                Bitmap bitmap = videoFrame.toBitmap();

                // A landscape or square size is fitted whole; a portrait size is cropped to fill.
                // Thumbnails pass frameWidth and frameHeight, so on a 135x240 thumbnail
                // CENTER_CROP is used.
                boolean isWidthGreater = (videoWidth >= videoHeight);
                ImageView.ScaleType type = (isWidthGreater)
                        ? ImageView.ScaleType.FIT_CENTER
                        : ImageView.ScaleType.CENTER_CROP;
                imageView.setScaleType(type);
                imageView.setImageBitmap(bitmap);
                // The frame's rotation value is applied to the view rather than to the bitmap.
                imageView.setRotation(rotate);
            }
        }

        protected PLVideoFrame extractFrame(Void[] voids) {
            return mediaFile.getVideoFrameByTime(frameTime, false, videoWidth, videoHeight);
        }
    }

    /**
     * There is no data list; each item's time comes only from its position and the video duration.
     */
    private class FrameAdapter extends RecyclerView.Adapter {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindFrame((BaseViewHolder) holder, position);
        }

        @Override
        public int getItemCount() {
            return frameCount;
        }

        public void bindFrame(BaseViewHolder holder, int position) {
            ImageView frameView = holder.getView(R.id.iv_cover_frame);
            frameView.setLayoutParams(new ViewGroup.LayoutParams(frameWidth, frameHeight));

            // Each thumbnail shows the start of its slice of the video. For example, with duration
            // 8000 ms and position 3, the rate is 3/8 = 0.375 and frameTime = 3000 ms.
            float frameRate = holder.getLayoutPosition() * 1.0f / frameCount;
            long frameTime = (long) (duration * frameRate);
            LogUtils.logDebug("ttsy", "frameTime:" + frameTime);

            // Thumbnails are decoded at thumbnail size, which also decides their scale type in
            // showFrame.
            new FrameLoadTask(frameView, frameTime, frameWidth, frameHeight, mediaFile).execute();
        }

        public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
            // Inflated without a parent; bindFrame sets the frame view's size on every bind.
            return new BaseViewHolder(View.inflate(mContext, R.layout.item_video_cover, null));
        }
    }
}
