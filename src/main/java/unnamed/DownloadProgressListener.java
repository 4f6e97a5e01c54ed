/*
 * Callback contract for download progress, given as two long counts and a flag.
 */
package unnamed;

public interface DownloadProgressListener
{
    public abstract void onProgress(long l, long l1, boolean flag);
}
