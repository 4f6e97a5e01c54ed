package unnamed;

import android.os.CountDownTimer;

import com.priritec.qunongzhuang.customer.Countdown;

/**
 * Counts a Countdown down, showing the time left as two-digit hours, minutes and seconds. At the
 * end it shows zeros, lets the view start again and tells its finish listener.
 */
public class CountdownTicker extends CountDownTimer {

    final Countdown countdown;

    public CountdownTicker(Countdown countdown, long millisInFuture, long interval) {
        super(millisInFuture, interval);
        this.countdown = countdown;
    }

    @Override
    public void onTick(long left) {
        countdown.setHour(String.format("%02d", left / 3600000));
        countdown.setMinute(String.format("%02d", left / 60000 % 60));
        countdown.setSecond(String.format("%02d", left / 1000 % 60));
    }

    @Override
    public void onFinish() {
        onTick(0);
        Countdown.assignCanStart(countdown, true);
        if (Countdown.getFinishListener(countdown) != null) {
            Countdown.getFinishListener(countdown).onFinish();
        }
    }
}
