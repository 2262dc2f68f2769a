/*
 * Lets the user edit their profile: avatar, sex, nickname, signature, school, department and
 * enrollment year. Every handler edits one shared userInfo object, which loadUserInfo gets from
 * EntityMapper.copyUserInfo on UserManager's current user. Most handlers then send the whole
 * object through presenter.updateUserInfo. Avatar changes go from the camera or gallery to UCrop,
 * then to presenter.uploadImage, and the returned URL is saved in showAvatarUploaded. Department
 * lists arrive asynchronously through showDepartments and are turned into picker options only when
 * the department picker is next opened.
 */
package net.pellara.pm.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.contrarywind.interfaces.IPickerViewData;
import com.yalantis.ucrop.UCrop;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhihu.matisse.internal.utils.MediaStoreCompat;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import net.pellara.pm.GlideApp;
import net.pellara.pm.R;
import net.pellara.pm.controller.UserManager;
import net.pellara.pm.entity.DialogItemEntity;
import net.pellara.pm.entity.DialogListEntity;
import net.pellara.pm.entity.PLoginEntity;
import net.pellara.pm.entity.PSchoolDepartmentEntity;
import net.pellara.pm.event.Result;
import net.pellara.pm.contract.SchoolDepartmentContract;
import net.pellara.pm.presenter.ProfilePresenter;
import net.pellara.pm.ui.activity.base.MvpBaseActivity;
import net.pellara.pm.utils.ActivityLauncher;
import net.pellara.pm.utils.DateUtils;
import net.pellara.pm.utils.GlideImageLoader;
import net.pellara.pm.utils.ImageUtils;
import net.pellara.pm.utils.LogUtils;
import net.pellara.pm.utils.convert.EntityMapper;
import net.pellara.pm.widget.MyItemView;
import net.pellara.pm.widget.dialog.list.ListDialog;

/**
 * 修改用户信息
 */
