/*
 * Connects a MultiFragment to its layout by finding the RecyclerView by id. unbind() then clears
 * that reference, and a second unbind() throws IllegalStateException.
 */
package net.pellara.pm.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.pellara.pm.R;

public class MultiFragment_ViewBinding implements Unbinder {
    private MultiFragment target;

    public MultiFragment_ViewBinding(MultiFragment target, View source) {
        this.target = target;

        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MultiFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clears the fragment's reference so it no longer holds the destroyed view.
        target.recyclerview = null;
    }
}
