/*
 * Fluent setup that hands a user list to a RichEditText: each setter returns the builder, several
 * are alternate names, and build throws IllegalStateException unless an edit text was set first.
 */
package net.pellara.pm.widget.rich;

import java.util.ArrayList;
import java.util.List;

/**
 * 把 @用户 列表绑定到输入框: 输入框插入的 @用户 记入这个列表
 */
public class MentionBuilder {
    private RichEditText editText;
    private List<UserModel> users;

    public MentionBuilder setEditText(RichEditText editText) {
        this.editText = editText;
        return this;
    }

    public MentionBuilder bindEditText(RichEditText editText) {
        return setEditText(editText);
    }

    public MentionBuilder attachTo(RichEditText editText) {
        return setEditText(editText);
    }

    public MentionBuilder editText(RichEditText editText) {
        return setEditText(editText);
    }

    public MentionBuilder setUserList(List<UserModel> users) {
        this.users = users;
        return this;
    }

    public MentionBuilder users(List<UserModel> users) {
        return setUserList(users);
    }

    public MentionBuilder withUsers(List<UserModel> users) {
        return setUserList(users);
    }

    public RichEditText build() {
        if (editText == null) {
            throw new IllegalStateException("no RichEditText to build on");
        }
        // The list object itself is handed over, not a copy, so users the edit text records or
        // prunes change the caller's list; a null list becomes a fresh empty one.
        editText.setMentionedUsers(users != null ? users : new ArrayList<>());
        return editText;
    }
}
