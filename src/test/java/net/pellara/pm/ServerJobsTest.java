/*
 * Logs in to the test server with seeded mobile numbers, walks the app's screens with AppDriver,
 * and asserts on the texts and controls each screen shows once the server's answers have arrived.
 * Every test starts from AppDriver.firstRun, but the server's store is shared across tests, so
 * follows, joins, posts, bindings and redeemed codes made by one test remain for later ones. Most
 * tests keep one order: log in, open MainActivity from the intent the login yields, ask
 * ActivityLauncher for a screen, then open the activity it started so its loads finish.
 */
package net.pellara.pm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import net.pellara.pm.controller.PublishHelper;
import net.pellara.pm.controller.UserManager;
import net.pellara.pm.controller.VideoRecordController;
import net.pellara.pm.entity.PGroupEntity;
import net.pellara.pm.entity.PmFeedEntity;
import net.pellara.pm.im.ImLoginManager;
import net.pellara.pm.ui.activity.FeedVideoPlayActivity;
import net.pellara.pm.ui.activity.ImagePublishActivity;
import net.pellara.pm.ui.activity.LoginActivity;
import net.pellara.pm.ui.activity.main.MainActivity;
import net.pellara.pm.ui.fragment.UserFragment;
import net.pellara.pm.utils.ActivityLauncher;
import net.pellara.pm.widget.CommonTitleBar;
import net.pellara.pm.widget.LoginEditView;
import net.pellara.pm.widget.SuperBottomView2;
import net.pellara.pm.wxapi.WXEntryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs that rest on the stand-in server answering in the form the app reads. */
@RunWith(RobolectricTestRunner.class)
public class ServerJobsTest {
    /**
     * Runs before every test, so screens from earlier tests stay off the new event bus and no
     * token or chosen media carries over.
     */
    @Before
    public void firstRun() throws Exception {
        AppDriver.firstRun();
    }

    @Test
    public void aPostShowsItsTextAndDate() throws Exception {
        // logIn returns the intent the login screen started; open turns it into the running main
        // activity.
        Activity main = AppDriver.open(AppDriver.logIn("13800000002"));
        ActivityLauncher.openFeedDetailDefault(main, "40001");
        // ActivityLauncher only starts an intent on main; the detail screen is built from that
        // next started intent and loaded by AppDriver.open.
        List<String> texts = AppDriver.texts(AppDriver.open(shadowOf(main).getNextStartedActivity()));
        assertTrue(texts.toString(), texts.contains("未名湖的黄昏，今天的晚霞很好看"));
        // The expected date is formatted in the JVM's default time zone and locale, so the string
        // follows the machine the test runs on.
        assertTrue(texts.toString(), texts.contains(new SimpleDateFormat("yyyy年MM月dd日").format(new Date(1546700000000L))));
    }

