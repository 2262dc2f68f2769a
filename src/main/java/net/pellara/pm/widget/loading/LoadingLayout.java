/*
 * Puts a FrameLayout in the target's place in its parent, moves the target inside it, and stacks a
 * full-size progress overlay on top, which showLoading and hideLoading toggle. A parent already
 * tagged with this class is reused rather than wrapped again, so a second instance for the same
 * target only adds another overlay.
 */
package net.pellara.pm.widget.loading;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * 盖在目标视图上的加载中视图 (目标视图被放进一个 FrameLayout 中)
 */
public class LoadingLayout {
    private final FrameLayout container;
    private final FrameLayout loadingView;

    public LoadingLayout(View target) {
        ViewGroup parent = (ViewGroup) target.getParent();
        // The class object as tag marks containers made here, and an identity check is enough
        // because the tag is that same object.
        if (parent instanceof FrameLayout && parent.getTag() == LoadingLayout.class) {
            container = (FrameLayout) parent;
        } else {
            container = new FrameLayout(target.getContext());
            container.setTag(LoadingLayout.class);
            // With no parent the container is created but attached nowhere; otherwise it takes the
            // target's index and layout params, so the surrounding layout is unchanged.
            if (parent != null) {
                int index = parent.indexOfChild(target);
                ViewGroup.LayoutParams params = target.getLayoutParams();
                parent.removeView(target);
                parent.addView(container, index, params);
            }
            container.addView(target, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        }
        loadingView = new FrameLayout(target.getContext());
        // Clickable so touches on the overlay are consumed and do not reach the target below.
        loadingView.setClickable(true);
        loadingView.addView(new ProgressBar(target.getContext()), new FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        loadingView.setVisibility(View.GONE);
        container.addView(loadingView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT));
    }

    /**
     * @param listener 点击加载中视图时回调
     */
    public void showLoading(View.OnClickListener listener) {
        loadingView.setOnClickListener(listener);
        loadingView.setVisibility(View.VISIBLE);
        // Raises the overlay above children added to the container later.
        loadingView.bringToFront();
    }

    public void hideLoading() {
        loadingView.setVisibility(View.GONE);
    }
}
