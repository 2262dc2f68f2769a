/*
 * Screen where the edited video gets a caption with @mentions and is then either queued for upload
 * or saved as a draft. Most video state comes from static fields of VideoRecordController:
 * loadVideoPreview reads the edited path, the draft flags and the stored caption, and both
 * publishing and saving a draft copy those fields into an entity before calling
 * VideoRecordController.resetAll. Mentions picked on the friend list come back through
 * onActivityResult and are inserted into the rich edit text, subject to a 50-character limit. Each
 * resume, until the check is settled, asks for location permission and for the location service to
 * be on, then starts locating.
 */
package net.pellara.pm.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.flyco.roundview.RoundTextView;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

import net.pellara.pm.R;
import net.pellara.pm.controller.UserManager;
import net.pellara.pm.controller.VideoRecordController;
import net.pellara.pm.entity.DraftBoxEntity;
import net.pellara.pm.entity.PLoginEntity;
import net.pellara.pm.entity.PVideoPublishEntity;
import net.pellara.pm.entity.dto.PmImUserInfoEntity;
import net.pellara.pm.event.Result;
import net.pellara.pm.network.c.JsonUtils;
import net.pellara.pm.ui.activity.base.MvpBaseActivity;
import net.pellara.pm.utils.ActivityLauncher;
import net.pellara.pm.utils.EventBusHelper;
import net.pellara.pm.utils.LocationHelper;
import net.pellara.pm.utils.LogUtils;
import net.pellara.pm.utils.RichTextUtils;
import net.pellara.pm.video.PublishManager;
import net.pellara.pm.video.download.db.DraftBoxManager;
import net.pellara.pm.widget.rich.MentionBuilder;
import net.pellara.pm.widget.rich.RichEditText;
import net.pellara.pm.widget.rich.UserModel;

/**
 * 视频发布
 */
public class VideoPublishActivity extends MvpBaseActivity implements View.OnClickListener {

	/**
	 * 返回
	 */
	@BindView(R.id.iv_back)
	ImageView ivBack;
	/**
	 * 取消草稿
	 */
	@BindView(R.id.tv_cancel)
	TextView tvCancel;
	/**
	 * 预览
	 */
	@BindView(R.id.iv_video_img)
	RoundedImageView ivVideoImg;
	/**
	 * @好友
	 */
	@BindView(R.id.tv_at_friend)
	RoundTextView tvAtFriend;
	/**
	 * 编辑内容
	 */
	@BindView(R.id.et_publish_content)
	RichEditText etPublishContent;
	/**
	 * Shown, like the cancel text, only when the video was opened from a draft; a tap goes through
	 * onBackPressed.
	 */
	@BindView(R.id.tv_back)
	TextView tvBack;
	/**
	 * 加入草稿箱
	 */
	@BindView(R.id.fl_add_draft_box)
	FrameLayout flAddDraftBox;
	/**
	 * 发布
	 */
	@BindView(R.id.fl_publish)
	FrameLayout flPublish;

	/**
	 * Taken from VideoRecordController.videoEditPath; if it is empty when the screen is set up,
	 * the activity finishes at once.
	 */
	private String videoPath;

	/**
	 * University id of the logged-in user, left null when there is no user info; sent as
	 * university_id on publish and stored as schoolId in a draft.
	 */
	private String universityId;

	/**
	 * Filled from the editor and VideoRecordController just before it is handed to PublishManager.
	 */
	private PVideoPublishEntity publishEntity;

	/**
	 * 需要位置检测
	 */
	private boolean needLocationCheck = true;

	/**
	 * Passed to MentionBuilder when it is attached to the content editor.
	 */
	List<UserModel> mentionedUsers = new ArrayList<>();

	@Override
	protected int getContentViewLayoutID() {
		return R.layout.activity_video_publish;
	}

	@Override
	protected void initViewsAndEvents() {
		setupMentionPicker();
		// If there is no video path this calls finish, but the rest of the setup below still runs.
		loadVideoPreview();
		if (publishEntity == null) {
			publishEntity = new PVideoPublishEntity();
		}
		// Returning true for the Enter key marks the editor action as handled, so the editor's
		// default action for that key does not run.
		etPublishContent.setOnEditorActionListener(VideoPublishActivity::isEnterKey);
		bindClickListeners();
	}

