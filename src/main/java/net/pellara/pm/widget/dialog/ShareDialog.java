/*
 * Bottom-anchored dialog that lists share items in sections. Each section is read from a menu XML
 * resource and has its own click listener. addMenu parses the resource into ShareItemEntity items
 * and appends the items and the listener to two lists that share an index. Every setter that
 * affects layout calls rebuild, which throws away all item views and recreates them, so these
 * setters may be called in any order, before or after menus are added. In mode 0 a section wraps
 * into rows of spanCount equal cells, limited to rows rows. In any other mode each section is one
 * horizontally scrolling row of cells, each one spanCount-th of the screen wide.
 */
package net.pellara.pm.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.XmlResourceParser;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.pellara.pm.R;
import net.pellara.pm.entity.ShareItemEntity;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 底部分享菜单: 每个菜单资源 (R.menu.menu_share_* / menu_function*) 一组, 点击一项回调其 ShareItemEntity
 */
public class ShareDialog {
    /**
     * Namespace used to read the android: attributes of menu items.
     */
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    private final Context context;
    private final Dialog dialog;
    private final TextView titleView;
    private final LinearLayout menusLayout;
    /**
     * sections and listeners share an index: listener s handles clicks in section s.
     */
    private final List<List<ShareItemEntity>> sections = new ArrayList<>();
    private final List<OnItemClickListener> listeners = new ArrayList<>();
    /**
     * Only positive values are accepted, because rebuild divides by it and takes the remainder
     * with it.
     */
    private int spanCount = 5;
    private int spacing;
    private int rows;
    private int mode;

    public ShareDialog(Context context) {
        this.context = context;
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_share_menu, null);
        titleView = root.findViewById(R.id.tv_share_title);
        menusLayout = root.findViewById(R.id.ll_share_menus);
        root.findViewById(R.id.tv_share_cancel).setOnClickListener(v -> dismiss());
        // The title stays hidden until a non-empty title is set.
        titleView.setVisibility(View.GONE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window background lets only the layout's own background show. The
            // window spans the full width and sits at the bottom.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public ShareDialog setTitle(int titleRes) {
        return setTitle(context.getString(titleRes));
    }

    public ShareDialog setTitleRes(int titleRes) {
        return setTitle(titleRes);
    }

    public ShareDialog setTitle(String title) {
        titleView.setText(title);
        titleView.setVisibility(title == null || title.isEmpty() ? View.GONE : View.VISIBLE);
        return this;
    }

    public ShareDialog setGravity(int gravity) {
        // Affects only how the title text is aligned.
        titleView.setGravity(gravity);
        return this;
    }

    /**
     * 每行的项数
     */
    public ShareDialog setSpanCount(int spanCount) {
        // Values of zero or less are ignored, so rebuild never divides by zero.
        if (spanCount > 0) {
            this.spanCount = spanCount;
            rebuild();
        }
        return this;
    }

    public ShareDialog setColumns(int columns) {
        return setSpanCount(columns);
    }

    public ShareDialog setColumnCount(int columns) {
        return setSpanCount(columns);
    }

    /**
     * 每组最多显示的行数, 0 为不限
     */
    public ShareDialog setRows(int rows) {
        this.rows = rows;
        rebuild();
        return this;
    }

    /**
     * 项之间的间距 (px)
     */
    public ShareDialog setSpacing(int spacing) {
        this.spacing = spacing;
        rebuild();
        return this;
    }

    /**
     * 0: 每组按列数换行; 其他: 每组一行横向滚动
     */
    public ShareDialog setMode(int mode) {
        this.mode = mode;
        rebuild();
        return this;
    }

    public ShareDialog addMenu(int menuRes, OnItemClickListener listener) {
        sections.add(readMenu(context, menuRes));
        listeners.add(listener);
        rebuild();
        return this;
    }

    /**
     * 只显示这一组菜单
     */
    public ShareDialog setMenu(int menuRes, OnItemClickListener listener) {
        sections.clear();
        listeners.clear();
        // Clearing both lists first keeps them the same length before addMenu appends one entry to
        // each.
        return addMenu(menuRes, listener);
    }

    public void show() {
        dialog.show();
    }

    public void showDialog() {
        show();
    }

