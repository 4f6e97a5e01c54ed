package unnamed;

import com.priritec.qunongzhuang.entry.Category;
import com.priritec.qunongzhuang.entry.SubCategory;

import java.util.ArrayList;

public class CategoryConverter {

	/*
	 * 将二级类型转换成可遍历的树形结构
	 */
	public static ArrayList<Category2> convertCategories(
			ArrayList<Category> categories) {
		ArrayList<Category2> list = new ArrayList<Category2>();
		for (int i = 0; i < categories.size(); i++) {
			Category2 category = new Category2();
			category.setId(categories.get(i).getId());
			category.setName(categories.get(i).getName());
			// Every top-level node gets flag 1; the children get no flag.
			category.setFlag(1);
			ArrayList<SubCategory> subCategories = categories.get(i)
					.getSubCategories();
			ArrayList<SubCategory2> subCategories2 = new ArrayList<SubCategory2>();
			// A null or empty sub-category list yields an empty children list, never null.
			if (subCategories != null && subCategories.size() > 0) {
				for (int j = 0; j < subCategories.size(); j++) {
					SubCategory2 subCategory2 = new SubCategory2();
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
