/*
 * Robolectric tests of @mentions in the app's rich text widgets. RichEditText is bound to a user
 * list through MentionBuilder, then mentions are inserted, deleted and restored, and the shown
 * text is compared with getRealText, the user lists and the JSON that RichTextUtils builds from
 * the field. A RichTextView test checks that each written mention becomes a ClickableSpan that
 * reports its user.
 */
package net.pellara.pm.widget.rich;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.pellara.pm.utils.RichTextUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * @mentions: what a RichEditText hands back after inserting, deleting and restoring them, and how a RichTextView shows them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RichTextTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void insertedMentionsComeBackAsRealTextAndUsers() {
        RichEditText editText = new RichEditText(activity);
        List<UserModel> mentions = new ArrayList<>();
        // The list passed in is the one the field keeps up to date; the identity check below
        // expects the very same object back.
        new MentionBuilder().setEditText(editText).setUserList(mentions).build();
        UserModel tom = new UserModel("Tom", "7");
        UserModel ann = new UserModel("Ann", "9");

        editText.append("hi ");
        // The cursor goes to the end so that insertUser places Tom after "hi ".
        editText.setSelection(editText.length());
        editText.insertUser(tom);
        editText.append("and ");
        editText.insertUser(ann);
        editText.append("!");

        // Each mention is shown as "@" plus the name followed by a '\b' character, which
        // getRealText then drops; the users are kept in insertion order.
        assertEquals("hi @Tom\band @Ann\b!", editText.getText().toString());
        assertEquals("hi @Tomand @Ann!", editText.getRealText());
        assertEquals(Arrays.asList(tom, ann), mentions);
        assertTrue(editText.getRealUserList() == mentions);
        editText.setSelection(0);
        // Inserting Ann again at the start adds no second entry: the size stays 2. getNameList
        // then gives the users in order of first appearance in the text, with Ann before Tom.
        editText.insertUser(ann);
        assertEquals(Arrays.asList(ann, tom), editText.getNameList());
        assertEquals(2, mentions.size());
    }

    @Test
    public void aPostsContentSplitsAtAMentionedNameAsWritten() {
        RichEditText editText = new RichEditText(activity);
        new MentionBuilder().setEditText(editText).setUserList(new ArrayList<>()).build();
        editText.append("hi ");
        editText.setSelection(editText.length());
        // The name has parentheses, which are special in a regex; the JSON must still split at the
        // name exactly as written.
        editText.insertUser(new UserModel("Tom(2)", "7"));
        editText.append("!");

        // The '@' stays at the end of the preceding normal piece, the mention piece holds the bare
        // name and id, and the '\b' does not appear.
        assertEquals("[{\"normal\":\"hi @\"},{\"att\":\"Tom(2)\",\"userID\":\"7\"},{\"normal\":\"!\"}]",
                RichTextUtils.toAtFriendsJson(editText));
    }

    @Test
    public void deletingIntoAMentionRemovesAllOfIt() {
        RichEditText editText = new RichEditText(activity);
        new MentionBuilder().attachTo(editText).withUsers(new ArrayList<>()).build();
        editText.append("hi ");
        editText.setSelection(editText.length());
        editText.insertUser(new UserModel("Tom", "7"));
        // Deleting only the last character, the '\b' closing the mention, is expected to remove
        // the whole "@Tom" and drop Tom from the user list.
        editText.getText().delete(editText.length() - 1, editText.length());

        assertEquals("hi ", editText.getText().toString());
        assertTrue(editText.getRealUserList().isEmpty());
    }

    @Test
    public void restoredTextGetsItsMentionsBack() {
        RichEditText editText = new RichEditText(activity);
        UserModel tom = new UserModel("Tom", "7");
        // Only Tom occurs in the text, so Bob is expected to be left out of the restored user
        // list.
        editText.setRichText(activity, "hi @Tom!", Arrays.asList(tom, new UserModel("Bob", "3")), null);

        assertEquals("hi @Tom!", editText.getRealText());
        assertEquals(Arrays.asList(tom), editText.getRealUserList());
    }

    @Test
    public void richTextViewMakesMentionsClickable() {
        RichTextView textView = new RichTextView(activity);
        List<UserModel> clicked = new ArrayList<>();
        textView.setSpanAtUserCallBackListener((View view, UserModel user) -> clicked.add(user));
        UserModel tom = new UserModel("Tom", "7");
        // One user written twice is expected to give two spans, one for each "@Tom".
        textView.setRichText("hi @Tom and @Tom", Arrays.asList(tom), null);

        Spanned text = (Spanned) textView.getText();
        ClickableSpan[] spans = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, spans.length);
        // The first span covers "@Tom" from index 3 (the '@' after "hi ") up to index 7,
        // exclusive.
        assertEquals(3, text.getSpanStart(spans[0]));
        assertEquals(7, text.getSpanEnd(spans[0]));
        spans[1].onClick(textView);
        assertEquals(Arrays.asList(tom), clicked);
    }
}
