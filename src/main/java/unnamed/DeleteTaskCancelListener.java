/*
 * Cancel listener for the delete progress dialog; when the user dismisses the dialog it cancels
 * the DeliveryDeleteTask with interruption.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.AsyncTask;

import com.priritec.qunongzhuang.navigation.user.DeliveryListActivity;

class DeleteTaskCancelListener implements DialogInterface.OnCancelListener {
    final DeliveryDeleteTask task;
    final DeliveryListActivity activity;

    DeleteTaskCancelListener(DeliveryDeleteTask task, DeliveryListActivity activity) {
        this.task = task;
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Only a RUNNING task is cancelled; a pending or finished task is left alone.
        if (task.getStatus() == AsyncTask.Status.RUNNING) {
            task.cancel(true);
        }
    }
}
