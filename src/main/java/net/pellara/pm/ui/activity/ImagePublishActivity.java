/*
 * Lets the user compose a publication of text, picked images or one video, with @mentions, and
 * hands it to PublishManager. The static launchers store post info in the PublishHelper singleton
 * before starting the activity. That singleton also holds the selected media and decides the
 * title, hint, length limit and publish type, and it is reset in onDestroy. Picker and recorder
 * results come back through onActivityResult, which reloads the grid from the singleton and
 * recomputes the publish button's enabled state. That enabled state also decides whether Back asks
 * for confirmation. Each resume checks location permission and the location service until one of
 * them reaches a final answer.
 */
package net.pellara.pm.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;

import com.flyco.roundview.RoundTextView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;

import java.util.ArrayList;
import java.util.List;

import net.pellara.pm.R;
import net.pellara.pm.controller.PublishHelper;
import net.pellara.pm.controller.VideoRecordController;
import net.pellara.pm.entity.DialogListEntity;
import net.pellara.pm.entity.PVideoPublishEntity;
import net.pellara.pm.entity.dto.PmImUserInfoEntity;
import net.pellara.pm.event.Result;
import net.pellara.pm.ui.activity.base.MvpBaseActivity;
import net.pellara.pm.ui.adapter.ImagePublishAdapter;
import net.pellara.pm.utils.ActivityLauncher;
import net.pellara.pm.utils.ClickUtils;
import net.pellara.pm.utils.EventBusHelper;
import net.pellara.pm.utils.LocationHelper;
import net.pellara.pm.utils.LogUtils;
import net.pellara.pm.utils.RichTextUtils;
import net.pellara.pm.video.PublishManager;
import net.pellara.pm.widget.CommonTitleBar;
import net.pellara.pm.widget.dialog.list.ListDialog;
import net.pellara.pm.widget.rich.RichEditText;
import net.pellara.pm.widget.rich.UserModel;
import net.pellara.pm.widget.rich.MentionBuilder;

