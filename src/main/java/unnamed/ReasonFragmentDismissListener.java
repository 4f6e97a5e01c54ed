/*
 * Runs when the free-text popup of ReportReasonFragment closes. It stores the trimmed text in the
 * fragment's reason field. Non-empty text is reported to the listener and closes the fragment;
 * empty text unchecks otherRadio.
 */
package unnamed;

import android.text.TextUtils;
import android.widget.PopupWindow;

class ReasonFragmentDismissListener implements PopupWindow.OnDismissListener {

    final ReportReasonFragment fragment;

    ReasonFragmentDismissListener(ReportReasonFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {
        fragment.reason = fragment.reasonInput.getText().toString().trim();
        if (!TextUtils.isEmpty(fragment.reason)) {
            fragment.listener.onReasonSelected(fragment.reason);
            fragment.dismiss();
        } else {
            fragment.otherRadio.setChecked(false);
        }
    }

}
