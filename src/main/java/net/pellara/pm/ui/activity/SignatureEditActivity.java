/*
 * Edits a single-line signature of at most maxLength characters and saves it through
 * AccountInfoPresenter. getBundleExtras reads the current text from "key_common_string".
 * initViewsAndEvents installs a length filter and a line-break filter, keeps tv_count showing the
 * remaining characters, fills the field, moves the cursor to the end and shows the keyboard.
 * Saving sends the cleaned text only when it is non-empty and differs from the starting text.
 * onSignatureSaved returns the presenter's message as a RESULT_OK extra and closes the screen.
 */
package net.pellara.pm.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import net.pellara.pm.R;
import net.pellara.pm.contract.TextInputContract;
import net.pellara.pm.presenter.AccountInfoPresenter;
import net.pellara.pm.event.Result;
import net.pellara.pm.ui.activity.base.MvpBaseActivity;
import net.pellara.pm.utils.KeyboardUtils;

/**
 * 修改签名
 */
public class SignatureEditActivity extends MvpBaseActivity<AccountInfoPresenter> implements TextInputContract.View {
    private EditText editText;
    private TextView countView;
    /**
     * Used by both the LengthFilter and the remaining-count label, so changing it moves both.
     */
    private int maxLength = 40;
    private String initialText;

    /**
     * 过滤掉换行符
     */
    private static CharSequence filterLineBreak(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Drops only an inserted chunk that is exactly "\n"; pasted text containing line breaks
        // passes through, so onSaveClick removes any remaining "\n" before saving.
        return source.toString().equals("\n") ? "" : source;
    }

    /**
     * 保存
     */
    private void onSaveClick(View v) {
        // Trims first, then removes line breaks; for example, " hi\nthere " becomes "hithere".
        String str = editText.getText().toString().trim().replace("\n", "");
        // Empty or unchanged text closes the screen without a request, so the signature cannot be
        // cleared to empty from here.
        if (isChanged(str)) {
            showLoadingDialog("");
            presenter.updateSignature(str);
        } else {
            finish();
        }
    }

    private void onBackClick(View v) {
        finish();
    }

    private boolean isChanged(String str) {
        return !TextUtils.isEmpty(str) && !TextUtils.equals(str, initialText);
    }

    @Override
    public void showLoading() {
        // Only hides the loading dialog shown by onSaveClick.
        hideLoadingDialog();
    }

    @Override
    public void onSignatureSaved(String message) {
        // The presenter's message goes back under the same key the starting text came in on.
        setResult(RESULT_OK, new Intent().putExtra("key_common_string", message));
        finish();
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Falls back to "" when the key is missing.
        initialText = extras.getString("key_common_string", "");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_signature_edit;
    }

    @Override
    protected void initViewsAndEvents() {
        findViewById(R.id.iv_back).setOnClickListener(this::onBackClick);
        findViewById(R.id.tv_save).setOnClickListener(this::onSaveClick);
        countView = findViewById(R.id.tv_count);
        editText = findViewById(R.id.et_signature);
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength),
                (source, start, end, dest, dstart, dend) -> filterLineBreak(source, start, end, dest, dstart, dend)});
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the remaining characters; for example, 12 typed characters give "28字".
                countView.setText((maxLength - editText.getText().toString().length()) + "字");
            }
        });
        // Set after the watcher is added, so the count is right as soon as the screen opens.
        // Filters also apply to setText, so a longer starting text is cut to maxLength.
        editText.setText(initialText);
        editText.setSelection(editText.getText().toString().length());
        // A failure to show the keyboard is ignored, so the screen still opens.
        try {
            KeyboardUtils.showKeyboard(editText);
        } catch (Exception ignored) {
        }
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComing(Result event) {

    }

    @Override
    protected void createPresenter() {
        buildActivityComponent().inject(this);
    }
}
