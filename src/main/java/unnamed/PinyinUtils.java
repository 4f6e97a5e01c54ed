/*
 * Maps Chinese text to uppercase, toneless pinyin with pinyin4j. getPinyinInitial gives a
 * one-letter key for a string's first character, checking a small override table before the
 * library. toHanZiList wraps every character in a HanZi and attaches readings to characters above
 * code 128.
 */
package unnamed;

import com.priritec.qunongzhuang.entry.newEntry.HanZi;

import java.util.ArrayList;
import java.util.List;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class PinyinUtils {

	/**
	 * Matched by position to the letters in SPECIAL_INITIALS, so both arrays must keep the same
	 * length and order.
	 */
	private static char[] SPECIAL_CHARS = new char[] { 0x957f, 0x91cd, 0x53a6 }; // 特殊字符，此数组内汉字。以快速返回他们的首字母
	private static String[] SPECIAL_INITIALS = new String[] { "C", "C", "X" }; // 自定义SPECIAL_CHARS内字符的首字母

	/**
	 * 获取字符串首字母
	 * 
	 * @param str
	 * @return
	 */
	public static String getPinyinInitial(String str) {
		String pinyin = "";
		char[] strs = str.toCharArray();
		HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();

		format.setCaseType(HanyuPinyinCaseType.UPPERCASE);
		format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);

		// Only the first character is used. Codes up to 128 are returned as they are, so "abc"
		// gives "a" without upper-casing. An empty string throws at strs[0].
		if (strs[0] > 128) {
			try {
				// 特殊字符,手动获取首字母
				for (int j = 0; j < SPECIAL_CHARS.length; j++) {
					if (SPECIAL_CHARS[j] == strs[0]) {
						pinyin += SPECIAL_INITIALS[j];

						return pinyin;
					}
				}

				// 一般字符
				String[] pinyins = PinyinHelper.toHanyuPinyinStringArray(strs[0], format);
				// A character the library cannot read gets a null array and is kept as it is. For
				// a character with several readings, the first reading decides.
				pinyin += pinyins != null ? pinyins[0].charAt(0) : strs[0];
			} catch (BadHanyuPinyinOutputFormatCombination e) {
				e.printStackTrace();
			}
		} else {

			pinyin += strs[0];

		}

		pinyin = pinyin.substring(0, 1);
		return pinyin;

	}

	/**
	 * 将字符串逐字转存为HanZi列表
	 * 
	 * @param str
	 * @return
	 */
	public static List<HanZi> toHanZiList(String str) {
		StringBuilder sb = new StringBuilder();
		char[] strs = str.toCharArray();

		HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();

		format.setCaseType(HanyuPinyinCaseType.UPPERCASE);
		format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);

		List<HanZi> hanziList = new ArrayList<HanZi>();
		for (int i = 0; i < strs.length; i++) {
			HanZi hanZi = new HanZi();

			hanZi.setHanZi(strs[i]); // 存储
			hanziList.add(hanZi); // 新建加入hanZiList集合，用于转存汉字

			try {
				// A character above 128 with no reading gets its own character as a one-item
				// array, so each such HanZi receives a non-null pinyin. Characters at or below 128
				// get no setPinyin call.
				if (strs[i] > 128) {
					String[] pinyin = PinyinHelper.toHanyuPinyinStringArray(strs[i], format);
					if (pinyin == null) {
						pinyin = new String[] { String.valueOf(strs[i]) };
					}
					hanZi.setPinyin(pinyin); // 存储

					for (int j = 0; j < pinyin.length; j++) {
						sb.append(pinyin[j]);
						sb.append(",");

					}
					sb.deleteCharAt(sb.length() - 1);
				}
			} catch (BadHanyuPinyinOutputFormatCombination e) {
				e.printStackTrace();
			}
		}

		return hanziList;
	}

}