	@Override
	protected View getLoadingTargetView() {
		return null;
	}

	@Override
	protected boolean isBindEventBusHere() {
		return false;
	}

	@Override
	protected void getBundleExtras(Bundle extras) {

	}

	@Override
	protected void onEventComing(Result event) {

	}

	@Override
	protected boolean toggleOverridePendingTransition() {
		return false;
	}

	@Override
	protected void onActivityResult(int requestCode, final int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled or failed results are ignored, including those from the friend picker.
		if (resultCode != RESULT_OK) {
			return;
		}
		if (requestCode == FeedCommentsActivity.AT_USER_LIST_REQUEST_CODE && data != null) {
			PmImUserInfoEntity entity = (PmImUserInfoEntity) data.getSerializableExtra("key_common_entity");
			if (entity != null) {
				UserModel user = new UserModel(entity.nickname, entity.id);
				List<UserModel> models = etPublishContent.getRealUserList();
				// A user already in the text, as judged by UserModel equality, gets a toast and is
				// not inserted a second time.
				if (models != null && models.contains(user)) {
					showToast("你已经@过Ta了");
					LogUtils.logDebug("TtSy", "has at user");
					return;
				}
				int length = etPublishContent.getText().length();
				// The trailing "\b" counts as one character. For example, with 45 characters
				// already typed, "@Ann\b" adds 5 for exactly 50 and is inserted, while "@Anna\b"
				// would make 51 and is refused.
				String roundName = "@" + entity.nickname + "\b";
				if (length + roundName.length() > 50) {
					// 超过最大字数限制
					showToast("已超出最大字数限制");
				} else {
					etPublishContent.insertMention(user);
				}
			}
		}
	}

	@Override
	public void onBackPressed() {
		// For a loaded draft, back reopens the edit screen and closes this one without asking;
		// otherwise the user must confirm, and confirming only finishes.
		if (VideoRecordController.isDraftLoaded) {
			// 视频草稿：返回编辑界面
			ActivityLauncher.openVideoEdit(this);
			finish();
		} else {
			// 新视频
			showBackConfirmDialog();
		}
	}

