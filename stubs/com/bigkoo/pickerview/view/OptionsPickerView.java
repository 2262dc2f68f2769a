// Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry serves: picks one of a list of
// options on a wheel and reports its index.
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private NumberPicker wheel;

    public OptionsPickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
    }

    public void setPicker(List<T> optionsItems) {
        wheelsLayout.removeAllViews();
        wheel = null;
        if (optionsItems == null || optionsItems.isEmpty()) {
            return;
        }
        String[] texts = new String[optionsItems.size()];
        for (int i = 0; i < texts.length; i++) {
            T item = optionsItems.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        wheel = addWheel(0, texts.length - 1, mPickerOptions.option1, null, mPickerOptions.cyclic1);
        wheel.setDisplayedValues(texts);
    }

    @Override
    protected void returnData() {
        if (wheel != null && mPickerOptions.optionsSelectListener != null) {
            // Passes null as the last argument, where the library passes the clicked submit view.
            mPickerOptions.optionsSelectListener.onOptionsSelect(wheel.getValue(), 0, 0, null);
        }
    }
}
