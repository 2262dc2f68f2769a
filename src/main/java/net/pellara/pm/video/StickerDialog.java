/*
 * A sticker and effect picker dialog for the camera screen. After the show animation plus 100 ms
 * it reveals the switch-camera button and requests the sticker list. Success fills a tab strip
 * headed by a local "我的" entry; an empty list or an error leaves a tip in place of the chooser.
 * Chosen effects and the cartoon filter are forwarded to the OnFUControlListener, and selections
 * are also reported to the StickerDialogListener. onOuterTouchDown and onOuterTouchUp remove and
 * then reapply both while a press outside lasts. Pending requests are cleared when the dialog
 * leaves the window.
 */
package net.pellara.pm.video;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.faceunity.OnFUControlListener;
import com.flyco.roundview.RoundFrameLayout;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

import net.pellara.pm.R;
import net.pellara.pm.controller.UserManager;
import net.pellara.pm.entity.PmEffectEntity;
import net.pellara.pm.entity.PmStickerListEntity;
import net.pellara.pm.network.ApiObserver;
import net.pellara.pm.network.RetrofitClient;
import net.pellara.pm.network.RxTransformers;
import net.pellara.pm.utils.LogUtils;
import net.pellara.pm.utils.NetworkUtils;
import net.pellara.pm.utils.convert.VideoConverter;
import net.pellara.pm.widget.banner.StickerChooser;
import net.pellara.pm.widget.dialog.base.core.BaseDialog;
import net.pellara.proto.api.VideoApi;
import net.pellara.proto.entity.ListVideoStickerResponse;

public class StickerDialog extends BaseDialog<StickerDialog> implements View.OnClickListener {
    @BindView(R.id.rl_dialog_parent)
    RelativeLayout rlDialogParent;
    @BindView(R.id.tv_change_camera)
    TextView tvChangeCamera;
    @BindView(R.id.chooser_sticker)
    StickerChooser chooserSticker;
    @BindView(R.id.tab_sticker)
    SlidingTabLayout tabSticker;
    @BindView(R.id.iv_sticker_clear)
    ImageView ivStickerClear;
    @BindView(R.id.fl_filter_parent)
    RoundFrameLayout flFilterParent;
    @BindView(R.id.cb_cartoon_filter)
    CheckBox cbCartoonFilter;
    @BindView(R.id.rl_tips_parent)
    RelativeLayout rlTipsParent;
    @BindView(R.id.pb_loading)
    ProgressBar pbLoading;
    @BindView(R.id.tv_tips)
    TextView tvTips;

    private io.reactivex.disposables.CompositeDisposable disposables;
    private List<String> tabTitles = new ArrayList<>();
    private List<PmStickerListEntity> stickers;
    private StickerDialogListener listener;
    private OnFUControlListener effectHandler;
    /**
     * Loading and the camera button are delayed until the show animation has run, scheduled from
     * onViewReady.
     */
    private Runnable showCameraRunnable;

    public StickerDialog(Context context, OnFUControlListener effectHandler) {
        super(context);
        this.effectHandler = effectHandler;
        showCameraRunnable = new Runnable() {
            @Override
            public void run() {
                tvChangeCamera.setVisibility(View.VISIBLE);
                loadStickers();
            }
        };
    }

