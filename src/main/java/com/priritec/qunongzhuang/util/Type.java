/*
 * Maps each of four search categories to a numeric type code and to Android resource ids for its
 * search hint, name, sort-label array and search-type button, so a screen can go from a tapped
 * button or a stored code to every resource it needs. The two static lookups scan values() in
 * declaration order, return the first match and throw IllegalStateException when nothing matches.
 */
package com.priritec.qunongzhuang.util;

import com.priritec.qunongzhuang.R;

public enum Type
{
	// 枚举值
	// 定义的枚举值，必须调用构造器来进行传实参

	/**
	 * 每个枚举值的参数依次为：类型值、搜索提示文字id、类型名id、排序文字id、搜索类型按钮id。
	 * 实参和构造器参数是一一对应的，不可以放乱顺序。
	 */
	/** 四个枚举值依次为：服务 / 商品 / 庄园 / 住宿 */

	SERVICE(1, R.string.search_service_hint, R.string.service, R.array.sort_service_label, R.id.search_type_service),
	GOODS(2, R.string.search_goods_hint, R.string.goods, R.array.sort_goods_label, R.id.search_type_goods),
	MANOR(3, R.string.search_manor_hint, R.string.manor, R.array.sort_manor_label, R.id.search_type_manor),
	STAY(4, R.string.search_stay_hint, R.string.stay, R.array.sort_stay_label, R.id.search_type_stay);

	int type;
	int searchHintId;
	int typeNameId;
	int sortStringId;
	int searchTypeButtonId;

	// 上面的五行是构造器需要的五个值，因此都是用int来接收

	// 构造器，用来接收传递过来的参数
	private Type(int type, int searchHintId, int typeNameId, int sortStringId, int searchTypeButtonId)
	{
		this.type = type;
		this.searchHintId = searchHintId;
		this.typeNameId = typeNameId;
		this.sortStringId = sortStringId;
		this.searchTypeButtonId = searchTypeButtonId;
	}

	public static Type getSearchTypeByButtonId(int buttonId)
	{
		// Each values() call returns a fresh copy of the constant array, so the loop reads the
		// same four constants every time.
		for (int i = 0; i < values().length; i++)
		{
			if (values()[i].searchTypeButtonId == buttonId)
			{
				return values()[i];
			}
		}
		// An id that belongs to none of the four buttons, such as 0, throws here instead of
		// returning null, so callers must pass one of the declared button ids.
		throw new IllegalStateException("not have this type in Type !");
	}

	public static Type getSearchTypeByValue(int value)
	{
		for (int i = 0; i < values().length; i++)
		{
			if (values()[i].type == value)
			{
				return values()[i];
			}
		}
		// Only codes 1 to 4 resolve; for example 3 returns MANOR, while 5 throws.
		throw new IllegalStateException("not have this type in Type !");
	}

	// get方法

	public int getSearchHintId()
	{
		return searchHintId;
	}

	public int getSearchTypeButtonId()
	{
		return searchTypeButtonId;
	}

	public int getSortStringId()
	{
		return sortStringId;
	}

	public int getType()
	{
		return type;
	}

	public int getTypeNameId()
	{
		return typeNameId;
	}

}
