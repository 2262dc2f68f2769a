/*
 * Plays the video at a path taken from the launch extras in a loop and closes on the first touch.
 * initViewsAndEvents checks the path, starts the VideoView and wires the completion and touch
 * handlers, and onPause and onResume pause and restart playback with the activity's lifecycle.
 */
package net.pellara.pm.ui.activity;

import android.annotation.SuppressLint;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.VideoView;

import butterknife.BindView;

import net.pellara.pm.R;
import net.pellara.pm.event.Result;
import net.pellara.pm.ui.activity.base.BaseActivity;
import net.pellara.pm.ui.activity.base.BaseAppCompatActivity;
import net.pellara.pm.utils.LogUtils;

/**
 * @Title: 简单视频预览
 * @Package net.pellara.pm.ui.activity
 */

public class VideoSimplePreviewActivity extends BaseActivity {

    @BindView(R.id.vv_play)
    VideoView vvPlay;

    private String videoPath;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Reads the path under key_common_string; a missing key leaves videoPath null, which
        // initViewsAndEvents treats like an empty string.
        videoPath = extras.getString("key_common_string");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_video_simple_preview;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return BaseAppCompatActivity.TransitionMode.FADE;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return true;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initViewsAndEvents() {
        // TextUtils.isEmpty covers both null and an empty string, so either case shows an error
        // toast and finishes before the VideoView is given a path.
        if (TextUtils.isEmpty(videoPath)) {
            showToast("视频出错");
            finish();
            return;
        }
        LogUtils.logDebug("ttsy", "videoSimplePreview: path:" + videoPath);
        vvPlay.setVideoPath(videoPath);
        vvPlay.setOnCompletionListener(this::handleCompletion);
        vvPlay.start();
        vvPlay.setOnTouchListener(this::handleTouch);
    }

    /**
     * Restarting on completion makes the clip loop until the activity is closed.
     */
    private void handleCompletion(MediaPlayer mp) {
        vvPlay.start();
    }

    /**
     * Any touch, including the first down event, closes the preview; returning false leaves the
     * event unconsumed for the VideoView.
     */
    private boolean handleTouch(View v, MotionEvent event) {
        finish();
        return false;
    }

    @Override
    protected void onEventComing(Result result) {
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (vvPlay != null && vvPlay.isPlaying()) {
            vvPlay.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (vvPlay != null) {
            vvPlay.start();
        }
    }
}
