/*
 * Full-screen menu panel that slides in from the right, with the logged-in user's name and avatar
 * above a list built from two parallel resource arrays. createView inflates the layout and binds
 * the views. onContentViewReady then loads the user info, builds the list and wires the clicks,
 * and show stretches the window to fill the screen. A list entry or the user area first starts the
 * dismiss animation, then calls the matching MenuClickListener method 350 ms later through
 * flParent.postDelayed. A tap on the outer frame only dismisses.
 */
package net.pellara.pm.widget.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import net.pellara.pm.R;
import net.pellara.pm.controller.UserManager;
import net.pellara.pm.entity.PLoginEntity;
import net.pellara.pm.entity.vo.SettingEntity;
import net.pellara.pm.utils.StatusBarUtils;
import net.pellara.pm.widget.dialog.base.core.BaseAnimDialog;
import net.pellara.pm.widget.dialog.base.core.DialogAnimation;

public class SettingDialog extends BaseAnimDialog<SettingDialog> implements View.OnClickListener {
    @BindView(R.id.iv_user_img)
    CircleImageView ivUserImg;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_edit_info)
    TextView tvEditInfo;
    @BindView(R.id.rv_function)
    RecyclerView rvFunction;
    @BindView(R.id.fl_parent)
    FrameLayout flParent;
    @BindView(R.id.rl_setting_parent)
    RelativeLayout rlSettingParent;

    private MenuClickListener mMenuListener;
    private SettingAdapter adapter;

    public SettingDialog(Context context) {
        super(context);
        // A full height scale pairs with the match-parent window set in show, so the panel spans
        // the whole screen height.
        setHeightScale(1f);
        // The in animation starts one own-width to the right (x offset 1f) and ends at 0, so it
        // slides in from the right edge. The out animation reverses this and slides the panel off
        // to the right.
        inAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1f,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
        outAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
    }


    /**
     * Each row shows an entity's drawable and title. The row's position, not any entity field, is
     * what notifyMenuSelected maps to a callback.
     */
    private class SettingAdapter extends BaseQuickAdapter<SettingEntity, BaseViewHolder> {

        SettingAdapter(int layoutResId, List<SettingEntity> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, SettingEntity item) {
            holder.setImageResource(R.id.iv_img, item.drawableId).setText(R.id.tv_title, item.title);
        }

    }

    @Override
    public View createView() {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_setting, null);
        ButterKnife.bind(this, inflate);
        // Applies the status bar and navigation bar flags to this dialog's window when the view is
        // inflated.
        StatusBarUtils.applyWindowStyle(getWindow(),
                StatusBarUtils.STATUS_BAR_FLAGS,
                StatusBarUtils.NAVIGATION_BAR_FLAGS);

        return inflate;
    }

    @SuppressLint("Assert")
    @Override
    public void onContentViewReady(View view) {
        super.onContentViewReady(view);
        // Titles and icons come from two arrays that are expected to share length and order. Index
        // i of each array forms one entry, and that index later selects the callback.
        String[] titles = mContext.getResources().getStringArray(R.array.my_setting_titles);
        TypedArray typedArray = mContext.getResources().obtainTypedArray(R.array.my_setting_ids);
        assert typedArray.length() == titles.length;

        loadUserInfo();

        List<SettingEntity> datas = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            datas.add(new SettingEntity(i, titles[i], typedArray.getResourceId(i, 0)));
        }
        // Recycled only after the loop, because getResourceId must not be called on a recycled
        // TypedArray.
        typedArray.recycle();
        // The adapter is created on the first call only. Later calls reuse it with the data it was
        // built with.
        if (adapter == null) {
            adapter = new SettingAdapter(R.layout.item_my_setting, datas);
        }
        rvFunction.setAdapter(adapter);
        rvFunction.setLayoutManager(new LinearLayoutManager(mContext));

        bindListeners();
    }

    /**
     * Does nothing when there is no user info. An empty nickname is replaced by a label formatted
     * with the user id, so id 42 shows the prefix followed by 42. The avatar shows a placeholder
     * drawable while it loads.
     */
    public void loadUserInfo() {
        PLoginEntity.UserInfo userInfo = UserManager.getInstance().getUserInfo();
        if (userInfo != null) {
            tvUserName.setText(TextUtils.isEmpty(userInfo.nickname) ? String.format("用户名%s", userInfo.id) : userInfo.nickname);
            Glide.with(mContext).load(userInfo.avatar_url)
                    .apply(new com.bumptech.glide.request.RequestOptions().placeholder(R.drawable.icon_user_photo))
                    .into(ivUserImg);

            tvEditInfo.getPaint().setUnderlineText(true);
        }
    }

    @Override
    public void dismiss() {
        // Routes every dismiss (list item, user area, outer frame) through the slide-out
        // animation.
        dismissWithAnimation();
    }

    private void bindListeners() {
        // The position given to notifyMenuSelected is the row's adapter position, captured before
        // the delayed post.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            dismiss();
            // let the dismiss animation run before notifying the listener
            flParent.postDelayed(() -> notifyMenuSelected(position), 350);
        });
        // onClick has no branch for rlSettingParent, so a tap on it is handled and does nothing.
        flParent.setOnClickListener(this);
        rlSettingParent.setOnClickListener(this);
        ivUserImg.setOnClickListener(this);
        tvUserName.setOnClickListener(this);
        tvEditInfo.setOnClickListener(this);
    }

    /**
     * Positions 0 to 7 map to fixed callbacks in the order of the resource arrays, so the third
     * row (position 2) calls onMyQRCodeClick. Position 8 and above, or a null listener, does
     * nothing.
     */
    private void notifyMenuSelected(int position) {
        if (mMenuListener != null) {
            switch (position) {
                case 0:
                    mMenuListener.onScanClick();
                    break;
                case 1:
                    mMenuListener.onInviteClick();
                    break;
                case 2:
                    mMenuListener.onMyQRCodeClick();
                    break;
                case 3:
                    mMenuListener.onDraftBoxClick();
                    break;
                case 4:
                    mMenuListener.onFavoriteClick();
                    break;
                case 5:
                    mMenuListener.onFavoriteMusicClick();
                    break;
                case 6:
                    mMenuListener.onBlacklistClick();
                    break;
                case 7:
                    mMenuListener.onSettingClick();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Starts the slide-in once the window is attached, so the animated view is already on
        // screen.
        startShowAnimation();
    }

    @Override
    public void show() {
        super.show();
        // Returns early when there is no window. Otherwise it sets top gravity, match-parent width
        // and height, and zero decor padding so the content covers the full screen.
        if (this.getWindow() == null) {
            return;
        }
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.gravity = Gravity.TOP;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        this.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        this.getWindow().setAttributes(lp);
    }


    @Override
    public void onDismissed() {

    }

    @Override
    public void onClick(View v) {
        // The name, edit link and avatar dismiss only when a listener exists. Without one, taps on
        // them do nothing, while the outer frame always dismisses.
        if (tvUserName == v || tvEditInfo == v || v == ivUserImg) {
            if (mMenuListener != null) {
                dismiss();
                flParent.postDelayed(() -> notifyUserClick(), 350);
            }
        } else if (flParent == v) {
            dismiss();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // -1 is MATCH_PARENT, so on every start the content gets the full width and a height of
        // maxHeight pixels.
        contentLayout.setLayoutParams(new FrameLayout.LayoutParams(-1, (int) maxHeight));
    }

    /**
     * Has no null check of its own. It relies on onClick having checked mMenuListener before
     * posting.
     */
    private void notifyUserClick() {
        mMenuListener.onEditInfoClick();
    }

    @Override
    protected DialogAnimation createEnterAnimation() {
        return null;
    }

    @Override
    protected DialogAnimation createExitAnimation() {
        return null;
    }

    public interface MenuClickListener {
        void onEditInfoClick();

        void onScanClick();

        void onInviteClick();

        void onMyQRCodeClick();

        void onDraftBoxClick();

        void onFavoriteClick();

        void onFavoriteMusicClick();

        void onBlacklistClick();

        void onSettingClick();

    }

    public void setMenuListener(MenuClickListener menuListener) {
        this.mMenuListener = menuListener;
    }
}
