/*
 * Response wrapping a single topic entity in its message field.
 */
package net.pellara.pm.entity;

import java.io.Serializable;

public class PUniversityTopicInfoEntity extends BaseEntity implements Serializable {
    public PTopicEntity message;
}
