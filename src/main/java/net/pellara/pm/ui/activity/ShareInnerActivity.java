/*
 * Turns the contacts list screen into a share-target picker: user clicks and the select-user entry
 * go to the presenter instead of opening a profile or selection. Header tag counts open a share
 * list for the tapped type. getBundleExtras fixes which bundle is used, and initViewsAndEvents
 * then hands that same bundle and the resulting commonType to the presenter.
 */
package net.pellara.pm.ui.activity;

import android.os.Bundle;

import java.util.Map;

import net.pellara.pm.entity.dto.PmContactsUserInfoResultEntity;
import net.pellara.pm.utils.ActivityLauncher;
import net.pellara.pm.utils.ContactsHeaderFactory;

public class ShareInnerActivity extends BusinessCardActivity {
    private Bundle shareBundle;

    /**
     * Writes both the tapped type and the screen's own commonType into the shared bundle in place,
     * so each tap overwrites the values from the previous one. Type 5 opens the group list and any
     * other type opens the focus list, both with request code 400.
     */
    private void launchShare(int type) {
        shareBundle.putInt("key_common_type", type);
        shareBundle.putInt("key_common_type2", commonType);
        if (type == 5) {
            ActivityLauncher.openShareMyGroupList(this, shareBundle, 400);
        } else {
            ActivityLauncher.openSchreFocusList(this, shareBundle, 400);
        }
    }

    @Override
    public void showTagCounts(Map<String, Integer> tagCounts) {
        ContactsHeaderFactory.bindHeaderCountsWithListener(contactsAdapter.getHeaderLayout(), tagCounts, commonType, this::launchShare);
    }

    @Override
    protected void openUserProfile(PmContactsUserInfoResultEntity entity) {
        presenter.onUserClicked(entity);
    }

    @Override
    protected void onSelectUserClick() {
        presenter.startSelectTarget();
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // A nested "share_bundle" is preferred; without it the extras themselves are used. The
        // parent reads from the chosen bundle, so commonType also comes from it.
        shareBundle = extras.getBundle("share_bundle");
        if (shareBundle == null) shareBundle = extras;
        super.getBundleExtras(shareBundle);
    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        presenter.withActivity(this);
        presenter.setShareType(commonType);
        presenter.readEntityFromBundle(shareBundle);
    }
}
