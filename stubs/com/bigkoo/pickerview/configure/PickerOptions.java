// Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry serves: the settings a builder
// collects for its picker view.
package com.bigkoo.pickerview.configure;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {
    public Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public OnTimeSelectListener timeSelectListener;

    public int option1;
    public boolean cyclic1;
    public boolean isRestoreItem; // only linked wheels have items to restore; one-level options have none

    public boolean[] type = new boolean[]{true, true, true, false, false, false};
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    public String[] labels = new String[6];

    public String textContentConfirm = "确定";
    public String textContentCancel = "取消";
    public int textColorConfirm = 0xFF057dff;
    public int textColorCancel = 0xFF057dff;
    public int bgColorWheel = 0xFFFFFFFF;
    public int bgColorTitle = 0xFFf5f5f5;
    public int textSizeContent = 18;
    public int outSideColor = -1;
    public boolean isCenterLabel = true;
}
