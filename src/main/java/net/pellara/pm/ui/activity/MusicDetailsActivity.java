/*
 * Shows one piece of music's details, lets the user preview it, mark it as a favourite, share or
 * report it, and download it to start a recording with it. The music id arrives in the launch
 * extras and feeds both the pager's fragments and the presenter's load; when the presenter returns
 * the entity through showMusic, the header views, the favourite flag and the playable Song are
 * filled in. The musicEntity and currentSong fields stay null until then, so the click handlers
 * check for that first. The MusicPlayer instance is paused when the activity pauses and released
 * on destroy.
 */
package net.pellara.pm.ui.activity;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.flyco.tablayout.CommonTabLayout;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.zhy.http.okhttp.utils.Platform;

import java.text.DecimalFormat;
import java.util.List;

import net.pellara.pm.R;
import net.pellara.pm.contract.MusicDetailContract;
import net.pellara.pm.presenter.MusicDetailPresenter;
import net.pellara.pm.controller.UserManager;
import net.pellara.pm.entity.PmMusicEntity;
import net.pellara.pm.entity.ShareItemEntity;
import net.pellara.pm.entity.tab.MusicVideoListEntity;
import net.pellara.pm.event.Result;
import net.pellara.pm.ui.activity.base.MvpBaseActivity;
import net.pellara.pm.ui.activity.main.MainActivity;
import net.pellara.pm.ui.adapter.MusicDetailsPagerAdapter;
import net.pellara.pm.utils.ActivityLauncher;
import net.pellara.pm.utils.AppSettingsOpener;
import net.pellara.pm.utils.ClickUtils;
import net.pellara.pm.utils.LogUtils;
import net.pellara.pm.utils.NetworkUtils;
import net.pellara.pm.utils.ShareUtils;
import net.pellara.pm.utils.ToastUtils;
import net.pellara.pm.utils.UrlCacheKey;
import net.pellara.pm.video.download.DownloadCallback;
import net.pellara.pm.video.download.DownloadManager;
import net.pellara.pm.video.download.FileInfo;
import net.pellara.pm.video.music.MusicPlayer;
import net.pellara.pm.video.music.Song;
import net.pellara.pm.widget.BaseViewPager;
import net.pellara.pm.widget.dialog.ShareDialog;

/**
 * Plays the MVP view role for MusicDetailPresenter and handles all header clicks in one onClick,
 * telling the views apart by identity.
 */
public class MusicDetailsActivity extends MvpBaseActivity<MusicDetailPresenter> implements View.OnClickListener, MusicDetailContract.View {

	private static final String TAG = MusicDetailsActivity.class.getSimpleName();
	@BindView(R.id.bvp_music)
	BaseViewPager bvpMusic;
	@BindView(R.id.abl_topic_title_bar)
	AppBarLayout ablTopicTitleBar;
	@BindView(R.id.tab_music_details)
	CommonTabLayout tabMusicDetails;
	@BindView(R.id.iv_back)
	ImageView ivBack;
	@BindView(R.id.iv_music_share)
	ImageView ivMusicShare;
	@BindView(R.id.iv_music_details_img)
	ImageView ivMusicDetailsImg;
	@BindView(R.id.iv_music_play)
	ImageView ivMusicPlay;
	@BindView(R.id.iv_music_collection)
	ImageView ivMusicCollection;
	@BindView(R.id.iv_animation_music)
	ImageView ivAnimationMusic;
	@BindView(R.id.addLayout)
	LinearLayout addLayout;
	@BindView(R.id.tv_music_name)
	TextView tvMusicName;
	@BindView(R.id.tv_use_count)
	TextView tvUseCount;

	/**
	 * Read from the "key_common_id" extra, and null if that extra is absent; it is passed
	 * unchanged to the pager adapter, the loader and the favourite toggle.
	 */
	private String musicId;
	private Song currentSong;
	private PmMusicEntity musicEntity;
	/**
	 * Local mirror of the favourite state; it is set from the loaded entity and flipped by
	 * toggleCollected, and onClick sends its current value to the presenter.
	 */
	private boolean isCollected = false;

	/**
	 * Both animators move the same icon along translationX, one outwards and one back, and are
	 * built in initAnimators.
	 */
	private ObjectAnimator forwardAnimator;
	private ObjectAnimator backAnimator;

	@Override
	protected void getBundleExtras(Bundle extras) {
		musicId = extras.getString("key_common_id");
	}

	@Override
	protected int getContentViewLayoutID() {
		return R.layout.activity_music_details;
	}

