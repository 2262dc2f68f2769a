/*
 * Binds a list of integer item types to recycled item views. When position 0 is fully bound while
 * animation is enabled, it stores that item view and posts a start request. The request builds an
 * endlessly repeating "srcW" animator from 0 to the view's width and hands it to the recycle view
 * to run. Payload binds and disabling animation only reset state and never start an animator.
 */
package net.pellara.pm.video.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import net.pellara.pm.R;

/**
 * CutMusicAdapter 裁剪音乐的adapter
 */
public class CutMusicAdapter extends RecyclerView.Adapter {
    //动画的View
    private CustomCutMusicItemView currentItemView;
    //动画是否可用
    private boolean animationEnabled = true;
    //依附的Context
    Context context;
    //数据源
    private List<Integer> types;

    /**
     * Supplies the animator factory and the music total, and owns and starts the animator built
     * here.
     */
    private CutMusicRecycleView recycleView;

    /**
     * 构造方法
     */
    public CutMusicAdapter(Context context, List<Integer> list, CutMusicRecycleView mRecycleView) {
        this.context = context;
        types = list;
        this.recycleView = mRecycleView;
    }

    private void startItemAnimation() {
        // setAnimationEnabled can null this between posting and running, so a pending start
        // quietly does nothing.
        if (this.currentItemView == null) {
            return;
        }
        // Runs from a posted Runnable, after the view has been laid out, so getWidth gives the
        // drawn width rather than 0.
        ObjectAnimator animator = recycleView.createAnimator(this.currentItemView, "srcW", 0,
                this.currentItemView.getWidth(), recycleView.getTotalMusic());

        animator.setRepeatCount(ValueAnimator.INFINITE);
        recycleView.setAnimator_first(animator);
        recycleView.startAnimator();
    }

    /**
     * 返回正在执行动画的view
     */
    public CustomCutMusicItemView getCurrentItemView() {
        return currentItemView;
    }

    /**
     * 利用layoutInflater来加载ItemView, 返回ViewHolder
     */
    public CutMusicViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        return new CutMusicViewHolder(LayoutInflater.from(context).inflate(R.layout.item_cut_music, parent, false));
    }

    /**
     * 绑定Holder
     */
    public void bindViewHolder(CutMusicViewHolder holder, final int position) {
        //设置默认值
        holder.musicItemView.setSrcW_NOInvalidate(0);
        // Holders are reused, so a view that last showed position 0 would otherwise keep its
        // partial fill.
        holder.musicItemView.clearAnimation();

        // Throws IndexOutOfBoundsException if the list shrank without the adapter being notified.
        holder.musicItemView.setType(types.get(position));

        //为第一个position的Item设置动画
        if (position == 0 && animationEnabled) {
            // Each full rebind of position 0 replaces the stored view and posts another start.
            currentItemView = holder.musicItemView;
            currentItemView.post(new Runnable() {
                @Override
                public void run() {
                    startItemAnimation();
                }
            });
        }
    }

    /**
     * 绑定Holder
     */
    public void bindViewHolderWithPayloads(CutMusicViewHolder holder, final int position, List<Object> payloads) {
        // An empty payload list means a full bind; a non-empty one resets the view but never
        // starts an animation, even at position 0.
        if (payloads.isEmpty()) {
            bindViewHolder(holder, position);
        } else {
            holder.musicItemView.setSrcW_NOInvalidate(0);
            holder.musicItemView.clearAnimation();

            holder.musicItemView.setType(types.get(position));
        }

    }

    /**
     * 设置是否启动Animation
     */
    public void setAnimationEnabled(boolean animationEnabled) {
        this.animationEnabled = animationEnabled;
        // Only drops the reference; an animator already given to the recycle view is not stopped
        // here.
        if (currentItemView != null) {
            currentItemView = null;
        }
    }

    /**
     * 获取总的Item的个数
     */
    @Override
    public int getItemCount() {
        return types.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // The cast holds because onCreateViewHolder only ever returns CutMusicViewHolder
        // instances.
        bindViewHolder((CutMusicViewHolder) holder, i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i, List list) {
        bindViewHolderWithPayloads((CutMusicViewHolder) holder, i, list);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return inflateViewHolder(viewGroup, i);
    }

    /**
     * ViewHolder
     */
    public class CutMusicViewHolder extends RecyclerView.ViewHolder {
        public CustomCutMusicItemView musicItemView;

        public CutMusicViewHolder(View itemView) {
            super(itemView);

            musicItemView = itemView.findViewById(R.id.item_cut_music);
        }
    }
}
