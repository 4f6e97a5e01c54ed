/*
 * Loads one bitmap in the background for a view, first blocking while its BitmapLoader is paused,
 * then reading the disk cache and downloading only on a miss. Progress and the result go back
 * through a BitmapDisplayCallback, but only while the view still shows this task's
 * LoadingDrawable, so a view rebound to another load ignores stale results. The view is held
 * weakly, and the loader's lock is shared with the loader's pause, resume and cancel calls.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import com.lidroid.xutils.bitmap.callback.BitmapLoadFrom;

import java.lang.ref.WeakReference;

// 图片加载任务
public class BitmapLoadTask<T extends View> extends BackgroundTask {
    // 进度回调的动作代码
    private static final int ACTION_PREPARE = 0;
    private static final int ACTION_PROGRESS = 1;

    private final WeakReference<T> imageViewRef;
    final BitmapLoader loader;
    private final BitmapDisplayOptions options;
    private final BitmapDisplayCallback<T> callback;

    /**
     * Stays DISK_CACHE unless the download step runs, and is passed to onLoadCompleted.
     */
    private BitmapLoadFrom loadFrom = BitmapLoadFrom.DISK_CACHE;

    // 构造函数将加载器注册进去
    public BitmapLoadTask(BitmapLoader loader, View container, String uri, BitmapDisplayOptions options, BitmapDisplayCallback callback) {
        this.loader = loader;
        if (container == null || uri == null || options == null || callback == null) {
            throw new IllegalArgumentException("args may not be null");
        }

        // A weak reference lets the view be collected while the load is pending; getImageView then
        // returns null and the work is skipped.
        this.imageViewRef = new WeakReference<T>((T) container);
        this.callback = callback;
        this.uri = uri;
        this.options = options;
    }
    final String uri;

    protected Bitmap loadBitmap(Object... params) {
        Bitmap bitmap = null;
        synchronized (loader.lock) {
            // 同步等待中
            while (loader.paused && !isCancelled()) {
                try {
                    loader.lock.wait();
                    if (loader.cancelled) {
                        return bitmap;
                    }
                } catch (Throwable e) {
                }
            }
        }

        // 1.从磁盘缓存中读取
        if (!isCancelled() && getImageView() != null) {
            publishProgress(ACTION_PREPARE);
            bitmap = loader.config.getBitmapCache().getFromDiskCache(uri, this.options);
        }

        // 2.缓存中没有，从URI下载
        if (bitmap == null && !isCancelled() && getImageView() != null) {
            // Reached only on a disk miss; loadFrom switches to URI even if the download returns
            // null.
            bitmap = loader.config.getBitmapCache().downloadBitmap(uri, this.options, this);
            loadFrom = BitmapLoadFrom.URI;
        }

        return bitmap;
    }

    public T getImageView() {
        T container = imageViewRef.get();
        // Compares the task attached to the view through its LoadingDrawable with this one.
        BitmapLoadTask<T> task = BitmapLoader.findTask(container, callback);
        if (this == task) {
            return container;
        }

        return null;
    }

    public void updateProgress(long total, long current) {
        publishProgress(ACTION_PROGRESS, total, current);
    }

    // 通过callback显示加载结果
    protected void displayBitmap(Bitmap result) {
        final T container = getImageView();
        if (container != null) {
            if (result != null) {
                callback.onLoadCompleted(container, uri, result, options, loadFrom);
            } else {
                callback.onLoadFailed(container, uri, options.getFailedDrawable());
            }
        }
    }

    @Override
    protected void onPostExecute(Object result) {
        displayBitmap((Bitmap) result);
    }

    protected void notifyWaiters(Bitmap result) {
        // Wakes threads blocked in the pause wait of loadBitmap; the bitmap argument is not used.
        synchronized (loader.lock) {
            loader.lock.notifyAll();
        }
    }

    @Override
    protected void onCancelled(Object result) {
        notifyWaiters((Bitmap) result);
    }

    // 进度回调
    @Override
    protected void onProgressUpdate(Object... values) {
        if (values != null && values.length != 0) {
            final T container = getImageView();
            if (container != null) {
                switch ((Integer) values[0]) {
                    case ACTION_PREPARE:
                        callback.onLoadStarted(container, uri, options);
                        break;
                    case ACTION_PROGRESS:
                        // Needs the total and current counts that updateProgress publishes; a bare
                        // progress code is dropped.
                        if (values.length == 3) {
                            callback.onLoading(container, uri, options, (Long) values[1], (Long) values[2]);
                        }
                        break;
                }
            }
        }
    }

    // 后台加载图片
    @Override
    protected Object doInBackground(Object... params) {
        return loadBitmap(params);
    }
}
