package net.pellara.pm.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nim.uikit.business.session.activity.TeamMessageActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.pili.pldroid.player.widget.PLVideoView;
import com.yalantis.ucrop.UCrop;
import com.zhihu.matisse.ui.MatisseActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import net.pellara.pm.AppDriver;
import net.pellara.pm.R;
import net.pellara.pm.controller.PublishHelper;
import net.pellara.pm.entity.VideoPlayEntity;
import net.pellara.pm.entity.dto.PmContactsUserInfoResultEntity;
import net.pellara.pm.im.ImLoginManager;
import net.pellara.pm.ui.activity.FeedCommentsActivity;
import net.pellara.pm.ui.activity.GroupHomePageActivity;
import net.pellara.pm.ui.activity.ImagePublishActivity;
import net.pellara.pm.ui.activity.LoginActivity;
import net.pellara.pm.ui.activity.VideoPlayActivity;
import net.pellara.pm.utils.ActivityLauncher;
import net.pellara.pm.widget.CommonTitleBar;
import net.pellara.pm.widget.LoginEditView;
import net.pellara.pm.widget.SuperBottomView2;
import net.pellara.pm.widget.dialog.GuideFollowVideoDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The screens a person reaches from the start open and keep their controls: each job is driven through the app's
 * own clicks and launcher helpers against the stand-in server, and checks the views its code looks up, casts and
 * sizes (lists with rows that show, containers holding their views).
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * Every test begins from the state AppDriver.firstRun sets up, not from what an earlier test
     * left behind.
     */
    @Before
    public void firstRun() throws Exception {
        AppDriver.firstRun();
    }

    /** Opens the screen the launch starts from the given one, as Android would, and lets it load. */
    private static Activity open(Activity from, Launch launch) throws Exception {
        // Robolectric records the intent rather than starting the screen. getNextStartedActivity
        // hands out recorded intents oldest first, so any intent the sender queued earlier and
        // nobody consumed would be opened here instead. If nothing was started, the intent is
        // null.
        launch.run(from);
        return AppDriver.open(shadowOf(from).getNextStartedActivity());
    }

    private static Activity logIn(String mobile) throws Exception {
        return AppDriver.open(AppDriver.logIn(mobile));
    }

    private static Activity showTab(Activity main, int tab) throws Exception {
        ((SuperBottomView2) main.findViewById(R.id.tab_home)).getTabView(tab).performClick();
        AppDriver.run(main);
        return main;
    }

    /**
     * Only rows the RecyclerView has laid out as children are included, not every item in its
     * adapter.
     */
    private static List<View> rows(View list) {
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < ((ViewGroup) list).getChildCount(); i++) {
            rows.add(((ViewGroup) list).getChildAt(i));
        }
        return rows;
    }

    /** The height of a list's last row, which shows. */
    private static int lastRowHeight(View list) {
        RecyclerView recyclerView = (RecyclerView) list;
        assertTrue(list.getResources().getResourceEntryName(list.getId()), recyclerView.getChildCount() > 0);
        int height = recyclerView.getChildAt(recyclerView.getChildCount() - 1).getHeight();
        assertTrue(height > 0);
        return height;
    }

    /**
     * Always writes an 8 × 8 PNG, whatever the name's extension, into the app's files directory,
     * replacing any earlier file of that name. PNG is lossless, so the quality value of 100 has no
     * effect.
     */
    private static File picture(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * Unlike java.util.function.Consumer, this may throw checked exceptions, so launcher calls
     * that declare them fit in a lambda.
     */
    interface Launch {
        void run(Activity activity) throws Exception;
    }

    @Test
    public void theLoginWaitsForTheAgreementAndANewUserSavesAvatarNameAndSex() throws Exception {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertFalse(login.findViewById(R.id.tv_login).isEnabled());
        assertFalse(login.findViewById(R.id.iv_wechat_share).isShown());     // WeChat is missing: ll_weChat hides it
        login.findViewById(R.id.cb_agree_protocol).performClick();
        assertTrue(login.findViewById(R.id.tv_login).isEnabled());

        Intent next = AppDriver.logIn("13900000026");                          // a new user is asked for a profile
        // The intent must name its component class. asSubclass throws if that class is not an
        // Activity.
        Activity profile = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                .asSubclass(Activity.class), next).setup().get();
        // Permissions are granted before the add tap that leads to the camera and album.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        profile.findViewById(R.id.iv_img_add).performClick();
        shadowOf(Looper.getMainLooper()).idle();                              // the photo sources are laid out
        // The album row's position is passed as 1, so it must stay the second entry in the
        // dialog's list for the click to select it.
        View albumRow = AppDriver.shown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从相册中选择");
        ((ListView) albumRow.getParent()).performItemClick(albumRow, 1, 1);
        Intent album = shadowOf(profile).getNextStartedActivity();
        shadowOf(profile).receiveResult(album, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra(
                MatisseActivity.EXTRA_RESULT_SELECTION, new ArrayList<>(Collections.singletonList(
                        Uri.fromFile(picture("face.png"))))));
        // The crop intent only exists once the album result has arrived, so these two results must
        // come in this order.
        Intent crop = shadowOf(profile).getNextStartedActivity();
        shadowOf(profile).receiveResult(crop, Activity.RESULT_OK,
                new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, Uri.fromFile(picture("face-crop.png"))));
        AppDriver.run(profile);
        ((LoginEditView) profile.findViewById(R.id.item_user_nick)).setInputTxt("小新");
        profile.findViewById(R.id.rb_woman).performClick();
        assertEquals(R.id.rb_woman, ((RadioGroup) profile.findViewById(R.id.rg_sex_parent)).getCheckedRadioButtonId());
        profile.findViewById(R.id.tv_jump_pm).performClick();                 // avatar, nickname and sex are given
        // Runs the queue at most five times and stops once the screen finishes. A screen still
        // open after that fails on the result code.
        for (int i = 0; i < 5 && !profile.isFinishing(); i++) {                // the server keeps the first profile
            AppDriver.run(profile);
        }
        assertEquals(Activity.RESULT_OK, shadowOf(profile).getResultCode());
    }

    @Test
    public void theHomeFeedFillsAndEachPublishReachesIt() throws Exception {
        Activity main = showTab(logIn("13800000003"), 1);
        lastRowHeight(main.findViewById(R.id.rv_feed));
        for (String text : new String[] {"晨跑", "夜跑"}) {
            PublishHelper.getInstance().addImage(picture(text + ".png").getPath());
            Activity publish = open(main, a -> ActivityLauncher.openImagePublish(a, 1));
            ((EditText) publish.findViewById(R.id.et_publish_content)).setText(text);
            Thread.sleep(500);   // 发布 ignores a tap within half a second of the last, on the wall clock (ClickUtils)
            publish.findViewById(R.id.fl_publish).performClick();
            // Runs the main screen up to 20 times until the published text appears in its views.
            for (int i = 0; i < 20 && !AppDriver.texts(main).contains(text); i++) {
                AppDriver.run(main);
            }
            assertTrue(text, AppDriver.texts(main).contains(text));
            assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        }
        View post = null;
        for (View row : rows(main.findViewById(R.id.rv_feed))) {
            // Keeps the first row that has a comment icon. Rows without one are passed over. If no
            // row has it, post stays null and the loop below throws.
            post = post != null || row.findViewById(R.id.iv_comment) == null ? post : row;
        }
        for (int id : new int[] {R.id.iv_comment, R.id.iv_more}) {
            ImageView icon = post.findViewById(id);
            assertTrue(icon.isShown() && icon.getDrawable().getIntrinsicWidth() > 1);   // an icon, not a pixel
        }
    }

    @Test
    public void myPageCirclesContactsAndAFriendsSettingsKeepTheirControls() throws Exception {
        Activity main = showTab(logIn("13800000001"), 4);
        assertFalse(main.findViewById(R.id.tv_attention).isShown());           // one's own page: no follow button
        ((AppBarLayout) main.findViewById(R.id.app_bar_layout)).setExpanded(false, false);   // scrolled to the tabs
        shadowOf(Looper.getMainLooper()).idle();
        assertReadable(main, "我的动态", "我的圈子");
        ((ViewPager) main.findViewById(R.id.vp_user)).setCurrentItem(1);       // 我的圈子
        AppDriver.run(main);
        assertTrue(AppDriver.texts(main).contains("五道口篮球"));

        Activity contacts = open(main, ActivityLauncher::openContacts);
        View focus = contacts.findViewById(R.id.rl_focus_layout);
        assertTrue(focus instanceof RelativeLayout);
        assertTrue(((TextView) focus.findViewById(R.id.tv_focus_total)).getText().toString().startsWith("关注 ("));
        Activity circles = open(contacts, a -> a.findViewById(R.id.rl_group_layout).performClick());
        // The row is the parent of the "新建圈子" label, so the 圈主 tag is searched only within that
        // row.
        View newCircle = (View) AppDriver.shown(circles.getWindow().getDecorView(), "新建圈子").getParent();
        assertFalse(newCircle.findViewById(R.id.rtv_group_master).isShown());    // no 圈主 on the 新建圈子 row

        // Two levels up from the name is the clickable row, and that row receives the click.
        Activity friend = open(contacts, a -> ((View) AppDriver.shown(a.getWindow().getDecorView(), "阿杰").getParent()
                .getParent()).performClick());                                   // the friend's row in the list
        assertSeen(friend, "备注", "学校", "动态", "发消息");
        AppDriver.shown(friend.getWindow().getDecorView(), "发消息").performClick();
        // Consuming the chat intent here matters: the next open(friend, ...) then takes the
        // settings screen and not this one.
        assertEquals(P2PMessageActivity.class.getName(),
                shadowOf(friend).getNextStartedActivity().getComponent().getClassName());
        Activity settings = open(friend, a -> ((CommonTitleBar) a.findViewById(R.id.title_bar)).getRightImageButton()
                .performClick());
        assertSeen(settings, "备注", "不看Ta的动态", "不让Ta看我的动态", "拉黑", "取消关注", "举报", "推荐给好友");
        assertSeen(open(main, ActivityLauncher::openEditInfo), "学校", "院系", "入学时间");

        Activity user = open(main, a -> ActivityLauncher.openUserCenter(a, "10002"));
        assertTrue(user.findViewById(R.id.tv_send_msg).isShown());
        assertTrue(AppDriver.texts(user).containsAll(Arrays.asList("阿杰", "发消息")));
    }

    /** Each tab's label shows on the screen, dark on the light page, where a person can read it. */
    private static void assertReadable(Activity activity, String... labels) {
        for (String label : labels) {
            TextView tab = (TextView) AppDriver.shown(activity.getWindow().getDecorView(), label);
            // Color.luminance runs from 0 for black to 1 for white. Below 0.5 counts as dark text.
            assertTrue(label, AppDriver.onScreen(tab) && Color.luminance(tab.getCurrentTextColor()) < 0.5f);
        }
    }

    /** The icon button shows on the screen with an icon, where a person can see and tap it. */
    private static ImageView assertIcon(ImageView button) {
        assertTrue(AppDriver.onScreen(button) && button.getDrawable().getIntrinsicWidth() > 1);
        return button;
    }

    /** The text shows, dark on a light background of its own (its dialog's window is transparent), where it reads. */
    private static void assertOnLight(TextView text) {
        View under = (View) text.getParent();
        // Walks up to the first ancestor with any background. It fails with a cast error if that
        // background is not a plain ColorDrawable, or if no view up to the decor view has one.
        while (under.getBackground() == null) {
            under = (View) under.getParent();
        }
        assertTrue(AppDriver.onScreen(text) && Color.luminance(((ColorDrawable) under.getBackground()).getColor()) > 0.5f
                && Color.luminance(text.getCurrentTextColor()) < 0.5f);
    }

    @Test
    public void theBackArrowShowsAndClosesItsScreen() throws Exception {
        List<Activity> screens = new ArrayList<>();
        screens.add(Robolectric.buildActivity(LoginActivity.class).setup().get());
        Activity main = logIn("13800000001");
        screens.add(open(main, ActivityLauncher::openEditInfo));
        screens.add(open(main, ActivityLauncher::openFansMessage));
        Activity music = open(main, a -> ActivityLauncher.openMusicForResult(a, 1));
        assertReadable(music, "推荐", "收藏", "本地");
        screens.add(music);
        for (Activity screen : screens) {
            // assertIcon returns the button it checked, so the click lands on the same view.
            assertIcon(screen.findViewById(R.id.iv_back)).performClick();
            assertTrue(screen.getClass().getSimpleName(), screen.isFinishing());
        }
    }

    @Test
    public void likingSomeonesVideoOffersAMessageThatTheSendButtonSends() throws Exception {
        Activity music = open(logIn("13800000001"), a -> ActivityLauncher.openMusicDetails(a, "50002"));
        assertIcon(music.findViewById(R.id.iv_music_play));                      // the cover shows it can play
        ((RecyclerView) music.findViewById(R.id.rv_my_video)).getChildAt(0).performClick();   // 阿杰's video
        Activity play = Robolectric.buildActivity(VideoPlayActivity.class, shadowOf(music).getNextStartedActivity())
                .setup().get();
        // Half a second stays inside those 2 s, so btn_like is still showing when clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));   // its controls fade out after 2 s
        play.findViewById(R.id.btn_like).performClick();
        Dialog message = ShadowDialog.getLatestDialog();
        RecyclerView greetings = message.findViewById(R.id.rv_message_default);
        AppDriver.until(() -> greetings.getChildCount() > 0);                   // the greetings come from the server
        greetings.getChildAt(0).performClick();
        assertIcon(message.findViewById(R.id.iv_send_message)).performClick();
        AppDriver.until(() -> !message.isShowing());
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
    }

    /** Each text shows on the screen, where a person can see and tap it. */
    private static void assertSeen(Activity activity, String... texts) {
        for (String text : texts) {
            assertTrue(text, AppDriver.onScreen(AppDriver.shown(activity.getWindow().getDecorView(), text)));
        }
    }

    @Test
    public void chatShowsACardAndMessageSearchFindsTheChat() throws Exception {
        Activity main = logIn("13800000001");
        PmContactsUserInfoResultEntity card = new PmContactsUserInfoResultEntity();
        card.id = "10003";
        card.nickname = "Momo";
        // The card and the text message both go out before the chat session opens. The later
        // search for "打球" relies on that text message.
        ImLoginManager.getInstance().shareUserToAnother("10002", "", SessionTypeEnum.P2P, card);
        NIMClient.getService(MsgService.class).sendMessage(
                MessageBuilder.createTextMessage("10002", SessionTypeEnum.P2P, "周六打球"), false);
        Activity chat = open(main, a -> NimUIKit.startP2PSession(a, "10002"));
        assertTrue(AppDriver.texts(chat).containsAll(Arrays.asList("Momo", "个人名片")));

        View otherDevice = showTab(main, 3).findViewById(R.id.fl_other_client_login);
        assertFalse(otherDevice.isShown());                                     // until NIM reports another device
        assertNotNull(otherDevice.findViewById(R.id.tv_web_login_tips));
        Activity search = open(main, a -> a.findViewById(R.id.ll_select_im).performClick());
        EditText box = search.findViewById(R.id.et_search);
        box.setText("打球");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppDriver.run(search);
        View results = search.findViewById(R.id.rv_message_record);
        assertTrue(results.getHeight() > 0);
        assertTrue(AppDriver.texts(search).toString(), AppDriver.texts(search).contains("聊天记录"));
    }

    @Test
    public void twoLikesShowAsOneInteractionWithBothAvatarsAndTheScreenOffersClearAndMute() throws Exception {
        for (String mobile : new String[] {"13800000002", "13800000003"}) {   // both follow Lina and like her post
            Activity main = showTab(logIn(mobile), 1);
            RecyclerView feed = main.findViewById(R.id.rv_feed);
            // Rows off the screen have no view holder, so each position is scrolled in before it
            // is looked up. Only the first of her posts is liked. If none is found, the account
            // likes nothing and the check for two avatars fails later.
            for (int i = 0; i < feed.getAdapter().getItemCount(); i++) {
                feed.scrollToPosition(i);
                shadowOf(Looper.getMainLooper()).idle();
                RecyclerView.ViewHolder post = feed.findViewHolderForAdapterPosition(i);
                TextView author = post == null ? null : post.itemView.findViewById(R.id.tv_video_author);
                if (author != null && author.getText().toString().contains("Lina")) {
                    post.itemView.findViewById(R.id.iv_like).performClick();
                    break;
                }
            }
            AppDriver.run(main);
        }
        Activity interactions = open(logIn("13800000001"), a -> ActivityLauncher.openInteraction(a, 0));
        ViewGroup likers = null;
        for (View row : rows(interactions.findViewById(R.id.rv_message))) {
            View users = row.findViewById(R.id.ll_user_list);
            // With no break, the last shown liker list wins. If no row shows one, likers stays
            // null and the next line throws.
            if (users != null && users.isShown()) {
                likers = (ViewGroup) users;
            }
        }
        assertTrue(likers.getChildCount() >= 2);
        assertTrue(likers.getChildAt(0) instanceof CircleImageView);
        ImageButton more = ((CommonTitleBar) interactions.findViewById(R.id.title_bar)).getRightImageButton();
        assertTrue(more.isShown() && more.getHeight() >= more.getWidth() / 2);   // an icon, not a 1 px line
        more.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View options = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(AppDriver.shown(options, "清空消息"));
        assertNotNull(AppDriver.shown(options, "消息免打扰"));
    }

    @Test
    public void aCircleShowsItsPostsMembersAndAdminsCandidates() throws Exception {
        Activity main = logIn("13800000002");
        Activity circle = open(main, a -> ActivityLauncher.openGroupInfo(a, "五道口篮球", "20002", false));
        assertTrue(AppDriver.texts(circle).stream().anyMatch(text -> text.startsWith("三分球集锦")));
        ImageView share = ((CommonTitleBar) circle.findViewById(R.id.title_bar)).getRightCustomView()
                .findViewById(R.id.iv_share);
        assertTrue(AppDriver.onScreen(share) && share.getDrawable().getIntrinsicWidth() > 1);
        share.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(AppDriver.shown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "分享到"));
        assertIcon(circle.findViewById(R.id.fab_publish));                        // a member's publish and chat
        assertIcon(circle.findViewById(R.id.fab_chat)).performClick();
        assertEquals(TeamMessageActivity.class.getName(),
                shadowOf(circle).getNextStartedActivity().getComponent().getClassName());
        assertReadable(circle, "动态", "介绍");
        ((View) AppDriver.shown(circle.getWindow().getDecorView(), "介绍").getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        List<String> info = AppDriver.texts(circle);                             // joined at the server's start
        // The entry just before "我已加入" in on-screen text order must be "1天". If the label is
        // missing, indexOf gives -1, get(-2) throws, and the message is lost.
        assertEquals(info.toString(), "1天", info.get(info.indexOf("我已加入") - 1));
        lastRowHeight(circle.findViewById(R.id.rv_post));
        int member = lastRowHeight(circle.findViewById(R.id.rv_members));
        // A member row shorter than half the window means rows are not stretched to fill the list.
        assertTrue(member < circle.findViewById(R.id.rv_members).getRootView().getHeight() / 2);

        Activity admins = open(main, a -> ActivityLauncher.openGroupTransferAsAdmin(a, 1, "20002"));
        View list = admins.findViewById(R.id.rv_group_member);
        // The last row is shorter than the list that holds it.
        assertTrue(lastRowHeight(list) < list.getHeight());
        assertTrue(AppDriver.texts(admins).containsAll(Arrays.asList("添加管理员", "Lina", "Kevin")));

        Activity find = open(main, a -> ActivityLauncher.openFindGroupPostings(a, "whole_country", ""));
        EditText query = find.findViewById(R.id.et_search);
        query.setText("篮球");
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppDriver.run(find);
        // The search results are in the first child of ll_add_item.
        View groups = ((ViewGroup) find.findViewById(R.id.ll_add_item)).getChildAt(0);
        int group = lastRowHeight(groups.findViewById(R.id.rv_group_postings));
        assertTrue(group < find.getWindow().getDecorView().getHeight() / 2);

        Intent home = new Intent(main, GroupHomePageActivity.class);              // the older circle home page
        home.putExtra("key_common_string", "20001");
        home.putExtra("key_common_string_two", "30001");
        Activity page = open(main, a -> a.startActivity(home));
        assertTrue(AppDriver.texts(page).containsAll(Arrays.asList("北京大学", "加入圈子")));
        View school = page.findViewById(R.id.item_group_school);                  // its value stands right of its title
        // The value's left edge lies past the title's right edge, so the two do not overlap.
        assertTrue(school.findViewById(R.id.tv_content).getLeft() > school.findViewById(R.id.tv_title).getRight());
    }

    @Test
    public void aCirclesVideoOnMobileDataWaitsForItsPlayButton() throws Exception {
        Activity main = logIn("13800000002");
        Activity circle = open(main, a -> ActivityLauncher.openGroupInfo(a, "五道口篮球", "20002", false));
        ((AppBarLayout) circle.findViewById(R.id.app_bar_layout)).setExpanded(false, false);   // scrolled to the posts
        shadowOf(Looper.getMainLooper()).idle();
        View post = ((RecyclerView) circle.findViewById(R.id.rv_post)).getChildAt(0);   // 三分球集锦, a video
        assertIcon(post.findViewById(R.id.iv_play));                                     // marked as one
        ((RecyclerView) post.findViewById(R.id.rv_images)).getChildAt(0).performClick();
        Activity player = AppDriver.open(shadowOf(circle).getNextStartedActivity());
        TextView pause = ShadowDialog.getLatestDialog().findViewById(R.id.tv_pause);    // not on wifi: it asks first
        assertOnLight(pause);
        pause.performClick();
        assertIcon(player.findViewById(R.id.iv_video_play)).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_start).performClick();
        assertTrue(((PLVideoView) player.findViewById(R.id.video_view)).isPlaying());
    }

    @Test
    public void aPostUploadingToACircleShowsItsProgressWithoutRetryOrDelete() throws Exception {
        Activity circle = open(logIn("13800000004"), a -> ActivityLauncher.openGroupInfo(a, "北大摄影社", "20001", false));
        circle.findViewById(R.id.fab_publish).performClick();
        Activity publish = Robolectric.buildActivity(ImagePublishActivity.class, shadowOf(circle).getNextStartedActivity())
                .setup().get();
        ((EditText) publish.findViewById(R.id.et_publish_content)).setText("周末去拍银杏");
        Thread.sleep(500);   // 发布 ignores a tap within half a second of the last, on the wall clock (ClickUtils)
        publish.findViewById(R.id.fl_publish).performClick();
        BaseQuickAdapter<?, ?> posts = (BaseQuickAdapter<?, ?>) ((RecyclerView) circle.findViewById(R.id.rv_post))
                .getAdapter();
        // Tasks run one at a time, and the loop stops as soon as the header exists. Anything
        // queued behind it, such as the reply that replaces the upload state, has not run yet.
        // idle() would drain them all. After 100 tasks with no header, the lookup below finds
        // nothing to show.
        for (int i = 0; i < 100 && posts.getHeaderLayoutCount() == 0; i++) {    // the header, before the server answers
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        // Stepping single tasks skips the layout pass. Measuring at the decor view's current size
        // and laying it out gives the views the positions onScreen checks.
        View screen = circle.getWindow().getDecorView();                          // laid out as its next frame would
        screen.measure(View.MeasureSpec.makeMeasureSpec(screen.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(screen.getHeight(), View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, screen.getWidth(), screen.getHeight());
        assertTrue(AppDriver.onScreen(AppDriver.shown(screen, "上传中...")));
        View header = posts.getHeaderLayout();
        assertFalse(header.findViewById(R.id.tv_retry).isShown() || header.findViewById(R.id.iv_delete).isShown());
    }

    @Test
    public void aVideoChosenForAPostShowsItsPlayMarkAndTheAddCellNone() throws Exception {
        Activity main = logIn("13800000003");
        ActivityLauncher.openImagePublish(main, 1);
        Activity publish = Robolectric.buildActivity(ImagePublishActivity.class, shadowOf(main).getNextStartedActivity())
                .setup().get();
        assertFalse(publish.findViewById(R.id.iv_is_video).isShown());   // the add cell, nothing chosen yet
        // The file holds PNG bytes under an .mp4 name. The test only passes its path on.
        PublishHelper.getInstance().addVideo(picture("clip.mp4").getPath());
        // A fresh publish screen is built after the video is added. The first screen is left as it
        // was and never checked again.
        ActivityLauncher.openImagePublish(main, 1);
        publish = Robolectric.buildActivity(ImagePublishActivity.class, shadowOf(main).getNextStartedActivity())
                .setup().get();
        assertIcon(publish.findViewById(R.id.iv_is_video));
    }

    @Test
    public void theFirstShakeShowsTheFollowGuideOnce() throws Exception {
        Activity main = logIn("13800000001");
        // The same shake video opens twice: the first opening expects one guide and the second
        // none. getShownDialogs keeps every dialog shown since the test began, so only those still
        // showing are counted.
        for (boolean first : new boolean[] {true, false}) {
            ActivityLauncher.openVideoPlay(main, 7, VideoPlayEntity.getShakeInstance());
            AppDriver.open(shadowOf(main).getNextStartedActivity());
            List<Dialog> guides = new ArrayList<>();
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog instanceof GuideFollowVideoDialog && dialog.isShowing()) {
                    guides.add(dialog);
                }
            }
            assertEquals(first ? 1 : 0, guides.size());
            // Dismissing the guide and idling keeps it from counting, or staying on top, in the
            // second round.
            guides.forEach(Dialog::dismiss);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void aCommentCanBeLiked() throws Exception {
        Activity main = logIn("13800000005");
        Intent intent = new Intent(main, FeedCommentsActivity.class);
        intent.putExtras(FeedCommentsActivity.buildArguments(true, "40003", 0, -1, "10005", null, true));
        Activity comments = open(main, a -> a.startActivity(intent));
        comments.findViewById(R.id.et_comment_input).performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_comment_input)).setText("加油");
        shadowOf(Looper.getMainLooper()).idle();
        assertOnLight(input.findViewById(R.id.et_comment_input));
        input.findViewById(R.id.iv_send).performClick();
        AppDriver.run(comments);

        // The comments screen opens again from the same intent, so the comment just sent is loaded
        // into its list.
        comments = open(main, a -> a.startActivity(intent));
        int panel = ((ColorDrawable) comments.findViewById(R.id.ll_root_view).getBackground()).getColor();
        TextView header = comments.findViewById(R.id.ttv_comments_number);      // white, on the dark panel
        assertTrue(AppDriver.onScreen(header) && Color.luminance(panel) < 0.5f
                && Color.luminance(header.getCurrentTextColor()) > 0.5f);
        View row = ((RecyclerView) comments.findViewById(R.id.rv_comments)).getChildAt(0);
        assertTrue(row.getHeight() < comments.findViewById(R.id.rv_comments).getHeight());
        TextView likes = row.findViewById(R.id.thumbs_up_number_id);
        // The count must be a plain integer, or parseInt throws.
        int before = Integer.parseInt(likes.getText().toString());
        Button thumb = row.findViewById(R.id.thumbs_up_id);                    // a word, in the colour of its state
        assertTrue(AppDriver.onScreen(thumb) && thumb.getText().toString().equals("赞"));
        // The background's default colour is compared before and after the tap. Any change counts
        // as the liked state.
        int unliked = ((GradientDrawable) thumb.getBackground()).getColor().getDefaultColor();
        row.findViewById(R.id.thumbs_up).performClick();
        AppDriver.run(comments);
        // One tap adds exactly one, from the number read before it.
        assertEquals(String.valueOf(before + 1), likes.getText().toString());
        assertNotEquals(unliked, ((GradientDrawable) thumb.getBackground()).getColor().getDefaultColor());
    }
}