	@Override
	protected boolean isBindEventBusHere() {
		return true;
	}

	@Override
	protected View getLoadingTargetView() {
		return null;
	}

	@Override
	protected void createPresenter() {
		buildActivityComponent().inject(this);
	}

	@Override
	protected boolean toggleOverridePendingTransition() {
		return false;
	}

	@Override
	protected void initViewsAndEvents() {
		// Tab data is set before the listeners are attached, so selecting a tab can move the pager
		// from the start.
		tabMusicDetails.setTabData(MusicVideoListEntity.buildList());
		bvpMusic.setNoScroll(false);
		bvpMusic.setAdapter(new MusicDetailsPagerAdapter(getSupportFragmentManager(), musicId));
		setupTabListeners();
		bindClickListeners();
		// Loading is asynchronous; the UI is filled in later by showMusic.
		presenter.loadMusicInfo(musicId);
		initAnimators();
	}

	@Override
	protected void onEventComing(Result event) {
	}

	@Override
	public void toggleCollected() {
		if (!isCollected) {
			isCollected = true;
			ivMusicCollection.setImageResource(R.drawable.icon_music_collection);
			return;
		}
		isCollected = false;
		ivMusicCollection.setImageResource(R.drawable.icon_music_not_collection);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MusicPlayer.getInstance().pause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the MusicPlayer instance and cancels both animators, so neither keeps running
		// after the activity is gone.
		MusicPlayer.getInstance().release();
		if (backAnimator != null) {
			backAnimator.cancel();
		}
		if (forwardAnimator != null) {
			forwardAnimator.cancel();
		}
	}

	@Override
	public void showMusic(PmMusicEntity pmMusicEntity) {
		// A null result is treated as a removed track: after a two-second toast the user is sent
		// to MainActivity with the boolean extra set to true.
		if (pmMusicEntity != null) {
			musicEntity = pmMusicEntity;
			bindMusicDetails(musicEntity);
			return;
		}
		ToastUtils.showToastWithContext(this, getResources().getString(R.string.delete_music), 2000);
		Bundle bundle = new Bundle();
		bundle.putBoolean("key_common_boolean", true);
		readyGo(MainActivity.class, bundle);
	}

	@SuppressLint("SetTextI18n")
	private void bindMusicDetails(PmMusicEntity pmMusicEntity) {
		Glide.with(mContext).load(new UrlCacheKey(pmMusicEntity.cover))
				.apply(new com.bumptech.glide.request.RequestOptions()
						.placeholder(R.drawable.icon_default_music_image))
				.into(ivMusicDetailsImg);
		tvMusicName.setText(pmMusicEntity.name);
		// Keeps the flag in step with the server value so the next toggle starts from the right
		// state.
		isCollected = pmMusicEntity.is_favorite;
		if (pmMusicEntity.is_favorite) {
			ivMusicCollection.setImageResource(R.drawable.icon_music_collection);
		} else {
			ivMusicCollection.setImageResource(R.drawable.icon_music_not_collection);
		}
		// 人数
		tvUseCount.setText(pmMusicEntity.nickname + "  |  " + formatUseCount(pmMusicEntity.use_count));
		// The label is clickable, but a user profile opens only when the entity has a non-empty
		// user_id.
		tvUseCount.setOnClickListener(view -> openUserProfile(pmMusicEntity, view));
		// The Song holds only the stream URL and is what the header tap passes to
		// MusicPlayer.play.
		currentSong = new Song();
		currentSong.setUrl(pmMusicEntity.url);
	}

