/*
 * Wires MyItemView's @BindView fields. The constructor looks up each child of source by id and
 * assigns it to the target, and unbind nulls the same fields so the view no longer holds its
 * children.
 */
package net.pellara.pm.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundRelativeLayout;

import net.pellara.pm.R;

public class MyItemView_ViewBinding implements Unbinder {
    private MyItemView target;

    public MyItemView_ViewBinding(MyItemView target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException when the id is missing or the view
        // has another type, so view_my_item must contain all six ids.
        target.rlParent = Utils.findRequiredViewAsType(source, R.id.rl_parent, "field 'rlParent'", RoundRelativeLayout.class);
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
        target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    }

    @Override
    public void unbind() {
        MyItemView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind throw instead of passing silently.
        this.target = null;

        target.rlParent = null;
        target.ivIcon = null;
        target.tvTitle = null;
        target.tvContent = null;
        target.ivArrow = null;
        target.vLine = null;
    }
}
