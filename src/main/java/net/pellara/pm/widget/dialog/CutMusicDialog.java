/*
 * A dialog for choosing a music start time by scrolling a strip. setVideoTimes must supply the
 * duration and current position before the view is created, because onViewCreated builds
 * everything from them and stops early when the duration is not positive. It fills a marker list,
 * gives it to CutMusicAdapter, and puts the adapter and a horizontal layout manager on
 * CutMusicRecycleView. Scroll offsets are turned into a start time, which goes to CurMusicListener
 * and to the label, and position changes flag the earlier markers. The public control methods are
 * null-guarded, so they can be called before binding.
 */
package net.pellara.pm.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import net.pellara.pm.R;
import net.pellara.pm.utils.DateUtils;
import net.pellara.pm.utils.LogUtils;
import net.pellara.pm.utils.ScreenUtils;
import net.pellara.pm.video.view.CustomCutMusicItemView;
import net.pellara.pm.video.view.CustomLinearLayoutManager;
import net.pellara.pm.video.view.CutMusicAdapter;
import net.pellara.pm.video.view.CutMusicRecycleView;
import net.pellara.pm.widget.dialog.base.core.BaseDialog;

public class CutMusicDialog extends BaseDialog<CutMusicDialog> {
    @BindView(R.id.rv_cut_music)
    CutMusicRecycleView rvCutMusic;
    @BindView(R.id.tv_time_from)
    TextView tvTimeFrom;
    @BindView(R.id.fl_save)
    FrameLayout flSave;
    private CutMusicAdapter cutAdapter;
    /**
     * One entry per strip item. Each starts at 0 and is set to 1 for every index below the
     * position reported to onPositionChanged.
     */
    private List<Integer> mMarkers;
    private CurMusicListener listener;
    /**
     * Both are read only in onViewCreated and must share a unit, since only their ratio and
     * remainder are used.
     */
    private long videoDuration;
    private long currentPosition;

    public CutMusicDialog(Context context) {
        super(context);
    }

    /**
     * 描述：初始化集合
     */
    private void initMarkers(int count) {
        // Replaces any earlier list; a count of 0 gives an empty list.
        mMarkers = new ArrayList<>();
        LogUtils.logDebug("ttsy", "count:" + count);
        for (int i = 0; i < count; i++) {
            mMarkers.add(0);
        }
    }

    /**
     * Save only closes the dialog; the chosen start has already been sent through onCurMusic while
     * scrolling.
     */
    private void onSaveClick(View v) {
        dismiss();
    }

    @Override
    public View createView() {
        View inflate = View.inflate(context, R.layout.dialog_cut_music, null);
        ButterKnife.bind(this, inflate);
        flSave.setOnClickListener(v -> onSaveClick(v));
        return inflate;
    }

    @Override
    public void onSetup() {

    }

    /**
     * @param time 时长
     */
    public void updateTimeLabel(int time) {
        // Before binding, the label and the reset are skipped, but scrollToStart still runs
        // because it carries its own guard. Only a time of 0 resets the strip's total.
        if (tvTimeFrom != null) {
            tvTimeFrom.setText("当前从" + DateUtils.formatDuration(time) + "开始");
        }
        if (rvCutMusic != null && time == 0) {
            rvCutMusic.setTotalSSS(0);
        }
        scrollToStart();
    }

    public void setVideoTimes(long videoDuration, long videoCurrentPosition) {
        this.videoDuration = videoDuration;
        this.currentPosition = videoCurrentPosition;
    }