    @Test
    public void aPostInReviewRefusesSharing() throws Exception {
        Activity main = AppDriver.open(AppDriver.logIn("13800000002"));
        ActivityLauncher.openFeedDetailDefault(main, "40005");
        Activity detail = AppDriver.open(shadowOf(main).getNextStartedActivity());
        detail.findViewById(R.id.iv_share).performClick();
        assertEquals(detail.getString(R.string.hint_feed_in_review), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPostInReviewShowsToItsAuthorOnly() throws Exception {
        // The same user page, 10003, is read under two logins; the post text must appear for
        // 13800000003 and not for 13800000002.
        assertFalse(momosPosts("13800000002").contains("外滩的夜景"));   // 阿杰
        assertTrue(momosPosts("13800000003").contains("外滩的夜景"));    // Momo, its author
    }

    /** The texts of the posts on Momo's page, each row scrolled into view. */
    private static List<String> momosPosts(String mobile) throws Exception {
        Activity main = AppDriver.open(AppDriver.logIn(mobile));
        ActivityLauncher.openUserCenter(main, "10003");
        RecyclerView feed = AppDriver.open(shadowOf(main).getNextStartedActivity()).findViewById(R.id.rv_feed);
        List<String> texts = new ArrayList<>();
        // RecyclerView binds only rows near the viewport, so each position is scrolled to and the
        // looper idled before its holder is read; otherwise findViewHolderForAdapterPosition gives
        // null for rows off screen.
        for (int i = 0; i < feed.getAdapter().getItemCount(); i++) {
            feed.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            AppDriver.texts(feed.findViewHolderForAdapterPosition(i).itemView, texts);
        }
        return texts;
    }

    @Test
    public void aCirclePostWithTheSyncOffKeepsItsKindAndStaysOutOfTheFeeds() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCESS_FINE_LOCATION",
                "android.permission.ACCESS_COARSE_LOCATION");   // asked for by the publish screen
        // The file is written with 1000 zero bytes, so the path handed to PublishHelper names a
        // file that exists.
        File video = new File(RuntimeEnvironment.getApplication().getFilesDir(), "trail.mp4");
        Files.write(video.toPath(), new byte[1000]);
        Activity main = AppDriver.open(AppDriver.logIn("13800000003"));   // Momo, in 全国跑者
        ActivityLauncher.openGroupInfo(main, "全国跑者", "20003", false);
        Activity circle = AppDriver.open(shadowOf(main).getNextStartedActivity());
        for (String text : new String[] {"山路", "补给", "晨练"}) {   // a video and a text with 同步到我的动态 off, a text with it on
            // Only the first pass adds a video, so 山路 is published with media and the other two
            // with text alone.
            if (text.equals("山路")) {
                PublishHelper.getInstance().addVideo(video.getPath());   // as the album and the cut leave it
            }
            circle.findViewById(R.id.fab_publish).performClick();
            // The publish screen is built from the intent the fab started, so it gets the extras
            // the circle page put in it.
            ActivityController<ImagePublishActivity> publish = Robolectric.buildActivity(ImagePublishActivity.class,
                    shadowOf(circle).getNextStartedActivity()).setup();
            ((EditText) publish.get().findViewById(R.id.et_publish_content)).setText(text);
            ((Switch) publish.get().findViewById(R.id.switch_sync_content)).setChecked(text.equals("晨练"));
            Thread.sleep(500);   // 发布 ignores a tap within half a second of the last (ClickUtils)
            publish.get().findViewById(R.id.fl_publish).performClick();
            publish.pause().stop().destroy();   // it finished; the circle's page publishes
            // Waits, within AppDriver.until's limit, until the circle page shows the new text, so
            // each publish has landed before the next begins.
            AppDriver.until(() -> AppDriver.texts(circle).contains(text));
        }
        RecyclerView posts = circle.findViewById(R.id.rv_post);
        ((RecyclerView) row(posts, "山路").findViewById(R.id.rv_images)).getChildAt(0).performClick();
        // Tapping the first image in 山路's row must start the video player, which shows the post
        // kept its video kind.
        assertEquals(FeedVideoPlayActivity.class.getName(), shadowOf(circle).getNextStartedActivity().getComponent().getClassName());
        // 补给 had no video, so its row must use the text view type.
        assertEquals(PmFeedEntity.Type.FEED_TYPE_TEXT, posts.getChildViewHolder(row(posts, "补给")).getItemViewType());
        List<String> page = momosPosts("13800000003");
        // retainAll keeps only the three published texts; 晨练 alone had the sync switch on, so the
        // personal page must hold just that one.
        page.retainAll(Arrays.asList("山路", "补给", "晨练"));
        assertEquals(Collections.singletonList("晨练"), page);
    }

