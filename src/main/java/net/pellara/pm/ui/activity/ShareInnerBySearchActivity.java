/*
 * Search screen used while sharing: clicks on groups and users go to the presenter, and asking for
 * more results opens a share-specific "more" screen. Each "more" screen carries the presenter's
 * shared item for the current searchType. initViewsAndEvents gives the presenter the search type
 * and the extras bundle, which is where it loads that item from.
 */
package net.pellara.pm.ui.activity;

import android.os.Bundle;

import net.pellara.pm.entity.PGroupEntity;
import net.pellara.pm.entity.dto.PmContactsUserInfoResultEntity;
import net.pellara.pm.utils.ActivityLauncher;

public class ShareInnerBySearchActivity extends FindGroupAndFriendsActivity {
    private Bundle bundle;

    @Override
    protected void onSearchResult(int page, String key) {
        if (searchType == 3) {
            ActivityLauncher.openShareInnerMoreWithGroup(this, key, page, presenter.getGroupEntity(), 400);
        } else if (searchType == 4) {
            ActivityLauncher.openShareInnerMoreWithFeed(this, key, page, presenter.getFeedEntity(), 400);
        } else if (searchType == 7) {
            ActivityLauncher.openShareInnerMore(this, key, page, 400);
        } else if (searchType == 2) {
            ActivityLauncher.openShareInnerMoreWithVideo(this, key, page, presenter.getVideoEntity(), 400);
        } else if (searchType == 1) {
            ActivityLauncher.openShareInnerMoreWithMusic(this, key, page, presenter.getMusicEntity(), 400);
        } else if (searchType == 5) {
            ActivityLauncher.openShareInnerMoreWithTopic(this, key, page, presenter.getTopicEntity(), 400);
        } else if (searchType == 8) {
            ActivityLauncher.openShareInnerMoreWithContact(this, key, page, presenter.getUserEntity(), 400);
        } else if (searchType == 6) {
            ActivityLauncher.openShareInnerMoreWithMessage(this, key, page, presenter.getMessage(), 400);
        }
    }

    @Override
    protected void openGroup(PGroupEntity entity) {
        presenter.onGroupClicked(entity);
    }

    @Override
    protected void openUserProfile(PmContactsUserInfoResultEntity entity) {
        presenter.onUserClicked(entity);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Kept so that initViewsAndEvents can pass the full extras to the presenter.
        this.bundle = extras;
    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        presenter.withActivity(this);
        presenter.setShareType(searchType);
        presenter.readEntityFromBundle(bundle);
    }
}
