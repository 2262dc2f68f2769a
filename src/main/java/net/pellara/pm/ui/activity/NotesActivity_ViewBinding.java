/*
 * Binds the list, refresh layout and title bar fields of a NotesActivity to views found by id
 * under a root view, and nulls them on unbind, which may run only once.
 */
package net.pellara.pm.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.pellara.pm.R;
import net.pellara.pm.widget.CommonTitleBar;

public class NotesActivity_ViewBinding implements Unbinder {
    private NotesActivity target;

    public NotesActivity_ViewBinding(NotesActivity target, View source) {
        this.target = target;

        // A missing id or a view of another class makes the lookup throw, so construction succeeds
        // only if all three views exist.
        target.rvNotesList = Utils.findRequiredViewAsType(source, R.id.rv_notes_list, "field 'rvNotesList'", RecyclerView.class);
        target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    }

    @Override
    public void unbind() {
        NotesActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first turns a repeated unbind into the exception above.
        this.target = null;

        target.rvNotesList = null;
        target.srlRefresh = null;
        target.titleBar = null;
    }
}
