/*
 * Plays one feed's video full screen in a PLVideoView, with a cover thumbnail, a more menu and the
 * post's music tag. The feed arrives serialized through start. initViewsAndEvents configures the
 * player, sets the video path and loads music through GroupPostPresenter when the feed carries
 * none. Playback starts from the prepared callback or from onResume via autoPlay, which needs the
 * page in the foreground, a network, and either Wi-Fi or consent to use mobile data. The resumed
 * flag lets player callbacks pause playback that runs in the background, and releasePlayer nulls
 * the player, so later calls null-check it.
 */
package net.pellara.pm.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.widget.PLVideoView;

import net.pellara.pm.R;
import net.pellara.pm.contract.FeedMusicContract;
import net.pellara.pm.presenter.GroupPostPresenter;
import net.pellara.pm.controller.UserManager;
import net.pellara.pm.entity.FeedMusicEntity;
import net.pellara.pm.entity.PmFeedEntity;
import net.pellara.pm.event.Result;
import net.pellara.pm.ui.activity.base.BaseAppCompatActivity;
import net.pellara.pm.ui.activity.base.MvpBaseActivity;
import net.pellara.pm.utils.ActivityLauncher;
import net.pellara.pm.utils.DownloadUtils;
import net.pellara.pm.utils.ImageSizeAdjuster;
import net.pellara.pm.utils.LogUtils;
import net.pellara.pm.utils.NetworkUtils;
import net.pellara.pm.utils.StatusBarUtils;
import net.pellara.pm.widget.BufferLineView;
import net.pellara.pm.widget.dialog.DownloadControlDialog;
import net.pellara.pm.widget.dialog.list.ListDialog;

public class FeedVideoPlayActivity extends MvpBaseActivity<GroupPostPresenter> implements FeedMusicContract.View {

    /**
     * Full-screen touch layer; a quick tap on it closes the page.
     */
    @BindView(R.id.layer)
    TextView layer;

    @BindView(R.id.video_view)
    PLVideoView mVideoView;

    @BindView(R.id.img_thumb)
    ImageView ivThumb;

    @BindView(R.id.iv_video_play)
    ImageView ivPlay;

    @BindView(R.id.buffer_line_view)
    BufferLineView bufferLineView;

    @BindView(R.id.iv_more)
    View ivMore;

    @BindView(R.id.iv_music)
    View ivMusic;

    @BindView(R.id.tv_music_name)
    TextView tvMusicName;

    private PmFeedEntity feed;
    private FeedMusicEntity music;
    private DownloadControlDialog downloadDialog;

    /**
     * Set once the user accepts playing on mobile data; while it is true, autoPlay skips the
     * consent dialog.
     */
    private boolean mobileDataAllowed = false;

    /**
     * False between onPause and onResume; while false, autoPlay refuses to start and
     * pauseIfPlaying stops playback.
     */
    private boolean resumed = true;

    /**
     * Updates the buffer line with the buffering percent, then pauses if the page is no longer in
     * the foreground.
     */
    private void onBufferingUpdate(int percent) {
        ImageSizeAdjuster.hideBufferLine(bufferLineView, mVideoView, percent);
        pauseIfPlaying();
    }

    private void onVideoSizeChanged(int width, int height) {
        ImageSizeAdjuster.setAspectRatio(mVideoView, width, height);
    }

    public static void start(Context context, PmFeedEntity feedEntity) {
        Intent intent = new Intent(context, FeedVideoPlayActivity.class);
        intent.putExtra("key_common_entity", feedEntity);
        context.startActivity(intent);
    }

    private void onMusicClick(View view) {
        openMusic();
    }

    /**
     * pos follows the items array in showMoreDialog. 0 is "举报", which needs login and opens the
     * feed detail by type. 1 is "本地保存", which downloads the first URL when the feed has a video.
     */
    private void onMoreItemClick(AdapterView<?> parent, View view, int pos, long id) {
        if (pos == 0) {
            if (!UserManager.getInstance().isLoggedIn()) {
                ActivityLauncher.openLoginActivity(mContext);
                return;
            }
            ActivityLauncher.openFeedDetailByType(mContext, feed);
        } else if (pos == 1) {
            if (feed.hasVideoUrl()) {
                DownloadUtils.downloadWithPermission(mContext, feed.id, feed.urls.get(0));
            } else {
                showToast("下载失败");
            }
        }
    }

