/*
 * Serializable school detail response with ids, name, motto, logo and picture URLs.
 */
package net.pellara.pm.entity;

import java.io.Serializable;
import java.util.List;

public class PSchoolDetail extends BaseEntity implements Serializable {
    public int id;
    public String name;
    public String motto;
    public String logo;
    public int university_id;
    public List<String > pic_url;

    public PSchoolDetail() {

    }

    /**
     * Leaves id and university_id at 0; only the display fields are set.
     */
    public PSchoolDetail(String name, String motto, String logo, List<String> pic_url) {
        this.name = name;
        this.motto = motto;
        this.logo = logo;
        this.pic_url = pic_url;
    }
}
