/*
 * Builds in-memory category and area lists from the local xUtils database opened through
 * CategoryLoader.openDb. getRootCategories reads every Category row and keeps the rows with pid 0
 * as roots. It drops roots that repeat another root's id, then gives each root after the first its
 * own SubCategory copies of the rows whose pid is that root's id. getAreasByCity loads one city's
 * SingleArea rows, filters them and puts a whole-city entry at the front.
 */
package unnamed;

import android.content.Context;

import com.priritec.qunongzhuang.entry.Category;
import com.priritec.qunongzhuang.entry.SingleArea;
import com.priritec.qunongzhuang.entry.SubCategory;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;

import java.util.ArrayList;
import java.util.List;

public class CategoryUtils {

	/**
	 * 获取根目录列表，并将子目录数据保存到根目录上
	 * 
	 * @param context
	 * @return
	 */
	public static ArrayList<Category> getRootCategories(Context context) {

		DbUtils dbUtils = CategoryLoader.openDb(context);

		ArrayList<Category> categories = new ArrayList<Category>();

		// A DbException or a null result leaves categories as an empty list, so the method then
		// returns an empty root list instead of failing.
		try {
			ArrayList<Category> categoryList = (ArrayList<Category>) dbUtils
					.findAll(Category.class);
			if (categoryList != null) {
				categories = categoryList;
			}
		} catch (DbException e) {
			e.printStackTrace();
		}

		// 筛选出根目录
		ArrayList<Category> rootCategories = new ArrayList<Category>();

		for (int i = 0; i < categories.size(); i++) {
			if (categories.get(i).getPid() == 0) {
				rootCategories.add(categories.get(i));
			}
		}

		// 删除重复
		for (int i = 0; i < rootCategories.size(); i++) {
			// Each root is compared by id with every other root, and an entry that shares its id
			// with the root at i is removed.
			for (int j = 0; j < rootCategories.size(); j++) {
				if (i == j) {
					continue;
				}
				if (rootCategories.get(i).getId() == rootCategories.get(j)
						.getId()) {
					rootCategories.remove(rootCategories.get(j));
				}
			}
		}

		// 为根目录添加子目录，第一个根目录不包含子目录
		for (int i = 0; i < rootCategories.size(); i++) {
			ArrayList<SubCategory> subCategories = new ArrayList<SubCategory>();
			// The first root always gets an empty subcategory list, whatever rows point to it.
			if (i == 0) {
				rootCategories.get(i).setSubCategories(subCategories);
			} else {
				// Rows whose id equals their own pid are skipped. Each matching row is copied
				// field by field into a new SubCategory, not shared with the Category list.
				for (int j = 0; j < categories.size(); j++) {
					// id与pid不同且父id为该根目录id的条目，是该根目录的子目录
					if (categories.get(j).getId() != categories.get(j).getPid()
							&& categories.get(j).getPid() == rootCategories
									.get(i).getId()) {
						SubCategory subCategory = new SubCategory();

						subCategory.set_id(categories.get(j).get_id());
						subCategory.setIcon_img(categories.get(j)
								.getIcon_img());
						subCategory.setId(categories.get(j).getId());
						subCategory.setName(categories.get(j).getName());
						subCategory.setPid(categories.get(j).getPid());
						subCategory.setUrl(categories.get(j).getUrl());

						subCategories.add(subCategory);
					}
				}

				rootCategories.get(i).setSubCategories(subCategories);
			}
		}

		return rootCategories;

	}

	/**
	 * 
	 * @param cityId
	 */
	public static ArrayList<SingleArea> getAreasByCity(Context context,
			int cityId) {
		ArrayList<SingleArea> singleAreaList = new ArrayList<SingleArea>();
		DbUtils dbUtils = CategoryLoader.openDb(context);
		try {

			dbUtils.createTableIfNotExist(SingleArea.class); // 创建SingleArea表

			List<SingleArea> areaList = dbUtils.findAll(Selector.from(
					SingleArea.class).where("cityid", "=", cityId));

			// Ids and pids are compared as strings, so only the exact text "0" counts. Areas with
			// id "0" are filtered out, which leaves the whole-city entry added below as the only
			// one with that id.
			for (int i = 0; i < areaList.size(); i++) {
				// 只保留id不为0且pid为0的区域
				if (!areaList.get(i).getId().equals("0")
						&& areaList.get(i).getPid().equals("0")) {

					singleAreaList.add(areaList.get(i));
				}
			}
			/* 添加全城作为默认区域 */
			SingleArea whole = new SingleArea();

			whole.setName("全城");

			whole.setId("0");

			// The default entry sets only a name and id "0" and goes before the filtered areas;
			// for example, two matching areas give a three-item list that starts with it.
			singleAreaList.add(0, whole);
		} catch (DbException e) {

		}

		// If the query throws DbException, this list is still empty and the whole-city entry is
		// not added.
		return singleAreaList;
	}

}
