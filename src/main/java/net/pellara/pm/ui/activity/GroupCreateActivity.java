/*
 * Creates a group or edits an existing one on a single form, chosen by the type extra: 1 edits the
 * group passed in as groupDetail, and any other value creates a new group. The icon can come from
 * the camera or the gallery and always passes through a crop step. When creating, a school can be
 * picked, which reveals a public switch. Submitting uploads a newly cropped icon first, and the
 * upload listener then calls submit, which sends createGroup or updateGroupInfo to the presenter;
 * with no new icon submit runs at once. Results come back through showGroupInfo after a create and
 * setEditable after an edit.
 */
package net.pellara.pm.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.flyco.roundview.RoundLinearLayout;
import com.yalantis.ucrop.UCrop;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.zhihu.matisse.MimeType;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;
import java.util.Locale;

import net.pellara.pm.R;
import net.pellara.pm.contract.GroupInfoContract;
import net.pellara.pm.presenter.GroupInfoPresenter;
import net.pellara.pm.controller.UserManager;
import net.pellara.pm.entity.DialogListEntity;
import net.pellara.pm.entity.dto.PmGroupDetailEntity;
import net.pellara.pm.entity.dto.PmGroupInfoEntity;
import net.pellara.pm.event.Result;
import net.pellara.pm.im.ImLoginManager;
import net.pellara.pm.ui.activity.base.MvpBaseActivity;
import net.pellara.pm.utils.ActivityLauncher;
import net.pellara.pm.utils.GlideImageLoader;
import net.pellara.pm.utils.ImageUtils;
import net.pellara.pm.utils.KeyboardUtils;
import net.pellara.pm.utils.LogUtils;
import net.pellara.pm.utils.convert.RoleChecker;
import net.pellara.pm.video.ImageUploader;
import net.pellara.pm.widget.CommonTitleBar;
import net.pellara.pm.widget.dialog.list.ListDialog;

/**
 * 群修改、创建页
 */
public class GroupCreateActivity extends MvpBaseActivity<GroupInfoPresenter> implements View.OnClickListener, GroupInfoContract.View {
    @BindView(R.id.title_bar)
    CommonTitleBar       titleBar;
    @BindView(R.id.sv_parent)
    ScrollView           svParent;
    @BindView(R.id.ll_default_img)
    RoundLinearLayout    llDefaultImg;
    @BindView(R.id.iv_select_img)
    CircleImageView      ivSelectImg;
    @BindView(R.id.et_group_name)
    EditText             etGroupName;
    @BindView(R.id.et_group_desc)
    EditText             etGroupDesc;
    @BindView(R.id.tv_desc_count)
    TextView             tvDescCount;
    @BindView(R.id.rl_school_parent)
    RelativeLayout       rlSchoolParent;
    @BindView(R.id.tv_school_name)
    TextView             tvSchoolName;
    @BindView(R.id.tv_school_tips)
    TextView             tvSchoolTips;
    @BindView(R.id.rl_is_public_parent)
    RelativeLayout       rlIsPublicParent;
    @BindView(R.id.switch_is_public)
    Switch               switchIsPublic;
    @BindView(R.id.bt_create_group)
    Button               btCreateGroup;

    /**
     * 群创建/修改的标志
     * 1,修改
     * 其他,创建
     */
    private int  type;
    /**
     * Created lazily in openCamera and kept, so the captured photo's uri can be read back in
     * onActivityResult and onSaveInstanceState.
     */
    private com.zhihu.matisse.internal.utils.MediaStoreCompat imagePicker;
    /**
     * Camera photo uri restored after the activity is recreated; it is used only when imagePicker
     * is null again.
     */
    private Uri cameraPhotoUri;

    /**
     * Request payload that collects the school choice, the uploaded or reset icon and the form
     * text before it is sent to the presenter.
     */
    private PmGroupInfoEntity   groupInfo;
    private PmGroupDetailEntity groupDetail;
    /**
     * Local path of the cropped icon; a non-empty value makes the submit button upload it first,
     * and the remove-icon option clears it.
     */
    private String        imagePath;
    private ImageUploader videoUploader;

    /**
     * Whether a school is set; createGroup uses it to decide publicFlag.
     */
    private boolean hasSchool;
    /**
     * Passed to presenter.createGroup and to the invite success message; edits use
     * groupDetail.groupId instead.
     */
    private String  groupId;
    private String  inviterId;

