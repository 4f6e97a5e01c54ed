package unnamed;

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
        // message.what is the remaining count: above 0 it is shown through the format resource; 0
        // or below re-enables the button and restores its label.
        if (i > 0)
        {
            button.setText(button.getResources().getString(2131100078, new Object[] {
                    Integer.valueOf(i)
            }));
            Log.i(getClass().getSimpleName(), "changing");
        } else
        {
            Log.i(getClass().getSimpleName(), "stop");
            button.setEnabled(true);
            button.setText(button.getResources().getString(2131099870));
        }
        super.handleMessage(message);
    }

    final VerifyCodeButton button;
}
