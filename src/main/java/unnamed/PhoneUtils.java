/*
 * Phone-related helpers. They read the SIM line number, open the dialer for a given number or for
 * the service number in resources, and check email and mobile formats with regular expressions.
 * They also build a device-id JSON and mask the middle four digits of 11-character numbers.
 * callServicePhone goes through dialPhone, and TextSpanUtils delegates to maskPhoneNumber.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.widget.Toast;

import com.priritec.qunongzhuang.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class PhoneUtils {

	/**
	 * 获取手机号码，如果未设置过，则返回null
	 * 
	 * @param context
	 * @return
	 */
	public static String getPhoneNumber(Context context) {
		TelephonyManager tm = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);

		// Returns null when the SIM does not expose its number, and the call needs phone-state
		// permission.
		return tm.getLine1Number();
	}

	/**
	 * 拨打指定号码
	 * 
	 * @param phoneNum
	 */

	public static void dialPhone(Context context, String phoneNum) {
		// ACTION_DIAL opens the dialer with the number filled in; it does not place the call.
		Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"
				+ phoneNum));

		PackageManager packageManager = context.getPackageManager();

		// Checking resolveActivity first avoids the ActivityNotFoundException that startActivity
		// throws when no app handles dialing.
		if (intent.resolveActivity(packageManager) != null) {
			context.startActivity(intent);
		} else {
			// 未检测到电话程序
			Toast.makeText(context, "未检测到电话程序", Toast.LENGTH_SHORT).show();
		}

	}

	/**
	 * 判断邮箱是否为有效邮箱
	 * 
	 * @param email
	 * @return
	 */

	public static boolean isValidEmail(String email) {

		String regex = "[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,4}";

		Pattern pattern = Pattern.compile(regex);
		Matcher matcher = pattern.matcher(email);

		return matcher.matches();

	}

	/**
	 * 拨打在线客服电话
	 * 
	 * @param context
	 */
	public static void callServicePhone(Context context) {

		dialPhone(context, context.getString(R.string.service_phone));

	}

	/**
	 * 判断用户输入手机号是否合法
	 * 
	 * @param phoneNumber
	 * @return true: 合法手机号; false : 非法手机号
	 */
	public static boolean isValidMobile(String phoneNumber) {

		// Accepts exactly 11 digits that start with 1 followed by 3, 4, 5, 7 or 8. For example,
		// 13800000000 passes and 12800000000 fails.
		String regex = "^1[34578]\\d{9}$";

		Pattern pattern = Pattern.compile(regex);

		Matcher matcher = pattern.matcher(phoneNumber);

		return matcher.matches();

	}

	/**
	 * 获取设备信息
	 * 
	 * @param context
	 * @return json格式的 设备id和物理地址id
	 */
	public static String getDeviceInfoJson(Context context) {

		String insertDevice = null;
		// Any exception in this block, such as a missing permission, makes the method return null
		// instead of partial JSON.
		try {
			JSONObject json = new JSONObject();

			TelephonyManager tm = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);

			String tmDevice = tm.getDeviceId();// 获取设备唯一id号

			WifiManager wifi = (WifiManager) context
					.getSystemService(Context.WIFI_SERVICE);

			WifiInfo info = wifi.getConnectionInfo();
			String mac = info.getMacAddress();// 物理地址mac

			json.put("mac", mac);
			// The id falls back from the telephony device id to the MAC address, and then to
			// Settings.Secure.ANDROID_ID. Each fallback is used only when the earlier value is
			// null or empty.
			tmDevice = (TextUtils.isEmpty(tmDevice)) ? mac : tmDevice;
			String finalDeviceId = (TextUtils.isEmpty(tmDevice)) ? Settings.Secure
					.getString(context.getContentResolver(),
							Settings.Secure.ANDROID_ID) : tmDevice; // 获取设备唯一id号

			json.put("device_id", finalDeviceId);

			insertDevice = json.toString();

		} catch (Exception e) {
			e.printStackTrace();
		}

		return insertDevice;

	}

	/**
	 * 为保护用户隐私信息，此函数 用于屏蔽电话号码中间4位
	 * 
	 * @return 屏蔽中间四位后的手机号
	 */
	public static String maskPhoneNumber(String phoneNum) {
		// Masks only strings of exactly 11 characters; for example, 13812345678 becomes
		// 138****5678, while null, empty and other lengths come back unchanged.
		if (!TextUtils.isEmpty(phoneNum) && phoneNum.length() == 11) {
			phoneNum = phoneNum.substring(0, 3) + "****" + phoneNum.substring(7);
		}
		return phoneNum;
	}

}
