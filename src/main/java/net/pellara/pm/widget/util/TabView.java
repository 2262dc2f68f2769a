/*
 * Abstract tab view on a FrameLayout; as a Checkable it leaves isChecked, setChecked and toggle,
 * plus getIconView, for concrete subclasses to implement.
 */
package net.pellara.pm.widget.util;

import android.content.Context;
import android.widget.Checkable;
import android.widget.FrameLayout;
import android.widget.ImageView;

public abstract class TabView extends FrameLayout implements Checkable, TabStyle {


    public TabView(Context context) {
        super(context);
    }

    @Deprecated
    public abstract ImageView getIconView();
}
