/*
 * Main-thread Handler that reacts to message 10 from AreaLoadRunnable by hiding the dialog's
 * progress bar, showing the grid and refreshing the adapter. It ignores all other message codes.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class AreaDataHandler extends Handler {
    final AreaPickerDialog dialog;

    AreaDataHandler(AreaPickerDialog areapickerdialog) {
        dialog = areapickerdialog;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        if (message.what == 10) {
            dialog.progressBar.setVisibility(View.GONE);
            dialog.recyclerView.setVisibility(View.VISIBLE);
            dialog.adapter.notifyDataSetChanged();
        }
    }
}
