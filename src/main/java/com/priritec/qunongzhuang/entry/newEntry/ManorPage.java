/*
 * One page of MerchantBase items plus its Page data and an int return_code; the getters return the
 * stored references, so callers share the list.
 */
package com.priritec.qunongzhuang.entry.newEntry;

import com.priritec.qunongzhuang.entry.MerchantBase;
import com.priritec.qunongzhuang.entry.Page;

import java.util.List;

public class ManorPage {
    private Page page;
    private int return_code;
    /**
     * Null if never set, so check it before iterating.
     */
    private List<MerchantBase> item;

    public List<MerchantBase> getItem() {
        return item;
    }

    public Page getPage() {
        return page;
    }

    public int getReturn_code() {
        return return_code;
    }

    public void setItem(List<MerchantBase> item) {
        this.item = item;
    }

    public void setPage(Page page) {
        this.page = page;
    }

    public void setReturn_code(int return_code) {
        this.return_code = return_code;
    }
}
