/*
 * Page wrapper like ManorGoodsPage whose item list holds ManorProductEntry objects; because
 * HotelEntry extends that class, the list can also hold hotel items.
 */
package com.priritec.qunongzhuang.entry.newEntry;

import com.priritec.qunongzhuang.entry.Page;

import java.util.List;

public class ManorServicePage {
    private List<ManorProductEntry> item;
    private Page page;
    /**
     * Plain int; its meaning is not interpreted here.
     */
    private int return_code;

    public List<ManorProductEntry> getItem() {
        return item;
    }

    public Page getPage() {
        return page;
    }

    public int getReturn_code() {
        return return_code;
    }

    public void setItem(List<ManorProductEntry> item) {
        this.item = item;
    }

    public void setPage(Page page) {
        this.page = page;
    }

    public void setReturn_code(int return_code) {
        this.return_code = return_code;
    }
}
