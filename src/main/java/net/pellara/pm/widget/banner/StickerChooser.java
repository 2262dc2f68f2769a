/*
 * Pager of sticker groups: one RecyclerView grid with five columns per group, and a single
 * selected sticker shared across every page. setData copies the groups. initPages builds one
 * StickerAdapter per group and then the pager adapter. Pages reuse those stored adapters, so
 * notifyPages can refresh every grid after the selection changes or stickers are removed. Clicking
 * a sticker selects it and calls onEffectSelected; clicking the selected sticker again clears it
 * and calls onEffectCleared. Selection is compared by object identity, not by id.
 */
package net.pellara.pm.widget.banner;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import net.pellara.pm.entity.PmEffectEntity;
import net.pellara.pm.entity.PmStickerListEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * 贴纸选择: 每个贴纸分组一页网格, 点击选中一个贴纸, 再点一次取消
 */
public class StickerChooser extends FrameLayout {
    /**
     * Also sets the cell height, because onCreateViewHolder makes square cells of width /
     * SPAN_COUNT.
     */
    private static final int SPAN_COUNT = 5;

    private final ViewPager viewPager;
    private final List<PmStickerListEntity> groups = new ArrayList<>();
    /**
     * One adapter per group, in the same index order as groups. The adapters outlive the page
     * views that the pager creates and destroys.
     */
    private final List<RecyclerView.Adapter> pageAdapters = new ArrayList<>();
    /**
     * Null means no sticker is selected.
     */
    private PmEffectEntity currentEffect;
    private OnEffectSelectListener listener;

    public StickerChooser(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setData(List<PmStickerListEntity> stickers) {
        groups.clear();
        if (stickers != null) {
            groups.addAll(stickers);
        }
    }

    public void initPages() {
        // Rebuilt from the current groups. setData alone does not change the pages, so initPages
        // must follow it.
        pageAdapters.clear();
        for (int i = 0; i < groups.size(); i++) {
            pageAdapters.add(new StickerAdapter(groups.get(i)));
        }
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return groups.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                RecyclerView page = new RecyclerView(getContext());
                page.setLayoutManager(new GridLayoutManager(getContext(), SPAN_COUNT));
                // A recreated page reuses its group's adapter, so it shows the current selection
                // highlight.
                page.setAdapter(pageAdapters.get(position));
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    public void addOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        viewPager.addOnPageChangeListener(listener);
    }

    /**
     * 切到 id 对应的贴纸分组
     */
    public void setCurrentTab(String groupId) {
        for (int i = 0; i < groups.size(); i++) {
            // Groups with a null id are skipped, and an unknown id leaves the page unchanged. The
            // false argument switches without a smooth scroll.
            if (groups.get(i).id != null && groups.get(i).id.equals(groupId)) {
                if (viewPager.getCurrentItem() != i) {
                    viewPager.setCurrentItem(i, false);
                }
                return;
            }
        }
    }

    public PmEffectEntity getCurrentEffect() {
        return currentEffect;
    }

    public void clearSelection() {
        currentEffect = null;
        notifyPages();
    }

    /**
     * 去掉这些 (已删除的) 贴纸
     */
    public void setEffectIds(Integer[] effectIds) {
        // Each sticker whose dbId is in the array is removed in place from its group's list. That
        // is the same list the page adapters read, so notifyPages is enough to update the grids.
        List<Integer> ids = Arrays.asList(effectIds);
        for (PmStickerListEntity group : groups) {
            if (group.stickers == null) {
                continue;
            }
            // Removing through the iterator allows deletion while the loop walks the list.
            for (Iterator<PmEffectEntity> it = group.stickers.iterator(); it.hasNext(); ) {
                PmEffectEntity effect = it.next();
                if (ids.contains(effect.dbId)) {
                    it.remove();
                    if (effect == currentEffect) {
                        // Clearing the selection here does not call the listener.
                        currentEffect = null;
                    }
                }
            }
        }
        notifyPages();
    }

    public void setOnEffectSelectListener(OnEffectSelectListener listener) {
        this.listener = listener;
    }

    private void notifyPages() {
        for (RecyclerView.Adapter adapter : pageAdapters) {
            adapter.notifyDataSetChanged();
        }
    }

    private void onStickerClick(PmEffectEntity effect) {
        // Identity check: only the very same entity object counts as a second click.
        if (effect == currentEffect) {
            currentEffect = null;
            if (listener != null) {
                listener.onEffectCleared();
            }
        } else {
            currentEffect = effect;
            if (listener != null) {
                listener.onEffectSelected(effect);
            }
        }
        // Every page is refreshed, because the previously selected sticker may sit on another
        // page.
        notifyPages();
    }

    private class StickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final PmStickerListEntity group;

        StickerAdapter(PmStickerListEntity group) {
            this.group = group;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView view = new ImageView(parent.getContext());
            // Example: a 500 px wide parent gives cells 100 px high. Before the parent is
            // measured, its width is 0 and the height falls back to wrap content.
            int size = parent.getWidth() > 0 ? parent.getWidth() / SPAN_COUNT : ViewGroup.LayoutParams.WRAP_CONTENT;
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
            int padding = (int) (8 * parent.getResources().getDisplayMetrics().density);
            view.setPadding(padding, padding, padding, padding);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            PmEffectEntity effect = group.stickers.get(position);
            ImageView view = (ImageView) holder.itemView;
            // The selected sticker gets a translucent white background; every other cell is
            // cleared to transparent, since views are recycled.
            view.setBackgroundColor(effect == currentEffect ? Color.parseColor("#33FFFFFF") : Color.TRANSPARENT);
            // Stickers without a URL skip the image load.
            if (effect.url != null) {
                Glide.with(view).load(effect.url).into(view);
            }
            // The click handler is rebound on every bind, so it always carries the sticker now
            // shown in this cell.
            view.setOnClickListener(v -> onStickerClick(effect));
        }

        @Override
        public int getItemCount() {
            // A group with a null sticker list shows an empty grid.
            return group.stickers == null ? 0 : group.stickers.size();
        }
    }

    public interface OnEffectSelectListener {
        void onEffectSelected(PmEffectEntity effect);

        void onEffectCleared();
    }
}
