package unnamed;

import java.util.ArrayList;

/**
 * Top-level category entry: display name, trailing-icon flag, leading icon resource, id and
 * optional SubCategoryMenuItem children.
 */
public class CategoryMenuItem {

	private String name;
	
	private int flag;
	
	private int iconRes;
	
	private int id;
	
	private ArrayList<SubCategoryMenuItem> children;
	

	public CategoryMenuItem(){
		
	}
	
	public CategoryMenuItem(String name, int hasArrow, int iconRes,
			int id, ArrayList<SubCategoryMenuItem> children) {
		super();
		this.name = name;
		// The hasArrow argument is stored as flag. CategoryMenuAdapter hides the trailing icon when
		// it is 0.
		this.flag = hasArrow;
		this.iconRes = iconRes;
		this.id = id;
		this.children = children;
	}

	public String getName() {
		return name;
	}

	public void setFlag(int flag) {
		this.flag = flag;
	}

	public void setChildren(ArrayList<SubCategoryMenuItem> children) {
		this.children = children;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getFlag() {
		return flag;
	}

	public void setIdFromString(String id) {
		// Parses decimal text. A null or non-numeric string throws NumberFormatException.
		this.id = new Integer(id);
	}

	public void setIconRes(int iconRes) {
		this.iconRes = iconRes;
	}

	public int getIconRes() {
		return iconRes;
	}

	public void setId(int id) {
		this.id = id;
	}

	public ArrayList<SubCategoryMenuItem> getChildren() {
		return children;
	}
	
	public int getId() {
		return id;
	}
	
}
