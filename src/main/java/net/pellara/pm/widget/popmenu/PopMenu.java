/*
 * Drop-down list of item titles in a focusable PopupWindow, shown under an anchor view. setItems
 * copies the items into an internal list that backs both the adapter and the click lookup, and a
 * row click closes the popup before it reports the position and matching item. Text colour and
 * size are read each time a row view is built, so they affect rows bound after the setter runs.
 * Several methods are alternate names that forward to another.
 */
package net.pellara.pm.widget.popmenu;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 锚定在视图下方的弹出菜单
 */
public class PopMenu {
    private final Context context;
    private final PopupWindow popupWindow;
    private final ListView listView;
    private final List<PopMenuItem> items = new ArrayList<>();
    private int textColor = Color.BLACK;
    private int textSize;
    private OnItemClickListener listener;

    public PopMenu(Context context) {
        this.context = context;
        listView = new ListView(context);
        listView.setDividerHeight(0);
        popupWindow = new PopupWindow(listView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // The popup is already closed when the listener runs, and position indexes items directly
        // because the adapter is built on that same list.
        listView.setOnItemClickListener((parent, view, position, id) -> {
            popupWindow.dismiss();
            if (listener != null) {
                listener.onItemClick(parent, view, position, id, items.get(position));
            }
        });
        popupWindow.setOutsideTouchable(true);
        // With a transparent background drawable, touches outside close the popup and no window
        // frame shows.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setItems(ArrayList<PopMenuItem> items) {
        this.items.clear();
        this.items.addAll(items);
        // Rows are simple_list_item_1 text views, which show each item's toString, that is its
        // title.
        listView.setAdapter(new ArrayAdapter<PopMenuItem>(context, android.R.layout.simple_list_item_1, this.items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                view.setTextColor(textColor);
                // A size of zero, the default, or below keeps the row layout's own text size.
                if (textSize > 0) {
                    view.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                }
                return view;
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    /**
     * @param textSize 文字大小 (px)
     */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void setWidth(int width) {
        popupWindow.setWidth(width);
    }

    public void setMenuBackground(int drawableRes) {
        listView.setBackgroundResource(drawableRes);
    }

    public void setBackgroundResource(int drawableRes) {
        setMenuBackground(drawableRes);
    }

    public void setMenuBackgroundColor(int color) {
        listView.setBackgroundColor(color);
    }

    public void setBackgroundColor(int color) {
        setMenuBackgroundColor(color);
    }

    public void showAsDropDown(View anchor) {
        popupWindow.showAsDropDown(anchor);
    }

    public void show(View anchor) {
        showAsDropDown(anchor);
    }

    public interface OnItemClickListener {
        void onItemClick(AdapterView<?> parent, View view, int position, long id, PopMenuItem item);
    }
}
