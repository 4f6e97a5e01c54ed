/*
 * Confirm handler for a text-entry dialog on the hotel order page. It writes the trimmed input
 * into whichever of the activity's guest name, guest ID, phone or email views the dialog was
 * opened for, then closes the dialog. The target is found by comparing it against each known view
 * in turn, covering guests 1 to 9. Only the phone field is validated; the other fields accept any
 * text, including an empty string.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.pay.HotelOrderDetailActivity;

public class DialogConfirmListener implements View.OnClickListener {
    final HotelOrderDetailActivity activity;
    final EditText editText;
    final TextView targetView;
    final LeftMenuDialog dialog;

    public DialogConfirmListener(HotelOrderDetailActivity orderDetailActivity, EditText editText, TextView targetView, LeftMenuDialog dialog) {
        activity = orderDetailActivity;
        this.editText = editText;
        this.targetView = targetView;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Because of the trim, input made only of spaces is written as an empty string.
        String text = editText.getText().toString().trim();
        // View equality is identity, so targetView must be the very instance held in the activity
        // field. Any other view falls through every branch, and only the dialog closes.
        if (targetView.equals(activity.guest1NameView)) {
            activity.guest1NameView.setText(text);
        } else if (targetView.equals(activity.guest1IdView)) {
            activity.guest1IdView.setText(text);
        } else if (targetView.equals(activity.guest2NameView)) {
            activity.guest2NameView.setText(text);
        } else if (targetView.equals(activity.guest2IdView)) {
            activity.guest2IdView.setText(text);
        } else if (targetView.equals(activity.guest3NameView)) {
            activity.guest3NameView.setText(text);
        } else if (targetView.equals(activity.guest3IdView)) {
            activity.guest3IdView.setText(text);
        } else if (targetView.equals(activity.guest4NameView)) {
            activity.guest4NameView.setText(text);
        } else if (targetView.equals(activity.guest4IdView)) {
            activity.guest4IdView.setText(text);
        } else if (targetView.equals(activity.guest5NameView)) {
            activity.guest5NameView.setText(text);
        } else if (targetView.equals(activity.guest5IdView)) {
            activity.guest5IdView.setText(text);
        } else if (targetView.equals(activity.guest6NameView)) {
            activity.guest6NameView.setText(text);
        } else if (targetView.equals(activity.guest6IdView)) {
            activity.guest6IdView.setText(text);
        } else if (targetView.equals(activity.guest7NameView)) {
            activity.guest7NameView.setText(text);
        } else if (targetView.equals(activity.guest7IdView)) {
            activity.guest7IdView.setText(text);
        } else if (targetView.equals(activity.guest8NameView)) {
            activity.guest8NameView.setText(text);
        } else if (targetView.equals(activity.guest8IdView)) {
            activity.guest8IdView.setText(text);
        } else if (targetView.equals(activity.guest9NameView)) {
            activity.guest9NameView.setText(text);
        } else if (targetView.equals(activity.guest9IdView)) {
            activity.guest9IdView.setText(text);
        } else if (targetView.equals(activity.phoneView)) {
            // An invalid mobile number leaves phoneView unchanged, shows an error toast, and
            // copies the target's hint into the edit box before closing.
            if (PhoneUtils.isValidMobile(text)) {
                activity.phoneView.setText(text);
            } else {
                Toast.makeText(activity, activity.getResources().getString(R.string.error_dialog_message), Toast.LENGTH_SHORT).show();
                editText.setHint(targetView.getHint().toString().trim());
                dialog.dismiss();
            }
        } else if (targetView.equals(activity.emailView)) {
            activity.emailView.setText(text);
        }
        // Runs on every path, so the dialog closes after any confirm.
        dialog.dismiss();
    }
}
