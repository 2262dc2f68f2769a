/*
 * Full-screen pager over a list of drawable resource IDs. setImages copies the list, and start
 * installs a PagerAdapter. The adapter creates a centre-cropped ImageView for each page and
 * removes it when the pager discards that page. A tap on a page reports its position to the
 * listener. Call setImages before start so the adapter sees the images.
 */
package net.pellara.pm.widget.banner;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * 引导页: 左右翻看的全屏图片, 点击一页回调其位置
 */
public class GuideImageBanner extends FrameLayout {
    private final ViewPager viewPager;
    private final ArrayList<Integer> images = new ArrayList<>();
    private OnItemClickL onItemClickL;

    public GuideImageBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnItemClickL(OnItemClickL onItemClickL) {
        this.onItemClickL = onItemClickL;
    }

    public void setImages(ArrayList<Integer> images) {
        this.images.clear();
        // The list is copied, so later changes to the caller's list do not reach the pager.
        this.images.addAll(images);
    }

    public void start() {
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page view is also the key object returned by instantiateItem.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView imageView = new ImageView(getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setImageResource(images.get(position));
                // The listener is read at tap time, so it may be set before or after start. The
                // position is the one captured when the page was created.
                imageView.setOnClickListener(v -> {
                    if (onItemClickL != null) {
                        onItemClickL.onItemClick(position);
                    }
                });
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // The page is removed from the pager when the pager drops it, and is rebuilt if
                // the user scrolls back.
                container.removeView((View) object);
            }
        });
    }

    public interface OnItemClickL {
        void onItemClick(int position);
    }
}
