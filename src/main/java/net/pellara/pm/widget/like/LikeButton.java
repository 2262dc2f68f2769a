/*
 * Image toggle between two like icons: each click flips the state and plays a scale-up bounce only
 * when the state turns on, while setLiked changes the icon without animating.
 */
package net.pellara.pm.widget.like;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;

import net.pellara.pm.R;

/**
 * 点赞按钮: 点击切换已赞/未赞, 变为已赞时放大弹回
 */
public class LikeButton extends ImageView implements View.OnClickListener {
    private boolean liked;

    public LikeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
        updateIcon();
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
        updateIcon();
    }

    @Override
    public void onClick(View v) {
        setLiked(!liked);
        if (liked) {
            // It starts shrunk to 60 percent so the animation grows it back to full size over 300
            // ms, and the overshoot interpolator with tension 3 carries it past full size before
            // it settles.
            setScaleX(0.6f);
            setScaleY(0.6f);
            animate().scaleX(1f).scaleY(1f).setDuration(300).setInterpolator(new OvershootInterpolator(3f)).start();
        }
    }

    private void updateIcon() {
        setImageResource(liked ? R.drawable.icon_give_a_like_select : R.drawable.icon_give_a_like);
    }
}
