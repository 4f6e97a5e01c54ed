/*
 * Callback with separate hooks for pull start, pull amount and pull end.
 */
package unnamed;

public interface PullCallback
{
    public abstract void onPull(int i);

    public abstract void onPullEnd();

    public abstract void onPullStart();
}