	private void setupTabListeners() {
		// The tab and pager listeners update each other, so swiping and tapping a tab keep both on
		// the same index.
		tabMusicDetails.setOnTabSelectListener(new com.flyco.tablayout.listener.OnTabSelectListener() {
			@Override
			public void onTabSelect(int position) {
				bvpMusic.setCurrentItem(position);
			}

			@Override
			public void onTabReselect(int position) {

			}
		});
		bvpMusic.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageSelected(int position) {
				tabMusicDetails.setCurrentTab(position);
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});
	}

	private void bindClickListeners() {
		ivBack.setOnClickListener(this);
		addLayout.setOnClickListener(this);
		ivMusicShare.setOnClickListener(this);
		ivMusicDetailsImg.setOnClickListener(this);
		ivMusicCollection.setOnClickListener(this);
	}

	private void openUserProfile(PmMusicEntity musicEntity, View view) {
		if (!TextUtils.isEmpty(musicEntity.user_id)) {
			ActivityLauncher.openUserCenter(mContext, musicEntity.user_id);
		}
	}

	/**
	 * Counts above 10000 are shown in units of ten thousand with one decimal and a W suffix, e.g.
	 * 25000 gives 2.5, so "2.5W"; exactly 10000 is not above the limit and prints as "10000".
	 * Smaller values are cut to an int, and both branches end with the same suffix.
	 */
	private String formatUseCount(double useCount) {
		StringBuffer mysb = new StringBuffer();
		if (useCount > 10000) {
			DecimalFormat df = new DecimalFormat("#.0");
			mysb.append(df.format(useCount / 10000) + "W");
		} else {
			mysb.append((int) useCount);
		}
		return mysb.append("人参与").toString();
	}


	@Override
	public void onClick(View view) {
		// Share and play check musicEntity because it is null until showMusic has delivered data.
		if (view == ivBack) {
			finish();
		} else if (view == ivMusicShare) {
			if (musicEntity == null) {
				showToast("数据异常");
				return;
			}
			showShareDialog();

		} else if (view == addLayout) {
			// Logged-out users are sent to LoginActivity; logged-in users are debounced by
			// ClickUtils before the permission check starts a download.
			if (!UserManager.getInstance().isLoggedIn()) {
				readyGo(LoginActivity.class);
			} else {
				if (ClickUtils.isFastClick()) return;
				ensurePermissionsAndDownload();
			}
		} else if (view == ivMusicDetailsImg) {
			if (musicEntity == null) return;
			boolean isStartAnimator = false;
			// Tapping toggles playback: if the track is playing it is paused and the back
			// animation runs; otherwise play starts with the forward animation. currentSong exists
			// here because musicEntity and currentSong are both set through showMusic.
			if (MusicPlayer.getInstance().isPlaying()) {
				MusicPlayer.getInstance().pause();
				ivMusicPlay.setImageResource(R.drawable.icon_music_pause);
			} else {
				isStartAnimator = true;
				ivMusicPlay.setImageResource(R.drawable.icon_music_play);
				MusicPlayer.getInstance().play(currentSong);
			}
			startAnimation(isStartAnimator);

		} else if (view == ivMusicCollection) {
			presenter.toggleCollect(isCollected, musicId);
		}
	}

	private void ensurePermissionsAndDownload() {
		// Downloading at once requires all three permission groups; if any is missing, the runtime
		// request asks for all of them and its callbacks decide the next step.
		if (AndPermission.hasPermissions(this, Permission.Group.CAMERA, Permission.Group.MICROPHONE, Permission.Group.STORAGE)) {
			LogUtils.logDebug(TAG, "hasPermissions:");
			downloadMusic(musicEntity);
		} else {
			AndPermission.with(mContext).runtime()
					.permission(Permission.Group.CAMERA, Permission.Group.MICROPHONE, Permission.Group.STORAGE)
					.onGranted(list -> onPermissionGranted(list))
					.onDenied(list -> onPermissionDenied(list))
					.start();
		}
	}

	private void onPermissionDenied(List list) {
		LogUtils.logDebug(TAG, "onFailure:" + list);
		showPermissionDeniedDialog();
	}

	private void showPermissionDeniedDialog() {
		// The dialog has a cancel button and a settings button, and only the second action is
		// given a callback, which opens the app's system settings.
		showCommonAlertDialog(getString(R.string.home_permissions_tips), new String[]{
				getString(R.string.common_cancel),
				getString(R.string.home_setting_permission)},
				false, null, () -> openAppSettings());
	}


	private void onPermissionGranted(List list) {
		LogUtils.logDebug(TAG, "onSuccessful:" + list);
		downloadMusic(musicEntity);
	}

	// 下载mp3
	private void downloadMusic(PmMusicEntity music) {
		// Returns early on no data or no network, before the loading dialog is shown, so a dialog
		// is only opened when a download actually starts.
		if (music == null) return;
		if (!NetworkUtils.isNetworkAvailable(mContext)) {
			showToast("网络不可用");
			return;
		}
		showLoadingDialog("", false, false);
		// The file is named from the music id plus ".mp3"; the last argument false is passed to
		// DownloadManager as given.
		DownloadManager.download(music.url, music.id + ".mp3", new DownloadCallback() {
			@Override
			public void onStart(FileInfo fileInfo) {

			}

			@Override
			public void onError(FileInfo fileInfo, String error) {
				LogUtils.logError("ttsy", "download error " + error);
				// Callbacks may run off the main thread, so dialog work is passed to Platform's
				// executor, which in this HTTP library posts to the main thread on Android.
				Platform.get().execute(this::dismissLoadingOnError);
			}

			@Override
			public void onProgress(FileInfo fileInfo) {

			}

			@Override
			public void onPause(FileInfo fileInfo) {
				hideLoadingDialog();
			}

			@Override
			public void onSuccess(FileInfo fileInfo) {
				LogUtils.logDebug("ttsy", "download success " + fileInfo.getUrl());
				LogUtils.logDebug("ttsy", "download success " + fileInfo.getPath());
				LogUtils.logDebug("ttsy", "download success " + fileInfo.getFileName());
				// The saved path is the callback's directory and file name joined as given; the
				// recording screen receives this entity through playMusic.
				music.musicPath = fileInfo.getPath() + fileInfo.getFileName();
				Platform.get().execute(new Runnable() {
					@Override
					public void run() {
						hideLoadingDialog();
						playMusic(music);
					}
				});
			}

			private void dismissLoadingOnError() {
				hideLoadingDialog();
			}

			@Override
			public void onCancel(FileInfo fileInfo) {
				Platform.get().execute(this::dismissLoadingOnCancel);
			}

			private void dismissLoadingOnCancel() {
				hideLoadingDialog();
			}
		}, false);
	}

	private void playMusic(PmMusicEntity music) {
		if (music != null) {
			ActivityLauncher.openVideoRecordWithMusic(this, music);
		}
	}

	private void showShareDialog() {
		ShareDialog dialog = new ShareDialog(mContext);
		dialog.setTitleRes(R.string.share_title)
				.setSpanCount(5).setMode(0)
				.addMenu(R.menu.menu_share_feed, item -> handleShareItem(dialog, item))
				.addMenu(R.menu.menu_function_copy, item -> handleCopyOrReport(dialog, item)).show();
	}

	private void handleCopyOrReport(ShareDialog dialog, ShareItemEntity item) {
		switch (item.getId()) {
			case R.id.copy_url: {
				ShareUtils.create(this).shareMusic(ShareUtils.ShareType.COPY, musicEntity);
				break;
			}
			case R.id.report:
				// The entity id and the fixed type value 4 are passed to the complaints screen as
				// they are.
				ActivityLauncher.openComplaints(mContext, musicEntity.id, 4);
				break;
			default:
				break;
		}
		// The dialog closes after any item, including ids neither case handles.
		dialog.dismiss();
	}

	private void handleShareItem(ShareDialog dialog, ShareItemEntity item) {
		switch (item.getId()) {
			case R.id.qq:
			case R.id.wechat:
			case R.id.moments:
			case R.id.qzone:
				// All four platform ids use the same path; ShareUtils.shareTypeFromId maps the
				// menu id to its share type.
				shareToPlatform(item.getId());
				break;
			case R.id.friends:
				// musicEntity is used without a check because showShareDialog is only reached
				// after onClick has made sure it is non-null.
				ActivityLauncher.openRecentContactsWithMedia(mContext, musicEntity.id + "", musicEntity.cover,
						musicEntity.nickname, "music", musicEntity.url, "",
						"", musicEntity.use_count);
				break;
			default:
				break;
		}
		dialog.dismiss();
	}

	private void shareToPlatform(int itemId) {
		if (musicEntity == null) {
			return;
		}
		ShareUtils.create(this).shareMusic(ShareUtils.shareTypeFromId(itemId), musicEntity);
	}

	private void startAnimation(boolean isStartAnimator) {
		if (isStartAnimator) {
			// Below API 11 neither animation starts, so the icon stays where it is.
			if (Build.VERSION.SDK_INT < 11) {
				return;
			}
			forwardAnimator.start();
		} else {
			if (Build.VERSION.SDK_INT < 11) {
				return;
			}
			backAnimator.start();
		}
	}

	private void initAnimators() {
		// Both animators cover the same width_30 distance over 700 ms with no repeat, so playing
		// and then pausing brings the icon back to its starting offset.
		float width = getResources().getDimension(R.dimen.width_30);
		forwardAnimator = ObjectAnimator.ofFloat(ivAnimationMusic, "translationX", 0, width);
		forwardAnimator.setDuration(700);
		forwardAnimator.setRepeatCount(0);

		backAnimator = ObjectAnimator.ofFloat(ivAnimationMusic, "translationX", width, 0);
		backAnimator.setDuration(700);
		backAnimator.setRepeatCount(0);
	}

	private void openAppSettings() {
		new AppSettingsOpener(mContext).open();
	}

}
