/*
 * Measures a file, or a whole directory tree, in bytes. getFileSize converts that total to a
 * chosen unit as a double rounded to two decimals; getFormattedSize turns it into text with a unit
 * picked from its size. Both use getFileLength and getDirectorySize, the latter recursive. Any
 * exception is printed and logged, and the size then counts as 0. Units step by 1024.
 */
package unnamed;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class FileSizeFormatter {

	/**
	 * Unit codes for getFileSize; any other value makes formatByUnit return 0.
	 */
	public static final int UNIT_BYTE = 1;
	public static final int UNIT_KB = 2;
	public static final int UNIT_MB = 3;
	public static final int UNIT_GB = 4;

	private static double formatByUnit(long length, int UNIT) {

		double result = 0;

		// US symbols keep the decimal point a dot, so Double.valueOf can parse the formatted text.
		// Example: 1536 bytes with UNIT_KB gives 1.5, formatted "1.50", parsed back to 1.5.
		DecimalFormat format = new java.text.DecimalFormat("#.00", new DecimalFormatSymbols(Locale.US));

		switch (UNIT) {
		case UNIT_BYTE:
			result = Double.valueOf(format.format((double) length));
			break;
		case UNIT_KB:
			result = Double.valueOf(format.format(length / 1024.0));
			break;
		case UNIT_MB:
			result = Double.valueOf(format.format(length / 1048576.0));
			break;
		case UNIT_GB:
			result = Double.valueOf(format.format(length / 1073741824.0));
			break;

		}

		return result;

	}

	public static double getFileSize(String filePath, int UNIT) {
		File f = new File(filePath);

		long length = 0;

		// If getDirectorySize throws part way, length is never assigned, so the whole result is 0.
		try {

			if (f.isDirectory()) {

				length = getDirectorySize(f);

			} else {

				length = getFileLength(f);

			}

		} catch (Exception e) {

			e.printStackTrace();
			Log.e("获取文件大小", "获取失败!");

		}

		return formatByUnit(length, UNIT);

	}

	/**
	 * The byte count comes from FileInputStream.available(), which returns an int. A path that
	 * does not exist is created as an empty file and counts as 0 bytes.
	 */
	private static long getFileLength(File file) throws IOException {
		long length = 0;
		if (file.exists()) {

			FileInputStream fis = null;
			fis = new FileInputStream(file);
			try {
				length = fis.available();
			} finally {
				fis.close();
			}

		} else {

			file.createNewFile();
			Log.e("获取文件大小", "文件不存在!");

		}
		return length;
	}

	private static String formatSize(long length) {

		String despSize = "";

		// This format uses the default locale, so the decimal separator may not be a dot. Example:
		// 1536 bytes gives "1.50KB" under a dot locale, and 500 bytes gives "500.00B".
		DecimalFormat format = new java.text.DecimalFormat("#.00");

		// Zero needs its own case because "#.00" would format it as ".00".
		if (length == 0) {
			despSize = "0B";
		} else if (length < 1024) {
			despSize = format.format((double) length) + "B";
		} else if (length < 1048576) {
			despSize = format.format(length / 1024.0) + "KB";
		} else if (length < 1073741824) {
			despSize = format.format(length / 1048576.0) + "MB";
		} else {
			despSize = format.format(length / 1073741824.0) + "GB";
		}

		return despSize;

	}

	public static String getFormattedSize(String filePath) {
		File f = new File(filePath);

		long length = 0;

		try {

			if (f.isDirectory()) {

				length = getDirectorySize(f);

			} else {

				length = getFileLength(f);

			}

		} catch (Exception e) {

			e.printStackTrace();
			Log.e("获取文件大小", "获取失败!");

		}

		return formatSize(length);

	}

	/**
	 * Adds file sizes through all nested directories. If a directory cannot be listed, listFiles
	 * returns null and the resulting exception reaches the caller's catch.
	 */
	private static long getDirectorySize(File f) throws IOException {

		long size = 0;
		File flist[] = f.listFiles();
		for (int i = 0; i < flist.length; i++) {
			if (flist[i].isDirectory()) {
				size = size + getDirectorySize(flist[i]);
			} else {
				size = size + getFileLength(flist[i]);
			}
		}
		return size;

	}

}
