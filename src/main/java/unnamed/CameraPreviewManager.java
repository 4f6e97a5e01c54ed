/*
 * Opens the back camera for a live preview and hands single frames to a decoder handler on
 * request. The calls run in order: openDriver, startPreview, requestPreviewFrame as often as
 * frames are needed, stopPreview, then closeDriver.
 */
package unnamed;

import android.hardware.Camera;
import android.os.Handler;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * 打开后置摄像头，在 SurfaceHolder 上预览，并按请求把单帧预览数据交给解码线程
 * (what，arg1 宽，arg2 高，obj 数据)。
 */
public class CameraPreviewManager implements Camera.PreviewCallback {

    /**
     * Null before openDriver and after closeDriver.
     */
    Camera camera;
    private Handler previewHandler;
    private int previewMessage;

    public void openDriver(SurfaceHolder holder) throws IOException {
        // Camera.open returns null when there is no back camera, and this case is turned into an
        // IOException.
        camera = Camera.open();
        if (camera == null) {
            throw new IOException("no camera");
        }
        // 竖屏显示
        camera.setDisplayOrientation(90);
        camera.setPreviewDisplay(holder);
    }

    public void closeDriver() {
        if (camera != null) {
            camera.release();
            camera = null;
        }
    }

    public Camera.Size getPreviewSize() {
        return camera.getParameters().getPreviewSize();
    }

    public void startPreview() {
        camera.startPreview();
    }

    public void stopPreview() {
        // The one-shot callback is cleared before stopping so that no frame arrives after
        // stopPreview.
        camera.setOneShotPreviewCallback(null);
        camera.stopPreview();
    }

    public void requestPreviewFrame(Handler handler, int message) {
        previewHandler = handler;
        previewMessage = message;
        // One-shot: each request yields at most one frame.
        camera.setOneShotPreviewCallback(this);
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Handler handler = previewHandler;
        if (handler != null) {
            // The handler is cleared before sending, so each request produces a single message.
            previewHandler = null;
            Camera.Size size = getPreviewSize();
            // Message layout: what is the requested code, arg1 and arg2 are the preview width and
            // height, and obj is the raw frame bytes.
            handler.obtainMessage(previewMessage, size.width, size.height, data).sendToTarget();
        }
    }
}
