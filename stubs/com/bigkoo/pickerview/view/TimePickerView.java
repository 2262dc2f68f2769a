// Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry serves: picks a date on wheels for
// the fields its type shows (year, month, day, hour, minute, second) within its range, and reports it.
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final NumberPicker[] wheels = new NumberPicker[FIELDS.length];
    private final Calendar date;

    public TimePickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        date = pickerOptions.date != null ? (Calendar) pickerOptions.date.clone() : Calendar.getInstance();
        for (int i = 0; i < FIELDS.length; i++) {
            if (!pickerOptions.type[i]) {
                continue;
            }
            int min = date.getActualMinimum(FIELDS[i]);
            // Ranges come once from the starting date, so the day wheel ignores month changes; the
            // library adjusts it.
            int max = date.getActualMaximum(FIELDS[i]);
            if (i == 0) {
                min = pickerOptions.startDate != null ? pickerOptions.startDate.get(Calendar.YEAR) : 1900;
                max = pickerOptions.endDate != null ? pickerOptions.endDate.get(Calendar.YEAR) : 2100;
            }
            int offset = i == 1 ? 1 : 0; // months show 1..12
            wheels[i] = addWheel(min + offset, max + offset, date.get(FIELDS[i]) + offset, pickerOptions.labels[i],
                    false);
        }
    }

    @Override
    protected void returnData() {
        Calendar picked = (Calendar) date.clone();
        for (int i = 0; i < FIELDS.length; i++) {
            if (wheels[i] != null) {
                picked.set(FIELDS[i], wheels[i].getValue() - (i == 1 ? 1 : 0));
            }
        }
        if (mPickerOptions.timeSelectListener != null) {
            // Passes null as the view, where the library passes the clicked submit view.
            mPickerOptions.timeSelectListener.onTimeSelect(picked.getTime(), null);
        }
    }
}