public class EditInfoActivity extends MvpBaseActivity<ProfilePresenter> implements View.OnClickListener, SchoolDepartmentContract.View {
    /**
     * Tag for the debug lines written through LogUtils.
     */
    private static final String TAG = EditInfoActivity.class.getSimpleName();
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_user_sex)
    View llUserSexy;
    @BindView(R.id.tv_user_sexy)
    TextView tvUserSexy;
    @BindView(R.id.ll_nickname)
    View llUserNickname;
    @BindView(R.id.et_user_nickname)
    TextView tvUserNickname;
    @BindView(R.id.ll_signature)
    View llSignature;
    @BindView(R.id.tv_signature)
    TextView tvSignature;
    @BindView(R.id.iv_user_img)
    ImageView ivUserImg;
    @BindView(R.id.fl_user_img)
    View flUserImg;
    @BindView(R.id.item_school_name)
    MyItemView itemSchoolName;
    @BindView(R.id.item_school_department)
    MyItemView itemSchoolDepartment;
    @BindView(R.id.item_school_time)
    MyItemView itemSchoolTime;
    /**
     * Profile being edited. It is set once in loadUserInfo, and the activity finishes when it is
     * null, so all later handlers read and mutate it without a null check.
     */
    private PLoginEntity.UserInfo userInfo;
    /**
     * Built on the first camera use and kept, so that onActivityResult can read back the path and
     * URI of the capture it started. If it is null when request 10000 returns, the result is
     * treated as missing.
     */
    private MediaStoreCompat photoPicker;
    /**
     * Built lazily on first use, then reused, so its date range is fixed at the moment it was
     * built.
     */
    private com.bigkoo.pickerview.view.TimePickerView enrollDatePicker;
    /**
     * Single-column picker whose option indexes line up with departments, so options1 indexes
     * straight into that list.
     */
    private com.bigkoo.pickerview.view.OptionsPickerView<IPickerViewData> departmentPicker;
    /**
     * Latest department list from the presenter. It is replaced by each showDepartments call and
     * may be null until the first one arrives.
     */
    private List<PSchoolDepartmentEntity.SchoolDepartmentEntity> departments;
    /**
     * Picker options rebuilt from departments only when departmentsChanged is set. The same list
     * instance is reused between rebuilds.
     */
    private List<IPickerViewData> departmentOptions = new ArrayList<>();
    /**
     * Set by showDepartments and cleared after the options are rebuilt, so the picker is refilled
     * only when new data has arrived.
     */
    private boolean departmentsChanged;
    /**
     * Picks the action by checking which of the three MyItemView rows was tapped. The department
     * and year rows both require a chosen school, and both are refused when university_id equals
     * "9999". The department row also needs a non-empty loaded list.
     */
    private MyItemView.OnViewClickListener itemClickListener = new MyItemView.OnViewClickListener() {
        @Override
        public void onViewClick(View me) {
            if (me == itemSchoolName) {
                // Request code 20000 is read back in onActivityResult, which applies the chosen
                // school name and id.
                ActivityLauncher.openSchoolList(mContext, 20000, false);
            } else if (me == itemSchoolDepartment) {
                if (TextUtils.isEmpty(userInfo.university_name)) {
                    showToast("请先选择学校");
                    return;
                }
                if (TextUtils.equals("9999", userInfo.university_id)) {
                    showToast("暂无院系信息");
                    return;
                }
                if (departments == null || departments.isEmpty()) {
                    showToast("暂无院系信息");
                    return;
                }
                showDepartmentPicker();
            } else if (me == itemSchoolTime) {
                if (TextUtils.isEmpty(userInfo.university_name)) {
                    showToast("请先选择学校");
                    return;
                }
                if (TextUtils.equals("9999", userInfo.university_id)) {
                    showToast("暂无入学信息");
                    return;
                }
                showEnrollDatePicker();
            }
        }
    };

    /**
     * Display text for one department, used by the picker options built in showDepartmentPicker.
     */
    private static String getDepartmentName(PSchoolDepartmentEntity.SchoolDepartmentEntity department) {
        return department.department_name;
    }

    /**
     * Only options1 is used because the picker has one column. The bounds check guards against a
     * stale index, since showDepartments can replace departments with a shorter list while the
     * picker still holds older options.
     */
    private void onDepartmentSelected(int options1, int options2, int options3, View v) {
        if (departments == null || departments.size() <= options1) {
            return;
        }
        itemSchoolDepartment.setContent(departments.get(options1).department_name);
        userInfo.department_id = departments.get(options1).id;
        saveUserInfo();
    }

    /**
     * requestCode is the photo dialog index: 0 gets the camera message, and any other value gets
     * the storage message.
     */
    private void onPermissionDenied(int requestCode, List<String> permissions) {
        LogUtils.logDebug(TAG, "onFailure:" + permissions);
        String tipMsg = "请开启相机权限";
        if (requestCode != 0) {
            tipMsg = "请开启SD卡权限";
        }
        showToast(tipMsg);
    }

    /**
     * Passes the same requestCode to both callbacks, so the dialog index that asked for the
     * permission also decides what runs once it is granted or denied.
     */
    private void requestPermissions(final int requestCode, final String[] permissions) {
        AndPermission.with(this)
                .runtime()
                .permission(permissions)
                .onGranted(ps -> EditInfoActivity.this.onPermissionGranted(requestCode, ps))
                .onDenied(ps -> EditInfoActivity.this.onPermissionDenied(requestCode, ps))
                .start();
    }

    /**
     * Index 0 opens the camera and index 1 opens the gallery; other indexes do nothing. When the
     * permission group is missing, the index becomes the request code, so onPermissionGranted
     * reopens the same source.
     */
    private void onPhotoDialogItemClick(AdapterView<?> adapterView, View view, int which, long l) {
        if (which == 0) {
            if (AndPermission.hasPermissions(this, Permission.Group.CAMERA)) {
                openCamera();
            } else {
                requestPermissions(which, Permission.Group.CAMERA);
            }
        } else if (which == 1) {
            if (AndPermission.hasPermissions(this, Permission.Group.STORAGE)) {
                openGallery();
            } else {
                requestPermissions(which, Permission.Group.STORAGE);
            }
        }
    }

    /**
     * Only the year is kept. For example, picking a date in 2018 shows "2018" and stores the
     * millis that DateUtils parses from "2018-09-01", as a string in enroll_at, before saving.
     */
    private void onEnrollDateSelected(Date date, View v) {
        String year = DateUtils.formatDate(date, "yyyy");
        itemSchoolTime.setContent(year);
        userInfo.enroll_at = DateUtils.parseDateToMillis(year + "-09-01") + "";
        saveUserInfo();
    }

    /**
     * Fills the views from the profile. The school rows and the department request are handled
     * only when university_name is non-empty. A null profile shows a toast and closes the
     * activity.
     */
    private void loadUserInfo() {
        userInfo = EntityMapper.copyUserInfo(UserManager.getInstance().getUserInfo());
        if (userInfo != null) {
            tvUserNickname.setText(userInfo.nickname);
            tvSignature.setText(userInfo.sign);
            refreshSexText();
            GlideApp.with(mContext)
                    .load(userInfo.avatar_url)
                    .placeholder(R.drawable.icon_user_photo)
                    .transform(new com.bumptech.glide.load.resource.bitmap.CircleCrop()).into(ivUserImg);
            if (!TextUtils.isEmpty(userInfo.university_name)) {
                itemSchoolName.setContent(userInfo.university_name);
                if (!TextUtils.isEmpty(userInfo.department_name)) {
                    itemSchoolDepartment.setContent(userInfo.department_name);
                }
                // A zero result leaves the year row's existing text in place.
                long time = DateUtils.timestampToMillis(userInfo.enroll_at);
                if (time != 0) {
                    itemSchoolTime.setContent(DateUtils.formatDate(time, "yyyy"));
                }
                // Asks for departments now, so the list can arrive through showDepartments before
                // the user opens the department picker.
                presenter.loadUniversityDepartments(userInfo.university_id);
            }
        } else {
            showToast("用户信息获取失败");
            finish();
        }
    }

    /**
     * Mirrors onPhotoDialogItemClick once permission is granted: code 0 opens the camera and code
     * 1 opens the gallery.
     */
    private void onPermissionGranted(int requestCode, List<String> permissions) {
        LogUtils.logDebug(TAG, "onSuccessful:" + permissions);
        if (requestCode == 0) {
            openCamera();
        } else if (requestCode == 1) {
            openGallery();
        }
    }

    /**
     * Maps the dialog index to the stored sex code, following the item order in showSexDialog:
     * index 0 stores 2 and index 1 stores 1. Any other index stores 0. For example, tapping the
     * second item stores 1, which refreshSexText shows as "男".
     */
    private void onSexSelected(AdapterView<?> adapterView, View view, int which, long l) {
        if (which == 0) {
            userInfo.sex = 2;
        } else if (which == 1) {
            userInfo.sex = 1;
        } else {
            userInfo.sex = 0;
        }
        refreshSexText();
        saveUserInfo();
    }

    /**
     * Runs on the UI thread when called through showLoadingDialog(String).
     */
    private void showProgress(String tip) {
        showLoadingDialog(tip, false, false);
    }

    /**
     * Only codes 1 and 2 have their own labels; 0 and any other value show "保密".
     */
    private void refreshSexText() {
        if (userInfo.sex == 1) {
            tvUserSexy.setText("男");
        } else if (userInfo.sex == 2) {
            tvUserSexy.setText("女");
        } else {
            tvUserSexy.setText("保密");
        }
    }

    /**
     * Sends the whole profile object, so local edits not yet saved, such as a nickname or
     * signature from onActivityResult, go out with this call too.
     */
    private void saveUserInfo() {
        presenter.updateUserInfo(userInfo);
    }

    /**
     * Builds the picker on first use. Options are rebuilt only when departmentsChanged shows the
     * list was replaced, and the picker is shown either way.
     */
    private void showDepartmentPicker() {
        if (departmentPicker == null) {
            initDepartmentPicker();
        }
        if (departmentsChanged) {
            // 选项下标与 departments 一一对应
            departmentOptions.clear();
            for (final PSchoolDepartmentEntity.SchoolDepartmentEntity department : departments) {
                // Each option is a lambda for IPickerViewData's single method, returning that
                // department's name as the text shown in the picker.
                departmentOptions.add(() -> getDepartmentName(department));
            }
            // Replaces the picker's only column with the rebuilt options.
            departmentPicker.setPicker(departmentOptions);
            departmentsChanged = false;
        }
        departmentPicker.show();
    }

    /**
     * Submitting a choice goes to onDepartmentSelected. Only the first column is ever filled by
     * setPicker.
     */
    private void initDepartmentPicker() {
        departmentPicker = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, (options1, options2, options3, v) -> EditInfoActivity.this.onDepartmentSelected(options1, options2, options3, v))
                .setCancelText("取消")
                .setSubmitText("确定")
                .setContentTextSize(20)
                .setOutSideColor(getResources().getColor(R.color.black_p60))
                .setSubmitColor(getResources().getColor(R.color.color_999999))
                .setCancelColor(getResources().getColor(R.color.color_999999))
                .setTitleBgColor(getResources().getColor(R.color.white))
                .setBgColor(getResources().getColor(R.color.white))
                .isCenterLabel(false)
                .setCyclic(false, false, false)
                .setSelectOptions(0, 1, 1)
                .isRestoreItem(true)
                .build();
    }

    /**
     * Built once on first use, so its upper bound and initial selection are the time of the first
     * opening.
     */
    private void showEnrollDatePicker() {
        if (enrollDatePicker == null) {
            initEnrollDatePicker();
        }
        enrollDatePicker.show();
    }

    /**
     * The type array enables only the year wheel. The range runs from the start of 1950 up to the
     * current time, and the picker starts on the current date.
     */
    private void initEnrollDatePicker() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so month 0 is January.
        startDate.set(1950, 0, 1);
        enrollDatePicker = new com.bigkoo.pickerview.builder.TimePickerBuilder(this, (date, v) -> EditInfoActivity.this.onEnrollDateSelected(date, v))
                .setType(new boolean[]{true, false, false, false, false, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setContentTextSize(20)
                .setOutSideColor(getResources().getColor(R.color.black_p60))
                .setSubmitColor(getResources().getColor(R.color.color_999999))
                .setCancelColor(getResources().getColor(R.color.color_999999))
                .setTitleBgColor(getResources().getColor(R.color.white))
                .setBgColor(getResources().getColor(R.color.white))
                .setDate(selectedDate)
                .setRangDate(startDate, selectedDate)
                .setLabel("", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .build();
    }

    /**
     * The item order here sets the index mapping used in onSexSelected. The click listener is
     * attached after show().
     */
    private void showSexDialog() {
        final ArrayList<DialogItemEntity> items = new ArrayList<>();
        items.add(new DialogItemEntity("女", R.drawable.icon_sex_women));
        items.add(new DialogItemEntity("男", R.drawable.icon_sex_man));
        items.add(new DialogItemEntity("保密", 0));
        final ListDialog dialog = new ListDialog(mContext, items, null);
        dialog.setTitleVisible(false);
        dialog.show();
        dialog.setOnItemClickListener((adapterView, view, which, l) ->
                EditInfoActivity.this.onSexSelected(adapterView, view, which, l)
        );
    }

    /**
     * The chosen index goes to onPhotoDialogItemClick, which reads 0 as the camera and 1 as the
     * gallery.
     */
    private void showAvatarDialog() {
        final ListDialog dialog = new ListDialog(this, DialogListEntity.buildPhotoArray(), null);
        dialog.setTitleVisible(false);
        dialog.show();
        dialog.setOnItemClickListener((adapterView, view, which, l) ->
                EditInfoActivity.this.onPhotoDialogItemClick(adapterView, view, which, l)
        );
    }

    /**
     * Single-image picker with in-picker capture turned off. Its result comes back under request
     * code 10001.
     */
    private void openGallery() {
        Matisse.from(this)
                .choose(MimeType.ofImage())
                .showSingleMediaType(true)
                .theme(R.style.Matisse_Hao)
                .countable(false)
                .capture(false)
                .captureStrategy(new CaptureStrategy(true, "net.pellara.pm.file.provider"))
                .maxSelectable(1)
                .restrictOrientation(1)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideImageLoader())
                .forResult(10001);
    }

    /**
     * Reuses one MediaStoreCompat, so getCurrentPhotoPath in onActivityResult refers to this
     * capture. The result comes back under request code 10000.
     */
    private void openCamera() {
        if (photoPicker == null) {
            photoPicker = new MediaStoreCompat(this);
            photoPicker.setCaptureStrategy(new CaptureStrategy(true, "net.pellara.pm.file.provider"));
        }
        photoPicker.dispatchCaptureIntent(this, 10000);
    }

    @Override
    public void showLoading() {
        runOnUiThread(() -> hideLoadingDialog());
    }

    /**
     * Last step of the avatar flow: stores the uploaded URL in the profile and saves it.
     */
    @Override
    public void showAvatarUploaded(String iconUrl) {
        userInfo.avatar_url = iconUrl;
        saveUserInfo();
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_edit_info;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    /**
     * Wires the click handlers and hides the arrows on the year and department rows. loadUserInfo
     * runs last, after every listener is in place.
     */
    @Override
    protected void initViewsAndEvents() {
        ivBack.setOnClickListener(this);
        flUserImg.setOnClickListener(this);
        llUserSexy.setOnClickListener(this);
        llSignature.setOnClickListener(this);
        llUserNickname.setOnClickListener(this);
        itemSchoolName.setOnMyItemViewClickListener(itemClickListener);
        itemSchoolDepartment.setOnMyItemViewClickListener(itemClickListener);
        itemSchoolTime.setOnMyItemViewClickListener(itemClickListener);
        itemSchoolTime.setArrowVisibility(View.INVISIBLE);
        itemSchoolDepartment.setArrowVisibility(View.INVISIBLE);
        loadUserInfo();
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
     * Non-OK results are ignored. Camera (10000) and gallery (10001) results set uri and fall
     * through to the crop at the end. Crop, school (20000), signature (21001) and nickname (21002)
     * results are handled inside their branch and return early.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.logDebug(TAG, "requestCode:" + requestCode);
        if (resultCode != RESULT_OK) {
            return;
        }
        Uri uri;
        // Checks that the captured file exists before asking for its URI.
        if (requestCode == 10000) {
            if (photoPicker == null) {
                showToast("文件不存在了");
                return;
            }
            final String photoPath = photoPicker.getCurrentPhotoPath();
            LogUtils.logDebug(TAG, "photoPath1:" + photoPath);
            if (!new File(photoPath).exists()) {
                showToast("文件不存在了");
                return;
            }
            if (photoPicker.getCurrentPhotoUri() == null) {
                return;
            }
            uri = photoPicker.getCurrentPhotoUri();
        } else if (requestCode == 10001 && data != null) {
            List<Uri> list = Matisse.obtainResult(data);
            if (list == null || list.isEmpty() || list.get(0) == null) {
                showToast("文件不存在了");
                return;
            }
            uri = list.get(0);
        } else if (requestCode == UCrop.REQUEST_CROP) {
            final Uri resultUri = UCrop.getOutput(data);
            if (resultUri == null || TextUtils.isEmpty(resultUri.getPath())) {
                showToast("文件不存在了");
                return;
            }
            final String path = resultUri.getPath();
            GlideApp.with(this)
                    .load(path)
                    .transform(new com.bumptech.glide.load.resource.bitmap.CircleCrop())
                    .into(ivUserImg);
            presenter.uploadImage(path);
            return;
        } else if (requestCode == 20000 && data != null) {
            final String schoolName = data.getStringExtra("key_common_string");
            final String schoolId = data.getStringExtra("key_common_id");
            // Choosing the same school again changes nothing. A new school resets enroll_at and
            // department_id to "0" and sets both rows back to their placeholder. It then requests
            // that school's departments and saves.
            if (!TextUtils.equals(userInfo.university_id, schoolId)) {
                userInfo.university_name = schoolName;
                userInfo.university_id = schoolId;
                userInfo.enroll_at = "0";
                userInfo.department_id = "0";
                itemSchoolName.setContent(schoolName);
                itemSchoolDepartment.setContent("点击设置");
                itemSchoolTime.setContent("点击设置");
                presenter.loadUniversityDepartments(userInfo.university_id);
                saveUserInfo();
            }
            return;
        } else if (requestCode == 21001) {
            // Updates only the view and the local profile; the value is sent with the next
            // saveUserInfo call.
            final String signature = data.getStringExtra("key_common_string");
            tvSignature.setText(signature);
            userInfo.sign = signature;
            return;
        } else if (requestCode == 21002) {
            // Like the signature branch, the nickname is stored locally and sent with the next
            // save.
            final String nickname = data.getStringExtra("key_common_string");
            tvUserNickname.setText(nickname);
            userInfo.nickname = nickname;
            return;
        } else {
            return;
        }
        // Only the camera and gallery branches reach this line, with uri set.
        ImageUtils.startCrop(this, uri);
    }

    @Override
    protected void createPresenter() {
        buildActivityComponent().inject(this);
    }

    @Override
    public void showError(String message) {
        showToast(message);
    }

    @Override
    public void showLoginInfo(PLoginEntity.LoginInfo loginInfo) {

    }

    /**
     * Only stores the list and marks it changed; showDepartmentPicker rebuilds the options when it
     * next opens.
     */
    @Override
    public void showDepartments(List<PSchoolDepartmentEntity.SchoolDepartmentEntity> departments) {
        this.departments = departments;
        departmentsChanged = true;
    }

    /**
     * Posts to the UI thread before showing the dialog through showProgress.
     */
    @Override
    public void showLoadingDialog(final String message) {
        runOnUiThread(() -> EditInfoActivity.this.showProgress(message));
    }

    /**
     * Identifies the tapped view. The signature and nickname editors get the current value from
     * userInfo.
     */
    @Override
    public void onClick(View v) {
        if (v == ivBack) {
            this.finish();
        } else if (v == flUserImg) {
            showAvatarDialog();
        } else if (v == llUserSexy) {
            showSexDialog();
        } else if (v == llSignature) {
            ActivityLauncher.openSignatureEdit(this, userInfo.sign);
        } else if (v == llUserNickname) {
            ActivityLauncher.openNicknameEdit(this, userInfo.nickname);
        }
    }
}
