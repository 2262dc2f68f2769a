/*
 * Serializable value holding a name and an id, with equality over both fields; RichEditText relies
 * on this equality to keep each user once in its list.
 */
package net.pellara.pm.widget.rich;

import java.io.Serializable;

/**
 * 被 @ 的用户: 昵称 (不含 @) 和用户 id
 */
public class UserModel implements Serializable {
    private String user_name;
    private String user_id;

    public UserModel() {
    }

    public UserModel(String user_name, String user_id) {
        this.user_name = user_name;
        this.user_id = user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UserModel)) {
            return false;
        }
        UserModel other = (UserModel) o;
        // Compares each field with nulls allowed: two users with null ids and the same name are
        // equal, while the same name with different ids is not.
        return equal(user_name, other.user_name) && equal(user_id, other.user_id);
    }

    private static boolean equal(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    @Override
    public int hashCode() {
        // Combines both field hashes and counts null as 0, so equal users get equal hashes, as
        // hash-based collections need.
        return 31 * (user_name == null ? 0 : user_name.hashCode()) + (user_id == null ? 0 : user_id.hashCode());
    }

    @Override
    public String toString() {
        return "@" + user_name + "(" + user_id + ")";
    }
}