    public void dismiss() {
        // Dismissing a dialog that is not showing is a no-op.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void dismissDialog() {
        dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        dialog.setOnDismissListener(listener);
    }

    /**
     * 菜单资源中的各 item
     */
    static List<ShareItemEntity> readMenu(Context context, int menuRes) {
        List<ShareItemEntity> items = new ArrayList<>();
        XmlResourceParser parser = context.getResources().getXml(menuRes);
        try {
            // Every start tag named item counts at any depth, so items inside a group or a submenu
            // are included, in document order.
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG || !"item".equals(parser.getName())) {
                    continue;
                }
                // A title given as a string reference is resolved through getString. A literal
                // title is used as written, and a missing title gives null.
                int titleRes = parser.getAttributeResourceValue(ANDROID_NS, "title", 0);
                String title = titleRes != 0 ? context.getString(titleRes) : parser.getAttributeValue(ANDROID_NS, "title");
                // A missing id or icon becomes 0. An icon of 0 leaves the item view's default
                // image in place.
                items.add(new ShareItemEntity(parser.getAttributeResourceValue(ANDROID_NS, "id", 0), title,
                    parser.getAttributeResourceValue(ANDROID_NS, "icon", 0)));
            }
        } catch (XmlPullParserException | IOException e) {
            // Parse failures are rethrown as an unchecked exception that carries the resource ID.
            throw new IllegalArgumentException("bad menu resource " + menuRes, e);
        } finally {
            // The parser is closed on success and on failure alike.
            parser.close();
        }
        return items;
    }

    private void rebuild() {
        menusLayout.removeAllViews();
        for (int s = 0; s < sections.size(); s++) {
            List<ShareItemEntity> items = sections.get(s);
            OnItemClickListener listener = listeners.get(s);
            if (mode != 0) {
                HorizontalScrollView scrollView = new HorizontalScrollView(context);
                scrollView.setHorizontalScrollBarEnabled(false);
                LinearLayout row = newRow();
                for (ShareItemEntity item : items) {
                    View itemView = createItemView(item, listener);
                    // Example: on a 1080 px screen with spanCount 5, each item is 216 px wide.
                    // Once a section has more than five items, its row scrolls.
                    int width = context.getResources().getDisplayMetrics().widthPixels / spanCount;
                    row.addView(itemView, new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
                }
                scrollView.addView(row);
                menusLayout.addView(scrollView);
                continue;
            }
            LinearLayout row = null;
            int rowCount = 0;
            for (int i = 0; i < items.size(); i++) {
                // Example: spanCount 4, rows 2 and 10 items start rows at i = 0 and i = 4. At i =
                // 8 rowCount equals 2, so the loop breaks and 8 items are shown.
                if (i % spanCount == 0) {
                    if (rows > 0 && rowCount == rows) {
                        break;
                    }
                    row = newRow();
                    // A weight sum of spanCount keeps the cells of a short last row as wide as
                    // those in a full row. With spanCount 4, two leftover items each take a
                    // quarter of the row.
                    row.setWeightSum(spanCount);
                    menusLayout.addView(row);
                    rowCount++;
                }
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
                // Half of the spacing on each side makes the gap between neighbours equal to
                // spacing; the outer edges get half of it.
                lp.leftMargin = spacing / 2;
                lp.rightMargin = spacing / 2;
                row.addView(createItemView(items.get(i), listener), lp);
            }
        }
    }

    private LinearLayout newRow() {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        return row;
    }

    private View createItemView(ShareItemEntity item, OnItemClickListener listener) {
        // Passing menusLayout as the parent without attaching gives the inflated root proper
        // layout params. The caller then adds the view to its row.
        View view = LayoutInflater.from(context).inflate(R.layout.item_share_menu, menusLayout, false);
        ImageView icon = view.findViewById(R.id.iv_share_icon);
        if (item.getIcon() != 0) {
            icon.setImageResource(item.getIcon());
        }
        ((TextView) view.findViewById(R.id.tv_share_name)).setText(item.getTitle());
        view.setOnClickListener(v -> {
            // A click only calls the listener, and only when one was given; it does not close the
            // dialog.
            if (listener != null) {
                listener.onItemClick(item);
            }
        });
        return view;
    }

    public interface OnItemClickListener {
        void onItemClick(ShareItemEntity item);
    }
}
