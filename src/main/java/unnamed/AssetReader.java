/*
 * Reads a named text file from the app's assets into a single string.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class AssetReader {

	/*
	 * 读取预置数据文件
	 * 
	 * @params context
	 * 
	 * @params file 文件名
	 * 
	 * @return String
	 */
	public static String readAssetFile(Context context, String file)
			throws IOException {
		AssetManager am = context.getAssets();

		// Lines are appended with no separator, so line breaks are dropped, and an empty file
		// yields "". InputStreamReader decodes with the platform default charset. If am.open
		// fails, its IOException reaches the caller.
		String data = "";
		BufferedReader reader = new BufferedReader(new InputStreamReader(
				am.open(file)));
		try {

		while (true) {
			String s = reader.readLine();
			if (s == null)
				break;
			data += s;
		}
		} finally {
			reader.close();
		}

		return data;
	}

}
