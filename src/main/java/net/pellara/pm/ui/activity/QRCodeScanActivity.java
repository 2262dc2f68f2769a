/*
 * Runs a camera QR scanner and routes each decoded string by its prefix. initViewsAndEvents starts
 * the camera and spotting and sizes the scan box. onScanQRCodeSuccess feeds handleScanResult,
 * which either passes the text to the presenter for user or group decoding, opens login
 * confirmation, or shows an error. The presenter's answers come back through showBindResult,
 * showUnbindResult and showError, and showError also restarts spotting after a delay. The scanning
 * flag is shared by init, onPause and onResume, so the camera is started once per visible period.
 */
package net.pellara.pm.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import net.pellara.pm.AppUtils;
import net.pellara.pm.R;
import net.pellara.pm.contract.AccountBindContract;
import net.pellara.pm.presenter.QrcodeDecodePresenter;
import net.pellara.pm.event.Result;
import net.pellara.pm.ui.activity.base.MvpBaseActivity;
import net.pellara.pm.utils.ActivityLauncher;
import net.pellara.pm.utils.DensityUtils;
import net.pellara.pm.utils.LogUtils;
import net.pellara.pm.utils.StatusBarUtils;

/**
 * 扫一扫
 */
public class QRCodeScanActivity extends MvpBaseActivity<QrcodeDecodePresenter> implements QRCodeView.Delegate, AccountBindContract.View {

    @BindView(R.id.zxing)
    ZXingView mZXingView;

    /**
     * True while the camera is started by this screen. onPause clears it, so onResume restarts the
     * camera only after a pause and not on the first resume after init.
     */
    private boolean scanning = false;

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_qr_code_scan;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onEventComing(Result result) {

    }

    @Override
    protected void initViewsAndEvents() {
        StatusBarUtils.setColor(this, ContextCompat.getColor(mContext, R.color.qr_code_bg));
        StatusBarUtils.setDarkStatusBarIcons(this, false);
        StatusBarUtils.setStatusBarView(this, findViewById(R.id.v_space));

        findViewById(R.id.iv_back).setOnClickListener(v -> onBackClicked(v));
        findViewById(R.id.tv_my_code).setOnClickListener(v -> openMyQrCode(v));

        mZXingView.setDelegate(this);
        mZXingView.startCamera();
        mZXingView.startSpotAndShowRect();

        scanning = true;

        setupScanBox();
    }

    private void openMyQrCode(View v) {
        startActivity(new Intent(mContext, MyQRCodeActivity.class));
    }

    private void setupScanBox() {
        int width = AppUtils.screenWidth;
        int height = AppUtils.screenHeight;

        // The shorter screen side is used as width and the longer as height, so the box comes out
        // the same in either orientation.
        if (height < width) {
            width = AppUtils.screenHeight;
            height = AppUtils.screenWidth;
        }

        // Side of the square box: e.g. a width of 1080 px at density 3 gives 1080 - 444 = 636 px.
        int size = width - DensityUtils.dp2px(mContext, 148);

        mZXingView.getScanBoxView().setRectWidth(size);
        mZXingView.getScanBoxView().setRectHeight(size);

        // Half the height left after 45 dp and the status bar: with height 1920, 135 px and a 72
        // px status bar, (1920-135-72)/2 = 856 after integer division.
        int topOffset = (height - DensityUtils.dp2px(mContext, 45) - StatusBarUtils.getStatusBarHeight(mContext)) / 2;
        // 636/5 truncates to 127 before multiplying, so 381 is taken off and the offset becomes
        // 475, raising the box above that midpoint.
        topOffset -= size / 5 * 3;

        mZXingView.getScanBoxView().setTopOffset(topOffset);
    }

    private void onBackClicked(View v) {
        finish();
    }

    /**
     * Prefixes are matched case-sensitively with startsWith, and a match counts only if text
     * follows the prefix.
     */
    String pmliteScheme = "pmlite://";
    String webImScheme = "webIm://";
    String groupliteScheme = "grouplite://";

    private void handleScanResult(String result) {
        // Spotting stops first so no further result arrives while this one is handled; only the
        // error path restarts it here.
        mZXingView.stopSpot();

        if (!TextUtils.isEmpty(result)) {
            if (result.startsWith(pmliteScheme) && result.length() > pmliteScheme.length()) {
                mPresenter.decodeUserQrcode(result);

                return;
            } else if (result.startsWith(webImScheme) && result.length() > webImScheme.length()) {
                // Login confirmation gets the full string, prefix included, and this screen then
                // closes.
                ActivityLauncher.openLoginConfirmWithId(mContext, result);

                finish();
                return;
            } else if (result.startsWith(groupliteScheme) && result.length() > groupliteScheme.length()) {
                mPresenter.decodeGroupQrcode(result);

                return;
            }
        }

        showError("无法识别该二维码");
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        showToast("打开相机出错");
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        LogUtils.logDebug("zxing", result);

        handleScanResult(result);
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
        LogUtils.logDebug("zxing", "onCameraAmbientBrightnessChanged():: isDark -> " + isDark);
    }

    @Override
    public void showBindResult(String id) {
        ActivityLauncher.openUserCenter(mContext, id);

        finish();
    }

    @Override
    public void showUnbindResult(String id) {
        // Unlike showBindResult this does not finish, so the scanner stays in the back stack.
        ActivityLauncher.openGroupInfoSimple(mContext, "", id);
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
        // Spotting was stopped in handleScanResult, so it is resumed here after 1000 ms.
        mZXingView.startSpotDelay(1000);
    }

    @Override
    protected void onDestroy() {
        // The scanner view is released before super.onDestroy runs.
        if (mZXingView != null) {
            mZXingView.onDestroy();
        }

        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (mZXingView == null) return;

        if (!scanning) {
            mZXingView.startCamera();
            mZXingView.startSpotAndShowRect();

            scanning = true;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        if (mZXingView == null) return;

        // Spotting and the camera are stopped on every pause, and the cleared flag makes onResume
        // start them again.
        mZXingView.stopSpot();
        mZXingView.stopCamera();

        scanning = false;
    }

    @Override
    protected void createPresenter() {
        buildActivityComponent().inject(this);
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }
}
