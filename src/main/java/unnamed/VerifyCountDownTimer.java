/*
 * Countdown timer that keeps a VerifyCodeButton disabled while it shows the remaining seconds. On
 * finish it re-enables the button and restores its normal label.
 */
package unnamed;

import com.priritec.qunongzhuang.R;

import android.os.CountDownTimer;

import com.priritec.qunongzhuang.customer.VerifyCodeButton;

public class VerifyCountDownTimer
        extends CountDownTimer
{


    public VerifyCountDownTimer(VerifyCodeButton verifycodebutton, long l, long l1)
    {
        super(l, l1);
        button = verifycodebutton;
    }

    public void onFinish()
    {
        button.setEnabled(true);
        button.setText(button.getResources().getString(R.string.get_verify_code));
    }

    public void onTick(long l)
    {
        VerifyCodeButton verifycodebutton = button;
        // Both branches yield false, so each tick leaves the button disabled.
        boolean flag;
        if (!button.isEnabled())
        {
            flag = button.isEnabled();
        } else
        {
            flag = false;
        }
        verifycodebutton.setEnabled(flag);
        // Integer division truncates, so 59500 ms left shows 59.
        button.setText(button.getResources().getString(R.string.retry_get_verify_code, new Object[] {
                Long.valueOf(l / 1000L)
        }));
    }

    final VerifyCodeButton button;
}
