/*
 * Declares the group page. Its view shows a cover bitmap, id, name, title, group detail, feeds, a
 * feed count and similar groups. Its presenter loads the group, its posts and similar groups,
 * changes the group's university, makes a QR code and sends a typing status. loadGroupInfo takes a
 * type and a forceRefresh flag, and loadSimilarGroups pages by index and size.
 */
package net.pellara.pm.contract;

import android.graphics.Bitmap;

import java.util.List;

import net.pellara.pm.presenter.PresenterLifecycle;
import net.pellara.pm.base.LoadView;
import net.pellara.pm.entity.PmFeedEntity;
import net.pellara.pm.entity.SimilarRecommendGroupEntity;
import net.pellara.pm.entity.dto.PmGroupDetailEntity;

public interface GroupPageContract {

    interface View extends LoadView {

        void showCover(Bitmap bitmap);

        void showGroupId(Long groupId);

        void showName(String name);

        void showTitle(String text, String tag);

        void isParentInvisible();

        void showFeeds(List<PmFeedEntity> entities);

        void showDetail(PmGroupDetailEntity entity);

        void onFeedsLoaded(int total);

        void showSimilarGroups(List<SimilarRecommendGroupEntity> groups);

    }

    interface Presenter extends PresenterLifecycle<GroupPageContract.View> {

        void loadCurrentTime();

        void loadGroupPosts(String universityId, String groupId);

        void loadSimilarGroups(String universityName, String universityId, int pageIndex, int pageSize);

        void loadGroupInfo(String universityId, String groupTid, int type, boolean forceRefresh);

        void updateGroupUniversity(String groupId, String universityName, String universityId);

        void createGroupQrcode(String groupId, String groupTid);

        void sendTypingStatus(String universityName, String unreadTag);
    }

}
