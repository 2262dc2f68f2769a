/*
 * Wraps a contact search result made of a header, a total and a list of SearchContact. Gson fills
 * each field from its annotated key. The list starts null, not empty, and the total starts at 0.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AppUserSearchContactResponse implements Serializable {
    private static final long serialVersionUID = 1;
    @SerializedName("header")
    private ResponseHeader header = null;
    /**
     * Set independently of contacts; nothing here checks it against the list's size.
     */
    @SerializedName("total")
    private Integer total = 0;
    @SerializedName("contacts")
    private List<SearchContact> contacts = null;

    public AppUserSearchContactResponse header(ResponseHeader header) {
        this.header = header;
        return this;
    }

    public ResponseHeader getHeader() {
        return this.header;
    }

    public void setHeader(ResponseHeader header) {
        this.header = header;
    }

    public AppUserSearchContactResponse total(Integer total) {
        this.total = total;
        return this;
    }

    public Integer getTotal() {
        return this.total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    /**
     * Stores the caller's list itself, so changes made to that list later show through
     * getContacts.
     */
    public AppUserSearchContactResponse contacts(List<SearchContact> contacts) {
        this.contacts = contacts;
        return this;
    }

    public List<SearchContact> getContacts() {
        return this.contacts;
    }

    public void setContacts(List<SearchContact> contacts) {
        this.contacts = contacts;
    }
}
