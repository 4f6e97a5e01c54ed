/*
 * Handler that sets a VerifyCodeButton's text from message.what, read as a count. A positive
 * value, for example 30, shows the retry text formatted with it. Zero or less re-enables the
 * button and restores its normal label. Disabling the button is left to whoever sends the
 * messages.
 */
package unnamed;

import com.priritec.qunongzhuang.R;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.priritec.qunongzhuang.customer.VerifyCodeButton;

public class VerifyCodeHandler
        extends Handler
{

    public VerifyCodeHandler(VerifyCodeButton verifycodebutton)
    {
        button = verifycodebutton;
    }

    public void handleMessage(Message message)
    {
        int i = message.what;
        if (i > 0)
        {
            button.setText(button.getResources().getString(R.string.retry_get_verify_code, new Object[] {
                    Integer.valueOf(i)
            }));
            Log.i(getClass().getSimpleName(), "changing");
        } else
        {
            Log.i(getClass().getSimpleName(), "stop");
            button.setEnabled(true);
            button.setText(button.getResources().getString(R.string.get_verify_code));
        }
        super.handleMessage(message);
    }

    final VerifyCodeButton button;
}
