/*
 * Edits the remark name shown for another user. The screen is prefilled with the current remark
 * and shows the nickname, or the user id when no nickname is given. The title bar either closes
 * the screen or sends the trimmed text to the presenter. When the presenter reports success, the
 * remark is passed to the IM friend data and broadcast on the event bus as a three-value message,
 * and then the screen closes.
 */
package net.pellara.pm.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import net.pellara.pm.R;
import net.pellara.pm.contract.ValidateContract;
import net.pellara.pm.presenter.RemarkPresenter;
import net.pellara.pm.event.Result;
import net.pellara.pm.event.TripleValueMessage;
import net.pellara.pm.im.ImLoginManager;
import net.pellara.pm.ui.activity.base.MvpBaseActivity;
import net.pellara.pm.utils.EventBusHelper;
import net.pellara.pm.utils.KeyboardUtils;
import net.pellara.pm.widget.CommonTitleBar;

public class UpDateRemarksNameActivity extends MvpBaseActivity<RemarkPresenter> implements ValidateContract.View {

    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.et_remarks_name)
    EditText etRemarksName;
    @BindView(R.id.tv_nickname_remarks)
    TextView tvRemarksName;

    private String userId;
    private String nickName;
    /**
     * The default of an empty string in getBundleExtras keeps the length() call in
     * initViewsAndEvents from failing when the extra is absent or null.
     */
    private String initialRemarks;

    @Override
    protected void initInjector() {
        buildActivityComponent().inject(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_update_remarks;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        userId = extras.getString("key_USER_ID");
        nickName = extras.getString("key_USER_NIKE_NAME");
        initialRemarks = extras.getString("key_common_string", "");
    }

    @Override
    protected void initViewsAndEvents() {
        titleBar.setListener(this::onTitleBarAction);
        tvRemarksName.setText(getString(R.string.nike_name, TextUtils.isEmpty(nickName) ? userId : nickName));
        etRemarksName.setText(initialRemarks);
        // Puts the cursor after any existing text so editing continues at the end; an empty remark
        // needs no selection.
        int len = initialRemarks.length();
        if (len > 0) {
            etRemarksName.setSelection(len);
        }
    }

    @Override
    protected void onEventComing(Result result) {

    }

    /**
     * Action 2 hides the keyboard and closes without saving; action 3 submits; any other action is
     * ignored.
     */
    private void onTitleBarAction(View view, int action, String extra) {
        if (action == 2) {
            KeyboardUtils.hideKeyboard(mContext, etRemarksName);
            finish();
        } else if (action == 3) {
            submitRemarks();
        }
    }

    private void submitRemarks() {
        // Only the surrounding whitespace is removed, and an empty result is still sent to the
        // presenter.
        String newRemarks = etRemarksName.getText().toString().trim();
        presenter.updateRemark(userId, newRemarks);
    }

    @Override
    public void onRemarkUpdated(String newRemarks) {
        showToast("修改成功");
        ImLoginManager.getInstance().addFriends(userId, newRemarks);
        KeyboardUtils.hideKeyboard(this);
        EventBusHelper.post(new TripleValueMessage(userId, nickName, newRemarks));
        finish();
    }
}
