/*
 * Linear layout that creates its own single-line, full-width EditText and forwards every text
 * change to the registered listener. It also offers a trimmed read and a write that puts the
 * cursor at the end.
 */
package net.pellara.pm.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * 登录页的输入行, 输入变化时回调
 */
public class LoginEditView extends LinearLayout {
    private final EditText editText;
    private OnInputChangedListener listener;

    public LoginEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        editText = new EditText(context);
        editText.setSingleLine(true);
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (listener != null) {
                    listener.onInputChanged(s);
                }
            }
        });
    }

    public String getInputTxt() {
        // Leading and trailing whitespace is dropped from the returned value, not from the field.
        return editText.getText().toString().trim();
    }

    public void setInputTxt(String text) {
        editText.setText(text);
        if (text != null) {
            // Places the cursor after the last character so typing continues at the end; skipped
            // for null.
            editText.setSelection(editText.length());
        }
    }

    /**
     * Registers the listener called after each text change; each call replaces the previous one.
     */
    public void setOnSearchItemClickListener(OnInputChangedListener listener) {
        this.listener = listener;
    }

    public interface OnInputChangedListener {
        void onInputChanged(Editable s);
    }
}
