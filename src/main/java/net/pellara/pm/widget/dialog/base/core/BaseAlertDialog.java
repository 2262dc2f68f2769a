/*
 * Adds nothing to BaseDialog; both constructors pass straight through, and the two-argument one
 * forwards popupStyle.
 */
package net.pellara.pm.widget.dialog.base.core;

import android.content.Context;

/**
 * 居中的提示类对话框
 */
public class BaseAlertDialog<T extends BaseAlertDialog<T>> extends BaseDialog<T> {

    public BaseAlertDialog(Context context) {
        super(context);
    }

    public BaseAlertDialog(Context context, boolean popupStyle) {
        super(context, popupStyle);
    }
}
