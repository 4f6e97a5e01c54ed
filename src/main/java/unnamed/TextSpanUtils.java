/*
 * Builds styled text for TextViews with Android spans: strike-through, foreground color, a fixed
 * highlight color with relative size, bold and resizing. Each style covers the whole text unless a
 * placeholder or substring sets the range. Methods given a SpannableString mark it in place and
 * return it, and the others wrap a new SpannableString. Also holds a marker-based substring
 * extractor, a Paint-flag strike-through for a TextView, and a delegate to
 * PhoneUtils.maskPhoneNumber.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.widget.TextView;

/**
 * TextView字符串显示效果工具
 * 
 * 
 */
public class TextSpanUtils {

	/**
	 * 为字符添加 删除线
	 * 
	 * @param spannableString
	 */
	public static SpannableString strikethrough(SpannableString spannableString) {

		// With SPAN_EXCLUSIVE_EXCLUSIVE, text inserted later at either end is not styled.
		spannableString.setSpan(new StrikethroughSpan(), 0,
				spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

		return spannableString;

	}

	/**
	 * resourceColor must be an actual color value, not a resource id, because ForegroundColorSpan
	 * takes the int as the color itself.
	 */
	public static SpannableString applyColorSpan(SpannableString spannableString, int resourceColor) {

		spannableString.setSpan(new ForegroundColorSpan(resourceColor), 0,
				spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

		return spannableString;

	}

	/**
	 * 将字符串变为删除线
	 * 
	 * @param textString
	 */
	public static SpannableString strikethroughText(String textString) {
		SpannableString spannableString = new SpannableString(textString);

		spannableString.setSpan(new StrikethroughSpan(), 0,
				spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

		return spannableString;

	}

	/**
	 * 为字符串添加一个高亮效果，字符串提亮，字体更大
	 * 
	 * @param textString
	 */
	public static SpannableString applyHighlight(CharSequence textString, float ratio) {
		SpannableString spannableString = new SpannableString(textString);

		// The highlight color is fixed, and ratio scales the text size; for example, 1.5 draws the
		// text at one and a half times its size.
		spannableString.setSpan(new ForegroundColorSpan(Color
				.parseColor("#37BDB2")), 0, spannableString.length(),
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		spannableString.setSpan(new RelativeSizeSpan(ratio), 0,
				spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

		return spannableString;

	}

	/**
	 * 为String添加颜色
	 * 
	 * @param text
	 * @param resourceColor
	 * @return
	 */
	public static SpannableString applyColor(CharSequence text, int resourceColor) {

		SpannableString spannableString = new SpannableString(text);

		// The end uses text.length(), which equals the span's length because the SpannableString
		// copies text.
		spannableString.setSpan(new ForegroundColorSpan(resourceColor), 0,
				text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

		return spannableString;

	}

	/**
	 * 用newText替换str中的问号占位符，并为第一个问号处替换进来的文字着色，
	 * 因此非特殊场合，请保证str中唯一问号的存在
	 * 
	 * @param str
	 * @param newText
	 */
	public static SpannableString applyColorToPlaceholder(String str,
			String newText, int resourceColor) {

		// For example, str "共?件" with newText "12" gives "共12件" with "12" colored from index 1 to
		// 3. Every ? is replaced, but only the first one is colored. With no ?, i is -1 and
		// setSpan throws unless resourceColor is 0.
		int i = str.indexOf("?");

		str = str.replace("?", newText);

		SpannableString spannableString = new SpannableString(str);

		// A color of 0 skips coloring, so fully transparent black cannot be applied here.
		if (resourceColor != 0) {
			spannableString.setSpan(new ForegroundColorSpan(resourceColor), i,
					i + newText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}

		return spannableString;
	}

	/**
	 * 返回str中，start和end之间的字符串
	 * 
	 * @param str
	 * @param start
	 * @param end
	 * @return
	 */
	public static String extractBetween(String str, String start, String end) {
		int i = str.indexOf(start);
		int j = str.indexOf(end);

		Log.i("TextUtils", "i" + i + "  ...   j" + j);

		// Skips two characters after start and drops two before end. For example, "key=(42)!end"
		// with "key" and "end" gives substring(5, 7), which is "42". A missing marker or a gap
		// that is too short throws StringIndexOutOfBoundsException.
		str = str.substring(i + start.length() + 2, j - 2);

		Log.i("TextUtils", "result: " + str);
		return str;
	}

	/**
	 * 为指定的textView 添加删除线
	 * 
	 * @param textView
	 */
	public static void strikeThroughView(TextView textView) {

		// The flag is set on the view's own Paint, so it stays for any text later shown in that
		// TextView until it is cleared.
		textView.getPaint().setFlags(textView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); // 添加删除线

	}

	/**
	 * 将字符串文字 变为粗体
	 * 
	 * @param textString
	 * @return
	 */
	public static SpannableString boldText(String textString) {
		SpannableString spannableString = new SpannableString(textString);

		spannableString
				.setSpan(new StyleSpan(Typeface.BOLD), 0, textString.length(),
						Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

		return spannableString;
	}

	/**
	 * 将字符串的文字按ratio放大或缩小，ratio=1 为原大小
	 * 
	 * @param textString
	 * @param ratio
	 * @return
	 */
	public static SpannableString resizeText(String textString, float ratio) {
		SpannableString spannableString = new SpannableString(textString);

		spannableString.setSpan(new RelativeSizeSpan(ratio), 0,
				spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

		return spannableString;
	}

	/**
	 * 将字符串的 指定的子字符串标记为spanColor颜色
	 * 
	 * @param rawString
	 * @param stringText
	 * @param spanColor
	 * @return
	 */
	public static SpannableString colorSubstring(String rawString,
			String stringText, int spanColor) {
		SpannableString spannableString = new SpannableString(rawString);

		// Only the first occurrence is colored. If stringText is absent, i is -1 and setSpan
		// throws.
		int i = rawString.indexOf(stringText);
		int j = i + stringText.length();

		spannableString.setSpan(new ForegroundColorSpan(spanColor), i, j,
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

		return spannableString;
	}

	/**
	 * 为保护用户隐私信息，此函数 用于屏蔽电话号码中间4位
	 * 
	 * @return 屏蔽中间四位后的手机号
	 */
	public static String maskPhoneNumber(String phoneNum) {
		// Same rule as PhoneUtils: only 11-character numbers are masked.
		return PhoneUtils.maskPhoneNumber(phoneNum);
	}

}
