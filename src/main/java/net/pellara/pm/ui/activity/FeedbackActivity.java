/*
 * Collects written feedback, an optional contact phone and up to four picked images, then hands
 * them to the presenter. Tapping the add tile checks storage permission, opens the Matisse picker,
 * and each pick comes back in onActivityResult, which adds a thumbnail row with its own delete
 * button. On submit the text is required, and an empty phone falls back to the signed-in user's
 * mobile. When images exist they are uploaded first, and the advice is sent only once the count of
 * returned URLs equals the count of local paths. The presenter reports success through
 * onAdviceSubmitted, which closes the screen.
 */
package net.pellara.pm.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.Matisse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.pellara.pm.R;
import net.pellara.pm.contract.AccountAdviceContract;
import net.pellara.pm.presenter.AccountAdvicePresenter;
import net.pellara.pm.controller.UserManager;
import net.pellara.pm.event.Result;
import net.pellara.pm.ui.activity.base.MvpBaseActivity;
import net.pellara.pm.utils.GlideImageLoader;
import net.pellara.pm.utils.ToastUtils;
import net.pellara.pm.video.ImageUploader;
import net.pellara.pm.widget.CommonTitleBar;
import net.pellara.pm.widget.CustomEditText;

/**
 * 意见反馈
 */
public class FeedbackActivity extends MvpBaseActivity<AccountAdvicePresenter> implements View.OnClickListener, AccountAdviceContract.View {

    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.et_complaints_content)
    CustomEditText customEditText;
    @BindView(R.id.ll_up_image)
    LinearLayout upImageLayout;
    @BindView(R.id.btn_add_mail_list)
    Button btnAddMailList;
    @BindView(R.id.ll_add_image)
    LinearLayout addImageView;
    @BindView(R.id.tv_image_sum)
    TextView tvImageSum;
    @BindView(R.id.edit_phone)
    EditText cetPhone;


    /**
     * Holds only the latest picker result; imagePathList is the running total across picks and is
     * what counts toward the limit of four.
     */
    private List<String> pickedImagePaths;
    /**
     * 已选择的图片路径
     */
    private ArrayList<String> imagePathList = new ArrayList<>();

    private ImageUploader imageUploader;
    /**
     * Remote URLs in the order their success callbacks arrive; submitFeedback clears it before
     * each upload round so the completion count starts at zero.
     */
    private List<String> uploadedImageUrls = new ArrayList<>(4);

    /**
     * Kept as fields because the upload callback runs later and must read the values captured when
     * submit was tapped.
     */
    private String content;
    private String phone;

    /**
     * Maps "index" plus a row key to that row's local path, so a delete button still finds its
     * path after other rows are removed and positions shift.
     */
    private Map<String, String> imageIndexMap = new HashMap<>();
    /**
     * Only ever incremented, so keys are not reused while the activity lives: picking two images
     * gives index0 and index1, and deleting the first does not renumber the second.
     */
    private int imageKeySeed;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 matches forResult(1) in openImagePicker; a cancelled pick or a missing
        // Intent changes nothing.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            pickedImagePaths = Matisse.obtainPathResult(data);
            LayoutInflater mInflater = LayoutInflater.from(this);
            for (int i = 0; i < pickedImagePaths.size(); i++) {
                imagePathList.add(pickedImagePaths.get(i));
                View view = mInflater.inflate(R.layout.view_complaints, null);
                ImageView ivImage = view.findViewById(R.id.iv_complaints_image);
                ImageView ivCancel = view.findViewById(R.id.iv_complaints_delete);
                // Post-increment gives each row a distinct key, and the local copy is what the
                // delete lambda captures.
                int index = imageKeySeed++;
                ivCancel.setTag(index);

                imageIndexMap.put("index" + index, pickedImagePaths.get(i));

                ivCancel.setOnClickListener(v -> removeImage(index, view, v));

                Glide.with(this).load(pickedImagePaths.get(i)).into(ivImage);
                addImageView.addView(view);
            }

            // The counter shows the running total, e.g. "3/4" after three images.
            tvImageSum.setText(imagePathList.size() + "/4");

            // At four the add tile is hidden, so the picker cannot be reopened until a row is
            // deleted.
            if (imagePathList.size() >= 4) {
                upImageLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onAdviceSubmitted() {
        ToastUtils.showToastWithContext(this, "反馈已提交", 2000);
        finish();
    }

    private void removeImage(int index, View view, View v) {
        // Removes the first list entry equal to the stored path, using List.remove(Object).
        imagePathList.remove(imageIndexMap.get("index" + index));
        tvImageSum.setText(imagePathList.size() + "/4");
        addImageView.removeView(view);

        // Dropping below four makes the add tile reachable again.
        if (imagePathList.size() < 4) {
            upImageLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initInjector() {
        buildActivityComponent().inject(this);
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_feed_back;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        upImageLayout.setOnClickListener(this);
        btnAddMailList.setOnClickListener(this);

        imageUploader = new ImageUploader(this);

        // Only action 2 closes the screen; other title bar actions are ignored.
        titleBar.setListener((view, action, extra) -> {
            if (action == 2) {
                finish();
            }
        });
    }

    @Override
    protected void onEventComing(Result event) {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    public void onClick(View v) {
        if (v == upImageLayout) {
            pickImage();
        } else if (v == btnAddMailList) {
            submitFeedback();
        }
    }

    private void pickImage() {
        // If storage access is already granted the picker opens at once; otherwise the request
        // continues in the granted or denied callbacks.
        boolean hasSdCardPermission = AndPermission.hasPermissions(this, Permission.Group.STORAGE);
        if (!hasSdCardPermission) {
            AndPermission.with(this)
                    .runtime()
                    .permission(Permission.Group.STORAGE)
                    .onGranted(this::onStoragePermissionGranted)
                    .onDenied(this::onStoragePermissionDenied)
                    .start();
        } else {
            openImagePicker();
        }
    }

    private void openImagePicker() {
        // maxSelectable keeps the total at or under four: with three images already chosen only
        // one more can be picked.
        Matisse.from(this)
                .choose(MimeType.ofImage())
                .showSingleMediaType(true)
                .theme(R.style.Matisse_Hao)
                .countable(false)
                .capture(false)
                .captureStrategy(new com.zhihu.matisse.internal.entity.CaptureStrategy(true, "net.pellara.pm.file.provider"))
                .maxSelectable(4 - imagePathList.size())
                .restrictOrientation(1)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideImageLoader())
                .forResult(1);
    }

    private void onStoragePermissionGranted(List<String> permissions) {
        openImagePicker();
    }

    private void onStoragePermissionDenied(List<String> permissions) {
        showToast("SD卡权限");
    }

    private void submitFeedback() {
        content = customEditText.getText().toString();
        phone = cetPhone.getText().toString();
        // Empty text shows a toast and returns before any upload starts.
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showToastWithContext(this, "请填写一些意见吧", 2000);
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            // A blank phone field is replaced by the mobile number of the current user.
            phone = UserManager.getInstance().getMobile();
        }

        if (imagePathList != null && imagePathList.size() > 0) {
            uploadedImageUrls.clear();
            for (String localPath : imagePathList) {
                imageUploader.addImage(localPath, 2);
            }
            // The dialog is hidden either on an upload failure or when the last expected URL
            // arrives.
            showLoadingDialog("", false, false);
            imageUploader.upload(new ImageUploader.ImageUploadListener() {
                @Override
                public void onUploadStart() {
                    //do nothing
                }

                @Override
                public void onUploadFailed(int errorCode, String message) {
                    hideLoadingDialog();
                }

                @Override
                public void onUploadSuccess(String url) {
                    uploadedImageUrls.add(url);
                    // With three images the advice is submitted on the third success callback,
                    // carrying the URLs in arrival order.
                    if (uploadedImageUrls.size() == imagePathList.size()) {
                        hideLoadingDialog();
                        presenter.submitAdvice(UserManager.getInstance().getUserId(), content, phone, uploadedImageUrls);
                    }
                }
            });
        } else {
            // Without images no dialog is shown and an empty URL list is submitted directly.
            presenter.submitAdvice(UserManager.getInstance().getUserId(), content, phone, new ArrayList<>());
        }
    }
}
