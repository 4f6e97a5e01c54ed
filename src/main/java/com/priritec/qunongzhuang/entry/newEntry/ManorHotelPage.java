/*
 * Same layout as ManorGoodsPage, but its item list holds HotelEntry objects, which add nothing to
 * ManorProductEntry.
 */
package com.priritec.qunongzhuang.entry.newEntry;

import com.priritec.qunongzhuang.entry.Page;

import java.util.List;

public class ManorHotelPage {
    /**
     * Null until set; the list is returned by reference, not copied.
     */
    private List<HotelEntry> item;
    private Page page;
    private int return_code;

    public List<HotelEntry> getItem() {
        return item;
    }

    public Page getPage() {
        return page;
    }

    public int getReturn_code() {
        return return_code;
    }

    public void setItem(List<HotelEntry> item) {
        this.item = item;
    }

    public void setPage(Page page) {
        this.page = page;
    }

    public void setReturn_code(int return_code) {
        this.return_code = return_code;
    }
}
