/*
 * Provides a panel for tuning live face effects across four tabs (skin, shape, makeup and filter)
 * and forwards every change to an OnFUControlListener. initView loads the item lists from
 * BeautyDataSource, builds one adapter per list and then calls bindListeners to wire up the tabs,
 * the single seek bar and the item clicks. The tabs share state: currentTab, selectedIndex and
 * each adapter's selectedPos together decide which entity the seek bar writes into. Makeup picks
 * are remembered per category, so applyCurrentEffects can replay the whole stored state after
 * cancelBeautify has switched everything off while the preview is held. Effects reach the engine
 * only after setFaceUnity, because applyBeauty and every direct listener call first check for
 * null.
 */
package net.pellara.pm.video;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.faceunity.OnFUControlListener;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

import net.pellara.pm.GlideApp;
import net.pellara.pm.R;
import net.pellara.pm.entity.tab.BeautyTabEntity;
import net.pellara.pm.callback.ButtonClickListener;
import net.pellara.pm.utils.DensityUtils;
import net.pellara.pm.utils.LogUtils;
import net.pellara.pm.utils.ToastUtils;
import net.pellara.pm.video.entity.BeautyEntity;
import net.pellara.pm.video.entity.MakeupTabEntity;
import net.pellara.pm.widget.dialog.CommonAlertDialog;
import net.pellara.pm.widget.dialog.base.core.BaseDialog;
import net.pellara.pm.widget.seekbar.DiscreteSeekBar;

public class BeautyDialog extends BaseDialog<BeautyDialog> {
    /**
     * These are tab positions compared against CommonTabLayout positions. TAB_BEAUTY and TAB_SHAPE
     * also index the two-slot tabLists array, so they must stay 0 and 1.
     */
    private int TAB_BEAUTY = 0;
    private int TAB_SHAPE = 1;
    private int TAB_MAKEUP = 2;
    private int TAB_FILTER = 3;
    /**
     * Starts at 0, the skin tab, which matches initView putting beautyAdapter on rvBeauty first.
     * The seek bar listener reads it to route values.
     */
    private int currentTab;

    /**
     * Position of the highlighted row in the list rvBeauty currently shows, or the open makeup
     * category while the child row is visible. -1 means nothing is selected. BeautyAdapter draws
     * its highlight from it, and the seek bar writes into the item at this index.
     */
    private int selectedIndex = -1;
    @BindView(R.id.iv_beauty_preview)
    ImageView ivBeautyPreview;
    @BindView(R.id.tv_change_camera)
    TextView tvChangeCamera;

