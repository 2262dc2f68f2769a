/*
 * Holds a response of a ResponseHeader and a list of OtherListBanner entries under "banners",
 * mapped by Gson. Each field has a getter, a setter and a fluent method returning this.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ListBannerResponse implements Serializable {
    private static final long serialVersionUID = 1;
    @SerializedName("header")
    private ResponseHeader header = null;
    /**
     * banners is null when the key is absent, while [] maps to an empty list, so callers see the
     * two cases differently.
     */
    @SerializedName("banners")
    private List<OtherListBanner> banners = null;

    public ListBannerResponse header(ResponseHeader header) {
        this.header = header;
        return this;
    }

    public ResponseHeader getHeader() {
        return this.header;
    }

    public void setHeader(ResponseHeader header) {
        this.header = header;
    }

    public ListBannerResponse banners(List<OtherListBanner> banners) {
        this.banners = banners;
        return this;
    }

    public List<OtherListBanner> getBanners() {
        return this.banners;
    }

    public void setBanners(List<OtherListBanner> banners) {
        this.banners = banners;
    }
}
