package com.priritec.qunongzhuang.entry.newEntry;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.lidroid.xutils.db.annotation.NotNull;
import com.lidroid.xutils.db.annotation.Table;

/**
 * Goods subcategory row in sub_goods_category. pid is the parent GoodsCategory's id.
 */
@Table(name = "sub_goods_category")
public class SubGoodsCategory {

    @Id(column = "_id")
    @NoAutoIncrement
    @NotNull
    private int id;

    @Column(column = "pid")
    private int pid;

    @Column(column = "name")
    private String name;

    public SubGoodsCategory() {
    }

    /**
     * The "all" entry of one parent, with id 0.
     */
    public SubGoodsCategory(int pid) {
        this.id = 0;
        this.pid = pid;
        this.name = "全部分类";
    }

    public int getId() {
        return id;
    }

    public int getPid() {
        return pid;
    }

    public String getName() {
        return name;
    }
}
