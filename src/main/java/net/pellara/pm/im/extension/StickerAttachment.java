/*
 * Sticker message payload made of a catalog and a sticker name, stored as two string keys in the
 * data object.
 */
package net.pellara.pm.im.extension;

import com.google.gson.JsonObject;

/**
 * 贴图消息: 贴图分类与贴图名
 */
public class StickerAttachment extends CustomAttachment {

    private static final String KEY_CATALOG = "catalog";
    private static final String KEY_CHARTLET = "chartlet";

    private String catalog;
    private String chartlet;

    public StickerAttachment() {
        super(CustomAttachmentType.Sticker);
    }

    /**
     * Used when sending; the no-argument constructor serves parsing, where parseData fills the
     * fields.
     */
    public StickerAttachment(String catalog, String chartlet) {
        this();
        this.catalog = catalog;
        this.chartlet = chartlet;
    }

    public String getCatalog() {
        return catalog;
    }

    public String getChartlet() {
        return chartlet;
    }

    @Override
    protected void parseData(JsonObject data) {
        // A missing key or JSON null gives a null field instead of an exception.
        catalog = getString(data, KEY_CATALOG);
        chartlet = getString(data, KEY_CHARTLET);
    }

    @Override
    protected JsonObject packData() {
        JsonObject data = new JsonObject();
        // A null value is written as JSON null and reads back as null.
        data.addProperty(KEY_CATALOG, catalog);
        data.addProperty(KEY_CHARTLET, chartlet);
        return data;
    }
}