    @Override
    public void onViewCreated(View rootView) {
        super.onViewCreated(rootView);
        setAutoDismiss(false);
        if (videoDuration <= 0) {
            return;
        }
        LogUtils.logDebug("ttsy", "mVideoDuration:" + videoDuration);
        // The marker count is position over duration, rounded up: position 25000 with duration
        // 10000 gives ceil(2.5) = 3, and position 0 gives no markers.
        int count = (int) Math.ceil(currentPosition * 1.0f / videoDuration);
        initMarkers(count);
        rvCutMusic.setTotalMusic(videoDuration);
        cutAdapter = new CutMusicAdapter(context, mMarkers, rvCutMusic);
        CustomLinearLayoutManager layoutmanager = new CustomLinearLayoutManager(context);
        layoutmanager.setOrientation(0); // horizontal
        rvCutMusic.setLayoutManager(layoutmanager);
        rvCutMusic.setAdapter(cutAdapter);
        rvCutMusic.setLinearLayoutManager(layoutmanager);
        rvCutMusic.setTotalSSS(0);
        // With the same numbers the remainder is 5000. Scaled to the screen it becomes 5000 * 1080
        // / 10000 = 540 on a 1080 px wide screen; multiplying first in long arithmetic keeps the
        // fraction from being lost.
        long yushu = currentPosition % videoDuration;

        rvCutMusic.setYushu((int) (yushu * ScreenUtils.getScreenWidth(context) / videoDuration));

        rvCutMusic.setScrollChangedListener(new CutMusicRecycleView.OnScrollChangedListener() {
            @Override
            public void onPositionChanged(int firstPosition) {
                // Every marker before firstPosition becomes 1 and the rest 0, then the whole
                // adapter is refreshed.
                for (int i = 0; i < mMarkers.size(); i++) {
                    if (i < firstPosition) {
                        mMarkers.set(i, 1);
                    } else {
                        mMarkers.set(i, 0);
                    }
                }
                cutAdapter.notifyDataSetChanged();
            }

            @Override
            public void onScrolled(int dx, int dy) {
                LogUtils.logDebug("ttsy", "width:" + dx + " position:" + dy);
                // dx is mapped back to time, with one screen width spanning the whole duration: dx
                // 270 on a 1080 px screen with duration 10000 gives 2500. Negative results are
                // clamped to 0.
                int videoStartTime = (int) ((dx * videoDuration) / ScreenUtils.getScreenWidth(context));
                if (videoStartTime < 0) {
                    videoStartTime = 0;
                }
                LogUtils.logDebug("ttsy", "duration:" + videoStartTime);
                if (listener != null) {
                    listener.onCurMusic(videoStartTime);
                }
                tvTimeFrom.setText("当前从" + DateUtils.formatDuration(videoStartTime) + "开始");
            }
        });
        // Runs only if the adapter already holds a current item view; the animator goes from 0 to
        // that view's width, with videoDuration as its last argument.
        if (cutAdapter != null && cutAdapter.getCurrentItemView() != null) {
            CustomCutMusicItemView curView = cutAdapter.getCurrentItemView();
            rvCutMusic.createAnimator(curView, "srcW", 0,
                curView.getWidth(), videoDuration).start();
        }
        // The label always starts at zero when the view is created, whatever the current position.
        tvTimeFrom.setText("当前从" + DateUtils.formatDuration(0) + "开始");
    }

    public void setListener(CurMusicListener listener) {
        this.listener = listener;
    }

    public void pauseAnimation() {
        // Besides pausing the animation, this sets the strip's pause flag.
        if (rvCutMusic != null) {
            rvCutMusic.pauseAnim();
            rvCutMusic.setAnimaPause(true);
        }
    }

    public void resumeAnimation() {
        if (rvCutMusic != null) {
            rvCutMusic.resumeAnim();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Pausing and the use-record flag are applied after the base dismiss, and both are skipped
        // if the strip was never bound.
        pauseAnimation();
        if (rvCutMusic != null) {
            rvCutMusic.setUseRecord(true);
        }
    }

    /**
     * @desc 滚动到初始位置
     */
    public void scrollToStart() {
        if (rvCutMusic != null) {
            rvCutMusic.scrollToItem(0);
        }
    }

    /**
     * @desc 停止音乐滚动动画
     */
    public void stopAnimation() {
        if (rvCutMusic != null) {
            rvCutMusic.stopAnim();
        }
    }


    public interface CurMusicListener {
        /**
         * Receives the clamped start time computed in onScrolled.
         */
        void onCurMusic(int texIndex);
    }
}