    @Override
    protected void getBundleExtras(Bundle extras) {
        type = extras.getInt("key_common_type");
        groupDetail = (PmGroupDetailEntity) extras.getSerializable("key_common_entity");
        groupId = extras.getString("key_common_string");
        inviterId = extras.getString("key_common_string_two");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_group_create;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        // Created first because initSchoolSection writes the user's school into it.
        groupInfo = new PmGroupInfoEntity();
        bindListeners();
        initSchoolSection();
        // The fields are filled after the watchers are bound, so their afterTextChanged calls run
        // updateSubmitButton for the prefilled values.
        fillGroupInfo();
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the pending camera uri so a recreated activity can still find the photo when the
        // camera result arrives.
        if (imagePicker != null && imagePicker.getCurrentPhotoUri() != null) {
            outState.putParcelable("camera_photo_uri", imagePicker.getCurrentPhotoUri());
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        cameraPhotoUri = savedInstanceState.getParcelable("camera_photo_uri");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every branch needs a successful result; a cancelled camera, gallery, crop or school
        // picker changes nothing.
        if (resultCode != RESULT_OK) {
            return;
        }

        Uri uri = null;
        if (requestCode == 10000) {
            // Camera result: the uri comes from the live picker, or from saved state if the
            // activity was recreated and imagePicker is null.
            uri = imagePicker != null ? imagePicker.getCurrentPhotoUri() : cameraPhotoUri;
        } else if (requestCode == 10001 && data != null) {
            // Gallery result: openGallery allows one image, so only the first uri is used; an
            // empty selection stops here.
            List<Uri> mSelected = com.zhihu.matisse.Matisse.obtainResult(data);
            if (mSelected != null && !mSelected.isEmpty()) {
                uri = mSelected.get(0);
            } else {
                return;
            }
        } else if (requestCode == 69) {
            // Crop result: the cropped file path becomes imagePath and is previewed, and this
            // branch returns so no second crop starts.
            Uri path = UCrop.getOutput(data);
            if (path != null && !TextUtils.isEmpty(path.getPath())) {
                imagePath = path.getPath();
                showGroupIcon(imagePath);
            } else {
                showToast("文件不存在了");
            }
            return;
        } else if (requestCode == 20000 && data != null) {
            // School picker result: the name and id go into the payload, and the public switch
            // replaces the tips text.
            String schoolName = data.getStringExtra("key_common_string");
            String schoolId = data.getStringExtra("key_common_id");
            groupInfo.university_name = schoolName;
            groupInfo.university_id = schoolId;
            tvSchoolName.setText(schoolName);

            hasSchool = true;
            if (rlIsPublicParent.getVisibility() != View.VISIBLE) {
                tvSchoolTips.setVisibility(View.GONE);
                rlIsPublicParent.setVisibility(View.VISIBLE);
            }
            return;
        } else {
            return;
        }

        // Only camera and gallery results reach here, and both go to the crop screen before the
        // icon is used.
        startCrop(uri);
    }

    private void startCrop(Uri source) {
        if (source != null) {
            ImageUtils.startCrop(this, source);
        } else {
            showToast("文件不存在了");
        }
    }

    @Override
    public void hideLoading() {
        this.hideLoadingDialog();
    }

    @Override
    protected void onEventComing(Result event) {
    }

    @Override
    protected void createPresenter() {
        getActivityComponent().inject(this);
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    public void onClick(View v) {
        if (v == ivSelectImg) {
            showIconDialog();
        } else if (v == tvSchoolName) {
            ActivityLauncher.openSchoolList(this, 20000, false);
        } else if (v == btCreateGroup) {
            // With no new local icon the form is sent straight away; otherwise the icon is
            // uploaded and ImageUploadListenerImpl calls submit on success.
            if (TextUtils.isEmpty(imagePath)) {
                submit();
            } else {
                // The uploader is made once and reused for later taps; onDestroy cancels it.
                if (videoUploader == null) {
                    videoUploader = new ImageUploader(this);
                    videoUploader.setListener(new ImageUploadListenerImpl());
                }
                videoUploader.upload(imagePath, 2);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (videoUploader != null) {
            videoUploader.cancel();
        }
    }

    private void onTitleBarClick(View v, int action, String extra) {
        if (action == 2) {
            finish();
        }
    }

    private boolean onTouchHideKeyboard(View v, MotionEvent event) {
        KeyboardUtils.hideKeyboard(this);
        return false;
    }

    private void onIconOptionSelected(AdapterView<?> parent, View view, int which, long id) {
        // Options 0 and 1 pass their index as the permission request code, so onPermissionGranted
        // can reopen the camera or gallery after a grant.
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
        } else if (which == 2) {
            // Option 2 drops the chosen icon; in edit mode a fixed default icon address goes into
            // groupInfo.icon, so updateGroup does not fall back to the old icon and the submit
            // button becomes enabled.
            if (type == 1) {
                groupInfo.icon = "http://img.example/im_group_icon.png";
            }
            imagePath = "";
            showGroupIcon("");
        }
    }

    private void onPermissionGranted(int requestCode, List<String> permissions) {
        LogUtils.logDebug(TAG_LOG, "onSuccessful:" + permissions);
        if (requestCode == 0) {
            openCamera();
        } else if (requestCode == 1) {
            openGallery();
        }
    }

    private void onPermissionDenied(int requestCode, List<String> permissions) {
        LogUtils.logDebug(TAG_LOG, "onFailure:" + permissions);
        // Any request code other than 0 is reported as the storage permission.
        showToast(requestCode == 0 ? "请开启相机权限" : "请开启SD卡权限");
    }

    private void initSchoolSection() {
        // Edit mode hides the default image hint and the whole school row; create mode prefills
        // the school from the signed-in user when one is set.
        if (type == 1) {
            titleBar.setCenterViewText("修改圈子资料");
            llDefaultImg.setVisibility(View.GONE);
            rlSchoolParent.setVisibility(View.GONE);
        } else {
            titleBar.setCenterViewText("填写圈子资料");
            llDefaultImg.setVisibility(View.VISIBLE);
            hasSchool = UserManager.getInstance().hasUniversity();
            if (hasSchool) {
                tvSchoolName.setText(UserManager.getInstance().getUniversityName());
                groupInfo.university_name = UserManager.getInstance().getUniversityName();
                groupInfo.university_id = UserManager.getInstance().getUniversityId();

                tvSchoolTips.setVisibility(View.GONE);
                rlIsPublicParent.setVisibility(View.VISIBLE);
            } else {
                tvSchoolName.setText("选择学校");
                tvSchoolTips.setVisibility(View.VISIBLE);
                rlIsPublicParent.setVisibility(View.GONE);
            }
        }
    }

    private void showGroupIcon(String icon) {
        if (TextUtils.isEmpty(icon)) {
            ivSelectImg.setImageResource(R.drawable.icon_group_default_img);
        } else {
            Glide.with(GroupCreateActivity.this).load(icon).into(ivSelectImg);
        }
        // Any icon shown, including the default drawable, hides the hint and re-checks the submit
        // button.
        llDefaultImg.setVisibility(View.GONE);
        updateSubmitButton();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void bindListeners() {
        ivSelectImg.setOnClickListener(this);
        btCreateGroup.setOnClickListener(this);
        tvSchoolName.setOnClickListener(this);

        etGroupName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSubmitButton();
            }
        });
        etGroupDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSubmitButton();
                // Shows the current length over 80, e.g. "12/80"; the 80 is only written into the
                // label and is not a limit set on the field here.
                tvDescCount.setText(String.format(Locale.getDefault(), "%d/%d", s.length(), 80));
            }
        });

        titleBar.setListener((v, action, extra) -> onTitleBarClick(v, action, extra));
        // Touches on the scroll view hide the keyboard, and returning false lets the scroll go on.
        svParent.setOnTouchListener(((v, event) -> onTouchHideKeyboard(v, event)));
    }

    private void updateSubmitButton() {
        // Edit mode enables the button only for a real change: a non-empty name or intro that
        // differs from groupDetail, a new local icon, or an icon set in groupInfo; until
        // groupDetail exists the state is left alone. Create mode needs just a non-blank name,
        // e.g. "  " keeps it disabled.
        String name = etGroupName.getText().toString().trim();
        if (type == 1) {
            if (groupDetail == null) {
                return;
            }
            String intro = etGroupDesc.getText().toString().trim();
            boolean nameChanged = !TextUtils.isEmpty(name) && !TextUtils.equals(groupDetail.tname, name);
            boolean introChanged = !TextUtils.isEmpty(intro) && !TextUtils.equals(groupDetail.intro, etGroupDesc.getText());
            if (nameChanged || introChanged || !TextUtils.isEmpty(imagePath) || !TextUtils.isEmpty(groupInfo.icon)) {
                btCreateGroup.setEnabled(true);
            } else {
                btCreateGroup.setEnabled(false);
            }
        } else {
            if (!TextUtils.isEmpty(name)) {
                btCreateGroup.setEnabled(true);
            } else {
                btCreateGroup.setEnabled(false);
            }
        }
    }

    private void submit() {
        if (type == 1) {
            updateGroup();
        } else {
            createGroup();
        }
    }

    private void createGroup() {
        // Skips sending once the screen is closing, which matters because submit can also run from
        // the upload callback.
        if (isDestroyed() || isFinishing()) {
            return;
        }
        groupInfo.tname = etGroupName.getText().toString().trim();
        groupInfo.intro = etGroupDesc.getText().toString();
        // publicFlag is 1 or 0 from the switch when a school is set, and -1 when there is none,
        // since the switch row stays hidden then.
        groupInfo.publicFlag = hasSchool ? (switchIsPublic.isChecked() ? 1 : 0) : -1;
        presenter.createGroup(groupInfo, groupId);
    }

    private void updateGroup() {
        if (groupDetail == null) {
            return;
        }

        if (isDestroyed() || isFinishing()) {
            return;
        }

        // Name and intro are sent trimmed; when they match groupDetail, the stored values are sent
        // unchanged.
        String name = etGroupName.getText().toString().trim();
        if (!TextUtils.equals(name, groupDetail.tname)) {
            groupInfo.tname = name;
        } else {
            groupInfo.tname = groupDetail.tname;
        }

        String intro = etGroupDesc.getText().toString().trim();
        if (!TextUtils.equals(intro, groupDetail.intro)) {
            groupInfo.intro = intro;
        } else {
            groupInfo.intro = groupDetail.intro;
        }

        // With no uploaded or reset icon, the existing icon is sent so the update keeps it.
        if (TextUtils.isEmpty(groupInfo.icon)) {
            groupInfo.icon = groupDetail.icon;
        }

        presenter.updateGroupInfo(groupDetail.groupId, groupInfo);
    }

    private void fillGroupInfo() {
        if (groupDetail == null) {
            return;
        }
        etGroupName.setText(groupDetail.tname);
        etGroupDesc.setText(RoleChecker.filterDefaultIntro(groupDetail.intro));

        // Falls back to the default drawable if the current icon fails to load.
        Glide.with(mContext)
                .load(groupDetail.icon)
                .apply(new com.bumptech.glide.request.RequestOptions().error(R.drawable.icon_group_default_img))
                .into(ivSelectImg);
    }

    private void showIconDialog() {
        // The option order from buildGroupArray must match onIconOptionSelected: index 0 camera, 1
        // gallery, 2 remove icon.
        ListDialog dialog = new ListDialog(this, DialogListEntity.buildGroupArray(), null);
        dialog.setShowCancel(false);
        dialog.show();

        dialog.setOnItemClickListener((parent, view, which, id) -> onIconOptionSelected(parent, view, which, id));
    }

    private void requestPermissions(int type, String[] permissions) {
        AndPermission.with(this).runtime().permission(permissions)
                .onGranted(data -> onPermissionGranted(type, data))
                .onDenied(data -> onPermissionDenied(type, data))
                .start();
    }

    private void openGallery() {
        // Allows one image and no in-picker capture; the result comes back under request code
        // 10001.
        com.zhihu.matisse.Matisse.from(this)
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

    private void openCamera() {
        if (imagePicker == null) {
            imagePicker = new com.zhihu.matisse.internal.utils.MediaStoreCompat(this);
            imagePicker.setCaptureStrategy(new com.zhihu.matisse.internal.entity.CaptureStrategy(true, "net.pellara.pm.file.provider"));
        }
        // The picker keeps the photo uri it creates, which onSaveInstanceState and
        // onActivityResult read back.
        imagePicker.dispatchCaptureIntent(this, 10000);
    }

    @Override
    public void showLoadingDialog(String message) {
        showLoadingDialog(message, false, false);
    }

    @Override
    public void showGroupInfo(PmGroupInfoEntity group) {
        if (group == null) {
            return;
        }

        this.showToast("创建成功");
        // The success message goes out only when an inviter id was passed in; the user then opens
        // the new group's team screen and this form closes.
        if (!TextUtils.isEmpty(inviterId)) {
            ImLoginManager.getInstance().sendGroupCreateSuccessMsg(inviterId, groupId, group);
        }

        ImLoginManager.getInstance().goTeamAct(this, group.tid, group.group_id);
        this.finish();
    }

    @Override
    public void setEditable(boolean success) {
        // Edit success returns RESULT_OK to the caller; a failure keeps the form open for another
        // try.
        if (success) {
            showToast("修改成功");
            this.setResult(RESULT_OK);
            this.finish();
        } else {
            showToast("修改失败");
        }
    }

    /**
     * Drives the upload-then-submit step: start shows a loading dialog, failure only hides it, and
     * success stores the uploaded file as groupInfo.icon and calls submit.
     */
    private class ImageUploadListenerImpl implements ImageUploader.ImageUploadListener {
        @Override
        public void onUploadStart() {
            showLoadingDialog("", false, false);
        }

        @Override
        public void onUploadFailed(int code, String msg) {
            hideLoadingDialog();
        }

        @Override
        public void onUploadSuccess(String file) {
            groupInfo.icon = file;
            submit();
        }
    }
}
