/*
 * Callback carrying the four arguments of an AdapterView item click.
 */
package net.pellara.pm.callback;

import android.view.View;
import android.widget.AdapterView;

public interface DialogItemClickListener {
    void onDialogItemClick(AdapterView<?> parent, View view, int position, long id);
}
