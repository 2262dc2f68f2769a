/*
 * Shows a dialog that shares a group's card with a named target and reports a send through a
 * listener. The constructor keeps the target name and group. createView binds the views, wires
 * cancel and send, and fills them from the group. The member count comes from an asynchronous
 * TeamService query, so the header texts appear only in its success callback, while the intro and
 * icon are set at once. Send calls the listener with an empty string but leaves the dialog open,
 * and cancel dismisses.
 */
package net.pellara.pm.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;

import de.hdodenhof.circleimageview.CircleImageView;

import net.pellara.pm.GlideApp;
import net.pellara.pm.R;
import net.pellara.pm.entity.PGroupEntity;
import net.pellara.pm.widget.dialog.base.core.BaseAlertDialog;

public class SendGroupBusinessCardDialog extends BaseAlertDialog<SendGroupBusinessCardDialog> implements View.OnClickListener {

    @BindView(R.id.tv_send_to_message)
    TextView tvSendToMessage;
    @BindView(R.id.tv_cancel_send)
    TextView tvCancelSend;
    @BindView(R.id.tv_user_nickname)
    TextView tvUserNickname;
    @BindView(R.id.tv_group_id)
    TextView tvGroupId;
    @BindView(R.id.tv_send_message)
    TextView tvSendMessage;
    @BindView(R.id.tv_intro)
    TextView tvIntro;
    @BindView(R.id.iv_bg_img)
    CircleImageView ivBgImg;

    private OnGroupCardSendListener listener;
    private PGroupEntity group;
    private String targetName;

    public SendGroupBusinessCardDialog(Context context, String targetName, PGroupEntity group) {
        super(context);
        this.group = group;
        this.targetName = targetName;
    }

    /**
     * The tid parameter receives targetName from createView, and the query uses group.tid instead
     * of that parameter.
     */
    private void bindGroupInfo(String tid, String tName, String iid, String img) {
        NIMClient.getService(TeamService.class).queryTeam(group.tid).setCallback(new RequestCallback<Team>() {
            @Override
            public void onSuccess(Team team) {
                tvSendToMessage.setText("分享给:" + tid);
                tvUserNickname.setText(tid);
                // The name is followed by the team's member count in parentheses, which replaces
                // the text set on the line above.
                tvUserNickname.setText(tName + "(" + team.getMemberCount() + "人)");
                tvGroupId.setText("圈子ID：" + iid);
            }

            // On failure or exception the header texts keep whatever the layout defines.
            @Override
            public void onFailed(int code) {

            }

            @Override
            public void onException(Throwable exception) {

            }
        });

        // TextUtils.isEmpty treats both null and "" as empty, so either one falls back to a fixed
        // default icon URL.
        String imgUrl = TextUtils.isEmpty(img) ? "http://img.cdn.example/im_group_icon.png" : img;
        // An empty or null intro is replaced by a fixed placeholder sentence.
        tvIntro.setText(TextUtils.isEmpty(group.intro) ? "这个圈主很懒，什么都没留下～" : group.intro);
        GlideApp
                .with(context)
                .load(imgUrl)
                .placeholder(R.drawable.icon_group_default_img)
                .into(ivBgImg);


    }

    @Override
    public View createView() {
        View inflate = View.inflate(context, R.layout.dialog_group_business_card, null);
        ButterKnife.bind(this, inflate);

        tvCancelSend.setOnClickListener(this);
        tvSendMessage.setOnClickListener(this);

        bindGroupInfo(targetName, group.tname, group.id, group.icon);
        return inflate;
    }

    public SendGroupBusinessCardDialog setListener(OnGroupCardSendListener listener) {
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
        // Send does not dismiss here, so closing after a send is left to the listener or the
        // caller.
        if (v == tvCancelSend) {
            dismiss();
        } else if (v == tvSendMessage) {
            listener.sendBusinessCard("");
        }
    }

    public interface OnGroupCardSendListener {
        void sendBusinessCard(String leaveMessage);
    }
}
