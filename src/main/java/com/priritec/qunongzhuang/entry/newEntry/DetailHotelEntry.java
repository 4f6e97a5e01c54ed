package com.priritec.qunongzhuang.entry.newEntry;

/**
 * A room offer of a store, shown on the store detail page.
 */
public class DetailHotelEntry {
    private String id;
    private String img;
    private String name;
    private String buy_count;

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public String getBuy_count() {
        return buy_count;
    }
}
