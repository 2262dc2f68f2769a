/*
 * Builds the extra views around the contacts list, namely the add-contacts prompt, an empty-state
 * view and two footers listing recommended groups and users, and routes their clicks. Clicks go to
 * ActivityLauncher screens, to a READ_CONTACTS runtime request through AndPermission, to a join
 * dialog for groups, or back to the caller through FindUsersAttentionListener. The prompt is kept
 * in a static field, and handleContactsEntry decides from the role type and stored data whether to
 * rebuild it. Every method is static and takes the Context it launches from.
 */
package net.pellara.pm.utils;

import android.Manifest;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yanzhenjie.permission.AndPermission;

import java.util.List;

import net.pellara.pm.R;
import net.pellara.pm.controller.UserManager;
import net.pellara.pm.entity.FeedRecommendGroupEntity;
import net.pellara.pm.entity.PMailListEntity;
import net.pellara.pm.entity.PmFeedUserEntity;
import net.pellara.pm.entity.dto.PmContactsResultEntity;
import net.pellara.pm.network.c.JsonUtils;
import net.pellara.pm.ui.adapter.FindFriendsUserListAdapter;
import net.pellara.pm.ui.adapter.RecommendGroupAdapter;
import net.pellara.pm.widget.CommonTitleBar;
import net.pellara.pm.widget.dialog.GroupJoinDialog;

public class ContactsViewFactory {
    /**
     * Holds the last prompt built by createAddMailView; handleContactsEntry drops the returned
     * view, so within this class this field is where that result is kept.
     */
    protected static View addMailView;

