/*
 * Data for one second-level category: display name, leading icon resource, flag and numeric id.
 */
package unnamed;

public class SubCategoryMenuItem {
	
	private String name;
	private int flag;
	private int iconRes;
	private int id;
	
	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public SubCategoryMenuItem() {
		super();
	}

	/**
	 * Parses a decimal string, so text that is not a number throws NumberFormatException and
	 * leaves id unchanged.
	 */
	public void setIdFromString(String id) {
		this.id = new Integer(id);
	}

	public int getIconRes() {
		return iconRes;
	}

	public void setName(String name) {
		this.name = name;
	}
	
	public void setIconRes(int iconRes) {
		this.iconRes = iconRes;
	}

	public String getName() {
		return name;
	}

	public void setFlag(int flag) {
		this.flag = flag;
	}

	public int getFlag() {
		return flag;
	}

}
