/*
 * Lets the user write and submit an application to join a group. The intent supplies groupId, tid
 * and a join type. The text field is capped at 90 characters with a live "n/90" counter, and
 * submitting sends the typed text, or the greeting shown as hint when the field is empty, to the
 * presenter. The presenter reports back through SettingContract.View: onValueChanged shows a
 * loading dialog, hideLoading closes it, and onIndexChanged confirms with a toast and closes the
 * screen.
 */
package net.pellara.pm.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import java.util.Locale;

import net.pellara.pm.R;
import net.pellara.pm.contract.SettingContract;
import net.pellara.pm.controller.UserManager;
import net.pellara.pm.event.Result;
import net.pellara.pm.presenter.GroupJoinApplyPresenter;
import net.pellara.pm.ui.activity.base.MvpBaseActivity;

public class GroupJoinActivity extends MvpBaseActivity<GroupJoinApplyPresenter> implements SettingContract.View {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.et_join_group)
    EditText etJoinGroup;
    @BindView(R.id.tv_content_count)
    TextView tvContentCount;
    private int joinType;
    private String groupId;
    private String tid;

    @Override
    protected void getBundleExtras(Bundle extras) {
        groupId = extras.getString("key_common_string");
        tid = extras.getString("key_common_string_two");
        // Forwarded unchanged to applyToJoin; a missing key gives 0.
        joinType = extras.getInt("key_common_type");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_group_join;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        // The greeting, built with the user's nickname, also serves as the default application
        // text in submitJoin.
        String hint = "大家好,我是/" + UserManager.getInstance().getNickname() + "/，很期待认识大家哦～";
        etJoinGroup.setHint(hint);
        // The filter limit and the counter's "/90" must change together.
        etJoinGroup.setFilters(new InputFilter[]{new InputFilter.LengthFilter(90)});
        etJoinGroup.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateCountText();
            }
        });
        ivBack.setOnClickListener(this::onBackClick);
        tvCommit.setOnClickListener(v -> onCommitClick(hint, v));
    }

    private void onBackClick(View v) {
        finish();
    }

    private void onCommitClick(String hint, View v) {
        submitJoin(hint);
    }

    private void updateCountText() {
        // Example: 12 typed characters show "12/90"; the counter updates only after an edit.
        String count = String.format(Locale.getDefault(), "%d/90", etJoinGroup.getText().length());
        tvContentCount.setText(count);
    }

    private void submitJoin(String hint) {
        // An empty field sends the hint greeting instead of a blank application.
        String content = hint;
        if (!TextUtils.isEmpty(etJoinGroup.getText().toString())) {
            content = etJoinGroup.getText().toString();
        }
        presenter.applyToJoin(groupId, tid, joinType, content);
    }

    @Override
    protected void createPresenter() {
        buildActivityComponent().inject(this);
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void onValueChanged(String msg) {
        showLoadingDialog(msg, false, false);
    }

    @Override
    public void onIndexChanged(int status) {
        // The status argument is not read; any call counts as success.
        showToast("已提交申请");
        finish();
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComing(Result event) {

    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }
}
