// Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry serves: over the screen (in the
// outside colour) a bottom panel with a cancel/submit bar above the wheels its subclass adds; submit hands the
// picked value on; submit, cancel and a tap outside close it.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

public abstract class BasePickerView {
    protected final PickerOptions mPickerOptions;
    protected final LinearLayout wheelsLayout;
    private final Dialog mDialog;

    protected BasePickerView(PickerOptions pickerOptions) {
        mPickerOptions = pickerOptions;
        float density = pickerOptions.context.getResources().getDisplayMetrics().density;
        int padding = (int) (12 * density);
        LinearLayout content = new LinearLayout(pickerOptions.context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(pickerOptions.bgColorWheel);

        LinearLayout bar = new LinearLayout(pickerOptions.context);
        bar.setBackgroundColor(pickerOptions.bgColorTitle);
        TextView cancel = barButton(pickerOptions.textContentCancel, pickerOptions.textColorCancel, padding);
        TextView submit = barButton(pickerOptions.textContentConfirm, pickerOptions.textColorConfirm, padding);
        bar.addView(cancel);
        bar.addView(new View(pickerOptions.context), new LinearLayout.LayoutParams(0, 0, 1f));
        bar.addView(submit);
        content.addView(bar);

        wheelsLayout = new LinearLayout(pickerOptions.context);
        wheelsLayout.setGravity(Gravity.CENTER);
        content.addView(wheelsLayout);

        FrameLayout root = new FrameLayout(pickerOptions.context);
        root.setBackgroundColor(pickerOptions.outSideColor != -1 ? pickerOptions.outSideColor : 0x60000000);
        // A tap outside always closes the picker here; in the library that depends on its
        // outside-cancelable setting.
        root.setOnClickListener(v -> dismiss());
        content.setClickable(true);
        root.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        // Always shown in a Dialog, whereas the library, unless set to dialog mode, adds its view
        // to the activity's content view.
        mDialog = new Dialog(pickerOptions.context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(root);
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        cancel.setOnClickListener(v -> dismiss());
        submit.setOnClickListener(v -> {
            returnData();
            dismiss();
        });
    }

    private TextView barButton(String text, int color, int padding) {
        TextView view = new TextView(mPickerOptions.context);
        view.setText(text);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        view.setPadding(padding, padding, padding, padding);
        return view;
    }

    /** Adds a wheel with its label, shown beside it (centre label) or after every value. */
    protected NumberPicker addWheel(int min, int max, int value, String label, boolean cyclic) {
        // Uses the platform NumberPicker where the library draws its own WheelView.
        NumberPicker wheel = new NumberPicker(mPickerOptions.context);
        wheel.setMinValue(min);
        wheel.setMaxValue(Math.max(min, max));
        wheel.setValue(Math.max(min, Math.min(max, value)));
        wheel.setWrapSelectorWheel(cyclic);
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        wheelsLayout.addView(wheel);
        if (label != null && !label.isEmpty()) {
            if (mPickerOptions.isCenterLabel) {
                TextView labelView = new TextView(mPickerOptions.context);
                labelView.setText(label);
                labelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, mPickerOptions.textSizeContent);
                wheelsLayout.addView(labelView);
            } else {
                wheel.setFormatter(v -> v + label);
            }
        }
        return wheel;
    }

    protected abstract void returnData();

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }
}
