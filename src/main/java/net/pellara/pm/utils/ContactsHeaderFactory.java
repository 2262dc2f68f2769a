/*
 * Builds the contacts header, whose follow, fans and group entries start at zero, and later fills
 * in one count and wires that entry's click. Two creation paths inflate the same layout: the full
 * one makes the add-friends entry open the find-users screen, and the compact one hides it. Two
 * binding paths share one if-else chain over the count map; one launches screens itself, the other
 * forwards a type code to a caller-supplied HeaderClickListener. A role type of 7 hides the group
 * entry in the compact header and in the listener-based binding.
 */
package net.pellara.pm.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import net.pellara.pm.R;

public class ContactsHeaderFactory {
    public static Map<String, Integer> counts = new HashMap<String, Integer>();

    public static View createHeaderView(Context context) {
        // Inflated with no parent, so the caller must add the returned view to a container; the
        // zero labels hold until a bind call replaces one of them.
        View view = LayoutInflater.from(context).inflate(R.layout.header_contacts, null);
        RelativeLayout relativeLayout = view.findViewById(R.id.rl_add_friends_img);
        relativeLayout.setOnClickListener(v -> onFindUsersEntryClick(view, v));
        TextView focus = view.findViewById(R.id.tv_focus_total);
        focus.setText("关注 (0)");
        TextView fans = view.findViewById(R.id.tv_fans_total);
        fans.setText("粉丝 (0)");
        TextView group = view.findViewById(R.id.tv_group_total);
        group.setText("圈子 (0)");
        return view;
    }

    public static View createCompactHeaderView(Context context, int roleType) {
        View view1 = LayoutInflater.from(context).inflate(R.layout.header_contacts, null);
        RelativeLayout relativeLayout = view1.findViewById(R.id.rl_add_friends_img);
        // The compact header never shows the add-friends entry, so no click listener is attached
        // to it.
        relativeLayout.setVisibility(View.GONE);
        TextView focus = view1.findViewById(R.id.tv_focus_total);
        focus.setText("关注 (0)");
        TextView fans = view1.findViewById(R.id.tv_fans_total);
        fans.setText("粉丝 (0)");
        // Role type 7 also hides the whole group row; its count text is still set to zero below.
        if (roleType == 7) {
            RelativeLayout relativeLayout2 = view1.findViewById(R.id.rl_group_layout);
            relativeLayout2.setVisibility(View.GONE);
        }
        TextView group = view1.findViewById(R.id.tv_group_total);
        group.setText("圈子 (0)");
        return view1;
    }

    private static void onFindUsersEntryClick(View view, View v) {
        Context context = view.getContext();
        ActivityLauncher.openFindFriends(context, "发现用户");
    }

    /**
     * Only the first key present, checked in the order focus, fans, group, is handled per call;
     * e.g. {fans: 5, group: 2} sets the fans label to 5 and wires its click only, leaving group
     * untouched. A map with none of the three keys returns without changing the view, and a null
     * map throws.
     */
    public static void bindHeaderCounts(View view1, Map<String, Integer> counts) {
        RelativeLayout relativeLayout = null;
        View.OnClickListener listener = null;
        if (counts.get("focus") != null) {
            TextView textView = view1.findViewById(R.id.tv_focus_total);
            textView.setText("关注 (" + String.valueOf(counts.get("focus")) + ")");
            relativeLayout = view1.findViewById(R.id.rl_focus_layout);
            // The lambda captures the header view so the click handler can take its Context when
            // tapped.
            listener = v -> onFocusEntryClick(view1, v);
        } else if (counts.get("fans") != null) {
            TextView textView = view1.findViewById(R.id.tv_fans_total);
            textView.setText("粉丝 (" + String.valueOf(counts.get("fans")) + ")");
            relativeLayout = view1.findViewById(R.id.rl_fans_layout);
            listener = v -> onFansEntryClick(view1, v);
        } else if (counts.get("group") != null) {
            TextView textView = view1.findViewById(R.id.tv_group_total);
            textView.setText("圈子 (" + String.valueOf(counts.get("group")) + ")");
            relativeLayout = view1.findViewById(R.id.rl_group_layout);
            listener = v -> onGroupEntryClick(view1, v);
        } else {
            return;
        }
        relativeLayout.setOnClickListener(listener);
    }

