/*
 * Maps a category row for the xUtils database layer and holds its list of SubCategoryNew children;
 * clone copies the category and each child, so the copy's list can change without touching the
 * original.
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

/***
 * 获取分类列表的数据
 * 
 */

@Table(name = "category_new")
public class CategoryNew implements Cloneable {
    /**
     * NoAutoIncrement means the database does not assign this key, so the id must be set before
     * saving.
     */
    @Id(column = "_id")
    @NotNull
    @NoAutoIncrement
    private int id;
    @Column(column = "name")
    private String name;
    @Column(column = "icon_img")
    private String icon_img;
    /**
     * Declared as a Finder relation on bcate_type and _id instead of a Column, so it is not one of
     * this table's plain columns.
     */
    @Finder(valueColumn = "bcate_type", targetColumn = "_id")
    private List<SubCategoryNew> bcate_type;

    /**
     * Leaves bcate_type null, unlike the two-argument constructor, which starts it as an empty
     * ArrayList.
     */
    public CategoryNew() {

    }

    public CategoryNew(int id, String name) {
        super();
        this.id = id;
        this.name = name;
        bcate_type = new ArrayList<SubCategoryNew>();
    }

    @Override
    public Object clone() {
        CategoryNew cn = null;
        try {
            // Shallow copy first, so the clone shares the original's list until it is replaced
            // below; the cast and loop need that list to be a non-null ArrayList.
            cn = (CategoryNew) super.clone();
            ArrayList<SubCategoryNew> bn_cloned = (ArrayList<SubCategoryNew>) cn.getBcate_type();
            ArrayList<SubCategoryNew> bn_clone = new ArrayList<SubCategoryNew>();
            for (SubCategoryNew scn : bn_cloned) {
                bn_clone.add((SubCategoryNew) scn.clone());
            }
            cn.setBcate_type(bn_clone);
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return cn;
    }

    public List<SubCategoryNew> getBcate_type() {
        return bcate_type;
    }

    public String getIcon_img() {
        return icon_img;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setBcate_type(List<SubCategoryNew> bcate_type) {
        this.bcate_type = bcate_type;
    }

    public void setIcon_img(String icon_img) {
        this.icon_img = icon_img;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

}
