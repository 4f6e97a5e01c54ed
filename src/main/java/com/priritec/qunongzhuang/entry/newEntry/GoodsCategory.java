/*
 * Maps one goods_category table row for xUtils DbUtils: a caller-supplied _id key, a name, and a
 * SubGoodsCategory list that is not a column of this table.
 */
package com.priritec.qunongzhuang.entry.newEntry;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Finder;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.lidroid.xutils.db.annotation.NotNull;
import com.lidroid.xutils.db.annotation.Table;

import java.util.ArrayList;
import java.util.List;

@Table(name = "goods_category")
public class GoodsCategory {

    /**
     * Not stored here; the Finder annotation has xUtils fill this list by matching the two columns
     * it names.
     */
    @Finder(targetColumn = "_id", valueColumn = "bcate_type")
    private List<SubGoodsCategory> bcate_type;

    /**
     * NoAutoIncrement means the database does not generate this key, so the id set by the caller
     * is written as is.
     */
    @Id(column = "_id")
    @NoAutoIncrement
    @NotNull
    private int id;

    @Column(column = "name")
    private String name;

    public GoodsCategory() {
    }

    /**
     * The no-argument constructor leaves bcate_type null, but this one starts it as an empty list.
     */
    public GoodsCategory(int id, String name) {
        this.id = id;
        this.name = name;
        bcate_type = new ArrayList<SubGoodsCategory>();
    }

    public List<SubGoodsCategory> getBcate_type() {
        return bcate_type;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setBcate_type(List<SubGoodsCategory> bcate_type) {
        this.bcate_type = bcate_type;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
