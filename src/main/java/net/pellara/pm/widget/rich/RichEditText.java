/*
 * Edit text that keeps a list of mentioned users beside its text. insertUser and setRichText write
 * each mention as "@name" plus an END marker under a MentionSpan and add the user when not already
 * listed, and a TextWatcher removes a whole mention when an edit deletes part of it. The user
 * getters first drop users whose full token is gone, so they report only mentions still in the
 * text.
 */
package net.pellara.pm.widget.rich;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * 可插入 @用户 的输入框: 每个 @用户 以 "@昵称\b" 插入并着色, 删除其中任一字符时整体删除;
 * getRealText() 给出去掉结束符 \b 的文本, getRealUserList()/getNameList() 给出文本中仍在的 @用户
 */
public class RichEditText extends EditText {
    /**
     * Closes every mention token; pruning looks for the name followed by this marker, and
     * getRealText strips it.
     */
    private static final String END = "\b";

    private int atColor = Color.parseColor("#FFB000");
    private List<UserModel> nameList = new ArrayList<>();

    public RichEditText(Context context) {
        super(context);
        init();
    }

    public RichEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        addTextChangedListener(new MentionWatcher());
    }

    public void insertUser(UserModel user) {
        if (user == null || user.getUser_name() == null) {
            return;
        }
        String token = "@" + user.getUser_name() + END;
        Editable editable = getText();
        // getSelectionStart is -1 when the field has no cursor, so the token then goes at the
        // front.
        int start = Math.max(getSelectionStart(), 0);
        editable.insert(start, token);
        // The span also covers the END marker, so deleting the marker removes the whole name.
        editable.setSpan(new MentionSpan(atColor), start, start + token.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // contains uses UserModel.equals on name and id, so mentioning the same user twice keeps a
        // single entry.
        if (!nameList.contains(user)) {
            nameList.add(user);
        }
        setSelection(start + token.length());
    }

    public void addAtUser(UserModel user) {
        insertUser(user);
    }

    public void insertMention(UserModel user) {
        insertUser(user);
    }

    /**
     * 恢复文本 (如草稿), 其中的 "@昵称" 恢复为 @用户
     */
    public void setRichText(Context context, String text, List<UserModel> users, List<String> topics) {
        setText("");
        nameList.clear();
        if (text == null) {
            return;
        }
        Editable editable = getText();
        editable.append(text);
        if (users != null) {
            for (UserModel user : users) {
                if (user == null || user.getUser_name() == null) {
                    continue;
                }
                String token = "@" + user.getUser_name();
                // For example, "hi @Ann" with user Ann becomes "hi @Ann" plus END with a span over
                // positions 3 to 8, and the next search starts after that END.
                int start = editable.toString().indexOf(token);
                while (start >= 0) {
                    int end = start + token.length();
                    // A marker is added only when missing, so text that already carries one does
                    // not get a second.
                    if (end >= editable.length() || editable.charAt(end) != END.charAt(0)) {
                        editable.insert(end, END);
                    }
                    editable.setSpan(new MentionSpan(atColor), start, end + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    if (!nameList.contains(user)) {
                        nameList.add(user);
                    }
                    start = editable.toString().indexOf(token, end + 1);
                }
            }
        }
        setSelection(editable.length());
    }

    public void setMentionedUsers(List<UserModel> users) {
        nameList = users;
    }

    /**
     * 文本中仍在的 @用户 (就是本输入框记录 @用户 的列表)
     */
    public List<UserModel> getRealUserList() {
        // Returns the stored list itself after pruning, so changes to the returned list change
        // what this edit text records.
        pruneUsers(getText().toString());
        return nameList;
    }

    /**
     * 文本中仍在的 @用户, 按在文本中出现的先后
     */
    public List<UserModel> getNameList() {
        final String text = getText().toString();
        pruneUsers(text);
        List<UserModel> list = new ArrayList<>(nameList);
        // Pruning first ensures every token is found, so indexOf never gives -1 and the order
        // follows position in the text.
        Collections.sort(list, (a, b) -> text.indexOf(token(a)) - text.indexOf(token(b)));
        return list;
    }

    public String getRealText() {
        return getText().toString().replace(END, "");
    }

    private static String token(UserModel user) {
        return "@" + user.getUser_name() + END;
    }

    private void pruneUsers(String text) {
        // A null list, which setMentionedUsers can set, is replaced by an empty one and nothing is
        // pruned.
        if (nameList == null) {
            nameList = new ArrayList<>();
            return;
        }
        for (Iterator<UserModel> it = nameList.iterator(); it.hasNext(); ) {
            UserModel user = it.next();
            if (user == null || !text.contains(token(user))) {
                it.remove();
            }
        }
    }

    private static class MentionSpan extends ForegroundColorSpan {
        MentionSpan(int color) {
            super(color);
        }
    }

    /**
     * 删去 @用户 中的任一字符时删去整个 @用户
     */
    private class MentionWatcher implements TextWatcher {
        /**
         * Mention hit by the pending deletion, carried from beforeTextChanged to afterTextChanged;
         * if several overlap, the last one found is kept.
         */
        private MentionSpan brokenSpan;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Only edits that shrink the text matter: pure inserts, and replacements at least as
            // long as the removed part, are ignored.
            if (count == 0 || after >= count || !(s instanceof Spanned)) {
                return;
            }
            Spanned spanned = (Spanned) s;
            for (MentionSpan span : spanned.getSpans(start, start + count, MentionSpan.class)) {
                if (spanned.getSpanStart(span) < start + count && spanned.getSpanEnd(span) > start) {
                    brokenSpan = span;
                }
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // For example, backspace over the END of "hi @Ann" plus END shrinks the span to 3 to
            // 7, and that range is then deleted, leaving "hi ".
            MentionSpan span = brokenSpan;
            if (span == null) {
                return;
            }
            // The field is cleared and the span removed before the delete because the delete calls
            // this watcher again; with no span left it finds nothing and does not loop.
            brokenSpan = null;
            int start = s.getSpanStart(span);
            int end = s.getSpanEnd(span);
            s.removeSpan(span);
            if (start >= 0 && end > start) {
                s.delete(start, end);
            }
        }
    }
}
