/*
 * Response with a user id, nicknames, an image URL, sex and an isGroupCard flag.
 */
package net.pellara.pm.entity;

public class PmBusinessCardEntity extends BaseEntity {
    public String userID;
    public String commentNike;
    public String userNikeName;
    public String imageUrl;
    public int userSex;

    public boolean isGroupCard;
}
