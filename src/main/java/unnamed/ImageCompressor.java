/*
 * Shrinks a photo on disk toward a target file size and writes it as a JPEG at quality 90.
 * compressImage reads only the bounds first, derives target sides from the size ratio, fits them
 * to the source aspect and decodes with a sample size from calculateSampleSize. It can then redraw
 * and EXIF-rotate the result through scaleAndRotateBitmap before writing it to savePath. The save
 * path is kept on the instance, so once setSavePath or a first call fills it, later calls write to
 * that same file.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.ExifInterface;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * @desc 压缩图片工具.只需传入文件路径、目标大小和是否裁剪、旋转。返回保存后的图片路径
 * 
 * 
 *       <b>实现逻辑</b>：由于原图片大小不一，若直接将原图整个内存放置，容易oom. <br>
 *       本工具根据指定的图片大小，等比例的调整长宽高<br>
 */
@SuppressLint("NewApi") 
public class ImageCompressor {
	/**
	 * Starts empty, which compressImage treats as not yet chosen.
	 */
	private String savePath = "";

	/**
	 * 按目标大小等比例计算缩放后的宽度
	 */
	private double computeSide(double maxSize, double oriWidth, double oriSize) {
		// Assumes file size grows with pixel area, so the width scales by sqrt(maxSize / (0.9 *
		// oriSize)). For example, width 4000, size 4000 and maxSize 100 give sqrt(16000000 * 100 /
		// 3600), about 667, with both sizes in the same unit.
		return Math.sqrt(Math.pow(oriWidth, 2) * maxSize / (0.9 * oriSize));
	}

	private double computeScaledSide(double maxSize, double oriWidth,
			double oriHeight, double oriSize) {
		// Height counterpart without the 0.9 factor. For 4000x3000 with size 4000 and maxSize 100,
		// the width scale sqrt(16000000 * 100 / 4000) is about 632, and 632 * 3000 / 4000 is about
		// 474.
		return Math.sqrt(Math.pow(oriWidth, 2) * maxSize / oriSize) * oriHeight
				/ oriWidth;
	}

