/*
 * Drives chat screens under Robolectric against the backend that AppDriver starts, logged in as
 * the user with phone 13800000001, whose id the avatar test shows to be 10001. Each chat is
 * reached the way a person reaches it: a user's or circle's info page is opened, AppDriver.run
 * lets it load, and its chat button yields the chat Intent, which open builds into a set-up
 * activity. Messages are sent through the real input field and read back from the IM client's
 * local store by lastMessage. The follow test undoes its follow in a finally block so later runs
 * start from the same state.
 */
package net.pellara.pm.im.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.services.core.LatLonPoint;
import com.google.gson.Gson;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.LocationAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.session.IMMessageImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.pellara.pm.AppDriver;
import net.pellara.pm.R;
import net.pellara.pm.controller.UserManager;
import net.pellara.pm.network.RetrofitClient;
import net.pellara.pm.ui.activity.GroupInfoActivity;
import net.pellara.pm.ui.activity.UserInfoActivity;
import net.pellara.pm.utils.ActivityLauncher;
import net.pellara.pm.widget.SearchItemView;
import net.pellara.proto.api.ImService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * What the chat screen hands to the app's session hooks, in chats reached as a logged-in user reaches them: a tap
 * on a message's avatar and a long press (forward), the location action, and the local anti-spam check; the names
 * the chats and their search records show, and the follow button as the user's page tells it.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionHelperTest {
    @Before
    public void firstRun() throws Exception {
        AppDriver.firstRun();
    }

    @Test
    public void avatarOpensTheSenderAndLongPressForwardsToAContact() throws Exception {
        AppDriver.logIn("13800000001");
        Activity chat = circleChat();
        // nanoTime makes the text unique, so the forwarded message checked later cannot be one
        // left by an earlier run.
        String text = "周六见 " + System.nanoTime();
        send(chat, text);
        RecyclerView list = chat.findViewById(R.id.messageListView);
        // The sent message is the last child of the list, and the sender's own messages show the
        // right-hand avatar.
        View item = list.getChildAt(list.getChildCount() - 1);

        item.findViewById(R.id.message_item_portrait_right).performClick();
        Intent user = shadowOf(chat).getNextStartedActivity();
        assertEquals(UserInfoActivity.class.getName(), user.getComponent().getClassName());
        // The user page opens for the logged-in user's own id, because that user sent this
        // message.
        assertEquals("10001", user.getStringExtra("key_common_string"));

        item.findViewById(R.id.message_item_content).performLongClick();
        Activity forward = open(shadowOf(chat).getNextStartedActivity());
        forward.findViewById(R.id.rll_select_user).performClick();
        Activity search = open(shadowOf(forward).getNextStartedActivity());
        EditText keyword = ((SearchItemView) search.findViewById(R.id.item_search)).getEditText();
        keyword.setText("小周");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Searching for a contact name lists the matches; the first row is tapped, and the dialog
        // it opens confirms the forward.
        AppDriver.run(search);
        ((RecyclerView) search.findViewById(R.id.rv_section)).getChildAt(0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_send_message).performClick();
        // The forward lands in P2P session 10004, the contact the search found, with the original
        // text unchanged.
        assertEquals(text, lastMessage("10004").getContent());
    }

    @Test
    public void locationActionSendsThePlacePicked() throws Exception {
        AppDriver.logIn("13800000001");
        Activity chat = chatWith("10002");
        AppDriver.shown(chat.findViewById(R.id.nim_message_actions), "位置").performClick();
        Activity select = open(shadowOf(chat).getNextStartedActivity());
        // the place is searched for (the search screen's tips come from AMap's servers, out of reach here)
        select.findViewById(R.id.ll_search).performClick();
        // The search screen's result is fed in by hand: receiveResult answers the activity it
        // started with a point and a place name under the keys the select screen reads.
        shadowOf(select).receiveResult(shadowOf(select).getNextStartedActivity(), Activity.RESULT_OK, new Intent()
                .putExtra("key_common_entity", new LatLonPoint(39.99, 116.33)).putExtra("key_common_string", "五道口"));
        select.findViewById(R.id.tv_send).performClick();
        AppDriver.run(chat);

        LocationAttachment place = (LocationAttachment) lastMessage("10002").getAttachment();
        assertEquals(39.99, place.getLatitude(), 1e-9);
        assertEquals(116.33, place.getLongitude(), 1e-9);
        // The notice list, read straight from the server, shows the message summary that a
        // location produces, marked [位置].
        String notices = new Gson().toJson(RetrofitClient.createService(ImService.class)
                .listAllNotice(UserManager.getInstance().getUserId(), 0, 20).blockingFirst());
        assertTrue(notices, notices.contains("[位置]"));
    }

    @Test
    public void listedWordsAreReplacedBlockedOrSentMarked() throws Exception {
        AppDriver.logIn("13800000001");
        Activity chat = chatWith("10002");
        send(chat, "你是笨蛋吧");
        // A listed word is masked with one * per character, so 笨蛋 becomes **.
        assertEquals("你是**吧", lastMessage("10002").getContent());
        send(chat, "来赌博");
        // A blocked word sends nothing, so the last message is still the masked one and the text
        // stays in the input field.
        assertEquals("你是**吧", lastMessage("10002").getContent());
        assertEquals("来赌博", ((EditText) chat.findViewById(R.id.editTextMessage)).getText().toString());
        send(chat, "代开发票找我");
        // A third kind of listed phrase is sent, but flagged as caught by the client-side
        // anti-spam check.
        assertTrue(((IMMessageImpl) lastMessage("10002")).isClientAntiSpam());
    }

    @Test
    public void chatsAndTheirRecordsShowTheNamesTheServerHolds() throws Exception {
        // The main screen that logIn leads to is opened so it can launch the message-record
        // search.
        Activity main = AppDriver.open(AppDriver.logIn("13800000001"));
        String word = "约球" + System.nanoTime();
        Activity ajie = chatWith("10002");
        Activity circle = circleChat();
        assertEquals("阿杰", ((TextView) ajie.findViewById(R.id.nim_message_title)).getText().toString());
        assertEquals("五道口篮球", ((TextView) circle.findViewById(R.id.nim_message_title)).getText().toString());
        send(ajie, word);
        send(circle, word);

        // The record search finds the word in both the one-to-one chat and the circle chat, and
        // each hit shows the name the server holds, not an id.
        ActivityLauncher.openFindMessageRecord(main);
        Activity find = AppDriver.open(shadowOf(main).getNextStartedActivity());
        EditText keyword = ((SearchItemView) find.findViewById(R.id.item_search)).getEditText();
        keyword.setText(word);
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppDriver.run(find);
        List<String> texts = AppDriver.texts(find);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("聊天记录", "阿杰", "五道口篮球")));
    }

    @Test
    public void followShowsInTheChatAsOnTheUsersPage() throws Exception {
        AppDriver.logIn("13800000001");   // Lina follows 阿杰, not Kevin
        // The follow button is hidden in a chat with someone the user already follows.
        assertEquals(View.GONE, chatWith("10002").findViewById(R.id.nim_message_follow).getVisibility());
        Activity kevin = chatWith("10005");
        View follow = kevin.findViewById(R.id.nim_message_follow);
        assertEquals(View.VISIBLE, follow.getVisibility());
        follow.performClick();
        AppDriver.run(kevin);
        try {
            assertEquals(View.GONE, chatWith("10005").findViewById(R.id.nim_message_follow).getVisibility());
        } finally {
            // The follow is undone directly on the server even if the assertion fails, so the next
            // run finds Kevin unfollowed again.
            RetrofitClient.createService(ImService.class).unfollowUser("10001", "10005").blockingFirst();
        }
    }

    /** The chat of the circle 五道口篮球, opened from its info page. */
    private static Activity circleChat() throws Exception {
        // The circle's info page takes two ids under the common extra keys; run returns the chat
        // button's Intent once the page has loaded.
        Activity circle = open(new Intent(RuntimeEnvironment.getApplication(), GroupInfoActivity.class)
                .putExtra("key_common_string", "20002").putExtra("key_common_string_two", "30002"));
        AppDriver.run(circle);
        circle.findViewById(R.id.fab_chat).performClick();
        return open(AppDriver.run(circle));
    }

    /** The chat with the user, opened from the user's info page by 发消息. */
    private static Activity chatWith(String userId) throws Exception {
        Activity info = open(new Intent(RuntimeEnvironment.getApplication(), UserInfoActivity.class)
                .putExtra("key_common_string", userId));
        AppDriver.run(info);
        info.findViewById(R.id.tv_send_msg).performClick();
        return open(AppDriver.run(info));
    }

    /**
     * Builds the activity named by the Intent's component and takes it through its set-up
     * lifecycle, as the system would on start.
     */
    private static Activity open(Intent intent) throws Exception {
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
    }

    private static void send(Activity chat, String text) throws Exception {
        ((EditText) chat.findViewById(R.id.editTextMessage)).setText(text);
        chat.findViewById(R.id.buttonSendMessage).performClick();
        AppDriver.run(chat);
    }

    /**
     * Queries one message at offset 0 of the P2P session, the newest one, and returns what the
     * callback added to the list.
     */
    private static IMMessage lastMessage(String sessionId) {
        List<IMMessage> last = new ArrayList<>();
        NIMClient.getService(MsgService.class).queryMessageList(sessionId, SessionTypeEnum.P2P, 0, 1)
                .setCallback(new RequestCallbackWrapper<List<IMMessage>>() {
                    @Override
                    public void onResult(int code, List<IMMessage> result, Throwable exception) {
                        last.addAll(result);
                    }
                });
        return last.get(0);
    }
}
