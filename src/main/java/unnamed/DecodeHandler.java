/*
 * Runs on the decode thread's looper and turns camera preview frames into barcode results, using a
 * ZXing MultiFormatReader configured with the given hints. A decode message carries the frame
 * bytes. decodeFrame rotates the frame, crops it to the activity's crop rectangle and decodes it.
 * It then posts either decode_succeeded, with the result and a JPEG thumbnail, or decode_failed to
 * the activity's handler. A quit message clears running and stops the looper, and any message
 * handled after that is ignored.
 */
package unnamed;

import com.priritec.qunongzhuang.R;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.priritec.qunongzhuang.navigation.my.CaptureActivity;

import java.io.ByteArrayOutputStream;
import java.util.Map;

public class DecodeHandler extends Handler {

  private final CaptureActivity activity;

  /**
   * Cleared only by the quit message. Once it is false, handleMessage drops every message.
   */
  private boolean running = true;

  private final MultiFormatReader decoder;

  public DecodeHandler(CaptureActivity activity, Map<DecodeHintType, Object> hints) {
    decoder = new MultiFormatReader();
    decoder.setHints(hints);
    this.activity = activity;
  }

  private static void saveBitmapToBundle(PlanarYUVLuminanceSource src, Bundle ext) {
    int[] pixels = src.renderThumbnail();
    int width = src.getThumbnailWidth();
    Bitmap bitmap = Bitmap.createBitmap(pixels, 0, width, width, src.getThumbnailHeight(), Bitmap.Config.ARGB_8888);
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    // The thumbnail is stored as JPEG bytes at quality 50 under BARCODE_BITMAP_KEY, where a
    // receiver reads it from the message data.
    bitmap.compress(Bitmap.CompressFormat.JPEG, 50, baos);
    ext.putByteArray(DecodeThread.BARCODE_BITMAP_KEY, baos.toByteArray());
  }

  private void decodeFrame(byte[] data, int width, int height) {
    Camera.Size size = activity.getCameraManager().getPreviewSize();
    // Rotate the frame by 90 degrees clockwise
    byte[] rotatedData = new byte[data.length];
    // Pixel (x, y) of a width-by-height frame moves to row x, column height-1-y. In a 4x2 frame,
    // (0,0) goes to index 1 and (3,1) goes to index 6. Only the first width*height bytes are
    // moved.
    for (int y = 0; y < size.height; y++) {
      for (int x = 0; x < size.width; x++)
        rotatedData[x * size.height + size.height - y - 1] = data[x + y * size.width];
    }
    // After rotation the frame is height-by-width, so the dimensions are swapped before the
    // luminance source is built.
    int tmp = size.width;
    size.width = size.height;
    size.height = tmp;

    Result rawResult = null;
    PlanarYUVLuminanceSource src = buildLuminanceSource(rotatedData, size.width, size.height);
    if (src != null) {
      BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(src));
      try {
        rawResult = decoder.decodeWithState(bitmap);
      } catch (ReaderException re) {
        // continue
      } finally {
        // reset clears the reader's state between frames, whether or not decoding succeeded.
        decoder.reset();
      }
    }
    android.os.Handler handler = activity.getHandler();
    if (rawResult != null) {
      if (handler != null) {
        Message message = Message.obtain(handler, R.id.decode_succeeded, rawResult);
        Bundle bundle = new Bundle();
        saveBitmapToBundle(src, bundle);
        message.setData(bundle);
        message.sendToTarget();
      }
    } else {
      if (handler != null) {
        Message message = Message.obtain(handler, R.id.decode_failed);
        message.sendToTarget();
      }
    }
  }

  public PlanarYUVLuminanceSource buildLuminanceSource(byte[] data, int width, int height) {
    Rect rect = activity.getCropRect();
    // A null crop rectangle yields null; decodeFrame then skips decoding and reports
    // decode_failed.
    if (rect == null) {
      return null;
    }
    return new PlanarYUVLuminanceSource(data, width, height, rect.left, rect.top, rect.width(), rect
        .height(), false);
  }

  @Override
  public void handleMessage(Message message) {
    if (!running) {
      return;
    }
    switch (message.what) {
      case R.id.decode:
        decodeFrame((byte[]) message.obj, message.arg1, message.arg2);
        break;
      case R.id.quit:
        running = false;
        Looper.myLooper().quit();
        break;
    }
  }
}
