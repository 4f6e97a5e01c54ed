/*
 * Orders City objects by the uppercase pinyin initial of their city name, from
 * PinyinUtils.getPinyinInitial. Cities that share an initial compare as equal.
 */
package unnamed;

import com.priritec.qunongzhuang.entry.City;

import java.util.Comparator;

/**
 * 按首字母排序
 * 
 * 
 */

public class CityPinyinComparator implements Comparator {

	public int compareCity(City lhs, City rhs) {
		return PinyinUtils.getPinyinInitial(lhs.getCityname()).compareTo(
				PinyinUtils.getPinyinInitial(rhs.getCityname()));

	}

	@Override
	public int compare(Object lhs, Object rhs) {
		return compareCity((City) lhs, (City) rhs);
	}

}
