/*
 * Horizontal music-trimming list that keeps its own scroll total. On every scroll it turns that
 * total into a clamped offset and reports it along with the first visible position, and it reports
 * the first visible position again when scrolling stops. It also holds one ObjectAnimator at a
 * time, which it starts, pauses, resumes and cancels on request.
 */
package net.pellara.pm.video.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * 裁剪音乐的横向列表：每项一屏宽，对应一段视频时长的音乐；回调滑过的总宽度（换算为音乐起点）和滑到的项
 */
public class CutMusicRecycleView extends RecyclerView {

    private CustomLinearLayoutManager layoutManager;
    private ObjectAnimator animator;
    private OnScrollChangedListener scrollChangedListener;
    private long totalMusic;
    /**
     * Running sum of horizontal deltas from onScrolled; setTotalSSS and scrollToItem overwrite it
     * directly.
     */
    private int totalScroll;
    private int yushu;
    private boolean animaPause;

    public CutMusicRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObjectAnimator createAnimator(View target, String property, int from, int to, long duration) {
        ObjectAnimator objectAnimator = ObjectAnimator.ofInt(target, property, from, to);
        objectAnimator.setDuration(duration);
        objectAnimator.setInterpolator(new LinearInterpolator());
        return objectAnimator;
    }

    public long getTotalMusic() {
        return totalMusic;
    }

    public void setTotalMusic(long totalMusic) {
        this.totalMusic = totalMusic;
    }

    public void setAnimator_first(ObjectAnimator animator) {
        stopAnim();
        this.animator = animator;
    }

    public void startAnimator() {
        if (animator != null) {
            animator.start();
        }
    }

    public void pauseAnim() {
        if (animator != null) {
            animator.pause();
        }
    }

    public void setAnimaPause(boolean animaPause) {
        this.animaPause = animaPause;
    }

    public void resumeAnim() {
        // Resume acts only after a caller has set animaPause to true, and it clears the flag so a
        // second call does nothing; pauseAnim does not set it.
        if (animator != null && animaPause) {
            animator.resume();
            animaPause = false;
        }
    }

    public void stopAnim() {
        if (animator != null) {
            animator.cancel();
        }
    }

    /**
     * 音乐已用于拍摄：停止试听动画
     */
    public void setUseRecord(boolean useRecord) {
        if (useRecord) {
            stopAnim();
        }
    }

    public void setTotalSSS(int totalScroll) {
        this.totalScroll = totalScroll;
    }

    public void setLinearLayoutManager(CustomLinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    /**
     * @param yushu 最后一项（不足一段视频时长的音乐）的宽度
     */
    public void setYushu(int yushu) {
        this.yushu = yushu;
    }

    public void setScrollChangedListener(OnScrollChangedListener listener) {
        this.scrollChangedListener = listener;
    }

    public void scrollToItem(int position) {
        scrollToPosition(position);
        // Assumes every item is exactly one view width wide, so position 3 in a 1080 px view sets
        // the total to 3240.
        totalScroll = position * getWidth();
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        totalScroll += dx;
        int count = getAdapter() == null ? 0 : getAdapter().getItemCount();
        // Full music width counts whole items plus the shorter last one: 5 items, width 1080 and
        // yushu 300 give 4 × 1080 + 300 = 4620.
        int musicWidth = (count - (yushu > 0 ? 1 : 0)) * getWidth() + yushu;
        // Clamps to 0..musicWidth - width, here 0..3540, so the reported offset never points past
        // the last full screen of music.
        int offset = Math.max(0, Math.min(totalScroll, musicWidth - getWidth()));
        if (scrollChangedListener != null) {
            // The listener's first argument receives the clamped offset and its second the first
            // visible position.
            scrollChangedListener.onScrolled(offset, layoutManager == null ? 0 : layoutManager.findFirstVisibleItemPosition());
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // The resting position is reported only when scrolling settles and a layout manager was
        // supplied.
        if (state == SCROLL_STATE_IDLE && scrollChangedListener != null && layoutManager != null) {
            scrollChangedListener.onPositionChanged(layoutManager.findFirstVisibleItemPosition());
        }
    }

    public interface OnScrollChangedListener {
        void onPositionChanged(int firstPosition);

        void onScrolled(int dx, int dy);
    }
}
