/*
 * Renders a feed row of recommended users as a horizontal list and routes taps on it. convert
 * hands each FeedListRecommendUserEntity to bindRecommendUsers, which builds a fresh
 * FeedListUserAdapter over the entity's users and wires item, child and "more" clicks to the
 * private handlers. Each handler checks UserManager login state first and sends logged-out users
 * to the login screen. Closing the last card runs emptyCallback, and attention taps go to
 * attentionListener; both fields are null-checked, so leaving them unset just drops those events.
 */
package net.pellara.pm.ui.adapter.feed;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;

import net.pellara.pm.R;
import net.pellara.pm.controller.UserManager;
import net.pellara.pm.entity.FeedListRecommendUserEntity;
import net.pellara.pm.entity.PmFeedUserEntity;
import net.pellara.pm.ui.adapter.FeedListUserAdapter;
import net.pellara.pm.utils.ActivityLauncher;
import net.pellara.pm.utils.EventTracker;

public class FeedRecommendUserProvider extends BaseItemProvider<FeedListRecommendUserEntity, BaseViewHolder> {

  /**
   * Receives attention taps from logged-in users with the tapped user and its index in the inner
   * list; null means attention taps do nothing.
   */
  protected OnAttentionClickListener attentionListener;
  /**
   * Run once the user has closed every recommended card, after the last removal; null means
   * nothing happens.
   */
  protected Runnable emptyCallback;

  @Override
  public int viewType() {
    return 201;
  }

  @Override
  public int layout() {
    return R.layout.item_feed_user_recommend;
  }

  @Override
  public void convert(BaseViewHolder holder, FeedListRecommendUserEntity data, int position) {
    bindRecommendUsers(holder, data, position);
  }

  public void bindRecommendUsers(BaseViewHolder helper, FeedListRecommendUserEntity entity,
      int position) {

    // A new adapter and layout manager are set on every bind, so a recycled row never shows the
    // users of the entity it held before.
    RecyclerView userList = helper.getView(R.id.rv_user);
    userList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL,
        false));

    FeedListUserAdapter innerAdapter = new FeedListUserAdapter(entity.getUsers());
    userList.setAdapter(innerAdapter);
    userList.setHasFixedSize(true);

    // Zero change and move durations make removals and updates redraw at once; the check covers a
    // list whose animator has been removed.
    if (userList.getItemAnimator() != null) {
      userList.getItemAnimator().setChangeDuration(0L);
      userList.getItemAnimator().setMoveDuration(0L);
    }

    // The lambdas capture innerAdapter so that positions index the user list of this bind's
    // entity.
    innerAdapter.setOnItemClickListener((adapter, view, pos) -> onUserItemClick(innerAdapter,
        adapter, view, pos));

    innerAdapter.setOnItemChildClickListener((adapter, view, pos) -> onUserChildClick(innerAdapter,
        adapter, view, pos));

    helper.getView(R.id.tv_more_user).setOnClickListener(v -> onMoreUserClick(v));

  }

  /**
   * Logged-out users go to login; otherwise the user at pos in the inner list, cast to
   * PmFeedUserEntity, has its center opened by userId.
   */
  private void onUserItemClick(FeedListUserAdapter innerAdapter,
      BaseQuickAdapter adapter, View view, int pos) {
    if (!UserManager.getInstance().isLoggedIn()) {
      ActivityLauncher.openLoginActivity(mContext);
      return;
    }
    ActivityLauncher.openUserCenter(mContext, ((PmFeedUserEntity) innerAdapter.getData().get(pos)).userId);
  }

  /**
   * Dispatches on the child view id. Close works whatever the login state; attention and avatar
   * taps act only when logged in and otherwise fall through to the login screen below; any other
   * id is ignored.
   */
  private void onUserChildClick(FeedListUserAdapter innerAdapter,
      BaseQuickAdapter baseQuickAdapter, View view, int position) {
    if (view.getId() == R.id.iv_close) {
      // With one card left, this removal empties the list and the callback below fires; with three
      // cards, it fires only after the third close.
      innerAdapter.remove(position);
      if (innerAdapter.getData().isEmpty() && emptyCallback != null) {
        emptyCallback.run();
      }
      return;
    } else if (view.getId() == R.id.tv_attention) {
      if (UserManager.getInstance().isLoggedIn()) {
        if (attentionListener != null) {
          attentionListener.onAttentionClick((PmFeedUserEntity) innerAdapter.getItem(position),
              position);
        }
        return;
      }
    } else if (view.getId() == R.id.iv_user_img) {
      if (UserManager.getInstance().isLoggedIn()) {
        EventTracker.onEvent(mContext, EventTracker.attentionOtherPersonalCenter);
        ActivityLauncher.openUserCenter(mContext,
            ((PmFeedUserEntity) innerAdapter.getData().get(position)).userId);
        return;
      }
    } else {
      return;
    }
    // Reached only by a logged-out tap on the attention button or the avatar.
    ActivityLauncher.openLoginActivity(mContext);
  }

  /**
   * The more-users link opens the find-friends screen for logged-in users; for logged-out users it
   * opens login and records the view-more tracking event.
   */
  private void onMoreUserClick(View view) {
    if (!UserManager.getInstance().isLoggedIn()) {
      ActivityLauncher.openLoginActivity(mContext);
      EventTracker.onEvent(mContext, EventTracker.attentionViewMoreUser);
      return;
    }
    ActivityLauncher.openFindFriends(mContext, "发现用户");
  }

  /**
   * Implemented by the host to act on an attention tap for a recommended user.
   */
  public interface OnAttentionClickListener {

    void onAttentionClick(PmFeedUserEntity item, int position);
  }
}
