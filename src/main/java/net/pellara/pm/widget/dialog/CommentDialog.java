/*
 * A comment-entry dialog. createView inflates the layout, binds the input and two icon buttons,
 * and wires the click, text-change and editor-action handling. onViewCreated then attaches mention
 * support to the input, inserts any users given through setMentionUsers and applies the stored
 * hint. show focuses the input and opens the keyboard after a 300 ms delay, and dismiss hides the
 * keyboard again. The at-friend flag, the mention users and the hint are read only while the view
 * is built, so they must be set before that; the listener is read at event time, and setHint also
 * updates an input that is already bound.
 */
package net.pellara.pm.widget.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import net.pellara.pm.R;
import net.pellara.pm.utils.KeyboardUtils;
import net.pellara.pm.widget.dialog.base.core.BaseDialog;
import net.pellara.pm.widget.rich.MentionBuilder;
import net.pellara.pm.widget.rich.RichEditText;
import net.pellara.pm.widget.rich.UserModel;

/**
 * Description: 评论对话框
 */
public class CommentDialog extends BaseDialog<CommentDialog> implements View.OnClickListener {
    @BindView(R.id.et_comment_input)
    RichEditText etCommentInput;
    @BindView(R.id.iv_at_friend)
    ImageView ivAtFriend;
    @BindView(R.id.iv_send)
    ImageView ivSend;

    /**
     * When empty, initInput skips setHint and leaves the input's existing hint untouched.
     */
    private String hint = "";
    private List<UserModel> mentionUsers;
    private CommentDialog.CommentListener listener;
    /**
     * Read only in createView. False shows the grey icon and attaches no click listener, so the
     * at-friend branch of onClick can never run.
     */
    private boolean atFriendEnabled = true;

    public CommentDialog(Context context) {
        super(context);
    }

    /**
     * Returns true, which reports the action as handled, only for a key event whose code is Enter.
     * A call with a null event always yields false, so the default handling proceeds.
     */
    private static boolean isEnterKey(TextView tv, int keyCode, KeyEvent event) {
        // IME actions deliver no key event
        if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            return true;
        }
        return false;
    }

    private void initInput() {
        // The builder gets a fresh empty list, and the requested users are added afterwards, one
        // at a time, through insertUser rather than through this list.
        ArrayList<UserModel> mentionUsers = new ArrayList<>();
        MentionBuilder builder = new MentionBuilder();
        builder.editText(etCommentInput)
                .users(mentionUsers)
                .build();
        // A null or empty list inserts nothing.
        if (this.mentionUsers != null && !this.mentionUsers.isEmpty()) {
            for (UserModel item : this.mentionUsers) {
                etCommentInput.insertUser(item);
            }
        }
        if (!TextUtils.isEmpty(hint)) {
            etCommentInput.setHint(hint);
        }
    }

    private void focusInput() {
        etCommentInput.requestFocus();
        KeyboardUtils.showKeyboard(etCommentInput);
    }

    @Override
    public View createView() {
        View inflate = View.inflate(context, R.layout.dialog_home_comment, null);
        ButterKnife.bind(this, inflate);
        if (!atFriendEnabled) {
            ivAtFriend.setImageResource(R.drawable.icon_comment_at_grey);
        } else {
            ivAtFriend.setOnClickListener(this);
        }
        ivSend.setOnClickListener(this);
        etCommentInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each finished edit is forwarded with its Editable; with no listener set, edits
                // are simply not reported.
                if (listener != null) {
                    listener.onTextChanged2(s);
                }
            }
        });
        etCommentInput.setOnEditorActionListener((tv, keyCode, event) -> isEnterKey(tv, keyCode, event));
        return inflate;
    }

    @Override
    public void onViewCreated(View rootView) {
        super.onViewCreated(rootView);
        setAutoDismiss(false);
        initInput();
    }

    @Override
    public void onSetup() {

    }

    /**
     * Stores the hint for initInput and, if the views are already bound, applies it at once;
     * before binding etCommentInput is null, so only the stored value takes effect.
     */
    public void setHint(String hint) {
        this.hint = hint;
        if (etCommentInput != null) {
            etCommentInput.setHint(hint);
        }
    }

    public void setMentionUsers(List<UserModel> mentionUsers) {
        this.mentionUsers = mentionUsers;
    }

    public void setListener(CommentDialog.CommentListener listener) {
        this.listener = listener;
    }

    public void setAtFriendEnabled(boolean atFriendEnabled) {
        this.atFriendEnabled = atFriendEnabled;
    }

    public RichEditText getInput() {
        return etCommentInput;
    }

    @Override
    public void show() {
        super.show();
        // Focus and keyboard are posted to the input with a 300 ms delay, so they run after show
        // has returned.
        etCommentInput.postDelayed(this::focusInput, 300);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        KeyboardUtils.hideKeyboard(etCommentInput);
    }

    @Override
    public void onClick(View v) {
        // Without a listener, any click just closes the dialog.
        if (listener == null) {
            dismiss();
            return;
        }
        // At-friend hides the keyboard, notifies the listener and then closes. Send only notifies
        // and leaves the dialog open, so the listener decides when it closes.
        if (v == ivAtFriend) {
            KeyboardUtils.hideKeyboard(context, etCommentInput);
            listener.onAtFriendClick();
            dismiss();
        } else if (v == ivSend) {
            listener.onSendClick(etCommentInput);
        }
    }

    /**
     * Callbacks for every text change, for the at-friend tap and for the send tap; the send
     * callback receives the input view itself.
     */
    public interface CommentListener {
        void onTextChanged2(Editable s);

        void onAtFriendClick();

        void onSendClick(RichEditText edit);
    }
}
