/*
 * Maps join-group error codes 803, 809 and 802 to user messages; any other code gets a generic
 * join-failed text.
 */
package net.pellara.pm.im;

public class TeamUtils {

    public static String getErrorCode(int errorCode) {
        if (errorCode == 803) {
            return "群不存在";
        } else if (errorCode == 809) {
            return "已在群内";
        } else if (errorCode == 802) {
            return "该群主拒绝添加任何新成员";
        } else {
            return "加群失败";
        }
    }

}
