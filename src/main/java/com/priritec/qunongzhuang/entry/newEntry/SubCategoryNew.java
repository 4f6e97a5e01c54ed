/*
 * Describes a row of table sub_category_new that is tied to a parent category by cate_id and
 * passed between Android components as a Parcelable. The Parcel constructor and writeToParcel move
 * id, cate_id and name in the same order, so a field added to one must be added to the other at
 * the same position. Identity rests on id alone, through both equals and hashCode.
 */
package com.priritec.qunongzhuang.entry.newEntry;

import android.os.Parcel;
import android.os.Parcelable;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Foreign;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.lidroid.xutils.db.annotation.NotNull;
import com.lidroid.xutils.db.annotation.Table;

@Table(name = "sub_category_new")
public class SubCategoryNew implements Parcelable, Cloneable {

    @Id(column = "_id")
    @NoAutoIncrement
    @NotNull
    private int id;

    /**
     * The annotation ties this column to the parent's _id, while the field itself holds only the
     * raw int value.
     */
    @Foreign(column = "cate_id", foreign = "_id")
    private int cate_id;

    @Column(column = "name")
    private String name;

    private final String ALL_CATEGORY = "全部分类";

    public SubCategoryNew() {
    }

    /**
     * Builds an entry with id 0 and the ALL_CATEGORY name for the given parent; since equals looks
     * only at id, any two such entries are equal even when their cate_id values differ.
     */
    public SubCategoryNew(int cate_id) {
        this.id = 0;
        this.cate_id = cate_id;
        this.name = ALL_CATEGORY;
    }

    protected SubCategoryNew(Parcel in) {
        id = in.readInt();
        cate_id = in.readInt();
        name = in.readString();
    }

    /**
     * Shallow copy through Object.clone; the class implements Cloneable, so the catch is not
     * reached, and the copy shares the same immutable name string.
     */
    @Override
    protected Object clone() {
        SubCategoryNew object = null;
        try {
            object = (SubCategoryNew) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }

        return object;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SubCategoryNew that = (SubCategoryNew) o;

        // Only id is compared, so two entries with the same id but a different cate_id or name are
        // equal, which matches hashCode returning id.
        if (id != that.id) return false;

        return true;
    }

    public int getCate_id() {
        return cate_id;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public int hashCode() {
        return id;
    }

    public void setCate_id(int cate_id) {
        this.cate_id = cate_id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(cate_id);
        dest.writeString(name);
    }

    public static final Creator<SubCategoryNew> CREATOR = new Creator<SubCategoryNew>() {
        @Override
        public SubCategoryNew createFromParcel(Parcel in) {
            return new SubCategoryNew(in);
        }

        @Override
        public SubCategoryNew[] newArray(int size) {
            return new SubCategoryNew[size];
        }
    };
}
