/*
 * Starts a looper thread that owns a DecodeHandler and lets other threads fetch that handler once
 * it exists. The constructor builds the POSSIBLE_FORMATS hint from the mode. run creates the
 * handler on this thread and then releases the latch, so getHandler blocks until run has reached
 * that point.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.priritec.qunongzhuang.navigation.my.CaptureActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

public class DecodeThread extends Thread {

  public static final String BARCODE_BITMAP_KEY = "barcode_bitmap";
  public static final int MODE_ONE_D = 0x100;
  public static final int MODE_QR = 0x200;
  public static final int MODE_ALL = MODE_ONE_D | MODE_QR;

  private final CaptureActivity activity;
  private final Map<DecodeHintType, Object> hints;
  private Handler handler;
  private final CountDownLatch readyLatch;

  public DecodeThread(CaptureActivity activity, int mode) {
    this.activity = activity;
    this.readyLatch = new CountDownLatch(1);
    this.hints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
    Collection<BarcodeFormat> collection = new ArrayList<BarcodeFormat>();
    // AZTEC and PDF_417 are added in every mode. MODE_ALL (0x300) adds the one-dimensional and QR
    // formats on top of them, and any value other than the three modes leaves only these two.
    collection.addAll(EnumSet.of(BarcodeFormat.AZTEC));
    collection.addAll(EnumSet.of(BarcodeFormat.PDF_417));
    switch (mode) {
      case MODE_ALL:
        collection.addAll(BarcodeFormats.getOneDFormats());
        collection.addAll(BarcodeFormats.getQrCodeFormats());
        break;
      case MODE_ONE_D:
        collection.addAll(BarcodeFormats.getOneDFormats());
        break;
      case MODE_QR:
        collection.addAll(BarcodeFormats.getQrCodeFormats());
        break;
    }
    hints.put(DecodeHintType.POSSIBLE_FORMATS, collection);
  }

  public Handler getHandler() {
    try {
      // An interrupt ends the wait early, and the handler may then still be null.
      readyLatch.await();
    } catch (InterruptedException ie) {
      // continue
    }
    return handler;
  }

  @Override
  public void run() {
    Looper.prepare();
    handler = new DecodeHandler(activity, hints);
    readyLatch.countDown();
    Looper.loop();
  }

}
