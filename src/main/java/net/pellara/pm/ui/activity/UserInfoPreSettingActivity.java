/*
 * First-run profile setup, where the user supplies an avatar, a nickname and a sex for the entity
 * passed in the extras. The avatar is taken from the camera or the album once permissions are
 * granted, cropped square, previewed as a circle and uploaded by the presenter, and the returned
 * URL is stored in the entity. Submitting checks the three fields and sends the entity to the
 * presenter. The presenter's login-info reply is returned to the caller with RESULT_OK, and the
 * page closes. Leaving with back while still a new user clears the stored login.
 */
package net.pellara.pm.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.flyco.roundview.RoundTextView;
import com.yalantis.ucrop.UCrop;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.util.List;

import net.pellara.pm.GlideApp;
import net.pellara.pm.R;
import net.pellara.pm.contract.SchoolDepartmentContract;
import net.pellara.pm.presenter.ProfilePresenter;
import net.pellara.pm.controller.UserManager;
import net.pellara.pm.entity.DialogListEntity;
import net.pellara.pm.entity.PLoginEntity;
import net.pellara.pm.entity.PSchoolDepartmentEntity;
import net.pellara.pm.event.Result;
import net.pellara.pm.ui.activity.base.MvpBaseActivity;
import net.pellara.pm.utils.GlideImageLoader;
import net.pellara.pm.utils.ImageUtils;
import net.pellara.pm.utils.LogUtils;
import net.pellara.pm.utils.StatusBarUtils;
import net.pellara.pm.widget.LoginEditView;
import net.pellara.pm.widget.dialog.list.ListDialog;

/**
 * 用户前置设置页
 */
public class UserInfoPreSettingActivity extends MvpBaseActivity<ProfilePresenter> implements View.OnClickListener, SchoolDepartmentContract.View {

    @BindView(R.id.iv_img_add)
    ImageView ivImgAdd;
    @BindView(R.id.item_user_nick)
    LoginEditView itemUserNick;
    @BindView(R.id.rb_man)
    RadioButton rbMan;
    @BindView(R.id.rb_private)
    RadioButton rbPrivate;
    @BindView(R.id.rb_woman)
    RadioButton rbWoman;
    @BindView(R.id.rg_sex_parent)
    RadioGroup rgSexParent;
    @BindView(R.id.tv_jump_pm)
    RoundTextView tvJumpPm;

    /**
     * Edited in place: sex changes whenever a radio button is checked, avatar_url after a
     * successful upload, and nickname on submit.
     */
    private PLoginEntity.UserInfo userInfo;
    /**
     * When true, the form is prefilled from the entity by fillUserInfo.
     */
    private boolean hasExistingInfo;
    /**
     * Created on the first camera use and reused after that.
     */
    private com.zhihu.matisse.internal.utils.MediaStoreCompat photoCapture;
    /**
     * The path and URI are saved with the instance state, because the activity can be recreated
     * while the camera app is open. Without them, the camera result could not find its file.
     */
    private String capturedPhotoPath;
    private Uri capturedPhotoUri;