    private void openMusic() {
        // Opens music details only once music has been set and is enabled.
        if (music != null) {
            if (music.isEnable()) {
                ActivityLauncher.openMusicDetails(mContext, music.id);
            }
        }
    }

    /**
     * Playback can begin now, so autoPlay applies its checks and the view is then reported.
     */
    private void onPrepared(int val) {
        LogUtils.logDebug("ttsy", "onPrepared:" + val);
        autoPlay();

        recordPlay();
    }

    private void onVideoInfo(int what, int extra) {
        // On info code 3 the cover fades out; every info event also updates the buffer line and
        // rechecks the background pause.
        if (what == 3) {
            ivThumb.animate().alpha(0).start();
        }
        ImageSizeAdjuster.handleBufferingInfo(bufferLineView, what, extra);
        pauseIfPlaying();
    }

    private void onMoreClick(View view) {
        showMoreDialog();
    }

    private void showMoreDialog() {
        // The network check runs before the dialog, so neither entry can be chosen offline.
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            showToast("网络异常");
            return;
        }

        String[] items = {"举报", "本地保存"};

        ListDialog dialog = new ListDialog(mContext, items, null);
        dialog.setCancelVisible(false);
        dialog.show();

        dialog.setOnItemClickListener(this::onMoreItemClick);
    }

    private void onPlayClick(View view) {
        togglePlay();
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        feed = (PmFeedEntity) extras.getSerializable("key_common_entity");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_feed_video_play;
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
    protected void initViewsAndEvents() {
        StatusBarUtils.fitStatusBarMargin(mContext, ivMore);

        layer.setOnTouchListener(new View.OnTouchListener() {

            // Time of the last touch down, kept in the listener so ACTION_UP can measure how long
            // the press lasted.
            long downTime = 0;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downTime = System.currentTimeMillis();
                        break;
                    case MotionEvent.ACTION_UP:
                        // Example: an up 100 ms after the down closes the page, while 300 ms does
                        // nothing, so holds and drags never close it.
                        if (System.currentTimeMillis() - downTime < 150) {
                            supportFinishAfterTransition();
                        }
                        break;
                    default:
                        break;
                }

                // Consuming every event, including the down, keeps the matching ACTION_UP coming
                // to this listener.
                return true;
            }
        });

        ivPlay.setOnClickListener(this::onPlayClick);

        ivMore.setOnClickListener(this::onMoreClick);

        // TextView marquee scrolling runs only while the view is selected.
        tvMusicName.setSelected(true);

        tvMusicName.setOnClickListener(this::onMusicClick);

        // The player is set up before the null-feed check, so its listeners exist even without a
        // feed.
        setupPlayer();

        if (feed == null) {
            return;
        }

        // The cover loads only when the feed has cover URLs; the thumbnail's scale type is set
        // from the image's intrinsic size before it is shown.
        if (!feed.getCoverUrls().isEmpty()) {
            Glide.with(mContext).load(feed.getCoverImageUrl()).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
                    ImageSizeAdjuster.setImageScaleType(ivThumb, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    ivThumb.setImageDrawable(drawable);
                }
            });
        }

        if (feed.hasVideoUrl()) {
            mVideoView.setVideoPath(feed.getPlayUrl());
        }

        // Music missing from the passed feed is fetched only for a logged-in user; otherwise
        // showFeedMusic is not called here.
        if (feed.music == null) {
            if (UserManager.getInstance().isLoggedIn()) {
                presenter.loadGroupPost(feed.id);
            }
        } else {
            showFeedMusic(feed.music);
        }
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return true;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onDestroy() {
        releasePlayer();

        super.onDestroy();
    }

    @Override
    protected void onEventComing(Result result) {

    }

    @Override
    protected void onPause() {
        super.onPause();

        // Cleared before pausing, so any player callback after this point treats the page as
        // backgrounded.
        resumed = false;

        pausePlayback();
    }

    @Override
    protected void onResume() {
        super.onResume();

        resumed = true;

        // mVideoView is null after releasePlayer; on mobile data, autoPlay may show the consent
        // dialog again instead of playing.
        if (mVideoView != null) {
            if (!mVideoView.isPlaying()) {
                autoPlay();
            }
        }
    }

    @Override
    protected void createPresenter() {
        buildActivityComponent().inject(this);
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return true;
    }

    private void setupPlayer() {
        mVideoView.setLooping(true);      // 循环播放
        mVideoView.setKeepScreenOn(true); // 让屏幕不暗

        AVOptions options = new AVOptions();
        options.setInteger("log-level", 4);
        options.setInteger("mediacodec", 0);
        mVideoView.setAVOptions(options);

        mVideoView.setOnPreparedListener(this::onPrepared);

        mVideoView.setOnInfoListener(this::onVideoInfo);

        mVideoView.setOnBufferingUpdateListener(this::onBufferingUpdate);

        // Completion, even with looping on, runs the same background pause check as buffering and
        // info events.
        mVideoView.setOnCompletionListener(this::pauseIfPlaying);
        mVideoView.setOnVideoSizeChangedListener(this::onVideoSizeChanged);
    }

    private void pauseIfPlaying() {
        // Acts only while the page is backgrounded; in the foreground, playback is left as it is.
        if (!resumed && mVideoView != null && mVideoView.isPlaying()) {
            pausePlayback();
        }
    }

    private void recordPlay() {
        // Views are reported only for logged-in users and for feeds that passed audit.
        if (!UserManager.getInstance().isLoggedIn())
            return;

        if (feed != null && feed.isAuditPass()) {
            presenter.scanVideo(feed.id, feed.type);
        }
    }

    private void releasePlayer() {
        // Stops and drops the player and the buffer line, so methods that run afterwards find
        // these fields null and do nothing.
        if (mVideoView != null) {
            mVideoView.stopPlayback();
            mVideoView = null;
        }

        if (bufferLineView != null) {
            bufferLineView.release();
            bufferLineView = null;
        }
    }

    private void togglePlay() {
        // A paused video goes through autoPlay, so on mobile data without consent a tap may prompt
        // rather than play.
        if (mVideoView != null && mVideoView.isPlaying()) {
            pausePlayback();
        } else {
            autoPlay();
        }
    }

    private void play() {
        if (ivPlay != null) {
            // The button shows the stop icon while playing; pausePlayback switches it back to the
            // start icon.
            ivPlay.setImageResource(R.drawable.icon_feed_play_stop);
        }

        if (mVideoView != null) {
            mVideoView.start();
        }
    }

    private void pausePlayback() {
        if (ivPlay != null) {
            ivPlay.setImageResource(R.drawable.icon_feed_play_start);
        }

        if (mVideoView != null) {
            mVideoView.pause();
        }
    }

    private void autoPlay() {
        // 如果不是显示中, 则不自动播放;
        if (!resumed) {
            return;
        }

        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            return;
        }

        // Wi-Fi plays at once, while mobile data plays only after consent.
        if (NetworkUtils.isWifi(mContext)) {
            play();
        } else {
            if (mobileDataAllowed) {
                play();
            } else {
                // Avoids showing the dialog a second time when autoPlay fires again while it is
                // still open.
                if (downloadDialog != null && downloadDialog.isShowing()) {
                    return;
                }
                // The dialog and its listener are built once and reused. Example: on mobile data,
                // onPrepared shows it, and choosing start plays and sets mobileDataAllowed. A
                // later pause and resume then plays directly, while choosing pause keeps the flag
                // false so the next attempt prompts again.
                if (downloadDialog == null) {
                    downloadDialog = new DownloadControlDialog(mContext);
                    downloadDialog.setDialogListener(new DownloadControlDialog.DownloadDialogListener() {
                        @Override
                        public void onStart() {
                            play();
                            mobileDataAllowed = true;

                            showToast("当前为非wifi环境，请注意流量使用");
                        }

                        @Override
                        public void onPause() {
                            mobileDataAllowed = false;
                        }
                    });
                }

                downloadDialog.show();
            }
        }
    }

    @Override
    public void showFeedMusic(FeedMusicEntity feedMusic) {
        this.music = feedMusic;

        // The icon and name appear only for a non-empty name, but the music is stored either way
        // so openMusic can still use it.
        if (!TextUtils.isEmpty(feedMusic.name)) {
            ivMusic.setVisibility(View.VISIBLE);
            tvMusicName.setText(feedMusic.name);
        }
    }
}
