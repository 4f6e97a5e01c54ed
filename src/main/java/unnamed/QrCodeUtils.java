/*
 * Renders text as a 300x300 QR code bitmap with ZXing. QRCodeWriter produces a BitMatrix, each set
 * module becomes an opaque black pixel in an int array, and the array is copied into an ARGB_8888
 * bitmap. Unset pixels stay 0, which is fully transparent rather than white.
 */
package unnamed;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

/**
 * @Description: QRCode生成二维码工具
 */
public class QrCodeUtils {

	public static final int QRCODE_WIDTH = 300;
	public static final int QRCODE_HEIGTH = 300;

	/**
	 * 生成二维码
	 * 
	 * @param content
	 *            需要加入的内容
	 * @return
	 */
	public static Bitmap createQrCode(String content) throws WriterException {

		// 生成二维码
		QRCodeWriter qrCodeWriter = new QRCodeWriter();
		// A WriterException from encoding goes straight to the caller.
		BitMatrix bitMatrix = qrCodeWriter.encode(content, BarcodeFormat.QR_CODE,
				QRCODE_WIDTH, QRCODE_HEIGTH);
		int width = bitMatrix.getWidth();
		int height = bitMatrix.getHeight();

		// 生成二维码 bitmap信息
		int pixels[] = new int[width * height];
		for (int i = 0; i < height; i++) {
			for (int j = 0; j < width; j++) {
				if (bitMatrix.get(j, i)) {
					pixels[i * width + j] = 0xff000000;
				}
			}
		}

		// 将二维码信息转换为bitmap
		Bitmap bitmap = Bitmap.createBitmap(width, height,
				Bitmap.Config.ARGB_8888);

		bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
		return bitmap;

	}

}
