/*
 * Background response types: a category DataBean holding a list of ItemsBean, each with an id and
 * a URL.
 */
package net.pellara.pm.entity;

import java.util.ArrayList;

public class PmBackgroundEntity extends BaseEntity {

    public static class DataBean {
        public int id;
        public String name;
        public ArrayList<ItemsBean> items;

    }

    public static class ItemsBean {
        public int id;
        public String url;
    }

}
