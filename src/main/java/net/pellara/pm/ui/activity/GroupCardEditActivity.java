/*
 * Edits the current user's card name in one group and returns the saved text to the caller. The
 * group id and the existing card arrive as extras, and the card pre-fills an input capped at 16
 * characters. The title bar's save action sends the text to the presenter, substituting the
 * account nickname when the field is empty. The presenter callbacks show and hide a blocking
 * loading dialog, and onDescChanged finishes with the new card as the result extra.
 */
package net.pellara.pm.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import net.pellara.pm.R;
import net.pellara.pm.contract.GroupModifyContract;
import net.pellara.pm.presenter.GroupNicknamePresenter;
import net.pellara.pm.controller.UserManager;
import net.pellara.pm.event.Result;
import net.pellara.pm.ui.activity.base.MvpBaseActivity;
import net.pellara.pm.widget.CommonTitleBar;

/**
 * 群名片编辑页
 */
public class GroupCardEditActivity extends MvpBaseActivity<GroupNicknamePresenter> implements GroupModifyContract.View {
    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.et_edit_card)
    EditText etEditCard;

    private String groupId;
    private String originalCard;

    @Override
    protected void getBundleExtras(Bundle extras) {
        groupId = extras.getString("key_common_string");
        originalCard = extras.getString("key_common_string_two");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_group_card_edit;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        titleBar.setListener((v, action, extra) -> onTitleBarClick(v, action, extra));

        // TextView filters also apply to setText, so an original card longer than 16 characters is
        // shown cut to 16.
        etEditCard.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(16)
        });
        etEditCard.setText(originalCard);
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComing(Result event) {
    }

    @Override
    protected void createPresenter() {
        getActivityComponent().inject(this);
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    private void onTitleBarClick(View v, int action, String extra) {
        if (action == 2) {
            finish();
        } else if (action == 3) {
            String card = etEditCard.getText().toString();
            // Only a truly empty field is replaced by the UserManager nickname; a field of spaces
            // alone is sent as typed.
            if (TextUtils.isEmpty(card)) {
                card = UserManager.getInstance().getNickname();
            }
            saveCard(card);
        }
    }

    private void saveCard(String card) {
        presenter.updateNickname(groupId, card);
    }

    @Override
    public void onSaved() {
        hideLoadingDialog();
    }

    @Override
    public void onNameChanged(String message) {
        showLoadingDialog(message, false, false);
    }

    @Override
    public void onDescChanged(String card) {
        showToast("修改成功");
        // The saved card is handed back under key_common_string, the same key the group id arrived
        // under.
        Intent data = new Intent();
        data.putExtra("key_common_string", card);
        setResult(RESULT_OK, data);
        finish();
    }
}
