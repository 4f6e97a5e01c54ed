/*
 * Two-button dialog fragment inflated from dialog_confirm_cancel. onCreateView binds both buttons
 * to this fragment's click handler, and each button only dismisses the dialog. The package-visible
 * button fields stay null until the view is created.
 */
package unnamed;

import com.priritec.qunongzhuang.R;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

public class ConfirmCancelDialog extends DialogFragment implements View.OnClickListener{

    Button positiveButton;
    Button negativeButton;

    @Override
    public void onClick(View v) {
        // Both ids share one branch, so neither button does more than close the dialog.
        switch (v.getId()){
            case R.id.dialog_positive_button:
            case R.id.dialog_negative_button:
                dismiss();
                break;
        }
    }



    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_confirm_cancel,container,false);
        positiveButton = (Button) rootView.findViewById(R.id.dialog_positive_button);
        negativeButton = (Button) rootView.findViewById(R.id.dialog_negative_button);
        positiveButton.setOnClickListener(this);
        negativeButton.setOnClickListener(this);
        return rootView;
    }



}
