package net.pellara.pm.widget.dialog.list;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import net.pellara.pm.callback.DialogItemClickListener;
import net.pellara.pm.widget.dialog.base.core.BaseAlertDialog;

import java.util.Arrays;

/**
 * 单选列表, 标出当前选中的一项
 */
public class SingleChoiceListDialog extends BaseAlertDialog<SingleChoiceListDialog> {
    private final String[] items;
    private String selectedItem;
    private DialogItemClickListener listener;

    public SingleChoiceListDialog(Context context, String[] items) {
        super(context);
        this.items = items;
        setWidthScale(0.85f);
    }

    @Override
    public View createView() {
        ListView listView = new ListView(context);
        listView.setBackgroundColor(Color.WHITE);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_single_choice, items));
        int selected = Arrays.asList(items).indexOf(selectedItem);
        if (selected >= 0) {
            listView.setItemChecked(selected, true);
        }
        listView.setOnItemClickListener((parent, view, position, id) -> {
            selectedItem = items[position];
            if (listener != null) {
                listener.onDialogItemClick(parent, view, position, id);
            }
        });
        return listView;
    }

    public void setSelectedItem(String selectedItem) {
        this.selectedItem = selectedItem;
    }

    public void setOnItemClickListener(DialogItemClickListener listener) {
        this.listener = listener;
    }
}
