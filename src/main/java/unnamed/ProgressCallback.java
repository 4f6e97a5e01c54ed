/*
 * Callback with one hook for an int progress value and one for completion.
 */
package unnamed;

public interface ProgressCallback
{
    public abstract void onComplete();
    public abstract void onProgress(int i);
}
