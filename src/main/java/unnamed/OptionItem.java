/*
 * Holds an option title with its array of string values; fill it through the two-argument
 * constructor or the setters.
 */
package unnamed;

public class OptionItem {
	
	public OptionItem() {
		super();
	}

	public OptionItem(String title, String[] values) {
		super();
		this.title = title;
		this.values = values;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setValues(String[] values) {
		this.values = values;
	}
	
	public String[] getValues(){
		return values;
	}
	
	public String getTitle(){
		return title;
	}

	private String title;
	private String[] values;
	
	private boolean flag;
	
	
}
