/*
 * Lets the user edit their nickname, starting from the value passed in the launch extras under
 * "key_common_string". Input is capped at 16 characters and a live "n/16" counter is shown. Save
 * sends a trimmed, non-empty, changed nickname to the presenter. When the presenter reports back
 * through showMessage, the activity returns that string as its result and closes. Unchanged or
 * blank input simply closes the screen.
 */
package net.pellara.pm.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import net.pellara.pm.R;
import net.pellara.pm.contract.PromptContract;
import net.pellara.pm.presenter.NicknamePresenter;
import net.pellara.pm.event.Result;
import net.pellara.pm.ui.activity.base.MvpBaseActivity;
import net.pellara.pm.utils.KeyboardUtils;

/**
 * 编辑昵称
 */
public class NicknameEditActivity extends MvpBaseActivity<NicknamePresenter> implements PromptContract.View {

    private EditText nicknameEdit;
    private TextView countView;

    private String  originalNickname;
    /**
     * Limit enforced by the LengthFilter and shown as the counter's denominator.
     */
    private int     maxLength = 16;

    @Override
    public void showLoading() {
        hideLoadingDialog();
    }

    @Override
    public void showMessage(String message) {
        // -1 is Activity.RESULT_OK, so the caller receives the message string under the same key
        // it used to pass the original nickname.
        setResult(-1, new Intent().putExtra("key_common_string", message));
        finish();
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Defaults to an empty string, so a missing extra behaves like no prior nickname.
        originalNickname = extras.getString("key_common_string", "");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_nickname_edit;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        findViewById(R.id.iv_back).setOnClickListener(this::onBackClick);
        findViewById(R.id.tv_save).setOnClickListener(this::onSaveClick);

        countView = (TextView) findViewById(R.id.tv_count);
        nicknameEdit = (EditText) findViewById(R.id.et_user_nickname);
        nicknameEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        nicknameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Counts characters of the full field after each edit. For example, "Alice" shows
            // "5/16".
            @Override
            public void afterTextChanged(Editable s) {
                countView.setText(nicknameEdit.getText().toString().length() + "/" + maxLength);
            }
        });
        // Set after the watcher is attached so the counter reflects the prefilled name
        // immediately; the cursor is then placed at the end.
        nicknameEdit.setText(originalNickname);
        nicknameEdit.setSelection(nicknameEdit.getText().toString().length());
        // Any failure to raise the keyboard is swallowed, so the screen still opens.
        try {
            KeyboardUtils.showKeyboard(nicknameEdit);
        } catch (Exception ignore) {

        }
    }

    private void onSaveClick(View v) {
        // Trimming means "  Bob " is compared and sent as "Bob".
        String newNickname = nicknameEdit.getText().toString().trim();
        if (isNicknameChanged(newNickname)) { // 昵称被修改了
            showLoadingDialog("");
            presenter.updateNickname(newNickname);
        } else {
            finish();
        }
    }

    private void onBackClick(View v) {
        finish();
    }

    /**
     * Blank input counts as unchanged, so an empty nickname is never sent. For example, original
     * "Bob" and new "Bob" gives false and the screen just closes.
     */
    private boolean isNicknameChanged(String newNickname) {
        return !TextUtils.isEmpty(newNickname) && !TextUtils.equals(newNickname, originalNickname);
    }

    @Override
    protected void createPresenter() {
        buildActivityComponent().inject(this);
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
}