    /** The row of the list that shows the text, scrolled into view. */
    private static View row(RecyclerView list, String text) {
        // Scrolls each position into view and idles so its holder is bound before its texts are
        // collected; a text found in no row ends in an AssertionError.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            List<String> texts = new ArrayList<>();
            AppDriver.texts(list.findViewHolderForAdapterPosition(i).itemView, texts);
            if (texts.contains(text)) {
                return list.findViewHolderForAdapterPosition(i).itemView;
            }
        }
        throw new AssertionError(text + " is not in the list");
    }

    @Test
    public void aPostSearchShowsThePostsText() throws Exception {
        Activity main = AppDriver.open(AppDriver.logIn("13800000002"));
        ActivityLauncher.openFindGroupPostings(main, "whole_country", "");
        Activity find = AppDriver.open(shadowOf(main).getNextStartedActivity());
        EditText query = find.findViewById(R.id.et_search);
        query.setText("配速");
        // An editor action with IME_ACTION_SEARCH acts as the keyboard's search key and starts the
        // query; run then lets the answer arrive.
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppDriver.run(find);
        assertTrue(AppDriver.texts(find).toString(), AppDriver.texts(find).contains("今天 10 公里，配速 5:20"));
    }

    @Test
    public void myCirclesShowTheCirclesOfOneWhoOwnsNone() throws Exception {
        List<String> texts = AppDriver.texts(myCircles("13800000001"));   // Lina
        // Both circles the account belongs to must be listed even though it owns none.
        assertTrue(texts.toString(), texts.contains("北大摄影社") && texts.contains("五道口篮球"));
    }

    @Test
    public void myCirclesShowAnOwnedCircleOnceUnderTheStar() throws Exception {
        List<String> texts = AppDriver.texts(myCircles("13800000004"));   // 小周, 北大摄影社's owner
        // A frequency of exactly one catches the owned-circle header appearing twice, and the
        // owned circle must be the very next text after it.
        assertEquals(texts.toString(), 1, Collections.frequency(texts, "★  我的圈子"));
        assertEquals("北大摄影社", texts.get(texts.indexOf("★  我的圈子") + 1));
    }

    @Test
    public void contactsAndCirclesStandUnderTheirLettersBesideOneNarrowIndex() throws Exception {
        Activity main = AppDriver.open(AppDriver.logIn("13800000001"));   // Lina: friends 阿杰, 小周; circles 北大摄影社, 五道口篮球
        ActivityLauncher.openContacts(main);
        Activity contacts = AppDriver.open(shadowOf(main).getNextStartedActivity());
        assertIndexed(contacts, "A", "阿杰", "X", "小周");
        ((SmartRefreshLayout) contacts.findViewById(R.id.srl_refresh)).autoRefresh();   // a pull: still one index
        AppDriver.run(contacts);
        // After the refresh the sidebar must still hold one child; a load that adds another index
        // would raise this count.
        assertEquals(1, ((ViewGroup) contacts.findViewById(R.id.ll_sidebar)).getChildCount());
        contacts.findViewById(R.id.rl_group_layout).performClick();
        assertIndexed(AppDriver.open(shadowOf(contacts).getNextStartedActivity()), "B", "北大摄影社", "W", "五道口篮球");
    }

    /**
     * Each name stands under its letter, the index is a narrow column at the right edge, and the row beside it, in
     * the index's band, takes a tap.
     */
    private static void assertIndexed(Activity list, String... lettersAndNames) throws Exception {
        List<String> texts = AppDriver.texts(list);
        for (int i = 0; i < lettersAndNames.length; i += 2) {
            // The text just before each name, in view order, must be its letter; if the name is
            // missing, indexOf gives -1 and get(-2) throws rather than failing the assertion.
            assertEquals(texts.toString(), lettersAndNames[i], texts.get(texts.indexOf(lettersAndNames[i + 1]) - 1));
        }
        View index = ((ViewGroup) list.findViewById(R.id.ll_sidebar)).getChildAt(0);
        int[] at = new int[2];
        index.getLocationOnScreen(at);
        int screen = list.getWindow().getDecorView().getWidth();
        // Narrow means under a tenth of the window width, e.g. under 108 px on a 1080 px window by
        // integer division, and the index's right edge must meet the window's right edge exactly.
        assertTrue(index.getWidth() + " of " + screen, index.getWidth() < screen / 10 && at[0] + index.getWidth() == screen);
        long now = SystemClock.uptimeMillis();
        // A down and an up at the window's horizontal middle and the index's vertical middle, so
        // the tap lands on the row beside the index rather than on the index itself.
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            list.dispatchTouchEvent(MotionEvent.obtain(now, now, action, screen / 2f, at[1] + index.getHeight() / 2f, 0));
        }
        assertNotNull(AppDriver.run(list));   // the row's screen: a person's page, a circle's chat
    }

    /** Contacts → 圈子. */
    private static Activity myCircles(String mobile) throws Exception {
        Activity main = AppDriver.open(AppDriver.logIn(mobile));
        ActivityLauncher.openContacts(main);
        Activity contacts = AppDriver.open(shadowOf(main).getNextStartedActivity());
        contacts.findViewById(R.id.rl_group_layout).performClick();
        return AppDriver.open(shadowOf(contacts).getNextStartedActivity());
    }

    @Test
    public void aCircleCardTappedInAChatOpensTheCardsCircle() throws Exception {
        Activity main = AppDriver.open(AppDriver.logIn("13800000003"));   // Momo, not in 五道口篮球
        // Sends a card for circle 20002, team 30002, into the P2P session with account 10001, then
        // opens that session so the card is its latest message.
        ImLoginManager.getInstance().shareGroupCard("10001", "", SessionTypeEnum.P2P, circle("20002", "30002", "五道口篮球"));
        NimUIKit.startP2PSession(main, "10001");
        List<String> texts = AppDriver.texts(tapLastCard(AppDriver.open(shadowOf(main).getNextStartedActivity())));
        assertTrue(texts.toString(), texts.contains("五道口篮球"));

        // Only the switch of account matters here, so the intent this login returns is discarded.
        AppDriver.logIn("13800000005");   // Kevin shares 全国跑者 (anyone may join) in 五道口篮球's chat
        // This card goes into team session 30002 of circle 20002.
        ImLoginManager.getInstance().shareGroupCard("30002", "20002", SessionTypeEnum.Team, circle("20003", "30003", "全国跑者"));
        main = AppDriver.open(AppDriver.logIn("13800000002"));   // 阿杰, in 五道口篮球, not in 全国跑者
        ImLoginManager.getInstance().goTeamAct(main, "30002", "20002");
        texts = AppDriver.texts(tapLastCard(AppDriver.open(shadowOf(main).getNextStartedActivity())));
        assertTrue(texts.toString(), texts.contains("全国跑者"));                     // its chat
        assertTrue(AppDriver.texts(myCircles("13800000002")).contains("全国跑者"));   // joined
    }

    /**
     * Fills only id, tid and tname; every other field keeps its default.
     */
    private static PGroupEntity circle(String id, String tid, String name) {
        PGroupEntity circle = new PGroupEntity();
        circle.id = id;
        circle.tid = tid;
        circle.tname = name;
        return circle;
    }

    /** Taps the card last sent in the chat; returns the screen the tap leads to. */
    private static Activity tapLastCard(Activity chat) throws Exception {
        RecyclerView messages = chat.findViewById(R.id.messageListView);
        // The last child of the message list is taken as the newest message; the tap starts
        // another screen, which run catches and open loads.
        messages.getChildAt(messages.getChildCount() - 1).findViewById(R.id.message_item_content).performClick();
        return AppDriver.open(AppDriver.run(chat));
    }

    @Test
    public void aPostInReviewIsOnItsCirclesCardForItsAuthorOnly() throws Exception {
        // Each entry pairs a login with the two texts expected on the 五道口篮球 card: its post count
        // and its latest post.
        for (String[] seen : new String[][] {{"13800000002", "圈子动态1条", "三分球集锦，周六的比赛"},   // 阿杰
                {"13800000001", "圈子动态2条", "周六约球，还差两个人"}}) {                            // Lina, its author
            List<String> texts = AppDriver.texts(AppDriver.open(AppDriver.logIn(seen[0])));   // the circles tab
            int card = texts.indexOf("五道口篮球");   // name, school, members, posts, latest post
            // subList(card + 3, card + 5) takes the fourth and fifth texts of the card; a missing
            // name gives card -1, so texts 2 and 3 are compared and the check fails.
            assertEquals(texts.toString(), Arrays.asList(seen[1], seen[2]), texts.subList(card + 3, card + 5));
        }
    }

    @Test
    public void aNewFanShowsJustNow() throws Exception {
        Activity main = AppDriver.open(AppDriver.logIn("13800000005"));   // Kevin follows Momo
        ActivityLauncher.openUserInfo(main, "10003");
        Activity user = AppDriver.open(shadowOf(main).getNextStartedActivity());
        // Tapping tv_attention on user 10003's info screen makes the follow; run lets the server's
        // answer land before the next login.
        user.findViewById(R.id.tv_attention).performClick();
        AppDriver.run(user);
        main = AppDriver.open(AppDriver.logIn("13800000003"));
        ActivityLauncher.openFansMessage(main);
        List<String> texts = AppDriver.texts(AppDriver.open(shadowOf(main).getNextStartedActivity()));
        // A missing name gives indexOf -1, so index 1 is read and the check fails instead of
        // throwing.
        assertEquals(texts.toString(), "刚刚", texts.get(texts.indexOf("Kevin") + 2));   // name, 关注了你..., time
    }

    @Test
    public void theMusicPageShowsItsVideos() throws Exception {
        Activity main = AppDriver.open(AppDriver.logIn("13800000002"));
        ActivityLauncher.openMusicDetails(main, "50002");
        RecyclerView videos = AppDriver.open(shadowOf(main).getNextStartedActivity()).findViewById(R.id.rv_my_video);
        // getChildCount counts laid-out rows, so any child means at least one video was bound
        // after loading.
        assertTrue(videos.getChildCount() > 0);
    }

    @Test
    public void theNotesListTheirTwoPeopleAndAreClearedAtOnce() throws Exception {
        Activity main = AppDriver.open(AppDriver.logIn("13800000003"));   // Momo, no friends yet
        // Sends one message to each of 10004 and 10005 from the send-message button on their info
        // page, so both show up in the notes.
        for (String other : new String[]{"10004", "10005"}) {
            ActivityLauncher.openUserInfo(main, other);
            Activity user = AppDriver.open(shadowOf(main).getNextStartedActivity());
            user.findViewById(R.id.tv_send_msg).performClick();
            Activity chat = AppDriver.open(shadowOf(user).getNextStartedActivity());
            ((EditText) chat.findViewById(R.id.editTextMessage)).setText("你好");
            chat.findViewById(R.id.buttonSendMessage).performClick();
            AppDriver.run(chat);
        }
        ActivityLauncher.openNotes(main);
        Activity notes = AppDriver.open(shadowOf(main).getNextStartedActivity());
        List<String> texts = AppDriver.texts(notes);
        assertTrue(texts.toString(), texts.contains("小纸条") && texts.contains("小周") && texts.contains("Kevin"));
        // 清空 opens a confirm dialog; after 确定, run lets the clear finish and the notes screen must
        // close.
        AppDriver.shown(notes.getWindow().getDecorView(), "清空").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View confirm = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(AppDriver.shown(confirm, "清空所有小纸条消息?"));
        AppDriver.shown(confirm, "确定").performClick();
        AppDriver.run(notes);
        assertTrue(notes.isFinishing());
        ActivityLauncher.openNotes(main);
        // A freshly opened notes screen must show neither name, so the clear did more than empty
        // the screen that was open.
        texts = AppDriver.texts(AppDriver.open(shadowOf(main).getNextStartedActivity()));
        assertFalse(texts.toString(), texts.contains("小周") || texts.contains("Kevin"));
    }

    @Test
    public void aSongIsUsedInTheRecorder() throws Exception {
        Activity main = AppDriver.open(AppDriver.logIn("13800000002"));
        ActivityLauncher.openVideoRecord(main);
        Activity recorder = AppDriver.open(shadowOf(main).getNextStartedActivity());
        ImageView back = recorder.findViewById(R.id.iv_back);
        assertTrue(back.isShown() && back.getDrawable().getIntrinsicWidth() > 1);   // an icon, not a pixel
        AppDriver.shown(recorder.getWindow().getDecorView(), "选音乐").performClick();
        Intent pick = shadowOf(recorder).getNextStartedActivity();
        Activity music = AppDriver.open(pick);
        RecyclerView songs = music.findViewById(R.id.rv_music_list);
        songs.getChildAt(0).performClick();   // plays the song, which shows 使用
        AppDriver.run(music);
        // ll_use is taken from the same first row once playing has shown it.
        songs.getChildAt(0).findViewById(R.id.ll_use).performClick();
        AppDriver.until(music::isFinishing);
        // Robolectric does not pass a finished activity's result back by itself; receiveResult
        // hands the music screen's code and intent to the recorder as its activity result.
        shadowOf(recorder).receiveResult(pick, shadowOf(music).getResultCode(), shadowOf(music).getResultIntent());
        // The first three bytes must be the ASCII letters ID3, the header of an ID3v2 tag at the
        // start of an MP3; a short read leaves zeros there and fails the check.
        byte[] head = new byte[3];
        try (FileInputStream in = new FileInputStream(VideoRecordController.musicPath)) {
            in.read(head);
        }
        assertEquals("ID3", new String(head, StandardCharsets.US_ASCII));
        assertTrue(AppDriver.texts(recorder).contains(VideoRecordController.musicName));
    }

    @Test
    public void aWeChatCodeBoundEarlierLogsIn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppDriver.open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));   // the visitor's token
        Activity login = AppDriver.open(new Intent(app, LoginActivity.class));
        Activity binding = AppDriver.open(weChatAnswers(login, "wx-code-1"));   // an unknown code: bind a phone
        ((LoginEditView) binding.findViewById(R.id.item_login_phone)).setInputTxt("13800000004");
        binding.findViewById(R.id.tv_verify_code).performClick();
        AppDriver.run(binding);
        ((LoginEditView) binding.findViewById(R.id.item_login_pwd)).setInputTxt(server.Server.sms("13800000004").replaceAll("\\D", ""));
        binding.findViewById(R.id.tv_bind).performClick();
        // Binding leads to a pre-setting screen; tv_jump_pm skips it, and the test waits until it
        // finishes before logging in again.
        Activity preSetting = AppDriver.open(AppDriver.run(binding));
        preSetting.findViewById(R.id.tv_jump_pm).performClick();
        AppDriver.until(preSetting::isFinishing);

        login = AppDriver.open(new Intent(app, LoginActivity.class));
        // The same code, now bound to 13800000004, must lead straight to MainActivity as user
        // 10004.
        Intent next = weChatAnswers(login, "wx-code-1");
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("10004", UserManager.getInstance().getUserId());
    }

    @Test
    public void anInviteCodeIsRedeemedAndAWrongOneRefused() throws Exception {
        Activity main = AppDriver.open(AppDriver.logIn("13800000005"));
        ((SuperBottomView2) main.findViewById(R.id.tab_home)).getTabView(4).performClick();   // 我的
        AppDriver.run(main);
        // A code the server does not know is refused with a toast, while LINA1 is accepted.
        redeem(main, "ZZZZZ");
        assertEquals("邀请码不存在", ShadowToast.getTextOfLatestToast());
        redeem(main, "LINA1");
        assertEquals("助力成功", ShadowToast.getTextOfLatestToast());
        Dialog invite = openInvite(main);
        // Once redeemed, the invite dialog shows the code in tv_invite_code.
        assertEquals("LINA1", ((TextView) invite.findViewById(R.id.tv_invite_code)).getText().toString());
    }

    private static void redeem(Activity main, String code) throws Exception {
        Dialog invite = openInvite(main);
        // The code's input row must be shown before a code is typed.
        assertTrue(invite.findViewById(R.id.fl_invite_code).isShown());
        ((EditText) invite.findViewById(R.id.et_invite_code)).setText(code);
        invite.findViewById(R.id.tv_confirm).performClick();
        AppDriver.run(main);
    }

    private static Dialog openInvite(Activity main) throws Exception {
        // Keeps the last UserFragment among the support fragments; if there is none, me stays null
        // and the next line throws.
        UserFragment me = null;
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            me = f instanceof UserFragment ? (UserFragment) f : me;
        }
        ((CommonTitleBar) me.getView().findViewById(R.id.title_bar)).getRightImageButton().performClick();
        AppDriver.run(main);
        // The menu dialog's list is scrolled to position 1 and the looper run before reading its
        // holder, since an unbound position has no holder.
        RecyclerView menu = ShadowDialog.getLatestDialog().findViewById(R.id.rv_function);
        menu.scrollToPosition(1);   // 邀请好友
        AppDriver.run(main);
        menu.findViewHolderForAdapterPosition(1).itemView.performClick();
        AppDriver.run(main);
        // The invite dialog opened from the menu is now the latest dialog.
        return ShadowDialog.getLatestDialog();
    }

    /** WeChat answers the login with the code, as its SDK hands it to WXEntryActivity; returns where the login goes. */
    private static Intent weChatAnswers(Activity login, String code) throws Exception {
        // setup runs WXEntryActivity's lifecycle so it reads the code from the oauth url in the
        // extra; run then returns the screen the login screen starts.
        Robolectric.buildActivity(WXEntryActivity.class, new Intent().putExtra("_wxapi_sendauth_resp_url",
                "wxapp://oauth?code=" + code)).setup();
        return AppDriver.run(login);
    }
}