    @Override
    public View createContentView() {
        View root = View.inflate(context, R.layout.dialog_sticker, null);
        // The bound view fields stay null until this runs, so every method touching them depends
        // on the content view having been created.
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewReady(View view) {
        super.onViewReady(view);

        // The window behind the dialog is not dimmed.
        setDimEnabled(false);

        showTip("贴纸加载中...", true);
        // Delay is the base dialog's animDuration plus 100 ms.
        tvChangeCamera.postDelayed(showCameraRunnable, animDuration + 100L);
        bindListeners();
    }

    @Override
    public void beforeShow() {
    }

    @Override
    public void onClick(View v) {
        // Clearing does nothing until a list has loaded. Otherwise it applies the "none" effect,
        // unchecks the filter box (whose listener turns the filter off), and drops the chooser's
        // selection.
        if (v == ivStickerClear) {
            if (stickers == null) {
                return;
            }
            resetEffect();
            cbCartoonFilter.setChecked(false);
            chooserSticker.clearSelection();
        } else if (v == tvChangeCamera) {
            if (listener != null) {
                listener.onSwitchCamera();
            }
        } else if (v == rlDialogParent) {
            dismiss();
        }
    }

    /**
     * The composite is created on first use, so a dialog that never makes a request never
     * allocates one.
     */
    protected void addDisposable(io.reactivex.disposables.Disposable disposable) {
        if (disposables == null) {
            disposables = new io.reactivex.disposables.CompositeDisposable();
        }
        disposables.add(disposable);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // clear() disposes the pending subscriptions but leaves the container usable, so a later
        // addDisposable still works.
        disposeRequests();
    }

    public void setStickerDialogListener(StickerDialogListener listener) {
        this.listener = listener;
    }

    private void onCartoonFilterChanged(CompoundButton buttonView, boolean isChecked) {
        setCartoonFilter(isChecked);
    }

    public void onPropsDeleted(Integer[] effectIds) {
        if (chooserSticker != null) {
            chooserSticker.setEffectIds(effectIds);
        }
    }

    /**
     * Removes the effect and filter for the duration of an outside press. The checkbox itself is
     * left checked, so onOuterTouchUp can tell what to restore.
     */
    public void onOuterTouchDown() {
        if (chooserSticker.getCurrentEffect() != null) {
            resetEffect();
        }
        if (cbCartoonFilter.isChecked()) {
            setCartoonFilter(false);
        }
    }

    public void onOuterTouchUp() {
        // Reapplies the chooser's current effect and, if the box is still checked, the cartoon
        // filter.
        PmEffectEntity effectEntity = chooserSticker.getCurrentEffect();
        if (effectEntity != null) {
            applyEffect(effectEntity);
        }
        if (cbCartoonFilter.isChecked()) {
            setCartoonFilter(true);
        }
    }

    private void showTip(String tip, boolean showProgress) {
        tvTips.setText(tip);
        pbLoading.setVisibility(showProgress ? View.VISIBLE : View.GONE);
        rlTipsParent.setVisibility(View.VISIBLE);
        // A tip always hides the chooser; only showStickers makes it visible again.
        chooserSticker.setVisibility(View.GONE);
    }

    private void applyEffect(PmEffectEntity effectEntity) {
        if (effectHandler != null) {
            // A null entity yields a null bundle, which is still passed to onEffectSelected; only
            // the debug log is skipped.
            com.faceunity.entity.Effect bundle = buildEffectBundle(effectEntity);

            effectHandler.onEffectSelected(bundle);
            if (effectEntity != null) {
                LogUtils.logDebug("TtSy:", "effectName:" + effectEntity.bundleName + " effectPath:" + effectEntity.bundlePath);
            }
        }
    }

    private void setCartoonFilter(boolean isChecked) {
        if (effectHandler != null) {
            // Passes 0 when the box is checked and -1 when it is not.
            effectHandler.onCartoonFilterSelected(isChecked ? 0 : -1);
        }
    }

    private boolean isValidIndex(int index) {
        // True only once the list has loaded and the index falls within it; after showStickers
        // that includes the inserted default entry at 0.
        return stickers != null && index >= 0 && index < stickers.size();
    }

    private com.faceunity.entity.Effect buildEffectBundle(PmEffectEntity stickerEntity) {
        // Returns null for a null entity. Otherwise it copies the entity's bundle fields and
        // derives the effect type from parentId through EffectHelper.getEffectType.
        return stickerEntity != null ? new com.faceunity.entity.Effect(stickerEntity.bundleName, stickerEntity.resId, stickerEntity.bundlePath, stickerEntity.maxFace, EffectHelper.getEffectType(Integer.valueOf(stickerEntity.parentId)), stickerEntity.tips) : null;
    }

    private void disposeRequests() {
        if (disposables != null) {
            disposables.clear();
        }
    }

    private void loadStickers() {
        // Without a network the request is never made and the loading tip is replaced by a failure
        // message.
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            showTip("网络不给力", false);
            return;
        }

        addDisposable(RetrofitClient.createService(VideoApi.class)
                .listStickers(UserManager.getInstance().getUserId(), 0, 300)
                .compose(RxTransformers.flowableTransformer())
                .subscribeWith(new ApiObserver() {
                    protected void handleStickers(ListVideoStickerResponse res) {
                        // A null response, a null list or an empty list all end in the "no
                        // stickers" tip rather than an empty chooser.
                        if (res != null && res.getStickers() != null && !res.getStickers().isEmpty()) {
                            StickerDialog.this.stickers = VideoConverter.toStickerList(res.getStickers());
                            StickerDialog.this.showStickers();
                        } else {
                            StickerDialog.this.showTip("没有贴纸哦", false);
                        }
                    }

                    @Override
                    protected void onHandleError(String msg, int code) {
                        super.onHandleError(msg, code);
                        StickerDialog.this.showTip(msg, false);
                    }

                    @Override
                    protected void onHandleSuccess(Object model) {
                        // The generic observer hands over an Object, which is cast to the sticker
                        // response here.
                        handleStickers((ListVideoStickerResponse) model);
                    }
                }));
    }

