/*
 * Builds a members injector for each of sixteen fragment types from a matching presenter provider,
 * and gives each type an inject method that hands the fragment to its injector. Callers get a
 * Builder from builder(), set both a FragmentModule and an AppComponent, and then call build().
 * build() runs the private constructor, which calls initialize() once to fill every provider and
 * injector field. No method assigns these fields after that, so the inject methods only read state
 * fixed at construction. Each presenter provider is created with a no-op members injector, and
 * each fragment injector is created from its presenter provider.
 */
package net.pellara.pm.injection;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.pellara.pm.injection.module.FragmentModule;
import net.pellara.pm.injection.module.FragmentProvidesFactory;
import net.pellara.pm.presenter.ChatListPresenterFactory;
import net.pellara.pm.presenter.ContactPresenterFactory;
import net.pellara.pm.presenter.FeedListPresenter;
import net.pellara.pm.presenter.FeedListPresenterFactory;
import net.pellara.pm.presenter.GroupDetailPresenter;
import net.pellara.pm.presenter.GroupDetailPresenter_MembersInjector;
import net.pellara.pm.presenter.GroupPostListPresenter;
import net.pellara.pm.presenter.GroupPostListPresenterFactory;
import net.pellara.pm.presenter.GroupRecommendPresenter;
import net.pellara.pm.presenter.GroupRecommendPresenter_MembersInjector;
import net.pellara.pm.presenter.ChatListPresenter;
import net.pellara.pm.presenter.HomeFeedPresenter;
import net.pellara.pm.presenter.MyGroupPresenter;
import net.pellara.pm.presenter.MyGroupPresenterFactory;
import net.pellara.pm.presenter.MusicListPresenter;
import net.pellara.pm.presenter.MusicListPresenterFactory;
import net.pellara.pm.presenter.ReportOptionsPresenter;
import net.pellara.pm.presenter.ReportOptionsPresenterMembersInjector;
import net.pellara.pm.presenter.ReportPresenter;
import net.pellara.pm.presenter.ReportPresenterFactory;
import net.pellara.pm.presenter.SongListPresenter;
import net.pellara.pm.presenter.SongListPresenterFactory;
import net.pellara.pm.presenter.UniversityPresenter;
import net.pellara.pm.presenter.UniversityPresenterFactory;
import net.pellara.pm.presenter.UserCenterPresenter;
import net.pellara.pm.presenter.UserCenterPresenterFactory;
import net.pellara.pm.presenter.VideoFavoritePresenter;
import net.pellara.pm.presenter.VideoFavoritePresenterFactory;
import net.pellara.pm.presenter.VideoMusicPresenter;
import net.pellara.pm.presenter.VideoMusicPresenterFactory;
import net.pellara.pm.presenter.VideoPresenter;
import net.pellara.pm.presenter.VideoPresenterFactory;
import net.pellara.pm.ui.fragment.ComplaintsFragment;
import net.pellara.pm.ui.fragment.ComplaintsFragmentMembersInjector;
import net.pellara.pm.ui.fragment.ComplaintsSelectFragment;
import net.pellara.pm.ui.fragment.ComplaintsSelectFragmentMembersInjector;
import net.pellara.pm.ui.fragment.FeedHomeListFragment;
import net.pellara.pm.ui.fragment.FeedHomeListFragmentMembersInjector;
import net.pellara.pm.ui.fragment.FeedUserListFragment;
import net.pellara.pm.ui.fragment.FeedUserListFragmentMembersInjector;
import net.pellara.pm.ui.fragment.GroupInfoFragment;
import net.pellara.pm.ui.fragment.GroupInfoFragmentMembersInjector;
import net.pellara.pm.ui.fragment.GroupPostListFragment;
import net.pellara.pm.ui.fragment.GroupPostListFragmentMembersInjector;
import net.pellara.pm.ui.fragment.GroupPostingsFragment;
import net.pellara.pm.ui.fragment.GroupPostingsFragmentMembersInjector;
import net.pellara.pm.ui.fragment.LocalMusicListFragment;
import net.pellara.pm.ui.fragment.LocalMusicListFragmentMembersInjector;
import net.pellara.pm.ui.fragment.MeetingMessageFragment;
import net.pellara.pm.ui.fragment.MeetingMessageFragmentMembersInjector;
import net.pellara.pm.ui.fragment.MusicDetailsVideosFragment;
import net.pellara.pm.ui.fragment.MusicDetailsVideosFragmentMembersInjector;
import net.pellara.pm.ui.fragment.MusicListFragment;
import net.pellara.pm.ui.fragment.MusicListFragmentMembersInjector;
import net.pellara.pm.ui.fragment.MyVideoFragment;
import net.pellara.pm.ui.fragment.MyVideoFragmentMembersInjector;
import net.pellara.pm.ui.fragment.SelectSchoolFragment;
import net.pellara.pm.ui.fragment.SelectSchoolFragmentMembersInjector;
import net.pellara.pm.ui.fragment.UserFragment;
import net.pellara.pm.ui.fragment.UserFragmentMembersInjector;
import net.pellara.pm.ui.fragment.UserGroupFragment;
import net.pellara.pm.ui.fragment.UserGroupFragmentMembersInjector;
import net.pellara.pm.ui.fragment.VideoPlayFragment;
import net.pellara.pm.ui.fragment.VideoPlayFragmentMembersInjector;

