/*
 * EditText that writes its current character count into an attached TextView, shown as "count/max"
 * when a length filter is set. The count refreshes after every edit and when the TextView is
 * attached.
 */
package net.pellara.pm.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.TextView;

/**
 * 输入框, 在关联的 TextView 中显示已输入的字数 (有长度限制时显示 "字数/上限")
 */
public class CustomEditText extends EditText {
    private TextView countView;

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateCount();
            }
        });
    }

    public void setTextView(TextView textView) {
        // Refreshes right away so the counter is correct before the next edit.
        this.countView = textView;
        updateCount();
    }

    private void updateCount() {
        if (countView == null) {
            return;
        }
        int max = 0;
        for (InputFilter filter : getFilters()) {
            // If several length filters are present, the last one in the array supplies the
            // maximum.
            if (filter instanceof InputFilter.LengthFilter) {
                max = ((InputFilter.LengthFilter) filter).getMax();
            }
        }
        int length = getText().length();
        // With a 30-character filter and 12 characters typed this shows "12/30"; with no filter,
        // just "12".
        countView.setText(max > 0 ? length + "/" + max : String.valueOf(length));
    }
}
