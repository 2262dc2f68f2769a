/*
 * Assigns SearchItemView's three @BindView fields from source by id, and nulls them again in
 * unbind.
 */
package net.pellara.pm.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.pellara.pm.R;

public class SearchItemView_ViewBinding implements Unbinder {
    private SearchItemView target;

    public SearchItemView_ViewBinding(SearchItemView target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException when the id is absent or the view has another
        // type, so view_search_item must define all three ids.
        target.ivLeftIcon = Utils.findRequiredViewAsType(source, R.id.iv_left_icon, "field 'ivLeftIcon'", ImageView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.ivClear = Utils.findRequiredViewAsType(source, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    }

    @Override
    public void unbind() {
        SearchItemView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes a repeated unbind throw.
        this.target = null;

        target.ivLeftIcon = null;
        target.etSearch = null;
        target.ivClear = null;
    }
}
