/*
 * Makes the library's bottom-sheet container transparent once the dialog has built its views, so
 * only the content's own background shows. If that container is not found, nothing is changed.
 */
package net.pellara.pm.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.view.View;

/**
 * 背景透明的底部弹出框, 内容自己画背景
 */
public class TransparentBottomSheetDialog extends BottomSheetDialog {

    public TransparentBottomSheetDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View sheet = findViewById(android.support.design.R.id.design_bottom_sheet);
        if (sheet != null) {
            sheet.setBackgroundColor(Color.TRANSPARENT);
        }
    }
}