	@Override
	public void onClick(View v) {
		if (v == tvAtFriend) {
			// @朋友
			ActivityLauncher.openAtFriend(this, FeedCommentsActivity.AT_USER_LIST_REQUEST_CODE);
		} else if (v == ivVideoImg) {
			// 预览视频
			if (!TextUtils.isEmpty(videoPath)) {
				ActivityLauncher.openVideoSimplePreview(this, videoPath);
			}
		} else if (v == ivBack || v == tvBack) {
			// 返回
			onBackPressed();
		} else if (v == flAddDraftBox) {
			// 加入草稿箱
			DraftBoxEntity boxEntity = buildDraftBoxEntity();
			// The draft is updated only when it came from a draft and has a non-empty id;
			// otherwise it is saved as a new entry, and in that branch this screen stays open.
			if (VideoRecordController.isFromDraft && !TextUtils.isEmpty(VideoRecordController.draftId)) {
				// 草稿->草稿：更新
				DraftBoxManager.getInstance().update(boxEntity);
				showToast("保存草稿成功", 2000);
				ActivityLauncher.openDraftBox(this);
			} else {
				// 新视频->草稿：保存
				DraftBoxManager.getInstance().save(boxEntity);
				showToast("保存草稿成功", 2000);
				EventBusHelper.post(new Result<>(20001));
				ActivityLauncher.openMain(mContext, false);
				ActivityLauncher.openDraftBox(mContext);
				finish();
			}
			// Runs after buildDraftBoxEntity has read the controller fields; it runs in both
			// branches, including the one that leaves this screen open.
			VideoRecordController.resetAll();
		} else if (v == flPublish) {
			// 发布视频
			if (PublishManager.getInstance().isUploading()) {
				// 正在上传时不再发布
				return;
			}
			// A tap while PublishManager reports an upload in progress never reaches this point,
			// so nothing is queued twice and no message is shown.
			publishEntity.videoPath = videoPath;
			// content holds the mentions as JSON built from the editor, and title holds the
			// editor's plain text.
			publishEntity.content = RichTextUtils.toAtFriendsJson(etPublishContent);
			publishEntity.title = etPublishContent.getRealText();
			// The same controller duration is stored as videoCoverFrame when a draft is saved.
			publishEntity.key_frame_time = VideoRecordController.duration;
			publishEntity.music_id = VideoRecordController.musicId;
			publishEntity.university_id = universityId;
			if (VideoRecordController.isFromDraft) {
				// 如果是草稿：把草稿id带进去
				publishEntity.draftId = VideoRecordController.draftId;
			}
			// Runs only after every controller field above has been copied into the entity.
			VideoRecordController.resetAll();
			PublishManager.getInstance().submit(publishEntity);
			ActivityLauncher.openMain(mContext, false);
			finish();
			// finish only schedules the close, so this event is still posted after it.
			EventBusHelper.post(new Result<>(10006));
		} else if (v == tvCancel) {
			// 取消
			showDiscardDialog();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The flag is cleared by a permission denial, by choosing to ignore the settings dialog,
		// or once locating has started; after that, later resumes skip the check.
		if (!needLocationCheck) {
			return;
		}
		// Without permission a runtime request starts; granting leads on to the service check, and
		// denying stops further checks.
		if (com.yanzhenjie.permission.AndPermission.hasPermissions(this, com.yanzhenjie.permission.Permission.Group.LOCATION)) {
			checkLocationService();
		} else {
			com.yanzhenjie.permission.AndPermission.with(this).runtime()
					.permission(com.yanzhenjie.permission.Permission.Group.LOCATION)
					.onGranted(this::onLocationPermissionGranted)
					.onDenied(this::onLocationPermissionDenied)
					.start();
		}
	}

	@Override
	public void showError(String msg) {

	}

	@Override
	protected void createPresenter() {

	}

	@Override
	public void hideLoading() {

	}

	// 私有方法区

	/**
	 * 设置回车键
	 */
	private static boolean isEnterKey(TextView v, int actionId, KeyEvent event) {
		// 回车键的KeyCode：66
		// 如果这个事件处理了返回true，否则返回false让其它的监听处理
		return event != null && event.getKeyCode() == 66;
	}

	/**
	 * 加载视频预览图
	 */
	private void loadVideoPreview() {
		// The edited path is used here, while a saved draft stores VideoRecordController.videoPath
		// as its videoPath.
		videoPath = VideoRecordController.videoEditPath;
		LogUtils.logDebug("TtSy", "videoPublish: path:" + videoPath);
		if (TextUtils.isEmpty(videoPath)) {
			finish();
			return;
		}
		tvBack.setVisibility(VideoRecordController.isFromDraft ? View.VISIBLE : View.GONE);
		tvCancel.setVisibility(VideoRecordController.isFromDraft ? View.VISIBLE : View.GONE);
		PLoginEntity.UserInfo userInfo = UserManager.getInstance().getUserInfo();
		if (userInfo != null) {
			universityId = userInfo.university_id;
		}
		// The stored caption is restored only when the title is non-empty, and its mentions are
		// parsed from the content JSON so they show as mentions again.
		if (!TextUtils.isEmpty(VideoRecordController.title)) {
			List<UserModel> models = JsonUtils.parseAtFriends(VideoRecordController.content);
			etPublishContent.setRichText(this, VideoRecordController.title, models, null);
			etPublishContent.setMentionedUsers(models);
		}
		// Shows the frame at time 0 as the preview, with memory and disk caching both off, so each
		// load decodes the file currently at that path.
		Glide.with(this)
				.load(videoPath)
				.apply(new RequestOptions()
						.diskCacheStrategy(DiskCacheStrategy.NONE)
						.skipMemoryCache(true)
						.frame(0L))
				.into(ivVideoImg);
	}

	private void bindClickListeners() {
		ivBack.setOnClickListener(this);
		tvBack.setOnClickListener(this);
		tvAtFriend.setOnClickListener(this);
		ivVideoImg.setOnClickListener(this);
		flAddDraftBox.setOnClickListener(this);
		flPublish.setOnClickListener(this);
		tvCancel.setOnClickListener(this);
	}

	/**
	 * 设置mention选择容器
	 */
	private void setupMentionPicker() {
		new MentionBuilder().attachTo(etPublishContent)
				.withUsers(mentionedUsers)
				.build();
	}

	private DraftBoxEntity buildDraftBoxEntity() {
		// Copies the controller's recording, cover and music state together with the editor text,
		// so it has to be called before resetAll.
		DraftBoxEntity boxEntity = new DraftBoxEntity();
		boxEntity.videoPath = VideoRecordController.videoPath;
		boxEntity.videoDraftTag = VideoRecordController.videoDraftTag;
		boxEntity.videoCoverFrame = VideoRecordController.duration;
		boxEntity.videoCoverPath = VideoRecordController.coverPath;
		boxEntity.videoPathArray = VideoRecordController.videoPathArray;
		boxEntity.videoEditPath = VideoRecordController.videoEditPath;
		boxEntity.isNativePath = VideoRecordController.isNativePath;
		boxEntity.musicPath = VideoRecordController.musicPath;
		boxEntity.musicId = VideoRecordController.musicId;
		boxEntity.musicName = VideoRecordController.musicName;
		boxEntity.musicPosition = VideoRecordController.musicPosition;
		boxEntity.musicDuration = VideoRecordController.musicDuration;
		boxEntity.schoolId = universityId;
		boxEntity.content = RichTextUtils.toAtFriendsJson(etPublishContent);
		boxEntity.title = etPublishContent.getRealText();
		// Wall-clock time in milliseconds at the moment the draft is built.
		boxEntity.addTime = System.currentTimeMillis();
		return boxEntity;
	}

	/**
	 * 处理位置权限授予
	 *
	 * @param permissons 位置的权限
	 */
	private void onLocationPermissionGranted(List<String> permissons) {
		// 同意了授予位置权限
		checkLocationService();
	}

	/**
	 * 处理位置权限被拒绝
	 *
	 * @param permissons 位置的权限
	 */
	private void onLocationPermissionDenied(List<String> permissons) {
		// 拒绝了授予位置权限
		needLocationCheck = false;
		// The flag was cleared first, so the onResume that follows this dialog does not ask again.
		showToast("请开启定位权限");
	}

	private void openLocationSettings() {
		ActivityLauncher.openLocationSettings(this);
	}

	private void onLocationSettingsIgnored() {
		// Ignoring stops further checks for this activity, while choosing the settings leaves the
		// flag set so the next onResume checks again.
		needLocationCheck = false;
	}

	/**
	 * 检测位置是否开启
	 */
	private void checkLocationService() {
		if (!LocationHelper.isLocationEnabled(this)) {
			showCommonAlertDialog(
					"手机未开启位置服务\n请在 设置-位置信息(将位置服务打开)",
					new String[]{"忽略", "去设置"},
					false, this::onLocationSettingsIgnored, this::openLocationSettings);
		} else {
			// The flag is cleared only once locating has actually started.
			LocationHelper.getInstance(this).startLocation();
			needLocationCheck = false;
		}
	}

	/**
	 * 返回时确认放弃编辑
	 */
	private void showBackConfirmDialog() {
		// Cancel does nothing; confirm only finishes and does not reset the controller state.
		showCommonAlertDialog("返回将放弃所有编辑?",
				new String[]{"取消", "确定"}, false, null, this::finish);
	}

	/**
	 * 草稿箱，放弃当前编辑
	 */
	private void showDiscardDialog() {
		showCommonAlertDialog("是否放弃本次编辑",
				new String[]{"取消", "确定"}, false, null, this::discardAndExit);
	}

	private void discardAndExit() {
		// For a loaded draft this only finishes; otherwise it opens the draft box and leaves this
		// screen open. The controller is reset in both cases.
		if (VideoRecordController.isDraftLoaded) {
			// 放弃草稿
			finish();
		} else {
			// 放弃当前 返回草稿箱
			ActivityLauncher.openDraftBox(mContext);
		}
		VideoRecordController.resetAll();
	}
}