	/**
	 * 从宽度和高度，自动获取合适的缩放比例
	 * 
	 */
	private int calculateSampleSize(BitmapFactory.Options options, int reqWidth,
			int reqHeight) {
		// 获取原图片的宽高
		int height = options.outHeight;
		int width = options.outWidth;
		int inSampleSize = 1;

		// The ratios are rounded, and the smaller one is the starting point. For 4000x3000 decoded
		// toward 632x474, both 3000/474 and 4000/632 round to 6, so the start is 6.
		if (height > reqHeight || width > reqWidth) {
			// 计算出宽高缩放的最小比例
			final int heightRatio = Math.round((float) height
					/ (float) reqHeight);
			final int widthRatio = Math.round((float) width / (float) reqWidth);
			// 选择小的作为缩放比例
			inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
		}

		// 计算像素完成缩放
		final float totalPixels = width * height;
		final float totalReqPixelsCap = reqWidth * reqHeight * 2;
		// Raises the sample size until the decoded pixel count is at most twice the requested
		// area. In the example, 12000000 / 36 = 333333 is under 632 * 474 * 2, so 6 stays.
		while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap) {
			inSampleSize++;
		}
		return inSampleSize;
	}

	/**
	 * 缩放并旋转图片
	 */
	private Bitmap scaleAndRotateBitmap(int width, int height, Bitmap bitmap,
			String filePath, BitmapFactory.Options options) {
		Log.i(getClass().getSimpleName(), " scale map");
		// 创建一个占位图
		Bitmap scaledBitmap = null;
		try {
			scaledBitmap = Bitmap.createBitmap(width, height,
					Bitmap.Config.ARGB_8888);
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
		}
		// If the target bitmap cannot be allocated, the unscaled decoded bitmap is returned
		// without EXIF rotation.
		if (scaledBitmap == null) {
			return bitmap;
		}

		// After the sampled decode, outWidth and outHeight hold the decoded size. Scaling about
		// the center by these ratios stretches the centered bitmap to fill exactly width x height.
		float ratioX = (float) width / options.outWidth;
		float ratioY = (float) height / options.outHeight;
		float middleX = (float) width / 2.0f;
		float middleY = (float) height / 2.0f;

		// 给图片加上矩阵，采用过滤绘制，防止锯齿
		Matrix scaleMatrix = new Matrix();
		scaleMatrix.setScale(ratioX, ratioY, middleX, middleY);
		Canvas canvas = new Canvas(scaledBitmap);
		canvas.setMatrix(scaleMatrix);
		canvas.drawBitmap(bitmap, middleX - bitmap.getWidth() / 2,
				middleY - bitmap.getHeight() / 2,
				new Paint(Paint.FILTER_BITMAP_FLAG));

		// 获取旋转角度，并矫正图片
		try {
			// If the EXIF data cannot be read, the IOException is caught and the scaled but
			// unrotated bitmap is returned.
			ExifInterface exif = new ExifInterface(filePath);
			int orientation = exif.getAttributeInt(
					ExifInterface.TAG_ORIENTATION, 0);
			Log.e("EXIF", "Exif: " + orientation);
			Matrix matrix = new Matrix();
			// EXIF orientation values 6, 3 and 8 are the standard's 90, 180 and 270 degree cases.
			// Any other value leaves an identity matrix, so the copy below is not rotated.
			if (orientation == 6) {
				matrix.postRotate(90);
				Log.e("EXIF", "Exif: " + orientation);
			} else if (orientation == 3) {
				matrix.postRotate(180);
				Log.e("EXIF", "Exif: " + orientation);
			} else if (orientation == 8) {
				matrix.postRotate(270);
				Log.e("EXIF", "Exif: " + orientation);
			}
			// A 90 or 270 degree copy swaps the output's width and height.
			scaledBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0,
					scaledBitmap.getWidth(), scaledBitmap.getHeight(), matrix,
					true);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return scaledBitmap;
	}

	private String newImagePath() {
		// Output goes under MyFolder/Images on external storage, named by the current time in
		// milliseconds, so two calls in the same millisecond produce the same name.
		File resultFolder = new File(Environment.getExternalStorageDirectory()
				.getPath() + "/MyFolder/Images");

		if (!resultFolder.exists()) {
			resultFolder.mkdirs();
		}
		String imgPath = resultFolder.getAbsolutePath() + "/"
				+ System.currentTimeMillis() + ".jpg";
		return imgPath;
	}

	/**
	 * @desc 按目标大小压缩图片并保存。如果需要旋转，则需要isNeededRotate。
	 * 
	 * @param filePath
	 * @param maxSize 目标文件大小
	 * @param isNeededRotate 是否旋转裁剪图片
	 * @return a filePath after compress image,to absolutePath
	 */
	public String compressImage(String filePath, double maxSize,
			boolean isNeededRotate) {
		Bitmap bitmap = null;
		BitmapFactory.Options options;

		// 加载图片，仅提取长宽信息，防止oom
		options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		// With inJustDecodeBounds set, decodeFile only fills outWidth and outHeight, and bitmap
		// stays null here.
		bitmap = BitmapFactory.decodeFile(filePath, options);

		// 计算需要生成的图片的宽高
		int height = options.outHeight;
		int width = options.outWidth;
		// Only the ratio of maxSize to the file size matters, so both must be in the unit that
		// getFileSize(filePath, 2) returns.
		float reqHeight = (float) computeScaledSide(maxSize, width, height,
				FileSizeFormatter.getFileSize(filePath, 2));
		float reqWidth = (float) computeSide(maxSize, width,
				FileSizeFormatter.getFileSize(filePath, 2));

		// 按宽高比调整目标尺寸
		float srcAspect = (float) width / height;
		float destAspect = reqWidth / reqHeight;

		// Images already within both targets keep their size. For 4000x3000 (aspect 1.333) against
		// about 667x474 (aspect 1.406), srcAspect is smaller, so height becomes 474 and width
		// becomes 4000 * 474 / 3000 = 632.
		if (height > reqHeight || width > reqWidth) {
			if (srcAspect < destAspect) {
				width = (int) (width * (reqHeight / height));
				height = (int) reqHeight;
			} else if (srcAspect > destAspect) {
				height = (int) (reqWidth / width * height);
				width = (int) reqWidth;
			} else {
				height = (int) reqHeight;
				width = (int) reqWidth;
			}
		}

		// 加载缩放后的图片，按sampleSize缩放
		options.inSampleSize = calculateSampleSize(options, width, height);
		// calculateSampleSize read the original outWidth and outHeight left by the bounds pass, so
		// full decoding is switched on only after that call.
		options.inJustDecodeBounds = false;
		options.inDither = false;
		// 清除像素、声明为临时文件，节省内存
		options.inPurgeable = true;
		options.inInputShareable = true;
		// Gives the decoder a 16 KB scratch buffer.
		options.inTempStorage = new byte[16 * 1024];

		// 开始解码图片
		try {
			bitmap = BitmapFactory.decodeFile(filePath, options);
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
		}
		// A failed or out-of-memory decode returns the input path, so callers can get their own
		// file back unchanged.
		if (bitmap == null) {
			return filePath;
		}
		Bitmap scaledBitmap = null;
		// Without rotation, the sampled bitmap is saved as decoded, for example 667x500 from the
		// 4000x3000 case, not exactly width x height.
		if (isNeededRotate) {
			scaledBitmap = scaleAndRotateBitmap(width, height, bitmap,
					filePath, options);
		}
		// 将压缩后图片存入文件
		if (TextUtils.isEmpty(savePath)) {
			savePath = newImagePath();
		}

		FileOutputStream fos = null;
		try {
			// If the file cannot be opened, nothing is written and savePath is still returned.
			fos = new FileOutputStream(savePath);
			if (isNeededRotate) {
				scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
			} else {
				bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} finally {
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		// 回收内存
		bitmap.recycle();
		if (isNeededRotate) {
			scaledBitmap.recycle();
		}
		return savePath;
	}

	/**
	 * Sets the output file for later compressImage calls; the path is neither checked nor created
	 * here.
	 */
	public void setSavePath(String path) {
		this.savePath = path;
	}
}
