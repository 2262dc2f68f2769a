/*
 * Collects a complaint with optional text and up to four images, and sends it through the injected
 * presenter as one of several report kinds. The host calls setComplaintInfo after the views are
 * built, because it writes into the title view taken in initViews. Picked image paths are kept in
 * selectedImages, with a thumbnail for each added to addImageView in the same order. On submit,
 * the images are re-encoded to JPEG files and handed to the presenter for upload. The presenter
 * returns the uploaded URLs through showStrings, and that call sends the report chosen by
 * complaintType.
 */
package net.pellara.pm.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.pellara.pm.R;
import net.pellara.pm.callback.ResultListener;
import net.pellara.pm.controller.UserManager;
import net.pellara.pm.event.Result;
import net.pellara.pm.contract.StringListContract;
import net.pellara.pm.presenter.ReportPresenter;
import net.pellara.pm.network.b.PostParams;
import net.pellara.pm.ui.fragment.base.MvpBaseFragment;
import net.pellara.pm.utils.GlideImageLoader;
import net.pellara.pm.utils.ImageUtils;
import net.pellara.pm.utils.ToastUtils;
import net.pellara.pm.widget.CommonTitleBar;
import net.pellara.pm.widget.CustomEditText;

public class ComplaintsFragment extends MvpBaseFragment<ReportPresenter>
        implements View.OnClickListener, StringListContract.View {

  @BindView(R.id.title_bar)
  CommonTitleBar titleBar;
  @BindView(R.id.tv_text_content)
  TextView textView;
  @BindView(R.id.et_complaints_content)
  CustomEditText editText;
  @BindView(R.id.ll_up_image)
  LinearLayout upImageLayout;
  @BindView(R.id.complaints_content)
  TextView complaints_content;
  TextView titleText;

  @BindView(R.id.ll_add_image)
  LinearLayout addImageView;
  @BindView(R.id.tv_image_sum)
  TextView tvImageSum;

  private ResultListener callback;
  private int complaintType;
  private String targetId;
  private String description;
  private ArrayList<String> selectedImages = new ArrayList<>();
  /**
   * Set from the presenter in showStrings and cleared before each submit, so it is null before the
   * first upload and may be empty when a report is sent without images.
   */
  private List<String> uploadedImageUrls;

  /**
   * Finds where a thumbnail sits among addImageView's children. The same index is used in
   * selectedImages, since thumbnails and paths are added and removed together. Returns -1 when the
   * view is no longer a child.
   */
  private int indexOfImageView(View image) {
    for (int i = 0; i < addImageView.getChildCount(); ++i) {
      if (addImageView.getChildAt(i) == image) {
        return i;
      }
    }
    return -1;
  }

  public ComplaintsFragment() {
  }

  @Override
  protected int getLayoutResId() {
    return R.layout.complaints_fragment;
  }

  @Override
  protected void injectDependencies() {
    buildComponent().injectComplaintsFragment(this);
  }

  @Override
  protected View getLoadingTargetView() {
    return null;
  }

  @Override
  protected void initViews() {
    editText.setTextView(textView);
    upImageLayout.setOnClickListener(this);

    titleText = titleBar.getCenterTextView();
    // Action 2 hands control back through callback, and action 3 starts a submit. callback must be
    // set through setCallback before action 2 arrives.
    titleBar.setListener((v, action, extra) -> onTitleBarAction(v, action, extra));
  }

  private void onTitleBarAction(View view, int action, String extra) {
    if (action == 2) {
      callback.onComplete();
    } else if (action == 3) {
      submitComplaint();
    }

  }

  /**
   * 移除图片
   */
  private void removeImage(View image, View imageView) {
    // Bails out when the view was already removed, so a repeated tap cannot remove a second path.
    final int position = indexOfImageView(image);
    if (position == -1) {
      return;
    }
    selectedImages.remove(position);
    addImageView.removeView(image);

    // 显示数量
    tvImageSum.setText(String.format(Locale.CHINA, "%d/4", selectedImages.size()));
    // 清理到小于 4 个
    if (selectedImages.size() < 4) {
      // Example: with 4 images the add button was hidden, and removing one gives "3/4" and shows
      // the button again.
      this.upImageLayout.setVisibility(View.VISIBLE);
    }

  }

  @Override
  protected void lazyLoad() {
  }

  @Override
  protected void onVisible() {
  }

  @Override
  protected void onInvisible() {
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Request code 1 matches forResult(1) in openImagePicker.
    if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
      if (data != null) {
        List<String> images = Matisse.obtainPathResult(data);
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        for (int i = 0; i < images.size(); i++) {
          // 添加到显示列表
          this.selectedImages.add(images.get(i));

          // 删除列表实现
          View addImage = inflater.inflate(R.layout.view_complaints, null);
          ImageView imageView = addImage.findViewById(R.id.iv_complaints_image);
          ImageView deleteView = addImage.findViewById(R.id.iv_complaints_delete);
          // Each delete button captures its own inflated row, so removal finds that row's current
          // index rather than a fixed position.
          deleteView.setOnClickListener(v -> this.removeImage(addImage, v));
          Glide.with(this).load(images.get(i)).into(imageView);

          addImageView.addView(addImage);
        }

        // 显示数量
        tvImageSum.setText(String.format(Locale.CHINA, "%d/4", selectedImages.size()));

        // 大于 4 个，隐藏图片添加按钮
        if (selectedImages.size() >= 4) {
          this.upImageLayout.setVisibility(View.GONE);
        }
      }
    }
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.ll_up_image:
        requestPickImage();
        break;
      default:
        break;
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  @Override
  protected boolean needsEventBus() {
    return true;
  }

  @Override
  protected void onEventComing(Result event) {

  }

  /**
   * Maps complaintType 1 to 8 to a title, with 6 and 7 sharing one. Any other value leaves the
   * title empty, but the type is still stored for submitReport.
   */
  public void setComplaintInfo(String description, String targetId, int complaintType) {
    this.complaintType = complaintType;
    this.targetId = targetId;
    this.description = description;
    complaints_content.setText(description);
    String title = "";
    if (complaintType == 1) {
      title = "举报视频";
    } else if (complaintType == 2) {
      title = "举报用户";
    } else if (complaintType == 3) {
      title = "举报群组";
    } else if (complaintType == 4) {
      title = "举报原生音乐";
    } else if (complaintType == 5) {
      title = "举报话题";
    } else if (complaintType == 6 || complaintType == 7) {
      title = "举报动态";
    } else if (complaintType == 8) {
      title = "举报评论";
    }
    titleText.setText(title);
  }

  @Override
  public void showStrings(List<String> list) {
    this.uploadedImageUrls = list;
    submitReport();
  }

  @Override
  public void isVisibleToUser() {
    showEmpty();
  }

  @Override
  public void showEmpty() {
    dismissProgressDialog();
  }

  /**
   * Dismisses the progress shown by submitComplaint, shows a success toast for 2000 ms and closes
   * the host activity. The null check skips both when the fragment is detached.
   */
  @Override
  public void isParentInvisible() {
    dismissProgressDialog();
    if (getActivity() != null) {
      ToastUtils.showToastWithContext(getActivity(), "举报成功", 2000);
      getActivity().finish();
    }
  }

  // 保存上传的图片路径
  private List<String> saveImages() {
    // Entries whose bitmap cannot be decoded or whose file cannot be written are skipped, so the
    // result can be shorter than selectedImages. Names use a 1-based index plus the current time,
    // for example "upload_1_<millis>".
    List<String> imageList = new ArrayList<>();
    for (int i = 0; i < selectedImages.size(); i++) {
      Bitmap bitmap = ImageUtils.decodeSampledBitmap(selectedImages.get(i), 600, 600);
      if (bitmap == null) {
        continue;
      }
      String path = saveBitmapToFile(getActivity(), bitmap, "upload_" + (i + 1) + "_"
              + System.currentTimeMillis(), selectedImages.get(i));
      if (path == null) {
        continue;
      }
      File file = new File(path);
      imageList.add(file.getAbsolutePath());
    }
    return imageList;
  }

  private void requestPickImage() {
    // Without storage permission the runtime request is started and the method returns, so the
    // picker opens only from the granted callback.
    if (!AndPermission.hasPermissions(this, Permission.Group.STORAGE)) {
      AndPermission.with(getContext())
        .runtime()
        .permission(Permission.Group.STORAGE)
        .onGranted(this::onStoragePermissionGranted)
        .onDenied(this::onStoragePermissionDenied)
        .start();
      return;
    }

    openImagePicker();
  }

  private void onStoragePermissionGranted(List<String> permissions) {
    openImagePicker();
  }

  private void onStoragePermissionDenied(List<String> permissions) {
    showShortToast("SD卡权限");
  }

  private void openImagePicker() {
    Matisse.from(this)
      .choose(MimeType.ofImage())
      .showSingleMediaType(true)
      .theme(R.style.Matisse_Hao)
      .countable(false)
      .capture(false)
      .captureStrategy(new CaptureStrategy(true, "net.pellara.pm.file.provider"))
      .maxSelectable(4 - selectedImages.size())
      .restrictOrientation(1)
      .thumbnailScale(0.85f)
      .imageEngine(new GlideImageLoader())
      .forResult(1);
  }


  /**
   * The output file is the given path, then fileName, then ".jpg", with no separator added.
   * Example: path "/x/a.png" and name "upload_1_5" give "/x/a.pngupload_1_5.jpg". When external
   * storage is not mounted, the app's files directory is put in front of path. Returns null on any
   * exception, which saveImages skips.
   */
  public String saveBitmapToFile(Context context, Bitmap bitmap, String fileName, String path) {
    // Fall back to internal storage when external storage is not mounted
    if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
      path = context.getApplicationContext()
        .getFilesDir().getAbsolutePath() + path;
    }
    File file;
    try {
      file = new File(path + fileName + ".jpg");
      if (!file.exists()) {
        file.getParentFile().mkdirs();
        file.createNewFile();
      }
      FileOutputStream fos = new FileOutputStream(file);
      bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
      fos.flush();
      fos.close();
    } catch (Exception e) {
      e.printStackTrace();
      return null;
    }
    return file.getAbsolutePath();
  }

  /**
   * Reads the typed detail at send time and sends the URLs from the last upload. A complaintType
   * outside 1 to 8 matches no case, so nothing is sent.
   */
  private void submitReport() {
    String detail = editText.getText().toString().trim();
    PostParams postParams = new PostParams(targetId,
      UserManager.getInstance().getUserId(), description, detail,
      uploadedImageUrls);
    switch (complaintType) {
      case 1:
        presenter.reportVideo(postParams);
        break;
      case 2:
        presenter.reportUser(postParams);
        break;
      case 3:
        presenter.reportGroup(postParams);
        break;
      case 4:
        presenter.reportMusic(postParams);
        break;
      case 5:
        presenter.cancelReport(postParams);
        break;
      case 6:
        presenter.reportFeedVideo(postParams);
        break;
      case 7:
        presenter.reportFeedImageText(postParams);
        break;
      case 8:
        presenter.reportComment(postParams);
      default:
        break;
    }
  }

  private void submitComplaint() {
    // Not cancelable. It is dismissed by showEmpty or by isParentInvisible.
    showProgressDialog("", false, false);
    // 清空原始上传列表
    if (uploadedImageUrls != null) {
      // Clearing stops URLs from an earlier upload from being sent with a report that now has no
      // images.
      uploadedImageUrls.clear();
    }

    // 检查是否有图片需要上传
    if (selectedImages == null || selectedImages.isEmpty()) {
      submitReport();
    } else {
      uploadImages();
    }
  }

  private void uploadImages() {
    List<String> images = saveImages();
    presenter.uploadImages(images);
  }

  public void setCallback(ResultListener callback) {
    this.callback = callback;
  }
}
