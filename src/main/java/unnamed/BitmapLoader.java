/*
 * Loads images into views with per-view callbacks and caching. display() resolves options and
 * target size and serves a memory-cache hit synchronously. Otherwise it cancels an older load for
 * a different URI on the same view and starts a BitmapLoadTask, after attaching a LoadingDrawable
 * that ties the view to that task. Builder-style setters change either the default options, which
 * each display call copies, or the shared BitmapConfig. The paused and cancelled flags and the
 * lock are read by running tasks, which wait on lock while paused.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;

import com.lidroid.xutils.bitmap.callback.BitmapLoadFrom;

import java.io.File;

// 具有回调模式的图片加载器
public class BitmapLoader implements PausableTask {
    /**
     * Comes from BitmapConfig.getInstance for the application context and disk cache path; caches,
     * executors and the downloader are reached through it.
     */
    BitmapConfig config;
    private Context context;
    private BitmapDisplayOptions defaultOptions;

    boolean paused = false;
    boolean cancelled = false;

    /**
     * Monitor that BitmapLoadTask waits on while paused; resumeTask and cancelTask notify it.
     */
    final Object lock = new Object();

    public BitmapLoader(Context context) {
        this(context, null);
    }

    public BitmapLoader(Context context, String diskCachePath) {
        if (context == null) {
            throw new IllegalArgumentException("context may not be null");
        }

        // The application context keeps the loader from holding a passed Activity.
        this.context = context.getApplicationContext();
        this.config = BitmapConfig.getInstance(this.context, diskCachePath);
        defaultOptions = new BitmapDisplayOptions();
    }

    /**
     * These overloads differ only by a float versus int third argument: a float sets the memory
     * cache percent, while an int literal such as 4 picks the thread count overload.
     */
    public BitmapLoader(Context context, String diskCachePath, float memoryCachePress) {
        this(context, diskCachePath);
        config.setMemoryCachePercent(memoryCachePress);
    }

    public BitmapLoader(Context context, String diskCachePath, int maxThreadCount) {
        this(context, diskCachePath);
        config.setThreadPoolSize(maxThreadCount);
    }

    public BitmapLoader(Context context, String diskCachePath, float memoryCachePress, int maxRetryCount) {
        this(context, diskCachePath);
        config.setMemoryCachePercent(memoryCachePress);
        config.setMaxRetryCount(maxRetryCount);
    }

    public BitmapLoader(Context context, String diskCachePath, int maxThreadCount, int maxRetryCount) {
        this(context, diskCachePath);
        config.setThreadPoolSize(maxThreadCount);
        config.setMaxRetryCount(maxRetryCount);
    }

    static <T extends View> BitmapLoadTask<T> findTask(T imageView, BitmapDisplayCallback<T> callback) {
        if (imageView != null) {
            // The callback decides which drawable represents the view; only a LoadingDrawable
            // carries a task, so a finished load or a null view yields null.
            Drawable drawable = callback.getDrawable(imageView);
            if (drawable instanceof LoadingDrawable) {
                LoadingDrawable loadingDrawable = (LoadingDrawable) drawable;
                return loadingDrawable.getTask();
            }
        }

        return null;
    }

    /**
     * 如果新的请求与正在进行的请求不同，则取消之前的请求
     */
    private static <T extends View> boolean cancelPreviousTask(T imageView, String uri, BitmapDisplayCallback<T> callback) {
        BitmapLoadTask<T> oldTask = findTask(imageView, callback);
        if (oldTask != null) {
            String oldUri = oldTask.uri;
            // Example: the view is loading a.jpg and b.jpg is requested, so the old task is
            // cancelled and false lets a new one start; requesting a.jpg again returns true and
            // display does nothing.
            if (TextUtils.isEmpty(oldUri) || !oldUri.equals(uri)) {
                oldTask.cancel(true);
            } else {
                return true;
            }
        }

        return false;
    }

    public Bitmap getCachedBitmap(String uri, BitmapDisplayOptions options) {
        if (options == null) {
            // Falls back to the default options object itself, without copying it.
            options = defaultOptions;
        }
        // Checks the memory cache only; it never starts a load.
        return config.getBitmapCache().getFromMemoryCache(uri, options);
    }

    //*******************************************
    // 通过指定各种属性设置加载图片的过程
    //*******************************************

    public BitmapLoader setLoadingResource(int resId) {
        // These default-option setters only affect later display calls, because display works on a
        // copy of the defaults.
        defaultOptions.setLoadingDrawable(context.getResources().getDrawable(resId));
        return this;
    }

    public BitmapLoader setImageSize(int width, int height) {
        defaultOptions.setImageSize(new ImageSize(width, height));
        return this;
    }

    public BitmapLoader setMaxCacheSize(long maxCacheSize) {
        config.setMaxCacheSize(maxCacheSize);
        return this;
    }

    public BitmapLoader setBitmapConfig(Bitmap.Config config) {
        defaultOptions.setBitmapConfig(config);
        return this;
    }

    public BitmapLoader setLoadingBitmap(Bitmap bitmap) {
        defaultOptions.setLoadingDrawable(new BitmapDrawable(context.getResources(), bitmap));
        return this;
    }

    public BitmapLoader setLoadingDrawable(Drawable drawable) {
        defaultOptions.setLoadingDrawable(drawable);
        return this;
    }

    public BitmapLoader setAnimation(Animation animation) {
        defaultOptions.setAnimation(animation);
        return this;
    }

    public BitmapLoader setCacheStrategy(CacheStrategy cacheStrategy) {
        config.setCacheStrategy(cacheStrategy);
        return this;
    }

    public BitmapLoader setDefaultOptions(BitmapDisplayOptions defaultOptions) {
        // Later default setters modify this object; display still copies it even when it is passed
        // in explicitly, since it checks by identity.
        this.defaultOptions = defaultOptions;
        return this;
    }

    public BitmapLoader setImageSize(ImageSize imageSize) {
        defaultOptions.setImageSize(imageSize);
        return this;
    }

    public BitmapLoader setDownloader(BitmapFetcher downloader) {
        config.setDownloader(downloader);
        return this;
    }

    public BitmapLoader setDisplayer(Displayer displayer) {
        config.setDisplayer(displayer);
        return this;
    }

    public BitmapLoader setFadeEnabled(boolean enabled) {
        defaultOptions.setFadeEnabled(enabled);
        return this;
    }

    public void pause() {
        // Only pauses the config; unlike pauseTask it leaves untouched the paused flag that
        // running tasks wait on.
        config.pause();
    }

    //**************************************************
    // 通过指定各种参数加载图片的过程
    //**************************************************

    /**
     * 显示单张图片，不使用默认选项和回调函数
     *
     * @param container The parent container
     * @param uri       The image URI
     */
    public <T extends View> void display(T container, String uri) {
        display(container, uri, null, null);
    }

    /**
     * 显示单张图片，不使用回调函数
     *
     * @param container The parent container
     * @param uri       The image URI
     * @param options   The configures
     */
    public <T extends View> void display(T container, String uri, BitmapDisplayOptions options) {
        display(container, uri, options, null);
    }

    /**
     * @param container The parent container
     * @param uri       The image URI
     * @param options   The configures
     * @param callback  The callbacks for the display process
     */
    public <T extends View> void display(T container, String uri, BitmapDisplayOptions options, BitmapDisplayCallback<T> callback) {
        // A null view is ignored without any callback.
        if (container == null) {
            return;
        }

        if (callback == null) {
            callback = new DefaultDisplayCallback<T>();
        }

        // Defaults are copied so the size set below stays per call; an options object supplied by
        // the caller is changed in place.
        if (options == null || options == defaultOptions) {
            options = defaultOptions.copy();
        }

        ImageSize size = options.getImageSize();

        // Resolves the requested width and height against the container and stores the result back
        // into options, which the cache lookup and the task then use.
        ImageSize imageSize = ImageSizeCalculator.calculate(container, size.getWidth(), size.getHeight());
        options.setImageSize(imageSize);

        // 准备显示图片
        container.clearAnimation();

        // 1.存在即显示，没有则加载
        if (TextUtils.isEmpty(uri)) {
            // An empty or null URI fails at once, without onPreLoad.
            callback.onLoadFailed(container, uri, options.getFailedDrawable());
        } else {
            callback.onPreLoad(container, uri, options);
            Bitmap bitmap = config.getBitmapCache().getFromMemoryCache(uri, options);

            // 1.内存中缓存图片，展示缓存图片
            if (bitmap != null) {
                // A memory hit completes synchronously with both callbacks, and no task is made.
                callback.onLoadStarted(container, uri, options);
                callback.onLoadCompleted(container, uri, bitmap, options, BitmapLoadFrom.MEMORY_CACHE);
                // 2.内存中没有，异步加载图片
            } else if (!cancelPreviousTask(container, uri, callback)) {
                // Reached only when no task is already loading this URI for the view.
                BitmapLoadTask<T> loadTask = new BitmapLoadTask<T>(this, container, uri, options, callback);
                TaskExecutor loader = config.getExecutor();

                File diskFile = getDiskCacheFile(uri);
                boolean diskCached = diskFile != null && diskFile.exists();
                // A file already on disk does not need the download path, so when the main
                // executor is busy the task runs on the disk cache executor rather than waiting.
                if (diskCached && loader.isBusy()) {
                    loader = config.getDiskCacheExecutor();
                }

                Drawable loadDrawable = options.getLoadingDrawable();
                LoadingDrawable loadingDrawable = new LoadingDrawable(loadDrawable, loadTask);
                // Must come before execution: the task checks through findTask that the view still
                // shows this drawable, and would otherwise skip loading.
                callback.setDrawable(container, loadingDrawable);

                loadTask.setPriority(options.getPriority());
                loadTask.executeOnExecutor(loader);
            }
        }
    }

    /**
     * 显示单张图片，不使用选项
     *
     * @param container The parent container
     * @param uri       The image URI
     * @param callback  The callbacks for the display process
     */
    public <T extends View> void display(T container, String uri, BitmapDisplayCallback<T> callback) {
        display(container, uri, null, callback);
    }

    /**
     * 设置缓存图片的磁盘缓存路径
     */
    public void setCacheDir(String path) {
        config.setCacheDir(path);
    }

    /**
     * 设置加载失败显示图片
     */
    public BitmapLoader setFailedResource(int resId) {
        defaultOptions.setFailedDrawable(context.getResources().getDrawable(resId));
        return this;
    }

    public BitmapLoader setFailedBitmap(Bitmap bitmap) {
        defaultOptions.setFailedDrawable(new BitmapDrawable(context.getResources(), bitmap));
        return this;
    }

    public BitmapLoader setFailedDrawable(Drawable drawable) {
        defaultOptions.setFailedDrawable(drawable);
        return this;
    }

    public BitmapLoader setFailedEnabled(boolean enabled) {
        defaultOptions.setFailedEnabled(enabled);
        return this;
    }

    public void resume() {
        config.resume();
    }

    /**
     * 设置磁盘缓存的文件名
     */

    public void setDiskCacheName(String name) {
        config.setDiskCacheName(name);
    }

    /**
     * 设置是否启用内存缓存
     */
    public BitmapLoader setMemoryCacheEnabled(boolean enabled) {
        config.setMemoryCacheEnabled(enabled);
        return this;
    }

    public BitmapLoader setMaxThreads(int maxThreads) {
        config.setMaxThreads(maxThreads);
        return this;
    }

    /**
     * 下载任务的磁盘缓存路径
     */
    public void setDownloadDir(String path) {
        config.setDownloadDir(path);
    }

    /**
     * 设置任务失败的重试次数
     */
    public BitmapLoader setRetryCount(int retryCount) {
        config.setRetryCount(retryCount);
        return this;
    }

    /**
     * 设置是否启用磁盘缓存
     */
    public BitmapLoader setDiskCacheEnabled(boolean enabled) {
        config.setDiskCacheEnabled(enabled);
        return this;
    }

    /**
     * 根据缓存地址获取缓存文件
     */
    public File getDiskCacheFile(String uri) {
        // Returns the cache file for this URI, which display uses to test whether the image is
        // already on disk.
        return config.getBitmapCache().getCacheFile(uri);
    }

    public void clearMemoryCache() {
        config.clearMemoryCache();
    }

    public void stop() {
        config.stop();
    }

    /**
     * 设置线程的优先级
     */
    public BitmapLoader setThreadPriority(int threadPriority) {
        config.setThreadPriority(threadPriority);
        return this;
    }

    public void clearDiskCache() {
        config.clearDiskCache();
    }

    @Override
    public boolean supportPause() {
        return true;
    }

    @Override
    public boolean supportResume() {
        return true;
    }

    @Override
    public boolean supportCancel() {
        return true;
    }

    @Override
    public void pauseTask() {
        // Sets the flag that loads wait on when they start, then stops the config.
        paused = true;
        stop();
    }

    @Override
    public void resumeTask() {
        // Clears the flag before notifying, so woken tasks leave their wait loop.
        paused = false;
        synchronized (lock) {
            lock.notifyAll();
        }
    }

    @Override
    public void cancelTask() {
        // Both flags are set; woken tasks see cancelled and return null without loading.
        paused = true;
        cancelled = true;

        synchronized (lock) {
            lock.notifyAll();
        }
    }

    @Override
    public boolean isTaskPaused() {
        return paused;
    }

    @Override
    public boolean isTaskCancelled() {
        return cancelled;
    }
}
