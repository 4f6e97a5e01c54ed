/*
 * Describes one second-level menu entry with a name, a selection flag, its own id, a content count
 * and a type id, through plain accessors with no checks.
 */
package com.priritec.qunongzhuang.entry;

/**分类二级菜单实体
 * */
public class CategoryTwoListItem {
    private String name;
    /**
     * Starts false, as the int fields start at 0, until a setter runs.
     */
    private boolean isselect;
    private int cateid;//该二级菜单的具体ID
    private int count;//该二级分类所包含的内容总数
    private int catetypeId;//分类的标识
	public int getCateid() {
		return cateid;
	}
	public int getCatetypeId() {
		return catetypeId;
	}
	public int getCount() {
		return count;
	}
	public String getName() {
		return name;
	}
	public boolean isIsselect() {
		return isselect;
	}
	public void setCateid(int cateid) {
		this.cateid = cateid;
	}
	public void setCatetypeId(int catetypeId) {
		this.catetypeId = catetypeId;
	}
	public void setCount(int count) {
		this.count = count;
	}
	public void setIsselect(boolean isselect) {
		this.isselect = isselect;
	}
	public void setName(String name) {
		this.name = name;
	}
    
    
}
