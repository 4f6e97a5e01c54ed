/*
 * Copies categories and their subcategories into CategoryMenuItem and SubCategoryMenuItem objects
 * for a two-level menu, keeping the input order at both levels.
 */
package unnamed;

import com.priritec.qunongzhuang.entry.Category;
import com.priritec.qunongzhuang.entry.SubCategory;

import java.util.ArrayList;

public class CategoryConverter {

	/*
	 * 将二级类型转换成可遍历的树形结构
	 */
	public static ArrayList<CategoryMenuItem> convertCategories(
			ArrayList<Category> categories) {
		ArrayList<CategoryMenuItem> list = new ArrayList<CategoryMenuItem>();
		for (int i = 0; i < categories.size(); i++) {
			CategoryMenuItem category = new CategoryMenuItem();
			category.setId(categories.get(i).getId());
			category.setName(categories.get(i).getName());
			// Every top-level item gets flag 1; the child items get no flag here.
			category.setFlag(1);
			ArrayList<SubCategory> subCategories = categories.get(i)
					.getSubCategories();
			ArrayList<SubCategoryMenuItem> subCategories2 = new ArrayList<SubCategoryMenuItem>();
			// A null or empty subcategory list gives an empty children list, never null.
			if (subCategories != null && subCategories.size() > 0) {
				for (int j = 0; j < subCategories.size(); j++) {
					SubCategoryMenuItem subCategory2 = new SubCategoryMenuItem();
					subCategory2.setName(subCategories.get(j).getName());
					subCategory2.setId(subCategories.get(j).getId());
					subCategories2.add(subCategory2);
				}
			}
			category.setChildren(subCategories2);
			list.add(category);
		}
		return list;
	}
}