/**
 * Implements FragmentComponent. The constructor is private, so an instance can only come from
 * Builder.build(), after both of its checks pass.
 */
public final class FragmentComponentImpl implements FragmentComponent {
  /**
   * Most fields are declared in pairs: a fragment injector followed by the presenter provider it
   * is built from. For example, complaintsInjector is created from complaintsPresenterProvider, a
   * Provider<ReportPresenter>.
   */
  private MembersInjector<ComplaintsFragment> complaintsInjector;

  private Provider<ReportPresenter> complaintsPresenterProvider;

  private MembersInjector<ComplaintsSelectFragment> complaintsSelectInjector;

  private Provider<ReportOptionsPresenter> complaintsSelectPresenterProvider;

  private MembersInjector<FeedHomeListFragment> feedHomeInjector;

  private Provider<HomeFeedPresenter> feedHomePresenterProvider;

  private MembersInjector<FeedUserListFragment> feedUserInjector;

  private Provider<FeedListPresenter> feedUserPresenterProvider;

  private MembersInjector<GroupInfoFragment> groupInfoInjector;

  private Provider<GroupDetailPresenter> groupInfoPresenterProvider;

  private MembersInjector<GroupPostListFragment> groupPostListInjector;

  private Provider<GroupPostListPresenter> groupPostListPresenterProvider;

  private MembersInjector<GroupPostingsFragment> groupPostingsInjector;

  private Provider<GroupRecommendPresenter> groupPostingsPresenterProvider;

  private MembersInjector<LocalMusicListFragment> localMusicInjector;

  private Provider<SongListPresenter> localMusicPresenterProvider;

  private MembersInjector<MeetingMessageFragment> meetingMessageInjector;

  private Provider<ChatListPresenter> meetingMessagePresenterProvider;

  private MembersInjector<MusicDetailsVideosFragment> musicDetailsInjector;

  private Provider<VideoMusicPresenter> musicDetailsPresenterProvider;

  private MembersInjector<MusicListFragment> musicListInjector;

  private Provider<MusicListPresenter> musicListPresenterProvider;

  private MembersInjector<MyVideoFragment> myVideoInjector;

  private Provider<VideoFavoritePresenter> myVideoPresenterProvider;

  private MembersInjector<SelectSchoolFragment> selectSchoolInjector;

  private Provider<UniversityPresenter> selectSchoolPresenterProvider;

  /**
   * userInjector's provider is declared further down as userPresenterProvider, not next to it. The
   * pairing still holds in initialize().
   */
  private MembersInjector<UserFragment> userInjector;

  private MembersInjector<UserGroupFragment> userGroupInjector;

  private Provider<MyGroupPresenter> userGroupPresenterProvider;

  private Provider<UserCenterPresenter> userPresenterProvider;

  private MembersInjector<VideoPlayFragment> videoPlayInjector;

  private Provider<VideoPresenter> videoPlayPresenterProvider;

  /**
   * Among the providers, only this one is wrapped in DoubleCheck. It is built from the
   * FragmentModule given to the Builder.
   */
  private Provider<Activity> activityProvider;

