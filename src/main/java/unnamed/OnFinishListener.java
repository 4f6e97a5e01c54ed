package unnamed;

/**
 * Told by CountdownTicker when a Countdown reaches zero.
 */
public interface OnFinishListener {
    void onFinish();
}