public class ImagePublishActivity extends MvpBaseActivity implements View.OnClickListener {
    @BindView(R.id.et_publish_content)
    RichEditText etPublishContent;
    @BindView(R.id.rv_image)
    RecyclerView rvImage;
    @BindView(R.id.tv_at_friend)
    RoundTextView tvAtFriend;
    @BindView(R.id.tv_publish)
    TextView tvPublish;
    @BindView(R.id.fl_publish)
    FrameLayout flPublish;
    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.switch_sync_content)
    Switch switchSyncContent;
    @BindView(R.id.rl_sync_content)
    RelativeLayout rlSyncContent;
    /**
     * Grid of picked media; its list is the only source of image and video paths when publishing.
     */
    private ImagePublishAdapter imageAdapter;
    /**
     * Created lazily on the first publish tap and reused on later taps.
     */
    private PVideoPublishEntity publishEntity;
    /**
     * Read from the launch extras; when true, publishing just finishes this screen instead of
     * navigating elsewhere.
     */
    private boolean finishAfterPublish;
    /**
     * Stays true until location starts, permission is denied or the user ignores the service
     * dialog, so onResume keeps re-checking, for example after returning from system settings.
     */
    private boolean shouldCheckLocation = true;

    @Override
    public void showError(String errorMessage) {
    }

    @Override
    public void hideLoading() {
    }

    /**
     * The post info must be written to the singleton before the intent starts, because
     * initViewsAndEvents reads it immediately.
     */
    public static void startWithType(Context context, String param, String param2, int position,
        boolean finishAfterPublish) {
        PublishHelper.getInstance().setPostInfo(param, param2, position);
        Intent intent = new Intent(context, ImagePublishActivity.class);
        intent.putExtra("key_common_boolean", finishAfterPublish);
        context.startActivity(intent);
    }

    public static void startFromTeamMessage(Context context, String param, String param2,
        boolean fromTeamMsgPage) {
        // Passes -1 as the position, which later becomes publicFlag for posts.
        PublishHelper.getInstance().setPostInfo(param, param2, -1);
        Intent intent = new Intent(context, ImagePublishActivity.class);
        intent.putExtra("key_common_boolean_two", fromTeamMsgPage);
        context.startActivity(intent);
    }

    private boolean fromTeamMsgPage;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // A missing extra reads as false, so each launcher sets only its own flag and leaves the
        // other false.
        finishAfterPublish = extras.getBoolean("key_common_boolean");
        fromTeamMsgPage = extras.getBoolean("key_common_boolean_two");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_image_publish;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        imageAdapter = new ImagePublishAdapter(this);
        rvImage.setAdapter(imageAdapter);
        // The grid shows three media per row.
        rvImage.setLayoutManager(new GridLayoutManager(mContext, 3));

        // An Enter key event is consumed, so pressing Enter does not run the editor's default
        // action; IME actions without a key event pass through.
        etPublishContent.setOnEditorActionListener((v, actionId, event) -> {
            if (isEnterKeyEvent(v, actionId, event)) {
                return true;
            }
            return false;
        });

        // Listeners are bound before refreshImageList, which reads the adapter and sets the
        // initial button state.
        bindListeners();
        refreshImageList();
        initMentionPopup();

        // In post mode the title and hint change, the @friend button is hidden but keeps its
        // space, input is capped at 400 chars and the sync switch is shown.
        if (PublishHelper.getInstance().isPost()) {
            titleBar.setCenterViewText("发布动态");
            etPublishContent.setHint("对圈子内的朋友说点什么...");
            tvAtFriend.setVisibility(View.INVISIBLE);
            etPublishContent.setFilters(new InputFilter[] {new InputFilter.LengthFilter(400)});
            rlSyncContent.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void initInjector() {
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected void onEventComing(Result result) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, so a cancelled picker leaves the grid unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == FeedCommentsActivity.AT_USER_LIST_REQUEST_CODE && data != null) {
            // 跳转到@朋友获取到了回调，在当前编辑框添加一个at对象
            PmImUserInfoEntity userInfoEntity =
                (PmImUserInfoEntity)data.getSerializableExtra("key_common_entity");
            if (userInfoEntity != null) {
                UserModel user = new UserModel(userInfoEntity.nickname, userInfoEntity.id);
                List<UserModel> realUserList = etPublishContent.getRealUserList();
                // Needs UserModel equality to detect a user already mentioned; a duplicate only
                // shows a toast.
                if (realUserList != null && realUserList.contains(user)) {
                    showToast("你已经@过Ta了");
                    LogUtils.logDebug("TtSy", "has at user");
                    return;
                }

                // The check counts the current text plus the inserted "@name\b" span. For example,
                // 490 chars plus "Tom" gives 490+5=495 and is accepted, while a 10-char nickname
                // gives 502 and is rejected.
                int leftValidCount = etPublishContent.getText().length()
                    + ("@" + userInfoEntity.nickname + "\b").length();
                if (leftValidCount > 500) {
                    showToast("已超出最大字数限制");
                    return;
                }
                etPublishContent.addAtUser(user);
            }
        } else if (requestCode == 50008
            || requestCode == 50010
            || requestCode == 50009
            || requestCode == 50012) {
            refreshImageList();
        }
    }

    @Override
    public void onBackPressed() {
        // The button is enabled only when there is something to publish, so a screen with no
        // content finishes without asking.
        if (flPublish.isEnabled()) {
            showCommonAlertDialog("返回将放弃所有编辑?", new String[] {"取消", "确定"}, false, null, this::finish);
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        if (v == tvAtFriend) {
            ActivityLauncher.openAtFriend(ImagePublishActivity.this, FeedCommentsActivity.AT_USER_LIST_REQUEST_CODE);
        } else if (v == flPublish) {
            // Taps are ignored while another publish runs, while the button is disabled, or when
            // they come too soon after the previous tap.
            if (PublishManager.getInstance().isPublishing()) return;
            if (!flPublish.isEnabled()) return;
            if (ClickUtils.isFastClick()) return;
            if (publishEntity == null) {
                publishEntity = new PVideoPublishEntity();
            }
            // The content field gets the mention-aware JSON form, while the title gets the plain
            // real text.
            publishEntity.content = RichTextUtils.toAtFriendsJson(etPublishContent);
            publishEntity.title = etPublishContent.getRealText();
            if (PublishHelper.getInstance().isPost()) {
                publishEntity.group_id = PublishHelper.getInstance().getPostId();
                publishEntity.tid = PublishHelper.getInstance().getPostName();
                publishEntity.publicFlag = PublishHelper.getInstance().getPostPosition();
                publishEntity.isFromTeamMsgPage = fromTeamMsgPage;
                // The sync switch on sends feed_type 1 and off sends 2.
                publishEntity.feed_type = switchSyncContent.isChecked() ? 1 : 2;
                publishEntity.music_id = VideoRecordController.musicId;
            }
            List<String> picList = new ArrayList<>();
            if (imageAdapter != null && !imageAdapter.getMedias().isEmpty()) {
                List<LocalMedia> localMediaList = imageAdapter.getMedias();
                for (int i = 0; i < localMediaList.size(); i++) {
                    picList.add(localMediaList.get(i).getPath());
                }
            }
            // The publish type is picked from the singleton in order: video (1) uses the first
            // media path, image (2) sends all paths, and everything else is text (3).
            if (PublishHelper.getInstance().isVideo()) {
                publishEntity.videoPath = picList.get(0);
                publishEntity.publishType = 1;
                PublishManager.getInstance().publishVideo(publishEntity);
            } else if (PublishHelper.getInstance().isImage()) {
                publishEntity.imgList = picList;
                publishEntity.publishType = 2;
                PublishManager.getInstance().publishImages(publishEntity);
            } else {
                publishEntity.publishType = 3;
                PublishManager.getInstance().publishText(publishEntity);
            }
            // Both branches finish the activity; they differ only in the event posted and the
            // screen opened next.
            if (finishAfterPublish) {
                finish();
                EventBusHelper.post(new Result<>(Result.MAX_CONTENT_LENGTH));
            } else {
                if (PublishHelper.getInstance().isPost()) {
                    ActivityLauncher.openGroupInfoWithFlag(mContext, PublishHelper.getInstance().getPostName(),
                        PublishHelper.getInstance().getPostId(), true);
                } else {
                    EventBusHelper.post(new Result<>(10006));
                    ActivityLauncher.openMain(mContext, false);
                }
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the shared publish state so the next launch starts empty.
        PublishHelper.getInstance().reset();
    }

    private static boolean isEnterKeyEvent(TextView v, int actionId, KeyEvent event) {
        return event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER;
    }

    private void bindListeners() {
        tvAtFriend.setOnClickListener(ImagePublishActivity.this);
        flPublish.setOnClickListener(ImagePublishActivity.this);

        imageAdapter.setOnItemClickListener((position, view) -> {
            ImagePublishActivity.this.onImageClick(position, view);
        });

        imageAdapter.setOnItemChildClickListener((position, view) -> {
            ImagePublishActivity.this.onItemChildClick(position, view);
        });

        titleBar.setListener((view, action, extra) -> ImagePublishActivity.this.onTitleBarAction(view, action, extra));

        etPublishContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only post mode lets text alone enable publishing, so other modes skip the
                // recompute on typing.
                if (PublishHelper.getInstance().isPost()) {
                    ImagePublishActivity.this.updatePublishButton();
                }
            }
        });
    }

    private void onImageClick(int position, View view) {
        List<LocalMedia> localMedias = imageAdapter.getMedias();
        if (localMedias == null || localMedias.isEmpty()) {
            return;
        }
        LocalMedia localMedia = localMedias.get(position);
        if (localMedia != null && com.luck.picture.lib.config.PictureMimeType.isVideo(localMedia.getPictureType())) {
            String coverImage;
            // The video preview path is picked in order: the cut path if cut but not compressed,
            // the compressed path if compressed, otherwise the original path.
            if (localMedia.isCut() && !localMedia.isCompressed()) {
                coverImage = localMedia.getCutPath();
            } else if (localMedia.isCompressed() || localMedia.isCut() && localMedia.isCompressed()) {
                coverImage = localMedia.getCompressPath();
            } else {
                coverImage = localMedia.getPath();
            }
            ActivityLauncher.openVideoSimplePreview(mContext, coverImage);
            return;
        }
        // Non-video items open the library's external preview at the tapped index over the whole
        // list.
        PictureSelector.create(this).themeStyle(R.style.picture_default_style).openExternalPreview(position, localMedias);
    }

    private void onItemChildClick(int position, View view) {
        if (view.getId() == R.id.iv_delete) {
            // Recomputes the button after the delete view is tapped, since removing the last item
            // can disable it.
            updatePublishButton();
        } else if (view.getId() == R.id.iv_image) {
            showImageActionDialog();
        }
    }

    private void updatePublishButton() {
        boolean hasImage = !imageAdapter.getMedias().isEmpty();
        if (PublishHelper.getInstance().isPost()) {
            // In post mode, media or non-blank trimmed text enables publishing; in other modes
            // only media does.
            flPublish.setEnabled(hasImage || !TextUtils.isEmpty(etPublishContent.getText().toString().trim()));
        } else {
            flPublish.setEnabled(hasImage);
        }
        // With no media left, the singleton's content is reset too.
        if (!hasImage) {
            PublishHelper.getInstance().resetContent();
        }
    }

    List<UserModel> atUserList = new ArrayList<>();

    private void initMentionPopup() {
        // Binds mention suggestions to the editor; the list starts empty and is shared by
        // reference with the builder.
        new MentionBuilder().bindEditText(etPublishContent).setUserList(atUserList).build();
    }

    private void showImageActionDialog() {
        ListDialog listDialog = new ListDialog(this, DialogListEntity.buildPublishArray(), null);
        listDialog.setShowCancel(false);
        listDialog.show();
        listDialog.setOnItemClickListener((mAdapter, mView, position, id) -> {
            ImagePublishActivity.this.onDialogItemClick(mAdapter, mView, position, id);
        });
    }

    private void onDialogItemClick(AdapterView<?> mAdapter, View mView, int position, long id) {
        // Dialog item 1 needs storage access and item 0 needs camera plus microphone; any other
        // index does nothing. Missing permissions are requested, and the action then runs from the
        // grant callback.
        if (position == 1) {
            if (!AndPermission.hasPermissions(this, Permission.Group.STORAGE)) {
                requestPermissionsFor(position, Permission.Group.STORAGE);
                return;
            }
        } else if (position == 0) {
            if (!AndPermission.hasPermissions(this, Permission.Group.CAMERA, Permission.Group.MICROPHONE)) {
                requestPermissionsFor(position, Permission.Group.CAMERA, Permission.Group.MICROPHONE);
                return;
            }
        } else {
            return;
        }
        dispatchPublish(position);
    }

    /**
     * The dialog position doubles as the request code, so the grant callback can dispatch the same
     * action.
     */
    private void requestPermissionsFor(int requestCode, String[]... permissions) {
        ImagePublishActivity activity = ImagePublishActivity.this;
        AndPermission.with(this).runtime()
            .permission(permissions)
            .onGranted(permissionList -> activity.onPermissionGranted(requestCode, permissionList))
            .onDenied(permissionList -> activity.onPermissionDenied(requestCode, permissionList))
            .start();
    }

    private void onPermissionGranted(int requestCode, List<String> permissionList) {
        LogUtils.logDebug("TtSy", "onSuccessful:" + permissionList);
        dispatchPublish(requestCode);
    }

    private void onPermissionDenied(int requestCode, List<String> permissionList) {
        LogUtils.logDebug("TtSy", "onFailure:" + permissionList);
        showToast(requestCode == 0 ? "请开启SD卡权限" : "请开启相机权限");
    }

    private void dispatchPublish(int position) {
        if (position == 1) {
            // Item 1 opens the multi picker: with no media in post mode it uses mode 0 and code
            // 50012, otherwise it first stores the current media in the singleton and uses mode 1
            // and code 50010.
            if (imageAdapter.getMedias().isEmpty() && PublishHelper.getInstance().isPost()) {
                ActivityLauncher.openMulti(this, 0, 50012);
            } else {
                PublishHelper.getInstance().setImages(imageAdapter.getMedias());
                ActivityLauncher.openMulti(this, 1, 50010);
            }
        } else {
            // Item 0 opens the recorder: with no media in post mode it uses mode 2 and code 50009,
            // otherwise mode 1 and code 50008.
            if (imageAdapter.getMedias().isEmpty() && PublishHelper.getInstance().isPost()) {
                ActivityLauncher.openVideoRecordForResult(this, 2, 50009);
            } else {
                ActivityLauncher.openVideoRecordForResult(this, 1, 50008);
            }
        }
    }

    private void onTitleBarAction(View view, int action, String extra) {
        // Only title-bar action 2 is handled, and it goes through the same confirmation as the
        // Back key.
        if (action == 2) {
            onBackPressed();
        }
    }

    private void refreshImageList() {
        // The grid's capacity follows the mode: one item for video, six otherwise; the media list
        // itself comes from the singleton.
        if (PublishHelper.getInstance().isVideo()) { // 是视频就只能选择一个
            imageAdapter.setMaxCount(1);
        } else {
            imageAdapter.setMaxCount(6);
        }
        List<LocalMedia> images = PublishHelper.getInstance().getSelectedMedia();
        imageAdapter.setMedias(images);
        updatePublishButton();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Once the flag is false, later resumes skip location handling entirely.
        if (!shouldCheckLocation) return;
        if (AndPermission.hasPermissions(this, Permission.Group.LOCATION)) {
            checkLocationService();
        } else {
            ImagePublishActivity activity = ImagePublishActivity.this;
            AndPermission.with(this).runtime().permission(Permission.Group.LOCATION)
                .onGranted(permissions -> activity.onLocationGranted(permissions))
                .onDenied(permissions -> activity.onLocationDenied(permissions))
                .start();
        }
    }

    private void onLocationGranted(List<String> permissionList) {
        checkLocationService();
    }

    private void onLocationDenied(List<String> permissionList) {
        shouldCheckLocation = false;
        showToast("请开启定位权限");
    }

    private void checkLocationService() {
        // Starts location and stops further checks only when the system location service is on;
        // otherwise a dialog offers to ignore it or open settings, and choosing settings keeps the
        // flag true so the next resume checks again.
        if (LocationHelper.isLocationEnabled(this)) { // service开启
            LocationHelper.getInstance(this).startLocation();
            shouldCheckLocation = false;
        } else {
            ImagePublishActivity activity = ImagePublishActivity.this;
            showCommonAlertDialog("手机未开启位置服务\n请在 设置-位置信息(将位置服务打开)", new String[] {"忽略", "去设置"}, false,
                () -> activity.ignoreLocation(), () -> activity.openLocationSettings());
        }
    }

    private void ignoreLocation() {
        shouldCheckLocation = false;
    }

    private void openLocationSettings() {
        ActivityLauncher.openLocationSettings(this);
    }
}