    @BindView(R.id.rl_dialog_parent)
    View rlDialogParent;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tab_beauty)
    CommonTabLayout tabBeauty;
    @BindView(R.id.rv_beauty)
    RecyclerView rvBeauty;
    @BindView(R.id.tv_reset)
    TextView tvReset;
    @BindView(R.id.sb_beauty)
    DiscreteSeekBar sbBeauty;
    @BindView(R.id.tv_progress)
    TextView tvProgress;

    @BindView(R.id.ll_beauty)
    LinearLayout llBeauty;
    @BindView(R.id.ll_beauty_child)
    LinearLayout llBeautyChild;

    @BindView(R.id.rv_beauty_child)
    RecyclerView rvBeautyChild;

    private BeautyAdapter beautyAdapter;
    private MakeupAdapter makeupAdapter;
    private ChildAdapter childAdapter;
    private FilterAdapter filterAdapter;

    private List<BeautyEntity> beautyEntities;
    private List<BeautyEntity> shapeEntities;
    private List<MakeupTabEntity> makeupTabs;
    /**
     * Holds the skin and shape lists by tab position, so onTabSelect can swap beautyAdapter's data
     * without reloading it. It is filled by whichever of initView or restoreDefaults runs first.
     */
    private List<BeautyEntity>[] tabLists = new ArrayList[2];

    private List<com.faceunity.entity.Filter> filterList;

    /**
     * Child makeup lists keyed by makeup category id and loaded on the first click. Because of
     * this, reopening a category shows the same item objects with the levels edited earlier.
     */
    private SparseArray<List<com.faceunity.entity.MakeupItem>> makeupCache = new SparseArray<>(16);
    /**
     * The chosen child item per makeup category. It is written under item.getType() but read back
     * under makeupTab.id, so those two keys have to carry the same values for a pick to be found
     * again.
     */
    private SparseArray<com.faceunity.entity.MakeupItem> selectedMakeup = new SparseArray<>(8);

    /**
     * Receives every effect change. It stays null until setFaceUnity is called, and each use
     * checks for null first.
     */
    private OnFUControlListener effectManager;
    private OnCameraChangedListener cameraListener;
    private OnTouchStateListener touchListener;

    public BeautyDialog(Context context) {
        super(context);
    }

    /**
     * Called at the end of initView, because it dereferences the four adapters and the views bound
     * by ButterKnife.
     */
    private void bindListeners() {
        rlDialogParent.setOnClickListener(this::onCloseClick);

        // The camera switch button is shown on show and hidden again in dismiss.
        setOnShowListener(this::onShow);
        tvChangeCamera.setOnClickListener(this::onCameraChange);

        // Holding the preview compares the face with and without effects; see onPreviewTouch.
        ivBeautyPreview.setOnTouchListener(this::onPreviewTouch);

        tvReset.setOnClickListener(this::showResetDialog);
        // The back button, which carries the open makeup category's name, returns to the category
        // row.
        tvBack.setOnClickListener(this::onResetClick);

        tabBeauty.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Reselecting the current tab returns early, so its highlight and seek bar are
                // left as they are.
                if (currentTab==position) {
                    return;
                }
                // The old selectedIndex referred to a position in the previous list, so it is
                // cleared and the seek bar hidden before the new list goes in.
                selectedIndex = -1;
                rvBeauty.smoothScrollToPosition(0);
                showProgress(false);

                // Skin and shape share one adapter; only its data is swapped from tabLists.
                if (position == TAB_BEAUTY || position == TAB_SHAPE) {
                    tvReset.setVisibility(View.VISIBLE);
                    beautyAdapter.setNewData(tabLists[position]);
                    rvBeauty.setAdapter(beautyAdapter);
                    tvReset.setText("重置");
                    hideChildPanel();
                } else if (position == TAB_MAKEUP) {
                    tvReset.setVisibility(View.VISIBLE);
                    tvReset.setText("卸妆");
                    rvBeauty.setAdapter(makeupAdapter);
                } else if (position == TAB_FILTER) {
                    tvReset.setVisibility(View.GONE);
                    hideChildPanel();
                    rvBeauty.setAdapter(filterAdapter);
                    // Filter position 0 counts as no filter and gets no seek bar. For example,
                    // with selectedPos 3 and a level of 0.4, selectedIndex becomes 3 and the bar
                    // shows 40.
                    boolean selected = filterAdapter.selectedPos > 0;
                    showProgress(selected);
                    if (selected) {
                        selectedIndex = filterAdapter.selectedPos;
                        com.faceunity.entity.Filter filter = filterAdapter.getItem(selectedIndex);
                        if (filter != null) {
                            applyProgress(filter.level);
                        }
                    }
                }
                // currentTab is stored only after the panel has been rebuilt for the new tab.
                currentTab = position;
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

        sbBeauty.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
                // The label follows every change, including the programmatic ones made by
                // updateSeekBar. Only user drags change entity values.
                updateProgressText(sbBeauty.getMin(), sbBeauty.getMax(), value);
                if (!fromUser) return;
                // An open child row takes priority over currentTab, so while it is visible drags
                // go to the selected makeup item.
                if (llBeautyChild.getVisibility() == View.VISIBLE) {
                    // 子列表弹出面板
                    com.faceunity.entity.MakeupItem item = childAdapter.getItem(childAdapter.selectedPos);
                    if (item == null) return;
                    float oldValue = item.getLevel();
                    // The bar works in whole percent, while levels are stored as fractions: 65
                    // becomes 0.65.
                    item.setLevel(value * 1f / 100);
                    // The category's marker depends only on whether the level is zero, so the row
                    // is redrawn only when a drag crosses zero. Going from 0 to 30 sets the
                    // marker; going from 30 to 0 clears it.
                    if (oldValue == 0 || item.getLevel() == 0) {
                        MakeupTabEntity makeupTab = makeupAdapter.getItem(selectedIndex);
                        if (makeupTab != null) {
                            makeupTab.selected = item.getLevel() != 0;
                        }
                        makeupAdapter.notifyItemChanged(selectedIndex);
                    }
                    if (effectManager != null) {
                        effectManager.onMakeupLevelChanged(item.getType(), item.getLevel());
                    }
                } else if (currentTab == TAB_BEAUTY || currentTab == TAB_SHAPE) {
                    // 美肤、美型面板
                    BeautyEntity beautyEntity = beautyAdapter.getItem(selectedIndex);
                    if (beautyEntity == null) {
                        return;
                    }
                    float oldValue = beautyEntity.value;
                    // On the centred shape range a drag to -20 stores -0.2; on the 0..100 range,
                    // 70 stores 0.7.
                    beautyEntity.value = value * 1f / 100;
                    // The row's appearance changes only when the value reaches or leaves zero, so
                    // it is redrawn only then.
                    if (beautyEntity.value == 0 || oldValue == 0) {
                        beautyAdapter.notifyItemChanged(selectedIndex);
                    }

                    // BeautyAdapter shows the row's tip only when isSwitchable() and enabled are
                    // both true, so this decides the tip after a drag.
                    beautyEntity.enabled = beautyEntity.isSwitchable();
                    applyBeauty(beautyEntity.type, beautyEntity.value);
                } else if (currentTab == TAB_FILTER) {
                    // 滤镜面板
                    com.faceunity.entity.Filter filterEntity = filterAdapter.getItem(selectedIndex);
                    if (filterEntity == null) {
                        return;
                    }
                    float oldValue = filterEntity.level;
                    // Stored as a fraction like the other levels. Code 22 in applyBeauty sends it
                    // to onFilterLevelSelected.
                    filterEntity.level = (value * 1f / 100);

                    if (oldValue == 0 || filterEntity.level == 0) {
                        beautyAdapter.notifyItemChanged(selectedIndex);
                    }
                    applyBeauty(22, filterEntity.level);
                }
            }
        });

        // Both skin and shape clicks arrive here; onBeautyItemClick branches on currentTab.
        beautyAdapter.setOnItemClickListener((adapter, view, position) -> onBeautyItemClick(adapter, view, position));

        makeupAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clicking a makeup category swaps the main row for that category's child list.
                MakeupTabEntity makeupTab = makeupAdapter.getItem(position);
                if (makeupTab == null) {
                    return;
                }

                // The child list is loaded from BeautyDataSource only once per id; later clicks
                // reuse the cached list.
                List<com.faceunity.entity.MakeupItem> makeups = makeupCache.get(makeupTab.id, null);
                if (makeups == null) {
                    makeups = BeautyDataSource.getMakeupsByType(makeupTab.id);
                    makeupCache.put(makeupTab.id, makeups);
                }
                childAdapter.setNewData(makeups);
                tvBack.setText(makeupTab.name);
                showChildPanel();
                // A remembered pick is re-sent to effectManager and its row highlighted. Without
                // one, row 0 is highlighted and the seek bar stays hidden.
                com.faceunity.entity.MakeupItem selectedMakeupType = selectedMakeup.get(makeupTab.id, null);
                int selected = 0;
                if (selectedMakeupType != null) {
                    // Matches by name and returns 0 when there is no match, so an unmatched pick
                    // behaves like row 0 and shows no seek bar.
                    selected = findChildPosition(childAdapter, selectedMakeupType);
                    if (effectManager != null) {
                        LogUtils.logError("makeupLog", "itemClick()::1111::"+selectedMakeupType.toString());
                        effectManager.onMakeupSelected(selectedMakeupType, selectedMakeupType.getLevel());
                    }
                }
                childAdapter.selectedPos = selected;
                if (selected > 0) {
                    // selected > 0 can only come from a found pick, so selectedMakeupType is not
                    // null here. The scroll runs after showChildPanel's scroll to 0, so it wins.
                    applyProgress(selectedMakeupType.getLevel());
                    rvBeautyChild.scrollToPosition(selected);
                }
                // From here selectedIndex names the makeup category row; child clicks and seek bar
                // drags use it to update that category's marker.
                selectedIndex = position;
                showProgress(selected > 0);
            }
        });

        childAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Row 0 of a child list gets no seek bar and, further down, clears the category's
                // marker.
                showProgress(position > 0);
                // The old row is notified before selectedPos is overwritten. Both rows are then
                // rebound against the new value, which moves the highlight.
                if (childAdapter.selectedPos != position) {
                    childAdapter.notifyItemChanged(position);
                    childAdapter.notifyItemChanged(childAdapter.selectedPos);
                    childAdapter.selectedPos = position;
                }
                com.faceunity.entity.MakeupItem item = (com.faceunity.entity.MakeupItem) adapter.getItem(position);
                if (item == null) {
                    return;
                }
                // Replaces any earlier pick in the same category, including a pick of row 0.
                selectedMakeup.put(item.getType(), item);
                applyProgress(item.getLevel());
                if (effectManager != null) {
                    LogUtils.logError("makeupLog", "itemClick()::2222::"+item.toString());
                    effectManager.onMakeupSelected(item, item.getLevel());
                }
                MakeupTabEntity makeupTab = makeupAdapter.getItem(selectedIndex);
                if (makeupTab == null) {
                    return;
                }
                // The category's marker is shown only for a pick other than row 0.
                makeupTab.selected = position > 0 ? true : false;
                makeupAdapter.notifyItemChanged(selectedIndex);
            }
        });

        filterAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Filter position 0 shows no seek bar.
                showProgress(position > 0);
                com.faceunity.entity.Filter item = filterAdapter.getItem(position);
                if (item == null) {
                    return;
                }
                // Clicking the filter that is already selected does not re-send it, but still
                // moves the bar to its level and sets selectedIndex.
                if (filterAdapter.selectedPos != position) {
                   filterAdapter.notifyItemChanged(position);
                   filterAdapter.notifyItemChanged(filterAdapter.selectedPos);
                   filterAdapter.selectedPos = position;
                   if (effectManager != null) {
                       effectManager.onFilterNameSelected(item);
                       applyBeauty(22, item.level);
                   }
                }
                // The bar is set to this filter's own stored level, whether or not a new filter
                // was sent.
                applyProgress(item.level);
                selectedIndex = position;
            }
        });
    }

    /**
     * Only switches visibility. Callers that need a different scroll position must scroll after
     * calling this, as the makeup tab click does.
     */
    private void showChildPanel() {
        // 切换进入子项列表
        llBeautyChild.setVisibility(View.VISIBLE);
        llBeauty.setVisibility(View.GONE);
        rvBeautyChild.scrollToPosition(0);
    }

    /**
     * Hides the seek bar and rebinds the child rows, then restores the category row.
     */
    private void hideChildPanel() {
        // 切换返回美妆列表
        showProgress(false);
        childAdapter.notifyDataSetChanged();
        llBeautyChild.animate().translationX(1).setDuration(500);
        llBeautyChild.setVisibility(View.GONE);
        llBeauty.setVisibility(View.VISIBLE);
    }

    @Override
    public View createView() {
        // Every @BindView field stays null until this bind, so createView must run before initView
        // and bindListeners.
        View inflate = View.inflate(context, R.layout.dialog_beauty2, null);
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        dimEnabled(false);
        tabBeauty.setTabData(BeautyTabEntity.buildList());

        beautyAdapter = new BeautyAdapter();
        // Lists are created only when still null. If restoreDefaults ran before the dialog was
        // built, the dialog reuses the same objects and values.
        if (beautyEntities == null) {
            beautyEntities = BeautyDataSource.getSkinBeautyItems();
            tabLists[TAB_BEAUTY] = beautyEntities;
        }
        beautyAdapter.setNewData(beautyEntities);

        if (shapeEntities == null) {
            shapeEntities = BeautyDataSource.getShapeBeautyItems();
            tabLists[TAB_SHAPE] = shapeEntities;
        }

        // 美妆初始化
        makeupAdapter = new MakeupAdapter();
        if (makeupTabs == null) {
            makeupTabs = BeautyDataSource.getMakeupTypes();
        }
        makeupAdapter.setNewData(makeupTabs);
        childAdapter = new ChildAdapter();

        // 滤镜初始化
        filterAdapter = new FilterAdapter();
        if (filterList == null) {
            filterList = BeautyDataSource.getFilterItems();
        }
        filterAdapter.setNewData(filterList);

        // Both rows scroll horizontally. A change duration of 0 makes notifyItemChanged redraw
        // highlights without a cross-fade.
        rvBeauty.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        rvBeauty.getItemAnimator().setChangeDuration(0);
        rvBeauty.setAdapter(beautyAdapter);

        rvBeautyChild.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        rvBeautyChild.getItemAnimator().setChangeDuration(0);
        rvBeautyChild.setAdapter(childAdapter);

        // Bound last, after every adapter it references exists.
        bindListeners();
    }

    @Override
    public void onLayoutReady() {

    }

    /**
     * Until this is set, selections update only the UI and no effect is applied.
     */
    public void setFaceUnity(OnFUControlListener effectManager) {
        this.effectManager = effectManager;
    }

    public void setOnSwitchCameraListener(OnCameraChangedListener cameraListener) {
        this.cameraListener = cameraListener;
    }

    public void setOnTouchStateListener(OnTouchStateListener touchListener) {
        this.touchListener = touchListener;
    }

    /**
     * Sends 0 for code 2, for every skin and shape type, and for the makeup batch, and selects the
     * first filter. Entity fields are left untouched, so applyCurrentEffects can put everything
     * back. It needs beautyEntities, shapeEntities and filterList to be loaded already.
     */
    public void cancelBeautify() {
        applyBeauty(2, 0);
        for (BeautyEntity model : beautyEntities) {
            applyBeauty(model.type, 0);
        }
        for (BeautyEntity model : shapeEntities) {
            applyBeauty(model.type, 0);
        }
        if (effectManager != null) {
            LogUtils.logDebug("makeupLog", "cancelCurrentBeautify()");
            effectManager.onMakeupBatchSelected((List) null);
        }

        if (effectManager != null) {
            effectManager.onFilterNameSelected(filterList.get(0));
        }
    }

    /**
     * Can run before the dialog is shown. It loads any missing lists, enables every skin and shape
     * item and sends each item's defaultValue. Makeup and filter lists are loaded but nothing is
     * applied from them.
     */
    public void restoreDefaults() {
        if (beautyEntities == null) {
            beautyEntities = BeautyDataSource.getSkinBeautyItems();
            tabLists[TAB_BEAUTY] = beautyEntities;
        }
        // The first skin entry is enabled and sent as code 1 with 1, not with its own type and
        // default. The loop below therefore starts at index 1.
        beautyEntities.get(0).enabled = true;
        applyBeauty(1, 1);
        for (int i = 1; i < beautyEntities.size(); i++) {
            beautyEntities.get(i).enabled = true;
            applyBeauty(beautyEntities.get(i).type, beautyEntities.get(i).defaultValue);
        }

        if (shapeEntities == null) {
            shapeEntities = BeautyDataSource.getShapeBeautyItems();
            tabLists[TAB_SHAPE] = shapeEntities;
        }
        // Shape items are all enabled and sent at their defaults.
        for (BeautyEntity model : shapeEntities) {
            model.enabled = true;
            applyBeauty(model.type, model.defaultValue);
        }

        if (makeupTabs == null) {
            makeupTabs = BeautyDataSource.getMakeupTypes();
        }

        if (filterList == null) {
            filterList = BeautyDataSource.getFilterItems();
        }
    }

    /**
     * Returns from a makeup child list to the category row and restores the makeup-removal label
     * on the reset button.
     */
    private void onResetClick(View view) {
        hideChildPanel();
        tvReset.setText("卸妆");
    }

    /**
     * Hides the camera switch button before the base class dismisses the dialog; onShow shows it
     * again.
     */
    @Override
    public void dismiss() {
        tvChangeCamera.setVisibility(View.GONE);
        super.dismiss();
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    /**
     * Skin items go through toggleBeauty, where some only switch on and off. Shape items always
     * open the seek bar through selectBeautyItem.
     */
    private void onBeautyItemClick(BaseQuickAdapter adapter, View view, int position) {
        BeautyEntity beautyEntity = beautyAdapter.getItem(position);
        if (beautyEntity == null) {
            return;
        }
        if (currentTab == TAB_BEAUTY) {
            toggleBeauty(position, beautyEntity);
        } else if (currentTab == TAB_SHAPE) {
            selectBeautyItem(position, beautyEntity);
        }

    }

    private void onCameraChange(View view) {
        if (cameraListener != null) {
            cameraListener.onCameraChanged();
        }
    }

    /**
     * Maps a numeric code to the matching listener method, and codes not listed are ignored.
     * Besides entity types, callers use 2 for the blur mode flag and 22 for the filter level.
     */
    private void applyBeauty(int type, float value) {
        if (effectManager == null) {
            return;
        }
        LogUtils.logError("BeautyEntity", "type -> "+type +"  value -> "+value);
        // For example, an eye item of type 11 with value 0.3 ends up in onEyeEnlargeSelected(0.3).
        switch (type) {
            case 1:
                effectManager.onSkinDetectSelected(value);
                break;
            case 22:
                effectManager.onFilterLevelSelected(value);
                break;
            case 2:
                effectManager.onHeavyBlurSelected(value);
                break;
            case 3:
                effectManager.onBlurLevelSelected(value);
                break;
            case 4:
                effectManager.onColorLevelSelected(value);
                break;
            case 5:
                effectManager.onRedLevelSelected(value);
                break;
            case 6:
                effectManager.onEyeBrightSelected(value);
                break;
            case 7:
                effectManager.onToothWhitenSelected(value);
                break;
            case 11:
                effectManager.onEyeEnlargeSelected(value);
                break;
            case 12:
                effectManager.onCheekThinningSelected(value);
                break;
            case 13:
                effectManager.onIntensityChinSelected(value);
                break;
            case 14:
                effectManager.onIntensityForeheadSelected(value);
                break;
            case 15:
                effectManager.onIntensityNoseSelected(value);
                break;
            case 16:
                effectManager.onIntensityMouthSelected(value);
                break;
        }
    }

    /**
     * Puts a 0..1 fraction on the 0..100 bar: 0.35 becomes 35.
     */
    private void applyProgress(float progress) {
        updateSeekBar(0, 100, progress);
    }

    /**
     * Shape types 11, 12 and 15 use the 0..100 range. Types 13, 14 and 16 use -50..50, where a
     * value of 0.1 sits at 10 and its label is placed at 60. Any other type keeps the range left
     * over from the previous selection.
     */
    private void selectBeautyItem(int position, BeautyEntity beautyEntity) {
        showProgress(true);
        switch (beautyEntity.type) {
            case 11:
            case 12:
            case 15: {
                applyProgress(beautyEntity.value);
                break;
            }
            case 13:
            case 14:
            case 16: {
                // A centred item at 0 puts the thumb in the middle of the bar.
                updateSeekBar(-50, 50, beautyEntity.value);
                break;
            }
        }
        // Selecting a shape item always enables it before its value is sent.
        beautyEntity.enabled = true;
        applyItemValue(position, beautyEntity);
    }

    /**
     * Sets the range, then the progress, then repositions the label.
     */
    private void updateSeekBar(int min, int max, float progress) {
        sbBeauty.setMin(min);
        sbBeauty.setMax(max);
        // Fractions are scaled to whole percent and truncated: 0.257 becomes 25.
        sbBeauty.setProgress((int) (progress * 100));
        updateProgressText(min, max, (int) (progress * 100));
    }

    /**
     * Pressing the preview dims it, notifies touchListener and switches all effects off; releasing
     * it restores the alpha, notifies again and replays the stored state.
     */
    private boolean onPreviewTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP: {
                v.setAlpha(1f);
                if (touchListener != null) {
                    touchListener.onTouchUp();
                }
                applyCurrentEffects();
                break;
            }
            case MotionEvent.ACTION_DOWN: {
                v.setAlpha(0.7f);
                if (touchListener != null) {
                    touchListener.onTouchDown();
                }
                cancelBeautify();
                break;
            }
        }
        // Consuming the event is required to receive the ACTION_UP that follows ACTION_DOWN;
        // otherwise the effects would stay off.
        return true;
    }

    /**
     * Places the label over the thumb. The track width is the bar width minus the 22dp thumb and
     * two 3dp offsets, and the 36dp-wide label is then centred over the thumb.
     */
    private void updateProgressText(int min, int max, float progress) {
        LogUtils.logError("beautyDialog", "updateProgressTextPosition() :: progress -> " + progress);
        // Sizes are in dp converted to px. For a bar W dp wide, position 0 gives about 16 - 18 +
        // 11 + 3 = 12dp and position 100 gives about W - 16dp, allowing for integer halving.
        int xxhdpiXPadding = DensityUtils.dp2px(context, 16);
        int xxhdpiSize = DensityUtils.dp2px(context, 22);
        int xxhdpiProgressWidth = DensityUtils.dp2px(context, 36);
        int thumbOffset = DensityUtils.dp2px(context, 3.0f);
        // 负值区间（-50~50）平移到 0~100 后再计算位置
        float position = min < 0 ? 50 + progress : progress;
        // An example of the shift: -20 on the centred range is placed at 30.
        float progressX = xxhdpiXPadding + (sbBeauty.getWidth() - xxhdpiSize - thumbOffset - thumbOffset) * position / (100) - xxhdpiProgressWidth / 2 + xxhdpiSize / 2 + thumbOffset;
        tvProgress.setTranslationX(progressX);
        // The text shows the raw progress, so a centred item reads -20 even though it is placed at
        // 30.
        tvProgress.setText(String.valueOf((int) progress));
    }

    /**
     * The behaviour depends on type. Type 1 toggles on and off with a toast and no seek bar. Type
     * 3 flips between two blur modes and opens the bar. Types 4 to 7 enable the item and open the
     * bar.
     */
    private void toggleBeauty(int position, BeautyEntity beautyEntity) {
        showProgress(false);
        int lastPosition = position;
        switch (beautyEntity.type) {
            case 1:{
                if (beautyEntity.enabled) {
                    // Passing -1 on to applyItemValue leaves no highlighted row once the item is
                    // off.
                    lastPosition = -1;
                    beautyEntity.value = 0;
                    showToast(beautyEntity.name + "关闭");
                    beautyAdapter.notifyItemChanged(position);
                } else {
                    // Turning the item on restores lastValue. Turning it off set value to 0, and
                    // enabled flips to false below, so applyItemValue sends 0 either way.
                    beautyEntity.value = beautyEntity.lastValue;
                    showToast(beautyEntity.name + "开启");
                }
                beautyEntity.enabled = !beautyEntity.enabled;
                break;
            }
            case 3: {
                showProgress(true);
                // The name string doubles as the mode flag. applyCurrentEffects and resetAll
                // compare or set the same literal, so all three places must stay in step.
                if (beautyEntity.name.equals("朦胧磨皮")) {
                    beautyEntity.name = "清晰磨皮";
                    showToast(beautyEntity.name + "开启");
                    applyBeauty(2, 0);
                } else {
                    beautyEntity.name = "朦胧磨皮";
                    showToast(beautyEntity.name + "开启");
                    applyBeauty(2, 1);
                }
                // Like a seek bar drag, this takes enabled from isSwitchable() instead of forcing
                // it.
                beautyEntity.enabled = beautyEntity.isSwitchable();
                applyProgress(beautyEntity.value);
                break;
            }
            case 4:
            case 5:
            case 6:
            case 7:{
                // These types always become enabled when clicked, and the bar shows their current
                // value.
                beautyEntity.enabled = true;
                showProgress(true);
                applyProgress(beautyEntity.value);
                break;
            }
        }
        applyItemValue(lastPosition, beautyEntity);
    }

    /**
     * Sends the stored value, or 0 when the item is disabled, then moves the highlight from the
     * old selectedIndex to position and stores that position.
     */
    private void applyItemValue(int position, BeautyEntity beautyEntity) {
        if (beautyEntity.enabled) {
            applyBeauty(beautyEntity.type, beautyEntity.value);
        } else {
            applyBeauty(beautyEntity.type, 0f);
        }
        // The previous row is redrawn first so that its highlight clears once selectedIndex
        // changes.
        if (selectedIndex >= 0) {
            beautyAdapter.notifyItemChanged(selectedIndex);
        }
        beautyAdapter.notifyItemChanged(position);
        selectedIndex = position;
    }

    private void showToast(String msg) {
        ToastUtils.showToastWithContext(getContext(), msg,1000);
    }

    private void onShow(DialogInterface dialog) {
        tvChangeCamera.setVisibility(View.VISIBLE);
    }

    public interface OnCameraChangedListener {
        void onCameraChanged();
    }

    public interface OnTouchStateListener {
        void onTouchDown();
        void onTouchUp();
    }

    /**
     * Dismisses the confirmation first. Skin and shape tabs reset only the list currently in
     * beautyAdapter; the makeup tab clears makeup. The filter tab hides the reset button, so
     * nothing happens for it.
     */
    private void confirmReset(CommonAlertDialog alertDialog) {
        alertDialog.dismiss();
        if (currentTab == TAB_BEAUTY || currentTab == TAB_SHAPE) {
            resetAll();
        } else if (currentTab == TAB_MAKEUP) {
            clearMakeup();
        }
    }

    /**
     * Every item becomes disabled and gets its defaultValue stored, but only type 1 stays enabled
     * and is sent at that default; the others are sent 0.
     */
    private void resetAll() {
        selectedIndex = -1;
        showProgress(false);
        for (BeautyEntity beautyEntity : beautyAdapter.getData()) {
            // The type 3 entry is also returned to the 朦胧磨皮 mode, with code 2 set to 1 to match.
            if (beautyEntity.type == 3) {
                beautyEntity.enabled = false;
                beautyEntity.name = "朦胧磨皮";
                applyBeauty(2, 1);
            }
            beautyEntity.enabled = false;
            if (beautyEntity.type == 1) {
                beautyEntity.enabled = true;
                beautyEntity.value = beautyEntity.defaultValue;
                applyBeauty(beautyEntity.type, beautyEntity.value);
            } else {
                beautyEntity.value = beautyEntity.defaultValue;
                applyBeauty(beautyEntity.type, 0);
            }
        }
        // A full refresh, because every row's tip and the cleared highlight may have changed.
        beautyAdapter.notifyDataSetChanged();
    }

    /**
     * Forgets every pick and category marker and clears makeup on the listener. makeupCache is
     * kept, so child items keep their edited levels.
     */
    private void clearMakeup() {
        selectedMakeup.clear();
        for (MakeupTabEntity model : makeupAdapter.getData()) {
            model.selected = false;
        }
        // Redraws every category row so that all markers disappear.
        makeupAdapter.notifyDataSetChanged();
        if (effectManager != null) {
            LogUtils.logDebug("makeupLog", "clearBeautyMakeupValue()");
            effectManager.onMakeupBatchSelected((List) null);
        }
    }

    private void showProgress(boolean show) {
        tvProgress.setVisibility(show ? View.VISIBLE : View.GONE);
        sbBeauty.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * The message depends on the tab. The first button only dismisses; the second runs
     * confirmReset with the same dialog so it can close it.
     */
    private void showResetDialog(View view) {
        String msg = "是否恢复美肤，确认清空所有效果？";
        if (currentTab == TAB_SHAPE) {
            msg = "是否恢复美型，确认清空所有效果？";
        } else if (currentTab == TAB_MAKEUP) {
            msg = "是否卸掉所有美妆，确认清空所有效果？";
        }

        CommonAlertDialog alertDialog = new CommonAlertDialog(context);
        alertDialog.setContent(msg)
                .setButtonListeners(new ButtonClickListener[]{alertDialog :: dismiss, ()-> confirmReset(alertDialog)});
        alertDialog.show();
    }

    /**
     * Replays the stored state: skin items (with the blur mode flag), shape items, every makeup
     * category that is both marked and has a remembered pick, and the filter at
     * filterAdapter.selectedPos. It needs the skin, shape and makeup lists to be loaded.
     */
    public void applyCurrentEffects() {
        for (BeautyEntity model : beautyEntities) {
            // The blur mode flag is sent before the type 3 level, mirroring toggleBeauty.
            if (model.type == 3) {
                applyBeauty(2, model.name.equals("朦胧磨皮") ? 1 : 0);
            }
            if (model.enabled) {
                applyBeauty(model.type, model.value);
            } else {
                applyBeauty(model.type, 0f);
            }
        }
        for (BeautyEntity model : shapeEntities) {
            if (model.enabled) {
                applyBeauty(model.type, model.value);
            } else {
                applyBeauty(model.type, 0f);
            }
        }

        // 美妆应用
        if (effectManager != null) {
            // A category is replayed only if its marker is set and a pick is stored under its id.
            List<MakeupTabEntity> makeupTabs = this.makeupTabs;
            for (int i = 0; i < makeupTabs.size(); i++) {
                MakeupTabEntity makeupTabEntity = makeupTabs.get(i);
                com.faceunity.entity.MakeupItem selectedM = selectedMakeup.get(makeupTabEntity.id, null);
                if (makeupTabEntity.selected && selectedM != null) {
                    effectManager.onMakeupSelected(selectedM, selectedM.getLevel());
                }
            }
        }

        // With the default selectedPos of 0 the first filter is re-sent, together with its stored
        // level.
        if (effectManager != null && filterAdapter != null) {
            com.faceunity.entity.Filter item = filterAdapter.getItem(filterAdapter.selectedPos);
            if (item != null) {
                effectManager.onFilterNameSelected(item);
                applyBeauty(22, item.level);
            }
        }

    }

    /**
     * Shows skin or shape items. The row at selectedIndex gets the select icon and background, and
     * the tip shows for switchable items that are enabled.
     */
    private class BeautyAdapter extends BaseQuickAdapter<BeautyEntity, BaseViewHolder> {
        BeautyAdapter() {
            super(R.layout.item_beauty2);
        }

        protected void bindItem(BaseViewHolder helper, BeautyEntity item) {
            helper.setText(R.id.tv_filter_name, item.name);
            helper.setImageResource(R.id.iv_filter_img, item.iconRes);

            // setGone shows the view when the condition is true, so only the selected row gets the
            // icon and background.
            helper.setGone(R.id.iv_select, helper.getLayoutPosition() == selectedIndex);
            helper.setGone(R.id.tv_filter_bg, helper.getLayoutPosition() == selectedIndex);
            helper.setVisible(R.id.tv_filter_select_tips, item.isSwitchable() && item.enabled);
        }

        @Override
        protected void convert(BaseViewHolder helper, BeautyEntity item) {
            bindItem(helper, item);
        }
    }

    /**
     * Makeup categories are never highlighted; only the tip marks a category that has a pick other
     * than row 0.
     */
    private class MakeupAdapter extends BaseQuickAdapter<MakeupTabEntity, BaseViewHolder> {
        MakeupAdapter() {
            super(R.layout.item_beauty2);
        }

        protected void bindItem(BaseViewHolder helper, MakeupTabEntity item) {
            helper.setText(R.id.tv_filter_name, item.name);
            helper.setImageResource(R.id.iv_filter_img, item.iconRes);

            helper.setGone(R.id.iv_select, false);
            helper.setGone(R.id.tv_filter_bg, false);
            // The marker comes from selected, which child clicks, seek bar drags and clearMakeup
            // change.
            helper.setVisible(R.id.tv_filter_select_tips, item.selected);
        }

        @Override
        protected void convert(BaseViewHolder helper, MakeupTabEntity item) {
            bindItem(helper, item);
        }
    }

    /**
     * selectedPos starts at 0, so a newly opened list highlights row 0 until the category click
     * sets a remembered pick.
     */
    private class ChildAdapter extends BaseQuickAdapter<com.faceunity.entity.MakeupItem, BaseViewHolder> {
        int selectedPos = 0;

        ChildAdapter() {
            super(R.layout.item_beauty2);
        }

        protected void bindItem(BaseViewHolder helper, com.faceunity.entity.MakeupItem item) {
            helper.setText(R.id.tv_filter_name, item.getName());

            // The icon is loaded through Glide and cropped to a circle.
            GlideApp.with(mContext)
                    .load(item.getIconId())
                    .transform(new CircleCrop())
                    .into((ImageView) helper.getView(R.id.iv_filter_img));

            // Compared against the adapter position, while BeautyAdapter uses the layout position.
            helper.setGone(R.id.iv_select, selectedPos == helper.getAdapterPosition());
            helper.setGone(R.id.tv_filter_bg, selectedPos == helper.getAdapterPosition());
            helper.setVisible(R.id.tv_filter_select_tips, false);
        }

        @Override
        protected void convert(BaseViewHolder helper, com.faceunity.entity.MakeupItem item) {
            bindItem(helper, item);
        }
    }

    /**
     * selectedPos starts at 0, so the first filter is highlighted and is treated as no filter by
     * the tab and click code.
     */
    private class FilterAdapter extends BaseQuickAdapter<com.faceunity.entity.Filter, BaseViewHolder> {
        int selectedPos = 0;

        FilterAdapter() {
            super(R.layout.item_beauty2);
        }

        protected void bindItem(BaseViewHolder helper, com.faceunity.entity.Filter item) {
            // The display name comes from a string resource id on the filter.
            helper.setText(R.id.tv_filter_name, mContext.getString(item.description()));

            GlideApp.with(mContext)
                    .load(item.resId())
                    .transform(new CircleCrop())
                    .into((ImageView) helper.getView(R.id.iv_filter_img));

            helper.setGone(R.id.iv_select, selectedPos == helper.getAdapterPosition());
            helper.setGone(R.id.tv_filter_bg, selectedPos == helper.getAdapterPosition());
            helper.setVisible(R.id.tv_filter_select_tips, false);
        }

        @Override
        protected void convert(BaseViewHolder helper, com.faceunity.entity.Filter item) {
            bindItem(helper, item);
        }
    }

    /**
     * Linear search by name with TextUtils.equals, which also accepts null names. The first match
     * wins.
     */
    private int findChildPosition(ChildAdapter childAdapter, com.faceunity.entity.MakeupItem selectedM) {
        int findPos = 0;
        List<com.faceunity.entity.MakeupItem> childData = childAdapter.getData();
        int N = childData.size();
        for (int i = 0; i < N; i++) {
            // Compared by name rather than by reference, so a remembered item still matches an
            // equal-named entry in a reloaded list.
            if (TextUtils.equals(selectedM.getName(), childData.get(i).getName())) {
                findPos = i;
                break;
            }
        }
        // Returns 0 when nothing matches, which callers cannot tell apart from a match in row 0.
        return findPos;
    }
}