    private static void onFocusEntryClick(View view, View v) {
        // Follow and fans entries open the same list screen, told apart by the codes 3 and 4.
        ActivityLauncher.openFocusList(view.getContext(), 3);
    }

    private static void onFansEntryClick(View view, View v) {
        ActivityLauncher.openFocusList(view.getContext(), 4);
    }

    /**
     * Builds a list row whose click opens group creation; it shows the group icon and a fixed
     * label, and hides the school name.
     */
    public static View createGroupItemView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_contacts_group, null);
        ImageView groupImg = view.findViewById(R.id.iv_contacts_group_img);
        groupImg.setImageResource(R.drawable.icon_group);
        TextView groupName = view.findViewById(R.id.tv_contacts_group_name);
        TextView schoolName = view.findViewById(R.id.tv_school_name);
        schoolName.setVisibility(View.GONE);
        groupName.setText("新建圈子");
        view.setOnClickListener(v -> onCreateGroupClick(context, v));
        return view;
    }

    private static void onCreateGroupClick(Context context, View view) {
        ActivityLauncher.openGroupCreate(context);
    }

    private static void onGroupEntryClick(View view, View v) {
        ActivityLauncher.openMyGroupList(view.getContext());
    }

    public static void bindHeaderCountsWithListener(View view1, Map<String, Integer> counts, int roleType, HeaderClickListener listener) {
        // This hide runs before the count check, so it applies even when the map holds none of the
        // keys.
        if (roleType == 7) {
            RelativeLayout relativeLayout = view1.findViewById(R.id.rl_group_layout);
            relativeLayout.setVisibility(View.GONE);
        }
        RelativeLayout relativeLayout = null;
        View.OnClickListener listener1 = null;
        if (counts.get("focus") != null) {
            TextView textView = view1.findViewById(R.id.tv_focus_total);
            textView.setText("关注 (" + String.valueOf(counts.get("focus")) + ")");
            relativeLayout = view1.findViewById(R.id.rl_focus_layout);
            // The listener is only captured here; it is invoked with code 3, 4 or 5 when the
            // matching entry is tapped, so it must be non-null by then.
            listener1 = v -> dispatchFocusClick(listener, v);
        } else if (counts.get("fans") != null) {
            TextView textView = view1.findViewById(R.id.tv_fans_total);
            textView.setText("粉丝 (" + String.valueOf(counts.get("fans")) + ")");
            relativeLayout = view1.findViewById(R.id.rl_fans_layout);
            listener1 = v -> dispatchFansClick(listener, v);
        } else if (counts.get("group") != null) {
            TextView textView = view1.findViewById(R.id.tv_group_total);
            textView.setText("圈子 (" + String.valueOf(counts.get("group")) + ")");
            relativeLayout = view1.findViewById(R.id.rl_group_layout);
            listener1 = v -> dispatchGroupClick(listener, v);
        } else {
            return;
        }
        relativeLayout.setOnClickListener(listener1);
    }

    private static void dispatchFocusClick(HeaderClickListener listener, View v) {
        listener.onClick(3);
    }

    private static void dispatchFansClick(HeaderClickListener listener, View v) {
        listener.onClick(4);
    }

    private static void dispatchGroupClick(HeaderClickListener listener, View v) {
        listener.onClick(5);
    }

    /**
     * Receives the entry code: 3 for follow, 4 for fans, 5 for group, as sent by the dispatch
     * methods.
     */
    public interface HeaderClickListener {
        void onClick(int type);
    }
}
