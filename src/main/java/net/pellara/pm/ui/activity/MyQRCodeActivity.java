/*
 * Shows the signed-in user's QR code card: avatar, name, gender icon and school come from
 * UserManager's cached user info, and the code image is requested from the presenter and arrives
 * through showAvatar. initViewsAndEvents wires the back, save and scan buttons, fills the user
 * fields, starts the QR load and then sizes the QR view from the screen width. Saving renders the
 * whole user-info layout, not just the QR image, to a JPEG. Storage permission is checked first
 * and requested if missing.
 */
package net.pellara.pm.ui.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import net.pellara.pm.AppUtils;
import net.pellara.pm.R;
import net.pellara.pm.contract.AvatarContract;
import net.pellara.pm.presenter.QrCodePresenter;
import net.pellara.pm.controller.UserManager;
import net.pellara.pm.entity.PLoginEntity;
import net.pellara.pm.event.Result;
import net.pellara.pm.ui.activity.base.MvpBaseActivity;
import net.pellara.pm.utils.ActivityLauncher;
import net.pellara.pm.utils.DensityUtils;
import net.pellara.pm.utils.ImageUtils;
import net.pellara.pm.utils.StatusBarUtils;

/**
 * 我的二维码
 */
public class MyQRCodeActivity extends MvpBaseActivity<QrCodePresenter> implements AvatarContract.View {

    @BindView(R.id.iv_user_img)
    CircleImageView ivUserImage;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_school_name)
    TextView tvUserSchoolName;
    @BindView(R.id.iv_user_sexy)
    ImageView ivUserSexy;
    @BindView(R.id.iv_qr_code)
    ImageView ivQRCode;
    @BindView(R.id.layout_user_info)
    ViewGroup rlUserInfo;

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_my_qr_code;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        // 状态栏
        StatusBarUtils.setColor(this, android.support.v4.content.ContextCompat.getColor(mContext, R.color.qr_code_bg));
        StatusBarUtils.setDarkStatusBarIcons(this, false);
        StatusBarUtils.setStatusBarView(this, findViewById(R.id.v_space));

        findViewById(R.id.iv_back).setOnClickListener(this::onBackClick);
        findViewById(R.id.tv_code_save).setOnClickListener(this::onSaveClick);
        findViewById(R.id.tv_code_scan).setOnClickListener(this::openQrScanner);

        loadUserInfo();

        // The QR bitmap is delivered later to showAvatar; sizing the view right after does not
        // depend on it.
        presenter.loadQrCode();

        adjustQrCodeSize();
    }

    /**
     * 打开二维码扫描器
     */
    private void openQrScanner(View view) {
        ActivityLauncher.openQRCodeScanWithPermission(mContext);
    }

    private void onSaveClick(View view) {
        saveQrCodeWithPermission(rlUserInfo);
    }

    private void onBackClick(View v2) {
        finish();
    }

    /**
     * Without cached user info the header keeps its layout defaults. Gender icon rule: sex 0 hides
     * it, 1 shows the man icon, and any other value shows the woman icon. An empty nickname falls
     * back to the formatted title string with the user id.
     */
    private void loadUserInfo() {
        PLoginEntity.UserInfo userInfo = UserManager.getInstance().getUserInfo();
        if (userInfo == null) {
            return;
        }

        Glide.with(mContext)
            .load(userInfo.avatar_url)
            .apply(new com.bumptech.glide.request.RequestOptions().placeholder(R.drawable.icon_user_photo))
            .into(ivUserImage);

        ivUserSexy.setVisibility(userInfo.sex == 0 ? View.GONE : View.VISIBLE);
        ivUserSexy.setImageResource(userInfo.sex == 1 ? R.drawable.icon_my_sexy_man : R.drawable.icon_my_sexy_woman);
        tvUserName.setText(TextUtils.isEmpty(userInfo.nickname) ? getString(R.string.my_name_title, userInfo.id) : userInfo.nickname);
        // The school line is shown only when UserManager reports a university, even if
        // university_name is filled.
        if (!UserManager.getInstance().hasUniversity()) {
            tvUserSchoolName.setVisibility(View.GONE);
        } else {
            tvUserSchoolName.setVisibility(View.VISIBLE);
            tvUserSchoolName.setText(userInfo.university_name);
        }
    }

    @Override
    protected void createPresenter() {
        buildActivityComponent().inject(this);
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComing(Result result) {
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    /**
     * Receives the QR code bitmap produced for loadQrCode and displays it through Glide.
     */
    @Override
    public void showAvatar(Bitmap bmp) {
        Glide.with(mContext).load(bmp).into(ivQRCode);
    }

    /**
     * When permission is missing the method returns after starting the request. The save then runs
     * only from the grant callback, so the file is never written before access exists. A denial
     * shows a toast and saves nothing.
     */
    private void saveQrCodeWithPermission(View originView) {
        if (!AndPermission.hasPermissions(mContext, Permission.Group.STORAGE)) {
            AndPermission.with(mContext)
                .runtime()
                .permission(Permission.Group.STORAGE)
                .onGranted(list -> onPermissionGranted(list, originView))
                .onDenied(this::onPermissionDenied)
                .start();
            return;
        }

        saveQrCodeToAlbum(originView);
    }

    private void onPermissionGranted(List ps, View originView) {
        saveQrCodeToAlbum(originView);
    }

    private void onPermissionDenied(List ps) {
        showToast("请开启文档存储权限");
    }

    /**
     * Makes the QR view a square whose side is the screen width minus the pixel value of 144 dp.
     * For example, if dp2px returns 432 on a 1080 px wide screen, the side is 648 px. If the view
     * has no layout params yet, LinearLayout params are created.
     */
    private void adjustQrCodeSize() {
        int screenWidth = AppUtils.screenWidth;
        int qrCodeWidth = screenWidth - DensityUtils.dp2px(mContext, 36 * 2 + 36 * 2);
        ViewGroup.LayoutParams lp = ivQRCode.getLayoutParams();
        if (lp == null) {
            lp = new LinearLayout.LayoutParams(qrCodeWidth, qrCodeWidth);
        } else {
            lp.width = qrCodeWidth;
            lp.height = qrCodeWidth;
        }
        ivQRCode.setLayoutParams(lp);
    }

    /**
     * The saved file is always named myQrCode.jpg. The success toast appears only when ImageUtils
     * returns a non-empty path, and a failure shows nothing.
     */
    private void saveQrCodeToAlbum(View v) {
        String path = ImageUtils.saveViewAsImage(v, "myQrCode.jpg");
        if (!TextUtils.isEmpty(path)) {
            showToast("已保存到手机相册");
        }
    }
}
