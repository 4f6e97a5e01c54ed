package com.priritec.qunongzhuang.entry.newEntry;

/**
 * A store location where the goods can be used.
 */
public class ManorProductDetailEntry$SupplierLocationListEntity {

    private String id;
    private String name;
    private String address;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }
}
