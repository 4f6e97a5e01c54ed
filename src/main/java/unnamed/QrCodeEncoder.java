/*
 * Reads EXTRA_TEXT from the intent at construction; encodeAsBitmap later renders it with
 * QRCodeWriter into an ARGB_8888 bitmap, one pixel per matrix cell.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

/**
 * Encodes the text of an ACTION_SEND intent (EXTRA_TEXT) as a square QR code bitmap of the given
 * side, black on white.
 */
public class QrCodeEncoder {
    private final String contents;
    private final int dimension;

    public QrCodeEncoder(Context context, Intent intent, int dimension, boolean useVCard) {
        this.contents = intent.getStringExtra(Intent.EXTRA_TEXT);
        this.dimension = dimension;
    }

    public Bitmap encodeAsBitmap() throws WriterException {
        // Throws WriterException when the text cannot be encoded; the size is read back from the
        // matrix instead of assuming dimension.
        BitMatrix matrix = new QRCodeWriter().encode(contents, BarcodeFormat.QR_CODE, dimension, dimension);
        int width = matrix.getWidth(), height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Row-major layout: cell (x, y) goes to index y*width+x, e.g. x=2, y=1 with width
                // 300 gives 302.
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // A stride equal to width means the rows are packed with no padding.
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
