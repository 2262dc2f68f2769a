/*
 * Declares one injection method for each of sixteen fragment classes. Every method takes an
 * already-constructed fragment of one concrete class, so an implementation can supply that
 * fragment's dependencies. The interface keeps no state and requires no order between its methods.
 * Each method has its own name rather than an overload, so every call site states exactly which
 * fragment type it is filling.
 */
package net.pellara.pm.injection;

import net.pellara.pm.ui.fragment.ComplaintsFragment;
import net.pellara.pm.ui.fragment.ComplaintsSelectFragment;
import net.pellara.pm.ui.fragment.FeedHomeListFragment;
import net.pellara.pm.ui.fragment.FeedUserListFragment;
import net.pellara.pm.ui.fragment.GroupInfoFragment;
import net.pellara.pm.ui.fragment.GroupPostListFragment;
import net.pellara.pm.ui.fragment.GroupPostingsFragment;
import net.pellara.pm.ui.fragment.LocalMusicListFragment;
import net.pellara.pm.ui.fragment.MeetingMessageFragment;
import net.pellara.pm.ui.fragment.MusicDetailsVideosFragment;
import net.pellara.pm.ui.fragment.MusicListFragment;
import net.pellara.pm.ui.fragment.MyVideoFragment;
import net.pellara.pm.ui.fragment.SelectSchoolFragment;
import net.pellara.pm.ui.fragment.UserFragment;
import net.pellara.pm.ui.fragment.UserGroupFragment;
import net.pellara.pm.ui.fragment.VideoPlayFragment;

public interface FragmentComponent {
  /**
   * The parameter is the exact fragment class. Adding a fragment that needs the same treatment
   * means adding a matching method here.
   */
  void injectComplaintsFragment(ComplaintsFragment fragment);

  void injectComplaintsSelectFragment(ComplaintsSelectFragment fragment);

  void injectFeedHomeListFragment(FeedHomeListFragment fragment);

  void injectFeedUserListFragment(FeedUserListFragment fragment);

  void injectGroupInfoFragment(GroupInfoFragment fragment);

  void injectGroupPostListFragment(GroupPostListFragment fragment);

  void injectGroupPostingsFragment(GroupPostingsFragment fragment);

  void injectLocalMusicListFragment(LocalMusicListFragment fragment);

  void injectMeetingMessageFragment(MeetingMessageFragment fragment);

  void injectMusicDetailsVideosFragment(MusicDetailsVideosFragment fragment);

  void injectMusicListFragment(MusicListFragment fragment);

  void injectMyVideoFragment(MyVideoFragment fragment);

  void injectSelectSchoolFragment(SelectSchoolFragment fragment);

  void injectUserFragment(UserFragment fragment);

  void injectUserGroupFragment(UserGroupFragment fragment);

  void injectVideoPlayFragment(VideoPlayFragment fragment);
}
