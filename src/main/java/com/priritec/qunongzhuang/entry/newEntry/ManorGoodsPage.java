/*
 * One page of goods results: a list of ManorGoodsEntry items, a Page object describing the paging,
 * and an int return_code, all set and read without checks.
 */
package com.priritec.qunongzhuang.entry.newEntry;

import com.priritec.qunongzhuang.entry.Page;

import java.util.List;

public class ManorGoodsPage {
    private List<ManorGoodsEntry> item;
    private Page page;
    /**
     * Stays 0 when never set.
     */
    private int return_code;

    public List<ManorGoodsEntry> getItem() {
        return item;
    }

    public Page getPage() {
        return page;
    }

    public int getReturn_code() {
        return return_code;
    }

    public void setItem(List<ManorGoodsEntry> item) {
        this.item = item;
    }

    public void setPage(Page page) {
        this.page = page;
    }

    public void setReturn_code(int return_code) {
        this.return_code = return_code;
    }
}