  /**
   * The assert is checked only when assertions are enabled. build() is the only caller and passes
   * this, so builder is not null here.
   */
  private FragmentComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * The returned Builder starts with both of its fields null. build() throws until
   * setFragmentModule and setApplicationComponent have each been called.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Called exactly once, from the constructor. Each step reads only the builder or fields already
   * assigned above it, so the order of the statements matters.
   */
  private void initialize(final Builder builder) {

    // DoubleCheck.provider makes the first get() create the value and later calls return the same
    // cached object. builder.fragmentModule is not null here because build() checks it before the
    // constructor runs.
    this.activityProvider = dagger.internal.DoubleCheck.provider(FragmentProvidesFactory.create(builder.fragmentModule));

    // The presenter provider has to be assigned before the next statement. Otherwise create()
    // would receive the field's initial null instead of a provider.
    this.complaintsSelectPresenterProvider =
        ReportOptionsPresenterMembersInjector.create(MembersInjectors.noOp());

    // The injector keeps the provider it was given, so complaintsSelectPresenterProvider must not
    // be reassigned after this line if the injector is to stay in step with the field.
    this.complaintsSelectInjector = ComplaintsSelectFragmentMembersInjector.create(complaintsSelectPresenterProvider);

    // MembersInjectors.noOp() is an injector that does nothing. The presenter receives no field
    // injection beyond what its factory does.
    this.complaintsPresenterProvider =
        ReportPresenterFactory.create(MembersInjectors.noOp());

    // Same order rule as the pair above: provider first, then the fragment injector built from it.
    this.complaintsInjector = ComplaintsFragmentMembersInjector.create(complaintsPresenterProvider);

    this.selectSchoolPresenterProvider =
        UniversityPresenterFactory.create(MembersInjectors.noOp());

    // Every remaining pair follows the same two-step pattern. Its relative order to other pairs
    // does not matter, because no pair reads another pair's fields.
    this.selectSchoolInjector = SelectSchoolFragmentMembersInjector.create(selectSchoolPresenterProvider);

    this.musicListPresenterProvider =
        MusicListPresenterFactory.create(MembersInjectors.noOp());

    this.musicListInjector = MusicListFragmentMembersInjector.create(musicListPresenterProvider);

    this.localMusicPresenterProvider =
        SongListPresenterFactory.create(MembersInjectors.noOp());

    this.localMusicInjector = LocalMusicListFragmentMembersInjector.create(localMusicPresenterProvider);

    this.musicDetailsPresenterProvider =
        VideoMusicPresenterFactory.create(MembersInjectors.noOp());

    this.musicDetailsInjector = MusicDetailsVideosFragmentMembersInjector.create(musicDetailsPresenterProvider);

    // The presenter providers are passed to the injectors without a DoubleCheck wrapper. Any
    // caching of presenter instances depends on the providers' own code.
    this.videoPlayPresenterProvider =
        VideoPresenterFactory.create(MembersInjectors.noOp());

    this.videoPlayInjector = VideoPlayFragmentMembersInjector.create(videoPlayPresenterProvider);

    this.userPresenterProvider =
        UserCenterPresenterFactory.create(MembersInjectors.noOp());

    this.userInjector = UserFragmentMembersInjector.create(userPresenterProvider);

    this.myVideoPresenterProvider =
        VideoFavoritePresenterFactory.create(MembersInjectors.noOp());

    this.myVideoInjector = MyVideoFragmentMembersInjector.create(myVideoPresenterProvider);

    this.meetingMessagePresenterProvider =
        ChatListPresenterFactory.create(MembersInjectors.noOp());

    this.meetingMessageInjector = MeetingMessageFragmentMembersInjector.create(meetingMessagePresenterProvider);

    this.feedHomePresenterProvider =
        ContactPresenterFactory.create(MembersInjectors.noOp());

    this.feedHomeInjector = FeedHomeListFragmentMembersInjector.create(feedHomePresenterProvider);

    this.feedUserPresenterProvider =
        FeedListPresenterFactory.create(MembersInjectors.noOp());

    this.feedUserInjector = FeedUserListFragmentMembersInjector.create(feedUserPresenterProvider);

    this.userGroupPresenterProvider =
        MyGroupPresenterFactory.create(MembersInjectors.noOp());

    this.userGroupInjector = UserGroupFragmentMembersInjector.create(userGroupPresenterProvider);

    this.groupPostingsPresenterProvider =
        GroupRecommendPresenter_MembersInjector.create(MembersInjectors.noOp());

    this.groupPostingsInjector = GroupPostingsFragmentMembersInjector.create(groupPostingsPresenterProvider);

    this.groupInfoPresenterProvider =
        GroupDetailPresenter_MembersInjector.create(MembersInjectors.noOp());

    this.groupInfoInjector = GroupInfoFragmentMembersInjector.create(groupInfoPresenterProvider);

    this.groupPostListPresenterProvider =
        GroupPostListPresenterFactory.create(MembersInjectors.noOp());

    // This is the last pair assigned. A new fragment type would add its provider and injector here
    // in the same order, plus a field pair and an inject method.
    this.groupPostListInjector = GroupPostListFragmentMembersInjector.create(groupPostListPresenterProvider);
  }