    @Override
    protected void getBundleExtras(Bundle extras) {
        userInfo = (PLoginEntity.UserInfo) extras.getSerializable("key_common_entity");
        hasExistingInfo = extras.getBoolean("key_common_boolean", false);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_user_info_pre_setting;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        // With no entity, the method returns before listeners are bound, so none of the controls
        // respond.
        if (userInfo == null) {
            return;
        }
        if (hasExistingInfo) {
            fillUserInfo();
        }
        StatusBarUtils.setTransparentStatusBar(this);
        bindListeners();
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("key_captured_photo_path", capturedPhotoPath);
        outState.putParcelable("key_captured_photo_uri", capturedPhotoUri);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        capturedPhotoPath = savedInstanceState.getString("key_captured_photo_path");
        capturedPhotoUri = savedInstanceState.getParcelable("key_captured_photo_uri");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code.
        if (resultCode != RESULT_OK) {
            return;
        }
        Uri sourceUri;

        // Album result from openAlbum; only one image can be picked, so the first URI is taken.
        if (requestCode == 10001) {
            if (data == null) {
                return;
            }
            List<Uri> mSelected = Matisse.obtainResult(data);
            if (mSelected == null || mSelected.isEmpty()) {
                showToast("文件不存在了");
                return;
            }
            sourceUri = mSelected.get(0);
        } else if (requestCode == 10000) {
            String photoPath = capturedPhotoPath;
            LogUtils.logDebug(TAG_LOG, "photoPath1:" + photoPath);
            if (photoPath == null || !new File(photoPath).exists()) {
                showToast("文件不存在了");
                return;
            }
            sourceUri = capturedPhotoUri;
        } else if (requestCode == 69) { // 裁剪返回
            Uri resultUri = UCrop.getOutput(data);
            if (resultUri == null || TextUtils.isEmpty(resultUri.getPath())) {
                showToast("文件不存在了");
                return;
            }
            String path = resultUri.getPath();

            GlideApp
                    .with(this)
                    .load(path)
                    .transform(new CircleCrop())
                    .into(ivImgAdd);

            presenter.uploadImage(path);
            return;
        } else {
            return;
        }
        // Album and camera results both end here, and the crop returns later as request code 69.
        openCrop(sourceUri);
    }

