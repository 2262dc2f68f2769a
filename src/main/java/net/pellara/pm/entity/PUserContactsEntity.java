/*
 * Serializable phone contact; toString labels n as phoneName and m as phoneNumber, and lists the
 * name first.
 */
package net.pellara.pm.entity;

import java.io.Serializable;

public class PUserContactsEntity implements Serializable {
    public String m; //电话号码
    public String n; //联系人名字

    @Override
    public String toString() {
        return "PUserContactsEntity{" +
                "phoneName='" + n + '\'' +
                ", phoneNumber='" + m + '\'' +
                '}';
    }
}
