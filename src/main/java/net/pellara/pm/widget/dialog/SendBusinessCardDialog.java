/*
 * Shows a confirmation dialog for sending a contact card, or forwarding a message, to one chosen
 * user or group, and reports the choice through a listener. A constructor stores the user or the
 * group, plus a mode and optionally a message type and content. createView then picks one of two
 * layouts by mode, binds the views, fills the header from whichever target is set and, when a
 * message type is given, adds a text or image/video preview. The two send views hand an empty or
 * typed leave-message to the listener and then dismiss; close and cancel only dismiss.
 */
package net.pellara.pm.widget.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;

import net.pellara.pm.GlideApp;
import net.pellara.pm.R;
import net.pellara.pm.entity.PGroupEntity;
import net.pellara.pm.entity.dto.PmContactsUserInfoResultEntity;
import net.pellara.pm.widget.dialog.base.core.BaseAlertDialog;

public class SendBusinessCardDialog extends BaseAlertDialog<SendBusinessCardDialog> implements View.OnClickListener {

    @BindView(R.id.tv_close_send_business_card)
    TextView tvClose;
    @BindView(R.id.tv_cancel_send)
    TextView tvCancelSend;
    @BindView(R.id.tv_user_nickname)
    TextView tvUserNickname;
    @BindView(R.id.tv_user_id)
    TextView tvUserId;
    @BindView(R.id.tv_send_business_card)
    TextView tvSendBusinessCard;
    @BindView(R.id.tv_send_message)
    TextView tvSendMessage;

    @BindView(R.id.tv_forward_message_text)
    TextView tvForwardMessageText;

    @BindView(R.id.et_send_leave_message)
    EditText etSendLeaveMessage;
    @BindView(R.id.iv_bg_img)
    ImageView ivBgImg;

    @BindView(R.id.iv_forward_image)
    ImageView ivForwardImage;
    @BindView(R.id.iv_is_video)
    ImageView ivIsVideo;
    @BindView(R.id.rl_image_is_show)
    RelativeLayout rlImageIsShow;

    /**
     * Set through setListener, which must happen before either send view is clicked, since onClick
     * calls it without a null check.
     */
    private OnBusinessCardSendListener listener;
    /**
     * Only one of user and group is set by each constructor; createView prefers user when both are
     * non-null.
     */
    private PmContactsUserInfoResultEntity user;
    private PGroupEntity group;
    /**
     * Every constructor overwrites -1. Only the value 1 selects the forward layout; any other
     * value gives the business card layout.
     */
    private int mode = -1;

    /**
     * Stays null with the three-argument constructor, so no preview is built in that case.
     */
    private MsgTypeEnum msgType;
    /**
     * Shown as text, or loaded by Glide as an image source for image and video types.
     */
    private String forwardContent;


    public SendBusinessCardDialog(Context context, PmContactsUserInfoResultEntity user, int mode) {
        super(context);
        this.user = user;
        this.mode = mode;
    }

    public SendBusinessCardDialog(Context context, PGroupEntity groupEntity, int mode, MsgTypeEnum msgType, String forwardContent) {
        super(context);
        this.group = groupEntity;
        this.mode = mode;
        this.msgType = msgType;
        this.forwardContent = forwardContent;
    }

    public SendBusinessCardDialog(Context context, PmContactsUserInfoResultEntity user, int mode, MsgTypeEnum msgType, String forwardContent) {
        super(context);
        this.user = user;
        this.mode = mode;
        this.msgType = msgType;
        this.forwardContent = forwardContent;
    }

    /**
     * Fills the header from the strings createView picks, builds the preview when a message type
     * is set, and adds a sex icon only for a user target.
     */
    private void bindUser(String nickname, String id, String avatarUrl) {
        tvUserNickname.setText(nickname);
        tvUserId.setText("ID号: " + id);

        GlideApp
                .with(context)
                .load(avatarUrl)
                .placeholder(R.drawable.icon_user_photo)
                .into(ivBgImg);

        if (msgType != null) {
            updateMessageView();
        }

        if (user != null) {
            Drawable drawable = null;
            int res = 0;
            // Sex 1 gives the man icon and 2 the women icon; any other value leaves res at 0, so
            // no icon is drawn.
            if (user.sex == 1) {
                res = R.drawable.icon_sex_man;
            } else if (user.sex == 2) {
                res = R.drawable.icon_sex_women;
            }
            if (res != 0) {
                drawable = ContextCompat.getDrawable(context, res);
                // setCompoundDrawables draws a drawable at its bounds, so without setBounds the
                // icon would have zero size.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvUserNickname.setCompoundDrawables(null, null, drawable, null);
            }
        }
    }

    private void updateMessageView() {
        // Image and video messages show a preview of the forwarded content
        if (msgType == MsgTypeEnum.image) {
            rlImageIsShow.setVisibility(View.VISIBLE);
        } else if (msgType == MsgTypeEnum.video) {
            rlImageIsShow.setVisibility(View.VISIBLE);
            // Video adds the marker image over the same preview container that image uses.
            ivIsVideo.setVisibility(View.VISIBLE);
        } else if (msgType == MsgTypeEnum.tip) {
            etSendLeaveMessage.setVisibility(View.GONE);
            return;
        } else {
            tvForwardMessageText.setVisibility(View.VISIBLE);
            tvForwardMessageText.setText(forwardContent);
            return;
        }

        GlideApp.with(context).load(forwardContent).placeholder(R.drawable.icon_user_photo).into(ivForwardImage);
    }

    @Override
    public View createView() {
        // Both layouts must contain every bound id, because binding throws when a required view is
        // missing.
        View inflate = View.inflate(context, mode == 1 ? R.layout.dialog_forward_message : R.layout.dialog_send_business_card, null);
        // Binding has to run before the listener calls below, or those fields are still null.
        ButterKnife.bind(this, inflate);

        tvClose.setOnClickListener(this);
        tvCancelSend.setOnClickListener(this);
        tvSendBusinessCard.setOnClickListener(this);
        tvSendMessage.setOnClickListener(this);

        String nickname;
        String id;
        String avatarUrl;

        if (user != null) {
            nickname = user.nickname;
            id = user.id;
            avatarUrl = user.avatar_url;
        } else {
            // With neither user nor group, the leave-message field is hidden and the header keeps
            // its layout defaults.
            if (group == null) {
                etSendLeaveMessage.setVisibility(View.GONE);
                return inflate;
            }

            nickname = group.tname;
            id = group.id;
            avatarUrl = group.icon;
        }

        bindUser(nickname, id, avatarUrl);

        return inflate;
    }

    public SendBusinessCardDialog setListener(OnBusinessCardSendListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onHide() {

    }

    @Override
    public void onClick(View v) {
        // Close and cancel skip straight to dismiss. Card send passes an empty string and message
        // send passes the typed text. Any other view returns without dismissing.
        if (v != tvClose && v != tvCancelSend) {
            if (v == tvSendBusinessCard) {
                listener.sendBusinessCard("");
            } else if (v == tvSendMessage) {
                String leaveMessage = etSendLeaveMessage.getText().toString();
                listener.sendBusinessCard(leaveMessage);
            } else {
                return;
            }
        }
        dismiss();
    }

    /**
     * leaveMessage is "" from the card button, or the edit text's content from the message button.
     */
    public interface OnBusinessCardSendListener {
        void sendBusinessCard(String leaveMessage);
    }
}