  /**
   * Each inject method just forwards to the injector assigned in initialize(). Calling it again on
   * the same fragment runs that injector again.
   */
  @Override
  public void injectComplaintsFragment(ComplaintsFragment fragment) {
    complaintsInjector.injectMembers(fragment);
  }

  @Override
  public void injectComplaintsSelectFragment(ComplaintsSelectFragment fragment) {
    complaintsSelectInjector.injectMembers(fragment);
  }

  /**
   * Uses feedHomeInjector, the injector created from feedHomePresenterProvider in initialize().
   */
  @Override
  public void injectFeedHomeListFragment(FeedHomeListFragment fragment) {
    feedHomeInjector.injectMembers(fragment);
  }

  @Override
  public void injectFeedUserListFragment(FeedUserListFragment fragment) {
    feedUserInjector.injectMembers(fragment);
  }

  /**
   * Uses groupInfoInjector, created from groupInfoPresenterProvider.
   */
  @Override
  public void injectGroupInfoFragment(GroupInfoFragment fragment) {
    groupInfoInjector.injectMembers(fragment);
  }

  @Override
  public void injectGroupPostListFragment(GroupPostListFragment fragment) {
    groupPostListInjector.injectMembers(fragment);
  }

  @Override
  public void injectGroupPostingsFragment(GroupPostingsFragment fragment) {
    // Uses groupPostingsInjector, created from groupPostingsPresenterProvider.
    groupPostingsInjector.injectMembers(fragment);
  }

  @Override
  public void injectLocalMusicListFragment(LocalMusicListFragment fragment) {
    localMusicInjector.injectMembers(fragment);
  }

  @Override
  public void injectMeetingMessageFragment(MeetingMessageFragment fragment) {
    meetingMessageInjector.injectMembers(fragment);
  }

  @Override
  public void injectMusicDetailsVideosFragment(MusicDetailsVideosFragment fragment) {
    musicDetailsInjector.injectMembers(fragment);
  }

  @Override
  public void injectMusicListFragment(MusicListFragment fragment) {
    musicListInjector.injectMembers(fragment);
  }

  @Override
  public void injectMyVideoFragment(MyVideoFragment fragment) {
    myVideoInjector.injectMembers(fragment);
  }

  @Override
  public void injectSelectSchoolFragment(SelectSchoolFragment fragment) {
    selectSchoolInjector.injectMembers(fragment);
  }

  /**
   * Uses userInjector, which was created from userPresenterProvider even though the fields are
   * declared apart.
   */
  @Override
  public void injectUserFragment(UserFragment fragment) {
    userInjector.injectMembers(fragment);
  }

  @Override
  public void injectUserGroupFragment(UserGroupFragment fragment) {
    userGroupInjector.injectMembers(fragment);
  }

  /**
   * Last of the sixteen forwarding methods. Like the others, it adds no checks of its own before
   * delegating.
   */
  @Override
  public void injectVideoPlayFragment(VideoPlayFragment fragment) {
    videoPlayInjector.injectMembers(fragment);
  }

  /**
   * Collects the two required inputs before any component exists. The setters return this so calls
   * can be chained, for example builder().setFragmentModule(m).setApplicationComponent(c).build().
   */
  public static final class Builder {
    private AppComponent applicationComponent;

    private FragmentModule fragmentModule;

    private Builder() {}

    /**
     * The checks run in a fixed order. With neither setter called, the exception names
     * FragmentModule, and only after that is set does a missing AppComponent get reported. Each
     * call to build() creates a new component from the builder's current values.
     */
    public FragmentComponent build() {
      if (fragmentModule == null) {
        throw new IllegalStateException(FragmentModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new FragmentComponentImpl(this);
    }

    /**
     * Preconditions.checkNotNull throws on a null argument at set time. So build()'s null check
     * only catches a setter that was never called, not one called with null. Calling the setter
     * again replaces the earlier value.
     */
    public Builder setApplicationComponent(AppComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * Same null rule as setApplicationComponent. The module stored here is the one initialize()
     * reads to build the DoubleCheck-wrapped provider.
     */
    public Builder setFragmentModule(FragmentModule fragmentModule) {
      this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
      return this;
    }
  }
}
