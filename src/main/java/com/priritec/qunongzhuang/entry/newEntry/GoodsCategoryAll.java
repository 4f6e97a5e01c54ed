/*
 * Result payload that adds a GoodsCategory list and two plain strings, act and act_2, to the
 * fields inherited from ResultInfo.
 */
package com.priritec.qunongzhuang.entry.newEntry;

import com.priritec.qunongzhuang.entry.ResultInfo;

import java.util.List;

public class GoodsCategoryAll extends ResultInfo {

    private List<GoodsCategory> bcate_list;
    private String act;
    private String act_2;

    public String getAct() {
        return act;
    }

    public String getAct_2() {
        return act_2;
    }

    public List<GoodsCategory> getBcate_list() {
        return bcate_list;
    }

    public void setAct(String act) {
        this.act = act;
    }

    public void setAct_2(String act_2) {
        this.act_2 = act_2;
    }

    public void setBcate_list(List<GoodsCategory> bcate_list) {
        this.bcate_list = bcate_list;
    }
}
