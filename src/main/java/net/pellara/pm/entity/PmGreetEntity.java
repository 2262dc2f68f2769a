/*
 * Response wrapper whose message carries a total count and a list of greeting items, each with an
 * id and a name.
 */
package net.pellara.pm.entity;

import java.util.List;

public class PmGreetEntity extends BaseEntity {

    public GreetListEntity message;

    public static class GreetEntity {
        public String id;
        public String name;
    }

    public static class GreetListEntity {
        public int total;
        public List<GreetEntity> greets;
    }

}
