/*
 * Base response whose isSuccess checks only code against "200"; status plays no part.
 */
package net.pellara.pm.entity;

import java.io.Serializable;

public abstract class BaseEntity implements Serializable {
    public String status;
    public String code;

    public boolean isSuccess() {
        return "200".equals(code);
    }
}
