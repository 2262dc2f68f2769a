/*
 * Looks up the views of an already inflated layout by resource id and stores them in the
 * activity's fields. The constructor must run before the fields are used. unbind drops the
 * activity reference and nulls every view field the constructor set, so the activity stops holding
 * those views.
 */
package net.pellara.pm.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.pellara.pm.R;

public class AtFriendActivity_ViewBinding implements Unbinder {
    private AtFriendActivity target;

    public AtFriendActivity_ViewBinding(AtFriendActivity target, View source) {
        this.target = target;

        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.etFriendsSearch = Utils.findRequiredViewAsType(source, R.id.et_friends_search, "field 'etFriendsSearch'", EditText.class);
        target.rvFriends = Utils.findRequiredViewAsType(source, R.id.rv_friends, "field 'rvFriends'", RecyclerView.class);
        target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
        target.rlHeader = Utils.findRequiredViewAsType(source, R.id.rl_header, "field 'rlHeader'", RelativeLayout.class);
        // vSpace uses findRequiredView rather than the typed variant, so it is stored as a plain
        // View and no class check is made.
        target.vSpace = Utils.findRequiredView(source, R.id.v_space, "field 'vSpace'");
        target.tvFriendHeader = Utils.findRequiredViewAsType(source, R.id.tv_friend_header, "field 'tvFriendHeader'", TextView.class);
    }

    @Override
    public void unbind() {
        AtFriendActivity target = this.target;
        // A second unbind finds target already null and throws, so each binding can be released
        // only once.
        if (null == target) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.etFriendsSearch = null;
        target.rvFriends = null;
        target.srlRefresh = null;
        target.rlHeader = null;
        target.vSpace = null;
        target.tvFriendHeader = null;
    }
}
