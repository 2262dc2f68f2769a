/*
 * Serializable piece of text split into plain text, an @ part and a user id; toString prints all
 * three.
 */
package net.pellara.pm.entity;

import java.io.Serializable;

public class PAtFriendsTitleEntity implements Serializable {
    public String normal;
    public String att;//@
    public String userID;

    @Override
    public String toString() {
        return "PAtFriendsTitleEntity{" +
                "normal='" + normal + '\'' +
                ", att='" + att + '\'' +
                ", userID='" + userID + '\'' +
                '}';
    }
}
