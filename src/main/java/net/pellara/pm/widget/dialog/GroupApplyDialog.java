/*
 * A dialog that submits a group application note for the group id given to the constructor.
 * onViewCreated wires the buttons and builds a default note from the current user's nickname to
 * use as the hint. It also caps the note at 90 characters with a live count and, when the dialog
 * is hosted by a BaseMessageActivity, lifts the content while the soft keyboard is shown. Commit
 * sends the note, or the default note when the field is empty, through ImService. The dialog
 * closes on a flagged success or on an error, and dismiss disposes any pending request.
 */
package net.pellara.pm.widget.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.nim.uikit.business.session.activity.BaseMessageActivity;

import io.reactivex.disposables.Disposable;

import java.util.Locale;

import net.pellara.pm.R;
import net.pellara.pm.controller.UserManager;
import net.pellara.pm.network.ApiObserver;
import net.pellara.pm.network.RetrofitClient;
import net.pellara.pm.network.RxTransformers;
import net.pellara.pm.utils.KeyboardObserver;
import net.pellara.pm.utils.KeyboardUtils;
import net.pellara.pm.utils.RxUtils;
import net.pellara.pm.utils.ToastUtils;
import net.pellara.pm.widget.dialog.base.core.BaseAlertDialog;
import net.pellara.proto.api.ImService;
import net.pellara.proto.entity.ImNoticeGroupApplyRequest;
import net.pellara.proto.entity.ImNoticeGroupApplyResponse;

public class GroupApplyDialog extends BaseAlertDialog<GroupApplyDialog> implements View.OnClickListener {
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.v_line)
    View vLine;
    @BindView(R.id.et_tips)
    EditText etTips;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_content_count)
    TextView tvContentCount;

    /**
     * Built in onViewCreated and used twice: as the hint, and as the text sent when the field is
     * left empty.
     */
    private String defaultTips;
    private String groupId;


    /**
     * Holds only the newest commit's subscription; each tap on commit overwrites it.
     */
    private Disposable requestDisposable;

    public GroupApplyDialog(Context context, String groupId) {
        super(context);
        this.groupId = groupId;
    }

    @Override
    public View createView() {
        // Taps outside the dialog don't close it; only the buttons or a request result do.
        setCanceledOnTouchOutside(false);
        View inflate = View.inflate(context, R.layout.dialog_group_apply, null);
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onSetup() {

    }

    @Override
    public void onViewCreated(View rootView) {
        super.onViewCreated(rootView);
        tvCancel.setOnClickListener(this);
        tvCommit.setOnClickListener(this);
        defaultTips = "大家好,我是/" + UserManager.getInstance().getNickname() + "/，很期待认识大家哦～";
        etTips.setHint(defaultTips);
        // Input is cut at 90 characters, matching the "/90" counter.
        etTips.setFilters(new InputFilter[]{new InputFilter.LengthFilter(90)});
        etTips.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the field's current length, so 12 typed characters display 12/90.
                tvContentCount.setText(String.format(Locale.getDefault(), "%d/90", etTips.getText().length()));
            }
        });
        // Keyboard tracking is attached only for this activity type and watches its content root;
        // any other context gets no lift.
        if (context instanceof BaseMessageActivity) {
            BaseMessageActivity activity = (BaseMessageActivity) context;
            KeyboardObserver keyboardObserver = new KeyboardObserver(activity.findViewById(android.R.id.content));
            keyboardObserver.addListener(new KeyboardObserver.SoftKeyboardListener() {
                @Override
                public void onKeyboardShown(int height) {
                    // The content moves up a fixed 280 px whatever height is reported, and returns
                    // to 0 when the keyboard hides; both moves animate over 300 ms.
                    contentLayout.animate().translationY(-280).setDuration(300).setInterpolator(new OvershootInterpolator(1.0f)).start();
                }

                @Override
                public void onKeyboardHidden() {
                    contentLayout.animate().translationY(0).setDuration(300).setInterpolator(new OvershootInterpolator(1.0f)).start();
                }
            });
        }
    }

    @Override
    public void dismiss() {
        // The pending request is disposed before the base dismiss, so its callbacks no longer run
        // once the dialog is closed.
        RxUtils.dispose(requestDisposable);
        super.dismiss();
    }

    @Override
    public void onClick(View v) {
        if (v == tvCancel) {
            dismiss();
            // Cancel closes the dialog first, then toggles the soft keyboard.
            KeyboardUtils.toggleKeyboard();
        } else if (v == tvCommit) {
            String comment = etTips.getText().toString();
            if (TextUtils.isEmpty(comment)) {
                comment = defaultTips;
            }
            // The request carries the note, the group id and the current user's id;
            // flowableTransformer is applied before subscribing.
            requestDisposable = RetrofitClient.createService(ImService.class).submitGroupApplyNotice(
                new ImNoticeGroupApplyRequest().comment(comment).groupId(groupId).userId(UserManager.getInstance().getUserId())
            ).compose(RxTransformers.flowableTransformer())
                .subscribeWith(new ApiObserver() {
                    @Override
                    protected void onHandleSuccess(Object o) {
                        // The payload is cast to ImNoticeGroupApplyResponse. A null or unflagged
                        // response leaves the dialog open with no message.
                        handleSubmitResult((ImNoticeGroupApplyResponse) o);
                    }

                    protected void handleSubmitResult(ImNoticeGroupApplyResponse result) {
                        if (result != null && result.isFlag()) {
                            ToastUtils.showShortToast("已提交申请");
                            GroupApplyDialog.this.dismiss();
                        }
                    }

                    @Override
                    protected void onHandleError(String tips, int errCode) {
                        // Base error handling runs first, and then the dialog closes whatever
                        // errCode is.
                        super.onHandleError(tips, errCode);
                        GroupApplyDialog.this.dismiss();
                    }
                });
        }
    }
}
