/*
 * Serializable data holder with public name and function strings, extending BaseEntity.
 */
package net.pellara.pm.entity;

import java.io.Serializable;

public class PmSettingEntity extends BaseEntity implements Serializable {
    public String name;
    public String function;
}
