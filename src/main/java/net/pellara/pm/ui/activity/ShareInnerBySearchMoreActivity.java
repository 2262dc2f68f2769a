/*
 * Friends list variant used for sharing: group and user taps go to the presenter, and the follow
 * control is hidden. The share type comes from "key_common_type" in the extras, which
 * Bundle.getInt reads as 0 when the key is absent.
 */
package net.pellara.pm.ui.activity;

import android.os.Bundle;

import net.pellara.pm.entity.PGroupEntity;
import net.pellara.pm.entity.dto.PmContactsUserInfoResultEntity;

public class ShareInnerBySearchMoreActivity extends FriendsActivity {
    private Bundle bundle;
    private int commonType;

    @Override
    protected void showGroupDialog(PGroupEntity entity) {
        presenter.onGroupClicked(entity);
    }

    @Override
    protected void openUserProfile(PmContactsUserInfoResultEntity entity) {
        presenter.onUserClicked(entity);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        commonType = extras.getInt("key_common_type");
        bundle = extras;
    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        presenter.withActivity(this);
        presenter.setShareType(commonType);
        // The presenter needs the activity and the share type before it reads its item from the
        // bundle.
        presenter.readEntityFromBundle(bundle);

        friendsAdapter.setHideAttention(true);
    }
}
