/*
 * Lets the user apply a face filter to a single photo and saves the rendered result as a new
 * image. A PhotoRenderer draws the photo into a GLSurfaceView and calls back here, passing each
 * frame's texture through the FURenderer. Tapping next only raises a flag. The next drawn frame is
 * read back into a bitmap, written to a file, added to the gallery and to PublishHelper, and the
 * activity then finishes with RESULT_OK. Picking a filter marks the photo as edited, so leaving
 * with back asks for confirmation first.
 */
package net.pellara.pm.ui.activity;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.faceunity.utils.BitmapUtil;
import com.faceunity.entity.Filter;
import com.faceunity.FURenderer;
import com.faceunity.PhotoRenderer;

import java.io.File;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import net.pellara.pm.AppUtils;
import net.pellara.pm.R;
import net.pellara.pm.controller.PublishHelper;
import net.pellara.pm.event.Result;
import net.pellara.pm.ui.activity.base.MvpBaseActivity;
import net.pellara.pm.utils.ClickUtils;
import net.pellara.pm.utils.ImageUtils;
import net.pellara.pm.video.FaceFilterDialog;

public class ImageEditActivity extends MvpBaseActivity implements View.OnClickListener, PhotoRenderer.OnRendererStatusListener {

  private String inputPath;
  private PhotoRenderer renderer;

  @BindView(R.id.sv_video_edit) GLSurfaceView svVideoEdit;
  @BindView(R.id.iv_back) ImageView ivBack;
  @BindView(R.id.tv_filter) TextView tvFilter;
  @BindView(R.id.tv_next) TextView tvNext;
  /**
   * isSaving blocks a second capture request until the current one has been written, and
   * captureRequested is a one-shot signal that captureFrame consumes on the next frame.
   */
  private boolean isSaving;
  private boolean captureRequested;
  private FaceFilterDialog filterDialog;
  private boolean hasEffect;
  private FURenderer beautyKit;

  @Override
  protected void getBundleExtras(Bundle extras) {
    inputPath = extras.getString("key_common_string");
  }

  @Override
  protected boolean isBindEventBusHere() {
    return false;
  }

  @Override
  protected void onEventComing(Result result) {

  }

  @Override
  protected int getContentViewLayoutID() {
    return R.layout.activity_image_edit;
  }

  @Override
  protected View getLoadingTargetView() {
    return null;
  }

  @Override
  protected void createPresenter() {

  }

  @Override
  protected boolean toggleOverridePendingTransition() {
    return false;
  }

  @Override
  protected void initViewsAndEvents() {
    // Without a path no renderer is created, which is why onResume and onPause check renderer for
    // null.
    if (TextUtils.isEmpty(inputPath)) {
      finish();
      return;
    }
    ivBack.setOnClickListener(this);
    tvFilter.setOnClickListener(this);
    tvNext.setOnClickListener(this);
    renderer = new PhotoRenderer(inputPath, svVideoEdit, this);
    svVideoEdit.setEGLContextClientVersion(2);
    svVideoEdit.setRenderer(renderer);
    svVideoEdit.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
    initBeautyKit();
  }

  @Override
  public void onBackPressed() {
    if (hasEffect) {
      // The first button only dismisses the dialog, and the second finishes without the default
      // back handling.
      showCommonAlertDialog("返回上一步会丢失当前效果,是否返回?", new String[]{"取消", "确定"}, false,
        null, this::finish);
    } else {
      super.onBackPressed();
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    if (renderer != null) {
      renderer.onResume();
    }
  }

  @Override
  protected void onPause() {
    super.onPause();
    if (renderer != null) {
      renderer.onPause();
    }
  }

  @Override
  public void onClick(View v) {
    if (v == ivBack) {
      onBackPressed();
    } else if (v == tvFilter) {
      // The next button is hidden while the filter dialog is open and is shown again by
      // onFilterDismiss.
      tvNext.setVisibility(View.GONE);
      showFilterDialog();
    } else if (v == tvNext) {
      if (ClickUtils.isFastClick()) {
        return;
      }
      requestCapture();
    }
  }

  @Override
  public int onDrawFrame(byte[] photoBytes, int photoTextureId, int photoWidth, int photoHeight) {
    // The filtered texture, not the original one, is both read by a pending capture and returned
    // for display, so the saved image matches what is on screen.
    int textureId = beautyKit.onDrawFrame(photoBytes, photoTextureId, photoWidth, photoHeight);
    captureFrame(textureId, photoWidth, photoHeight);
    return textureId;
  }

  @Override
  public void onSurfaceCreated(GL10 gl, EGLConfig config) {
    beautyKit.onSurfaceCreated();
  }

  @Override
  public void onSurfaceChanged(GL10 gl, int width, int height) {
  }

  @Override
  public void onSurfaceDestroy() {
    this.beautyKit.onSurfaceDestroyed();
  }

  public void captureFrame(int textureId, int width, int height) {
    if (!captureRequested) {
      return;
    }
    // The flag is cleared before the read-back starts so that following frames do not capture
    // again.
    captureRequested = false;
    // The texture is read at the photo's size with the renderer's matrix and a 90-degree rotation,
    // and the bitmap is handed to saveFrame.
    BitmapUtil.glReadBitmap(textureId, PhotoRenderer.imgDataMatrix, PhotoRenderer.ROTATE_90, width,
      height, this::saveFrame);
  }

  public void requestCapture() {
    if (isSaving) {
      return;
    }
    captureRequested = true;
    isSaving = true;
  }

  private void saveFrame(Bitmap bitmap) {
    if (isFinishing()) {
      return;
    }
    // The file name holds the current time in milliseconds, in the form edit_<millis>.jpg, under
    // the external frame directory.
    String savePath = ImageUtils.saveBitmapToPath(bitmap, AppUtils
      .getExternalDir("/frame/"), "edit_" + System.currentTimeMillis() + ".jpg");
    // isSaving is reset before the result is checked, so after a failed save the user can tap next
    // again.
    isSaving = false;
    if (TextUtils.isEmpty(savePath)) {
      // Both outcomes touch the UI, so they are posted to the UI thread instead of running inside
      // the read-back callback.
      this.runOnUiThread(this::showSaveFailed);
    } else {
      this.runOnUiThread(() -> publishResult(savePath));
    }
  }

  private void publishResult(String filePath) {
    // The file is registered in the gallery under its own file name and added to PublishHelper
    // before the caller receives RESULT_OK.
    ImageUtils.insertImageToGallery(mContext, filePath, new File(filePath).getName());
    PublishHelper.getInstance().addImage(filePath);
    setResult(RESULT_OK);
    finish();
  }

  private void initBeautyKit() {
    beautyKit = new FURenderer.Builder(this)
      .maxFaces(4)
      .inputTextureType(0)
      .createEGLContext(false)
      .needReadBackImage(false)
      .defaultEffect(null)
      .inputImageOrientation(0)
      .build();
  }

  private void showFilterDialog() {
    if (filterDialog == null) {
      filterDialog = new FaceFilterDialog(mContext);
      filterDialog.setOnBeautyTagClickListener(this::applyFilter);
      filterDialog.setOnDismissListener(this::onFilterDismiss);
    }
    filterDialog.show();
  }

  private void onFilterDismiss(DialogInterface dialog) {
    tvNext.setVisibility(View.VISIBLE);
  }

  private void applyFilter(Filter item) {
    beautyKit.onFilterNameSelected(item);
    // Any filter pick sets hasEffect, and it is never cleared afterwards.
    hasEffect = true;
  }

  private void showSaveFailed() {
    showToast("保存失败", 2000);
  }

}