    public static View createAddMailView(Context context, int roleType) {
        addMailView = LayoutInflater.from(context).inflate(R.layout.item_contacts_add_mail, null);
        Button button = addMailView.findViewById(R.id.btn_add_mail_list);
        TextView textView = addMailView.findViewById(R.id.tv_privacy_agreement);
        // Role 2 asks for contacts access and shows the privacy link; role 3 relabels the button
        // to lead to user discovery and hides the link; any other role leaves the layout as
        // inflated with no click listeners.
        switch (roleType) {
            case 2:
                button.setOnClickListener(view -> onAddMailListClick(context, view));
                textView.setOnClickListener(view -> onPrivacyClick(context, view));
                textView.setVisibility(View.VISIBLE);
                break;
            case 3:
                button.setText("去发现更多用户");
                button.setOnClickListener(view -> onFindMoreUsersClick(context, view));
                textView.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        return addMailView;
    }

    private static void onFindMoreUsersClick(Context context, View view) {
        ActivityLauncher.openFindFriends(context, "发现用户");
    }

    private static void onPrivacyClick(Context context, View view) {
        openPrivacyAgreement(context);
    }

    public static View createEmptyView(Context context, String title, String content) {
        View emptyView = LayoutInflater.from(context).inflate(R.layout.view_empty_message, null);
        TextView titleView = emptyView.findViewById(R.id.tv_empty_title);
        TextView contentView = emptyView.findViewById(R.id.tv_empty_content);
        ImageView imageView = emptyView.findViewById(R.id.iv_empty_img);
        // The image is forced visible each time, whatever the layout default.
        imageView.setVisibility(View.VISIBLE);
        titleView.setText(title);
        contentView.setText(content);
        return emptyView;
    }

    public static View createRecommendGroupView(Context context, List<FeedRecommendGroupEntity> list) {
        View footerView = LayoutInflater.from(context).inflate(R.layout.footer_add_friends, null);
        CommonTitleBar titleBar = footerView.findViewById(R.id.title_bar);
        // Title bar action 3, the only code the handler checks, opens the main screen with its
        // flag set; other actions are ignored.
        titleBar.setListener((view, action, extra) -> onFooterAction(context, view, action, extra));
        titleBar.getLeftTextView().setText("推荐圈子");
        titleBar.getRightTextView().setCompoundDrawablesWithIntrinsicBounds(null, null,
                ContextCompat.getDrawable(context, R.drawable.icon_arrow_right_grey), null);
        titleBar.getLeftTextView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        titleBar.setBackgroundColor(ContextCompat.getColor(context, R.color.color_FFF9F9F9));
        RecyclerView rvUser = footerView.findViewById(R.id.rv_user);
        rvUser.setLayoutManager(new LinearLayoutManager(context));
        RecommendGroupAdapter recommendGroupAdapter = new RecommendGroupAdapter(R.layout.item_recommend_group);
        rvUser.setAdapter(recommendGroupAdapter);
        // setNewData fills the list right away; the footer is inflated without a parent, so the
        // caller must attach it.
        recommendGroupAdapter.setNewData(list);
        // The lambdas pass the concrete adapter along so getItem returns the group entity without
        // a cast: a child click opens the join dialog, a row click opens the group info screen.
        recommendGroupAdapter.setOnItemChildClickListener((adapter, view, position) -> onGroupChildClick(recommendGroupAdapter, context, adapter, view, position));
        recommendGroupAdapter.setOnItemClickListener((adapter, view, position) -> openGroupDetail(recommendGroupAdapter, context, adapter, view, position));
        return footerView;
    }

    private static void openGroupDetail(RecommendGroupAdapter adapter, Context context, BaseQuickAdapter baseAdapter, View view, int position) {
        FeedRecommendGroupEntity groupEntity = adapter.getItem(position);
        // Opens group info using both the tid and the id of the tapped row.
        ActivityLauncher.openGroupInfoPlain(context, groupEntity.tid, groupEntity.id);
    }

    private static void onGroupChildClick(RecommendGroupAdapter adapter, Context context, BaseQuickAdapter baseAdapter, View view, int position) {
        FeedRecommendGroupEntity groupEntity = adapter.getItem(position);
        showJoinGroupDialog(groupEntity, context, position, adapter);
    }

    public static View createFindFriendsView(Context context, List<PmFeedUserEntity> list, FindUsersAttentionListener listener) {
        View footerView = LayoutInflater.from(context).inflate(R.layout.footer_add_friends, null);
        CommonTitleBar titleBar = footerView.findViewById(R.id.title_bar);
        titleBar.setListener((view, action, extra) -> onAddFriendsAction(context, view, action, extra));
        titleBar.getRightTextView().setCompoundDrawablesWithIntrinsicBounds(null, null,
                ContextCompat.getDrawable(context, R.drawable.icon_arrow_right_grey), null);
        // Right padding and drawable padding are in pixels; only this footer sets them, the group
        // footer keeps the defaults.
        titleBar.getRightTextView().setPadding(0, 0, 30, 0);
        titleBar.getRightTextView().setCompoundDrawablePadding(10);
        titleBar.getLeftTextView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        titleBar.setBackgroundColor(ContextCompat.getColor(context, R.color.color_FFF9F9F9));
        RecyclerView rvUser = footerView.findViewById(R.id.rv_user);
        rvUser.setLayoutManager(new LinearLayoutManager(context));
        FindFriendsUserListAdapter userListAdapter = new FindFriendsUserListAdapter();
        rvUser.setAdapter(userListAdapter);
        userListAdapter.setNewData(list);
        // Child clicks reach the caller only for the tv_attention view, so following is handled by
        // the caller with the adapter, user entity and position; other child ids are ignored.
        userListAdapter.setOnItemChildClickListener((adapter, view, position) -> onFollowClick(userListAdapter, listener, adapter, view, position));
        userListAdapter.setOnItemClickListener((adapter, view, position) -> openUserProfile(userListAdapter, context, adapter, view, position));
        return footerView;
    }

    private static void openUserProfile(FindFriendsUserListAdapter listAdapter, Context context, BaseQuickAdapter baseAdapter, View view, int position) {
        PmFeedUserEntity userEntity = (PmFeedUserEntity) listAdapter.getItem(position);
        ActivityLauncher.openUserInfo(context, userEntity.userId);

    }

    private static void onFollowClick(FindFriendsUserListAdapter listAdapter, FindUsersAttentionListener listener, BaseQuickAdapter baseAdapter, View view, int position) {
        PmFeedUserEntity userEntity = (PmFeedUserEntity) listAdapter.getItem(position);
        switch (view.getId()) {
            case R.id.tv_attention:
                listener.onItemChidClick(listAdapter, userEntity, position);
                break;
            default:
                break;
        }
    }

    private static void onFooterAction(Context context, View view, int action, String extra) {
        if (action == 3) {
            ActivityLauncher.openMain(context, true);
        }
    }

    /**
     * Action 3 opens the find-friends screen; every other action is dropped.
     */
    private static void onAddFriendsAction(Context context, View view, int action, String extra) {
        if (action == 3) {
            ActivityLauncher.openFindFriends(context, "添加");
        }
    }

    /**
     * Builds the add-contacts prompt into addMailView but returns nothing. Role 2 needs a non-null
     * entity with data and nothing parseable under the mail_list preference; role 3 needs only the
     * entity and its data; other roles do nothing.
     */
    public static void handleContactsEntry(Context context, PmContactsResultEntity entity, int roleType) {
        switch (roleType) {
            case 2:
                if (entity == null || entity.data == null) {
                    return;
                }
                // A non-null parse result stops here, so the prompt is built only when nothing
                // parseable is stored under that key.
                PMailListEntity pMailListEntity = JsonUtils.parseObject(SpHelper.getString("mail_list", ""), PMailListEntity.class);
                if (pMailListEntity != null) {
                    return;
                }
                createAddMailView(context, roleType);
                break;
            case 3:
                if (entity == null || entity.data == null) {
                    return;
                }
                createAddMailView(context, roleType);
                break;
            default:
                break;
        }
    }

    private static void onAddMailListClick(Context context, View view) {
        requestContactsPermission(context);
    }

    /**
     * The page address is passed in the Bundle under key_common_string for the web view screen.
     */
    public static void openPrivacyAgreement(Context context) {
        Bundle bundle = new Bundle();
        bundle.putString("key_common_string", "http://static.company.example/privacy_agreement.html");
        ActivityLauncher.openWebViewWithBundle(context, bundle);
    }

    private static void onContactsGranted(Context context, List<String> permissions) {
        openContactsPage(context);
    }

    private static void showPermissionDeniedToast(Context context, List<String> permissions) {
        // The toast asks the user to enable contacts access; 2000 is passed as its duration
        // argument.
        ToastUtils.showToastWithContext(context, "请开启通讯录权限", 2000);
    }

    public static void openContactsPage(Context context) {
        ActivityLauncher.openMailList(context);
    }

    /**
     * If access is already granted the mail list opens at once; otherwise the runtime request
     * opens it on grant or shows a toast on denial, both asynchronously after the system prompt.
     */
    public static void requestContactsPermission(Context context) {
        if (AndPermission.hasPermissions(context, Manifest.permission.READ_CONTACTS)) {
            openContactsPage(context);
        } else {
            AndPermission.with(context)
                    .runtime()
                    .permission(Manifest.permission.READ_CONTACTS)
                    .onGranted(permissions -> onContactsGranted(context, permissions))
                    .onDenied(permissions -> showPermissionDeniedToast(context, permissions))
                    .start();
        }
    }

    /**
     * The dialog is built for the current user and the group's id and tid. When the user jumps to
     * the team screen, the default handling runs first, then the entity is marked with belongFlag
     * and only that row is redrawn, so the list reflects it without reloading.
     */
    private static void showJoinGroupDialog(FeedRecommendGroupEntity groupEntity, Context context, int position, RecommendGroupAdapter adapter) {
        String uid = UserManager.getInstance().getUserId();
        new GroupJoinDialog(context, GroupJoinDialog.createEntity(uid, groupEntity.id, groupEntity.tid))
                .setListener(new GroupJoinDialog.DefaultGroupJoinListener() {
                    @Override
                    public void onJumpTeamAct(Context context, String tid, String groupId) {
                        super.onJumpTeamAct(context, tid, groupId);
                        groupEntity.belongFlag = true;
                        adapter.notifyItemChanged(position);
                    }
                }).show();
    }

    /**
     * Lets the caller handle a follow tap with the adapter, the tapped user and its position.
     */
    public interface FindUsersAttentionListener {
        void onItemChidClick(FindFriendsUserListAdapter adapter, PmFeedUserEntity userEntity, int pos);
    }
}
