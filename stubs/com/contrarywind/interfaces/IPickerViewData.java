// Stand-in for Android-PickerView (com.contrarywind), which no registry serves: an option that names its text.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