    private void showStickers() {
        if (stickers == null) {
            return;
        }
        // Swaps the loading tip for the chooser.
        rlTipsParent.setVisibility(View.GONE);
        chooserSticker.setVisibility(View.VISIBLE);
        // Tabs and the sticker list are kept index-aligned. The titles get the local "我的" entry
        // first, and a matching default entity with id "10000" is inserted at index 0. For two
        // server entries A and B, the titles become [我的, A, B] and the stickers become [default,
        // A, B].
        tabTitles.add("我的");
        for (PmStickerListEntity s : stickers) {
            tabTitles.add(s.showName);
        }
        PmStickerListEntity defaultSticker = new PmStickerListEntity();
        defaultSticker.id = "10000";
        defaultSticker.showName = "我的";
        stickers.add(0, defaultSticker);
        chooserSticker.setData(stickers);
        chooserSticker.initPages();
        ViewPager viewPager = chooserSticker.getViewPager();
        tabSticker.setViewPager(viewPager, tabTitles.toArray(new String[]{}));
        // The page limit equals the tab count, so every page stays alive while tabs are switched.
        viewPager.setOffscreenPageLimit(tabTitles.size());
        chooserSticker.setCurrentTab(defaultSticker.id);
    }

    private void bindListeners() {
        chooserSticker.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page index equals sticker index because of the default entry at 0, so the
                // selected page maps straight to its sticker id.
                if (stickers != null && isValidIndex(position)) {
                    chooserSticker.setCurrentTab(stickers.get(position).id);
                }
                // The filter checkbox is shown only on page 1, the first server entry. Leaving
                // that page unchecks it, and the checkbox listener then turns the filter off.
                flFilterParent.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
                if (position != 1) {
                    cbCartoonFilter.setChecked(false);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        ivStickerClear.setOnClickListener(this);
        tvChangeCamera.setOnClickListener(this);
        rlDialogParent.setOnClickListener(this);
        chooserSticker.setOnEffectSelectListener(new StickerChooser.OnEffectSelectListener() {
            @Override
            public void onEffectSelected(PmEffectEntity stickerEntity) {
                // The effect goes to the renderer before the outer listener hears of it.
                applyEffect(stickerEntity);
                if (listener != null) {
                    listener.onEffectSelected(stickerEntity);
                }
            }

            @Override
            public void onEffectCleared() {
                if (listener != null) {
                    listener.onEffectCleared();
                }
            }
        });
        // Every checked change, including setChecked calls made in this class, reaches
        // setCartoonFilter through here. CompoundButton fires this listener only when the state
        // actually changes.
        cbCartoonFilter.setOnCheckedChangeListener(
                (buttonView, isChecked) ->
                        onCartoonFilterChanged(buttonView, isChecked));
    }

    private void resetEffect() {
        // Applies the entity returned by EffectHelper.getNoneEffect(), which passes through the
        // same buildEffectBundle path as a chosen sticker.
        applyEffect(EffectHelper.getNoneEffect());
    }

    /**
     * Callbacks to the screen hosting the dialog. Every call site checks for null, so a missing
     * listener simply goes without notifications.
     */
    public interface StickerDialogListener {
        void onEffectSelected(PmEffectEntity stickerEntity);

        void onSwitchCamera();

        void onEffectCleared();
    }
}
