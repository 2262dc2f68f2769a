/*
 * Shows a group QR code dialog. createView inflates the layout and binds its views, and
 * onViewCreated wires the close and save buttons and a show callback. Callers supply the icon URL,
 * a listener and then the QR bitmap. Saving renders the flSaveView container to an image file and
 * reports a success or failure message to the listener before closing.
 */
package net.pellara.pm.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.flyco.roundview.RoundFrameLayout;
import com.makeramen.roundedimageview.RoundedImageView;

import net.pellara.pm.R;
import net.pellara.pm.utils.ImageUtils;
import net.pellara.pm.widget.dialog.base.core.BaseAlertDialog;

public class GroupQrDialog extends BaseAlertDialog<GroupQrDialog> implements View.OnClickListener {
  /**
   * Optional. When null, showing is not reported, and a save neither reports its result nor
   * dismisses the dialog.
   */
  private OnQrActionListener listener;
  /**
   * Read by showQrCode, so setIconUrl must be called before it for the group icon to load.
   */
  private String iconUrl;
  @BindView(R.id.iv_qr_code_img)
  ImageView ivQrCodeImg;
  @BindView(R.id.iv_close)
  ImageView ivClose;
  @BindView(R.id.tv_save_qrCode)
  TextView tvSaveQrCode;
  @BindView(R.id.iv_group_icon)
  RoundedImageView ivGroupIcon;
  @BindView(R.id.fl_group_icon_parent)
  RoundFrameLayout flGroupIconParent;
  @BindView(R.id.fl_save_view)
  FrameLayout flSaveView;

  public GroupQrDialog(Context context) {
    super(context);
  }

  @Override
  public View createView() {
    View inflate = View.inflate(context, R.layout.dialog_group_qr, null);
    ButterKnife.bind(this, inflate);
    return inflate;
  }

  /**
   * 显示二维码
   */
  public void showQrCode(Bitmap bitmap) {
    // A null bitmap only hides the icon overlay, and any earlier QR image stays in ivQrCodeImg.
    if (bitmap != null) {
      ivQrCodeImg.setImageBitmap(bitmap);
      flGroupIconParent.setVisibility(View.VISIBLE);
      Glide.with(context)
          .load(iconUrl)
          .apply(new com.bumptech.glide.request.RequestOptions()
              .placeholder(R.drawable.icon_group_default_img)
          )
          .into(ivGroupIcon);
    } else {
      flGroupIconParent.setVisibility(View.GONE);
    }
  }

  private void onDialogShown(DialogInterface dialog) {
    if (listener != null) {
      listener.onShow();
    }
  }

  @Override
  public void onViewCreated(View view) {
    super.onViewCreated(view);
    ivClose.setOnClickListener(this);
    tvSaveQrCode.setOnClickListener(this);
    setOnShowListener(dialog -> onDialogShown(dialog));
  }

  @Override
  public void onSetup() {

  }

  public void setIconUrl(String iconUrl) {
    this.iconUrl = iconUrl;
  }

  public void setListener(OnQrActionListener listener) {
    this.listener = listener;
  }

  @Override
  public void onClick(View v) {
    if (v == ivClose) {
      dismiss();
      return;
    }
    if (v == tvSaveQrCode) {
      // A non-empty returned path counts as success and gives the saved-to-album message, while a
      // null or empty path gives the failure message.
      String path = ImageUtils.saveViewAsImage(flSaveView, "groupQrCode.jpg");
      String result = !TextUtils.isEmpty(path) ? "已保存到手机相册" : "保存失败";
      if (listener == null) {
        return;
      }
      listener.onSaveResult(result);
      dismiss();
    }
  }

  public interface OnQrActionListener {

    void onShow();

    void onSaveResult(String result);
  }
}