    @Override
    public void onBackPressed() {
        // Backing out as a new user with stored user info logs out, so setup cannot be skipped
        // while staying signed in.
        if (UserManager.getInstance().isNewUser() && UserManager.getInstance().getUserInfo() != null) {
            UserManager.getInstance().clearLoginInfo();
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        if (v == ivImgAdd) {
            // Asks for camera and storage permission before the photo-source dialog is shown.
            requestPermissions(Permission.Group.CAMERA, Permission.Group.STORAGE);

        } else if (v == tvJumpPm) {
            // Checks run in this order: avatar, then nickname, then sex. The first one missing
            // shows its toast and stops the submit. The sex value is already in the entity from
            // onSexChecked, so only the selection itself is checked here.
            if (TextUtils.isEmpty(userInfo.avatar_url)) {
                showToast("请上传您的头像");
                return;
            }
            String nick = itemUserNick.getInputTxt();
            if (TextUtils.isEmpty(nick)) {
                showToast("请输入您的昵称");
                return;
            } else {
                userInfo.nickname = nick;
            }
            int checkId = rgSexParent.getCheckedRadioButtonId();
            if (checkId == -1) {
                showToast("请选择您的性别");
                return;
            }
            presenter.updateUserInfo(userInfo);
        }
    }

    @Override
    protected void onEventComing(Result eventType) {
        // NOT USE CURRENT
    }

    @Override
    protected void createPresenter() {
        buildActivityComponent().inject(this);
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    public void showLoading() {
        hideLoadingDialog();
    }

    @Override
    public void showAvatarUploaded(String avatarUrl) {
        // Submitting requires this URL to be non-empty.
        userInfo.avatar_url = avatarUrl;
    }

    @Override
    public void showDepartments(List<PSchoolDepartmentEntity.SchoolDepartmentEntity> schoolDepartmentEntities) {
        // DO NOTHING
    }

    @Override
    public void showLoginInfo(PLoginEntity.LoginInfo loginInfo) {
        // The login info goes back to the caller under the common entity key.
        Intent intent = new Intent();
        intent.putExtra("key_common_entity", loginInfo);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void showError(String errorMsg) {
        // Puts back the add-photo placeholder over the cropped preview; avatar_url keeps its
        // earlier value.
        if (ivImgAdd != null) {
            ivImgAdd.setImageResource(R.drawable.icon_login_user_img_add);
        }
    }

    @Override
    public void showLoadingDialog(String msg) {
        showLoadingDialog(msg, false, false);
    }

    /**
     * 绑定监听
     */
    private void bindListeners() {
        ivImgAdd.setOnClickListener(this);
        tvJumpPm.setOnClickListener(this);
        rgSexParent.setOnCheckedChangeListener((group, checkedId) -> onSexChecked(group, checkedId));
    }

    private void onSexChecked(RadioGroup group, int checkedId) {
        // Man maps to 1, woman to 2, and anything else, including the private button, to 0. This
        // is the same mapping fillUserInfo reads.
        int sex = 0;
        if (rbMan == group.findViewById(checkedId)) {
            sex = 1;
        } else if (rbWoman == group.findViewById(checkedId)) {
            sex = 2;
        }
        userInfo.sex = sex;
    }

    private void openCrop(Uri source) {
        if (source == null) {
            return;
        }
        ImageUtils.startSquareCrop(this, source);
    }

    private void onPhotoSourceSelected(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 opens the camera and position 1 the album, and other positions do nothing.
        if (position == 0) {
            // 打开相机
            openCamera();
        } else if (position == 1) {
            // 打开相册
            openAlbum();
        }
    }

    private static void onPermissionGranted(List<String> permissions) {
        LogUtils.logDebug(TAG_LOG, "onSuccessful:" + permissions);

    }

    private void onPermissionDenied(List<String> permissions) {
        LogUtils.logDebug(TAG_LOG, "onFailure:" + permissions);
        showToast("请开启相机以及SD卡权限");
    }

    /**
     * 请求权限
     */
    private void requestPermissions(String[]... permissions) {
        // With permissions already held, the photo dialog opens directly. Otherwise a runtime
        // request starts, whose callbacks log the result and show a toast on denial.
        if (AndPermission.hasPermissions(this, permissions)) {
            showPhotoDialog();
        } else {
            // 获取相机权限和读写权限
            AndPermission
                    .with(this)
                    .runtime()
                    // the names of the permissions
                    .permission(permissions)
                    .onGranted(permissions1 -> onPermissionGranted(permissions1))
                    .onDenied(permissions1 -> onPermissionDenied(permissions1))
                    .start();
        }
    }

    /**
     * 打开相机
     */
    private void openCamera() {
        // The capture strategy uses the app's file-provider authority so the camera app can write
        // to the file this helper creates.
        if (photoCapture == null) {
            photoCapture = new com.zhihu.matisse.internal.utils.MediaStoreCompat(this);
            photoCapture.setCaptureStrategy(new com.zhihu.matisse.internal.entity.CaptureStrategy(true, "net.pellara.pm.file.provider"));
        }
        photoCapture.dispatchCaptureIntent(this, 10000);
        // The path and URI are read right after dispatch, when the helper holds the file the
        // camera writes to.
        capturedPhotoPath = photoCapture.getCurrentPhotoPath();
        capturedPhotoUri = photoCapture.getCurrentPhotoUri();
    }

    /**
     * 填充用户信息
     */
    private void fillUserInfo() {
        if (userInfo == null) {
            return;
        }
        GlideApp
                .with(this)
                .load(userInfo.avatar_url)
                .transform(new CircleCrop())
                .into(ivImgAdd);

        // The nickname is filled in, and a sex value other than 1 or 2 checks the private button.
        itemUserNick.setInputTxt(userInfo.nickname);
        // 0:保密; 1:男; 2:女
        (userInfo.sex == 1 ? rbMan : (userInfo.sex == 2 ? rbWoman : rbPrivate))
                .setChecked(true);
    }

    /**
     * 打开相册
     */
    private void openAlbum() {
        // One image at most, with in-picker capture off since the camera has its own option. The
        // result returns as 10001.
        Matisse
                .from(UserInfoPreSettingActivity.this)
                .choose(MimeType.ofImage())
                .showSingleMediaType(true)
                .theme(R.style.Matisse_Hao)
                .countable(false)
                .capture(false)
                .captureStrategy(new com.zhihu.matisse.internal.entity.CaptureStrategy(true, "net.pellara.pm.file.provider"))
                .maxSelectable(1)
                .restrictOrientation(1)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideImageLoader())
                .forResult(10001);
    }

    /**
     * 展示拍照对话框
     */
    private void showPhotoDialog() {
        ListDialog listDialog = new ListDialog(this, DialogListEntity.buildPhotoArray(), null);
        listDialog.setShowTitle(false);
        listDialog.show();
        // The item listener is set on the dialog after it is shown; a tap goes to
        // onPhotoSourceSelected.
        listDialog.setOnItemClickListener((parent, view, position, id) -> onPhotoSourceSelected(parent, view, position, id));
    }

}
