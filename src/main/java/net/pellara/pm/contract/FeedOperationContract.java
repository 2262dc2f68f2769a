/*
 * Declares feed-screen user actions, which address items either by list position or by the
 * PmFeedEntity itself.
 */
package net.pellara.pm.contract;

import net.pellara.pm.entity.PmFeedEntity;

public interface FeedOperationContract {

    void onRefresh();

    void onSelect(int position);

    void onItemAction(int position, String type);

    void onFeedClick(PmFeedEntity p);


}
